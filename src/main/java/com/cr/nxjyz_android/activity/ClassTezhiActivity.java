/*
 * Shows a two-column grid of courses for tag 114, fetched ten at a time, and opens a course list
 * when an item is tapped. quaryData requests page mPageNo, and setSearchClass appends the result
 * to listClass, which the adapter renders, then advances mPageNo. A scroll listener asks for the
 * next page. isLoading and hasMore gate that listener, so only one request runs at a time and
 * paging stops after a short page.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class ClassTezhiActivity extends BaseListActivity {

    /**
     * The adapter is built over this list in getAdapter. It is changed in place, so the adapter
     * sees new items once notifyDataSetChanged is called.
     */
    List<ClassSearch.Data.ClassS> listClass = new ArrayList<>();

    String identifier = "PRecommendedCourse";

    private boolean isLoading = false;

    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        mTitle.setText(getString(R.string.Traitcourses));
        showLoading();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The GridLayoutManager from getLayoutManager is a subclass of
                // LinearLayoutManager, so this cast succeeds when that manager is installed.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                //获取周底item的index
                int bottomPosition = layoutManager.findLastVisibleItemPosition();
                // This counts attached child views, not pixels. Requiring more than one keeps an
                // almost empty list from triggering paging.
                int pageHeight     = recyclerView.getChildCount();
                int itemNums       = recyclerView.getAdapter().getItemCount();

                Log.i("====", "======++"+itemNums);
                Log.i("====", "======++"+bottomPosition);
                Log.i("====", "======++"+pageHeight);
                //停止滑动且最后可见item接近末尾时，加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && bottomPosition >= (itemNums-2)  && pageHeight>1 && !isLoading && hasMore){
                    quaryData();
                }

            }
        });
        // This is the first request; later pages come only from the scroll listener above.
        quaryData();
        ((ClassClassAdapter)mAdapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ClassTezhiActivity.this,ClassListActivity.class);
                // position indexes listClass directly, which matches the adapter because the
                // adapter was built over that same list.
                intent.putExtra("id",listClass.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void quaryData() {

        // The flag is set before the request so the scroll listener cannot start an overlapping
        // load. Each outcome callback below clears it again.
        isLoading = true;
        // The request runs on the io scheduler and delivers to the main thread, because the
        // callbacks touch views and the adapter.
        UserApi.getInstance().getClassForTag(114L,mPageNo,10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassSearch>() {
                    @Override
                    public void onSuccesss(ClassSearch classSearch) {
                        dismissLoading();
                        isLoading = false;
                        setSearchClass(classSearch);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        isLoading = false;
                    }
                });
    }

    private void setSearchClass(ClassSearch searchClass) {
        // Page 1 is a fresh load: old items are dropped. A missing or empty result shows the empty
        // view and returns without advancing mPageNo.
        if (mPageNo == 1) {
            listClass.clear();
            if (searchClass.getData() == null || searchClass.getData().getList().isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                return;
            }
            mEmptyView.setVisibility(View.GONE);
        }
        // A full page of 10 suggests more may follow. For example, 7 items sets hasMore false and
        // disables load-more, while exactly 10 keeps both on, and the next page may then come back
        // empty.
        if (searchClass.getData().getList().size() == 10) {
            mRefreshLayout.setEnableLoadMore(true);
            hasMore = true;
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            hasMore = false;
        }
        listClass.addAll(searchClass.getData().getList());
        // mPageNo advances only after a successful append, so a failed request retries the same
        // page.
        mPageNo++;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new ClassClassAdapter(listClass);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(this, 2);
    }
}
