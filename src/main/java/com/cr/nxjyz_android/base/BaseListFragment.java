/*
 * Fragment base for a paged list. It inflates fragment_base_list, then in onViewCreated runs
 * initData and initView, which finds the views, wires refresh and load-more, sets the layout
 * manager and adapter, and makes the first queryData call. Refresh resets mPageNo to 1 before
 * querying. Scrolling to the end queries again only while canLoadMore is true, and subclasses
 * advance mPageNo and set canLoadMore from their results.
 */
package com.cr.nxjyz_android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseListFragment<V extends BaseView, P extends BasePresenterImpl<V>> extends BaseFragment<V, P> {

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mCourseRv;
    protected RecyclerView.Adapter mAdapter;
    protected View mEmptyView;
    private int mType = 0;
    //当前分页
    protected int mPageNo = 1;
    /**
     * False by default, so nothing past the first page loads until a subclass sets it.
     */
    protected boolean canLoadMore = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    protected void initView() {
        mAdapter = getAdapter();
        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        mEmptyView = getView().findViewById(R.id.rl_empty);
        mCourseRv = getView().findViewById(R.id.course_rv);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNo = 1;
                queryData();
                mRefreshLayout.finishRefresh(1000);
            }
        });
        //监听加载更多
        mCourseRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // This cast requires getLayoutManager to return a LinearLayoutManager or a
                // subclass of it.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // 停止滚动且剩下2个item时自动加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Triggers when the last visible position is within the final two items: with
                    // 20 items, positions 18 and 19 trigger it but 17 does not.
                    if (lastVisibleItem >= totalItemCount - 1 - 1) {
                        // Needs at least two attached rows, so an empty or single-row list never
                        // loads more.
                        if (childCount > 1 && canLoadMore) {
                            //加载更多
                            queryData();
                        }
                    }
                }
            }
        });
        //设置布局管理器
        mCourseRv.setLayoutManager(getLayoutManager());
        //设置adapter
        mCourseRv.setAdapter(mAdapter);


        queryData();
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not applied.
        return inflater.inflate(R.layout.fragment_base_list, null);
    }

    /**
     * add decoration to mCourseRv
     */
    protected void addDecoration() {

    }

    protected abstract RecyclerView.Adapter getAdapter();

    protected void initData() {

    }

    protected abstract void queryData();
}
