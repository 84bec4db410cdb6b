/*
 * Shows the detail page for one vote option. It loads the option by id, then fills in the title,
 * description, cover image, image grid, optional video, comment list and vote button. Vote counts
 * and the activity state come from the launch extras. After loading, those counts are written into
 * the loaded bean, and they decide the vote button's state. A successful vote lowers the local
 * counters and posts a VoteEventBean carrying the caller's list position, and so does a successful
 * comment. Comments load ten at a time through getPinglun, and pPage and loadingMore are shared
 * between load-more and comment submission.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cr.nxjyz_android.bean.ActivityOptionBean;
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
import com.socks.library.KLog;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ystar.apiservice.YstarHttpUtis;
import ystar.utils.DialogUtlis;

public class ActivityOptionActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    StatusBarLayout title_bar;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * onCreate reads index 0 of both lists, so each must be non-null and non-empty. Either first
     * element may be null, and reSetVote handles that. An isStartEnd of 2 or 1 disables voting,
     * each with its own text; any other value lets the counts decide. The position is sent back in
     * the VoteEventBean posts after a vote or a comment.
     */
    public static void startActivity(Context context, int oId, ArrayList<Integer> numslist, ArrayList<Integer> totalnumlist, int position, String msg, String listmsg, int isStartEnd) {
        Intent intent = new Intent(context, ActivityOptionActivity.class);
        // read back with getLongExtra, so it has to be stored as a long
        intent.putExtra("oid", (long) oId);
        intent.putExtra("position", position);
        intent.putIntegerArrayListExtra("nums", numslist);
        intent.putExtra("isStartEnd", isStartEnd);
        intent.putIntegerArrayListExtra("totalnum", totalnumlist);
        intent.putExtra("msg", msg);
        intent.putExtra("listmsg", listmsg);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_activity_work;
    }

    ActivityOptionBean activityOptionBean;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_sub)
    TextView tv_title_sub;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_vote_num)
    TextView tv_vote_num;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_create)
    LinearLayout ll_create;

    @BindView(R.id.tv_comment_add)
    TextView tv_comment_add;
    @BindView(R.id.tv_comment_add_bottom)
    TextView tv_comment_add_bottom;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.recy_pic)
    RecyclerView recy_pic;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.jzvdstd)
    JzvdStd jzvdstd;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_vote)
    TextView tv_vote;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    CommonCommentAdapter commonCommentAdapter;
    /**
     * Next comment page to request. It starts at 1, rises only after a page arrives and is reset
     * to 1 when a comment is added.
     */
    private int pPage = 1;
    /**
     * Set while a load-more request is in flight so repeated load-more gestures don't start
     * parallel requests. doFinally in getPinglun clears it.
     */
    private boolean loadingMore = false;
    /**
     * The user's remaining votes and the overall remaining votes. They are Integer because the
     * launch lists may hold null, which reSetVote treats differently from 0.
     */
    private Integer nums = 0;
    private Integer totalnum = 0;
    private ArrayList<Integer> totalnumlist;
    private ArrayList<Integer> numslist;
    String msg, listmsg;
    private List<Comment.CommentB> mList = new ArrayList<>();
    /**
     * True only while the last page came back with exactly the page size of 10.
     */
    private boolean canLoadMore = true;
    private int position = 0;
    int isStartEnd;
    private long oId = 0;

    String identifier = "PActivityWorkDetails";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Stored as a long by startActivity. A missing extra gives 0.
        oId = getIntent().getLongExtra("oid", 0);
        position = getIntent().getIntExtra("position", 0);
        // A missing extra falls back to 2, the state in which the vote button is disabled.
        isStartEnd = getIntent().getIntExtra("isStartEnd", 2);
        totalnumlist = getIntent().getIntegerArrayListExtra("totalnum");
        numslist = getIntent().getIntegerArrayListExtra("nums");
        // Only the first element of each list is used. get(0) throws if the list is empty.
        totalnum = totalnumlist.get(0);
        nums = numslist.get(0);
        msg = getIntent().getStringExtra("msg");
        listmsg = getIntent().getStringExtra("listmsg");

        // Fades the title bar in over the first 200 px of scroll. For example, scrollY 100 gives
        // alpha 0.5, and anything past 200 is clamped to 1.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float a = scrollY / 200f;
                if (a < 0) {
                    a = 0;
                } else if (a > 1) {
                    a = 1;
                }
                title_bar.setAlpha(a);
            }
        });
        // The loading indicator shown here is dismissed by getData's success callback before the
        // page is filled in.
        showLoading();
        getData();
    }

    /**
     * Fetches the option detail once, bound to the activity lifecycle, and hands the result to
     * setData.
     */
    private void getData() {
        UserApi.getInstance().getActivityOptionDetail(oId).compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
                .subscribe(new MyObserver<ActivityOptionBean>() {
                    @Override
                    public void onSuccesss(ActivityOptionBean activityOptionBean) {
                        dismissLoading();
                        setData(activityOptionBean);
                    }
                });
    }

    /**
     * Stores the bean for later use by addComment1, then builds every section from it. The comment
     * section is only set up when comments are enabled, and the vote button is configured last.
     */
    private void setData(final ActivityOptionBean activityOptionBean) {

        this.activityOptionBean = activityOptionBean;

        // The counts passed in by the caller replace whatever the server returned in these fields.
        this.activityOptionBean.getData().setUserSurplusVoteNum(nums);
        this.activityOptionBean.getData().setAllSurplusVoteNum(totalnum);
        tv_author.setVisibility(View.GONE);
        tv_no.setVisibility(View.GONE);
        tv_title_top.setText(activityOptionBean.getData().getOptionName());
        tv_title.setText(activityOptionBean.getData().getOptionName());
        tv_title_sub.setText(activityOptionBean.getData().getDescription());
        tv_time.setText(activityOptionBean.getData().getCreateTime());
        // refreshData later parses this text and adds one, so it must stay a plain integer string.
        tv_vote_num.setText(activityOptionBean.getData().getShowOptionNumber() + "");
        if (TextUtils.isEmpty(activityOptionBean.getData().getIntroduction())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(activityOptionBean.getData().getIntroduction());
        }

        // Uri.encode with this set of allowed characters keeps the URL's separators, slashes and
        // existing percent escapes. It escapes everything else, such as spaces.
        String url = Uri.encode(activityOptionBean.getData().getCoverUrl(), "-![.:/,%?&=]");

        Glide.with(ActivityOptionActivity.this).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_top);

        // When the resource list is empty, the grid is left with whatever visibility the layout
        // gives it.
        if (!activityOptionBean.getData().getAppDynamicActivityResourceVoList().isEmpty()) {
            recy_pic.setVisibility(View.VISIBLE);
            recy_pic.setLayoutManager(new GridLayoutManager(this, 3));
            recy_pic.setAdapter(new RecyclerAdapter<ActivityOptionBean.ActivityOption.AppDynamicActivityResource>(mActivity, activityOptionBean.getData().getAppDynamicActivityResourceVoList(), R.layout.holder_image_item2) {
                @Override
                public void convert(RecycleHolder holder, ActivityOptionBean.ActivityOption.AppDynamicActivityResource data, int position) {
                    if (data != null) {
                        holder.imgNetAndSetScaleType(R.id.image, data.getUrl(),ImageView.ScaleType.CENTER_CROP);
                        holder.setVisibility(R.id.delete_iv, View.GONE);
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                // Builds the full URL list on each tap and opens the viewer at the tapped index.
                // The parameter position shadows the field of the same name.
                @Override
                public void OnItemClickListener(View view, int position) {
                    ArrayList<String> list = new ArrayList<>();
                    list.clear();
                    for (int i = 0; i < activityOptionBean.getData().getAppDynamicActivityResourceVoList().size(); i++) {
                        list.add(activityOptionBean.getData().getAppDynamicActivityResourceVoList().get(i).getUrl());
                    }
                    PhotoScanActivity.go(ActivityOptionActivity.this, list, position);
                }
            }));
        }
        if (!TextUtils.isEmpty(activityOptionBean.getData().getVideoUrl())) {
            jzvdstd.setVisibility(View.VISIBLE);
            String proxyUrl = "";
            String encode = Uri.encode(activityOptionBean.getData().getVideoUrl(), "-![.:/,%?&=]");
            // Playback goes through the app's proxy URL. The poster uses the direct encoded URL
            // plus a video-snapshot query, which asks the storage service for a JPG frame.
            proxyUrl = App.getProxy(ActivityOptionActivity.this).getProxyUrl(encode);
            jzvdstd.setUp(proxyUrl, "");
            Glide.with(ActivityOptionActivity.this).load(encode + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast").into(jzvdstd.posterImageView);
        }

        // Comments, the two add buttons and paging only appear when isCommentWorks is exactly 1.
        // Otherwise commonCommentAdapter stays null.
        if (activityOptionBean.getData().getIsCommentWorks() == 1) {
            ll_comment.setVisibility(View.VISIBLE);
            tv_comment_add.setVisibility(View.VISIBLE);
            tv_comment_add_bottom.setVisibility(View.VISIBLE);
            tv_comment_num.setText(getString(R.string.gy) + activityOptionBean.getData().getCommentSum() + getString(R.string.tiaosj));
            recy.setLayoutManager(new LinearLayoutManager(ActivityOptionActivity.this));
            commonCommentAdapter = new CommonCommentAdapter(ActivityOptionActivity.this, 4);
            recy.setAdapter(commonCommentAdapter);
            // Pull-to-refresh is off, and only load-more is used. canLoadMore is still true at
            // this point, so load-more starts enabled.
            refreshlayout.setEnableRefresh(false);
            refreshlayout.setEnableLoadMore(canLoadMore);
            refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // A gesture that arrives while a request is running is dropped. finishLoadMore
                    // stops the spinner right away either way, and the list updates later when the
                    // response arrives.
                    if (!loadingMore) {
                        loadingMore = true;
                        getPinglun();
                    }
                    refreshLayout.finishLoadMore();
                }
            });
            // Loads the first page, because pPage is still 1.
            getPinglun();
        } else {
            ll_comment.setVisibility(View.GONE);
            tv_comment_add.setVisibility(View.GONE);
            tv_comment_add_bottom.setVisibility(View.GONE);
        }

        reSetVote();

    }

    /**
     * Sets the vote button's look, text and enabled state from isStartEnd, totalnum and nums. In
     * the open state: totalnum 5 with nums 0 disables it with voteover, and totalnum 5 with nums
     * null enables it. totalnum null with nums 3 enables it, and totalnum 0 disables it whatever
     * nums is. Any exception falls back to a disabled button with the votezbn text.
     */
    private void reSetVote() {

        try {
            if (isStartEnd == 2) {
                tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
                tv_vote.setTextColor(Color.parseColor("#999999"));
                tv_vote.setText(getString(R.string.activitywks));
                tv_vote.setEnabled(false);
            } else if (isStartEnd == 1) {
                tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
                tv_vote.setTextColor(Color.parseColor("#999999"));
                tv_vote.setText(getString(R.string.activityyjs));
                tv_vote.setEnabled(false);
            } else {

                // With no overall count, the user's own count alone decides. A null user count
                // also disables the button, but with the plain vote text.
                if (totalnum == null) {
                    if (nums == null) {
                        tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
                        tv_vote.setTextColor(Color.parseColor("#999999"));
                        tv_vote.setText(getString(R.string.vote));
                        tv_vote.setEnabled(false);
                    } else if (nums > 0) {
                        tv_vote.setBackgroundResource(R.drawable.bg_ff8000_4dp);
                        tv_vote.setTextColor(Color.parseColor("#ffffff"));
                        tv_vote.setText(getString(R.string.vote));
                        tv_vote.setEnabled(true);
                    } else {
                        tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
                        tv_vote.setTextColor(Color.parseColor("#999999"));
                        tv_vote.setText(getString(R.string.voteover));
                        tv_vote.setEnabled(false);
                    }
                } else if (totalnum > 0) {
                    KLog.a("dafdsafdsafads");
                    if (nums != null && nums <= 0) {
                        tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
                        tv_vote.setTextColor(Color.parseColor("#999999"));
                        tv_vote.setText(getString(R.string.voteover));
                        tv_vote.setEnabled(false);
                    } else {
                        tv_vote.setBackgroundResource(R.drawable.bg_ff8000_4dp);
                        tv_vote.setTextColor(Color.parseColor("#ffffff"));
                        tv_vote.setText(getString(R.string.vote));
                        tv_vote.setEnabled(true);
                    }
                } else {
                    tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
                    tv_vote.setTextColor(Color.parseColor("#999999"));
                    tv_vote.setText(getString(R.string.voteover));
                    tv_vote.setEnabled(false);
                }
            }
        } catch (Exception e) {
            tv_vote.setBackgroundResource(R.drawable.bg_f0f0f0_4dp);
            tv_vote.setTextColor(Color.parseColor("#999999"));
            tv_vote.setText(getString(R.string.votezbn));
            tv_vote.setEnabled(false);
        }
    }

    /**
     * Requests page pPage with a size of 10. doFinally runs on success, error or disposal, so
     * loadingMore is always cleared and a later load-more can go ahead.
     */
    private void getPinglun() {
        UserApi.getInstance().getActivityVoteComment1(oId, pPage, 10)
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
        // A full page of 10 suggests more may follow. For example, 7 items turns load-more off for
        // good, until a new comment resets paging.
        canLoadMore = data != null && data.size() == 10;
        refreshlayout.setEnableLoadMore(canLoadMore);
        // Page 1 replaces the list. An empty first page shows the empty view and returns before
        // pPage advances, so the next request asks for page 1 again.
        if (pPage == 1) {
            mList.clear();
            if (data == null || data.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
        }
        mList.addAll(data);
        commonCommentAdapter.setList(mList);
        // pPage only advances after a page has been appended, so a failed request is retried with
        // the same page number.
        pPage++;
        commonCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Posts a comment on this option. On success it reloads comments from page 1 so the new one
     * shows, and raises the shown count by one locally instead of fetching the detail again. It
     * then posts a VoteEventBean of type 2 for the caller's list position.
     */
    private void addComment1(String content) {
        UserApi.getInstance().addActivityVoteComment1(content, oId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject result) {
                        ToastUtils.showShort(getString(R.string.Commentsuccessful));
                        // Must be reset before getPinglun, which reads pPage when it builds the
                        // request, so the reload replaces the list instead of appending to it.
                        pPage = 1;
                        getPinglun();
                        activityOptionBean.getData().setCommentSum(activityOptionBean.getData().getCommentSum() + 1);
                        tv_comment_num.setText(getString(R.string.gy) + activityOptionBean.getData().getCommentSum() + getString(R.string.tiaosj));
                        EventBus.getDefault().post(new VoteEventBean(2, position));
                    }
                });

    }

    @OnClick({R.id.nav_back, R.id.tv_comment_add, R.id.tv_comment_add_bottom, R.id.tv_share, R.id.tv_vote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_vote:
                vote();
                break;
            case R.id.tv_comment_add:
            case R.id.tv_comment_add_bottom:
                // The dialog is toggled open here. The send callback toggles it again to close it
                // before the comment is submitted.
                final CommentInputDialog inputDialog = new CommentInputDialog(this);
                inputDialog.toggleDialog();
                inputDialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void send(String content) {
                        inputDialog.toggleDialog();
                        addComment1(content);
                    }
                });
                break;
            case R.id.tv_share:
                // Share only shows a toast.
                ToastUtils.showShort(getString(R.string.jqcd));
                break;
        }
    }

    /**
     * Submits one vote for this option. The subscription is bound until PAUSE, so leaving the
     * screen mid-request drops the result and refreshData never runs. DialogObserver shows a
     * progress dialog with the tpzhong text, and on failure the server's message is shown in a
     * hint dialog.
     */
    private void vote() {
        YstarHttpUtis.getintence().addAppVote(oId, 2)
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.<BaseResponseBody>TransformerResponseBody())
                .subscribe(new DialogObserver<BaseResponseBody>(this, getString(R.string.tpzhong), new ObserverImp<BaseResponseBody>() {
                    @Override
                    public void onSuccess(BaseResponseBody data) {
                        refreshData();
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        DialogUtlis.getInstance().showHintTicket(mActivity, throwable.getMessage());
                    }
                }));
    }

    /**
     * Updates the page locally after a successful vote instead of reloading it. Shown count "12"
     * becomes "13", and nums 1 with totalnum 3 become 0 and 2, which makes reSetVote disable the
     * button with voteover. A hint dialog then shows the remaining counts with msg and listmsg,
     * and a VoteEventBean of type 1 is posted for the caller's list position.
     */
    private void refreshData() {
        int i = Integer.parseInt(tv_vote_num.getText().toString());
        tv_vote_num.setText((i + 1) + "");

        // Null counts are left null, which keeps their meaning in reSetVote.
        if (nums != null) {
            nums = nums - 1;
        }
        if (totalnum != null) {
            totalnum = totalnum - 1;
        }
        DialogUtlis.getInstance().showHintTicket(mActivity, totalnum, nums, msg, listmsg);
        reSetVote();
        EventBus.getDefault().post(new VoteEventBean(1, position));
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
        // Releases every video player when the screen pauses, so playback doesn't go on behind
        // other screens.
        JzvdStd.releaseAllVideos();
    }
}
