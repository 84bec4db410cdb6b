/*
 * Runs the feed screen: a paged list of posts with pull-to-refresh, load-more, read marking while
 * scrolling, liking, sharing and profile navigation, plus a header showing the user's avatar and
 * class. onViewCreated wires everything and calls autoRefresh, which leads through onRefresh and
 * getDynamicList to setRecy. The listeners, getDynamicList, setRecy and the like and read
 * callbacks all share pageNo and dList, and they treat adapter positions as indices into dList.
 * The static needRefresh flag lets other screens ask for a reload the next time this screen
 * resumes.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.DynamicApi;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.GlideUtils;
import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.DynamicActSignupActivity;
import com.cr.nxjyz_android.activity.DynamicActVoteActivity;
import com.cr.nxjyz_android.activity.DynamicDetailActivity;
import com.cr.nxjyz_android.activity.DynamicMineActivity;
import com.cr.nxjyz_android.activity.DynamicOtherActivity;
import com.cr.nxjyz_android.activity.DynamicPostActivity;
import com.cr.nxjyz_android.activity.DynamicPostFromOtherActivity;
import com.cr.nxjyz_android.activity.DynamicSearchActivity;
import com.cr.nxjyz_android.adapter.DynamicHomeAdapter;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.bean.Dynamic;
import com.cr.nxjyz_android.bean.DynamicHomeBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.UserInfoBean;
import com.cr.nxjyz_android.config.AppSetting;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Page of the most recent request. Refresh sets it to 1 and load-more increments it, and the
     * callbacks read it to choose between finishRefresh and finishLoadMore and between replacing
     * and appending.
     */
    int pageNo = 1;
    /**
     * Backing list of the adapter; a row's adapter position is its index here, which the click,
     * like and read handlers rely on.
     */
    List<Dynamic> dList = new ArrayList<>();
    private DynamicHomeAdapter dAdapter;
    @BindView(R.id.left_img)
    CircleImageView left_img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Static, so it is shared by every instance; it is cleared in onResume right after the reload
     * it triggers, so one request causes one refresh.
     */
    public static boolean needRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recy.setLayoutManager(new LinearLayoutManager(mActivity));

        // Load-more starts off and is turned on only by setRecy when a page comes back full.
        refresh_layout.setEnableLoadMore(false);

        dAdapter = new DynamicHomeAdapter(true, dList);
        recy.setAdapter(dAdapter);

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes setRecy replace the list rather than append.
                pageNo = 1;
                getDynamicList();
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so the callbacks see a page above 1 and append the
                // records.
                pageNo = pageNo + 1;
                getDynamicList();
            }
        });

        // Triggers the refresh listener, so the first load follows the same path as a manual pull.
        refresh_layout.autoRefresh();

        // The visible range is passed on every scroll event; setDynamicRead skips posts already
        // read, so only scrolls that reveal unread posts send a request.
        recy.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    setDynamicRead(firstVisibleItemPosition, lastVisibleItemPosition);
                }
            }
        });

        dAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Message types "1" to "3" open the detail screen, "4" opens sign-up and "5" opens
                // voting, and a null or other type is ignored. A forwarded post (forwardType "12")
                // is routed by the type of the forwarded object instead, so type "2" forwarding a
                // "5" opens the vote screen with both ids.
                if (dList.get(position).getMsgType() != null) {
                    if (dList.get(position).getMsgType().equals("1") ||
                            dList.get(position).getMsgType().equals("2") ||
                            dList.get(position).getMsgType().equals("3")) {
                        if (dList.get(position).getForwardType() != null && dList.get(position).getForwardType().equals("12")) {
                            if (dList.get(position).getForwardObjectMsgType().equals("4")) {
                                DynamicActSignupActivity.go(mActivity, dList.get(position).getId(), dList.get(position).getForwardObjectId());
                            } else if (dList.get(position).getForwardObjectMsgType().equals("5")) {
                                DynamicActVoteActivity.go(mActivity, dList.get(position).getId(), dList.get(position).getForwardObjectId());
                            } else {
                                DynamicDetailActivity.go(mActivity, dList.get(position).getId(), dList.get(position).getForwardObjectMsgType(), dList.get(position).getForwardObjectId());
                            }
                        } else {
                            // A post that is not forwarded passes "0" as the forwarded object id.
                            DynamicDetailActivity.go(mActivity, dList.get(position).getId(), dList.get(position).getMsgType(), "0");
                        }
                    } else if (dList.get(position).getMsgType().equals("4")) {
                        DynamicActSignupActivity.go(mActivity, dList.get(position).getId(), "0");
                    } else if (dList.get(position).getMsgType().equals("5")) {
                        DynamicActVoteActivity.go(mActivity, dList.get(position).getId(), "0");
                    }
                }
            }
        });

        dAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Issuer "1" marks the current user's own post, the same test that blocks sharing
                // below, so it opens the user's own page instead of another profile.
                if (view.getId() == R.id.ll_user) { // 用户信息
                    if (dList.get(position).getIssuer().equals("1")) {
                        Intent intent = new Intent(mActivity, DynamicMineActivity.class);
                        mActivity.startActivity(intent);
                    } else {
                        DynamicOtherActivity.go(mActivity, dList.get(position).getIssuerId(), dList.get(position).getIssuerType(), dList.get(position).getIssuerNick());
                    }
                } else if (view.getId() == R.id.tv_zan_num) { // 喜欢
                    // isLike "0" means not yet liked, so each tap toggles the like state.
                    if (dList.get(position).getIsLike().equals("0")) {
                        likeDynamic(position);
                    } else {
                        likeNoDynamic(position);
                    }
                } else if (view.getId() == R.id.tv_share_num) { // 分享
                    if (dList.get(position).getIssuer().equals("1")) {
                        ToastUtil.getInstance().showToast2("不能分享自己发布的动态");
                    } else {
                        DynamicPostFromOtherActivity.go(mActivity, dList.get(position));
                    }

                }
            }
        });

        // The header is loaded separately from the feed, so the two requests complete
        // independently.
        getUserInfo();
    }

    private void getUserInfo() {
        UserApi.getInstance().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<UserInfoBean>() {

                    @Override
                    public void onSuccesss(UserInfoBean userinfo) {
                        // The avatar is loaded and cached in AppSetting only when non-empty, so an
                        // empty value leaves the current image in place.
                        if (!TextUtils.isEmpty(userinfo.getData().getAvatar())) {
                            GlideUtils.loadCircleUserIcon(getActivity(), left_img, userinfo.getData().getAvatar());
                            AppSetting.getInstance().saveUserHeaderImg(userinfo.getData().getAvatar());
                        }
                        // The title changes only for certified students (value 1). A non-zero year
                        // is put in front of the class: year 19 and class "A" give "19级A".
                        if (userinfo.getData().getStudentCertification() == 1) {
                            if (userinfo.getData().getYear() != 0) {
                                title.setText(userinfo.getData().getYear() + "级" + userinfo.getData().getClassName());
                            } else {
                                title.setText(userinfo.getData().getClassName());
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // Scrolls to the top before refreshing and then clears the flag, so each request
            // causes one reload.
            recy.smoothScrollToPosition(0);
            refresh_layout.autoRefresh();
            needRefresh = false;
        }
    }

    private void likeDynamic(final int pos) {
        // The id string is parsed to a long for the request, and local state changes only after
        // the server succeeds. The count is kept as a string, so "4" becomes "5".
        DynamicApi.getInstance().likeDynamic(Long.parseLong(dList.get(pos).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        dList.get(pos).setIsLike("1");
                        dList.get(pos).setLikeCount("" + (Integer.parseInt(dList.get(pos).getLikeCount()) + 1));
                        // Redraws only the row at pos, the position captured when the tap
                        // happened.
                        dAdapter.notifyItemChanged(pos);
                    }
                });
    }

    private void likeNoDynamic(final int pos) {
        // Mirrors likeDynamic: after success isLike becomes "0" and a count of "5" becomes "4".
        DynamicApi.getInstance().likeNoDynamic(Long.parseLong(dList.get(pos).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        dList.get(pos).setIsLike("0");
                        dList.get(pos).setLikeCount("" + (Integer.parseInt(dList.get(pos).getLikeCount()) - 1));
                        dAdapter.notifyItemChanged(pos);
                    }
                });
    }

    /**
     * Collects the ids of unread posts (isRead "0") in the inclusive range and sends them in one
     * request. The size check runs first, so with zero or one post dList.get is never called,
     * which also covers the -1 positions the layout manager reports when there are no items.
     */
    private void setDynamicRead(final int firstPos, final int lastPos) {
        JSONArray dIds = new JSONArray();
        for (int i = firstPos; i <= lastPos; i++) {
            if (dList.size() > 1 && dList.get(i).getIsRead().equals("0")) {
                dIds.add(Long.parseLong(dList.get(i).getId()));
            }
        }
        // No request is sent when every post in the range is already read, which keeps repeated
        // scroll events from resending ids.
        if (dIds.size() > 0) {
            DynamicApi.getInstance().readDynamic(dIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {

                        @Override
                        public void onSuccesss(JSONObject jsonObject) {
                            // Marks every position in the range as read, including posts that were
                            // already read, and redraws each row.
                            for (int j = firstPos; j <= lastPos; j++) {
                                dList.get(j).setIsRead("1");
                                dAdapter.notifyItemChanged(j);
                            }
                        }
                    });
        }
    }

    private void getDynamicList() {
        // Requests page pageNo with 10 records per page, passing null as the first argument.
        DynamicApi.getInstance().getDynamicList(null, pageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DynamicHomeBean>() {
                    @Override
                    public void onSuccesss(DynamicHomeBean dynamicHomeBean) {
                        // The same pageNo test appears in all three callbacks, so the matching
                        // spinner stops whether the request succeeds, the server reports failure
                        // or the call errors.
                        if (pageNo == 1) {
                            refresh_layout.finishRefresh();
                        } else {
                            refresh_layout.finishLoadMore();
                        }
                        setRecy(dynamicHomeBean);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        if (pageNo == 1) {
                            refresh_layout.finishRefresh();
                        } else {
                            refresh_layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (pageNo == 1) {
                            refresh_layout.finishRefresh();
                        } else {
                            refresh_layout.finishLoadMore();
                        }
                    }
                });
    }

    private void setRecy(DynamicHomeBean dynamicHomeBean) {
        if (pageNo == 1) {
            dList.clear();

            // An empty page 1 has already cleared the list, so the empty view shows and the old
            // rows disappear on notify.
            if (dynamicHomeBean.getData().getRecords() == null || dynamicHomeBean.getData().getRecords().isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                dAdapter.notifyDataSetChanged();
                return;
            } else {
                rl_empty.setVisibility(View.GONE);

                dList.addAll(dynamicHomeBean.getData().getRecords());
                dAdapter.notifyDataSetChanged();
                // With 1 to 3 posts, positions 0 through min(2, size-1) are marked read directly;
                // 2 posts give the range 0 to 1.
                if (dList.size() <= 3) {
                    // mark the items shown on the first screen as read
                    setDynamicRead(0, Math.min(2, dList.size() - 1));
                }
            }
        } else {
            // On later pages the records are added when present, as on page 1.
            if (dynamicHomeBean.getData().getRecords() != null) {
                dList.addAll(dynamicHomeBean.getData().getRecords());
            }
            dAdapter.notifyDataSetChanged();
        }

        // Exactly 10 records turns load-more on. Fewer, or a null record list, turns it off, so 6
        // records end paging.
        if (dynamicHomeBean.getData().getRecords() != null && dynamicHomeBean.getData().getRecords().size() == 10) {
            refresh_layout.setEnableLoadMore(true);
        } else {
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * Handles the post, back-to-top, avatar and search buttons. Each of the three that navigate
     * also adds a PointData record to App.pointDataList with an identifier, the current time as
     * the active time, 0 as the leave time and the path "PDynamicHome".
     */
    @OnClick({R.id.iv_post, R.id.iv_totop, R.id.left_img, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_post:
                startActivity(new Intent(mActivity, DynamicPostActivity.class));

                PointData postP = new PointData();
                postP.setIdentifier("FDynamicAdd");
                postP.setTimeActive(System.currentTimeMillis());
                postP.setTimeLeave(0);
                postP.setAccessPath("PDynamicHome");
                App.pointDataList.add(postP);
                break;
            case R.id.iv_totop:
                // Only scrolls; it records no PointData and does not reload.
                recy.smoothScrollToPosition(0);
                break;
            case R.id.left_img:
                startActivity(new Intent(mActivity, DynamicMineActivity.class));

                PointData leftP = new PointData();
                leftP.setIdentifier("FDynamicHeaderPortrait");
                leftP.setTimeActive(System.currentTimeMillis());
                leftP.setTimeLeave(0);
                leftP.setAccessPath("PDynamicHome");
                App.pointDataList.add(leftP);
                break;
            case R.id.right_img:
                startActivity(new Intent(mActivity, DynamicSearchActivity.class));

                PointData searchP = new PointData();
                searchP.setIdentifier("FDynamicSearch");
                searchP.setTimeActive(System.currentTimeMillis());
                searchP.setTimeLeave(0);
                searchP.setAccessPath("PDynamicHome");
                App.pointDataList.add(searchP);
                break;
        }
    }
}
