/*
 * Shows the user's leave applications in two tabs: one for applications still in progress and one
 * for approved leave. Tapping either list opens the leave detail. getList fetches all records in
 * one request, sorts them by approval status into leaveList or historyList, notifies both adapters
 * and then calls showTab. showTab reads the checked radio button to decide which list and which
 * empty hint are visible, so it runs both when the tab changes and after every load. Loads happen
 * on each resume and on pull-to-refresh, and the add button opens the form for a new leave.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.LeaveAdapter;
import com.cr.nxjyz_android.adapter.LeaveHistoryAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.LeaveListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.cr.nxjyz_android.net.MyObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请假：进行中的申请（可撤回/重新申请）与已通过的请假记录，右上角新建
 */
public class LeaveListActivity extends TitleBarActivity {
    RadioGroup rg_leave;
    SmartRefreshLayout refresh;
    RecyclerView recy_leave;
    RecyclerView recy_history;
    TextView tv_empty;
    TextView tv_add;

    /**
     * Both lists belong to this screen and are handed to the adapters, so they are cleared and
     * refilled in place rather than replaced.
     */
    List<LeaveListBean.DataBean.RecordsBean> leaveList = new ArrayList<>();
    List<LeaveListBean.DataBean.RecordsBean> historyList = new ArrayList<>();
    LeaveAdapter leaveAdapter;
    LeaveHistoryAdapter historyAdapter;

    public static void startActivitiy(Activity activity) {
        activity.startActivity(new Intent(activity, LeaveListActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_leave_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("请假");
        rg_leave = findViewById(R.id.rg_leave);
        refresh = findViewById(R.id.refresh);
        recy_leave = findViewById(R.id.recy_leave);
        recy_history = findViewById(R.id.recy_history);
        tv_empty = findViewById(R.id.tv_empty);
        tv_add = findViewById(R.id.tv_add);
        recy_leave.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_history.setLayoutManager(new LinearLayoutManager(mActivity));
        leaveAdapter = new LeaveAdapter(leaveList);
        historyAdapter = new LeaveHistoryAdapter(historyList);
        recy_leave.setAdapter(leaveAdapter);
        recy_history.setAdapter(historyAdapter);
        // One listener serves both adapters; taking the row from adapter.getData() resolves the
        // position against whichever list was tapped.
        BaseQuickAdapter.OnItemClickListener open = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LeaveListBean.DataBean.RecordsBean item = (LeaveListBean.DataBean.RecordsBean) adapter.getData().get(position);
                LeaveDetailActivity.startActivitiy(mActivity, item.getId());
            }
        };
        leaveAdapter.setOnItemClickListener(open);
        historyAdapter.setOnItemClickListener(open);
        rg_leave.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaveAddAvtivity.startActivitiy(mActivity);
            }
        });
        refresh.setOnRefreshListener(layout -> getList());
        refresh.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getList();
    }

    private void showTab() {
        // Any checked id other than rb_leave, including none at all, counts as the history tab.
        boolean current = rg_leave.getCheckedRadioButtonId() == R.id.rb_leave;
        recy_leave.setVisibility(current ? View.VISIBLE : View.GONE);
        recy_history.setVisibility(current ? View.GONE : View.VISIBLE);
        // The empty hint follows only the visible list, so an empty history does not show it while
        // the current tab has pending leaves.
        tv_empty.setVisibility((current ? leaveList : historyList).isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void getList() {
        // Load-more is disabled and these arguments are fixed, so every load and refresh repeats
        // the same single request.
        UserApi.getInstance().getUserLeaveList(1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject response) {
                        // finishRefresh runs on success, on server failure and on error, so the
                        // pull-to-refresh indicator stops in each case.
                        refresh.finishRefresh();
                        JSONArray array = ListRows.of(response);
                        List<LeaveListBean.DataBean.RecordsBean> all = array.toJavaList(LeaveListBean.DataBean.RecordsBean.class);
                        // Both lists are cleared before sorting, so a record whose status changed
                        // moves to the other tab instead of appearing twice.
                        leaveList.clear();
                        historyList.clear();
                        // 已通过（20）的进记录，申请中（10）与未通过（30）留在进行中
                        for (LeaveListBean.DataBean.RecordsBean r : all) {
                            if (r.getApprovalStatus() == 20) {
                                historyList.add(r);
                            } else {
                                leaveList.add(r);
                            }
                        }
                        leaveAdapter.notifyDataSetChanged();
                        historyAdapter.notifyDataSetChanged();
                        // showTab runs last, after the lists are filled, so the empty hint
                        // reflects the new data.
                        showTab();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        refresh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.finishRefresh();
                    }
                });
    }
}
