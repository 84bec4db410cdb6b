/*
 * Shows the current user's own feed entries: a statistics header (avatar, nickname, weekly
 * activity, received likes, class album count) above a paged list filtered by one of five tabs.
 * The header loads once in onCreate. The list loads through the pull-to-refresh control, whose
 * refresh callback resets paging and calls getUserDyList; that method picks an endpoint by the tab
 * index and hands each page to setRecy. index, pageNo and clikable are shared by the tab handlers,
 * the refresh and load-more listeners and the request callbacks, and tab switches are refused
 * while a refresh is running. Row clicks delete, like, unlike, forward or open an entry, and
 * header and tab clicks also append a tracking record to App.pointDataList.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.DynamicApi;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DynamicMineAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.Dynamic;
import com.cr.nxjyz_android.bean.DynamicListBean;
import com.cr.nxjyz_android.bean.DynamicUserInfoBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DynamicMineActivity extends BaseActivity {

    @BindView(R.id.tv_go)
    TextView tv_go;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_like)
    TextView tv_like;

    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_mypost)
    TextView tv_mypost;
    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.tv_class_album_num)
    TextView tv_class_album_num;

    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.recy_act)
    RecyclerView recy_act;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Adapter built over dList; every change made to dList below is followed by a notify call on
     * this adapter so the RecyclerView redraws.
     */
    private DynamicMineAdapter dAdapter;

    /**
     * Read by getUserDyList to choose the endpoint, and written only by the tab click handlers,
     * which also reset pageNo at the same time.
     */
    private int index=0;//0全部 1评论 2点赞 3转发 ,4我的发表


    /**
     * One-based page number, sent with a page size of 10. The refresh listener resets it to 1 and
     * load-more increments it. setRecy and the request callbacks compare it to 1 to decide between
     * replacing and appending.
     */
    int pageNo = 1;
    /**
     * Rows shown by the adapter. Positions handed to the click listeners index straight into this
     * list, so it must stay in step with what is on screen.
     */
    List<Dynamic> dList = new ArrayList();

    /**
     * Cleared when a refresh starts and set again in every success, failure and error callback of
     * getUserDyList, so tab clicks are ignored until the current request has answered.
     */
    boolean clikable = true;

    /**
     * Passed to setIdentifier at the start of onCreate.
     */
    String identifier = "PMineDynamic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the identifier is already set while the base class's
        // onCreate executes.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // ButterKnife looks the bound views up in the activity's content view, so binding must
        // come after super.onCreate has produced that view.
        ButterKnife.bind(this);

        // The header statistics load separately from the list, and pull-to-refresh does not reload
        // them.
        getUserData();

        recy_act.setLayoutManager(new LinearLayoutManager(mActivity));

        dAdapter = new DynamicMineAdapter(dList);
        recy_act.setAdapter(dAdapter);

        // The only place that resets pageNo for a reload. It fires for a user pull and also for
        // every autoRefresh call, in onCreate and in the tab handlers.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // Blocks tab switches until one of the getUserDyList callbacks sets this back to
                // true.
                clikable=false;
                getUserDyList();

            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before fetching, so setRecy appends instead of replacing
                // because pageNo is no longer 1. For example, after a first page of 10 rows this
                // requests page 2, and its rows become list positions 10 to 19.
                pageNo++;

                getUserDyList();
                // Ends the load-more indicator after a 1000 ms delay, whether or not the request
                // has returned; the request callbacks only call finishRefresh, and only for page
                // 1.
                refresh_layout.finishLoadMore(1000);
            }
        });

        // Triggers the refresh listener for the first load, so the initial request goes through
        // the same reset as a user pull.
        refresh_layout.autoRefresh();

        // Handles the delete icon, the like count and the share count inside each row.
        dAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.iv_delete) {
                    // Confirmation dialog. Only the sure button calls delDynamic, using the row
                    // position captured when the icon was tapped.
                    BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom, Gravity.CENTER, true);
                    baseDialog.setText(R.id.content, "确认删除此动态？").setOnViewClick(R.id.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            baseDialog.toggleDialog();

                        }
                    }).setOnViewClick(R.id.sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            baseDialog.toggleDialog();
                            delDynamic(position);
                        }
                    });
                    // Called once both button handlers are attached; each handler calls the same
                    // method again before it acts.
                    baseDialog.toggleDialog();
                } else if (view.getId() == R.id.tv_zan_num) {

                    // isLike "0" sends a like request. After a successful like, likeDynamic stores
                    // "1", so the next tap goes to likeNoDynamic, which stores "0" again.
                    if (dList.get(position).getIsLike().equals("0")){
                        //点赞
                        likeDynamic(position);
                    }else {
                        //取消赞
                        likeNoDynamic(position);
                    }

                } else if (view.getId() == R.id.tv_share_num) {
                    //转发操作
                    if (!dList.get(position).getIssuer().equals("1")){

                        // An entry whose issuer is "1" gets a refusal toast; any other issuer
                        // value opens the forward screen with the whole entry object.
                        DynamicPostFromOtherActivity.go(mActivity,dList.get(position));
                    }else {
                        //不是自己发的动态才可以转发
                        ToastUtil.getInstance().showToast2("不能分享自己发布的动态");

                    }


                }
            }
        });

        // Routes by msgType, and a null msgType does nothing. Types "1", "2" and "3" open the
        // detail screen. Types "4" and "5" open the signup and vote screens, passing "0" as the
        // forwarded object id.
        dAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dList.get(position).getMsgType()!=null){

                    if (dList.get(position).getMsgType().equals("1")
                            || dList.get(position).getMsgType().equals("2")
                            || dList.get(position).getMsgType().equals("3")) {

                        // forwardType "12" routes by the forwarded object's type and passes the
                        // forwarded object's id. For example, forwardObjectMsgType "5" opens the
                        // vote screen with this entry's id and forwardObjectId.
                        if (dList.get(position).getForwardType()!=null&&dList.get(position).getForwardType().equals("12")){

                            if (dList.get(position).getForwardObjectMsgType().equals("4")){
                                //活动报名
                                DynamicActSignupActivity.go(mActivity, dList.get(position).getId(),  dList.get(position).getForwardObjectId());

                            }else if (dList.get(position).getForwardObjectMsgType().equals("5")){
                                //投票活动
                                DynamicActVoteActivity.go(mActivity, dList.get(position).getId(),  dList.get(position).getForwardObjectId());
                            }else {
                                // Any other forwarded type opens the detail screen with the
                                // forwarded object's type and id instead of this entry's own type.
                                DynamicDetailActivity.go(mActivity, dList.get(position).getId(), dList.get(position).getForwardObjectMsgType(), dList.get(position).getForwardObjectId());
                            }

                        }else {
                            // Not forwarded: the entry's own msgType is passed, with "0" as the
                            // forwarded object id.
                            DynamicDetailActivity.go(mActivity, dList.get(position).getId(), dList.get(position).getMsgType(), "0");

                        }

                    } if (dList.get(position).getMsgType().equals("4")){
                        //活动报名
                        DynamicActSignupActivity.go(mActivity, dList.get(position).getId(),  "0");

                    }else if (dList.get(position).getMsgType().equals("5")){
                        //投票活动
                        DynamicActVoteActivity.go(mActivity, dList.get(position).getId(),  "0");

                    }
                }
            }
        });
    }

    /**
     * Deletes on the server first and removes the row locally only on success, using the position
     * captured at tap time. On failure the server message is shown in a toast and the list is left
     * unchanged.
     */
    private void delDynamic(int pos){

        // The id is passed as the entry's string; the like calls parse it to long instead.
        DynamicApi.getInstance().delDynamic(dList.get(pos).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        // remove(int) drops the row at that index, so every later row shifts up by
                        // one. For example, deleting position 2 of 5 leaves 4 rows, and the former
                        // position 3 becomes 2.
                        dList.remove(pos);
                        dAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        ToastUtil.getInstance().showToast2(msg);
                    }
                });


    }

    /**
     * Likes the entry at pos. Only onSuccesss is overridden, so the local row changes only after
     * the server accepts the like.
     */
    private void likeDynamic(int pos) {
        // The string id is parsed to long before the request is built; a non-numeric id throws
        // NumberFormatException here, and no request is sent.
        DynamicApi.getInstance().likeDynamic(Long.parseLong(dList.get(pos).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        dList.get(pos).setIsLike("1");
                        // likeCount is stored as a string, so it is parsed, incremented and
                        // written back; for example "5" becomes "6".
                        dList.get(pos).setLikeCount(""+(Integer.parseInt(dList.get(pos).getLikeCount())+1));

                        // Redraws only the changed row, not the whole list.
                        dAdapter.notifyItemChanged(pos);
                    }
                });
    }

    /**
     * Reverses likeDynamic: same id parsing, and the row is updated only on success.
     */
    private void likeNoDynamic(int pos) {
        DynamicApi.getInstance().likeNoDynamic(Long.parseLong(dList.get(pos).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        dList.get(pos).setIsLike("0");
                        // Decrements the string count; for example "6" becomes "5".
                        dList.get(pos).setLikeCount(""+(Integer.parseInt(dList.get(pos).getLikeCount())-1));
                        dAdapter.notifyItemChanged(pos);
                    }
                });
    }

    /**
     * Only onSuccesss is overridden, so if this request fails the header views keep whatever they
     * showed before.
     */
    private void getUserData() {
        DynamicApi.getInstance().getMyStatistics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DynamicUserInfoBean>() {
                    @Override
                    public void onSuccesss(DynamicUserInfoBean object) {

                        // Uri.encode percent-encodes every character outside the allowed set.
                        // Characters such as ':', '/', '?', '&', '=' and '%' therefore pass
                        // through unchanged, and an existing escape like "%20" is not encoded a
                        // second time.
                        String imgUrl = Uri.encode(object.getData().getAvatar(), "-![.:/,%?&=]");
                        // Loads the avatar into the circular view and shows user_default_icon if
                        // the load fails.
                        Glide.with(mActivity)
                                .load(imgUrl)
                                .apply(new RequestOptions()
                                        .error(R.drawable.user_default_icon)
                                )
                                .into(iv_header);
                        tv_name.setText(object.getData().getNickName());
                        // The weekly active count is appended in parentheses; for example, a count
                        // of 3 ends the label with "(3)".
                        tv_active.setText("本周活跃(" + object.getData().getWeekActiveCount() + ")");
                        tv_like_num.setText(object.getData().getReceivedDianzanCount() + "");
                        tv_class_album_num.setText(object.getData().getClassAlbumCount() + "");
                    }
                });
    }

    /**
     * The five branches differ only in their endpoint. Each requests page pageNo with a page size
     * of 10 and handles the response the same way. An index outside 0 to 4 sends no request.
     */
    private void getUserDyList() {


        if (index==0){
            DynamicApi.getInstance().getMyDynamicListAll(pageNo,10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<DynamicListBean>(){

                        @Override
                        public void onSuccesss(DynamicListBean object) {
                            // The refresh indicator is ended only for page 1; later pages rely on
                            // the timed finishLoadMore in the load-more listener.
                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            setRecy(object);
                            // Re-enables tab switching once the page has been applied.
                            clikable=true;

                        }

                        @Override
                        protected void onFaild(int errorCode, boolean showMsg, String msg) {
                            super.onFaild(errorCode, showMsg, msg);

                            // On a failure the indicator still stops and tabs re-enable, but dList
                            // keeps the rows it already had.
                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            clikable=true;

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network-level errors take the same ending as server-reported
                            // failures.
                            super.onError(e);

                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            clikable=true;
                        }
                    });
        }else if (index==1){
            // Same handling as the index 0 branch, against the comment endpoint.
            DynamicApi.getInstance().getMyDynamicListComment(pageNo,10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<DynamicListBean>(){

                        @Override
                        public void onSuccesss(DynamicListBean object) {
                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            setRecy(object);
                            clikable=true;
                        }

                        @Override
                        protected void onFaild(int errorCode, boolean showMsg, String msg) {
                            super.onFaild(errorCode, showMsg, msg);
                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            clikable=true;

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            clikable=true;
                        }
                    });


        }else if (index==2){
            // Same handling as the index 0 branch, against the like endpoint.
            DynamicApi.getInstance().getMyDynamicListLike(pageNo,10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<DynamicListBean>(){

                        @Override
                        public void onSuccesss(DynamicListBean object) {
                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            setRecy(object);
                            clikable=true;

                        }

                        @Override
                        protected void onFaild(int errorCode, boolean showMsg, String msg) {
                            super.onFaild(errorCode, showMsg, msg);

                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            clikable=true;

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            clikable=true;
                        }
                    });


        }else if (index==3){
            // Same handling as the index 0 branch, against the share endpoint.
            DynamicApi.getInstance().getMyDynamicListShare(pageNo,10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<DynamicListBean>(){

                        @Override
                        public void onSuccesss(DynamicListBean object) {
                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            setRecy(object);
                            clikable=true;

                        }

                        @Override
                        protected void onFaild(int errorCode, boolean showMsg, String msg) {
                            super.onFaild(errorCode, showMsg, msg);

                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            clikable=true;

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            clikable=true;
                        }
                    });

        }else if (index==4){
            // Same handling as the index 0 branch, against the endpoint for the user's own posts.
            DynamicApi.getInstance().getMyDynamicListPost(pageNo,10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<DynamicListBean>(){

                        @Override
                        public void onSuccesss(DynamicListBean object) {
                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            setRecy(object);
                            clikable=true;

                        }

                        @Override
                        protected void onFaild(int errorCode, boolean showMsg, String msg) {
                            super.onFaild(errorCode, showMsg, msg);

                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            clikable=true;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            if (pageNo == 1) {
                                refresh_layout.finishRefresh();
                            }
                            clikable=true;
                        }
                    });

        }

    }

    /**
     * Applies one page to dList: page 1 replaces the rows and later pages append. Load-more is
     * then enabled only if a full page came back. It reads pageNo as it stands when the response
     * arrives.
     */
    private void setRecy(DynamicListBean dynamicListBean) {

        if (pageNo == 1) {
            // Clearing happens before the empty check, so an empty first page also removes rows
            // left over from the previous tab.
            dList.clear();
            // An empty or missing first page shows the empty view and stops here, which also
            // disables load-more.
            if (dynamicListBean.getData().getRecords() == null
                    || dynamicListBean.getData().getRecords().isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                dAdapter.notifyDataSetChanged();
                refresh_layout.setEnableLoadMore(false);
                return;
            } else {
                // Hides the empty view when the first page has rows.
                rl_empty.setVisibility(View.GONE);

            }
            dList.addAll(dynamicListBean.getData().getRecords());
            dAdapter.notifyDataSetChanged();
        } else {
            // Later pages are appended without touching the empty view.
            dList.addAll(dynamicListBean.getData().getRecords());
            dAdapter.notifyDataSetChanged();
        }

        // A page shorter than 10 is treated as the last page: 10 rows enables load-more and 7 rows
        // disables it. If the final page has exactly 10 rows, load-more stays on, and the next
        // request returns fewer rows and switches it off.
        if (dynamicListBean.getData().getRecords()!=null&&dynamicListBean.getData().getRecords().size() == 10) {
            refresh_layout.setEnableLoadMore(true);
        } else {
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public int getContentLayoutBase() {
        // Layout resource for this screen.
        return R.layout.activity_dynamic_mine;
    }

    /**
     * One handler for the back button, the three header entry points and the five tabs.
     */
    @OnClick({R.id.nav_back, R.id.ll_class_album, R.id.ll_like, R.id.tv_all, R.id.tv_comment, R.id.tv_like,R.id.tv_mypost, R.id.tv_share, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            // Opens the post composer and then appends a tracking record: the click time as the
            // active time, 0 as the leave time, and getPath() as the access path. Every navigation
            // and tab case below adds one such record with its own identifier.
            case R.id.tv_go:
                startActivity(new Intent(this, DynamicPostActivity.class));

                PointData fDynamicToRelease = new PointData();
                fDynamicToRelease.setIdentifier("FMineDynamicToRelease");
                fDynamicToRelease.setTimeActive(System.currentTimeMillis());
                fDynamicToRelease.setTimeLeave(0L);
                fDynamicToRelease.setAccessPath(getPath());
                App.pointDataList.add(fDynamicToRelease);
                break;
            case R.id.ll_class_album:
                // Opens the class album screen, followed by its own tracking record.
                startActivity(new Intent(this, DynamicClassAlbumActivity.class));

                PointData fClassAlbum = new PointData();
                fClassAlbum.setIdentifier("FMineDynamicClassPhotoAlbum");
                fClassAlbum.setTimeActive(System.currentTimeMillis());
                fClassAlbum.setTimeLeave(0L);
                fClassAlbum.setAccessPath(getPath());
                App.pointDataList.add(fClassAlbum);

                break;
            case R.id.ll_like:
                // Opens DynamicLikePeopleActivity, followed by its own tracking record.
                startActivity(new Intent(this, DynamicLikePeopleActivity.class));

                PointData fLike = new PointData();
                fLike.setIdentifier("FMineDynamicClassWonPraise");
                fLike.setTimeActive(System.currentTimeMillis());
                fLike.setTimeLeave(0L);
                fLike.setAccessPath(getPath());
                App.pointDataList.add(fLike);
                break;
            case R.id.tv_all:

                // Ignored while the refresh layout is in any state other than None, or while a
                // refresh request has not answered. This keeps index from changing while a request
                // for the previous tab is still in flight.
                if (refresh_layout.getState() != RefreshState.None||!clikable) {
                    return;
                }
                // index and pageNo are set before autoRefresh, so the getUserDyList call made by
                // the refresh listener uses the new tab.
                index=0;
                pageNo=1;
                // Hides the previous tab's empty view while the new tab loads.
                rl_empty.setVisibility(View.GONE);
                refresh_layout.autoRefresh();
                // The selected tab gets the highlight color and an underline drawable at its
                // bottom; the other four tabs are reset to the muted color with no drawable. Each
                // tab case repeats this for its own selection.
                tv_all.setTextColor(Color.parseColor("#ff8000"));
                tv_all.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.h_line_orange));
                tv_comment.setTextColor(Color.parseColor("#b5b5b5"));
                tv_comment.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_like.setTextColor(Color.parseColor("#b5b5b5"));
                tv_like.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_share.setTextColor(Color.parseColor("#b5b5b5"));
                tv_share.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_mypost.setTextColor(Color.parseColor("#b5b5b5"));
                tv_mypost.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                // Tracking record for switching to this tab.
                PointData fAll = new PointData();
                fAll.setIdentifier("FMineDynamicAll");
                fAll.setTimeActive(System.currentTimeMillis());
                fAll.setTimeLeave(0L);
                fAll.setAccessPath(getPath());
                App.pointDataList.add(fAll);
                break;
            case R.id.tv_comment:
                if (refresh_layout.getState() != RefreshState.None||!clikable) {
                    return;
                }
                // Same steps as the tv_all case, selecting tab 1.
                index=1;
                pageNo=1;
                rl_empty.setVisibility(View.GONE);
                refresh_layout.autoRefresh();
                tv_comment.setTextColor(Color.parseColor("#ff8000"));
                tv_comment.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.h_line_orange));
                tv_all.setTextColor(Color.parseColor("#b5b5b5"));
                tv_all.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_like.setTextColor(Color.parseColor("#b5b5b5"));
                tv_like.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_share.setTextColor(Color.parseColor("#b5b5b5"));
                tv_share.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_mypost.setTextColor(Color.parseColor("#b5b5b5"));
                tv_mypost.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

                PointData fComment = new PointData();
                fComment.setIdentifier("FMineDynamicComment");
                fComment.setTimeActive(System.currentTimeMillis());
                fComment.setTimeLeave(0L);
                fComment.setAccessPath(getPath());
                App.pointDataList.add(fComment);

                break;
            case R.id.tv_like:
                if (refresh_layout.getState() != RefreshState.None||!clikable) {
                    return;
                }
                // Same steps as the tv_all case, selecting tab 2.
                index=2;
                pageNo=1;
                rl_empty.setVisibility(View.GONE);
                refresh_layout.autoRefresh();
                tv_like.setTextColor(Color.parseColor("#ff8000"));
                tv_like.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.h_line_orange));
                tv_comment.setTextColor(Color.parseColor("#b5b5b5"));
                tv_comment.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_all.setTextColor(Color.parseColor("#b5b5b5"));
                tv_all.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_share.setTextColor(Color.parseColor("#b5b5b5"));
                tv_share.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_mypost.setTextColor(Color.parseColor("#b5b5b5"));
                tv_mypost.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

                PointData fPraise = new PointData();
                fPraise.setIdentifier("FMineDynamicPraise");
                fPraise.setTimeActive(System.currentTimeMillis());
                fPraise.setTimeLeave(0L);
                fPraise.setAccessPath(getPath());
                App.pointDataList.add(fPraise);
                break;
            case R.id.tv_share:
                // Logs the refresh state before the busy check, so a refused click can still be
                // seen in the log.
                Log.i("====","===="+"+++-:"+refresh_layout.getState());

                if (refresh_layout.getState() != RefreshState.None||!clikable) {
                    return;
                }
                // Same steps as the tv_all case, selecting tab 3.
                index=3;
                pageNo=1;
                rl_empty.setVisibility(View.GONE);
                refresh_layout.autoRefresh();
                tv_share.setTextColor(Color.parseColor("#ff8000"));
                tv_share.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.h_line_orange));
                tv_comment.setTextColor(Color.parseColor("#b5b5b5"));
                tv_comment.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_like.setTextColor(Color.parseColor("#b5b5b5"));
                tv_like.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_all.setTextColor(Color.parseColor("#b5b5b5"));
                tv_all.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_mypost.setTextColor(Color.parseColor("#b5b5b5"));
                tv_mypost.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);


                PointData fMineShare = new PointData();
                fMineShare.setIdentifier("FMineDynamicMineShare");
                fMineShare.setTimeActive(System.currentTimeMillis());
                fMineShare.setTimeLeave(0L);
                fMineShare.setAccessPath(getPath());
                App.pointDataList.add(fMineShare);
                break;

            case R.id.tv_mypost:
                Log.i("====","===="+"+++-:"+refresh_layout.getState());

                if (refresh_layout.getState() != RefreshState.None||!clikable) {
                    return;
                }
                // Same steps as the tv_all case, selecting tab 4.
                index=4;
                pageNo=1;
                rl_empty.setVisibility(View.GONE);
                refresh_layout.autoRefresh();
                tv_mypost.setTextColor(Color.parseColor("#ff8000"));
                tv_mypost.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.h_line_orange));
                tv_comment.setTextColor(Color.parseColor("#b5b5b5"));
                tv_comment.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_like.setTextColor(Color.parseColor("#b5b5b5"));
                tv_like.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_share.setTextColor(Color.parseColor("#b5b5b5"));
                tv_share.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_all.setTextColor(Color.parseColor("#b5b5b5"));
                tv_all.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

                PointData fMineMineRelease = new PointData();
                fMineMineRelease.setIdentifier("FMineDynamicMineRelease");
                fMineMineRelease.setTimeActive(System.currentTimeMillis());
                fMineMineRelease.setTimeLeave(0L);
                fMineMineRelease.setAccessPath(getPath());
                App.pointDataList.add(fMineMineRelease);
                break;
        }
    }
}
