/*
 * Loads one task by its id, then shows the task's rules and description material, the work already
 * submitted for it, and a live countdown to its end time. go starts the screen with the id,
 * onCreate reads it, initView prepares the lists and calls getTaskDetail, and a successful
 * response is stored in taskDetail before initData fills every view. When time remains, initData
 * stores it in numTime and starts a one-second Timer; each tick lowers numTime and posts a message
 * that the main-thread handler uses to refresh the label. The handler and onDestroy are the two
 * places that stop the timer.
 */
package com.cr.nxjyz_android.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.TaskImageAdapter;
import com.cr.nxjyz_android.adapter.TaskVideoAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.FileUpBean;
import com.cr.nxjyz_android.bean.TaskDetailBean;
import com.cr.nxjyz_android.bean.TaskFileDescribe;
import com.cr.nxjyz_android.net.MyObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 任务详情
 */
public class TaskDetailActivity extends TitleBarActivity {
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_task_type)
    TextView tv_task_type;
    @BindView(R.id.tv_task_cycle)
    TextView tv_task_cycle;
    @BindView(R.id.tv_task_cycle_num)
    TextView tv_task_cycle_num;
    @BindView(R.id.tv_task_time)
    TextView tv_task_time;
    @BindView(R.id.tv_content_describe)
    TextView tv_content_describe;
    @BindView(R.id.recy_file_describe)
    RecyclerView recy_file_describe;
    @BindView(R.id.recy_pic_describe)
    RecyclerView recy_pic_describe;
    @BindView(R.id.recy_video_describe)
    RecyclerView recy_video_describe;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recy_file)
    RecyclerView recy_file;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.recy_video)
    RecyclerView recy_video;
    // 视频
    private TaskVideoAdapter taskVideoAdapter;
    private TaskImageAdapter taskImageAdapter;
    @BindView(R.id.tv_up_time)
    TextView tv_up_time;
    @BindView(R.id.tv_again)
    TextView tv_again;
    /**
     * Task id taken from the launching intent; it is 0 when the extra is missing, and it is reused
     * to reopen the task for editing.
     */
    long tId =0 ;
    /**
     * Seconds left before the end time, lowered by one on each timer tick and read by the handler
     * when it redraws the label.
     */
    long numTime = 0;
    TaskDetailBean taskDetail;
    /**
     * Non-null only while a countdown runs; startNumTime checks it so a second timer is never
     * started.
     */
    Timer timer ;
    /**
     * Puts the id under the key "tId", the same key onCreate reads back.
     */
    public static void go(Context context , long tId){
        Intent intent = new Intent(context , TaskDetailActivity.class);
        intent.putExtra("tId",tId );
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTitle.setText("任务详情");
        tId = getIntent().getLongExtra("tId",0 );
        initView( );



    }

    /**
     * Each list needs a layout manager before an adapter can be shown; submitted pictures and
     * videos use three-column grids, the rest use vertical lists. The loading indicator stays up
     * until getTaskDetail's observer reports success, failure or error.
     */
    private void initView( ) {
        recy_file_describe.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_pic_describe.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_video_describe.setLayoutManager(new LinearLayoutManager(mActivity));


        recy_file.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_pic.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recy_video.setLayoutManager(new GridLayoutManager(mActivity, 3));
        showLoading();
        getTaskDetail();

    }

    /**
     * The request runs on an IO thread, and results arrive on the main thread so that the
     * callbacks can touch views directly.
     */
    private void getTaskDetail() {
        UserApi.getInstance().getTaskDetail(tId )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<TaskDetailBean>() {
                    @Override
                    public void onSuccesss(TaskDetailBean taskDetailBean) {
                        dismissLoading();
                        // The response must be stored before initData runs, because initData reads
                        // all its values from this field.
                        taskDetail = taskDetailBean;
                        initData();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg );
                        // On failure or error the loading indicator is still dismissed, but
                        // initData never runs, so the views keep their layout defaults.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * The task is scheduled with no delay and a 1000 ms period, so the first decrement happens at
     * once: a task with 5 seconds left shows 4 on the first tick.
     */
    private void startNumTime(){
        if(timer==null) {
            timer = new Timer();
             timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // 倒计时
                    numTime = numTime - 1;
                    // The tick runs on the Timer's own thread, so it sends a message with what = 1
                    // to the main-thread handler rather than updating the label itself.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Once numTime reaches zero, the label is pinned to zero, the edit button is
                // hidden and the timer is cancelled and cleared.
                if (numTime > 0) {
                    tv_task_time.setText("剩余" + TimeUtils.getSecondFormat(numTime));
                }else {
                    tv_task_time.setText("剩余0时0分0秒");
                    tv_again.setVisibility(View.GONE);
                    if (timer != null) {
                        timer.cancel();
                        timer = null ;
                    }
                }
            }
        }
    };

    /**
     * Every section that depends on an optional field is filled only when that field is non-empty,
     * and list fields arrive as JSON text that is parsed with Gson. The allowed-type string is
     * matched by substring and labels are appended in a fixed order, each followed by a space:
     * "img,video" becomes "上传图片 上传视频 ".
     */
    private void initData() {
        tv_task_name.setText( taskDetail.getData().getName() );
        /**
         * 可传入的文件类型
         */
        if(!TextUtils.isEmpty(taskDetail.getData().getWorksAllowType())){
            String type = "";
            if(taskDetail.getData().getWorksAllowType().contains("text")){
                type= type+"填写文本 ";
            }
            if(taskDetail.getData().getWorksAllowType().contains("img")){
                type= type+"上传图片 ";
            }
            if(taskDetail.getData().getWorksAllowType().contains("file")){
                type= type+"上传文件 ";
            }
            if(taskDetail.getData().getWorksAllowType().contains("video")){
                type= type+"上传视频 ";
            }
            tv_task_type.setText(type );
        }
        // Cycle codes 0 to 5 map to once, hourly, daily, weekly, monthly and yearly; any other
        // code shows an empty label.
        tv_task_cycle.setText(taskDetail.getData().getCycleType()==0?"唯一":
                taskDetail.getData().getCycleType()==1?"每小时/次":
                taskDetail.getData().getCycleType()==2?"每天/次":
                taskDetail.getData().getCycleType()==3?"每周/次":
                taskDetail.getData().getCycleType()==4?"每月/次":
                taskDetail.getData().getCycleType()==5?"每年/次":"");
        tv_task_cycle_num.setText("第"+taskDetail.getData().getPeriod()+"期");

        // The end time is parsed as a number and turned into a count; a positive count starts the
        // countdown, and zero or less shows the task as ended.
        long time = TimeUtils.getSecondCount(Long.parseLong(taskDetail.getData().getEndTime()));
        if(time>0){
            tv_task_time.setText("剩余"+TimeUtils.getSecondFormat(time));
            // The edit button is offered only when time remains, editing is allowed (flag 1) and
            // no pass result has been set yet.
            if(taskDetail.getData().getIzCanEdit()==1 && TextUtils.isEmpty(taskDetail.getData().getIzPass())){
                tv_again.setVisibility(View.VISIBLE);
            }else {
                tv_again.setVisibility(View.GONE);
            }
            numTime = time;
            startNumTime();
        }else {
            tv_task_time.setText("剩余0时0分0秒");
            tv_again.setVisibility(View.GONE);
        }

        // The description is stored as HTML, so it is rendered as styled text.
        tv_content_describe.setText(!TextUtils.isEmpty(taskDetail.getData().getDetails())?Html.fromHtml(taskDetail.getData().getDetails()):"");



        // 描述--视频
        if(!TextUtils.isEmpty(taskDetail.getData().getVideo())){
            recy_video_describe.setVisibility(View.VISIBLE);
            List<TaskFileDescribe> list = new Gson().fromJson(taskDetail.getData().getVideo(),new TypeToken<List<TaskFileDescribe>>(){}.getType());
            recy_video_describe.setAdapter(new RecyclerAdapter<TaskFileDescribe>(mActivity ,list , R.layout.item_video) {
                @Override
                public void convert(RecycleHolder holder, TaskFileDescribe item, int position) {
                    if(item!=null){
                        JzvdStd jz = holder.getView(R.id.jzvdstd);
                        // The characters listed are left unencoded, which keeps the URL structure
                        // and any existing percent escapes, while other characters such as spaces
                        // are percent-encoded.
                        String path = Uri.encode(item.getUrl(), "-![.:/,%?&=]");
                        // The player is given the proxy's URL for the encoded path rather than the
                        // remote URL itself.
                        jz.setUp(App.getProxy(mActivity).getProxyUrl(path) , "");
                        // The poster image is loaded from the same path with a snapshot query
                        // appended, so no local frame extraction is needed.
                        Glide.with(mActivity).load(path+"?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast").into(jz.posterImageView);
                        // 加载视频缩略图
                    }
                }
            });
        }

        // 描述--图片
        if(!TextUtils.isEmpty(taskDetail.getData().getImg())){
            recy_pic_describe.setVisibility(View.VISIBLE);
            List<TaskFileDescribe> list = new Gson().fromJson(taskDetail.getData().getImg(),new TypeToken<List<TaskFileDescribe>>(){}.getType());
            recy_pic_describe.setAdapter(new RecyclerAdapter<TaskFileDescribe>(mActivity ,list , R.layout.item_img) {
                @Override
                public void convert(RecycleHolder holder, TaskFileDescribe item, int position) {
                    if(item!=null){
                        holder.imgNetAndSetScaleType(R.id.iv_img, item.getUrl(),ImageView.ScaleType.FIT_XY);
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View v, int position) {
                    // Clicking one picture opens the viewer over all description pictures,
                    // starting at the clicked position.
                    List<String> uri = new ArrayList<>();
                    for (int i = 0 ; i<list.size() ;i++){
                        uri.add(list.get(i).getUrl());
                    }
                    PhotoScanActivity.go(mActivity, (ArrayList<String>) uri,position );
                }
            }));
        }

        // 描述--文件
        if(!TextUtils.isEmpty(taskDetail.getData().getAnnex())){
            recy_file_describe.setVisibility(View.VISIBLE);
            List<TaskFileDescribe> list = new Gson().fromJson(taskDetail.getData().getAnnex(),new TypeToken<List<TaskFileDescribe>>(){}.getType());
            recy_file_describe.setAdapter(new RecyclerAdapter<TaskFileDescribe>(mActivity ,list , R.layout.item_task_file_describe) {
                @Override
                public void convert(RecycleHolder holder, TaskFileDescribe item, int position) {
                    if(item!=null){
                        // Sizes above 1024 are divided by 1024 and marked "k", all others are
                        // marked "b", so a size of exactly 1024 keeps the byte form.
                        holder.t(R.id.tv_file_name , item.getName()+"."+item.getSuffix() );
                        holder.t(R.id.tv_file_size , item.getSize()>1024?item.getSize()/1024+"k":item.getSize()+"b");
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View v, int position) {
                    // The file is opened by whatever app on the device handles a view intent for
                    // its URL.
                    Uri uri =  Uri.parse(list.get(position).getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW , uri);
                    startActivity(intent);
                }
            }));
        }

        // 上传时间
        tv_up_time.setText(TimeUtils.getTimeString( Long.parseLong(taskDetail.getData().getSubmitTime())*1000,"yyyy-MM-dd HH:mm:ss"));
        // 上传内容--文本
        if(!TextUtils.isEmpty(taskDetail.getData().getWorksAllowType()) && taskDetail.getData().getWorksAllowType().contains("text")){
            // Submitted text is shown whenever text is an allowed type, even if the submission is
            // empty.
            tv_content.setText(taskDetail.getData().getSubmitContent());
        }
        // 上传内容--视频
        if(!TextUtils.isEmpty(taskDetail.getData().getWorksAllowType()) &&  taskDetail.getData().getWorksAllowType().contains("video") && !TextUtils.isEmpty(taskDetail.getData().getSubmitVideo())){
            // Each submitted section needs its type to be allowed and its submitted JSON to be
            // non-empty; only the URLs are passed to the shared adapters.
            List<FileUpBean> list = new Gson().fromJson(taskDetail.getData().getSubmitVideo(),new TypeToken<List<FileUpBean>>(){}.getType());
            List<String> play_list = new ArrayList<String>();
            for (int i = 0 ; i<list.size() ;i++){
                play_list.add(list.get(i).getUrl());
            }
            // The adapter is created with false and null, and here it only displays the URLs it is
            // given.
            taskVideoAdapter = new TaskVideoAdapter( mActivity , false , null);
            recy_video.setAdapter(taskVideoAdapter);
            taskVideoAdapter.setList(play_list);
        }

        // 上传内容--图片   预览
        if(!TextUtils.isEmpty(taskDetail.getData().getWorksAllowType()) &&  taskDetail.getData().getWorksAllowType().contains("img") && !TextUtils.isEmpty(taskDetail.getData().getSubmitImg())){
            List<FileUpBean> list = new Gson().fromJson(taskDetail.getData().getSubmitImg(),new TypeToken<List<FileUpBean>>(){}.getType());
            List<String> play_list = new ArrayList<String>();
            for (int i = 0 ; i<list.size() ;i++){
                play_list.add(list.get(i).getUrl());
            }
            taskImageAdapter = new TaskImageAdapter(mActivity , false , null);
            recy_pic.setAdapter(taskImageAdapter);
            taskImageAdapter.addList(play_list);
        }



        // Submitted files reuse the description file layout, but show the stored name without
        // adding a suffix.
        if(!TextUtils.isEmpty(taskDetail.getData().getWorksAllowType()) && taskDetail.getData().getWorksAllowType().contains("file") && !TextUtils.isEmpty(taskDetail.getData().getSubmitAnnex())){
            List<FileUpBean> list = new Gson().fromJson(taskDetail.getData().getSubmitAnnex(),new TypeToken<List<FileUpBean>>(){}.getType());
            recy_file.setAdapter(new RecyclerAdapter<FileUpBean>(mActivity ,list , R.layout.item_task_file_describe) {
                @Override
                public void convert(RecycleHolder holder, FileUpBean item, int position) {
                    if(item!=null){
                        holder.t(R.id.tv_file_name , item.getName() );
                        holder.t(R.id.tv_file_size , item.getSize()>1024?item.getSize()/1024+"k":item.getSize()+"b");
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View v, int position) {
                    Uri uri =  Uri.parse(list.get(position).getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW , uri);
                    startActivity(intent);
                }
            }));
        }
    }

    @OnClick(R.id.tv_again)
    public void onViewClicked(View view) {
        // The screen closes first and then the edit screen opens for the same task id, so going
        // back from editing does not return here.
        if (view.getId() == R.id.tv_again) {
            finish();
            TaskEditActivity.go(mActivity,tId );
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // All players stop when the screen leaves the foreground, so no description video keeps
        // playing in the background.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled, and queued messages are removed, so that no tick updates views
        // after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, for example to leave full screen, the activity
        // stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
