/*
 * Shows one assignment's details to a student and lets them open its attachments and, inside the
 * allowed time window, go on to submit work. Each onResume calls getData, which loads the
 * assignment by assignmentId on an IO thread and passes the result to setData on the main thread.
 * setData fills the header texts, then picks the score seal, the submit-button style and the
 * deadline notice from the submit status, score, submit way and start/end times, and binds four
 * lists. The activity owns postList, imgList and dataList and refills them in place on every load,
 * so adapters made on the first load keep pointing at them and later loads only need
 * notifyDataSetChanged. The submit button repeats the status and time checks before opening
 * WorkCreateActivity with the same id.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cr.apimodule.UserApi;
import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.WorkDetailBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Views are injected by ButterKnife.bind in onCreate, so none of the annotated fields may be used
 * before that call.
 */
public class WorkDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_course_from)
    TextView tv_course_from;
    @BindView(R.id.tv_work_name)
    TextView tv_work_name;
    @BindView(R.id.tv_work_content)
    TextView tv_work_content;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.recy_enclosure)
    RecyclerView recy_enclosure;
    @BindView(R.id.recy_reply)
    RecyclerView recy_reply;
    @BindView(R.id.recy_post)
    RecyclerView recy_post;
    @BindView(R.id.ll_reply)
    LinearLayout ll_reply;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.v_scoreline)
    ImageView v_scoreline;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.ll_post)
    LinearLayout ll_post;
    @BindView(R.id.tv_work_lineoff)
    TextView tv_work_lineoff;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_timeout)
    LinearLayout ll_timeout;
    @BindView(R.id.fl_score)
    FrameLayout fl_score;

    /**
     * Read from the "id" extra and stays 0 when the extra is missing, in which case getData
     * requests id 0.
     */
    private long assignmentId = 0; //作业id
    /**
     * Latest server response, set only by a successful load; setData and the submit-button handler
     * both read it, so they expect a load to have completed.
     */
    WorkDetailBean work; //作业detail bean
    //提交记录及作业资源数据列表
    List<WorkDetailBean.DataBean.SubmitVOSBean> postList = new ArrayList<>();
    /**
     * setData splits the resource list into two groups: imgList holds names with an image
     * extension and dataList holds the rest. Both lists are cleared and refilled rather than
     * replaced, because the adapters keep these exact instances.
     */
    List<WorkDetailBean.DataBean.ResourceListBean> dataList = new ArrayList<>();
    List<WorkDetailBean.DataBean.ResourceListBean> imgList = new ArrayList<>();
    String identifier = "PWorkDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after super.onCreate and before the title and RecyclerView fields
        // below are touched.
        ButterKnife.bind(this);
        title.setText("作业详情");
        assignmentId = getIntent().getLongExtra("id", 0);
        // Layout managers are set once here, with the picture grid using three columns; adapters
        // are attached later in setData, on the first successful load only.
        recy_pic.setLayoutManager(new GridLayoutManager(this, 3));
        recy_enclosure.setLayoutManager(new LinearLayoutManager(this));
        recy_reply.setLayoutManager(new LinearLayoutManager(this));
        recy_post.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the id is replaced here. The reload happens because Android calls onResume after
        // onNewIntent when the activity is brought back, and onResume runs getData with the new
        // value.
        assignmentId = intent.getLongExtra("id", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the page after the user returns from another screen,
        // such as the submit screen, so new submissions appear in the lists.
        getData();
    }

    private void getData() {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // which setData needs because it changes views. Only the success callback is overridden
        // here.
        UserApi.getInstance().getWorkDetail(assignmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<WorkDetailBean>() {

                    @Override
                    public void onSuccesss(WorkDetailBean workBean) {
                        work = workBean;
                        // postList is cleared and refilled rather than replaced, because the reply
                        // and submission adapters hold this same list. A null submission list
                        // simply leaves it empty.
                        postList.clear();
                        if (workBean.getData().getSubmitVOS() != null) {
                            postList.addAll(workBean.getData().getSubmitVOS());
                        }
                        setData();
                    }
                });
    }

    private void setData() {
        tv_course_from.setText("所属课程：" + work.getData().getCourseName());
        tv_work_name.setText(work.getData().getName());
        tv_work_content.setText(work.getData().getDescription());
        tv_teacher_name.setText(work.getData().getTeacherName());
        tv_time.setText(work.getData().getCreateTime());
        //若当前时间在作业截止时间之前，则可提交；未提交、未批改，则不显示印章；若已提交，显示印章；若已关闭或已批改，显示印章
        if (work.getData().getSubmitStatus() != null) {
            tv_score.setVisibility(View.INVISIBLE);
            v_scoreline.setVisibility(View.INVISIBLE);
            tv_post.setBackgroundResource(R.drawable.bg_ff8000_6dp);//已经提交作业  再次提交
        } else {//未提交作业
            if (work.getData().getScore() == null) {//未提交未批改
                Date dateNow = new Date(System.currentTimeMillis());//获取当前时间
                // Times are parsed at minute precision, but the current time keeps its seconds.
                // For example, an end of 18:00 parses as 18:00:00, so a current time of 18:00:30
                // is already after the end and the work counts as closed.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                fl_score.setVisibility(View.GONE);
                try {
                    // A null or badly formatted start or end time throws. The catch below then
                    // only hides the score frame and leaves the other views as they were.
                    Date end = dateFormat.parse(work.getData().getEndTime());
                    Date start = dateFormat.parse(work.getData().getStartTime());
                    //0.在线提交 1.线下提交
                    if (work.getData().getSubmitWay() == 0) {
                        tv_score.setVisibility(View.INVISIBLE);
                        v_scoreline.setVisibility(View.INVISIBLE);
                        // after is strict, so a current time equal to the end instant still falls
                        // into the open branch below.
                        if (dateNow.after(end)) { //当前时间已过结束时间
                            // This branch is reached only when the submit status is null; the
                            // comparison with 1 checks for null first, so the else branch
                            // handles the result.
                            if (work.getData().getSubmitStatus() != null && work.getData().getSubmitStatus() == 1) {//是批改后的作业，所以不显示印章
                                fl_score.setVisibility(View.GONE);
                                tv_post.setBackgroundResource(R.drawable.bg_ffdebc_6dp);
                            } else {//未批改的作业，显示未提交
                                iv_status.setImageResource(R.mipmap.ic_work_nopost);
                                ll_timeout.setVisibility(View.VISIBLE);
                                recy_post.setVisibility(View.GONE);
                                // Html.fromHtml renders the font tags, colouring the course name
                                // and the raw end-time string. This past-deadline path is the only
                                // place the ll_timeout notice is made visible.
                                String content = "你的<font color='#FF4600'>[" + work.getData().getCourseName() + "]</font>作业已超过提交截止时间<font color='#FF4600'>(" + work.getData().getEndTime() + ")</font>，请线下联系你的任课教师处理。";
                                tv_content.setText(Html.fromHtml(content));
                                tv_post.setBackgroundResource(R.drawable.bg_ffdebc_6dp);//此作业时间已过，不做操作
                            }
                        } else {
                            // start.after(dateNow) means the window has not opened yet, so the
                            // button gets the pale background and no notice is shown.
                            if (start.after(dateNow)) { //当前时间未到开始时间
                                if (work.getData().getSubmitStatus() != null && work.getData().getSubmitStatus() == 1) {//是批改后的作业，所以不显示印章
                                    fl_score.setVisibility(View.GONE);
                                    tv_post.setBackgroundResource(R.drawable.bg_ffdebc_6dp);
                                } else {//未批改的作业，显示未提交
                                    iv_status.setImageResource(R.mipmap.ic_work_nopost);
                                    ll_timeout.setVisibility(View.GONE);
                                    recy_post.setVisibility(View.GONE);
                                    tv_post.setBackgroundResource(R.drawable.bg_ffdebc_6dp);//此作业未开始，不做操作
                                }
                            } else {//当前大于开始时间
                                // Inside the window the notice is hidden, the submission list is
                                // shown and the button gets the orange style used for an active
                                // submit.
                                ll_timeout.setVisibility(View.GONE);
                                recy_post.setVisibility(View.VISIBLE);
                                fl_score.setVisibility(View.GONE);
                                tv_post.setBackgroundResource(R.drawable.bg_ff8000_6dp);//此作业可继续操作
                            }
                        }
                    } else {//线下提交
                        fl_score.setVisibility(View.GONE);
                        tv_post.setBackgroundResource(R.drawable.bg_ffdebc_6dp);//此作业不可在线提交，不做操作
                    }
                } catch (Exception e) {
                    fl_score.setVisibility(View.GONE);
                }
            } else {//未提交已批改
                // Not submitted but graded: the seal image and the score are shown, and score + ""
                // turns the value into text.
                fl_score.setVisibility(View.VISIBLE);
                tv_score.setVisibility(View.VISIBLE);
                v_scoreline.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.ic_score_seal);
                tv_score.setText(work.getData().getScore() + "");
            }
        }
        //0.在线提交1.线下提交
        if (work.getData().getSubmitWay() == 1) {//若为线下提交，则不可提交
            ll_post.setVisibility(View.GONE);
            tv_work_lineoff.setVisibility(View.VISIBLE);
        } else {
            ll_post.setVisibility(View.VISIBLE);
            tv_work_lineoff.setVisibility(View.GONE);
        }

        //处理回复列表
        if (recy_reply.getAdapter() == null) {
            // With no submissions, the reply header is hidden and no adapter is set, so the next
            // load that brings submissions creates the adapter.
            if (work.getData().getSubmitVOS() == null || work.getData().getSubmitVOS().isEmpty()) {
                tv_reply.setVisibility(View.GONE);
            } else {
                recy_reply.setAdapter(new RecyclerAdapter<WorkDetailBean.DataBean.SubmitVOSBean>(this, postList, R.layout.item_work_reply) {
                    @Override
                    public void convert(RecycleHolder holder, WorkDetailBean.DataBean.SubmitVOSBean data, int position) {
                        // A reply row shows its text only when the reply is non-null and hides the
                        // view otherwise, so a recycled row does not keep an old reply.
                        if (data != null) {
                            if (data.getReplyContent() != null) {
                                holder.setVisibility(R.id.tv_reply, View.VISIBLE);
                                holder.setText2(R.id.tv_reply, data.getReplyContent());
                            }else {
                                holder.setVisibility(R.id.tv_reply, View.GONE);
                            }
                        }
                    }
                });
            }
        } else {
            recy_reply.getAdapter().notifyDataSetChanged();
        }

        //处理作业文件列表
        //分类，jpg/png/jpeg/gif为图片资源，其余为文档资源
        dataList.clear();
        imgList.clear();
        // Names are matched by case-sensitive substring, so "a.jpg" goes to imgList while "a.JPG"
        // or "scan.pdf" goes to dataList. Each resource is expected to have a non-null name here.
        for (int i = 0; i < work.getData().getResourceList().size(); i++) {
            if (work.getData().getResourceList().get(i).getName().contains(".jpg")
                    || work.getData().getResourceList().get(i).getName().contains(".png")
                    || work.getData().getResourceList().get(i).getName().contains(".jpeg")
                    || work.getData().getResourceList().get(i).getName().contains(".gif")) {
                imgList.add(work.getData().getResourceList().get(i));
            } else {
                dataList.add(work.getData().getResourceList().get(i));
            }
        }
        if (recy_pic.getAdapter() == null) {
            recy_pic.setAdapter(new RecyclerAdapter<WorkDetailBean.DataBean.ResourceListBean>(this, imgList, R.layout.item_work_pic) {
                @Override
                public void convert(RecycleHolder holder, WorkDetailBean.DataBean.ResourceListBean data, int position) {
                    if (data != null) {
                        holder.imgNet(R.id.iv_img, data.getUrl());
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // The viewer gets every image URL in order plus the tapped position. With
                    // three images, a tap on the second opens the viewer at index 1 of the
                    // three-URL list.
                    ArrayList<String> list = new ArrayList<>();
                    list.clear();
                    for (int i = 0; i < imgList.size(); i++) {
                        list.add(imgList.get(i).getUrl());
                    }
                    PhotoScanActivity.go(WorkDetailActivity.this, list, position);
                }
            }));
        } else {
            recy_pic.getAdapter().notifyDataSetChanged();
        }
        if (recy_enclosure.getAdapter() == null) {
            recy_enclosure.setAdapter(new RecyclerAdapter<WorkDetailBean.DataBean.ResourceListBean>(this, dataList, R.layout.item_class_data) {
                @Override
                public void convert(RecycleHolder holder, WorkDetailBean.DataBean.ResourceListBean data, int position) {
                    if (data != null) {
                        // An empty or null name shows the fallback label. The icon comes from the
                        // first extension in the chain that matches, so "notes.docx" gets the word
                        // icon because it contains ".doc".
                        holder.setText2(R.id.tv_data_name, TextUtils.isEmpty(data.getName()) ? "作业" : data.getName());
                        TextView tv_fwzl_name = (TextView) holder.getView(R.id.tv_data_name);
                        if (data.getName().contains(".doc")) {
                            Drawable drawable = WorkDetailActivity.this.getResources().getDrawable(R.mipmap.word);
                            tv_fwzl_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        } else if (data.getName().contains(".ppt")) {
                            Drawable drawable = WorkDetailActivity.this.getResources().getDrawable(R.mipmap.ppt);
                            tv_fwzl_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        } else if (data.getName().contains(".xls") || data.getName().contains(".excel")) {
                            Drawable drawable = WorkDetailActivity.this.getResources().getDrawable(R.mipmap.xlsx);
                            tv_fwzl_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        } else if (data.getName().contains(".pdf")) {
                            Drawable drawable = WorkDetailActivity.this.getResources().getDrawable(R.mipmap.pdf);
                            tv_fwzl_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        } else {
                            Drawable drawable = WorkDetailActivity.this.getResources().getDrawable(R.mipmap.datadefault);
                            tv_fwzl_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    if(dataList.get(position).getName() == null){ return;}
                    // Office files open in the document web view and .txt files in the common web
                    // view. The listed image types open in the single-image viewer. Anything else,
                    // such as a .pdf, goes to an ACTION_VIEW intent for its URL, which the system
                    // hands to an app that can show it.
                    if (dataList.get(position).getName().contains(".doc") ||
                            dataList.get(position).getName().contains(".xls") ||
                            dataList.get(position).getName().contains(".ppt")) {
                        Intent intent=new Intent(WorkDetailActivity.this, WebviewDocActivity.class);
                        intent.putExtra("title", dataList.get(position).getName());
                        intent.putExtra("url", dataList.get(position).getUrl());
                        startActivity(intent);
                    } else if (dataList.get(position).getName().contains(".txt")) {//文档
                        Intent intent1=new Intent(WorkDetailActivity.this, WebviewCommonActivity.class);
                        intent1.putExtra("title", dataList.get(position).getName());
                        intent1.putExtra("url", dataList.get(position).getUrl());
                        startActivity(intent1);
                    } else if (dataList.get(position).getName().contains(".jpg") || dataList.get(position).getName().contains(".png") || dataList.get(position).getName().contains(".jpeg")) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(dataList.get(position).getUrl());
                        PhotoScanActivity.go(WorkDetailActivity.this, list);
                    } else {//其他文件用浏览器打开
                        Uri uri = Uri.parse(dataList.get(position).getUrl());
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent2);
                    }
                }
            }));
        } else {
            recy_enclosure.getAdapter().notifyDataSetChanged();
        }
        if (recy_post.getAdapter() == null) {//作业提交记录
            // Each submission row builds its own two inner grids on every bind, with fresh layout
            // managers and adapters, so a recycled row always shows the attachments of the
            // submission it is bound to.
            recy_post.setAdapter(new RecyclerAdapter<WorkDetailBean.DataBean.SubmitVOSBean>(this, postList, R.layout.item_work_post) {
                @Override
                public void convert(RecycleHolder holder, WorkDetailBean.DataBean.SubmitVOSBean data, int position) {
                    if (data != null) {
                        // Submit time, remark and teacher reply are written straight from the
                        // submission into the row.
                        holder.setText2(R.id.tv_time, data.getSubmitTime());
                        holder.setText2(R.id.tv_content, data.getRemark());
                        holder.setText2(R.id.tv_back, data.getReplyContent());
                        RecyclerView recy_img = (RecyclerView) holder.getView(R.id.recy_pic);
                        RecyclerView recy_vedio = (RecyclerView) holder.getView(R.id.recy_vedio);
                        recy_img.setLayoutManager(new GridLayoutManager(WorkDetailActivity.this, 3));
                        recy_vedio.setLayoutManager(new GridLayoutManager(WorkDetailActivity.this, 3));
                        recy_img.setAdapter(new RecyclerAdapter<WorkDetailBean.DataBean.SubmitVOSBean.ImgResourceBean>(WorkDetailActivity.this, data.getImgResource(), R.layout.item_work_pic) {
                            @Override
                            public void convert(RecycleHolder holder, WorkDetailBean.DataBean.SubmitVOSBean.ImgResourceBean attachments, int position) {
                                holder.imgNet(R.id.iv_img, attachments.getUrl());
                                // A lone image is enlarged to 150 by 200 dp, converted to pixels
                                // by dip2px; when there are two or more images, their size is not
                                // changed here.
                                if (data.getImgResource().size()==1){ //调整item照片显示
                                    ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
                                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                    params.width = UIUtils.dip2px(WorkDetailActivity.this,150);
                                    params.height = UIUtils.dip2px(WorkDetailActivity.this,200);
                                    imageView.setLayoutParams(params);
                                }
                            }
                        }.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View view, int position) {
                                ArrayList<String> list = new ArrayList<>();
                                // Only the tapped image's URL is passed, so this viewer shows one
                                // image. The header grid, by contrast, passes the whole list and a
                                // position.
                                list.add(data.getImgResource().get(position).getUrl());
                                PhotoScanActivity.go(WorkDetailActivity.this, list);
                            }
                        }));
                        recy_vedio.setAdapter(new RecyclerAdapter<WorkDetailBean.DataBean.SubmitVOSBean.VideoResourceBean>(WorkDetailActivity.this, data.getVideoResource(), R.layout.item_work_pic) {
                            @Override
                            public void convert(RecycleHolder holder, WorkDetailBean.DataBean.SubmitVOSBean.VideoResourceBean attachments, int position) {
                                // Video rows reuse the picture item layout: the cover URL fills
                                // the image and the iv_vedio marker is made visible.
                                holder.imgNet(R.id.iv_img, attachments.getCoverUrl());
                                if (data.getVideoResource().size()==1){ //调整item照片显示
                                    ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
                                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                    params.width = UIUtils.dip2px(WorkDetailActivity.this,150);
                                    params.height = UIUtils.dip2px(WorkDetailActivity.this,200);
                                    imageView.setLayoutParams(params);
                                }
                                holder.setVisibility(R.id.iv_vedio, View.VISIBLE);
                            }
                        }.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View view, int position) {
                                String videoUrl = data.getVideoResource().get(position).getUrl();
                                // The URL is read at the tapped position from the submission this
                                // row was bound to.
                                VideoPlayActivity.go(WorkDetailActivity.this.mActivity, videoUrl);
                            }
                        }));
                    }
                }
            });
        } else {
            recy_post.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_work_detail;
    }

    /**
     * The back arrow and the submit button both come through this ButterKnife click handler.
     */
    @OnClick({R.id.nav_back, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_post:
                // A status above 2 blocks submitting; a null status or a value up to 2 goes on to
                // the time check.
                if (work.getData().getSubmitStatus() != null && work.getData().getSubmitStatus() > 2) {
                    return;
                }
                // This uses the same minute-precision window as setData: a tap before the start or
                // after the end returns silently, and an unparsable time is only logged.
                try {
                    Date dateNow = new Date(System.currentTimeMillis());//获取当前时间
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date end = dateFormat.parse(work.getData().getEndTime());
                    Date start = dateFormat.parse(work.getData().getStartTime());
                    if (dateNow.after(end) || start.after(dateNow)) { //当前时间已过结束时间或者未到开始时间
                        return;
                    }
                    Intent intent = new Intent(this, WorkCreateActivity.class);
                    // The same assignmentId goes to the create screen; when the user comes back,
                    // onResume reloads this detail.
                    intent.putExtra("id", assignmentId);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
