package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.InternshipClockAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ClockListBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.StartYuanView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ystar.activitiy.infomation.InfoActivity;

/**
 * Lists one student's internship check-in days in two tabs: type 2 shows days not checked in, type
 * 1 shows days checked in. Pages hold 10 records, and a summary of rate and day counts sits above
 * the tabs.
 */
public class InternshipClockListActivity extends BaseActivity {

    @BindView(R.id.recy_internship)
    RecyclerView recy_internship;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.fl_msg)
    FrameLayout fl_msg;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_clock_no)
    TextView tv_clock_no;
    @BindView(R.id.tv_clock_yes)
    TextView tv_clock_yes;

    @BindView(R.id.startyuanview)
    StartYuanView startyuanview;
    @BindView(R.id.tv_clocked_num)
    TextView tv_clocked_num;
    @BindView(R.id.tv_clocked_rate)
    TextView tv_clocked_rate;
    @BindView(R.id.tv_clockmubiao_num)
    TextView tv_clockmubiao_num;
    @BindView(R.id.tv_clocklianxu_num)
    TextView tv_clocklianxu_num;


    InternshipClockAdapter mAdapter;
    // 2 = not checked in, 1 = checked in
    private int type = 2;
    String internshipStudentId;

    /**
     * Shared by both tabs. It is reset to 1 on refresh and on every tab switch, so load-more
     * always continues the tab now shown.
     */
    private int pageNo = 1;

    List<ClockListBean.ClockList.Clock> list = new ArrayList<>();

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_internship_clock_list;
    }

    public static void startActivitiy(Activity activity, String internshipStudentId) {
        Intent intent = new Intent(activity, InternshipClockListActivity.class);
        intent.putExtra("internshipStudentId", internshipStudentId);
        activity.startActivity(intent);
    }

    // 0 until the first checked-in request has returned; that first one only fills the tab count
    private int getNum=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Every request parses this with Long.parseLong. A missing or non-numeric extra throws
        // NumberFormatException on the first request.
        internshipStudentId = getIntent().getStringExtra("internshipStudentId");

        // The adapter is only created further down, but both calls are asynchronous. Their results
        // reach setList on the main thread after onCreate has returned and mAdapter exists.
        getClockListInfo();
        // The first not-checked-in response also triggers getClockListYes. That call fills only
        // the checked-in tab count and leaves the list showing not-checked-in days.
        getClockListNo();

        recy_internship.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InternshipClockAdapter(list);
        recy_internship.setAdapter(mAdapter);

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                if (type == 2) {
                    getClockListNo();
                } else {
                    getClockListYes();
                }
                // The refresh spinner stops after 1000 ms whether or not the request has finished.
                refresh_layout.finishRefresh(1000);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load rolls it back, so the
                // next load-more asks for that page again.
                pageNo++;
                if (type == 2) {
                    getClockListNo();
                } else {
                    getClockListYes();
                }
                refresh_layout.finishLoadMore();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item opens a make-up check-in for that date, and only on the
                // not-checked-in tab. Items on the checked-in tab do nothing.
                if(type==2){
                    InternshipRepairClockActivity.startActivitiy(mActivity, internshipStudentId, "",list.get(position).getPunchDate(),list.get(position).getPunchDateFormat());
                }
            }
        });


    }

    private void getClockListInfo() {
        UserApi.getInstance().getClockListInfo(Long.parseLong(internshipStudentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        tv_clocked_rate.setText(jsonObject.getDouble("punchRate") + "%");
                        // The ring takes the rate truncated to an int, for example 87.6 gives 87,
                        // while the text shows the full double as "87.6%".
                        startyuanview.startView(jsonObject.getDouble("punchRate").intValue());
                        tv_clocked_num.setText(""+jsonObject.getInteger("punchDays"));
                        tv_clockmubiao_num.setText(""+jsonObject.getInteger("punchTotalDays"));
                        tv_clocklianxu_num.setText(""+jsonObject.getInteger("continuousPunchDays"));
                        // This count comes from showTabbarPunchDays and may be overwritten by the
                        // total from getClockListYes, whichever response arrives last.
                        tv_clock_yes.setText(getString(R.string.checkin)+"("+jsonObject.getInteger("showTabbarPunchDays") + ")");

                    }
                });
    }

    private void getClockListNo() {
        UserApi.getInstance().getClockList2(Long.parseLong(internshipStudentId), 2, pageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClockListBean>() {
                    @Override
                    public void onSuccesss(ClockListBean bean) {
                        dismissLoading();
                        tv_clock_no.setText(getString(R.string.Noclockin)+"(" + bean.getData().getTotal() + ")");
                        setList(bean);

                        // getNum is still 0 only during the initial load. Without this check every
                        // refresh of this tab would fire a checked-in request too.
                        if(getNum==0){
                            getClockListYes();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        if (pageNo > 1) pageNo--;
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                        if (pageNo > 1) pageNo--;
                    }
                });
    }

    private void getClockListYes() {
        UserApi.getInstance().getClockList(Long.parseLong(internshipStudentId), 1, pageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClockListBean>() {
                    @Override
                    public void onSuccesss(ClockListBean bean) {
                        dismissLoading();
                        tv_clock_yes.setText(getString(R.string.checkin)+"(" + bean.getData().getTotal() + ")");
                        // On the first response only the tab label is updated. Calling setList
                        // here would overwrite the not-checked-in list shown at start-up.
                        if(getNum!=0){
                            setList(bean);
                        }
                        getNum=1;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        if (pageNo > 1) pageNo--;
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                        if (pageNo > 1) pageNo--;
                    }
                });
    }

    /**
     * A first page replaces the list. A later page appends to it.
     */
    private void setList(ClockListBean bean) {
        if (pageNo == 1) {
            list.clear();
            // An empty first page shows the empty view and leaves the cleared list without
            // notifying the adapter, so old rows can stay on screen until the next notify.
            if (bean.getData().getRecords().isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            }
            rl_empty.setVisibility(View.GONE);
        }

        // A full page of 10 is taken to mean more may follow. Any shorter page turns load-more
        // off. When the total is an exact multiple of 10, one extra empty request happens.
        if (bean.getData().getRecords().size() == 10) {
            refresh_layout.setEnableLoadMore(true);
        } else {
            refresh_layout.setEnableLoadMore(false);
        }

        list.addAll(bean.getData().getRecords());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is fetched on every resume, so it updates after returning from the
        // message screen.
        getMsgNum();
    }

    private void getMsgNum() {
        UserApi.getInstance().getMsgNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        int msgNum = object.getInteger("data");
                        // Zero hides the badge with INVISIBLE, not GONE, so the layout keeps its
                        // space. Counts above 99 are shown as "99+".
                        if (msgNum == 0) {
                            tv_msg.setText("0");
                            tv_msg.setVisibility(View.INVISIBLE);
                        } else {
                            if (msgNum > 99) {
                                tv_msg.setText("99+");
                            } else {
                                tv_msg.setText("" + msgNum);
                            }

                            tv_msg.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @OnClick({R.id.fl_msg,R.id.nav_back, R.id.tv_clock_no, R.id.tv_clock_yes,R.id.tv_repairhis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_msg:
                InfoActivity.startActivitiy(mActivity);
                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_clock_no:
                // The active tab is styled at 16 with the orange underline, the other at 14, grey
                // and with no underline.
                tv_clock_no.setTextSize(16);
                tv_clock_no.setTextColor(Color.parseColor("#474747"));
                tv_clock_no.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.h_line_orange));

                tv_clock_yes.setTextSize(14);
                tv_clock_yes.setTextColor(Color.parseColor("#b5b5b5"));
                tv_clock_yes.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

                type = 2;
                pageNo = 1;
                mAdapter.setType(type);
                showLoading();
                getClockListNo();

                break;
            case R.id.tv_clock_yes:
                tv_clock_no.setTextSize(14);
                tv_clock_no.setTextColor(Color.parseColor("#b5b5b5"));
                tv_clock_no.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

                tv_clock_yes.setTextSize(16);
                tv_clock_yes.setTextColor(Color.parseColor("#474747"));
                tv_clock_yes.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.h_line_orange));

                type = 1;
                pageNo = 1;
                mAdapter.setType(type);
                showLoading();
                getClockListYes();

                break;
            case R.id.tv_repairhis:
                InternshipRepairClockListActivity.startActivitiy(mActivity, internshipStudentId);
                break;
        }
    }
}
