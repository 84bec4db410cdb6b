/*
 * Shows a student's credit-project screen with two tabs: a paged list of their applications that
 * can be filtered by status, and a report area with masked student details. onResume loads the
 * student header through getData and the first page through getApplyList, and setApplyList appends
 * each response into mList; scrolling near the end or pulling to refresh requests more pages. The
 * apply form is a three-level cascade: picking a category loads subcategories, and picking a
 * subcategory loads projects, into list1, list2 and list3. Submitting uploads each chosen image
 * through PostHelper, gathers the returned URLs in onMessageEvent via EventBus, and calls
 * applyTenthousand once every image has reported.
 */
package com.cr.nxjyz_android.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.CreditTenthousandApplyAdapter;
import com.cr.nxjyz_android.adapter.GridImageAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.bean.CreditTenthousandAllScoreBean;
import com.cr.nxjyz_android.bean.CreditTenthousandApplyListBean;
import com.cr.nxjyz_android.bean.PostEventBean;
import com.cr.nxjyz_android.dialog.CommonSelectBottomDialog;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.helper.PostHelper;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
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
import org.json.JSONArray;

import ystar.utils.GlideEngine;

/**
 * Paging state (state, page, canLoadMore), cascade state (the three lists and indices) and upload
 * state (imgArray) live in fields shared by click handlers and callbacks, all of which run on the
 * main thread through observeOn(AndroidSchedulers.mainThread()) and ThreadMode.MAIN.
 */
public class CreditTenthousandActivity extends TitleBarActivity {
    @BindView(R.id.tv_credit_apply)
    TextView tv_credit_apply;
    @BindView(R.id.tv_credit_statistics)
    TextView tv_credit_statistics;
    @BindView(R.id.iv_reportcard)
    ImageView iv_reportcard;

    @BindView(R.id.ll_apply)
    LinearLayout ll_apply;//申请的布局
    @BindView(R.id.ll_report)
    LinearLayout ll_report;//报告卡布局

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_no)
    TextView tv_no;

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_apply_pre)
    TextView tv_apply_pre;
    @BindView(R.id.tv_applying)
    TextView tv_applying;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_past)
    TextView tv_past;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_sub_type)
    TextView tv_sub_type;
    @BindView(R.id.tv_type_project)
    TextView tv_type_project;

    /**
     * Options for the cascade: list1 holds the categories loaded in onCreate, list2 the
     * subcategories of the chosen category, and list3 the projects of the chosen subcategory; each
     * list is cleared whenever a level above it changes.
     */
    List<CommonSelectBean.Select> list1 = new ArrayList<>();
    List<CommonSelectBean.Select> list2 = new ArrayList<>();
    List<CommonSelectBean.Select> list3 = new ArrayList<>();
    /**
     * These hold the chosen positions in list1, list2 and list3. index1 and index2 start at 0
     * before anything is picked, and index3 is -1 until a project is picked.
     */
    private int index1 = 0, index2 = 0, index3 = -1;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy_apply)
    RecyclerView recy_apply;
    @BindView(R.id.recy_img)
    RecyclerView recy_img;
    /**
     * Grid of picked images; its data is both the picker's preselection and the set of files the
     * submit button uploads.
     */
    private GridImageAdapter mAdapter;
    /**
     * Built over mList, so rows change by editing mList in place and then notifying.
     */
    private CreditTenthousandApplyAdapter adapter;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Upload URLs collected by onMessageEvent for the current submission; comparing its length
     * with the image count decides when applyTenthousand runs.
     */
    private JSONArray imgArray = new JSONArray();

    @Override
    public int getContentLayout() {
        return R.layout.activity_credit_tenthousand;
    }

    @BindView(R.id.ll_error_hint)
    LinearLayout ll_error_hint;

    /**
     * 100 selects the unfiltered request in getApplyList; the status tabs set 10, 11, 15, 20 or
     * 14, which is sent with the request as a filter.
     */
    private int state = 100; //申请状态
    /**
     * Next page to request, starting at 1; every filter change, refresh and resume resets it to 1,
     * and setApplyList advances it after appending, except when the first page comes back empty.
     */
    private int page = 1;
    /**
     * True only when the last response held exactly 10 records, the page size used in
     * getApplyList.
     */
    private boolean canLoadMore = false;
    /**
     * The same list object is handed to the adapter, so it must only be edited in place, never
     * reassigned.
     */
    private List<CreditTenthousandApplyListBean.Apply.ScoreRecord> mList = new ArrayList<>();


    /**
     * Passed to setIdentifier before super.onCreate.
     */
    String identifier = "PQualityCredit";

    /**
     * Last student-info response; it is null until getData succeeds, and row clicks are ignored
     * while it is null because the detail screen needs its name, number and class path.
     */
    CreditTenthousandAllScoreBean creditTenthousandBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy; onMessageEvent receives upload results
        // only while registered.
        EventBus.getDefault().register(this);
        mTitle.setText("万分项目");
        recy_apply.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CreditTenthousandApplyAdapter(mList);
        recy_apply.setAdapter(adapter);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts at page 1 so that setApplyList drops the old rows.
                page = 1;
                getApplyList();
                // The refresh indicator closes after 1000 ms whether or not the request has
                // returned.
                refresh_layout.finishRefresh(1000);
            }
        });
        recy_apply.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // Loads more only when scrolling stops with the last visible row within two of the
                // end; for example, with 10 rows loaded, position 8 or 9 qualifies. childCount > 1
                // keeps a list showing a single row from paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalItemCount - 2 && childCount > 1) {
                    //加载更多
                    //判断是否有加载更多
                    if (canLoadMore) {
                        // Cleared before the request so repeated idle events do not fetch the same
                        // page twice; setApplyList sets it again when a full page arrives.
                        canLoadMore = false;
                        getApplyList();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (creditTenthousandBean == null) {
                    return;
                }
                // Opens the detail for the tapped application with the student's name, number and
                // faculty/major/class path from the header response; the last argument is 0.
                CreditTenthousandApplyDetailActivity.go(CreditTenthousandActivity.this,
                        mList.get(position).getId(),
                        creditTenthousandBean.getData().getStudentName(),
                        creditTenthousandBean.getData().getStudentNo(),
                        creditTenthousandBean.getData().getFacultyName()
                                + "/" + creditTenthousandBean.getData().getMajorName()
                                + "/" + creditTenthousandBean.getData().getClassName(), 0);
            }
        });

        // Four columns with 8 dp gaps, matching the picker's imageSpanCount of 4.
        recy_img.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recy_img.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // Nine images at most, the same limit the picker's maxSelectNum applies.
        mAdapter.setSelectMax(9);

        recy_img.setAdapter(mAdapter);


        // Categories are fetched once here; subcategories and projects are fetched later on
        // demand, as each level is picked.
        getTenthousandClass();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the header and the first page reload on every resume, so returning from the detail
        // screen shows current data.
        getData();
        page = 1;
        getApplyList();
    }

    /**
     * Fetches the student's info, stores it in creditTenthousandBean and fills the header with a
     * masked name, a masked student number and the faculty/major/class path.
     */
    private void getData() {
        UserApi.getInstance().getCreditTenthousand()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CreditTenthousandAllScoreBean>() {

                    @Override
                    public void onSuccesss(CreditTenthousandAllScoreBean creditTenthousandAllScoreBean) {
                        creditTenthousandBean = creditTenthousandAllScoreBean;
                        // Replaces the first character of the name with an asterisk, so a
                        // three-character name shows '*' followed by its last two characters.
                        tv_name.setText("*" + creditTenthousandAllScoreBean.getData().getStudentName().substring(1));
                        String studentNo = creditTenthousandAllScoreBean.getData().getStudentNo();
                        if (studentNo != null) {
                            // Numbers longer than four characters keep only their last four
                            // characters visible; for example, 1234567890 has length 10, so six
                            // asterisks are prefixed to 7890. Shorter numbers are shown unmasked.
                            if (studentNo.length() > 4) {
                                int length = studentNo.length() - 4;
                                String string = studentNo.substring(studentNo.length() - 4);
                                String s = "";
                                for (int i = 0; i < length; i++) {
                                    s = "*" + s;
                                }
                                studentNo = s + string;
                            }
                        }


                        tv_no.setText("学号:" + studentNo);
                        tv_class.setText(creditTenthousandAllScoreBean.getData().getFacultyName() +
                                "/" + creditTenthousandAllScoreBean.getData().getMajorName()
                                + "/" + creditTenthousandAllScoreBean.getData().getClassName());
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        // After the base handling runs, only messages that mention 学籍 are also
                        // shown as a short toast.
                        if (msg != null && msg.contains("学籍")) {
                            ToastUtils.toastShort(mActivity, msg);
                        }
                    }
                });
    }

    /**
     * Requests page number page with a page size of 10. It uses the overload without a status when
     * state is 100 and the status-filtered overload otherwise; both pass the records to
     * setApplyList.
     */
    private void getApplyList() {
        if(state == 100){
            // This page size of 10 must match the 10 that setApplyList checks to decide
            // canLoadMore.
            UserApi.getInstance().getCreditTenthousandApplyList(page, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<CreditTenthousandApplyListBean>() {
                        @Override
                        public void onSuccesss(CreditTenthousandApplyListBean creditTenthousandApplyListBean) {
                            setApplyList(creditTenthousandApplyListBean.getData().getRecords());
                        }
                    });
        }else{
            UserApi.getInstance().getCreditTenthousandApplyList(state, page, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<CreditTenthousandApplyListBean>() {
                        @Override
                        public void onSuccesss(CreditTenthousandApplyListBean creditTenthousandApplyListBean) {
                            setApplyList(creditTenthousandApplyListBean.getData().getRecords());
                        }
                    });
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private void setApplyList(List<CreditTenthousandApplyListBean.Apply.ScoreRecord> records) {
        // A full page of 10 means more may exist; any shorter page stops scroll loading until the
        // next reset to page 1.
        canLoadMore = records.size() == 10;
        // Page 1 replaces the list: old rows are dropped, and an empty first page shows the empty
        // view in place of the list and returns without advancing page.
        if (page == 1) {
            mList.clear();
            if (records == null || records.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                recy_apply.setVisibility(View.GONE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
                recy_apply.setVisibility(View.VISIBLE);
            }
        }
        mList.addAll(records);
        // Advanced only after records are appended, so the next scroll load asks for the following
        // page.
        page++;
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces list1 with the top-level categories; if the request fails, list1 stays empty and
     * tapping tv_type shows a toast instead of a dialog.
     */
    private void getTenthousandClass() {
        UserApi.getInstance().getTenthousandClass()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        list1.clear();
                        list1.addAll(commonSelectBean.getData());
                    }
                });
    }

    /**
     * Replaces list2 with the subcategories of the category whose numeric value is id.
     */
    private void getTenthousandClassSub(long id) {
        UserApi.getInstance().getTenthousandSubClass(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        list2.clear();
                        list2.addAll(commonSelectBean.getData());
                    }
                });
    }

    /**
     * Replaces list3 with the projects of the subcategory whose numeric value is id; the submit
     * button needs one of these to be picked.
     */
    private void getTenthousandClassProject(long id) {
        UserApi.getInstance().getTenthousandProject(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CommonSelectBean>() {
                    @Override
                    public void onSuccesss(CommonSelectBean commonSelectBean) {
                        list3.clear();
                        list3.addAll(commonSelectBean.getData());
                    }

                });
    }


    /**
     * Handles every clickable view on the screen: the hint close button, the two top tabs, the six
     * status filters, the three cascade fields and the submit button.
     */
    @OnClick({R.id.tv_credit_apply, R.id.tv_credit_statistics,
            R.id.tv_all, R.id.tv_post, R.id.tv_apply_pre, R.id.tv_applying,
            R.id.tv_refuse, R.id.tv_past, R.id.tv_cancel,
            R.id.tv_type, R.id.tv_sub_type, R.id.tv_type_project,
            R.id.iv_close_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_hint:
                ll_error_hint.setVisibility(View.GONE);
                break;
            case R.id.tv_credit_apply://学分申请
                // The active top tab is drawn darker, at 17 sp and underlined; the other goes back
                // to grey at 15 sp with no drawable, and the matching content layout is shown.
                tv_credit_apply.setTextColor(Color.parseColor("#333333"));
                tv_credit_apply.setTextSize(17);
                tv_credit_apply.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        getResources().getDrawable(R.drawable.h_line_orange));

                tv_credit_statistics.setTextColor(Color.parseColor("#999999"));
                tv_credit_statistics.setTextSize(15);
                tv_credit_statistics.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                ll_report.setVisibility(View.GONE);
                ll_apply.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_credit_statistics://学分统计
                tv_credit_statistics.setTextColor(Color.parseColor("#333333"));
                tv_credit_statistics.setTextSize(17);
                tv_credit_statistics.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        getResources().getDrawable(R.drawable.h_line_orange));

                tv_credit_apply.setTextColor(Color.parseColor("#999999"));
                tv_credit_apply.setTextSize(15);
                tv_credit_apply.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                ll_report.setVisibility(View.VISIBLE);
                ll_apply.setVisibility(View.GONE);
                break;
            case R.id.tv_all:
                // Each status tab colours itself orange with the underline, greys the other five,
                // sets its state value and reloads from page 1.
                tv_all.setTextColor(Color.parseColor("#ff8000"));
                tv_all.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        getResources().getDrawable(R.drawable.h_line_orange));
                tv_apply_pre.setTextColor(Color.parseColor("#b5b5b5"));
                tv_apply_pre.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_applying.setTextColor(Color.parseColor("#b5b5b5"));
                tv_applying.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_refuse.setTextColor(Color.parseColor("#b5b5b5"));
                tv_refuse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_past.setTextColor(Color.parseColor("#b5b5b5"));
                tv_past.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_cancel.setTextColor(Color.parseColor("#b5b5b5"));
                tv_cancel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                // 100 means no status filter.
                state = 100;
                page = 1;
                getApplyList();
                break;
            case R.id.tv_apply_pre:
                tv_apply_pre.setTextColor(Color.parseColor("#ff8000"));
                tv_apply_pre.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        getResources().getDrawable(R.drawable.h_line_orange));
                tv_all.setTextColor(Color.parseColor("#b5b5b5"));
                tv_all.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_applying.setTextColor(Color.parseColor("#b5b5b5"));
                tv_applying.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_refuse.setTextColor(Color.parseColor("#b5b5b5"));
                tv_refuse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_past.setTextColor(Color.parseColor("#b5b5b5"));
                tv_past.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_cancel.setTextColor(Color.parseColor("#b5b5b5"));
                tv_cancel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                state = 10;
                page = 1;
                getApplyList();
                break;
            case R.id.tv_applying:
                tv_applying.setTextColor(Color.parseColor("#ff8000"));
                tv_applying.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        getResources().getDrawable(R.drawable.h_line_orange));
                tv_apply_pre.setTextColor(Color.parseColor("#b5b5b5"));
                tv_apply_pre.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_all.setTextColor(Color.parseColor("#b5b5b5"));
                tv_all.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_refuse.setTextColor(Color.parseColor("#b5b5b5"));
                tv_refuse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_past.setTextColor(Color.parseColor("#b5b5b5"));
                tv_past.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_cancel.setTextColor(Color.parseColor("#b5b5b5"));
                tv_cancel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                state = 11;
                page = 1;
                getApplyList();
                break;
            case R.id.tv_refuse:
                tv_refuse.setTextColor(Color.parseColor("#ff8000"));
                tv_refuse.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        getResources().getDrawable(R.drawable.h_line_orange));
                tv_apply_pre.setTextColor(Color.parseColor("#b5b5b5"));
                tv_apply_pre.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_applying.setTextColor(Color.parseColor("#b5b5b5"));
                tv_applying.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_all.setTextColor(Color.parseColor("#b5b5b5"));
                tv_all.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_past.setTextColor(Color.parseColor("#b5b5b5"));
                tv_past.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_cancel.setTextColor(Color.parseColor("#b5b5b5"));
                tv_cancel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                state = 15;
                page = 1;
                getApplyList();
                break;
            case R.id.tv_past:
                tv_past.setTextColor(Color.parseColor("#ff8000"));
                tv_past.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        getResources().getDrawable(R.drawable.h_line_orange));
                tv_apply_pre.setTextColor(Color.parseColor("#b5b5b5"));
                tv_apply_pre.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_applying.setTextColor(Color.parseColor("#b5b5b5"));
                tv_applying.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_refuse.setTextColor(Color.parseColor("#b5b5b5"));
                tv_refuse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_all.setTextColor(Color.parseColor("#b5b5b5"));
                tv_all.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_cancel.setTextColor(Color.parseColor("#b5b5b5"));
                tv_cancel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                state = 20;
                page = 1;
                getApplyList();
                break;
            case R.id.tv_cancel:
                tv_cancel.setTextColor(Color.parseColor("#ff8000"));
                tv_cancel.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        getResources().getDrawable(R.drawable.h_line_orange));
                tv_apply_pre.setTextColor(Color.parseColor("#b5b5b5"));
                tv_apply_pre.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_applying.setTextColor(Color.parseColor("#b5b5b5"));
                tv_applying.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_refuse.setTextColor(Color.parseColor("#b5b5b5"));
                tv_refuse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_past.setTextColor(Color.parseColor("#b5b5b5"));
                tv_past.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_all.setTextColor(Color.parseColor("#b5b5b5"));
                tv_all.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                state = 14;
                page = 1;
                getApplyList();
                break;


            case R.id.tv_type:
                // list1 is filled only by the request started in onCreate.
                if (list1.isEmpty()) {
                    ToastUtil.getInstance().showToast2(getString(R.string.wuxuefen));
                    return;
                }
                // Marks as selected the entries whose value equals the stored index, so that the
                // dialog reflects the current choice.
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).getValue().equals(index1)) {
                        list1.get(i).setSelect(true);
                    } else {
                        list1.get(i).setSelect(false);
                    }

                }
                CommonSelectBottomDialog dialog1 = new CommonSelectBottomDialog(mActivity, list1, getString(R.string.xf_dalei_xz));
                dialog1.toggleDialog();
                dialog1.setListener(new CommonSelectBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int index) {
                        dialog1.toggleDialog();
                        tv_type.setText(list1.get(index).getLabel());
                        index1 = index;
                        // A new category invalidates everything below it: the subcategory and
                        // project lists, indices and labels are reset before the new subcategories
                        // are fetched.
                        list2.clear();
                        list3.clear();
                        index2 = 0;
                        index3 = -1;
                        tv_sub_type.setText("");
                        tv_type_project.setText("");
                        getTenthousandClassSub(list1.get(index).getNumValue());
                    }
                });
                break;
            case R.id.tv_sub_type:
                // list2 stays empty until a category is picked and its subcategories have arrived.
                if (list2.isEmpty()) {
                    ToastUtil.getInstance().showToast2(getString(R.string.wuxuefen2));
                    return;
                }
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).getValue().equals(index2)) {
                        list2.get(i).setSelect(true);
                    } else {
                        list2.get(i).setSelect(false);
                    }
                }
                CommonSelectBottomDialog dialog2 = new CommonSelectBottomDialog(mActivity, list2, getString(R.string.xf_dalei_xz));
                dialog2.toggleDialog();
                dialog2.setListener(new CommonSelectBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int index) {
                        dialog2.toggleDialog();
                        tv_sub_type.setText(list2.get(index).getLabel());
                        index2 = index;
                        // A new subcategory clears only the project level and leaves the category
                        // as picked.
                        list3.clear();
                        index3 = -1;
                        tv_type_project.setText("");
                        getTenthousandClassProject(list2.get(index).getNumValue());
                    }
                });
                break;
            case R.id.tv_type_project:
                // An empty list3 means that no subcategory has been picked yet or that its
                // projects have not loaded.
                if (list3.isEmpty()) {
                    ToastUtil.getInstance().showToast2(getString(R.string.qqrxz));
                    return;
                }

                for (int i = 0; i < list3.size(); i++) {
                    if (list3.get(i).getValue().equals(index3)) {
                        list3.get(i).setSelect(true);
                    } else {
                        list3.get(i).setSelect(false);
                    }
                }
                CommonSelectBottomDialog dialog3 = new CommonSelectBottomDialog(mActivity, list3, getString(R.string.xf_fen_xz));
                dialog3.toggleDialog();
                dialog3.setListener(new CommonSelectBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int index) {
                        dialog3.toggleDialog();
                        tv_type_project.setText(list3.get(index).getLabel());
                        // The submit button checks index3 and uses it to look up the project id.
                        index3 = index;
                    }
                });
                break;
            case R.id.tv_post:
                // Blocks submission until a project is picked from the current list3; index3
                // returns to -1 after any change above it, so an earlier pick cannot be sent.
                if (index3 < 0 || index3 >= list3.size()) {
                    ToastUtil.getInstance().showToast2(getString(R.string.xf_fen_xz));
                    return;
                }
                showLoading();
                // A fresh array for each submission keeps URLs from an earlier attempt out of this
                // one's count.
                imgArray = new JSONArray();

                // With no images there are no upload events to wait for, so the application is
                // sent at once with an empty image array.
                if (mAdapter.getData().isEmpty()) {
                    applyTenthousand(list3.get(index3).getNumValue());
                }
                // Each image starts its own upload, using the compressed file when the picker
                // produced one and the real path otherwise; the results arrive later in
                // onMessageEvent.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    PostHelper.getFileToken(mActivity,
                            TextUtils.isEmpty(mAdapter.getData().get(i).getCompressPath()) ? mAdapter.getData().get(i).getRealPath() : mAdapter.getData().get(i).getCompressPath(), 1);
                }

                break;

        }
    }

    /**
     * Opens the image picker once storage and camera permissions are granted.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PermissionHelper.getStorageAndCameraPermission(mActivity, new PermissionHelper.PermissionListener() {
                @Override
                public void allow() {
                    // Images only, multi-select of 1 to 9 with the camera, preview and compression
                    // at quality 80; the current grid contents are passed as the preselection.
                    PictureSelector.create(CreditTenthousandActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                            .isPageStrategy(true)
                            .isWithVideoImage(false)
                            .maxSelectNum(9)//最大可选择数
                            .minSelectNum(1)//最小选择数量
                            .imageSpanCount(4)//每行显示个数
                            .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                            .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//如果视频有旋转角度则对换宽高
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置屏幕方向
                            .selectionMode(PictureConfig.MULTIPLE)//多选or单选
                            .isPreviewImage(true)//是否可预览图片
                            .isPreviewVideo(true)//是否可预览视频
                            .isCamera(true)//是否显示拍照按钮
                            .isZoomAnim(true)//图片列表点击 缩放效果
                            .isCompress(true)//是否压缩
                            .compressQuality(80)//压缩质量
                            .selectionData(mAdapter.getData())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // The result replaces the whole grid, so images unchecked in
                                    // the picker are removed from it.
                                    mAdapter.setList(result);
                                }

                                // Cancelling leaves the grid unchanged.
                                @Override
                                public void onCancel() {

                                }

                            });
                }
            });
        }
    };

    /**
     * Handles one upload result per image: code 0 closes the loading indicator and reports
     * failure, and code 1 appends the returned URL. A failed upload appends nothing, so the count
     * for that round stays below the image count and no application is sent from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEventBean event) {
        if (event.getCode() == 0) {
            dismissLoading();
            ToastUtil.getInstance().showToast2(getString(R.string.Filesubmissionfailed));
        } else if (event.getCode() == 1) {
            try {
                imgArray.put(event.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For example, with three images the third code-1 event brings the length to 3, which
        // sends the application with the project picked from list3; the array is then replaced so
        // that later events start a new count.
        if (imgArray.length() == mAdapter.getData().size()) {
            //请求接口
            applyTenthousand(list3.get(index3).getNumValue());
            imgArray = new JSONArray();
        }
    }

    /**
     * Sends the project id together with the current imgArray; success closes the screen, and
     * failure keeps it open and shows either the server message or a default text.
     */
    private void applyTenthousand(long id) {
        UserApi.getInstance().applyTenthousand(id, imgArray)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {

                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast2(getString(R.string.Applicationsubmitted));
                        // Closes the screen once the application is accepted.
                        finish();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                        if (msg != null) {
                            ToastUtil.getInstance().showToast2(msg);
                        } else {
                            ToastUtil.getInstance().showToast2(getString(R.string.Applicationsubmissionfailed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network or parsing errors also end loading; without this the indicator
                        // would stay on screen.
                        dismissLoading();
                        ToastUtil.getInstance().showToast2(getString(R.string.Applicationsubmissionfailed));
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops upload events from reaching an activity that has been
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
