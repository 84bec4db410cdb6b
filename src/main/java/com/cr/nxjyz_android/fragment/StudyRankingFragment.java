/*
 * Shows a paged list of student credit rankings in a refreshable RecyclerView, with five tabs that
 * switch the sort order. getStuList fetches one page for the current orderType, rankType and
 * pageNum. On page one it then fetches the current user's own ranking entry, puts it ahead of that
 * page's rows when the response is non-null, and sets the tip text. Later pages are appended to
 * userlist, the list that backs the adapter. Tapping a row stores that student's name, avatar and
 * id in fields, and getDialog then loads grade info and opens a bottom dialog with them.
 */
package com.cr.nxjyz_android.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.StudyRankingAdapter;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.bean.MyselfGradeInfo;
import com.cr.nxjyz_android.bean.RankingBean;
import com.cr.nxjyz_android.bean.RankingMyBean;
import com.cr.nxjyz_android.dialog.RankingBottomDialog;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习排行榜fragment
 */

public class StudyRankingFragment extends BaseFragment {
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;
    @BindView(R.id.tab4)
    TextView tab4;
    @BindView(R.id.tab5)
    TextView tab5;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.stu_list)
    RecyclerView stu_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Renders userlist directly, so changes to userlist appear after notifyDataSetChanged.
     */
    private StudyRankingAdapter adapter;
    /**
     * Page to request next, starting at 1. Pull-to-refresh and every tab reset it to 1, and
     * load-more increments it.
     */
    int pageNum = 1;
    /**
     * Sort order sent with both ranking requests; tab1 to tab5 set it to 0 to 4.
     */
    int orderType = 0;
    /**
     * Overwritten in onViewCreated from the "rankType" argument, so the default of 1 is replaced
     * before the first request.
     */
    int rankType = 1;
    /**
     * Holds only the rows of the latest page response; it is cleared on each response and then
     * copied into userlist.
     */
    private List<RankingBean.DataBean> list = new ArrayList<>();
    /**
     * Accumulates the user's own entry (page one only) followed by every loaded page, in display
     * order.
     */
    private List<RankingBean.DataBean> userlist = new ArrayList<>();
    /**
     * Set from the last tapped row and read later by getDialog.
     */
    private String iconUrl;
    private long studentId;
    private String name;

    /**
     * Stores the ranking type under "rankType", which onViewCreated reads back.
     */
    public static StudyRankingFragment getInstance(int type) {
        StudyRankingFragment fragment = new StudyRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_statistics, container, false);
        // Fills the @BindView fields and wires the tab clicks to onViewClicked; those fields are
        // null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh.setEnableLoadMore(true);
        // The arguments are read without a null check, so the fragment must be created through
        // getInstance.
        rankType = getArguments().getInt("rankType");
        stu_list.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new StudyRankingAdapter(userlist);
        stu_list.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getStuList();
                // Closes the refresh header after 1000 ms, whether or not the request has
                // finished.
                refresh.finishRefresh(1000);
            }
        });
        // Initial load of page one for orderType 0.
        getStuList();
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so getStuList asks for the next
                // page.
                pageNum++;
                getStuList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes userlist, so when the user's own entry sits at index 0, tapping
                // the first row opens the user's own details.
                name = userlist.get(position).getXm();
                iconUrl = userlist.get(position).getAvatar();
                studentId = userlist.get(position).getStudentId();
                getDialog();
            }
        });
    }

    private void getStuList() {
        UserApi.getInstance().getStudentCreditRankInfoList(orderType, rankType, pageNum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<RankingBean>() {
            @Override
            public void onSuccesss(RankingBean rankingBean) {
                // A null response changes nothing, not even the list.
                if (rankingBean != null) {
                    list.clear();
                    list.addAll(rankingBean.getData());
                    // Page one waits for a second request; userlist is rebuilt only when that
                    // response arrives.
                    if (pageNum == 1) {
                        UserApi.getInstance().getMyselfCreditRankInfo(orderType, rankType, pageNum).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<RankingMyBean>() {
                            @Override
                            public void onSuccesss(RankingMyBean bean) {
                                if (bean != null) {
                                    // Clearing here drops earlier pages, so a refresh or tab
                                    // switch starts the list over.
                                    userlist.clear();
                                    RankingBean.DataBean dataBean = new RankingBean.DataBean();
                                    dataBean.setAvatar(bean.getData().getAvatar());
                                    dataBean.setCredit(bean.getData().getCredit());
                                    dataBean.setGrade(bean.getData().getGrade());
                                    dataBean.setIcon(bean.getData().getIcon());
                                    dataBean.setStudentId(bean.getData().getStudentId().intValue());
                                    dataBean.setXm(bean.getData().getXm());
                                    dataBean.setRankNum(bean.getData().getRankNum());
                                    dataBean.setStudyMinute(bean.getData().getStudyMinute());
                                    tv_top.setText(bean.getData().getTip());
                                    userlist.add(dataBean);
                                }
                                // The page's rows follow the user's own entry. For example, one
                                // own entry plus 10 rows gives 11 items.
                                userlist.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Later pages are appended after the existing rows, then the load-more
                        // footer is closed.
                        userlist.addAll(list);
                        adapter.setNewData(userlist);
                        adapter.notifyDataSetChanged();
                        refresh.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Each tab resets all tab styles with setBg, highlights itself, returns to page 1 and sets
     * orderType from its position. For example, tab3 sets orderType to 2 and reloads.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                setBg();
                tab1.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab1.setTextColor(Color.parseColor("#ff8000"));
                pageNum = 1;
                orderType = 0;
                getStuList();
                break;
            case R.id.tab2:
                setBg();
                tab2.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab2.setTextColor(Color.parseColor("#ff8000"));
                pageNum = 1;
                orderType = 1;
                getStuList();
                break;
            case R.id.tab3:
                setBg();
                tab3.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab3.setTextColor(Color.parseColor("#ff8000"));
                pageNum = 1;
                orderType = 2;
                getStuList();

                break;
            case R.id.tab4:
                setBg();
                tab4.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab4.setTextColor(Color.parseColor("#ff8000"));
                pageNum = 1;
                orderType = 3;
                getStuList();
                break;
            case R.id.tab5:
                setBg();
                tab5.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab5.setTextColor(Color.parseColor("#ff8000"));
                pageNum = 1;
                orderType = 4;
                getStuList();
                break;
            default:
                break;
        }
    }

    /**
     * Puts all five tabs in the unselected background and grey text. It runs before a tab
     * highlights itself, so only one tab is highlighted at a time.
     */
    private void setBg() {
        tab1.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
        tab2.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
        tab3.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
        tab4.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
        tab5.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
        tab1.setTextColor(Color.parseColor("#B5B5B5"));
        tab2.setTextColor(Color.parseColor("#B5B5B5"));
        tab3.setTextColor(Color.parseColor("#B5B5B5"));
        tab4.setTextColor(Color.parseColor("#B5B5B5"));
        tab5.setTextColor(Color.parseColor("#B5B5B5"));

    }

    /**
     * Requests grade info for the stored studentId. The dialog opens only when that info carries
     * data, and it also gets the name and avatar stored from the tapped row.
     */
    private void getDialog() {
        UserApi.getInstance().getMyselfCreditGradeInfo(studentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<MyselfGradeInfo>() {
            @Override
            public void onSuccesss(MyselfGradeInfo myselfGradeInfo) {
                if (myselfGradeInfo.getData() != null) {
                    RankingBottomDialog dialog = new RankingBottomDialog(mActivity, myselfGradeInfo,name,iconUrl,studentId);
                    dialog.toggleDialog();
                }

            }
        });
    }

}
