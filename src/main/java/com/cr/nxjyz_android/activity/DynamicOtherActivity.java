/*
 * Shows another user's dynamic feed. onCreate reads the user id, type and nickname from the
 * launching intent and loads the user's statistics header once. It then pages through that user's
 * posts, ten at a time, into a RecyclerView backed by dList. Pull-to-refresh resets pageNo to 1
 * and load-more increments it; both call getUserDyList, whose result goes to setRecy, which
 * replaces or appends to dList depending on pageNo. Item taps open detail, signup or vote screens
 * by message type, and child taps open the issuer's feed, toggle a like, or forward the post.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.DynamicApi;
import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DynamicHomeAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.Dynamic;
import com.cr.nxjyz_android.bean.DynamicListBean;
import com.cr.nxjyz_android.bean.DynamicUserInfoBean;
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

public class DynamicOtherActivity extends TitleBarActivity {
    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy_act)
    RecyclerView recy_act;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * These identify whose statistics and posts are requested; onCreate overwrites them from the
     * intent extras.
     */
    long userId = 0;
    int userType = 1;
    String issuerNick = "";

    /**
     * A 1-based page index sent with each list request; setRecy compares it to 1 to choose between
     * replacing and appending.
     */
    int pageNo = 1;

    /**
     * The adapter holds this same instance, so it is changed in place and followed by notify calls
     * rather than reassigned.
     */
    List<Dynamic> dList = new ArrayList<>();
    private DynamicHomeAdapter dAdapter;

    String identifier = "POtherDynamic";


    /**
     * Extras travel as strings, and onCreate parses userId with Long.parseLong and userType with
     * Integer.parseInt, so callers must pass numeric text, e.g. go(ctx, "42", "1", name).
     */
    public static void go(Context context, String uId, String uType,String uName) {
        Intent intent = new Intent(context, DynamicOtherActivity.class);
        intent.putExtra("userId", uId);
        intent.putExtra("userType", uType);
        intent.putExtra("issuerNick", uName);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the identifier is already set when the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields; every use of iv_header, recy_act, refresh_layout and
        // the rest below depends on this running first.
        ButterKnife.bind(this);
        userId = Long.parseLong(getIntent().getStringExtra("userId"));
        userType = Integer.parseInt(getIntent().getStringExtra("userType"));
        issuerNick = getIntent().getStringExtra("issuerNick");
        // The title is the issuer's nickname followed by a fixed suffix.
        mTitle.setText(issuerNick+"的动态");
        // The header statistics are fetched only here; refreshing reloads the list, not the
        // header.
        getUserData();
        recy_act.setLayoutManager(new LinearLayoutManager(mActivity));
        dAdapter = new DynamicHomeAdapter(false,dList);
        recy_act.setAdapter(dAdapter);

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setRecy clear dList instead of appending.
                pageNo = 1;
                getUserDyList();
                // Ends the refresh animation after a fixed 1000 ms, whether or not the request has
                // returned.
                refresh_layout.finishRefresh(1000);

            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; e.g. after the first page, pageNo becomes 2 and
                // setRecy appends the results.
                pageNo++;
                getUserDyList();
                refresh_layout.finishLoadMore(1000);
            }
        });
        // Triggers onRefresh, which performs the initial page-1 load.
        refresh_layout.autoRefresh();
        dAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // msgType 1, 2 or 3 opens the detail screen unless the post is a type-12 forward;
                // 4 opens signup and 5 opens vote with "0" as forward id; a null or any other type
                // does nothing.
                if (dList.get(position).getMsgType() != null) {
                    if (dList.get(position).getMsgType().equals("1") || dList.get(position).getMsgType().equals("2") ||
                            dList.get(position).getMsgType().equals("3")) {
                        if (dList.get(position).getForwardType() != null &&
                                dList.get(position).getForwardType().equals("12")) {//活动投票转发
                            // For a type-12 forward, the forwarded object's type picks the screen
                            // and its id is passed on, e.g. forwarded type 5 with object id 7
                            // opens vote with (post id, "7").
                            if(dList.get(position).getForwardObjectMsgType().equals("4")){//活动报名
                                DynamicActSignupActivity.go(mActivity,dList.get(position).getId(),dList.get(position).getForwardObjectId());
                            }else if(dList.get(position).getForwardObjectMsgType().equals("5")){
                                DynamicActVoteActivity.go(mActivity,dList.get(position).getId(),dList.get(position).getForwardObjectId());
                            }else {
                                DynamicDetailActivity.go(mActivity, dList.get(position).getId(), dList.get(position).getForwardObjectMsgType(),
                                        dList.get(position).getForwardObjectId());
                            }
                        } else {
                            // A post that is not forwarded passes its own msgType and "0" as the
                            // forwarded object id.
                            DynamicDetailActivity.go(mActivity, dList.get(position).getId(),
                                    dList.get(position).getMsgType(), "0");
                        }
                    } else if (dList.get(position).getMsgType().equals("4")) {
                        DynamicActSignupActivity.go(mActivity,dList.get(position).getId(),"0");
                    }else if(dList.get(position).getMsgType().equals("5")){
                        DynamicActVoteActivity.go(mActivity,dList.get(position).getId(),"0");
                    }
                }
            }
        });
        // Child clicks are told apart by view id: the user area, the like counter and the share
        // counter.
        dAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.ll_user){
                    // Issuer "1" marks the current user's own post, which opens the own-feed
                    // screen; other issuers open a new instance of this activity.
                    if(dList.get(position).getIssuer().equals("1")){//自己
                        Intent intent = new Intent(mActivity, DynamicMineActivity.class);
                        mActivity.startActivity(intent);
                    }else{
                        go(mActivity,dList.get(position).getIssuerId(),dList.get(position).getIssuerType(),dList.get(position).getIssuerNick());
                    }
                }else if(view.getId() == R.id.tv_zan_num){
                    // isLike "0" means not yet liked, so the tap likes; any other value unlikes.
                    if(dList.get(position).getIsLike().equals("0")){//点赞
                        likeDynamic(position);
                    }else{
                        likeNoDynamic(position);
                    }
                }else if(view.getId() == R.id.tv_share_num){
                    // Only posts by other users can be forwarded; tapping share on one's own post
                    // shows a toast.
                    if(!dList.get(position).getIssuer().equals("1")){
                        DynamicPostFromOtherActivity.go(mActivity,dList.get(position));
                    }else{
                        ToastUtil.getInstance().showToast2("不能分享自己发布的动态");
                    }
                }
            }
        });

    }

    /**
     * On success, marks the item liked, raises its string count by one (e.g. "4" becomes "5") and
     * redraws only that row; only the success callback touches dList.
     */
    private void likeDynamic(int pos){
        DynamicApi.getInstance().likeDynamic(Long.parseLong(dList.get(pos).getId()))
                .subscribeOn(Schedulers.io()) // 在子线程执行
                .observeOn(AndroidSchedulers.mainThread())   // 回调到主线程更新UI
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        dList.get(pos).setIsLike("1");
                        dList.get(pos).setLikeCount(""+(Integer.parseInt(dList.get(pos).getLikeCount())+1));
                        dAdapter.notifyItemChanged(pos);
                    }
                });
    }

    /**
     * The reverse of likeDynamic: on success, it clears the like flag and lowers the count by one,
     * e.g. "5" to "4".
     */
    private void likeNoDynamic(int pos){
        DynamicApi.getInstance().likeNoDynamic(Long.parseLong(dList.get(pos).getId()))
                .subscribeOn(Schedulers.io()) // 在子线程执行
                .observeOn(AndroidSchedulers.mainThread())   // 回调到主线程更新UI
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        dList.get(pos).setIsLike("0");
                        dList.get(pos).setLikeCount(""+(Integer.parseInt(dList.get(pos).getLikeCount())-1));
                        dAdapter.notifyItemChanged(pos);
                    }
                });
    }

    private void getUserData() {
        DynamicApi.getInstance().getAllStatisticsByUser(userId, userType)
                .subscribeOn(Schedulers.io()) // 在子线程执行
                .observeOn(AndroidSchedulers.mainThread())   // 回调到主线程更新UI
                .subscribe(new MyObserver<DynamicUserInfoBean>() {
                    @Override
                    public void onSuccesss(DynamicUserInfoBean dynamicUserInfoBean) {
                        // Percent-encodes the avatar URL while keeping the listed characters, so
                        // separators such as / : ? & = stay intact and other characters, such as
                        // spaces, are escaped.
                        String s = Uri.encode(dynamicUserInfoBean.getData().getAvatar(),"-![.:/,%?&=]");
                        // If loading fails, the default user icon is shown.
                        Glide.with(mActivity).load(s)
                                .apply(new RequestOptions().error(R.drawable.user_default_icon))
                                .into(iv_header);
                        tv_name.setText(dynamicUserInfoBean.getData().getNickName());
                        tv_active.setText("本周活跃(" + dynamicUserInfoBean.getData().getWeekActiveCount() + ")");
                        tv_like.setText("·获赞(" + dynamicUserInfoBean.getData().getReceivedDianzanCount() + ")");
                    }
                });
    }

    private void getUserDyList() {
        // Requests page pageNo with a page size of 10; setRecy uses the same 10 to decide whether
        // more pages may follow.
        DynamicApi.getInstance().getUserDynamicList(userId, userType, pageNo, 10)
                .subscribeOn(Schedulers.io()) // 在子线程执行
                .observeOn(AndroidSchedulers.mainThread())   // 回调到主线程更新UI
                .subscribe(new MyObserver<DynamicListBean>() {
                    @Override
                    public void onSuccesss(DynamicListBean object) {
                        setRecy(object);
                    }
                });
    }

    private void setRecy(DynamicListBean dynamicListBean) {
        // Page 1 replaces the list; a null or empty first page shows rl_empty and returns early,
        // leaving the load-more setting unchanged.
        if (pageNo == 1) {
            dList.clear();
            if (dynamicListBean.getData().getRecords() == null || dynamicListBean.getData().getRecords().isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                dAdapter.notifyDataSetChanged();
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
            dList.addAll(dynamicListBean.getData().getRecords());
            dAdapter.notifyDataSetChanged();
        } else {
            // Later pages append; a null page adds nothing but still notifies the adapter.
            if (dynamicListBean.getData().getRecords() != null) {
                dList.addAll(dynamicListBean.getData().getRecords());
            }
            dAdapter.notifyDataSetChanged();
        }
        // Load-more stays enabled only when exactly 10 records came back; e.g. a page of 7 records
        // turns it off.
        if (dynamicListBean.getData().getRecords() != null && dynamicListBean.getData().getRecords().size() == 10) {
            refresh_layout.setEnableLoadMore(true);
        } else {
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_dynamic_other;
    }


}
