/*
 * Shows a paged two-column grid of course packs, filtered by a horizontal tag strip and ordered by
 * five sort tabs. studyType comes from the "type" intent extra and sets the title and whether tab5
 * shows. initView wires the adapters and the refresh and load-more listeners, requests the tags,
 * and loads page one. getListAll asks for 20 records using orderType, studyType, tagId and pageNo,
 * and setRecy1 either replaces the list or appends to it, then advances pageNo. Each tag, tab or
 * pull-to-refresh change resets pageNo to 1, so the next result replaces the list instead of being
 * appended.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.StudyMustcourseVideoAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.MySelfCourseInfo;
import com.cr.nxjyz_android.bean.StudyTagsBean;
import com.cr.nxjyz_android.helper.JumpHelper;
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
 * 必修选修
 */
public class StudyMustcourseActivity extends TitleBarActivity {
    private int type = 0;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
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
    @BindView(R.id.iv_sx)
    ImageView iv_sx;//筛选
    @BindView(R.id.list_tab)
    RecyclerView list_tab;
    @BindView(R.id.recy_study)
    RecyclerView recy_study;
    @BindView(R.id.ll_wk)
    LinearLayout ll_wk;
    @BindView(R.id.tv_num)
    TextView tv_num;

    private StudyMustcourseVideoAdapter adapter;
    /**
     * This is the 1-based page to request next. Refresh, a tag pick and a tab click reset it to 1,
     * and setRecy1 increments it only after it has added a non-empty page.
     */
    private int pageNo = 1;
    /**
     * onLoadMore sets this flag before it requests, and getListAll's doFinally clears it, so
     * repeated load-more pulls do not start overlapping page requests.
     */
    private boolean loadingMore = false;
    private boolean canLoadMore = false;//是否可以加载更多(true可以，false不可以)
    /**
     * This is read from the intent with a default of 0. Any value other than 1 or 2 shows all
     * courses and makes tab5 visible.
     */
    private int studyType;//	1: 必修 2: 选修

    /**
     * A null value sends no tag filter; it is null at start and whenever the "全部" entry at
     * position 0 is chosen.
     */
    private Long tagId;//	标签id
    /**
     * This is the sort value passed to getMySelfCourseInfo. The tabs set it to 4, 3, 5, 2 or 0,
     * and it starts at 4, or at 0 in all-courses mode.
     */
    private int orderType = 4;//	排序字段


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which reads the bound views right away.
        ButterKnife.bind(this);
        studyType = getIntent().getIntExtra("type", 0);
        initView();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_study_mustcourse;
    }

    /**
     * This list backs the course adapter and is changed in place, so every change is followed by
     * notifyDataSetChanged. Positions from item clicks index straight into it.
     */
    List<MySelfCourseInfo.DataBean.RecordsBean> listClass = new ArrayList<>();

    /**
     * Index 0 holds a local "全部" entry that is added before the server tags. Server tag i
     * therefore sits at position i+1.
     */
    List<StudyTagsBean.DataBean> tagList = new ArrayList<>();

    private void initView() {
        if (studyType == 1) {
            mTitle.setText(getString(R.string.compulsorycourse));
            tab5.setVisibility(View.GONE);
        } else if (studyType == 2) {
            mTitle.setText(getString(R.string.electivecourse));
            tab5.setVisibility(View.GONE);
        } else {
            // In all-courses mode tab1 is drawn unselected and orderType starts at 0, the same
            // value that a tab5 click sends.
            mTitle.setText(getString(R.string.Allcourses));
            tab5.setVisibility(View.VISIBLE);
            tab1.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
            tab1.setTextColor(Color.parseColor("#B5B5B5"));
            orderType = 0;
        }
        recy_study.setLayoutManager(new GridLayoutManager(mActivity, 2));
        adapter = new StudyMustcourseVideoAdapter(listClass);
        recy_study.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A logged-out user gets a toast and is sent to login instead of
                // ClassListActivity.
                if (UserContext.hasLogin()) {
                    Intent intent = new Intent(mActivity, ClassListActivity.class);
                    intent.putExtra("id", listClass.get(position).getPackId());
                    startActivity(intent);
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.qxlogin));
                    JumpHelper.goLoginActivity(mActivity);
                }
            }
        });
        list_tab.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        //标签
        UserApi.getInstance().getCourseRecommendTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<StudyTagsBean>() {
                    @Override
                    public void onSuccesss(StudyTagsBean courseInfo) {
                        // The "全部" entry is added checked, so it is highlighted when the strip
                        // first draws. It carries no id, which is why position 0 maps to tagId
                        // null below.
                        StudyTagsBean.DataBean recordsBean = new StudyTagsBean.DataBean();
                        recordsBean.setIscheck(true);
                        recordsBean.setName("全部");
                        tagList.add(recordsBean);
                        tagList.addAll(courseInfo.getData());
                        list_tab.setAdapter(new RecyclerAdapter<StudyTagsBean.DataBean>(mActivity, tagList, R.layout.item_video_tags) {
                            @Override
                            public void convert(RecycleHolder h, StudyTagsBean.DataBean item, int position) {
                                if (item != null) {
                                    TextView tv = (TextView) h.getView(R.id.item_tag);
                                    tv.setText(item.getName());
                                    // getIscheck returns a Boolean. Null is drawn the same as
                                    // false, that is, unselected.
                                    if (item.getIscheck() != null && item.getIscheck()) {
                                        tv.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                                        tv.setTextColor(Color.parseColor("#ffff8000"));
                                    } else {
                                        tv.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                                        tv.setTextColor(Color.parseColor("#B5B5B5"));
                                    }
                                }

                            }
                        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View view, int position) {
                                // This keeps a single selection: every tag is unchecked, then only
                                // the tapped one is marked, and the whole strip is redrawn.
                                for (int i = 0; i < tagList.size(); i++) {
                                    tagList.get(i).setIscheck(false);
                                }
                                tagList.get(position).setIscheck(true);
                                list_tab.getAdapter().notifyDataSetChanged();
                                if (position == 0) {
                                    tagId = null;
                                } else {
                                    tagId = tagList.get(position).getId();
                                }
                                // Resetting to page 1 before the fetch makes setRecy1 clear the
                                // old results, so items from different tags are not mixed.
                                pageNo = 1;
                                getListAll();
                            }
                        }));
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset so the reload replaces the list. finishRefresh(1000) schedules
                // the header to close after a delay even if the response is slow, and the response
                // callbacks also call finishRefresh.
                pageNo=1;
                refresh_layout.finishRefresh(1000);
                getListAll();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo already points at the next page after each successful load
                refresh_layout.finishLoadMore();
                // If a page request is already running, the pull is dropped; the indicator was
                // already closed above.
                if (!loadingMore) {
                    loadingMore = true;
                    getListAll();
                }
            }
        });
        // This first load uses the default orderType and studyType, with no tag.
        getListAll();
    }

    /**
     * The page size of 20 sent here must match the full-page check in setRecy1, which decides
     * whether load-more stays enabled.
     */
    private void getListAll() {
        //视频
        UserApi.getInstance().getMySelfCourseInfo(orderType, studyType, tagId, pageNo, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loadingMore = false)
                .subscribe(new MyObserver<MySelfCourseInfo>() {
                    @Override
                    public void onSuccesss(MySelfCourseInfo courseInfo) {
                        // pageNo still holds the requested page here because setRecy1 increments
                        // it afterwards, so this picks the indicator that started the request.
                        if (pageNo == 1) {
                            refresh_layout.finishRefresh();
                        } else {
                            refresh_layout.finishLoadMore();
                        }
                        setRecy1(courseInfo);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        // On failure pageNo is not advanced, so the next pull asks for the same
                        // page again.
                        if (pageNo == 1) {
                            refresh_layout.finishRefresh();
                        } else {
                            refresh_layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageNo == 1) {
                            refresh_layout.finishRefresh();
                        } else {
                            refresh_layout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Example with a total of 45: page 1 gets 20 records, so pageNo becomes 2 and load-more stays
     * on; page 2 gets 20, so pageNo becomes 3; page 3 gets 5, so load-more is turned off and
     * pageNo becomes 4. An empty page after the first leaves the list, the count and pageNo
     * unchanged.
     */
    private void setRecy1(MySelfCourseInfo courseInfo) {
        if ((courseInfo.getData() != null && courseInfo.getData().getRecords().size() > 0)) {
            ll_wk.setVisibility(View.GONE);
            // The count shows the server's total, not the number of records loaded so far.
            tv_num.setText("共" + courseInfo.getData().getTotal() + "个内容");
            // A full page of 20 is taken to mean that more may follow. With a total of exactly 40,
            // the third request comes back empty and leaves the state unchanged.
            if (courseInfo.getData().getRecords().size() == 20) {
                refresh_layout.setEnableLoadMore(true);
            } else {
                refresh_layout.setEnableLoadMore(false);
            }
            // Only page 1 clears the list; later pages are appended after the records already
            // shown.
            if (pageNo == 1) {
                listClass.clear();
            }
            listClass.addAll(courseInfo.getData().getRecords());
            adapter.notifyDataSetChanged();
            pageNo++;
        } else if (pageNo == 1) {
            ll_wk.setVisibility(View.VISIBLE);
            listClass.clear();
            adapter.notifyDataSetChanged();
            tv_num.setText("共0个内容");
            refresh_layout.setEnableLoadMore(false);
        }
    }


    /**
     * Each case restyles the five tabs, sets its own orderType (tab1 4, tab2 3, tab3 5, tab4 2,
     * tab5 0) and reloads from page 1. tagId and studyType are kept, so sorting applies within the
     * current tag.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                tab1.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab2.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab3.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab4.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab1.setTextColor(Color.parseColor("#ff8000"));
                tab2.setTextColor(Color.parseColor("#B5B5B5"));
                tab3.setTextColor(Color.parseColor("#B5B5B5"));
                tab4.setTextColor(Color.parseColor("#B5B5B5"));
                tab5.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab5.setTextColor(Color.parseColor("#B5B5B5"));
                pageNo = 1;
                orderType = 4;
                getListAll();
                break;
            case R.id.tab2:
                tab2.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab4.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab3.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab1.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab1.setTextColor(Color.parseColor("#B5B5B5"));
                tab2.setTextColor(Color.parseColor("#ff8000"));
                tab3.setTextColor(Color.parseColor("#B5B5B5"));
                tab4.setTextColor(Color.parseColor("#B5B5B5"));
                tab5.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab5.setTextColor(Color.parseColor("#B5B5B5"));
                pageNo = 1;
                orderType = 3;
                getListAll();
                break;
            case R.id.tab3:
                tab3.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab2.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab1.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab4.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab1.setTextColor(Color.parseColor("#B5B5B5"));
                tab2.setTextColor(Color.parseColor("#B5B5B5"));
                tab3.setTextColor(Color.parseColor("#ff8000"));
                tab4.setTextColor(Color.parseColor("#B5B5B5"));
                tab5.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab5.setTextColor(Color.parseColor("#B5B5B5"));
                pageNo = 1;
                orderType = 5;
                getListAll();
                break;
            case R.id.tab4:
                tab4.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab2.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab3.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab1.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab5.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab5.setTextColor(Color.parseColor("#B5B5B5"));
                tab1.setTextColor(Color.parseColor("#B5B5B5"));
                tab2.setTextColor(Color.parseColor("#B5B5B5"));
                tab3.setTextColor(Color.parseColor("#B5B5B5"));
                tab4.setTextColor(Color.parseColor("#ff8000"));
                pageNo = 1;
                orderType = 2;
                getListAll();
                break;
            case R.id.tab5:
                tab4.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab2.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab3.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab1.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab5.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab1.setTextColor(Color.parseColor("#B5B5B5"));
                tab2.setTextColor(Color.parseColor("#B5B5B5"));
                tab3.setTextColor(Color.parseColor("#B5B5B5"));
                tab4.setTextColor(Color.parseColor("#B5B5B5"));
                tab5.setTextColor(Color.parseColor("#ff8000"));
                pageNo = 1;
                orderType = 0;
                getListAll();
                break;
        }
    }
}
