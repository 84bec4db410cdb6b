/*
 * Shows the detail page for one activity work, fetched by the id passed in the launching Intent.
 * onCreate reads the Intent extras and calls getData, and the response goes to setData. setData
 * fills the header, builds a media section from the first resource's type (video, audio or image
 * grid), starts loading comments ten at a time when comments are enabled, and sets the vote button
 * through reSetVote. The vote counts nums and totalnum, the paging state (pPage, mList,
 * canLoadMore, loadingMore) and the audio flags (playing, isComplete) are fields shared by the
 * click handlers and the network callbacks. Successful votes and comments post a VoteEventBean
 * carrying the list position received at launch.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.CommonCommentAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ActivityWorkBean;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.bean.VoteEventBean;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.net.RxUtil;
import com.example.ystar_network.java.com.ystar.lib_network.model.BaseResponseBody;
import com.example.ystar_network.rx.DialogObserver;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ystar.apiservice.YstarHttpUtis;
import ystar.utils.MyToastUtil;

public class ActivityWorkActivity extends BaseActivity {

    /**
     * Holds the last detail response and is set in setData. reSetVote, the tv_vote click branch
     * and addComment1 all read it, so they depend on setData having run first.
     */
    ActivityWorkBean activityWorkBean;
    /**
     * Created only when the work allows comments. setPinglunList pushes each page into it.
     */
    CommonCommentAdapter commonCommentAdapter;

    @BindView(R.id.title_bar)
    StatusBarLayout title_bar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_comment_add)
    TextView tv_comment_add;
    @BindView(R.id.tv_comment_add_bottom)
    TextView tv_comment_add_bottom;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.jzvdstd)
    JzvdStd jzvdstd;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.tv_audio_time)
    TextView tv_audio_time;
    @BindView(R.id.iv_audio_play)
    ImageView iv_audio_play;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.tv_vote)
    TextView tv_vote;
    @BindView(R.id.tv_vote_num)
    TextView tv_vote_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.tv_title_sub)
    TextView tv_title_sub;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.fl_audio)
    FrameLayout fl_audio;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;

    /**
     * Created only when the first resource is audio (type 2), and stopped, released and nulled in
     * onDestroy.
     */
    private AliPlayer aliyunVodPlayer;
    /**
     * Set by the player's completion listener. playing() calls prepare again before start when it
     * is true, so a finished clip plays again.
     */
    private boolean isComplete;
    /**
     * Tracks whether tap on tv_audio should pause or start; also cleared on completion.
     */
    private boolean playing;
    private long wId = 0;
    /**
     * Index from the launching list; echoed back in every VoteEventBean.
     */
    private int position = 0;
    /**
     * The user's remaining votes. It is copied into the bean as the user surplus and decremented
     * after each successful vote.
     */
    private int nums = 0;
    /**
     * The overall remaining votes. It is copied into the bean as the all surplus and decremented
     * together with nums.
     */
    private int totalnum = 0;
    /**
     * True while the last comment page came back full (10 items), which enables the load-more
     * footer.
     */
    private boolean canLoadMore = true;
    /**
     * Next comment page to request, 1-based. It is reset to 1 after a new comment so the list is
     * rebuilt from the top.
     */
    private int pPage = 1;
    /**
     * Guards against overlapping page requests. It is set in onLoadMore and cleared in
     * getPinglun's doFinally.
     */
    private boolean loadingMore = false;
    private List<Comment.CommentB> mList = new ArrayList<>();

    /**
     * Puts the four values into the Intent. onCreate reads them back with 0 as the default for any
     * missing extra, e.g. a launch with wId 42 gives getLongExtra 42L.
     */
    public static void startActivity(Context context,int wId,int nums,int totalnum, int position){
        Intent intent = new Intent(context, ActivityWorkActivity.class);
        // read back with getLongExtra, so it must be stored as a long
        intent.putExtra("wid", (long) wId);
        intent.putExtra("position", position);
        intent.putExtra("nums", nums);
        intent.putExtra("totalnum", totalnum);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_activity_work;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        wId = getIntent().getLongExtra("wid", 0);
        position = getIntent().getIntExtra("position",0);
        totalnum = getIntent().getIntExtra("totalnum",0);
        nums = getIntent().getIntExtra("nums",0);
        // Loads the detail. Everything else on the page, including comments and the vote button,
        // is set up only once this succeeds.
        getData();
    }

    /**
     * Requests the work detail for wId on the scheduler helper bound to this activity's lifecycle,
     * and hands a successful result to setData.
     */
    private void getData() {
        UserApi.getInstance().getActivityWorkDetail(wId)
                .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
                .subscribe(new MyObserver<ActivityWorkBean>() {
                    @Override
                    public void onSuccesss(ActivityWorkBean bean) {
                        setData(bean);
                    }
                });
    }

    private void setData(ActivityWorkBean bean) {
        this.activityWorkBean =bean;
        // Replaces the server's surplus vote numbers with the counts passed in the Intent, so the
        // page uses the caller's values.
        activityWorkBean.getData().setUserSurplusVoteNum(nums);
        activityWorkBean.getData().setAllSurplusVoteNum(totalnum);
        tv_title_sub.setVisibility(View.GONE);

        // Uri.encode percent-encodes every character except letters, digits and the listed ones,
        // so a space becomes %20 while "://", "?", "&", "=" and existing "%" escapes stay intact.
        String url = Uri.encode(bean.getData().getCoverUrl(), "-![.:/,%?&=]");
        Glide.with(this).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_top);

        tv_no.setText(bean.getData().getSerialNumber() + getString(R.string.hao));
        // Appending "" turns the value into a CharSequence, so setText does not treat a number as
        // a string resource id.
        tv_vote_num.setText(bean.getData().getShowPollingNumber() + "");
        tv_title.setText(bean.getData().getWorksName());
        tv_title_top.setText(bean.getData().getWorksName());
        tv_author.setText(getString(R.string.author) + "："+bean.getData().getAuthorName());
        tv_time.setText(bean.getData().getCreateTime());
        tv_content.setText(bean.getData().getIntroduction());

        //音视频图片
        if (bean.getData().getAppDynamicActivityResourceVoList()!=null && bean.getData().getAppDynamicActivityResourceVoList().size()>0){
            if (bean.getData().getAppDynamicActivityResourceVoList().get(0).getType() == 1){
                jzvdstd.setVisibility(View.VISIBLE);
                tv_audio.setVisibility(View.GONE);
                recy_pic.setVisibility(View.GONE);
                String url2 = Uri.encode(bean.getData().getAppDynamicActivityResourceVoList().get(0).getUrl(), "-![.:/,%?&=]");
                // Playback goes through the proxy URL from App.getProxy, while the poster loads
                // the encoded direct URL with a processing query appended.
                String proxyUrl = App.getProxy(this).getProxyUrl(url2);
                jzvdstd.setUp(proxyUrl,"");
                Glide.with(this).load(url2+"?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast").into(jzvdstd.posterImageView);
            }else if (bean.getData().getAppDynamicActivityResourceVoList().get(0).getType() == 2){
                jzvdstd.setVisibility(View.GONE);
                tv_audio.setVisibility(View.VISIBLE);
                recy_pic.setVisibility(View.GONE);
                tv_audio.setText(bean.getData().getAppDynamicActivityResourceVoList().get(0).getName());
                // The player is prepared right away, so the first tap on tv_audio can call start
                // directly.
                aliyunVodPlayer = AliPlayerFactory.createAliPlayer(this);
                aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        isComplete = true;
                        playing = false;
                    }
                });
                UrlSource urlSource = new UrlSource();
                // The audio source uses the raw resource URL, not the Uri.encode result used for
                // video.
                urlSource.setUri(bean.getData().getAppDynamicActivityResourceVoList().get(0).getUrl());
                aliyunVodPlayer.setDataSource(urlSource);
                aliyunVodPlayer.prepare();
            }else if (bean.getData().getAppDynamicActivityResourceVoList().get(0).getType() == 3){
                jzvdstd.setVisibility(View.GONE);
                tv_audio.setVisibility(View.GONE);
                recy_pic.setVisibility(View.VISIBLE);
                // The grid has three columns. Each cell loads its resource URL center-cropped and
                // hides the delete icon from the shared item layout.
                recy_pic.setLayoutManager(new GridLayoutManager(this,3));
                RecyclerAdapter<ActivityWorkBean.ActivityWork.AppDynamicActivityResource> adapter = new RecyclerAdapter<ActivityWorkBean.ActivityWork.AppDynamicActivityResource>(mActivity, bean.getData().getAppDynamicActivityResourceVoList(), R.layout.holder_image_item) {
                    @Override
                    public void convert(RecycleHolder holder, ActivityWorkBean.ActivityWork.AppDynamicActivityResource imgBean, int position) {
                        if (imgBean!=null) {
                            holder.imgNetAndSetScaleType(R.id.image, imgBean.getUrl(), ImageView.ScaleType.CENTER_CROP);
                            holder.setVisibility(R.id.delete_iv, View.GONE);
                        }
                    }
                };
                adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View itemView, int position) {
                        // Rebuilds the full URL list on every tap and opens the viewer at the
                        // tapped index, so the viewer can page through all images.
                        ArrayList<String> imageFilePath = new ArrayList<>();
                        imageFilePath.clear();
                        for (int i = 0; i < bean.getData().getAppDynamicActivityResourceVoList().size(); i++) {
                            imageFilePath.add(bean.getData().getAppDynamicActivityResourceVoList().get(i).getUrl());
                        }
                        PhotoScanActivity.go(ActivityWorkActivity.this, imageFilePath, position);
                    }
                });
                recy_pic.setAdapter(adapter);

            }
        }

        //评论
        if (bean.getData().getIsCommentWorks()==1){
            ll_comment.setVisibility(View.VISIBLE);
            tv_comment_add.setVisibility(View.VISIBLE);
            tv_comment_add_bottom.setVisibility(View.VISIBLE);
            // The count text is the number wrapped between two string resources. addComment1
            // rebuilds it the same way after adding a comment.
            tv_comment_num.setText(getString(R.string.gy)+ bean.getData().getCommentSum() + getString(R.string.tiaosj));
            recy.setLayoutManager(new LinearLayoutManager(this));
            commonCommentAdapter = new CommonCommentAdapter(this, 3);
            recy.setAdapter(commonCommentAdapter);

            // Pull-to-refresh is off, so the refresh layout is used only for loading more pages.
            refreshlayout.setEnableRefresh(false);
            refreshlayout.setEnableLoadMore(canLoadMore);
            refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Starts a page request only when none is running. finishLoadMore is called
                    // immediately, so the footer closes before the response arrives and the list
                    // updates later in setPinglunList.
                    if (!loadingMore) {
                        loadingMore = true;
                        getPinglun();
                    }
                    refreshLayout.finishLoadMore();
                }
            });
            // Loads the first page, with pPage still at 1.
            getPinglun();
        }else {
            ll_comment.setVisibility(View.GONE);
            tv_comment_add.setVisibility(View.GONE);
            tv_comment_add_bottom.setVisibility(View.GONE);
        }

        // Runs whether or not comments are enabled, because the vote button is always on the page.
        reSetVote();
    }

    /**
     * Sets tv_vote's look and text from status. Status 0 and 2 each map to one fixed label. Status
     * 1 compares the start and end times with now, then checks the counts: for example, inside the
     * window with nums 2 and totalnum 0 it shows voteover. A status outside 0 to 2 leaves the
     * button unchanged.
     */
    private void reSetVote(){
        // parse(String) reads only as much as the pattern needs, so trailing text such as seconds
        // is ignored. Text that does not match, or a null time, throws and lands in the catch
        // below.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (activityWorkBean.getData().getStatus() == 0){
            tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
            tv_vote.setTextColor(Color.parseColor("#71D02E"));
            tv_vote.setText(getString(R.string.sh_zt1));
        }else if (activityWorkBean.getData().getStatus() == 1){
            try {
                if(formatter.parse(activityWorkBean.getData().getStartTime()).after(new Date(System.currentTimeMillis()))) {
                    tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
                    tv_vote.setTextColor(Color.parseColor("#999999"));
                    tv_vote.setText(getString(R.string.activitywks));
                }else if(formatter.parse(activityWorkBean.getData().getEndTime()).before(new Date(System.currentTimeMillis()))) {
                    tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
                    tv_vote.setTextColor(Color.parseColor("#999999"));
                    tv_vote.setText(getString(R.string.activityyjs));
                }else {
                    if (nums>0 && totalnum>0) {
                        tv_vote.setBackgroundResource(R.drawable.bg_ff8000_4dp);
                        tv_vote.setTextColor(Color.parseColor("#ffffff"));
                        tv_vote.setText(getString(R.string.vote));
                    }else {
                        tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
                        tv_vote.setTextColor(Color.parseColor("#999999"));
                        tv_vote.setText(getString(R.string.voteover));
                    }
                }
            } catch (Exception e) {
                tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
                tv_vote.setTextColor(Color.parseColor("#999999"));
                tv_vote.setText(getString(R.string.votezbn));
            }
        }else if (activityWorkBean.getData().getStatus() == 2){
            tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
            tv_vote.setTextColor(Color.parseColor("#999999"));
            tv_vote.setText(getString(R.string.sh_zt6));
        }
    }

    /**
     * Requests page pPage with 10 items per page. doFinally clears loadingMore after success,
     * error or disposal, so the next load-more can fire.
     */
    private void getPinglun() {
        UserApi.getInstance().getActivityWorkComment1(wId,pPage,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loadingMore = false)
                .subscribe(new MyObserver<Comment>() {
                    @Override
                    public void onSuccesss(Comment bean) {
                        setPinglunList(bean);
                    }
                });
    }

    /**
     * A page of exactly 10 items keeps load-more on. For example, 10 items move pPage from 1 to 2,
     * and a following page of 3 makes mList hold 13 items and turns load-more off. On page 1 the
     * old list is cleared. An empty first page shows the empty view and returns without advancing
     * pPage or notifying the adapter.
     */
    private void setPinglunList(Comment bean) {
        List<Comment.CommentB> data = bean.getData();
        if (data == null) data = new ArrayList<>();
        canLoadMore = data.size() == 10;
        refreshlayout.setEnableLoadMore(canLoadMore);
        if (pPage == 1) {
            mList.clear();
            if (data == null || data.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else  rl_empty.setVisibility(View.GONE);
        }
        // pPage is advanced only after a page is actually appended, so a failed request retries
        // the same page.
        mList.addAll(data);
        commonCommentAdapter.setList(mList);
        pPage++;
        commonCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the comment for wId. On success it reloads from page 1 so the new comment appears,
     * bumps the stored count locally instead of refetching the detail, and posts VoteEventBean
     * type 2 for the launching position.
     */
    private void addComment1(String text) {
        UserApi.getInstance().addActivityWorkComment1(text,wId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject bean) {
                        ToastUtils.showShort(getString(R.string.Commentsuccessful));
                        pPage = 1;
                        getPinglun();
                        //tv_comment_num更新
                        activityWorkBean.getData().setCommentSum(activityWorkBean.getData().getCommentSum()+1);
                        tv_comment_num.setText(getString(R.string.gy)+ activityWorkBean.getData().getCommentSum() + getString(R.string.tiaosj));

                        // Type 2 marks a comment, while vote() posts type 1. Both carry the
                        // launching list position.
                        EventBus.getDefault().post(new VoteEventBean(2,position));
                    }
                });
    }

    @OnClick({R.id.nav_back,R.id.tv_comment_add,R.id.tv_comment_add_bottom,R.id.tv_share,R.id.tv_vote,R.id.tv_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_comment_add:
            case R.id.tv_comment_add_bottom:
                // A new dialog is built on each tap. Sending closes it first, then submits the
                // text.
                CommentInputDialog inputDialog = new CommentInputDialog(this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String text) {
                        inputDialog.toggleDialog();
                        addComment1(text);
                    }
                });
                break;
            case R.id.tv_share:
                ToastUtils.showShort(getString(R.string.jqcd));
                break;
            case R.id.tv_vote:
                // A vote is sent only when status is 1, both counts are positive and now is
                // strictly after the start and before the end. Otherwise the tap does nothing, and
                // only a parse failure shows a toast.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                if (activityWorkBean.getData().getStatus() == 1) {
                    if (nums>0 && totalnum>0) {
                        try {
                            if(formatter.parse(activityWorkBean.getData().getStartTime()).before(new Date(System.currentTimeMillis()))
                            && formatter.parse(activityWorkBean.getData().getEndTime()).after(new Date(System.currentTimeMillis()))) {
                                vote();
                            }
                        } catch (Exception e) {
                              MyToastUtil.showCenter(getString(R.string.tpfail));
                        }
                    }
                }
                break;
            case R.id.tv_audio:
                playing();
                break;
        }
    }

    /**
     * Toggles pause and start on the audio player and swaps the left icon to match. Any exception
     * from the player calls is caught and shown as a playback-failed toast.
     */
    private void playing() {
        try {
            if (playing) {
                aliyunVodPlayer.pause();
                playing = false;
                tv_audio.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_teacher_audio),null,null,null);
            } else {
                if (isComplete) {
                    aliyunVodPlayer.prepare();
                }
                aliyunVodPlayer.start();
                playing = true;
                // Cleared after starting so a later pause and resume does not prepare the source
                // again.
                isComplete = false;
                tv_audio.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_teacher_audio_playing),null,null,null);
            }
        } catch (Exception e) {
            ToastUtils.showShort(getString(R.string.Playbackfailed));
        }
    }

    /**
     * Sends one vote for wId. The subscription is disposed at ActivityEvent.PAUSE, and
     * DialogObserver shows a progress dialog with the voting text while the request runs.
     */
    private void vote() {
        YstarHttpUtis.getintence().addAppVote(wId, 1)
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerResponseBody())
                .subscribe(new DialogObserver<BaseResponseBody>(this, getString(R.string.tpzhong), new ObserverImp<BaseResponseBody>() {
                    @Override
                    public void onSuccess(BaseResponseBody data) {
                        MyToastUtil.showCenter(getString(R.string.tpcg));
                        // Both counts drop before reSetVote, so the button switches to voteover
                        // once either reaches 0. For example, nums 1 and totalnum 5 become 0 and
                        // 4, and the button shows voteover.
                        totalnum = totalnum - 1;
                        nums = nums - 1;
                        reSetVote();
                        EventBus.getDefault().post(new VoteEventBean(1,position));

                        try {
                            // The displayed total is incremented from its current text. If that
                            // text is not an integer, both the text and the bean's surplus stay
                            // unchanged and the exception is only printed.
                            int count = Integer.parseInt(tv_vote_num.getText().toString());
                            tv_vote_num.setText(count+1+"");
                            activityWorkBean.getData().setUserSurplusVoteNum(activityWorkBean.getData().getUserSurplusVoteNum()-1);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        // Shows the failure message from the network layer.
                        ToastUtils.showShort(responeThrowable.getMessage());
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video when the page leaves the foreground.
        JzvdStd.releaseAllVideos();

    }

    @Override
    protected void onDestroy() {
        // Only the audio case creates the player. Stopping and releasing it before super.onDestroy
        // frees it, and nulling it lets the null check guard any later call.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
        super.onDestroy();
    }
}
