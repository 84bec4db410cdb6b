/*
 * Lists recommended courses in a two-column grid, loading them page by page, 10 at a time, from
 * getClassForTag with tag 0. The first page is requested in onCreate and later pages when
 * scrolling stops near the end; quaryData refuses a second request for the same page, and
 * setSearchClass appends results, advances mPageNo and sets hasMore. Tapping a course opens
 * ClassListActivity with its id.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.ClassClassAdapter;
import com.cr.nxjyz_android.base.BaseListActivity;
import com.cr.nxjyz_android.bean.ClassSearch;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 *   推荐课程
 */
public class ClassTActivity extends BaseListActivity {

    /**
     * The adapter is built over this list, so results are added here and then announced with
     * notifyDataSetChanged.
     */
    List<ClassSearch.Data.ClassS> listClass = new ArrayList<>();
    String identifier="PRecommendedCourse";
    /**
     * Page number of the request in flight, or -1 when none is running.
     */
    private int mLoadingPage = -1;
    private boolean hasMore = true;


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(this,2);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new ClassClassAdapter(listClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        mTitle.setText(getString(R.string.RecommendedCourses));
        showLoading();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast works because GridLayoutManager extends LinearLayoutManager.
                // lastPostion holds the item count and firstPostion the last visible index: with
                // 20 items, loading starts once index 18 is visible.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPostion = recyclerView.getAdapter().getItemCount();
                int firstPostion = manager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // 停止滑动且最后可见项到达倒数第二项时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstPostion >= lastPostion - 2 && childCount > 1 && hasMore) {
                    // quaryData skips a page that is already being requested.
                    quaryData();
                }
            }
        });
        quaryData();
        ((ClassClassAdapter) mAdapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ClassTActivity.this, ClassListActivity.class);
                intent.putExtra("id", listClass.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void quaryData() {
        // Example: while page 2 is loading mLoadingPage is 2, so a scroll that fires again before
        // the reply returns here; after the reply it is -1 and mPageNo is 3.
        if (mLoadingPage == mPageNo) {
            return;
        }
        mLoadingPage = mPageNo;
        UserApi.getInstance().getClassForTag(0L, mPageNo, 10)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<ClassSearch>() {
            @Override
            public void onSuccesss(ClassSearch classSearch) {
                // Reset on success, failure and error alike so a later call, including a retry of
                // a failed page, is not blocked.
                mLoadingPage = -1;
                dismissLoading();
                setSearchClass(classSearch);
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                super.onFaild(errorCode, showMsg, msg);
                mLoadingPage = -1;
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingPage = -1;
                dismissLoading();
            }
        });
    }

    private void setSearchClass(ClassSearch classSearch) {
        if (mPageNo == 1) {
            listClass.clear();
            // An empty first page shows the empty view and returns without advancing mPageNo, so
            // the next call asks for page 1 again.
            if (classSearch.getData() == null || classSearch.getData().getList().isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                return;
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
        // A full page of 10 means more may follow, while 7 items mark the end; a last page of
        // exactly 10 leaves paging on until a later reply comes back shorter.
        if (classSearch.getData().getList().size() == 10) {
            mRefreshLayout.setEnableLoadMore(true);
            hasMore = true;
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            hasMore = false;
        }

        listClass.addAll(classSearch.getData().getList());
        mPageNo++;
        mAdapter.notifyDataSetChanged();
    }
}
