/*
 * Shows one course's detail screen: a cover image and course info, three tabs for introduction,
 * related resources and study notes, a list of assignments, and a paged comment list with like,
 * collect and comment actions. onCreate reads the course id and calls initView, which starts three
 * independent requests: getData for course info, getPinglun for comments and getBiji for notes.
 * Each request goes through UserApi on the io scheduler and delivers its result on the main
 * thread. The course result is kept in classSBean, and the like, collect, chat and similar-course
 * handlers read and update it. Comment paging state, the note sort state and the analytics records
 * in App.pointDataList are shared by the click handlers and the request callbacks.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.StatusBarUtils;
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
import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.dialog.CommentInputDialog;
import com.cr.nxjyz_android.helper.NotchInScreenUtils;
import com.cr.nxjyz_android.net.MyObserver;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ystar.activitiy.chat.ChatActivity;

public class ClassDetailPicActivity extends BaseActivity {

    @BindView(R.id.status_toolsbar)
    StatusToolBar status_toolsbar;
    @BindView(R.id.title_bar)
    StatusBarLayout title_bar;
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_biji_hint)
    TextView tv_biji_hint;
    @BindView(R.id.tv_data_hint)
    TextView tv_data_hint;
    @BindView(R.id.tv_introduction_hint)
    TextView tv_introduction_hint;
    @BindView(R.id.iv_mulu)
    ImageView iv_mulu;
    @BindView(R.id.tv_biji_num)
    TextView tv_biji_num;
    @BindView(R.id.tv_add_biji)
    TextView tv_add_biji;
    @BindView(R.id.tv_as_time)
    TextView tv_as_time;
    @BindView(R.id.tv_as_zan_num)
    TextView tv_as_zan_num;
    @BindView(R.id.tv_as_pinglun_num)
    TextView tv_as_pinglun_num;
    @BindView(R.id.recy_biji)
    RecyclerView recy_biji;
    @BindView(R.id.tv_more_biji)
    TextView tv_more_biji;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.recy_data)
    RecyclerView recy_data;
    @BindView(R.id.recy_work)
    RecyclerView recy_work;
    @BindView(R.id.tv_comment_num_all)
    TextView tv_comment_num_all;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.ll_biji)
    LinearLayout ll_biji;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;

    /**
     * Holds the last course detail from getData. It is null until that request succeeds, so click
     * handlers that read it check for null first. The like and collect callbacks flip its isLike
     * and isCollect flags, and the next tap reads those flags to pick add or cancel.
     */
    ClassSmallBean classSBean;
    /**
     * The course id from the "cid" intent extra, or 0 when the extra is missing. It is sent to
     * every UserApi call both as a string and as a long.
     */
    private long cid = 0;
    ClassSCommentAdapter classSCommentAdapter;
    /**
     * True only when the last comment page came back full (10 items). It is what turns the
     * load-more gesture of refresh_layout on or off.
     */
    private boolean canLoadMore = false;
    /**
     * Holds every comment page fetched so far, in order. It is cleared when page 1 is loaded again
     * and handed to the comment adapter after each append.
     */
    private List<Comment.CommentB> mList = new ArrayList<>();
    /**
     * The next comment page to request. It starts at 1, goes up by one only after a page is
     * appended, and is set back to 1 after a comment is posted so the list reloads from the top.
     */
    private int pPage = 1;
    /**
     * Stops a second load-more request while one is running. It is set in the load-more listener
     * and cleared in getPinglun's doFinally.
     */
    private boolean loadingMore = false;
    /**
     * The most recent analytics record. Each tracked click replaces it with a new PointData that
     * has also been added to App.pointDataList.
     */
    PointData data;
    private PopupWindow popupWindow;
    /**
     * The note sort column sent to getBijiByClassS. tv_as_time sets 1, tv_as_pinglun_num sets 2
     * and tv_as_zan_num sets 3.
     */
    private int orderByColumn = 1;
    /**
     * The direction actually sent with the note request. getBiji copies it from the flag of the
     * current column just before each call.
     */
    private boolean isAsc = false;
    /**
     * Keeps a sort direction for each column on its own (1, 2 and 3 in order), so switching back
     * to a column restores the direction it had before.
     */
    private boolean isAsc1 = false;
    private boolean isAsc2 = false;
    private boolean isAsc3 = false;

    /**
     * Starts this screen for course id, which is put in the "cid" extra that onCreate reads back.
     */
    public static void go(Context activity, long id) {
        Intent intent = new Intent(activity, ClassDetailPicActivity.class);
        intent.putExtra("cid", id);
        activity.startActivity(intent);
    }

    /**
     * The page key passed to setIdentifier, to every UserApi request and to the comment adapter.
     */
    String identifier = "PClassDetail";

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_class_detail_pic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the identifier is already in place while the base
        // activity's onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate; the bound views, starting with status_toolsbar below,
        // are used only after this point. The EventBus registration is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // On notched screens the status bar is painted black and the top padding of both bars is
        // removed.
        if (NotchInScreenUtils.hasNotchScreen(this)) {
            StatusBarUtils.setColor(this, Color.parseColor("#000000"));
            status_toolsbar.clearPadding();
            title_bar.clearPadding();
        }
        cid = getIntent().getLongExtra("cid", 0);

        // The loading indicator is hidden only by getData's success, failure or error callback.
        showLoading();
        initView();
    }

    private void initView() {
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // alpha is the collapse distance over 300 px, then snapped to 0 or 1. For example,
                // an offset of -150 gives 0.5, which becomes 0, while -300 or any larger collapse
                // gives 1. The title bar therefore appears only once the header has scrolled up at
                // least 300 px.
                float alpha;
                alpha = -verticalOffset / 300f;
                if (alpha < 1) {
                    alpha = 0f;
                } else {
                    if (alpha > 1) {
                        alpha = 1f;
                    }
                }
                title_bar.setAlpha(alpha);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy_data.setLayoutManager(new LinearLayoutManager(this));
        recy_biji.setLayoutManager(new LinearLayoutManager(this));
        recy_work.setLayoutManager(new LinearLayoutManager(this));
        // One comment adapter is kept for the life of the screen; setPinglunList feeds it mList
        // and notifies it.
        classSCommentAdapter = new ClassSCommentAdapter(this,identifier);
        classSCommentAdapter.setHasStableIds(true);
        recy.setAdapter(classSCommentAdapter);

        // Pull-to-refresh stays off. Load-more starts off because canLoadMore is false until a
        // full first page arrives.
        refresh_layout.setEnableRefresh(false);//是否开启下拉刷新功能
        refresh_layout.setEnableLoadMore(canLoadMore);//是否开启上拉加载功能
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more gesture during a running request is ignored. The finishLoadMore call
                // below still runs, so the indicator stops at once, before any data arrives.
                if (!loadingMore) {
                    loadingMore = true;
                    getPinglun();
                }
                refresh_layout.finishLoadMore();
            }
        });

        // The three requests run side by side. Their callbacks fill separate views, so they can
        // finish in any order.
        getData();
        getPinglun();
        getBiji();
    }

    /**
     * 获取笔记列表
     */
    private void getBiji() {
        // Picks the saved direction of the active column. For example, if tv_as_zan_num was tapped
        // once, orderByColumn is 3 and isAsc3 is true, so true is sent.
        if (orderByColumn == 1) {
            isAsc = isAsc1;
        } else if (orderByColumn == 2) {
            isAsc = isAsc2;
        } else if (orderByColumn == 3) {
            isAsc = isAsc3;
        }
        // This always asks for the first page of 10 notes. The full list opens through
        // tv_more_biji.
        UserApi.getInstance().getBijiByClassS(cid + "", identifier, cid, isAsc, orderByColumn, 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BijiClassBean>() {
                    @Override
                    public void onSuccesss(BijiClassBean bijiClassBean) {
                        setBijiList(bijiClassBean);
                    }
                });
    }

    private void setBijiList(BijiClassBean bijiClassBean) {
        // The "more notes" link shows whenever at least one note came back.
        if (bijiClassBean.getData() != null && bijiClassBean.getData().size() > 0) {
            tv_more_biji.setVisibility(View.VISIBLE);
        } else {
            tv_more_biji.setVisibility(View.GONE);
        }
        // Each call builds a new adapter from this response. The click handler below reads from
        // the same bijiClassBean, so a position always maps to the note that was drawn there.
        recy_biji.setAdapter(new RecyclerAdapter<BijiClassBean.Biji>(this, bijiClassBean.getData(), R.layout.item_biji_class) {

            @Override
            public void convert(RecycleHolder holder, BijiClassBean.Biji data, int position) {
                if (data != null) {
                    holder.t(R.id.tv_name, data.getNickName());
                    holder.t(R.id.tv_time, data.getCreateTime());
                    holder.t(R.id.tv_content, data.getContent());
                    holder.t(R.id.tv_zan_num, data.getLikeNumber() + "");
                    holder.t(R.id.tv_comment_num, data.getCommentSum() + "");
                    // 头像
                    holder.imgNetCUser(R.id.iv_header, data.getAvatar());



                    // Each note gets a nested 3-column grid of its attachments, built again each
                    // time the row is bound.
                    RecyclerView recy_pic = holder.getView(R.id.recy_pic);
                    recy_pic.setLayoutManager(new GridLayoutManager(ClassDetailPicActivity.this, 3));
                    recy_pic.setAdapter(new RecyclerAdapter<BijiClassBean.Biji.Attachments>(ClassDetailPicActivity.this, data.getAttachments(), R.layout.item_biji_pic) {
                        @Override
                        public void convert(RecycleHolder holder, BijiClassBean.Biji.Attachments attachments, int position) {
                            holder.imgNet(R.id.iv_img, attachments.getUrl());
                            // When a note has exactly one attachment, that image is set to a fixed
                            // 150 x 200 dp instead of its grid cell size.
                            if (data.getAttachments().size() == 1) {
                                ImageView iv_img = holder.getView(R.id.iv_img);
                                ViewGroup.LayoutParams lp = iv_img.getLayoutParams();
                                lp.width = UIUtils.dip2px(ClassDetailPicActivity.this, 150);
                                lp.height = UIUtils.dip2px(ClassDetailPicActivity.this, 200);
                                iv_img.setLayoutParams(lp);
                            }
                        }
                    });
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {

            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent = new Intent(ClassDetailPicActivity.this, BijiDetailClassActivity.class);
                // The whole note object goes to the detail screen as a Serializable extra under
                // "biji".
                intent.putExtra("biji", (Serializable) bijiClassBean.getData().get(position));
                startActivity(intent);
            }
        }));

    }



    private void getBijiPinglunList(int id, BijiCommentNewAdapter adapter, int page, TextView tv_more) {
        UserApi.getInstance().getBijiComment1(id, page, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BijiComment>() {
                    @Override
                    public void onSuccesss(BijiComment bijiComment) {
                        if (bijiComment.getData() != null && bijiComment.getData().size() == 4) {
                            tv_more.setVisibility(View.VISIBLE);
                        } else {
                            tv_more.setVisibility(View.GONE);
                        }
                        if (page == 1) {
                            adapter.setList(bijiComment.getData());
                        } else {
                            adapter.getList().addAll(bijiComment.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    private void getData() {
        UserApi.getInstance().getClassSDetail(cid + "",identifier, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassSmallBean>() {
                    @Override
                    public void onSuccesss(ClassSmallBean classSmallBean) {
                        // The loading indicator is hidden first, so it also closes if filling the
                        // views below throws.
                        dismissLoading();
                        classSBean = classSmallBean;
                        tv_title.setText(classSmallBean.getData().getName());
                        // Teacher, source and publish time each get a localized label followed by
                        // a full-width colon.
                        tv_teacher.setText(getString(R.string.teacher) + "：" + classSmallBean.getData().getAuthor());
                        tv_from.setText(getString(R.string.source) + "：" + classSmallBean.getData().getSource());
                        tv_time.setText(getString(R.string.fby) + "：" + classSmallBean.getData().getCreateTime());
                        tv_biji_num.setText(getString(R.string.gy) + classSmallBean.getData().getExperienceSum() + getString(R.string.tiao));
                        tv_introduction.setText(classSmallBean.getData().getIntro());
                        // The counts come back as strings and are shown as they are. The like and
                        // collect callbacks later parse this text to change it by one.
                        tv_comment_num.setText(classSmallBean.getData().getCommentSum());
                        tv_comment_num_all.setText(getString(R.string.gy) + classSmallBean.getData().getCommentSum() + getString(R.string.tiaosj));
                        tv_collect_num.setText(classSmallBean.getData().getCollectSum());
                        tv_zan_num.setText(classSmallBean.getData().getLikeSum());
                        // A count of "0" is made INVISIBLE rather than GONE, so the text keeps its
                        // place next to its icon.
                        if (classSmallBean.getData().getCollectSum().equals("0")) {
                            tv_collect_num.setVisibility(View.INVISIBLE);
                        } else {
                            tv_collect_num.setVisibility(View.VISIBLE);
                        }
                        if (classSmallBean.getData().getLikeSum().equals("0")) {
                            tv_zan_num.setVisibility(View.INVISIBLE);
                        } else {
                            tv_zan_num.setVisibility(View.VISIBLE);
                        }
                        // The filled or outline icon mirrors the server's collect and like flags
                        // for the current user.
                        if (classSmallBean.getData().isCollect()) {
                            iv_collect.setImageResource(R.mipmap.ic_collect_true);
                        } else {
                            iv_collect.setImageResource(R.mipmap.ic_collect);
                        }
                        if (classSmallBean.getData().isLike()) {
                            iv_zan.setImageResource(R.mipmap.ic_zan_true);
                        } else {
                            iv_zan.setImageResource(R.mipmap.ic_zan);
                        }
                        // If the cover fails to load, Glide shows image_default instead.
                        RequestOptions options = new RequestOptions()
                                .error(R.drawable.image_default);
                        Glide.with(ClassDetailPicActivity.this).load(classSmallBean.getData().getCoverUrl()).apply(options).into(iv_top);

                        // Resources and assignments come from the same response, so both lists are
                        // filled only after getData succeeds.
                        setDataList(classSmallBean.getData().getOtherResources());
                        setWorkList(classSmallBean.getData().getGasAssignmentCourseSectionVos());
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

    /**
     * 功课列表
     */
    private void setWorkList(List<ClassSmallBean.ClassSmall.GasAssignmentCourseSectionVos> workList) {
        // Fills the assignment list. Each row shows a name and end time, and a score only once the
        // assignment has been scored.
        recy_work.setAdapter(new RecyclerAdapter<ClassSmallBean.ClassSmall.GasAssignmentCourseSectionVos>(this, workList, R.layout.item_work_course) {

            @Override
            public void convert(RecycleHolder holder, ClassSmallBean.ClassSmall.GasAssignmentCourseSectionVos data, int position) {
                if (data != null) {
                    holder.t(R.id.tv_work_name, data.getName());
                    holder.t(R.id.tv_time_corrected, data.getEndTime() + getString(R.string.asof));
                    // An empty or null first score time hides the score block. Any other value
                    // shows the score.
                    if (TextUtils.isEmpty(data.getFirstScoreTime())) {
                        holder.setVisibility(R.id.rl_score, View.GONE);
                    } else {
                        holder.setVisibility(R.id.rl_score, View.VISIBLE);
                        holder.t(R.id.tv_score, data.getScore() + "");
                    }
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {

            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent = new Intent(ClassDetailPicActivity.this, WorkDetailActivity.class);
                // Opens the assignment by its assignment id, passed as the "id" extra.
                intent.putExtra("id", workList.get(position).getAssignmentId());
                startActivity(intent);
            }
        }));
    }

    /**
     * 资料列表
     */
    private void setDataList(List<ClassSmallBean.ClassSmall.Resourse> otherResources) {
        // Fills the resource list with file names. A tap opens the file either in the in-app
        // document viewer or in an external app.
        recy_data.setAdapter(new RecyclerAdapter<ClassSmallBean.ClassSmall.Resourse>(this, otherResources, R.layout.item_class_data) {

            @Override
            public void convert(RecycleHolder holder, ClassSmallBean.ClassSmall.Resourse data, int position) {
                if (data != null) {
                    holder.t(R.id.tv_data_name, data.getName());
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {

            @Override
            public void OnItemClickListener(View view, int position) {
                // A name containing ".doc", ".xls" or ".ppt" also matches ".docx", ".xlsx" and
                // ".pptx", so all of these open in WebviewDocActivity with the name as title. Any
                // other URL goes to the system with ACTION_VIEW.
                if (otherResources.get(position).getName().contains(".doc") || otherResources.get(position).getName().contains(".xls") || otherResources.get(position).getName().contains(".ppt")) {
                    Intent intent = new Intent(ClassDetailPicActivity.this, WebviewDocActivity.class);
                    intent.putExtra("title", otherResources.get(position).getName());
                    intent.putExtra("url", otherResources.get(position).getUrl());
                    startActivity(intent);
                } else {
                    Uri uri = Uri.parse(otherResources.get(position).getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        }));
    }

    @OnClick({R.id.iv_gochat, 2131296824, R.id.nav_right, R.id.tv_add_biji, R.id.tv_more_biji, R.id.tv_collect_num, R.id.tv_zan_num,
            R.id.tv_comment, R.id.nav_back, R.id.tv_as_pinglun_num, R.id.tv_as_time, R.id.tv_as_zan_num, R.id.tv_comment_num,
            R.id.tv_biji_hint, R.id.tv_data_hint, R.id.tv_introduction_hint})
    public void onViewClicked(View view) {
        // The handlers that read classSBean do nothing until getData has succeeded.
        switch (view.getId()) {
            case R.id.iv_gochat://进入聊天
                if (classSBean == null) {
                    break;
                }
                ChatActivity.startActivitiy(this, classSBean.getData().getUserId() + "",classSBean.getData().getPackId() + "", classSBean.getData().getSectionId() + "", classSBean.getData().getName());
                // Logs an analytics record with this click's identifier, the current time as
                // active time, a leave time of 0 and the current path, then appends it to
                // App.pointDataList. The other tracked clicks below repeat this pattern with their
                // own identifiers.
                data = new PointData();
                data.setIdentifier("FClassDetailChat");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.nav_right://相似课程
                if (classSBean == null) {
                    break;
                }
                // Similar courses are looked up by the course's pack id, not by cid.
                Intent intent = new Intent(this, ClassSimilarActivity.class);
                intent.putExtra("id", classSBean.getData().getPackId());
                startActivity(intent);
                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_as_pinglun_num:
                // Each sort header sets its column, flips only its own direction flag, reloads the
                // notes and swaps its arrow icon. For example, a first tap here turns isAsc2 from
                // false to true and shows the up arrow; a second tap turns it back and shows the
                // down arrow.
                orderByColumn = 2;
                isAsc2 = !isAsc2;
                getBiji();
                if (isAsc2) {
                    tv_as_pinglun_num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_shang), null);
                } else {
                    tv_as_pinglun_num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_xia), null);
                }
                break;
            case R.id.tv_as_time:
                orderByColumn = 1;
                isAsc1 = !isAsc1;
                getBiji();
                if (isAsc1) {
                    tv_as_time.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_shang), null);
                } else {
                    tv_as_time.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_xia), null);
                }
                break;
            case R.id.tv_as_zan_num:
                orderByColumn = 3;
                isAsc3 = !isAsc3;
                getBiji();
                if (isAsc3) {
                    tv_as_zan_num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_shang), null);
                } else {
                    tv_as_zan_num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_qiehuan_xia), null);
                }
                break;
            case R.id.tv_introduction_hint:
                // Introduction tab: its header gets the orange underline and the larger dark text,
                // and the other two headers are reset to 14 sp gray. The introduction and the
                // comments are shown, while resources and notes are hidden.
                tv_introduction_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));
                tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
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
            case R.id.tv_biji_hint:
                // Notes tab: the notes block is the only content shown, so the comment section is
                // hidden as well.
                tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));
                tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_introduction_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_biji_hint.setTextColor(getResources().getColor(R.color.black_333));
                tv_biji_hint.setTextSize(16);
                tv_data_hint.setTextColor(getResources().getColor(R.color.gray_99));
                tv_data_hint.setTextSize(14);
                tv_introduction_hint.setTextColor(getResources().getColor(R.color.gray_99));
                tv_introduction_hint.setTextSize(14);
                tv_introduction.setVisibility(View.GONE);
                recy_data.setVisibility(View.GONE);
                ll_biji.setVisibility(View.VISIBLE);
                ll_pinglun.setVisibility(View.GONE);
                data = new PointData();
                data.setIdentifier("FClassDetailNote");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_data_hint:
                // Resources tab: the resource list and the comments are shown, while the
                // introduction and notes are hidden.
                tv_data_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));
                tv_introduction_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_biji_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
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
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_add_biji://添加笔记
                // Opens note creation for this course. The note list here reloads when a
                // BijiEventBean is posted (see onTokenBiji).
                Intent intent1 = new Intent(this, BijiCreateActivity.class);
                intent1.putExtra("courseId", cid);
                startActivity(intent1);
                data = new PointData();
                data.setIdentifier("FClassDetailAddNote");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_more_biji:
                Intent intent2 = new Intent(this, BijiClassActivity.class);
                intent2.putExtra("cid", cid);
                // Passes the shown note-count text, label included, not a bare number.
                intent2.putExtra("count", tv_biji_num.getText().toString());
                startActivity(intent2);
                data = new PointData();
                data.setIdentifier("FClassDetailLookAllHeartNotes");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv_collect_num://收藏
                // A tap before the course detail has loaded is ignored, since the current collect
                // state is not known yet.
                if (classSBean == null) {
                    break;
                }
                // Clicks are disabled until the request ends, to keep a double tap from
                // sending a second collect or cancel before the state flips.
                tv_collect_num.setClickable(false);
                // The server state kept in classSBean decides whether this tap adds or removes the
                // collect.
                if (classSBean.getData().isCollect()) {
                    collectClassCancel();
                } else {
                    collectClass();
                }
                break;

            case R.id.tv_zan_num://点赞
                // As with collect, a tap before the detail has loaded is ignored.
                if (classSBean == null) {
                    break;
                }
                // Same guard as for collecting: like and unlike stay blocked until the request
                // ends.
                tv_zan_num.setClickable(false);
                if (classSBean.getData().isLike()) {
                    zanClassCancel();
                } else {
                    zanClass();
                }
                break;
            case R.id.tv_comment:
            case R.id.tv_comment_num:
                // A new input dialog is made for each tap. On send it closes itself, then posts
                // the text through addComment1.
                CommentInputDialog inputDialog = new CommentInputDialog(this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String c) {
                        inputDialog.toggleDialog();
                        addComment1(c);
                    }
                });
                data = new PointData();
                data.setIdentifier("FClassDetailTalk");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            default:
                break;
        }
    }

    /**
     * 获取评论列表
     */
    private void getPinglun() {
        // Asks for page pPage of the comments, 10 per page.
        UserApi.getInstance().getClassSComment1(cid + "", identifier, cid, pPage, 10)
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

    private void setPinglunList(Comment comment) {
        List<Comment.CommentB> data = comment.getData();
        // Only a full page of 10 allows another page. For example, 10 items turn load-more on,
        // while 7 items or a null list turn it off.
        if (data != null && data.size() == 10) {
            // 可以加载更多
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }
        refresh_layout.setEnableLoadMore(canLoadMore);
        // On page 1 the list starts over. An empty or null first page shows the empty view and
        // returns before anything is added or the page number moves.
        if (pPage == 1) {
            mList.clear();
            if (data == null || data.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        // A null later page adds nothing and leaves pPage as it is, so the same page is asked for
        // again next time.
        if (data == null) {
            return;
        }
        mList.addAll(data);
        classSCommentAdapter.setList(mList);
        // The page number moves on only after a non-null page has been appended. For example,
        // after page 1 arrives, pPage is 2 for the next load-more.
        pPage++;
        classSCommentAdapter.notifyDataSetChanged();
    }

    /**
     * 添加评论
     */
    private void addComment1(final String comment) {
        UserApi.getInstance().addClassSComment1(cid + "",identifier, comment, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        ToastUtils.toastShort(ClassDetailPicActivity.this, getString(R.string.Commentsuccessful));
                        // Going back to page 1 reloads the list from the top, so the new comment
                        // appears.
                        pPage=1;
                        getPinglun();
                        try {
                            // The counters go up by one locally instead of being fetched again.
                            // For example, "5" becomes "6", and the total line becomes the label
                            // plus 6 plus its suffix. If the text does not parse, both counters
                            // stay as they were.
                            int num = Integer.parseInt(tv_comment_num.getText().toString());
                            tv_comment_num.setText((num + 1) + "");
                            tv_comment_num_all.setText(getString(R.string.gy) + (num + 1) + getString(R.string.tiaosj));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 课程点赞
     */
    private void zanClass() {
        // Sends a like. Success flips the stored flag and the icon and adds one to the shown
        // count.
        UserApi.getInstance().zanClassSmall(cid + "",identifier, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_zan_num.setClickable(true);
                        classSBean.getData().setLike(true);
                        iv_zan.setImageResource(R.mipmap.ic_zan_true);
                        try {
                            // Adds one to the shown count. For example, "0" was INVISIBLE; it
                            // becomes "1" and is made visible.
                            int num = Integer.parseInt(tv_zan_num.getText().toString());
                            tv_zan_num.setText((num + 1) + "");
                            if (tv_zan_num.getVisibility() == View.INVISIBLE) {
                                tv_zan_num.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 课程取消点赞
     */
    private void zanClassCancel() {
        // Removes the like. Success flips the flag and the icon back and takes one from the shown
        // count.
        UserApi.getInstance().zanClassSmallCancel(cid + "",identifier, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_zan_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_zan_num.setClickable(true);
                        classSBean.getData().setLike(false);
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        try {
                            int num = Integer.parseInt(tv_zan_num.getText().toString());
                            tv_zan_num.setText((num - 1) + "");
                            // The count is hidden again when it reaches zero, matching how getData
                            // shows "0".
                            if (num - 1 == 0) {
                                tv_zan_num.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 课程收藏
     */
    private void collectClass() {
        // Sends a collect, updating the flag, the icon and the count the same way a like does.
        UserApi.getInstance().collectClassSmall(cid + "",identifier, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_collect_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_collect_num.setClickable(true);
                        classSBean.getData().setCollect(true);
                        iv_collect.setImageResource(R.mipmap.ic_collect_true);
                        try {
                            // For example, "3" becomes "4". If the label was INVISIBLE at "0", it
                            // is made visible.
                            int num = Integer.parseInt(tv_collect_num.getText().toString());
                            tv_collect_num.setText((num + 1) + "");
                            if (tv_collect_num.getVisibility() == View.INVISIBLE) {
                                tv_collect_num.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 课程取消收藏
     */
    private void collectClassCancel() {
        // Removes the collect, and the shown count goes down by one.
        UserApi.getInstance().collectClassSmallCancel(cid + "",identifier, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> tv_collect_num.setClickable(true))
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject obj) {
                        tv_collect_num.setClickable(true);
                        classSBean.getData().setCollect(false);
                        iv_collect.setImageResource(R.mipmap.ic_collect);
                        try {
                            int num = Integer.parseInt(tv_collect_num.getText().toString());
                            tv_collect_num.setText((num - 1) + "");
                            // A count of 1 going to 0 is hidden, as getData does for "0".
                            if (num - 1 == 0) {
                                tv_collect_num.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onCreate, so events are no longer delivered to
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each BijiEventBean and reloads the first page of notes with the
     * current sort column and direction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenBiji(BijiEventBean event) {
        getBiji();
    }
}
