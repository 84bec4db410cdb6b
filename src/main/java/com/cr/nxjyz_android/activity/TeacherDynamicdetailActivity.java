/*
 * Shows one teacher post, fetched by the id passed in the launching intent, along with a paged
 * list of its comments. The user can follow the author, like the post, add a comment and play
 * attached media. onCreate starts two independent requests: getData fills the header, counters,
 * follow and like state and picks how attachments render, while getPinglun loads comment pages
 * that setPinglunList merges into mList. The cached teacherDynamicInfo is shared by the click
 * handlers, which choose follow or unfollow and like or unlike from it, and they do nothing until
 * it arrives. Audio uses an AliPlayer created only for a single audio attachment and released in
 * onDestroy; video uses the JzvdStd view.
 */
package com.cr.nxjyz_android.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.CircleImageView;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.TeacherDynamicCommentAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.bean.FollowEventBean;
import com.cr.nxjyz_android.bean.TeacherDynamicInfoBean;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.net.RxUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout comes from getContentLayoutBase and views are bound by ButterKnife in onCreate, so no
 * bound field is usable before that call.
 */
public class TeacherDynamicdetailActivity extends BaseActivity {
    @BindView(R.id.iv_teacher_header)
    CircleImageView iv_teacher_header;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_teacher_tag)
    TextView tv_teacher_tag;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.jzvdstd)
    JzvdStd jzvdstd;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.tv_comment_num_all)
    TextView tv_comment_num_all;
    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private TeacherDynamicCommentAdapter mAdapter;
    /**
     * Post id read from the intent extra "did"; it stays 0 when the extra is absent. getData,
     * getPinglun and addComment1 send it, while likes use the id from the fetched detail instead.
     */
    private long did = 0;
    /**
     * Whether the last comment page came back full; it starts false so load-more stays off until
     * the first page arrives.
     */
    private boolean canLoadMore = false;
    /**
     * Next comment page to request, starting at 1; it is advanced only in setPinglunList and reset
     * to 1 after a comment is posted.
     */
    private int page = 1;

    /**
     * Comments accumulated across pages and handed to the adapter as a whole; loading page 1
     * clears it first.
     */
    private List<Comment.CommentB> mList = new ArrayList<>();

    /**
     * Last post-detail response, null until getData succeeds; the follow and like taps check for
     * that, and the follow callbacks write isAttention back into it.
     */
    TeacherDynamicInfoBean teacherDynamicInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        did = getIntent().getLongExtra("did", 0);
        getData();
        recy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TeacherDynamicCommentAdapter(this);
        recy.setAdapter(mAdapter);
        // Pull-to-refresh is off, so load-more is the only thing that drives paging.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(canLoadMore);
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            getPinglun();
            // finishLoadMore runs at once rather than when the page arrives, so the footer closes
            // before the request returns. A second load-more in that window asks for the same
            // page, because page only advances once a response is handled.
            refresh_layout.finishLoadMore();
        });
        // First comment page, fired in parallel with getData; each response fills only its own
        // views, so arrival order does not matter.
        getPinglun();
    }

    private void getData() {
        UserApi.getInstance().getTeacherDynamicInfo(did)
                .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
                .subscribe(new MyObserver<TeacherDynamicInfoBean>() {
                    @Override
                    public void onSuccesss(TeacherDynamicInfoBean teacherDynamicBean) {
                        // Cached for the click handlers; everything below reads the same response.
                        teacherDynamicInfo = teacherDynamicBean;
                        tv_teacher_name.setText(teacherDynamicBean.getData().getName());
                        tv_teacher_tag.setText(teacherDynamicBean.getData().getCreateTime());
                        tv_content.setText(teacherDynamicBean.getData().getContent());
                        // Counts are turned into plain digit strings here, and later increments
                        // parse these labels back, so they must keep that form.
                        tv_comment_num.setText("" + teacherDynamicBean.getData().getCommentSum());
                        tv_zan_num.setText("" + teacherDynamicBean.getData().getLikeSum());
                        tv_comment_num_all.setText("共有" + teacherDynamicBean.getData().getCommentSum() + "条评论");
                        // An attention value of 1 shows the followed style; any other value shows
                        // the follow prompt.
                        if (teacherDynamicBean.getData().getIsAttention() == 1) {
                            tv_follow.setText("已关注");
                            tv_follow.setTextColor(ColorUtils.getColor(R.color.orrange_f9));
                            tv_follow.setBackground(com.blankj.utilcode.util.ResourceUtils.getDrawable(R.drawable.bg_stoken_fef_r15));
                        } else {
                            tv_follow.setText("+关注");
                            tv_follow.setBackground(com.blankj.utilcode.util.ResourceUtils.getDrawable(R.drawable.bg_fef0e5_r15));
                            tv_follow.setTextColor(ColorUtils.getColor(R.color.orrange_ff));
                        }
                        if (teacherDynamicBean.getData().getIsLike() == 1) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_true);
                            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan);
                            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                        // Attachments render by count. More than one always becomes a three-column
                        // image grid whatever their types. Exactly one is handled by its type
                        // below. A null or empty list leaves the media views as the layout defines
                        // them.
                        if (teacherDynamicBean.getData().getAppClassifyResourceVoList() != null &&
                                teacherDynamicBean.getData().getAppClassifyResourceVoList().size() > 1) {
                            recy_pic.setVisibility(View.VISIBLE);
                            jzvdstd.setVisibility(View.GONE);
                            tv_audio.setVisibility(View.GONE);
                            recy_pic.setLayoutManager(new GridLayoutManager(TeacherDynamicdetailActivity.this, 3));
                            recy_pic.setAdapter(new RecyclerAdapter<TeacherDynamicInfoBean.TeacherDynamic.Resourse>(TeacherDynamicdetailActivity.this,
                                    teacherDynamicBean.getData().getAppClassifyResourceVoList(), R.layout.item_biji_pic) {
                                @Override
                                public void convert(RecycleHolder holder, TeacherDynamicInfoBean.TeacherDynamic.Resourse resourse, final int position) {
                                    if (resourse != null) {
                                        holder.imgNet(R.id.iv_img, resourse.getUrl());
                                    }
                                }
                            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void OnItemClickListener(View view, int i) {
                                    // The viewer gets every URL plus the tapped index; for
                                    // example, tapping the third of five images opens it at index
                                    // 2.
                                    ArrayList<String> list = new ArrayList<>();
                                    list.clear();
                                    for (int j = 0; j < teacherDynamicBean.getData().getAppClassifyResourceVoList().size(); j++) {
                                        list.add(teacherDynamicBean.getData().getAppClassifyResourceVoList().get(j).getUrl());
                                    }
                                    PhotoScanActivity.go(TeacherDynamicdetailActivity.this, list, i);
                                }
                            }));
                        } else if (teacherDynamicBean.getData().getAppClassifyResourceVoList() != null &&
                                teacherDynamicBean.getData().getAppClassifyResourceVoList().size() > 0) {
                            // Type 1 plays as video in the JzvdStd view.
                            if (teacherDynamicBean.getData().getAppClassifyResourceVoList().get(0).getType() == 1) {
                                recy_pic.setVisibility(View.GONE);
                                tv_audio.setVisibility(View.GONE);
                                jzvdstd.setVisibility(View.VISIBLE);
                                String url = teacherDynamicBean.getData().getAppClassifyResourceVoList().get(0).getUrl();
                                // Encodes every character outside the listed set, so a space
                                // becomes %20, while separators such as : / ? & = and existing %
                                // escapes pass through unchanged.
                                String encurl = Uri.encode(url, "-![.:/,%?&=]");
                                // Playback goes through the URL returned by the proxy from
                                // App.getProxy, not the source URL.
                                String proxyUrl = App.getProxy(TeacherDynamicdetailActivity.this).getProxyUrl(encurl);
                                jzvdstd.setUp(proxyUrl, "");
                                // The poster image is loaded from the raw URL with a storage-side
                                // video snapshot query, asking for a jpg frame instead of decoding
                                // the stream on the device.
                                Glide.with(TeacherDynamicdetailActivity.this).load(teacherDynamicBean.getData().getAppClassifyResourceVoList().get(0).getUrl() + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast").into(jzvdstd.posterImageView);
                            } else if (teacherDynamicBean.getData().getAppClassifyResourceVoList().get(0).getType() == 2) {
                                recy_pic.setVisibility(View.GONE);
                                tv_audio.setVisibility(View.VISIBLE);
                                jzvdstd.setVisibility(View.GONE);
                                // Type 2 is audio: only its name is shown, and tapping tv_audio
                                // hands control to playing().
                                tv_audio.setText(teacherDynamicBean.getData().getAppClassifyResourceVoList().get(0).getName());
                                //播放音频
                                aliyunVodPlayer = AliPlayerFactory.createAliPlayer(TeacherDynamicdetailActivity.this);
                                // On completion the track is marked finished, so the next
                                // playing() call prepares it again before starting.
                                aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion() {
                                        isComplete = true;
                                        playing = false;
                                    }
                                });
                                UrlSource urlSource = new UrlSource();
                                urlSource.setUri(teacherDynamicBean.getData().getAppClassifyResourceVoList().get(0).getUrl());
                                aliyunVodPlayer.setDataSource(urlSource);
                                // prepare only readies the source; nothing plays until the first
                                // tap on tv_audio.
                                aliyunVodPlayer.prepare();
                            } else if (teacherDynamicBean.getData().getAppClassifyResourceVoList().get(0).getType() == 3) {
                                // Type 3 is a single image, shown large in the same kind of grid
                                // adapter.
                                recy_pic.setVisibility(View.VISIBLE);
                                tv_audio.setVisibility(View.GONE);
                                jzvdstd.setVisibility(View.GONE);
                                recy_pic.setLayoutManager(new GridLayoutManager(TeacherDynamicdetailActivity.this, 3));
                                recy_pic.setAdapter(new RecyclerAdapter<TeacherDynamicInfoBean.TeacherDynamic.Resourse>(TeacherDynamicdetailActivity.this, teacherDynamicBean.getData().getAppClassifyResourceVoList(), R.layout.item_biji_pic) {
                                    @Override
                                    public void convert(RecycleHolder holder, TeacherDynamicInfoBean.TeacherDynamic.Resourse resourse, int position) {
                                        if (resourse != null) {
                                            holder.imgNet(R.id.iv_img, resourse.getUrl());
                                            ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
                                            ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
                                            // Each cell is resized to 340 by 230 dp converted to
                                            // pixels, overriding the size in the item layout.
                                            layoutParams.width = UIUtils.dip2px(TeacherDynamicdetailActivity.this, 340);
                                            layoutParams.height = UIUtils.dip2px(TeacherDynamicdetailActivity.this, 230);
                                            iv_img.setLayoutParams(layoutParams);
                                        }
                                    }
                                }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                                    @Override
                                    public void OnItemClickListener(View view, int i) {
                                        ArrayList<String> list = new ArrayList<>();
                                        list.clear();
                                        for (int j = 0; j < teacherDynamicBean.getData().getAppClassifyResourceVoList().size(); j++) {
                                            list.add(teacherDynamicBean.getData().getAppClassifyResourceVoList().get(j).getUrl());
                                        }
                                        PhotoScanActivity.go(TeacherDynamicdetailActivity.this, list, i);
                                    }
                                }));
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.nav_back, R.id.tv_follow,
            R.id.tv_audio, R.id.tv_comment_num, R.id.tv_collect_num,
            R.id.tv_comment, R.id.tv_zan_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_audio:
                playing();
                break;
            case R.id.tv_comment_num:
            case R.id.tv_comment:
                // A new dialog is made on each tap; sending closes it and posts the text through
                // addComment1.
                CommentInputDialog inputDialog = new CommentInputDialog(TeacherDynamicdetailActivity.this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String str) {
                        inputDialog.toggleDialog();
                        addComment1(str);
                    }
                });
                break;
            case R.id.tv_follow:
                // Ignored until getData has succeeded.
                if (teacherDynamicInfo == null) {
                    break;
                }
                // The request is chosen from the cached attention flag, which the follow callbacks
                // update, so alternate taps toggle between follow and unfollow.
                if (teacherDynamicInfo.getData().getIsAttention() == 1) {
                    followCancelTeacher(teacherDynamicInfo.getData().getUserId());
                } else {
                    followTeacher(teacherDynamicInfo.getData().getUserId());
                }
                // Disabled while the request is pending; onSuccesss or onFaild in either follow
                // method turns it back on.
                tv_follow.setClickable(false);
                break;

            case R.id.tv_zan_num:
                if (teacherDynamicInfo == null) {
                    break;
                }
                // Blocks repeat taps while the like request is in flight. Clicks come back when it
                // ends, whatever the outcome.
                tv_zan_num.setClickable(false);
                if (teacherDynamicInfo.getData().getIsLike() == 1) {
                    zanCancel();
                } else {
                    zan();
                }
                break;
            default:
                break;

        }
    }

    /**
     * True while audio is playing as far as this screen tracks it; playing() toggles it and
     * completion clears it.
     */
    private boolean playing = false;
    /**
     * Set when the track ends, so replay knows it must prepare the player again.
     */
    private boolean isComplete = false;

    /**
     * Created only for a single type-2 attachment; otherwise it stays null.
     */
    private AliPlayer aliyunVodPlayer;

    /**
     * Toggles audio: pauses if playing, else starts (preparing again after completion) and swaps
     * the tv_audio icon to match the new state.
     */
    private void playing() {
        try {
            if (playing) {
                aliyunVodPlayer.pause();
                playing = false;
                tv_audio.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_teacher_audio), null, null, null);
            } else {
                if (isComplete) {
                    // After completion the player has to be prepared again before start can replay
                    // the track.
                    aliyunVodPlayer.prepare();
                }
                aliyunVodPlayer.start();
                playing = true;
                isComplete = false;
                tv_audio.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_teacher_audio_playing), null, null, null);
            }
        } catch (Exception e) {
            // Any failure, including a player that was never created, ends in a short failure
            // toast instead of a crash.
            ToastUtils.toastShort(this, "播放失败");
        }
    }

    /**
     * 评论
     */
    private void addComment1(String str) {
        // Posts the text as a comment on post did.
        UserApi.getInstance().addDynamicComment1(str, did)
                .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        ToastUtils.toastShort(TeacherDynamicdetailActivity.this, "评论成功");
                        // Paging is reset so the first page, now including the new comment,
                        // replaces the whole list.
                        page = 1;
                        getPinglun();
                        try {
                            // The count is read back from the label; for example "5" becomes 6 in
                            // both labels. A non-numeric label throws, is caught, and both labels
                            // stay unchanged.
                            int num = Integer.parseInt(tv_comment_num.getText().toString());
                            tv_comment_num.setText("" + (num + 1));
                            tv_comment_num_all.setText("共有" + (num + 1) + "条评论");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取评论
    private void getPinglun() {
        // Requests page `page` with a size of 10; setPinglunList treats a full 10-item page as a
        // sign that more may follow.
        UserApi.getInstance().getDynamicComment1(did, page, 10)
                .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
                .subscribe(new MyObserver<Comment>() {
                    @Override
                    public void onSuccesss(Comment comment) {
                        setPinglunList(comment);
                    }
                });
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_teacher_dynamicdetail;
    }

    private void setPinglunList(Comment comment) {
        // A null data list is treated as empty.
        List<Comment.CommentB> todayList = comment.getData() == null ? new ArrayList<>() : comment.getData();
        //判断是否可以加载更多
        canLoadMore = todayList.size() == 10;
        refresh_layout.setEnableLoadMore(canLoadMore);
        // Page 1 replaces the list rather than appending to it.
        if (page == 1) {
            mList.clear();
            if (todayList == null || todayList.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                // Returns before page is advanced, so an empty first page leaves page at 1 and
                // shows only the empty view.
                return;
            }
            rl_empty.setVisibility(View.GONE);
        }
        mList.addAll(todayList);
        mAdapter.setList(mList);
        // page advances after every batch that gets this far, including an empty later page.
        page++;
        mAdapter.notifyDataSetChanged();
    }

    private void zan() {
        // Likes by the post id from the cached detail, not by did.
        UserApi.getInstance().zanDynamic(teacherDynamicInfo.getData().getId())
                .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_zan_num.setClickable(true);
                        // Only code 200 counts as liked; any other code leaves the icon and count
                        // as they were.
                        if (obj.getInteger("code").intValue() == 200) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_true);
                            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            try {
                                // The count is parsed from the label, so 12 becomes 13; a
                                // non-numeric label leaves it unchanged.
                                int num = Integer.parseInt(tv_zan_num.getText().toString());
                                tv_zan_num.setText("" + (num + 1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void zanCancel() {
        // Mirror of zan: same re-enable path and the same code 200 check, but it restores the
        // unliked icon.
        UserApi.getInstance().zanDynamicCancel(teacherDynamicInfo.getData().getId())
                .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_zan_num.setClickable(true);
                        if (obj.getInteger("code").intValue() == 200) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan);
                            tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            try {
                                int num = Integer.parseInt(tv_zan_num.getText().toString());
                                // Decrements the parsed label, so 13 becomes 12.
                                tv_zan_num.setText("" + (num - 1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void followTeacher(long id) {
        // Follows the author by user id taken from the cached detail.
        UserApi.getInstance().followTeacher(id, 1)

                .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_follow.setClickable(true);
                        tv_follow.setText("已关注");
                        // Updates the cache so the next tap on tv_follow unfollows.
                        teacherDynamicInfo.getData().setIsAttention(1);
                        tv_follow.setTextColor(ColorUtils.getColor(R.color.orrange_f9));
                        tv_follow.setBackground(com.blankj.utilcode.util.ResourceUtils.getDrawable(R.drawable.bg_stoken_fef_r15));
                        // Broadcasts the new state with the author id on the default EventBus, so
                        // other subscribers can update that author's follow status.
                        EventBus.getDefault().post(new FollowEventBean(id, true));
                    }

                    @Override
                    protected void onFaild(int code, boolean showMsg, String msg) {
                        super.onFaild(code, showMsg, msg);
                        // Failure only re-enables the button; label, style and cache stay as they
                        // were.
                        tv_follow.setClickable(true);
                    }
                });
    }

    private void followCancelTeacher(long id) {
        // Mirror of followTeacher, restoring the unfollowed style and posting false on success.
        UserApi.getInstance().followCancelTeacher(id, 1)

                .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_follow.setClickable(true);
                        tv_follow.setText("+关注");
                        // Updates the cache so the next tap on tv_follow follows again.
                        teacherDynamicInfo.getData().setIsAttention(0);
                        tv_follow.setBackground(com.blankj.utilcode.util.ResourceUtils.getDrawable(R.drawable.bg_fef0e5_r15));
                        tv_follow.setTextColor(ColorUtils.getColor(R.color.orrange_ff));
                        EventBus.getDefault().post(new FollowEventBean(id, false));
                    }

                    @Override
                    protected void onFaild(int code, boolean showMsg, String msg) {
                        super.onFaild(code, showMsg, msg);
                        // Failure only re-enables the button; label, style and cache stay as they
                        // were.
                        tv_follow.setClickable(true);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, for example to leave full screen, the
        // activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all JzvdStd playback whenever the screen leaves the foreground.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // The player exists only for audio posts; it is stopped, released and the field cleared
        // before the activity goes away.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
        super.onDestroy();
    }
}
