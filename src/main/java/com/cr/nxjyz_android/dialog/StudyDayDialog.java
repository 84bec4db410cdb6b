/*
 * Shows a dialog summarising one day's study. It fetches that day's sign-in and study data by date
 * and lists the day's study records, and tapping a record opens its detail screen. The constructor
 * stores the date and then calls initView, which wires the close buttons and starts the request on
 * an IO thread. The success callback runs on the main thread, fills the status views and hands the
 * response to setList. setList binds the records to the RecyclerView and routes taps to an
 * activity chosen by record type.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityCourseListDetail;
import com.cr.nxjyz_android.activity.LanmuDetailAActivity;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.activity.LanmuDetailVActivity;
import com.cr.nxjyz_android.bean.LanmuHomeBean;
import com.cr.nxjyz_android.bean.StudyDayBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StudyDayDialog extends BaseDialog implements View.OnClickListener{
    private ImageView iv_close, tv_btn, iv_status;
    private ImageView iv_qd;
    private TextView tv_status, tv_time, tv_jf, tv_top_title;
    private RecyclerView list_video;
    OnSelectListener selectListener;
    public interface OnSelectListener {
        void select(int i);
    }
    private int mIndex = -1;
    List<LanmuHomeBean.LanmuHome.Article> list = new ArrayList<>();
    private String date = "";
    private Context context;

    /**
     * The date is assigned before initView because initView both sends it in the request and
     * splits it for the heading; reversing the order would query with the empty default.
     */
    public StudyDayDialog(Context mContext, String date) {
        super(mContext, R.layout.dialog_learningsituation, Gravity.CENTER, true, true);
        this.date = date;
        context = mContext;
        initView();
    }


    public void setListener(OnSelectListener listener) {
        selectListener = listener;
    }

    private void initView() {
        iv_close = (ImageView) getView(R.id.iv_close);
        tv_time = (TextView) getView(R.id.tv_time);
        iv_status = (ImageView) getView(R.id.iv_status);
        iv_qd = (ImageView) getView(R.id.iv_qd);
        tv_status = (TextView) getView(R.id.tv_status);
        iv_qd = (ImageView) getView(R.id.iv_qd);
        tv_jf = (TextView) getView(R.id.tv_jf);
        list_video = (RecyclerView) getView(R.id.list_video);
        tv_top_title = (TextView) getView(R.id.tv_top_title);
        tv_btn = (ImageView) getView(R.id.tv_btn);
        iv_close.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
        // The request runs on Schedulers.io() and delivers on the Android main thread, so the
        // callback may touch views directly.
        UserApi.getInstance().getAppointDateStudySingInfo(date).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<StudyDayBean>() {
                    @Override
                    public void onSuccesss(StudyDayBean bean) {
                        // The heading is set only when the date has at least three dash-separated
                        // parts. For example "a-b-c" becomes a, b and c, each followed by its
                        // year, month or day character. Other forms leave tv_time unchanged.
                        String[] ss = date.split("-");
                        if (ss.length > 2) {
                            tv_time.setText(ss[0]+"年"+ss[1]+"月"+ss[2]+ "日");
                        }
                        // The iv_qd badge shows only for sign status 2. Every other value hides
                        // it.
                        if (bean.getData().getSignStatus() == 2) {
                            iv_qd.setVisibility(View.VISIBLE);
                        } else {
                            iv_qd.setVisibility(View.GONE);
                        }
                        // Study status 0 means no record: the credit text is cleared and the list
                        // is titled as recent study. Status 1 is below the daily target and shows
                        // getNeedMinute() in the message. Any other value is treated as target
                        // reached. Both of the latter show the earned credit.
                        if (bean.getData().getStudyStatus() == 0) {
                            iv_status.setImageResource(R.mipmap.stu_dialog_status2);
                            tv_status.setText("暂无学习记录");
                            tv_status.setTextColor(Color.parseColor("#FF1F1F21"));
                            tv_jf.setText("");
                            tv_top_title.setText("最近学习");
                        } else if (bean.getData().getStudyStatus() == 1) {
                            iv_status.setImageResource(R.mipmap.stu_dialog_status1);
                            tv_status.setText("今日学习未达" + bean.getData().getNeedMinute() + "分钟哦~");
                            tv_status.setTextColor(Color.parseColor("#ffffb74d"));
                            tv_jf.setText("获得积分：+" + bean.getData().getCredit());
                            tv_top_title.setText("今日学习");
                        } else {
                            iv_status.setImageResource(R.mipmap.stu_dialog_status3);
                            tv_status.setText("超棒！今日学习已达标 ~");
                            tv_status.setTextColor(Color.parseColor("#FF0EB37B"));
                            tv_jf.setText("获得积分：+" + bean.getData().getCredit());
                            tv_top_title.setText("今日学习");
                        }
                        setList(bean);
                    }
                });


    }

    /**
     * Binds the day's study records to list_video with a vertical LinearLayoutManager, using
     * item_stu_video rows. The click handler reads from the same bean list, so positions match the
     * adapter rows.
     */
    private void setList(StudyDayBean bean) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        list_video.setLayoutManager(manager);
        RecyclerAdapter<StudyDayBean.DataBean.StudyRecordsBean> mAdapter = new RecyclerAdapter<StudyDayBean.DataBean.StudyRecordsBean>(context,
                bean.getData().getStudyRecords(),
                R.layout.item_stu_video
        ) {
            @Override
            public void convert(RecycleHolder holder, StudyDayBean.DataBean.StudyRecordsBean data, int position) {
                if (data != null) {
                    TextView titleView       = (TextView) holder.getView(R.id.tv_title);
                    TextView decView         = (TextView) holder.getView(R.id.item_dec);
                    TextView typeView        = (TextView) holder.getView(R.id.item_type);
                    ImageView playView       = (ImageView)  holder.getView(R.id.iv_bf);
                    ImageView coverView = (ImageView)  holder.getView(R.id.iv_video);
                    Glide.with(mContext).load(data.getCoverUrl()).apply(new RequestOptions().error(R.drawable.image_default)).into(coverView);
                    titleView.setText(data.getName());
                    // Type checks use Integer.valueOf(n).equals(...) so a null resource type
                    // matches no branch instead of throwing on unboxing. Types 1 and 2 set text,
                    // border and colour, while type 3 sets only the text.
                    if (Integer.valueOf(1).equals(data.getResourceType())) {
                        typeView.setText("视频");
                        typeView.setBackgroundResource(R.drawable.boarder_ff8000_2dp);
                        typeView.setTextColor(Color.parseColor("#ff8000"));
                    } else if (Integer.valueOf(2).equals(data.getResourceType())) {
                        typeView.setText("音频");
                        typeView.setBackgroundResource(R.drawable.boarder_3f7cfa_2dp);
                        typeView.setTextColor(Color.parseColor("#3F7CFA"));
                    } else if (Integer.valueOf(3).equals(data.getResourceType())) {
                        typeView.setText("图文");
                    }
                    String dec = "";
                    // Information type 2 rows show progress instead of a section name. Progress 0
                    // gives "未学习". Progress 45 gives " 已学 <font color='#FF8000'>45%</font>", and
                    // Html.fromHtml renders the 45% in orange. Other types show the first section
                    // name after the recent-study prefix.
                    if (data.getInformationType() == 2) {
                        if (data.getVideoProgress() == 0) {
                            dec = "" + " 未学习";
                        } else {
                            dec = " 已学 <font color='#FF8000'>" + data.getVideoProgress() + "%</font>";
                        }

                    } else {
                        dec = "最近学习：" + data.getFirstSectionName();
                    }

                    decView.setText(Html.fromHtml(dec));
                }
            }
        };
        mAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Information type 1 records open an article-style detail screen keyed by "aid".
                // All other records open the course detail keyed by "cid".
                if (bean.getData().getStudyRecords().get(position).getInformationType() == 1) {
                    Intent intent = null;
                    // The null check must come first, because the later == 1 and == 2 comparisons
                    // unbox the Integer and would throw NullPointerException on null. Null and
                    // unknown types both fall back to the picture-text screen.
                    if (bean.getData().getStudyRecords().get(position).getResourceType() == null) {
                        intent = new Intent(mContext, LanmuDetailPicActivity.class);
                    } else if (bean.getData().getStudyRecords().get(position).getResourceType() == 1) {
                        intent = new Intent(mContext, LanmuDetailVActivity.class);
                    } else if (bean.getData().getStudyRecords().get(position).getResourceType() == 2) {
                        intent = new Intent(mContext, LanmuDetailAActivity.class);
                    } else {
                        intent = new Intent(mContext, LanmuDetailPicActivity.class);
                    }
                    intent.putExtra("aid", bean.getData().getStudyRecords().get(position).getId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ActivityCourseListDetail.class);
                    intent.putExtra("cid", bean.getData().getStudyRecords().get(position).getId());
                    mContext.startActivity(intent);

                }
                // The dialog is dismissed after the activity is started, so returning from the
                // detail screen does not bring it back.
                mDialog.dismiss();
            }

        });
        list_video.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            toggleDialog();
        } else if (id == R.id.tv_btn) {
            toggleDialog();
        }
    }

}
