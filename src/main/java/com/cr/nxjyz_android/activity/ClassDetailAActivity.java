/*
 * Shows one course section: loads its details, plays its first main media resource in an
 * AliPlayer, and lists its other materials, assignments, notes and paged comments. getData fills
 * the header and hands the first main resource's URL to initPlayer, which resets any earlier
 * player, wires listeners and prepares the source. playing() and the seek bar close and open watch
 * segments as ClassTime records in classTimeList, and onPause posts them through addZuji.
 * maxProgress bounds how far the seek bar may jump. Like, collect and comment actions patch the
 * shown counts from their text rather than refetching the details, and most taps append a
 * PointData event to App.pointDataList.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.StatusBarUtils;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.BijiCommentNewAdapter;
import com.cr.nxjyz_android.adapter.ClassSCommentAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.BijiClassBean;
import com.cr.nxjyz_android.bean.BijiComment;
import com.cr.nxjyz_android.bean.BijiEventBean;
import com.cr.nxjyz_android.bean.ClassSmallBean;
import com.cr.nxjyz_android.bean.ClassTime;
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.dialog.QuickDialog;
import com.cr.nxjyz_android.dialog.ReportBottomDialog;
import com.cr.nxjyz_android.helper.NotchInScreenUtils;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.net.MyObserver;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ystar.activitiy.chat.ChatActivity;

/*
* 课程详情
* */
public class ClassDetailAActivity extends BaseActivity {
    /**
     * Course section id from the "cid" extra (0 when absent); every UserApi call here sends it
     * both as a string and as a number.
     */
    private long cid = 0;
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.nav_right)
    TextView nav_right;
    @BindView(R.id.title_bar)
    StatusBarLayout title_bar;
    @BindView(R.id.status_toolsbar)
    StatusToolBar status_toolsbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.tv_time_now)
    TextView tv_time_now;
    @BindView(R.id.tv_time_all)
    TextView tv_time_all;
    @BindView(R.id.tv_quick)
    TextView tv_quick;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    /**
     * URL of the first main resource, set in getData and read by play() as the player's data
     * source.
     */
    private String currentResourceUrl;
    /**
     * Id of that same first main resource, copied into every ClassTime record.
     */
    private long attachmentId;
    private String uuid;
    /**
     * Player position in milliseconds where the open watch segment began; reset on each start and
     * on each accepted seek.
     */
    private long startProgress;//开始进度
    /**
     * Last position reported by the player's CurrentPosition info, in milliseconds; it becomes the
     * end of a closed segment and the resume point on the next play press.
     */
    private long exitProgress;//退出进度
    /**
     * Furthest position reached, seeded from the server's study record and only ever raised; a
     * seek more than 3000 ms past it is refused.
     */
    private long maxProgress;//最大进度
    /**
     * Detail response from getData; null until that request succeeds, so the actions that read it
     * need the detail to have loaded.
     */
    ClassSmallBean classSBean;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_biji_num)
    TextView tv_biji_num;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_comment_num_all)
    TextView tv_comment_num_all;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    /**
     * Reused holder for the latest analytics event; each event builds a new PointData and appends
     * it to App.pointDataList, so earlier entries are not overwritten.
     */
    PointData data;

    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.ll_quick)
    LinearLayout ll_quick;
    @BindView(R.id.iv_mulu)
    ImageView iv_mulu;

    @BindView(R.id.tv_data_hint)
    TextView tv_data_hint;
    @BindView(R.id.tv_introduction_hint)
    TextView tv_introduction_hint;
    @BindView(R.id.tv_biji_hint)
    TextView tv_biji_hint;

    @BindView(R.id.recy_data)
    RecyclerView recy_data;
    @BindView(R.id.recy_work)
    RecyclerView recy_work;
    @BindView(R.id.recy_biji)
    RecyclerView recy_biji;

    @BindView(R.id.tv_more_biji)
    TextView tv_more_biji;

    @BindView(R.id.iv_finish)
    ImageView iv_finish;

    @BindView(R.id.tv_as_time)
    TextView tv_as_time;
    @BindView(R.id.tv_as_zan_num)
    TextView tv_as_zan_num;
    @BindView(R.id.tv_as_pinglun_num)
    TextView tv_as_pinglun_num;

    @BindView(R.id.tv_add_biji)
    TextView tv_add_biji;

    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.ll_biji)
    LinearLayout ll_biji;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Report menu, created lazily by showPopupWindow on first use and then only shown or
     * dismissed.
     */
    private PopupWindow popupWindow;

    /**
     * 播放器对象
     */
    private AliPlayer aliyunVodPlayer = null;
    /**
     * True between a start() and the next pause or completion; playing() reads it to choose
     * between pausing and starting.
     */
    private boolean playing = false;
    /**
     * Set by the completion listener so the next start re-prepares the source before start().
     */
    private boolean isComplete = false;
    /**
     * Index of the chosen speed in QuickDialog's list, handed back to the dialog as its current
     * selection; showQuick maps 0 to 4 to 0.75, 1.0, 1.25, 1.5 and 2.0.
     */
    private int qIndex = 2;
    /**
     * Starts this screen for the given section id, the only input it reads from its Intent.
     */
    public static void go(Context context, long cid){
        Intent intent = new Intent(context, ClassDetailAActivity.class);
        intent.putExtra("cid",cid);
        context.startActivity(intent);
    }


    /**
     * Layout resource supplied to BaseActivity.
     */
    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_class_detail_a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // identifier is a field initialised before any method runs, so it already holds
        // "PClassDetail" when handed to BaseActivity ahead of its onCreate.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Binding must happen before any @BindView field is used, starting with the toolbar
        // padding calls just below.
        ButterKnife.bind(this);
        // Registered so onTokenBiji can refresh the notes list; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        //刘海屏上状态栏设黑
        if (NotchInScreenUtils.hasNotchScreen(this)){
            StatusBarUtils.setColor(this, Color.parseColor("#000000"));
            status_toolsbar.clearPadding();
            title_bar.clearPadding();
        }
        // Read before initView because every request started there needs the id.
        cid = getIntent().getLongExtra("cid",0);
        // The loading indicator is dismissed only by getData's callbacks, on success, failure or
        // error.
        showLoading();
        initView();
    }
    String identifier = "PClassDetail";
    /**
     * Configures the collapsing header, the four lists and comment paging, then starts the detail,
     * comment and notes requests together; their responses may arrive in any order.
     */
    private void initView() {
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when expanded and grows negative while collapsing. Values
                // below 1 become 0, so the title bar stays hidden until 300 px of scroll and then
                // shows fully: offset -150 gives 0.5 and becomes 0, offset -300 gives 1, offset
                // -450 gives 1.5 and is capped at 1.
                float alpha = -verticalOffset / 300f;
                if (alpha < 1) {
                    alpha = 0;
                } else if (alpha > 1) {
                    alpha = 1;
                }
                title_bar.setAlpha(alpha);
            }
        });
        // recy holds the section's comments, while the other three hold materials, notes and
        // assignments.
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy_data.setLayoutManager(new LinearLayoutManager(this));
        recy_biji.setLayoutManager(new LinearLayoutManager(this));
        recy_work.setLayoutManager(new LinearLayoutManager(this));
        classSCommentAdapter = new ClassSCommentAdapter(this,identifier);
        classSCommentAdapter.setHasStableIds(true);
        recy.setAdapter(classSCommentAdapter);
        // Only paging down is used; load-more stays off until a first comment page comes back full
        // (see setPinglunList).
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(canLoadMore);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // loadingMore blocks a second page request while one is in flight; getPinglun's
                // doFinally clears it on every outcome.
                if (!loadingMore) {
                    loadingMore = true;
                    getPinglun();
                }
                // The footer animation is ended right away, whether or not a new request was
                // started.
                refresh_layout.finishLoadMore();
            }
        });
        // objectId names the module in ClassTime records; for this screen it is the section id
        // itself.
        objectId = cid;
        getData();
        getPinglun();
        getBiji();
    }

    /*
    * 获取笔记数据
    * */
    private void getBiji() {
        // Each sort column keeps its own direction flag (1 time, 2 comments, 3 likes), so
        // switching columns restores that column's last direction instead of inheriting the
        // previous one.
        if (orderByColumn == 1){
            isAsc = isAsc1;
        }else if (orderByColumn == 2){
            isAsc = isAsc2;
        }else if (orderByColumn == 3){
            isAsc = isAsc3;
        }
        // Asks for the first page of 10 notes only; the full list is reached through tv_more_biji.
        UserApi.getInstance().getBijiByClassS(cid+"",identifier,cid,isAsc,orderByColumn,1,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BijiClassBean>() {
                    @Override
                    public void onSuccesss(BijiClassBean bijiClassBean) {
                        setBijiList(bijiClassBean);
                    }
                });
    }
    /*
    * 设置笔记列表
    * */
    private void setBijiList(BijiClassBean bijiClassBean) {
        // The "more notes" link is shown whenever at least one note came back.
        if (bijiClassBean.getData() != null && bijiClassBean.getData().size() > 0){
            tv_more_biji.setVisibility(View.VISIBLE);
        }else {
            tv_more_biji.setVisibility(View.GONE);
        }
        // A new adapter replaces the old one on each load, so a re-sort or an event refresh
        // rebuilds the whole list.
        recy_biji.setAdapter(new RecyclerAdapter<BijiClassBean.Biji>(this,bijiClassBean.getData(),R.layout.item_biji_class) {
            @Override
            public void convert(RecycleHolder holder, BijiClassBean.Biji data, int position) {
                if (data != null){
                    holder.t(R.id.tv_name,data.getNickName());
                    holder.t(R.id.tv_time,data.getCreateTime());
                    holder.t(R.id.tv_content,data.getContent());
                    holder.t(R.id.tv_zan_num,""+data.getLikeNumber());
                    holder.t(R.id.tv_comment_num,""+data.getCommentSum());
                    holder.imgNetCUser(R.id.iv_header,data.getAvatar());
                    RecyclerView view = holder.getView(R.id.recy_pic);
                    // Each note shows its attached pictures in a nested three-column grid.
                    view.setLayoutManager(new GridLayoutManager(ClassDetailAActivity.this,3));
                    view.setAdapter(new RecyclerAdapter<BijiClassBean.Biji.Attachments>(ClassDetailAActivity.this,data.getAttachments(),R.layout.item_biji_pic) {
                        @Override
                        public void convert(RecycleHolder holder, BijiClassBean.Biji.Attachments attachments, int position) {
                            holder.imgNet(R.id.iv_img,attachments.getUrl());
                            // A lone picture is enlarged to a fixed 150 by 200 dp; with two or
                            // more, the grid's item layout sizing is kept.
                            if (data.getAttachments().size() == 1){
                                ImageView img = holder.getView(R.id.iv_img);
                                ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                                layoutParams.width = UIUtils.dip2px(ClassDetailAActivity.this,150);
                                layoutParams.height = UIUtils.dip2px(ClassDetailAActivity.this,200);
                                img.setLayoutParams(layoutParams);
                            }
                        }
                    });
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent = new Intent(ClassDetailAActivity.this, BijiDetailClassActivity.class);
                // The tapped note is sent whole as a Serializable extra; position indexes the same
                // list the adapter was built from.
                intent.putExtra("biji",(Serializable) bijiClassBean.getData().get(position));
                startActivity(intent);
            }
        }));
    }

    //获取笔记评论列表
    private void getBijiPinglunList(int id, BijiCommentNewAdapter adapter, int page, TextView textView){
        // Loads one page of four comments for a note into the given adapter; textView acts as that
        // list's "more" control.
        UserApi.getInstance().getBijiComment1(id,page,4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BijiComment>() {
                    @Override
                    public void onSuccesss(BijiComment bijiComment) {
                        // Exactly four results means the page was full, so more may exist; fewer
                        // hides the control. Example: a note with 6 comments gives 4 on page 1
                        // (shown) and 2 on page 2 (hidden).
                        if (bijiComment.getData() != null && bijiComment.getData().size() == 4){
                            textView.setVisibility(View.VISIBLE);
                        }else {
                            textView.setVisibility(View.GONE);
                        }
                        // Page 1 replaces the adapter's list; later pages append to it and force a
                        // full redraw.
                        if (page == 1){
                            adapter.setList(bijiComment.getData());
                        }else {
                            adapter.getList().addAll(bijiComment.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /*
    * 获取课程详情
    * */
    private void getData() {
        // Fills the header from the section detail, starts the player when a main resource exists,
        // restores study progress, and builds the materials and assignment lists.
        UserApi.getInstance().getClassSDetail(cid+"",identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassSmallBean>() {
                    @Override
                    public void onSuccesss(ClassSmallBean classSmallBean) {
                        // Kept for the click handlers, which read its ids and like/collect flags.
                        classSBean = classSmallBean;
                        tv_title.setText(classSmallBean.getData().getName());
                        tv_teacher.setText(getString(R.string.teacher)+"："+classSmallBean.getData().getAuthor());
                        tv_from.setText(getString(R.string.source)+"："+classSmallBean.getData().getSource());
                        tv_time.setText(getString(R.string.fby)+"："+classSmallBean.getData().getCreateTime());
                        tv_biji_num.setText(getString(R.string.gy)+classSmallBean.getData().getExperienceSum()+getString(R.string.tiao));
                        tv_introduction.setText(classSmallBean.getData().getIntro());
                        // The counts arrive as strings and are shown as received; the like,
                        // collect and comment handlers later parse this text to adjust it.
                        tv_comment_num.setText(classSmallBean.getData().getCommentSum());
                        tv_comment_num_all.setText(getString(R.string.gy)+classSmallBean.getData().getCommentSum()+getString(R.string.tiaosj));
                        tv_collect_num.setText(classSmallBean.getData().getCollectSum());
                        tv_zan_num.setText(classSmallBean.getData().getLikeSum());
                        // A count of "0" is made INVISIBLE rather than GONE, so the icon beside it
                        // keeps its place.
                        if (classSmallBean.getData().getCollectSum().equals("0")){
                            tv_collect_num.setVisibility(View.INVISIBLE);
                        }else {
                            tv_collect_num.setVisibility(View.VISIBLE);
                        }
                        if (classSmallBean.getData().getLikeSum().equals("0")){
                            tv_zan_num.setVisibility(View.INVISIBLE);
                        }else {
                            tv_zan_num.setVisibility(View.VISIBLE);
                        }
                        if (classSmallBean.getData().isCollect()){
                            iv_collect.setImageResource(R.mipmap.ic_collect_true);
                        }else {
                            iv_collect.setImageResource(R.mipmap.ic_collect);
                        }
                        if (classSmallBean.getData().isLike()){
                            iv_zan.setImageResource(R.mipmap.ic_zan_true);
                        }else {
                            iv_zan.setImageResource(R.mipmap.ic_zan);
                        }
                        Glide.with(ClassDetailAActivity.this).load(classSmallBean.getData().getCoverUrl()).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_top);
                        // Only the first main resource is played; its URL and attachment id must
                        // be stored before initPlayer, which reads the URL in play().
                        if (classSmallBean.getData().getMainResources() != null && classSmallBean.getData().getMainResources().size() > 0){
                            currentResourceUrl = classSmallBean.getData().getMainResources().get(0).getUrl();
                            attachmentId = classSmallBean.getData().getMainResources().get(0).getAttachmentId();
                            initPlayer();
                        }
                        // A study record restores how far the user got earlier, so seeking may
                        // reach that point, and whether the section is already complete.
                        if (classSmallBean.getData().getStudyRecordVo() != null){
                            maxProgress = classSmallBean.getData().getStudyRecordVo().getMaxProgress();
                            state = classSmallBean.getData().getStudyRecordVo().getAttachmentComplete();
                            // "Y" marks the section complete and shows the finished badge; the
                            // onInfo listener and onPause can set it later.
                            if (state.equals("Y")){
                                iv_finish.setVisibility(View.VISIBLE);
                            }else {
                                iv_finish.setVisibility(View.GONE);
                            }
                        }
                        setDataList(classSmallBean.getData().getOtherResources());
                        setWorkList(classSmallBean.getData().getGasAssignmentCourseSectionVos());
                        // Reached only when every step above completes; failure and error dismiss
                        // the indicator in their own callbacks.
                        dismissLoading();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }
    /*
    * 设置练习列表
    * */
    private void setWorkList(List<ClassSmallBean.ClassSmall.GasAssignmentCourseSectionVos> workList) {
        // Each assignment row shows its name and end date, and a score box only once a first score
        // time exists.
        recy_work.setAdapter(new RecyclerAdapter<ClassSmallBean.ClassSmall.GasAssignmentCourseSectionVos>(this,workList,R.layout.item_work_course) {
            @Override
            public void convert(RecycleHolder holder, ClassSmallBean.ClassSmall.GasAssignmentCourseSectionVos data, int position) {
                if (data != null){
                    holder.t(R.id.tv_work_name,data.getName());
                    holder.t(R.id.tv_time_corrected,data.getEndTime()+getString(R.string.asof));
                    // An empty or null first score time means the work has not been scored yet, so
                    // the score box is hidden.
                    if (TextUtils.isEmpty(data.getFirstScoreTime())){
                        holder.setVisibility(R.id.rl_score, View.GONE);
                    }else {
                        holder.setVisibility(R.id.rl_score, View.VISIBLE);
                        holder.t(R.id.tv_score,data.getScore()+"");
                    }
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent = new Intent(ClassDetailAActivity.this, WorkDetailActivity.class);
                // The assignment id goes to WorkDetailActivity under the key "id".
                intent.putExtra("id",workList.get(position).getAssignmentId());
                startActivity(intent);
            }
        }));
    }

    /*
    * 设置资料数据
    * */
    private void setDataList(List<ClassSmallBean.ClassSmall.Resourse> otherResources) {
        // Lists the other resources by name; tapping one opens a viewer chosen from its file name.
        recy_data.setAdapter(new RecyclerAdapter<ClassSmallBean.ClassSmall.Resourse>(this,otherResources,R.layout.item_class_data) {
            @Override
            public void convert(RecycleHolder holder, ClassSmallBean.ClassSmall.Resourse data, int position) {
                if (data != null){
                    holder.t(R.id.tv_data_name,data.getName());
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                //文件预览
                if (otherResources.get(position).getName().contains(".doc") || otherResources.get(position).getName().contains(".xls") || otherResources.get(position).getName().contains(".ppt")){
                    Intent intent = new Intent(ClassDetailAActivity.this, WebviewDocActivity.class);
                    intent.putExtra("title",otherResources.get(position).getName());
                    intent.putExtra("url",otherResources.get(position).getUrl());
                    startActivity(intent);
                }else if (otherResources.get(position).getName().contains(".txt")){
                    Intent intent = new Intent(ClassDetailAActivity.this, WebviewCommonActivity.class);
                    intent.putExtra("title",otherResources.get(position).getName());
                    intent.putExtra("url",otherResources.get(position).getUrl());
                    startActivity(intent);
                }else if (otherResources.get(position).getName().contains(".jpg") || otherResources.get(position).getName().contains(".png") || otherResources.get(position).getName().contains(".jpeg")){
                    //图片
                    ArrayList<String> list = new ArrayList<>();
                    list.add(otherResources.get(position).getUrl());
                    PhotoScanActivity.go(ClassDetailAActivity.this,list);
                }else {
                    // Anything else is passed to whichever app handles the URL through
                    // ACTION_VIEW.
                    Uri uri = Uri.parse(otherResources.get(position).getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        }));
    }

    /*
     * 初始化播放器
     */
    private void initPlayer() {
        /**
         * 创建播放器
         * Create player.
         */
        //在创建播放器之前销毁播放器对象
        if(aliyunVodPlayer !=null){
            // The old player is detached from the surface and fully released before the field is
            // replaced, so two players never draw to the same surface.
            aliyunVodPlayer.setSurface(null);
            aliyunVodPlayer.stop();
            aliyunVodPlayer.reset();
            aliyunVodPlayer.release();
            surfaceView.setBackgroundColor(getResources().getColor(R.color.white));
            aliyunVodPlayer =null;
        }
        // A new player starts out not playing, so the next play press calls start().
        playing = false;
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(App.getContext());
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Marks completion so playing() re-prepares before the next start; playing is
                // cleared so that press takes the start branch.
                isComplete = true;
                playing = false;
            }
        });
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
            }
        });
        //视频准备成功
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The surface is attached and the seek bar scaled only once the duration is known;
                // start() itself is called only from playing().
                aliyunVodPlayer.setSurface(surfaceView.getHolder().getSurface());
                setMediaMaxProgress();
            }
        });
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                Log.e("onVideoSizeChanged","width:"+width+"height:"+height);
            }
        });
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                Log.e("onRenderingStart","rendering");
            }
        });
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Position updates drive the seek bar, the time labels, exitProgress and
                // maxProgress, all in milliseconds.
                if (infoBean.getCode() == InfoCode.CurrentPosition){
                    progress.setProgress((int)infoBean.getExtraValue());
                    exitProgress = infoBean.getExtraValue();
                    if (maxProgress<exitProgress){
                        maxProgress = exitProgress;
                    }
                    tv_time_now.setText(formatTimeWithMin((int)infoBean.getExtraValue()));
                    tv_time_all.setText(formatTimeWithMin((int)aliyunVodPlayer.getDuration()));
                    // Less than 20 s left counts as finished: with a 600000 ms video, position
                    // 585000 leaves 15000 and marks the section "Y".
                    if (aliyunVodPlayer.getDuration() - exitProgress < 20000){
                        state = "Y";
                        iv_finish.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {

            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
            }

        });
        /**
         * 拖动结束监听
         * Completed drag listener
         */
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });
        /**
         * 视频选择跟踪监听
         */
        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            /**
             * 选择视频成功
             * @param trackInfo 视轨信息
             */
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

            }
        });
        /**
         *播放状态改变监听
         */
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
            }
        });
        /**
         *截屏完成监听
         */
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {
            }
        });
        // Surface and seek bar handlers are set before play() so the display can be bound when
        // preparation finishes.
        initSurfaceView();
        play();
    }

    private void initSurfaceView() {
        // The player renders only while the surface exists; it is bound on create, redrawn on
        // resize and unbound on destroy.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                aliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                aliyunVodPlayer.setDisplay(null);
            }
        });
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Acts only when the drag ends, so the player seeks once per gesture.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking is allowed up to 3 s past the furthest point reached: with maxProgress
                // 60000, dropping at 62000 seeks, at 64000 it shows a toast and does not seek.
                if (seekBar.getProgress()>maxProgress + 3000){
                    ToastUtils.toastShort(ClassDetailAActivity.this, getString(R.string.nosee));
                }else {
                    // An accepted seek closes the current segment at exitProgress, the last
                    // reported position, and opens a new one at the drop point.
                    aliyunVodPlayer.seekTo(seekBar.getProgress());
                    exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    if (maxProgress<exitProgress){
                        maxProgress = exitProgress;
                    }
                    ClassTime classTime = new ClassTime();
                    classTime.setAttachmentId(attachmentId);//资源id
                    classTime.setExitProgress(exitProgress);//退出时进度
                    classTime.setExitTime(exitTime);//退出时间
                    classTime.setMaxProgress(maxProgress);//最大进度
                    classTime.setObjectId(objectId);//模块id
                    classTime.setObjectType(objectType);//模块类型
                    classTime.setStartProgress(startProgress);//开始时进度
                    classTime.setStartTime(startTime);//开始时间
                    // The current time in milliseconds serves as the record's uuid.
                    classTime.setUuid(System.currentTimeMillis()+"");//uuid
                    classTimeList.add(classTime);
                    startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    startProgress = seekBar.getProgress();
                }
                // The drag event is logged for both refused and accepted seeks.
                data = new PointData();
                data.setIdentifier("FPublicDrag");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(BaseActivity.getPath());
                App.pointDataList.add(data);
            }
        });
    }

    /**
     * 播放准备，设置播放数据源
     * Preparation to play, set the playback data source.
     */
    private void play() {
        //网络url地址
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(currentResourceUrl);
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.prepare();
    }

    /**
     * 将毫秒数格式为"##:##"的时间
     *
     * @param milliSecond 毫秒数
     * @return ##:##
     */
    private String formatTimeWithMin(int milliSecond) {
        // Zero or negative input gives "00:00".
        if (milliSecond <= 0) {
            return String.format(Locale.US, "%02d:%02d",0,0);
        }
        // Hours are folded into the minutes instead of shown apart: 95000 ms gives "01:35", and
        // 3725000 ms is 1 h 2 min 5 s, so "62:05".
        int seconds = milliSecond / 1000;
        int second = seconds % 60;
        int minute = (seconds / 60) % 60;
        int hour = seconds / 3600;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d", hour * 60 + minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /**
     * 视频最大进度显示
     * Maximum progress display
     */
    private void setMediaMaxProgress() {
        // The duration in milliseconds becomes the seek bar's range, matching the positions fed to
        // it from onInfo.
        progress.setMax((int) aliyunVodPlayer.getDuration());
        progress.setProgress(0);
        tv_time_now.setText(formatTimeWithMin(0));
        tv_time_all.setText(formatTimeWithMin((int) aliyunVodPlayer.getDuration()));
    }
    /*
    * 播放与暂停音频
    * */
    private void playing() {
        // Pausing closes a watch segment; starting opens one. If no main resource was loaded the
        // player is null, and the exception is caught and shown as a playback-failed toast.
        try {
            if (playing) {
                aliyunVodPlayer.pause();
                playing = false;
                iv_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_audio_play));
                //结束时间
                exitTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                // maxProgress is raised before the record is built, so the record never shows a
                // maximum below its own exit point.
                if (maxProgress<exitProgress){
                    maxProgress = exitProgress;
                }
                ClassTime classTime = new ClassTime();
                classTime.setAttachmentId(attachmentId);//资源id
                classTime.setExitProgress(exitProgress);//退出时进度
                classTime.setExitTime(exitTime);//退出时间
                classTime.setMaxProgress(maxProgress);//最大进度
                classTime.setObjectId(objectId);//模块id
                classTime.setObjectType(objectType);//模块类型
                classTime.setStartProgress(startProgress);//开始时进度
                classTime.setStartTime(startTime);//开始时间
                classTime.setUuid(System.currentTimeMillis()+"");//uuid
                classTimeList.add(classTime);
            } else {
                // After completion the source must be prepared again before start() will replay
                // it.
                if (isComplete){
                    aliyunVodPlayer.prepare();
                }
                aliyunVodPlayer.start();
                playing = true;
                isComplete = false;
                iv_play.setImageDrawable(getResources().getDrawable(R.mipmap.ic_audio_stop));
                //开始时间
                startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                // The new segment begins where the last reported position left off.
                startProgress = exitProgress;
            }
        } catch (Exception e) {
            ToastUtils.toastShort(this, getString(R.string.Playbackfailed));
        }
    }
    //笔记排序字段：1时间 2评论数 3点赞数
    private int orderByColumn = 1;
    //是否升序
    private boolean isAsc = false;
    /**
     * Per-column direction flags; getBiji copies the one for orderByColumn into isAsc.
     */
    private boolean isAsc1 = false;
    private boolean isAsc2 = false;
    private boolean isAsc3 = false;

    private long objectId;//模块id
    /**
     * Module type sent in each ClassTime record; this screen always sends 1.
     */
    private int objectType = 1;//模块类型
    /**
     * Closed watch segments waiting for upload; onPause saves, posts and then clears them.
     */
    private List<ClassTime> classTimeList = new ArrayList<>();
    /**
     * Lets the first play press set startTime even if playing() failed to start.
     */
    private boolean isFirstPlay = true;//第一次播放
    /**
     * Start of the open segment; once set it never returns to empty, and onPause uploads only when
     * it is set.
     */
    private String startTime;//开始时间
    private String exitTime;//退出时间
    /**
     * Completion flag: "N" until the section counts as finished, then "Y".
     */
    private String state = "N";
    /**
     * Single click handler for all bound buttons, dispatched on the view id.
     */
    @OnClick({R.id.nav_back,R.id.tv_add_biji,R.id.iv_zan,R.id.nav_right,R.id.ll_zan,R.id.tv_comment_num,R.id.tv_comment,R.id.iv_play,R.id.ll_collect,R.id.ll_quick,R.id.tv_biji_hint,R.id.tv_data_hint,R.id.tv_as_time,R.id.tv_as_zan_num,R.id.tv_as_pinglun_num,R.id.tv_more_biji,R.id.tv_introduction_hint,R.id.iv_gochat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_biji:
                // Opens note creation for this section; the new note's id is not returned here.
                Intent intent = new Intent(this, BijiCreateActivity.class);
                intent.putExtra("courseId",cid);
                startActivity(intent);
                data = new PointData();
                data.setIdentifier("FClassDetailAddNote");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(BaseActivity.getPath());
                App.pointDataList.add(data);
                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.nav_right:
                Intent intent1 = new Intent(this, ClassSimilarActivity.class);
                // Needs classSBean, so the detail request must have succeeded first; the pack id
                // opens similar sections.
                intent1.putExtra("id",classSBean.getData().getPackId());
                startActivity(intent1);
                break;
            case R.id.iv_play:
                // playing() toggles first, so every check below sees the state after the toggle.
                playing();
                if (isFirstPlay){
                    startTime = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
                    isFirstPlay = false;
                }
                // Both resume and pause seek to the last reported position.
                if (exitProgress>0){
                    aliyunVodPlayer.seekTo(exitProgress);
                }
                // playing here is the state after the toggle: true records "FPublicSuspend", false
                // "FPublicPlay".
                if (playing){
                    data = new PointData();
                    data.setIdentifier("FPublicSuspend");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0L);
                    data.setAccessPath(BaseActivity.getPath());
                    App.pointDataList.add(data);
                }else {
                    data = new PointData();
                    data.setIdentifier("FPublicPlay");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0L);
                    data.setAccessPath(BaseActivity.getPath());
                    App.pointDataList.add(data);
                }
                break;
            case R.id.tv_comment:
            case R.id.tv_comment_num:
                CommentInputDialog inputDialog = new CommentInputDialog(this);
                // The dialog opens at once; the send callback closes it and posts the comment.
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String content) {
                        inputDialog.toggleDialog();
                        addComment1(content);
                    }
                });
                data = new PointData();
                data.setIdentifier("FClassDetailTalk");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(BaseActivity.getPath());
                App.pointDataList.add(data);
                break;
            case R.id.ll_collect:
                // The count view is made unclickable until the request ends, and is restored
                // whatever the outcome.
                tv_collect_num.setClickable(false);
                // The current flag picks the request, so a tap cancels a collect and collects
                // otherwise; the flag is updated only when the request succeeds.
                if (classSBean.getData().isCollect()){
                    collectClassCancel();
                }else {
                    collectClass();
                }
                break;
            case R.id.ll_quick:
                showQuick();
                break;
            case R.id.tv_as_time:
                // Tapping a column selects it and flips only that column's direction, so two taps
                // on time return it to its first order.
                orderByColumn = 1;
                isAsc1 = !isAsc1;
                getBiji();
                if (isAsc1){
                    tv_as_time.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_shang),null);
                }else {
                    tv_as_time.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_xia),null);
                }
                break;
            case R.id.tv_as_zan_num:
                orderByColumn = 3;
                isAsc3 = !isAsc3;
                getBiji();
                if (isAsc3){
                    tv_as_zan_num.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_shang),null);
                }else {
                    tv_as_zan_num.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_xia),null);
                }
                break;
            case R.id.tv_as_pinglun_num:
                orderByColumn = 2;
                isAsc2 = !isAsc2;
                getBiji();
                if (isAsc2){
                    tv_as_pinglun_num.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_shang),null);
                }else {
                    tv_as_pinglun_num.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_qiehuan_xia),null);
                }
                break;
            case R.id.ll_zan:
                // tv_zan_num is made unclickable until the request ends, whatever the outcome.
                tv_zan_num.setClickable(false);
                if (classSBean.getData().isLike()){
                    zanClassCancel();
                }else {
                    zanClass();
                }
                break;
            case R.id.tv_biji_hint:
                // Three tabs share one pattern: the selected header gets the orange underline and
                // 16 sp dark text, the other two lose the underline and drop to 14 sp grey.
                tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.h_line_orange));
                tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_introduction_hint.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_biji_hint.setTextColor(getResources().getColor(R.color.black_333));
                tv_biji_hint.setTextSize(16);
                tv_data_hint.setTextColor(getResources().getColor(R.color.gray_99));
                tv_data_hint.setTextSize(14);
                tv_introduction_hint.setTextColor(getResources().getColor(R.color.gray_99));
                tv_introduction_hint.setTextSize(14);
                tv_introduction.setVisibility(View.GONE);
                recy_data.setVisibility(View.GONE);
                // The notes tab shows the notes block and hides the comments block; the other two
                // tabs show comments below their content.
                ll_biji.setVisibility(View.VISIBLE);
                ll_pinglun.setVisibility(View.GONE);
                data = new PointData();
                data.setIdentifier("FClassDetailNote");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(BaseActivity.getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_data_hint:
                tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.h_line_orange));
                tv_introduction_hint.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_data_hint.setTextColor(getResources().getColor(R.color.black_333));
                tv_data_hint.setTextSize(16);
                tv_introduction_hint.setTextColor(getResources().getColor(R.color.gray_99));
                tv_introduction_hint.setTextSize(14);
                tv_biji_hint.setTextColor(getResources().getColor(R.color.gray_99));
                tv_biji_hint.setTextSize(14);
                tv_introduction.setVisibility(View.GONE);
                recy_data.setVisibility(View.VISIBLE);
                ll_biji.setVisibility(View.GONE);
                ll_pinglun.setVisibility(View.VISIBLE);
                data = new PointData();
                data.setIdentifier("FClassDetailRelevantData");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(BaseActivity.getPath());
                App.pointDataList.add(data);
                break;
            // The introduction tab is the only tab that records no analytics event.
            case R.id.tv_introduction_hint:
                tv_introduction_hint.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.h_line_orange));
                tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_introduction_hint.setTextColor(getResources().getColor(R.color.black_333));
                tv_introduction_hint.setTextSize(16);
                tv_data_hint.setTextColor(getResources().getColor(R.color.gray_99));
                tv_data_hint.setTextSize(14);
                tv_biji_hint.setTextColor(getResources().getColor(R.color.gray_99));
                tv_biji_hint.setTextSize(14);
                tv_introduction.setVisibility(View.VISIBLE);
                recy_data.setVisibility(View.GONE);
                ll_biji.setVisibility(View.GONE);
                ll_pinglun.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_more_biji:
                Intent intent2 = new Intent(this, BijiClassActivity.class);
                intent2.putExtra("cid",cid);
                // The count label's full text is passed on as shown, prefix and suffix included.
                intent2.putExtra("count",tv_biji_num.getText().toString());
                startActivity(intent2);
                data = new PointData();
                data.setIdentifier("FClassDetailLookAllHeartNotes");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(BaseActivity.getPath());
                App.pointDataList.add(data);
                break;
            case R.id.iv_gochat:
                // Opens a chat using the section's user, pack and section ids and its name, so
                // classSBean must be loaded.
                ChatActivity.startActivitiy(this,classSBean.getData().getUserId()+"",classSBean.getData().getPackId()+"",classSBean.getData().getSectionId()+"",classSBean.getData().getName());
                data = new PointData();
                data.setIdentifier("FClassDetailChat");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(BaseActivity.getPath());
                App.pointDataList.add(data);
                break;
        }
    }
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Every comment loaded so far, in page order; page 1 clears it.
     */
    private List<Comment.CommentB> mList = new ArrayList<>();
    /**
     * Next comment page to request; it advances only after a page is appended, so a failed request
     * retries the same page.
     */
    private int pPage = 1;
    private boolean loadingMore = false;

    ClassSCommentAdapter classSCommentAdapter;
    /**
     * True when the last page came back full, which enables paging down.
     */
    private boolean canLoadMore = false;
    /*
     * 获取评论数据
     * */
    private void getPinglun() {
        // Requests page pPage with 10 comments per page.
        UserApi.getInstance().getClassSComment1(cid+"",identifier,cid,pPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loadingMore = false)
                .subscribe(new MyObserver<Comment>() {
                    @Override
                    public void onSuccesss(Comment comment) {
                        setPinglunList(comment);
                    }
                });
    }
    /*
     * 设置评论列表
     * */
    private void setPinglunList(Comment comment) {
        List<Comment.CommentB> list = comment.getData();
        // A full page of 10 suggests more; 23 comments arrive as 10, 10 and 3, and the short third
        // page turns paging off.
        canLoadMore = list != null && list.size() == 10;
        refresh_layout.setEnableLoadMore(canLoadMore);
        // Page 1 resets the list and shows the empty view when nothing came back; pPage stays 1 in
        // that case.
        if (pPage == 1) {
            mList.clear();
            if (list == null || list.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        // On later pages a null list leaves everything as it was.
        if (list == null) {
            return;
        }
        mList.addAll(list);
        classSCommentAdapter.setList(mList);
        // pPage moves past the page just added before the next load-more.
        pPage++;
        classSCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Posts a comment; on success reloads comments from page 1 so the new one appears, and raises
     * both counters by one.
     */
    private void addComment1(String s) {
        UserApi.getInstance().addClassSComment1(cid+"",identifier,s,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject o) {
                        ToastUtils.toastShort(ClassDetailAActivity.this, getString(R.string.Commentsuccessful));
                        pPage = 1;
                        getPinglun();
                        try {
                            // The count is parsed from the label's text; if that text is not a
                            // plain integer, both labels stay as they were.
                            int num = Integer.parseInt(tv_comment_num.getText().toString());
                            tv_comment_num.setText((num+1) + "");
                            tv_comment_num_all.setText(getString(R.string.gy)+(num+1)+getString(R.string.tiaosj));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**
     * Likes the section; on success sets the local flag so the next tap cancels, swaps the icon
     * and adds one to the shown count.
     */
    private void zanClass() {
        UserApi.getInstance().zanClassSmall(cid+"",identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject o) {
                        tv_zan_num.setClickable(true);
                        classSBean.getData().setLike(true);
                        iv_zan.setImageResource(R.mipmap.ic_zan_true);
                        try {
                            int num = Integer.parseInt(tv_zan_num.getText().toString());
                            tv_zan_num.setText((num+1) + "");
                            // Reveals a count that was hidden at "0".
                            if (tv_zan_num.getVisibility() == View.INVISIBLE){
                                tv_zan_num.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Removes the like; on success clears the local flag and takes one from the shown count,
     * hiding it when it reaches 0, as getData does.
     */
    private void zanClassCancel() {
        UserApi.getInstance().zanClassSmallCancel(cid+"",identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject o) {
                        tv_zan_num.setClickable(true);
                        classSBean.getData().setLike(false);
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        try {
                            int num = Integer.parseInt(tv_zan_num.getText().toString());
                            tv_zan_num.setText((num-1) + "");
                            if (num-1 == 0){
                                tv_zan_num.setVisibility(View.INVISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Collects the section; same flow as zanClass, applied to the collect icon and count.
     */
    private void collectClass() {
        UserApi.getInstance().collectClassSmall(cid+"",identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_collect_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject o) {
                        tv_collect_num.setClickable(true);
                        classSBean.getData().setCollect(true);
                        iv_collect.setImageResource(R.mipmap.ic_collect_true);
                        try {
                            int num = Integer.parseInt(tv_collect_num.getText().toString());
                            tv_collect_num.setText((num+1) + "");
                            if (tv_collect_num.getVisibility() == View.INVISIBLE){
                                tv_collect_num.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Cancels the collect; same flow as zanClassCancel, applied to the collect icon and count.
     */
    private void collectClassCancel() {
        UserApi.getInstance().collectClassSmallCancel(cid+"",identifier,cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_collect_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject o) {
                        tv_collect_num.setClickable(true);
                        classSBean.getData().setCollect(false);
                        iv_collect.setImageResource(R.mipmap.ic_collect);
                        try {
                            int num = Integer.parseInt(tv_collect_num.getText().toString());
                            tv_collect_num.setText((num-1) + "");
                            if (num-1 ==0){
                                tv_collect_num.setVisibility(View.INVISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Opens the speed picker preselected at qIndex and applies the chosen speed to the player.
     */
    private void showQuick() {
        QuickDialog quickDialog = new QuickDialog(this,qIndex);
        quickDialog.toggleDialog();
        quickDialog.setListener(new QuickDialog.OnSelectListener() {
            @Override
            public void select(int index) {
                quickDialog.toggleDialog();
                // The choice is kept even without a player, so the dialog reopens at it; indexes
                // outside 0 to 4 change nothing else.
                qIndex = index;
                if (aliyunVodPlayer == null) return;
                if (index == 0){
                    tv_quick.setText("0.75");
                    aliyunVodPlayer.setSpeed(0.75f);
                }else if (index == 1){
                    tv_quick.setText("1.0");
                    aliyunVodPlayer.setSpeed(1.0f);
                }else if (index == 2){
                    tv_quick.setText("1.25");
                    aliyunVodPlayer.setSpeed(1.25f);
                }else if (index == 3){
                    tv_quick.setText("1.5");
                    aliyunVodPlayer.setSpeed(1.5f);
                }else if (index == 4){
                    tv_quick.setText("2.0");
                    aliyunVodPlayer.setSpeed(2.0f);
                }
            }
        });
    }
    /**
     * First call builds and shows the report menu under nav_right; later calls toggle it.
     */
    private void showPopupWindow() {
        if (popupWindow == null){
            View view = LayoutInflater.from(this).inflate(R.layout.view_report, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // 设置PopupWindow可获取焦点
            popupWindow.setFocusable(true);
            // 设置点击外部可关闭PopupWindow
            popupWindow.setOutsideTouchable(true);
            // 透明背景
            ColorDrawable dw = new ColorDrawable(0x00ffffff);
            popupWindow.setBackgroundDrawable(dw);

            popupWindow.setAnimationStyle(R.style.picker_view_scale_anim);
            popupWindow.showAsDropDown(nav_right);
            FrameLayout fl_report = view.findViewById(R.id.fl_report);
            fl_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu closes before the report dialog opens.
                    popupWindow.dismiss();
                    showReportB();
                }
            });
        }else{
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
            }else{
                popupWindow.showAsDropDown(nav_right);
            }
        }
    }

    /**
     * Opens the report sheet; confirming sends the report and closes the sheet.
     */
    private void showReportB() {
        ReportBottomDialog bottomDialog = new ReportBottomDialog(this,R.layout.view_report_bottom,BaseActivity.getPath());
        bottomDialog.toggleDialog();
        bottomDialog.setListener(new ReportBottomDialog.OnSureListener() {
            @Override
            public void sure(int index, String content) {
                report(index,content);
                bottomDialog.toggleDialog();
            }
        });
    }

    private void report(int index, String content) {
        // The chosen reason index and text are sent against this section with object type 3.
        UserApi.getInstance().report(cid+"",identifier,content,cid,3,index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject lanmuTBean) {
                        ToastUtils.toastShort(ClassDetailAActivity.this, getString(R.string.jbtj));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
        // The player is stopped and released here.
        if (aliyunVodPlayer != null) {
            // Stopped and released so the native player does not outlive the screen.
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenBiji(BijiEventBean bean) {
        getBiji();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With no player, getDuration throws; the exception is caught and state is left as it was.
        try {
            if (state.equals("N")){
                //剩余时长不足20秒视为已完成
                long divideMinute = aliyunVodPlayer.getDuration() - exitProgress;
                if (divideMinute < 20000){
                    state = "Y";
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        //如果开始时间不为空，说明历史信息没有上传，进行保存
        if (!TextUtils.isEmpty(startTime)){
            // The list is saved locally first, and addZuji clears that copy only after a
            // successful upload.
            SPUtils.getInstance(App.getInstance()).save("classTimeClass",new Gson().toJson(classTimeList));
            // addZuji serializes classTimeList when it builds the request, so clearing the list
            // afterwards does not change what is sent.
            addZuji();
            classTimeList.clear();
        }
    }
    //学习历史上报
    private void addZuji() {
        // Sends the closed segments as a JSON array; on success the saved copy is blanked, while
        // on failure it stays stored under "classTimeClass".
        UserApi.getInstance().postLearnHis(cid+"",identifier,new Gson().toJson(classTimeList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        SPUtils.getInstance(App.getInstance()).save("classTimeClass","");
                    }
                });
    }
}
