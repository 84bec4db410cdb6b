/*
 * Shows a learning report screen. After the views are bound, initData shows a loading dialog and
 * fetches the report on an io thread. It delivers the report on the main thread to setView, which
 * fills credit and grade fields, today's figures, a seven-day average, cumulative totals, four
 * rank values and a seven-column grid of daily progress bars. The dialog is dismissed at the end
 * of setView and again by doFinally, which runs on success, error or disposal. The back icon
 * closes the screen and the ranking icon opens StuRankingActivity.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.StudyReportBean;
import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.cr.nxjyz_android.helper.TimeUtils;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 学习报告
 */
public class StudyReportActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;//返回

    /**
     * Total credit, as a number.
     */
    @BindView(R.id.tv_jf)
    TextView tv_jf;
    /**
     * Current grade text.
     */
    @BindView(R.id.tv_lv)
    TextView tv_lv;
    /**
     * Hint naming the next grade and the credit still needed; left empty when there is no next
     * grade.
     */
    @BindView(R.id.tv_ts_title)
    TextView tv_ts_title;
    /**
     * Progress toward the next grade, from the report's upgrade percentage.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Today's study time, as hours and minutes.
     */
    @BindView(R.id.day_time)
    TextView day_time;
    @BindView(R.id.day_jf)
    TextView day_jf;
    /**
     * Grid with one progress bar per entry of the seven-day list.
     */
    @BindView(R.id.list_pro)
    RecyclerView list_pro;
    /**
     * Seven-day average of study minutes.
     */
    @BindView(R.id.tv_mm)
    TextView tv_mm;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    /**
     * Cumulative study time, credit and course count occupy this field and the next two.
     */
    @BindView(R.id.tv_time_lj)
    TextView tv_time_lj;
    @BindView(R.id.tv_jf_lj)
    TextView tv_jf_lj;
    @BindView(R.id.tv_kc_lj)
    TextView tv_kc_lj;
    /**
     * Rank fields: this one and the next hold the current-week ranks, the last two hold the total
     * ranks.
     */
    @BindView(R.id.tv_time_z)
    TextView tv_time_z;
    @BindView(R.id.tv_jf_z)
    TextView tv_jf_z;
    @BindView(R.id.tv_time2_lj)
    TextView tv_time2_lj;
    @BindView(R.id.tv_jf_lj2)
    TextView tv_jf_lj2;
    @BindView(R.id.iv_ranking_more)
    ImageView iv_ranking_more;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so the layout must already be in
        // place, and initData uses these fields, so it must come after.
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {

        Loading2Dialog.showProgressDialog(mActivity);
        // bindToLifecycle ties the subscription to the activity's lifecycle, so a response
        // arriving after the screen is gone is not delivered to setView.
        UserApi.getInstance().getStudyReportInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<okhttp3.ResponseBody>bindToLifecycle()).doFinally(Loading2Dialog::dismiss).subscribe(new MyObserver<StudyReportBean>() {
            @Override
            public void onSuccesss(StudyReportBean resultBean) {
                setView(resultBean);
            }

        });

        // Listeners are attached right after the request starts, without waiting for it, so back
        // works while loading.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        iv_ranking_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mActivity, StuRankingActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 设置界面
     * @param resultBean
     */
    private void setView(StudyReportBean resultBean) {

        // Concatenating with an empty string turns the value into a String, so setText shows it as
        // text rather than taking a number as a resource id.
        tv_jf.setText(resultBean.getData().getTotalCredit()+"");
        tv_lv.setText(resultBean.getData().getGrade());
        // intValue drops any fraction, e.g. a percentage of 66.9 sets the bar to 66.
        progressBar.setProgress(resultBean.getData().getUpGradePercentage().intValue());


        // A null next grade clears the hint instead of printing "null" into the sentence.
        if (resultBean.getData().getNextGrade()!=null) {
            tv_ts_title.setText("距离下个等级" + resultBean.getData().getNextGrade() + "还需" + resultBean.getData().getNextGradeNeedCredit() + "积分");
        }else {
            tv_ts_title.setText("");
        }


        /**本日*/
        int min=resultBean.getData().getCurrentDayStudyMinute();
        // Splits minutes into hours and remainder: 135 minutes gives m = 15 and h = (135 - 15) /
        // 60 = 2.
        int m=min%60;
        int h =(min-m)/60;

        // Html.fromHtml renders the numbers bold in orange, with the unit characters left plain.
        String hstr="<font color='#FF8000' size='20'><b>"+h+"</b></font>时<font color='#FF8000' size='20'><b>"+m+"</b></font>分";

        day_time.setText(Html.fromHtml(hstr));
        String jfs="<font color='#FF8000' size='20'><b>"+resultBean.getData().getCurrentDayCredit()+"</b></font>分";
        day_jf.setText(Html.fromHtml(jfs));

        /**近七日平均*/
        int sum=0;
        // Sums the study minutes of every entry in the seven-day list; an empty list leaves sum at
        // 0.
        for (int i=0;i<resultBean.getData().getLastSevenDayStudyMinute().size();i++){
            StudyReportBean.DataBean.LastSevenDayStudyMinuteBean bean=resultBean.getData().getLastSevenDayStudyMinute().get(i);
            sum=sum+bean.getStudyMinute().intValue();
        }
        // Divides by a fixed 7 whatever the list length, using integer division: 100 minutes gives
        // 14.
        int mmm=sum/7;
        tv_mm.setText(mmm+"");

        // The month label comes from TimeUtils, not from the report data.
        tv_yue.setText(TimeUtils.getCurrentMonth()+"月");


        /**合计*/
        int min2=resultBean.getData().getTotalLearnedMinute();
        // Same split as today's time: 1500 total minutes gives m2 = 0 and h2 = 25.
        int m2=min2%60;
        int h2 =(min2-m2)/60;

        String hstr2="<font color='#FF8000' size='24'><b>"+h2+"</b></font>时<font color='#FF8000' size='24'><b>"+m2+"</b></font>分";
        tv_time_lj.setText(Html.fromHtml(hstr2));

        String jfs2="<font color='#FF8000' size='24'><b>"+resultBean.getData().getTotalCredit()+"</b></font>分";
        tv_jf_lj.setText(Html.fromHtml(jfs2));

        String kcs="<font color='#FF8000' size='24'><b>"+resultBean.getData().getStudyCourseNum()+"</b></font>门";
        tv_kc_lj.setText(Html.fromHtml(kcs));


        // The four rank values are placed unchanged into the same orange bold markup between "第"
        // and "名".
        String zj="第<font color='#FF8000' size='24'><b>"+resultBean.getData().getSameYearCurrentWeekStudyMinuteRank()+"</b></font>名";
        tv_time_z.setText(Html.fromHtml(zj));
        String zjf="第<font color='#FF8000' size='24'><b>"+resultBean.getData().getSameYearCurrentWeekObtainCreditRank()+"</b></font>名";
        tv_jf_z.setText(Html.fromHtml(zjf));
        String lj="第<font color='#FF8000' size='24'><b>"+resultBean.getData().getSameYearTotalStudyMinuteRank()+"</b></font>名";
        tv_time2_lj.setText(Html.fromHtml(lj));
        String ljf="第<font color='#FF8000' size='24'><b>"+resultBean.getData().getSameYearTotalCreditRank()+"</b></font>名";
        tv_jf_lj2.setText(Html.fromHtml(ljf));


        //近七日学习进度，最后一天高亮
        list_pro.setLayoutManager(new GridLayoutManager(mActivity,7));
        // The adapter is given the same seven-day list that fed the average, so bar count and
        // order follow the server's list.
        list_pro.setAdapter(new RecyclerAdapter<StudyReportBean.DataBean.LastSevenDayStudyMinuteBean>(mActivity,resultBean.getData().getLastSevenDayStudyMinute(), R.layout.item_report_pro){

            @Override
            public void convert(RecycleHolder helper, StudyReportBean.DataBean.LastSevenDayStudyMinuteBean data, int position) {
                // A null entry leaves the recycled cell as it was.
                if (data==null){
                    return;
                }
                ProgressBar pro = (ProgressBar) helper.getView(R.id.progressBar);
                TextView item_time = (TextView) helper.getView(R.id.item_time);
                // TimeUtils reduces the entry's date to its day of the month for the label under
                // the bar.
                item_time.setText(TimeUtils.getDayOfMonth(data.getDate()));

                pro.setProgress(data.getProgress().intValue());
                // Only the last position gets progress_reprot2; every other cell is reset to
                // progress_reprot, which matters because cells are recycled.
                if (position==resultBean.getData().getLastSevenDayStudyMinute().size()-1){
                    pro.setProgressDrawable(getResources().getDrawable(R.drawable.progress_reprot2));
                }else {
                    pro.setProgressDrawable(getResources().getDrawable(R.drawable.progress_reprot));
                }
            }
        });
        // Dismisses the dialog once the views are filled; doFinally still calls dismiss
        // afterwards.
        Loading2Dialog.dismiss();
    }

    @Override
    public int getContentLayoutBase() {
        // Layout resource the base class uses for this screen's content.
        return R.layout.activity_study_report;
    }


}
