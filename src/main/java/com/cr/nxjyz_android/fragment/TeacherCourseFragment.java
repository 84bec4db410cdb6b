/*
 * Shows a teacher's courses in a two-column grid, loading ten per page for the teacher id passed
 * through getInstance. getList requests page mPageNo, and setList merges the result into mList,
 * the list that backs the adapter. mPageNo advances only when rows arrive. canLoadMore becomes
 * true only after a full page of ten. The scroll listener uses it up to fetch the next page once
 * scrolling stops near the end, and pull-to-refresh restarts at page one. Tapping a course opens
 * ClassListActivity with the course id under "id".
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ClassListActivity;
import com.cr.nxjyz_android.adapter.TeacherCourseAdapter;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.bean.TeacherCourseBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师讲堂fragment
 */
public class TeacherCourseFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Read from the "tid" argument in onViewCreated.
     */
    private long tid = 0;//老师id
    /**
     * Next page to request; setList increments it only after adding rows.
     */
    private int mPageNo = 1;
    /**
     * Gate for the next scroll-triggered load. It is cleared before each request and set again
     * from the response size.
     */
    private boolean canLoadMore = false;

    private List<TeacherCourseBean.TeacherCourse.Course> mList = new ArrayList<>();
    TeacherCourseAdapter adapter;

    public static TeacherCourseFragment getInstance(long tid) {
        TeacherCourseFragment fragment = new TeacherCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_course, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tid = getArguments().getLong("tid");
        // GridLayoutManager extends LinearLayoutManager, so the cast in the scroll listener holds.
        recy.setLayoutManager(new GridLayoutManager(mActivity, 2));
        adapter = new TeacherCourseAdapter(mList);
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, ClassListActivity.class);
                // Position indexes mList, which holds exactly what the adapter shows.
                intent.putExtra("id", mList.get(position).getCourseId());
                startActivity(intent);
            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNo = 1;
                canLoadMore = false;
                getList();
                // Closes the refresh header after 1000 ms, independent of the request.
                refresh_layout.finishRefresh(1000);
            }
        });
        recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // State 0 is the idle state. For example, with 20 items and last visible position 18,
            // 18 >= 20 - 2 triggers a load; more than one visible child is also required.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //这里只适用LinearLayout管理器
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取总数
                int itemCount = recyclerView.getAdapter().getItemCount();
                //获取最后一个可视条目
                int lastVisibleItemPostion = layoutManager.findLastVisibleItemPosition();
                //获取可视区域内的item条数
                int count = recyclerView.getChildCount();
                // 停止滚动且接近列表末尾时加载下一页
                if (newState == 0 && (lastVisibleItemPostion >= itemCount - 2) && count > 1) {
                    {
                        if (canLoadMore) {
                            // Cleared before the request, so more idle events cannot start a
                            // duplicate fetch until setList sets it again.
                            canLoadMore = false;
                            getList();
                        }
                    }

                }
            }
        });
        // First load of page one.
        getList();
    }

    private void getList() {
        // A page size of 10 is requested; setList compares against the same 10 to decide whether
        // more pages may exist.
        UserApi.getInstance().getTeacherCourseList(tid, mPageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<TeacherCourseBean>() {
                    @Override
                    public void onSuccesss(TeacherCourseBean teacherCourseBean) {
                        setList(teacherCourseBean);
                    }
                });
    }

    private void setList(TeacherCourseBean teacherCourse) {
        List<TeacherCourseBean.TeacherCourse.Course> list = teacherCourse.getData().getAppCourseTeacherSpecialVoList();
        // For example, 10 rows set it true, while 7 rows or a null list set it false and stop
        // further scroll loads.
        canLoadMore = list != null && list.size() == 10;
        if (mPageNo == 1) {
            // Page one replaces the existing contents, which is what makes pull-to-refresh start
            // over.
            mList.clear();
            // On page one an empty result shows the empty view and returns before mPageNo
            // advances. A non-empty page one hides it again.
            if (list == null || list.size() == 0) {
                rl_empty.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                return;
            }
            rl_empty.setVisibility(View.GONE);
        }
        // A null list on a later page adds nothing.
        if (list == null) {
            return;
        }
        mList.addAll(list);
        // After the first full page it is 2, so the next scroll load asks for rows 11 to 20.
        mPageNo++;
        adapter.notifyDataSetChanged();
    }
}
