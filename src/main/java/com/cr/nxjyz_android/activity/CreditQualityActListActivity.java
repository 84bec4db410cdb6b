/*
 * Lists quality credit activities in pages of 20, with pull-to-refresh and load-more, and opens
 * the apply screen for a tapped entry. getList requests page mPage. setList updates the empty view
 * and load-more state, merges the records into mList and advances mPage. On page 1 a new adapter
 * over mList is installed, and later pages only notify it, so mList serves both rendering and
 * click handling.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.CreditQualityActListBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ystar.activitiy.applycredit.ApplyCreditActivity;

public class CreditQualityActListActivity extends TitleBarActivity {


    /**
     * This view is looked up with findViewById in onCreate rather than bound by annotation.
     */
    SmartRefreshLayout refresh_layout;

    RecyclerView recy;

    RelativeLayout rl_empty;

    /**
     * The next page to request. It starts at 1, is reset to 1 on refresh, and is incremented by
     * setList after each successful response.
     */
    int mPage = 1;

    String identifier = "PQualityCreditsActivityList";

    /**
     * True only when the last page came back with exactly 20 records.
     */
    private boolean canLoadMore = false;

    private List<CreditQualityActListBean.Act.ScoreRecord> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);

        refresh_layout = findViewById(R.id.refresh_layout);
        recy = findViewById(R.id.recy);
        rl_empty = findViewById(R.id.rl_empty);

        mTitle.setText(getString(R.string.szxfList));
        recy.setLayoutManager(new LinearLayoutManager(this));

        //刷新
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes setList clear mList and install a new adapter.
                mPage = 1;
                getList();
                // The refresh indicator closes after a fixed 1000 ms delay, not when the response
                // arrives.
                refresh_layout.finishRefresh(1000);
            }
        });

        // Load-more starts disabled; setList enables it once a full page arrives.
        refresh_layout.setEnableLoadMore(canLoadMore);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
                // finishLoadMore runs at once, before getList's response arrives.
                refresh_layout.finishLoadMore();
            }
        });

        getList();
    }

    private void getList(){
        showLoading();
        UserApi.getInstance().getCreditQualityActList(mPage,20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CreditQualityActListBean>() {
                    @Override
                    public void onSuccesss(CreditQualityActListBean creditQualityActListBean) {
                        dismissLoading();
                        setList(creditQualityActListBean.getData().getRecords());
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

    private void setList(List<CreditQualityActListBean.Act.ScoreRecord> list){
        // An empty result shows the empty view only on page 1. An empty later page hides it and
        // leaves the earlier items visible.
        if(list == null || list.isEmpty()){
            if(mPage == 1){
                rl_empty.setVisibility(View.VISIBLE);
            }else{
                rl_empty.setVisibility(View.GONE);
            }
        }else{
            rl_empty.setVisibility(View.GONE);
        }
        // Example: 20 records keeps load-more on, while 13 records or a null list switches it off,
        // so the footer stops requesting pages.
        if(list != null && list.size() == 20){
            canLoadMore = true;
        }else{
            canLoadMore = false;
        }
        refresh_layout.setEnableLoadMore(canLoadMore);
        if(mPage == 1){
            mList.clear();
        }
        if(list != null){
            mList.addAll(list);
        }
        // Page 1 builds a new adapter over mList. Later pages reuse it and only notify, because
        // the adapter holds the same list instance.
        if(mPage == 1){
            recy.setAdapter(new RecyclerAdapter<CreditQualityActListBean.Act.ScoreRecord>(this, mList, R.layout.item_credit_act) {
                @Override
                public void convert(RecycleHolder holder, CreditQualityActListBean.Act.ScoreRecord itemData, int index) {
                    holder.t(R.id.tv_name,itemData.getName());
                    // A status of 20 or above shows the event's start-to-end time. A lower status
                    // shows the registration window instead.
                    if(itemData.getStatus() >= 20){
                        holder.t(R.id.tv_time,getString(R.string.EventTime)+":"+itemData.getActivityStartTime()+getString(R.string.zhi)+itemData.getActivityEndTime());
                    }else{
                        holder.t(R.id.tv_time,getString(R.string.Registrationperiod)+":"+itemData.getApplyStartTime()+getString(R.string.zhi)+itemData.getApplyEndTime());
                    }
                    holder.imgNet(R.id.iv,itemData.getSurfacePlotUrl());
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View v, int position) {
                    // position indexes mList, which backs the adapter. The record id is passed on
                    // as a String.
                    ApplyCreditActivity.startActivitiy(CreditQualityActListActivity.this,String.valueOf(mList.get(position).getId()));
                }
            }));
        }else{
            recy.getAdapter().notifyDataSetChanged();
        }
        // mPage is incremented on every successful response, even an empty one, so the next load
        // asks for the following page.
        mPage ++;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_credit_quality_act_list;
    }
}
