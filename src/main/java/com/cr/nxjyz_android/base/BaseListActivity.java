/*
 * List page base built on the title bar activity. It uses activity_list, finds the RecyclerView,
 * empty view, refresh layout and tab views, then sets the layout manager, decoration and subclass
 * adapter in that order. Pull-to-refresh resets paging and calls quaryData, but onCreate does not
 * load data itself, so subclasses make the first quaryData call.
 */
package com.cr.nxjyz_android.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseListActivity<V extends BaseView, P extends BasePresenterImpl<V>> extends TitleBarActivity<V, P> {

    protected RecyclerView mRecyclerView;
    protected View mEmptyView;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView.Adapter mAdapter;
    protected RelativeLayout Rltop;
    protected TextView Tvtab1,Tvtab2;
    public int mPageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view lookup or getAdapter, so state a subclass prepares here is ready
        // when its adapter is built.
        initData();

        mRecyclerView = findViewById(R.id.recycler_view);
        mEmptyView = findViewById(R.id.rl_empty);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        Rltop = findViewById(R.id.rl_tops);
        Tvtab1 = findViewById(R.id.tv_tab1);
        Tvtab2 = findViewById(R.id.tv_tab2);

        mRecyclerView.setLayoutManager(getLayoutManager());
        addItemDecoration();
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);

        //监听下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.i("====","======+++refresh");
                mPageNo = 1;
                quaryData();
                // The indicator closes after a fixed 1000 ms, whether or not quaryData's results
                // have arrived.
                mRefreshLayout.finishRefresh(1000);
            }
        });

    }

    /**
     * Call only after onCreate, because mRefreshLayout is assigned there.
     */
    protected void disableRefresh() {
        mRefreshLayout.setEnableRefresh(false);
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected void addItemDecoration() {

    }

    protected abstract RecyclerView.Adapter getAdapter();

    @Override
    public int getContentLayout() {
        return R.layout.activity_list;
    }

    protected void initData() {

    }

    protected abstract void quaryData();
}
