/*
 * Shows a paged list of dynamics that other users liked for the user given by the launch extras.
 * The list is fetched ten items at a time through DynamicApi. Pull-to-refresh reloads page 1, and
 * load-more asks for the next page. dList is the one list shared by the adapter and every network
 * callback. Each callback edits it in place and then tells the adapter what changed. Tapping a row
 * opens a detail, sign-up or vote page, chosen from the row's message and forward types. Child
 * views in a row can delete, like or unlike, or share it.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.DynamicApi;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DynamicMineAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.Dynamic;
import com.cr.nxjyz_android.bean.DynamicListBean;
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

/**
 * 为我点赞的列表
 */
public class DynamicLikeDylistActivity extends TitleBarActivity {


    /**
     * 启动页面
     *
     * @param mContext
     * @param userId
     * @param userType
     */
    public static void go(Context mContext, long userId, int userType) {
        // userId and userType travel as extras and are read back in onCreate with defaults of 0
        // and 1 when they are absent.
        Intent intent = new Intent(mContext, DynamicLikeDylistActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        mContext.startActivity(intent);
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.recy_act)
    RecyclerView recy_act;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;//暂无数据

    /**
     * Built over dList itself, so changes to dList show up only after a notify call on this
     * adapter.
     */
    DynamicMineAdapter dAdapter;
    long userId = 0;//用户id
    int userType = 1;//用户类型，默认为1

    /**
     * 1-based page number for the next request; refresh resets it to 1 and load-more adds 1 before
     * asking.
     */
    int pageNo = 1;
    /**
     * Rows shown by dAdapter; positions passed to click callbacks index straight into this list.
     */
    List<Dynamic> dList = new ArrayList<>();

    String identifier = "POtherForMePraise";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passed to the base class before super.onCreate, so it is already in place while the base
        // class runs its own onCreate.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; by then the views must be in the window, or the
        // required lookups throw.
        ButterKnife.bind(this);
        mTitle.setText("为我点赞的");
        userId = getIntent().getLongExtra("userId", 0);
        userType = getIntent().getIntExtra("userType", 1);

        recy_act.setLayoutManager(new LinearLayoutManager(this));
        dAdapter = new DynamicMineAdapter(dList);

        recy_act.setAdapter(dAdapter);


        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Page 1 makes setRecy replace dList instead of appending to it.
                pageNo = 1;
                getPeopleList();

                // The refresh animation is closed after 1000 ms no matter when the response
                // arrives; setRecy runs later on its own.
                refresh_layout.finishRefresh(1000);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The page number is raised before the request, so setRecy sees pageNo greater
                // than 1 and appends the new records.
                pageNo = pageNo + 1;
                getPeopleList();

                refresh_layout.finishLoadMore(1000);
            }
        });

        // Called after both listeners are set, so the first load goes through onRefresh and starts
        // at page 1.
        refresh_layout.autoRefresh();

        dAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with a null msgType do nothing on tap, and so does any msgType other than 1
                // to 5.
                if (dList.get(position).getMsgType() != null) {
                    if (dList.get(position).getMsgType().equals("1") || dList.get(position).getMsgType().equals("2") || dList.get(position).getMsgType().equals("3")) {


                        // A forwardType of "12" makes routing use the forwarded object: its
                        // msgType "4" opens sign-up and "5" opens vote, each with the forwarded
                        // id, and any other value opens detail with that type and id. Without it,
                        // detail opens with the row's own type and "0" as the forwarded id.
                        if (dList.get(position).getForwardType() != null && dList.get(position).getForwardType().equals("12")) {
                            if (dList.get(position).getForwardObjectMsgType().equals("4")) {
                                DynamicActSignupActivity.go(mActivity, dList.get(position).getId(), dList.get(position).getForwardObjectId());
                            } else if (dList.get(position).getForwardObjectMsgType().equals("5")) {
                                DynamicActVoteActivity.go(mActivity, dList.get(position).getId(), dList.get(position).getForwardObjectId());
                            } else {
                                DynamicDetailActivity.go(mActivity, dList.get(position).getId(), dList.get(position).getForwardObjectMsgType(), dList.get(position).getForwardObjectId());
                            }

                        } else {
                            DynamicDetailActivity.go(mActivity, dList.get(position).getId(), dList.get(position).getMsgType(), "0");
                        }


                    } else if (dList.get(position).getMsgType().equals("4")) {
                        // msgType 4 and 5 rows are not checked for forwarding and always pass "0"
                        // as the forwarded id.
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
                if (view.getId() == R.id.iv_delete) {
                    // The dialog is built for each tap; toggleDialog at the end shows it, and each
                    // button toggles it closed first. Only "sure" goes on to delete the row at the
                    // tapped position.
                    BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom, Gravity.CENTER, true);
                    baseDialog.setText(R.id.content, "确认删除此动态？")
                            .setOnViewClick(R.id.cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    baseDialog.toggleDialog();
                                }
                            })
                            .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    baseDialog.toggleDialog();
                                    delDynamic(position);
                                }
                            });
                    baseDialog.toggleDialog();
                } else if (view.getId() == R.id.tv_zan_num) {//动态点赞
                    // isLike "0" means not yet liked, so the tap likes; any other value takes the
                    // unlike path.
                    if (dList.get(position).getIsLike().equals("0")) {//点赞
                        likeDynamic(position);
                    } else {//取消
                        likeNoDynamic(position);
                    }
                } else if (view.getId() == R.id.tv_share_num) {//分享
                    // issuer "1" marks a dynamic the user posted, which gets a toast instead of
                    // the forward page.
                    if (dList.get(position).getIssuer().equals("1")) {//自己
                        ToastUtil.getInstance().showToast2("不能分享自己发布的动态");
                    } else {//别人
                        DynamicPostFromOtherActivity.go(mActivity, dList.get(position));
                    }
                }
            }
        });
    }


    /**
     * 点赞动态
     *
     * @param pos
     */
    private void likeDynamic(int pos) {
        // The id is stored as a string and parsed to long for the call. On success the row is
        // flipped to liked and its count goes up by one, e.g. "5" becomes "6". Only that row is
        // then redrawn.
        DynamicApi.getInstance().likeDynamic(Long.parseLong(dList.get(pos).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        dList.get(pos).setIsLike("1");
                        dList.get(pos).setLikeCount((Integer.parseInt(dList.get(pos).getLikeCount()) + 1) + "");
                        dAdapter.notifyItemChanged(pos);
                    }
                });
    }

    /**
     * 取消点赞动态
     */
    private void likeNoDynamic(int pos) {
        // Mirrors likeDynamic: isLike goes back to "0" and the count drops by one, e.g. "6"
        // becomes "5".
        DynamicApi.getInstance().likeNoDynamic(Long.parseLong(dList.get(pos).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        dList.get(pos).setIsLike("0");
                        dList.get(pos).setLikeCount((Integer.parseInt(dList.get(pos).getLikeCount()) - 1) + "");
                        dAdapter.notifyItemChanged(pos);

                    }
                });
    }

    /**
     * 根据动态id，对动态进行删除
     */
    private void delDynamic(int pos) {
        // The row is removed only after the server reports success. The whole list is then
        // redrawn, since every later position shifts down by one.
        DynamicApi.getInstance().delDynamic(dList.get(pos).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<org.json.JSONObject>() {
                    @Override
                    public void onSuccesss(org.json.JSONObject jsonObject) {
                        dList.remove(pos);
                        dAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 获取列表数据
     */
    private void getPeopleList() {
        // Asks for page pageNo with a page size of 10 and passes the response to setRecy on the
        // main thread.
        DynamicApi.getInstance().getMyLikpeopleLikeDynamic(userId, userType, pageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DynamicListBean>() {
                    @Override
                    public void onSuccesss(DynamicListBean object) {
                        setRecy(object);
                    }
                });
    }

    /**
     * On page 1, dList is cleared first; an empty or null record list then shows rl_empty and
     * returns without touching load-more. Later pages are appended. Load-more stays on only when a
     * full page of exactly 10 came back: 10 records enable it, and 7 records disable it because no
     * further page is expected.
     */
    private void setRecy(DynamicListBean dynamicListBean) {
        if (pageNo == 1) {
            dList.clear();
            if (dynamicListBean.getData().getRecords() == null || dynamicListBean.getData().getRecords().isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                dAdapter.notifyDataSetChanged();
                return;
            } else {
                rl_empty.setVisibility(View.GONE);

                dList.addAll(dynamicListBean.getData().getRecords());
                dAdapter.notifyDataSetChanged();
            }
        } else {
            dList.addAll(dynamicListBean.getData().getRecords());
            dAdapter.notifyDataSetChanged();
        }

        if (dynamicListBean.getData().getRecords() != null && dynamicListBean.getData().getRecords().size() == 10) {
            refresh_layout.setEnableLoadMore(true);
        } else {
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_dynamic_like_dylist;
    }
}
