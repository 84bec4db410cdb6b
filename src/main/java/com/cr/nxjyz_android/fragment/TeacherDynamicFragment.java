/*
 * Shows one teacher's dynamics as a paged list, ten per request, and opens a detail screen when a
 * row is tapped. The teacher id arrives through the arguments bundle written by getInstance and is
 * read in onViewCreated. onResume and pull-to-refresh go back to page 1, and scrolling near the
 * end asks for the next page. getList sends the request on an IO thread and hands the result to
 * setList on the main thread. setList replaces or appends the contents of mList, moves mPageNo
 * forward and sets canLoadMore. The adapter was built with that same list, so changes show after
 * notifyDataSetChanged.
 */
package com.cr.nxjyz_android.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.TeacherDynamicdetailActivity;
import com.cr.nxjyz_android.adapter.TeacherDynamicAdapter;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.bean.TeacherDynamicBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TeacherDynamicFragment extends BaseFragment {
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Teacher id sent with each request; it is 0 until onViewCreated reads it from the arguments.
     */
    private long tid = 0;
    /**
     * Page to request next. setList increments it after each page that has data, so the scroll
     * listener can request the next page without changing it.
     */
    private int mPageNo = 1;
    /**
     * True only when the last response held exactly 10 items.
     */
    private boolean canLoadMore = false;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, never replaced, so
     * the adapter keeps showing it.
     */
    private List<TeacherDynamicBean.TeacherDynamic.Dynamic> mList = new ArrayList<>();
    TeacherDynamicAdapter adapter;

    /**
     * Builds the fragment with the teacher id stored under "tid", the key onViewCreated reads
     * back.
     */
    public static TeacherDynamicFragment getInstance(long tid) {
        TeacherDynamicFragment fragment = new TeacherDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_dynamic, container, false);
        ButterKnife.bind(this, view);
        return view;
        
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tid = getArguments().getLong("tid");
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new TeacherDynamicAdapter(mList);
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, TeacherDynamicdetailActivity.class);
                // The tapped row's id goes to the detail screen as "did". position can index mList
                // because the adapter shows that same list.
                intent.putExtra("did", mList.get(position).getId());
                startActivity(intent);
            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNo = 1;
                canLoadMore = false;
                getList();
                // Closes the refresh indicator after 1000 ms, whether or not the request has
                // answered.
                refresh_layout.finishRefresh(1000);
            }
        });
        recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();
                // With 10 rows loaded, itemCount - 2 = 8, so stopping with row 8 or 9 last visible
                // qualifies.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // 判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= itemCount - 2 && childCount > 1) {
                    // The flag is cleared before the request, so further idle events wait until
                    // setList sets it again.
                    if (canLoadMore) {
                        canLoadMore = false;
                        getList();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, so setList clears mList and lists only
        // the first page again.
        mPageNo = 1;
        getList();
    }

    private void getList() {
        // Asks for page mPageNo of tid with a page size of 10, the same 10 that setList compares
        // against.
        UserApi.getInstance().getTeacherDynamicList(tid, mPageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<TeacherDynamicBean>() {
                    @Override
                    public void onSuccesss(TeacherDynamicBean teacherDynamicBean) {
                        setList(teacherDynamicBean);
                    }
                });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setList(TeacherDynamicBean teacherDynamicBean) {
        List<TeacherDynamicBean.TeacherDynamic.Dynamic> appUserDynamicVoList = teacherDynamicBean.getData().getAppUserDynamicVoList();
        // A page of exactly 10 means there may be more. A page of 7, an empty page or null ends
        // paging until the next reset.
        canLoadMore = appUserDynamicVoList != null && appUserDynamicVoList.size() == 10;
        // Page 1 replaces the contents; later pages only append.
        if (mPageNo == 1) {
            mList.clear();
            if (appUserDynamicVoList == null || appUserDynamicVoList.size() == 0) {
                rl_empty.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                return;
            }
            rl_empty.setVisibility(View.GONE);
        }
        // Past page 1, a null list ends paging and leaves mList as it is.
        if (appUserDynamicVoList == null) {
            return;
        }
        mList.addAll(appUserDynamicVoList);
        // Advances only after data was added, so a request for page 2 that returns 10 items leaves
        // mPageNo at 3.
        mPageNo++;
        adapter.notifyDataSetChanged();
    }
}
