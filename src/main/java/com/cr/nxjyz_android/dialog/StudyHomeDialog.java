/*
 * Builds a centered study-home dialog that fills in the user's avatar from SPUtils as soon as it
 * is constructed, then loads the study sign-in summary through UserApi on an io thread and handles
 * the result on the main thread. The one success callback does all the binding: grade and upgrade
 * tip, qualification badge, today's sign-in text, streak count, up to two column-article rows, a
 * horizontal medal strip and a seven-column study calendar. Click handlers set inside that
 * callback capture the response bean, so every later click reads that same data. Most of them open
 * another activity and dismiss the dialog. Until the request succeeds, the views show only what
 * the layout defines.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.GlideUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityCourseListDetail;
import com.cr.nxjyz_android.activity.ActivityStudyCalendar;
import com.cr.nxjyz_android.activity.MedalDetailActivity;
import com.cr.nxjyz_android.bean.HomeStudySignInfo;
import com.cr.nxjyz_android.bean.LanmuHomeBean;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.GrayscaleTransformation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Extends BaseDialog, which supplies the mDialog, mContext, getView and toggleDialog used below.
 * It also serves as the click listener for rl_rl through onClick.
 */
public class StudyHomeDialog extends BaseDialog implements View.OnClickListener {
    private ImageView iv_close;

    OnSelectListener selectListener;
    public void setListener(OnSelectListener listener){
        this.selectListener = listener;
    }
    private long tagId = 0L;
    private long videoId = 0L;

    private int mIndex = -1;

    private TextView dialog_tab1;
    private TextView dialog_tab2;
    private TextView tv_lm1;
    private TextView tv_lm2;

    private RecyclerView list_day;
    private RecyclerView list_medal;
    private TextView tv_qd;
    private TextView tv_dk;
    private TextView stu_day_num;//连续学习天数
    private TextView tv_rl_ts;//学习提示

    List<LanmuHomeBean.LanmuHome.Article> list = new ArrayList<>();

    private ImageView iv_user_icon; //用户头像
    private TextView tv_dj; //我的等级
    private TextView stu_dj_ts; //升级提示
    private TextView jf_status;
    private ProgressBar progressBar;

    private RelativeLayout rl_rl;
    private RelativeLayout rl_lm1;
    private RelativeLayout rl_lm2;

    /**
     * Context passed to the constructor. It is used for the SPUtils avatar lookup and for the two
     * RecyclerAdapters, while intents and Glide use the inherited mContext.
     */
    private Context context;

    /**
     * Passes the layout and centered gravity to BaseDialog, keeps the context, then binds views
     * and starts the request. The network call therefore begins at construction, whether or not
     * the dialog is ever shown.
     */
    public StudyHomeDialog(Context context) {
        super(context, R.layout.dialog_study_home , Gravity.CENTER, true, true);
        this.context = context;
        initView();
    }

    /**
     * Every view is looked up first, because the asynchronous callback below writes to these
     * fields and needs them already set.
     */
    private void initView(){
        iv_close = getView(R.id.iv_cancle);
        iv_user_icon = getView(R.id.iv_user_icon);
        tv_dj = getView(R.id.tv_dj);
        stu_dj_ts = getView(R.id.stu_dj_ts);
        jf_status = getView(R.id.jf_status);
        progressBar = getView(R.id.progressBar);

        list_medal = getView(R.id.list_medal);
        list_day = getView(R.id.list_day);
        tv_qd = getView(R.id.tv_qd);
        tv_dk = getView(R.id.tv_dk);
        stu_day_num = getView(R.id.stu_day_num);
        tv_rl_ts = getView(R.id.tv_rl_ts);
        dialog_tab1 = getView(R.id.dialog_tab1);
        dialog_tab2 = getView(R.id.dialog_tab2);
        tv_lm1 = getView(R.id.tv_lm1);
        tv_lm2 = getView(R.id.tv_lm2);

        rl_rl = getView(R.id.rl_rl);
        rl_lm1 = getView(R.id.rl_lm1);
        rl_lm2 = getView(R.id.rl_lm2);

        // The close icon dismisses mDialog directly rather than going through onClick.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        rl_rl.setOnClickListener(this);

        // The avatar URL is read from SPUtils with an empty default. When nothing is stored, the
        // icon keeps its layout image and Glide is not called.
        if(!TextUtils.isEmpty(SPUtils.getInstance(context).get("avatar","")))
            GlideUtils.loadCircleUserIcon(context, iv_user_icon,SPUtils.getInstance(context).get("avatar",""));

        // Read once here and captured by the calendar adapter, so every cell compares against the
        // day of month that was current when the dialog was built.
        Calendar calendar = Calendar.getInstance();
        // Subscribes on an io thread and observes on the main thread, since onSuccesss writes to
        // views.
        UserApi.getInstance().queryHomeStudySignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<HomeStudySignInfo>() {

                    @Override
                    public void onSuccesss(HomeStudySignInfo bean) {
                        tv_dj.setText(bean.getData().getGrade());
                        // With a next grade present, the tip is built as HTML so that only the
                        // needed credit is colored #FF8000. For next grade G and a need of 120, it
                        // reads " 距离G还需120积分" with 120 in orange. A null next grade clears the tip
                        // instead.
                        if(bean.getData().getNextGrade() != null){
                            String htmlText = " 距离" + bean.getData().getNextGrade() + "还需<font color='#FF8000'>" + bean.getData().getNextGradeNeedCredit() +"</font>积分";
                            stu_dj_ts.setText(Html.fromHtml(htmlText));
                        }else {
                            stu_dj_ts.setText("");
                        }
                        // The percentage from the response goes straight to the progress bar, with
                        // no clamping here.
                        progressBar.setProgress(bean.getData().getUpGradePercentage());
                        // An izQualify of 0 gives the not-met label with the ffe6e6 background and
                        // #FF4600 text. Any other value gives the met label with #0EB37B text.
                        if(bean.getData().getIzQualify()==0){
                            jf_status.setText("未达标");
                            jf_status.setBackgroundResource(R.drawable.bg_ffe6e6_4dp);
                            jf_status.setTextColor(Color.parseColor("#FFFF4600"));

                        }else {
                            jf_status.setText("已达标");
                            jf_status.setBackgroundResource(R.drawable.bg_fd_gr_4dp);
                            jf_status.setTextColor(Color.parseColor("#FF0EB37B"));
                        }
                        // An izSignIn of 0 clears both sign-in lines. Any other value shows the
                        // success text and the server's signTip.
                        if(bean.getData().getIzSignIn() == 0){
                            tv_qd.setText("");
                            tv_dk.setText("");
                        }else {
                            tv_qd.setText("今日签到成功！");
                            tv_dk.setText(bean.getData().getSignTip());
                        }
                        // A null streak leaves both the count and the hint with their layout text.
                        if (bean.getData().getContinueStudyDay() != null) {
                            stu_day_num.setText(bean.getData().getContinueStudyDay().toString());
                            tv_rl_ts.setText("连续学习 " + bean.getData().getContinueStudyDay() + " 天，今天继续冲呀~");
                        }


                        // Entries 0 and 1 of the column-article list fill the two rows. With a
                        // single entry only the second row is hidden; with none, both are.
                        if(bean.getData().getProgramaArticleVOS().size() > 0) {
                            rl_lm1.setVisibility(View.VISIBLE);
                            dialog_tab1.setText(bean.getData().getProgramaArticleVOS().get(0).getProgramaName());
                            tv_lm1.setText(bean.getData().getProgramaArticleVOS().get(0).getName());

                            rl_lm1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog.dismiss();
                                }
                            });
                        }else {
                            rl_lm1.setVisibility(View.GONE);
                        }
                        // The size check guards the get(1) calls below, so a one-entry list never
                        // reads past its end here.
                        if(bean.getData().getProgramaArticleVOS().size() > 1) {
                            rl_lm2.setVisibility(View.VISIBLE);
                            dialog_tab2.setText(bean.getData().getProgramaArticleVOS().get(1).getProgramaName());
                            tv_lm2.setText(bean.getData().getProgramaArticleVOS().get(1).getName());
                            rl_lm2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog.dismiss();
                                }
                            });
                        }else {
                            rl_lm2.setVisibility(View.GONE);
                        }

                        // Assigned after the visibility checks, so this listener replaces the one
                        // set inside the check above. A click parses articleId with
                        // Long.parseLong, which throws NumberFormatException for anything but a
                        // plain number, and passes the id to ActivityCourseListDetail under "cid"
                        // before dismissing.
                        rl_lm1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ActivityCourseListDetail.class);
                                intent.putExtra("cid",Long.parseLong(bean.getData().getProgramaArticleVOS().get(0).getArticleId()));
                                mContext.startActivity(intent);
                                mDialog.dismiss();
                            }
                        });

                        // Same as the first row but reads entry 1. It is attached even when the
                        // row is gone, and a gone view receives no clicks.
                        rl_lm2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ActivityCourseListDetail.class);
                                intent.putExtra("cid",Long.parseLong(bean.getData().getProgramaArticleVOS().get(1).getArticleId()));
                                mContext.startActivity(intent);
                                mDialog.dismiss();
                            }
                        });

                        // Medals scroll in one horizontal row, while calendar days fill a grid of
                        // seven columns. For example, 31 entries take five rows: four full and one
                        // holding three cells.
                        list_medal.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                        list_day.setLayoutManager(new GridLayoutManager(mContext, 7));
                        list_medal.setAdapter(
                                new RecyclerAdapter<HomeStudySignInfo.DataBean.MedalIconListBean>(context,
                                        bean.getData().getMedalIconList(), R.layout.item_home_medal) {
                                    @Override
                                    public void convert(RecycleHolder helper, HomeStudySignInfo.DataBean.MedalIconListBean data, int position) {
                                        // A null medal entry leaves its cell as inflated.
                                        if (data != null) {
                                            ImageView cover = helper.getView(R.id.iv_cover);
                                            // Uri.encode percent-encodes every character outside
                                            // letters, digits, its own unreserved set and the
                                            // listed extras. A space becomes %20, while slashes,
                                            // query marks and existing % escapes stay as they are,
                                            // so an already-encoded URL is not encoded twice.
                                            String url = Uri.encode(data.getIcon(), "-![.:/,%?&=]");
                                            // medals not yet earned are shown in grayscale
                                            if (data.getStatus() == null || data.getStatus() == 0) {
                                                // Taken when status is null or 0. This request sets
                                                // no error image, unlike the one below, which falls
                                                // back to image_default when loading fails.
                                                Glide.with(mContext)
                                                        .load(url)
                                                        .apply(RequestOptions.bitmapTransform(new GrayscaleTransformation(mContext)))
                                                        .into(cover);
                                            }else {

                                                Glide.with(mContext)
                                                        .load(url)
                                                        .apply(new RequestOptions().error(R.drawable.image_default))
                                                        .into(cover);
                                            }

                                        }
                                    }
                                }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener(){

                                    @Override
                                    public void OnItemClickListener(View view, int position) {
                                        // Reads smallTypeId at the clicked position from the same
                                        // medal list the adapter shows and opens
                                        // MedalDetailActivity. The dialog stays open.
                                        Intent intent = new Intent(mContext, MedalDetailActivity.class);
                                        intent.putExtra("smallTypeId", bean.getData().getMedalIconList().get(position).getSmallTypeId());
                                        mContext.startActivity(intent);
                                    }
                                }));
                        list_day.setAdapter(
                                new RecyclerAdapter<HomeStudySignInfo.DataBean.StudyCalendarInfosBean>(context,
                                        bean.getData().getStudyCalendarInfos(), R.layout.item_stu_day) {
                                    @Override
                                    public void convert(RecycleHolder helper, HomeStudySignInfo.DataBean.StudyCalendarInfosBean data, int position) {

                                        if (data != null) {
                                            TextView textView = helper.getView(R.id.item_day);
                                            ImageView icon1 = helper.getView(R.id.item_bq1);
                                            ImageView icon2 = helper.getView(R.id.item_bq2);
                                            ImageView status = helper.getView(R.id.iv_status);
                                            RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
                                            LinearLayout ll_status = helper.getView(R.id.ll_status);
                                            TextView tv_today = helper.getView(R.id.tv_today);
                                            // The date is split on "-" and its third part is read
                                            // as the day. A value ending in "-05" gives 5, whose
                                            // string "5" then matches a day_num of 5, so leading
                                            // zeros do not block the today match.
                                            String[] arr = data.getDate().toString().split("-");
                                            int day =  Integer.valueOf(arr[2]);
                                            String day_string = String.valueOf(day);
                                            int day_num = calendar.get(Calendar.DATE);

                                            if (arr.length > 2) {
                                                // The day label shows without a leading zero. The
                                                // today tag shows only on the cell whose day number
                                                // equals today's day of month; only the day part is
                                                // compared.
                                                textView.setText("" + day_string);
                                                if(day_string.equals(""+day_num)){
                                                    tv_today.setVisibility(View.VISIBLE);
                                                }else {
                                                    tv_today.setVisibility(View.GONE);
                                                }
                                            }

                                            // A day later in the month than today, such as day 20
                                            // when today is the 15th, hides both markers and the
                                            // marker row. Past days and today go on to the checks
                                            // below.
                                            if( day_num < day) {
                                                ll_status.setVisibility(View.GONE);
                                                icon1.setVisibility(View.GONE);
                                                icon2.setVisibility(View.GONE);
                                                ll_status.setVisibility(View.GONE);
                                            }
                                            else if (data.getSignStatus() == 2 && data.getStudyStatus() == 2) {
                                                rl_bg.setBackgroundResource(R.drawable.bg_0eb37b_16dp);
                                                status.setVisibility(View.VISIBLE);
                                            } else {
                                                rl_bg.setBackgroundResource(R.drawable.bg_ffffff_16dp_top);
                                                status.setVisibility(View.GONE);
                                                ll_status.setVisibility(View.VISIBLE);

                                                // icon1 follows sign status: 0 hides it, 1 uses
                                                // bg_cccccc_4dp and any other value uses
                                                // bg_0eb37b_4dp.
                                                if(data.getSignStatus() == 0){
                                                    icon1.setVisibility(View.GONE);
                                                }else if( data.getSignStatus() == 1){
                                                    icon1.setVisibility(View.VISIBLE);
                                                    icon1.setImageResource(R.drawable.bg_cccccc_4dp);
                                                } else {
                                                    icon1.setVisibility(View.VISIBLE);
                                                    icon1.setImageResource(R.drawable.bg_0eb37b_4dp);
                                                }

                                                // icon2 is always shown in this branch. It follows
                                                // study status: 0 uses bg_cccccc_4dp, 1 uses
                                                // bg_ff8000_4dp and any other value uses
                                                // bg_0eb37b_4dp.
                                                icon2.setVisibility(View.VISIBLE);
                                                if (data.getStudyStatus() == 0) {
                                                    icon2.setImageResource(R.drawable.bg_cccccc_4dp);
                                                } else if (data.getStudyStatus() == 1) {
                                                    icon2.setImageResource(R.drawable.bg_ff8000_4dp);
                                                } else {
                                                    icon2.setImageResource(R.drawable.bg_0eb37b_4dp);
                                                }
                                            }
                                        }
                                    }
                                }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener(){

                                    @Override
                                    public void OnItemClickListener(View view, int position) {
                                        // Any day cell opens ActivityStudyCalendar with the month
                                        // totals and target credit from the response rather than
                                        // data for the clicked day, then dismisses the dialog.
                                        Intent intent = new Intent(mContext, ActivityStudyCalendar.class);
                                        intent.putExtra("currentMonthSignInNum",bean.getData().getCurrentMonthSignInNum());

                                        intent.putExtra("currentMonthLearnedMinute",bean.getData().getCurrentMonthLearnedMinute());
                                        intent.putExtra("currentMonthCredit",bean.getData().getCurrentMonthCredit());
                                        intent.putExtra("currentMonthCompleteProgress",bean.getData().getCurrentMonthCompleteProgress());
                                        intent.putExtra("targetCredit",bean.getData().getTargetCredit());
                                        mContext.startActivity(intent);
                                        mDialog.dismiss();
                                    }
                                }));
                    }

                });
    }

    /**
     * Receives clicks from rl_rl. It toggles the dialog only for a view whose id is R.id.iv_close
     * and ignores every other id.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_close) {
            toggleDialog();
        }
    }

    /**
     * Callback type accepted by setListener; select receives an int index.
     */
    public interface OnSelectListener {
        public void select(int index);
    }
}
