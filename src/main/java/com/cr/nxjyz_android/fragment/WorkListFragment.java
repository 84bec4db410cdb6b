/*
 * Lists homework of one kind, chosen by type, in pages of ten, either for a single course or
 * across all courses with a sort toggle. onViewCreated reads type and courseId from the arguments
 * written by getInstance, wires pull-to-refresh and scroll loading, and loads page 1. The two sort
 * labels, refresh and a change event from EventBus also restart from page 1. getWorkList picks one
 * of two API calls by courseId and passes the response to setWorkList on the main thread.
 * setWorkList fills mList and, on the first non-empty first page, builds the adapter whose row
 * layout matches type.
 */
package com.cr.nxjyz_android.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.WorkDetailActivity;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.bean.WorkBean;
import com.cr.nxjyz_android.bean.WorkChangeEventBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkListFragment extends BaseFragment {
    @BindView(R.id.tv_as_course)
    TextView tv_as_course;
    @BindView(R.id.tv_as_default)
    TextView tv_as_default;
    @BindView(R.id.recy_work)
    RecyclerView recy_work;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;
    //1：未发布作业列表；2：未批改作业列表；3：已批改作业列表；
    int type = 1;
    /**
     * Sort sent only in the all-courses request: 1 after tapping tv_as_default, 2 after tapping
     * tv_as_course.
     */
    private int sortOrder = 1;
    /**
     * Page to request. Refresh, a sort change and view creation reset it to 1; the scroll listener
     * increments it before its request.
     */
    private int page = 1;
    /**
     * Set by setWorkList when a page held 10 or more items, and cleared by the scroll listener
     * before it requests.
     */
    private boolean canLoadMore = false;
    /**
     * Shared with whichever adapter setWorkList creates, and updated in place so that adapter
     * keeps showing it.
     */
    List<WorkBean.Work> mList = new ArrayList<>();
    /**
     * 0 means no single course: the sort tags stay visible and getWorkListByCourse is used.
     */
    private long courseId = 0;


    /**
     * Stores type and courseId under keys that onViewCreated reads back, with defaults of 1 and 0
     * when they are missing.
     */
    public static WorkListFragment getInstance(int type, long courseId) {
        WorkListFragment f = new WorkListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("courseId", courseId);
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the inflater does not apply layout params from the XML
        // root.
        View view = inflater.inflate(R.layout.fragment_work_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here unless already registered, and unregistered in onDestroy, so a view
        // created again while the fragment lives does not register a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recy_work.setLayoutManager(new LinearLayoutManager(getContext()));
        type = getArguments().getInt("type", 1);
        courseId = getArguments().getLong("courseId", 0);
        // A course id hides the sort tags, since its request carries no sort order.
        if (courseId > 0) {
            ll_tag.setVisibility(View.GONE);
        }
        recy_work.setLayoutManager(new LinearLayoutManager(getActivity()));
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getWorkList();
                // The indicator closes after 1000 ms, regardless of when the request answers.
                refreshlayout.finishRefresh(1000);
            }
        });
        recy_work.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Before setWorkList has set an adapter, getAdapter() returns null and the next
                // lines throw. The catch prints the error and no page is requested.
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    // With 10 rows on page 1, itemCount - 2 = 8, so stopping with row 8 or 9 last
                    // visible requests page 2.
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int childCount = recyclerView.getChildCount();
                    // canLoadMore is cleared here so each page is requested only once.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= itemCount - 2 && childCount > 1 && canLoadMore) {
                        canLoadMore = false;
                        page++;
                        getWorkList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // First load of page 1; setWorkList creates the adapter from its data.
        page = 1;
        getWorkList();
    }

    @OnClick({R.id.tv_as_course, R.id.tv_as_default})
    public void onViewClicked(View view) {
        // The tapped label turns orange and the other gray, and only the tapped label gets the
        // ic_qiehuan icon. Both branches then set sortOrder and reload from page 1.
        switch (view.getId()) {
            case R.id.tv_as_course:
                tv_as_default.setTextColor(Color.parseColor("#999999"));
                tv_as_course.setTextColor(Color.parseColor("#ff8000"));
                Drawable drawableleft_tv_as_course = getResources().getDrawable(R.mipmap.ic_qiehuan);
                Drawable drawableleft_tv_as_default = getResources().getDrawable(R.mipmap.ic_qiehuan_gray);
                tv_as_course.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableleft_tv_as_course, null);
                tv_as_default.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableleft_tv_as_default, null);
                sortOrder = 2;
                page = 1;
                getWorkList();
                break;
            case R.id.tv_as_default:
                tv_as_default.setTextColor(Color.parseColor("#ff8000"));
                tv_as_course.setTextColor(Color.parseColor("#999999"));
                Drawable drawableleft_tv_as_course1 = getResources().getDrawable(R.mipmap.ic_qiehuan);
                Drawable drawableleft_tv_as_default1 = getResources().getDrawable(R.mipmap.ic_qiehuan_gray);
                tv_as_default.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableleft_tv_as_course1, null);
                tv_as_course.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableleft_tv_as_default1, null);
                sortOrder = 1;
                page = 1;
                getWorkList();
                break;
        }
    }

    /**
     * Requests one page of 10 for the current type. Both branches hide the empty view on success,
     * before setWorkList decides whether to show it again.
     */
    private void getWorkList() {
        // courseId 0 means all courses; that branch also sends sortOrder, since only there are the
        // sort tags shown.
        if (courseId == 0) {
            UserApi.getInstance().getWorkListByCourse(page, 10, sortOrder, type, courseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<WorkBean>() {
                        @Override
                        public void onSuccesss(WorkBean workListBean) {
                            rl_empty.setVisibility(View.GONE);
                            setWorkList(workListBean);
                        }
                    });
        } else {
            // The single-course request carries no sortOrder.
            UserApi.getInstance().getWorkList(page, 10, type, courseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<WorkBean>() {
                        @Override
                        public void onSuccesss(WorkBean workListBean) {
                            rl_empty.setVisibility(View.GONE);
                            setWorkList(workListBean);
                        }
                    });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setWorkList(WorkBean workListBean) {
        // 10 or more items allow another scroll load. 9 items, an empty list or null stop paging
        // until page 1 is loaded again.
        canLoadMore = workListBean.getData() != null && workListBean.getData().size() >= 10;
        if (page == 1) {
            mList.clear();
            // An empty first page leaves mList cleared, notifies any existing adapter and
            // returns.
            if (workListBean.getData() == null || workListBean.getData().isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                if (recy_work.getAdapter() != null) {
                    recy_work.getAdapter().notifyDataSetChanged();
                }
                return;
            }
            // On page 1 the fetched items replace mList's contents. The adapter is created only on
            // the first non-empty first page; later first pages only notify it.
            mList.addAll(workListBean.getData());
            if (recy_work.getAdapter() == null) {
                // type picks the row layout and binder: 1, 2 and 3 map to the three lists named at
                // the type field. Any other value sets no adapter, so nothing is shown.
                if (type == 1) {
                    recy_work.setAdapter(new RecyclerAdapter<WorkBean.Work>(getActivity(), mList, R.layout.item_work_nopost) {
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void convert(RecycleHolder holder, WorkBean.Work data, int position) {
                            if (data != null) {
                                // A submitWay of 0 shows the lineon icon; any other value shows
                                // the lineoff icon.
                                if (data.getSubmitWay() == 0) {
                                    holder.setSrc(R.id.iv_type, R.mipmap.ic_post_lineon);
                                } else {
                                    holder.setSrc(R.id.iv_type, R.mipmap.ic_post_lineoff);
                                }
                                holder.t(R.id.tv_title, data.getName());
                                // Subtitle is the section name if present, otherwise the course
                                // name, followed by "-" and the teacher name.
                                holder.t(R.id.tv_coursename, (TextUtils.isEmpty(data.getCourseSectionName()) ? data.getCourseName() : data.getCourseSectionName()) + "-" + data.getTeacherName());
                                // An update time takes precedence over the creation time.
                                if (TextUtils.isEmpty(data.getUpdateTime())) {
                                    holder.t(R.id.tv_time_create, "于 " + data.getCreateTime() + "发布");
                                } else {
                                    holder.t(R.id.tv_time_create, "于 " + data.getUpdateTime() + "更新");
                                }
                                holder.t(R.id.tv_time_end, "于 " + data.getEndTime() + "截至");
                            }
                        }
                    }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClickListener(View view, int position) {
                            Intent intent = new Intent(getActivity(), WorkDetailActivity.class);
                            // position indexes mList, the list the adapter was built with.
                            intent.putExtra("id", mList.get(position).getId());
                            startActivity(intent);
                        }
                    }));
                } else if (type == 2) {
                    recy_work.setAdapter(new RecyclerAdapter<WorkBean.Work>(getActivity(), mList, R.layout.item_work_nocorrect) {
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void convert(RecycleHolder holder, WorkBean.Work data, int position) {
                            if (data != null) {
                                if (data.getSubmitWay() == 0) {
                                    holder.setSrc(R.id.iv_type, R.mipmap.ic_post_lineon);
                                } else {
                                    holder.setSrc(R.id.iv_type, R.mipmap.ic_post_lineoff);
                                }
                                // Shown for every row, so a recycled row that hid it shows it
                                // again.
                                holder.setVisibility(R.id.tv_time_create, View.VISIBLE);
                                if (TextUtils.isEmpty(data.getUpdateTime())) {
                                    // With neither an update time nor a creation time, the time
                                    // line is hidden.
                                    if (TextUtils.isEmpty(data.getCreateTime())) {
                                        holder.setVisibility(R.id.tv_time_create, View.GONE);
                                    } else {
                                        holder.t(R.id.tv_time_create, "于 " + data.getCreateTime() + "提交");
                                    }
                                } else {
                                    holder.t(R.id.tv_time_create, "于 " + data.getUpdateTime() + "更新");
                                }
                                holder.t(R.id.tv_time_end, "于 " + data.getEndTime() + "截至");
                                holder.t(R.id.tv_title, data.getName());
                                holder.t(R.id.tv_coursename, (TextUtils.isEmpty(data.getCourseSectionName()) ? data.getCourseName() : data.getCourseSectionName()) + "-" + data.getTeacherName());

                            }
                        }
                    }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClickListener(View view, int position) {
                            Intent intent = new Intent(getActivity(), WorkDetailActivity.class);
                            intent.putExtra("id", mList.get(position).getId());
                            startActivity(intent);
                        }
                    }));
                } else if (type == 3) {
                    recy_work.setAdapter(new RecyclerAdapter<WorkBean.Work>(getActivity(), mList, R.layout.item_work_corrected) {
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void convert(RecycleHolder holder, WorkBean.Work data, int position) {
                            if (data != null) {
                                if (data.getSubmitWay() == 0) {
                                    holder.setSrc(R.id.iv_type, R.mipmap.ic_post_lineon);
                                } else {
                                    holder.setSrc(R.id.iv_type, R.mipmap.ic_post_lineoff);
                                }
                                holder.t(R.id.tv_title, data.getName());
                                holder.t(R.id.tv_coursename, (TextUtils.isEmpty(data.getCourseSectionName()) ? data.getCourseName() : data.getCourseSectionName()) + "-" + data.getTeacherName());
                                // The time line prefers the score update time, then the first
                                // scoring time, and last the plain update or creation time with no
                                // surrounding text.
                                if (!TextUtils.isEmpty(data.getUpdateScoreTime())) {
                                    holder.t(R.id.tv_time_corrected, "于 " + data.getUpdateScoreTime() + "更新");
                                } else if (!TextUtils.isEmpty(data.getFirstScoreTime())) {
                                    holder.t(R.id.tv_time_corrected, "于 " + data.getFirstScoreTime() + "批改");
                                } else {
                                    holder.t(R.id.tv_time_corrected, TextUtils.isEmpty(data.getUpdateTime()) ? data.getCreateTime() : data.getUpdateTime());
                                }
                                holder.setVisibility(R.id.fl_score, View.VISIBLE);
                                // Checks run in this order: deleted, then status 0, then no score.
                                // Only a non-empty score shows tv_score and its line.
                                if (data.getIsDeleted() == 1) {
                                    // 作业被删除
                                    holder.setSrc(R.id.iv_status, R.mipmap.ic_work_delete);
                                    holder.setVisibility(R.id.tv_score, View.INVISIBLE);
                                    holder.setVisibility(R.id.v_scoreline, View.INVISIBLE);
                                } else if (data.getStatus() == 0) {
                                    // 作业未开放
                                    holder.setSrc(R.id.iv_status, R.mipmap.ic_work_close);
                                    holder.setVisibility(R.id.tv_score, View.INVISIBLE);
                                    holder.setVisibility(R.id.v_scoreline, View.INVISIBLE);
                                } else if (TextUtils.isEmpty(data.getScore())) {
                                    // With no score, both icon cases need correctingState 2.
                                    // submitWay 0 also needs an empty submit time; submitWay 1
                                    // does not.
                                    if (data.getSubmitWay() == 0 && TextUtils.isEmpty(data.getAssignmentSubmitTime()) && data.getCorrectingState() == 2) {
                                        holder.setSrc(R.id.iv_status, R.mipmap.ic_work_nopost);
                                        holder.setVisibility(R.id.tv_score, View.INVISIBLE);
                                        holder.setVisibility(R.id.v_scoreline, View.INVISIBLE);
                                    } else if (data.getSubmitWay() == 1 && data.getCorrectingState() == 2) {
                                        holder.setSrc(R.id.iv_status, R.mipmap.ic_work_nopost);
                                        holder.setVisibility(R.id.tv_score, View.INVISIBLE);
                                        holder.setVisibility(R.id.v_scoreline, View.INVISIBLE);
                                    } else {
                                        // Here fl_score is hidden; it is shown again above for
                                        // every row.
                                        holder.setVisibility(R.id.fl_score, View.GONE);
                                    }
                                } else {
                                    holder.setVisibility(R.id.tv_score, View.VISIBLE);
                                    holder.setVisibility(R.id.v_scoreline, View.VISIBLE);
                                    holder.t(R.id.tv_score, data.getScore() + "");
                                }
                            }
                        }
                    }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClickListener(View view, int position) {
                            Intent intent = new Intent(getActivity(), WorkDetailActivity.class);
                            intent.putExtra("id", mList.get(position).getId());
                            startActivity(intent);
                        }
                    }));
                }
            } else {
                // The adapter exists from an earlier load, so it is only told that mList changed.
                recy_work.getAdapter().notifyDataSetChanged();
            }
        } else {
            // Pages after 1 append when data is present; this branch is reached through scrolling.
            if (workListBean.getData() != null) {
                mList.addAll(workListBean.getData());
            }
            // An adapter is present here, since the scroll listener increments page only after it
            // has read the adapter's item count.
            recy_work.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted WorkChangeEventBean. A change value of 1 triggers
     * the refresh listener, which reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalid(WorkChangeEventBean event) {
        if (event.getChange() == 1) {
            refresh_layout.autoRefresh();
        }

    }
}
