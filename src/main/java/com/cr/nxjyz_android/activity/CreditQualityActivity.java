/*
 * Shows a student's quality-credit score report and their credit applications in two panels that
 * the user switches between. On each resume it fetches the score summary, masks the name and
 * student number, and fills the per-category list. It also reloads the first page of applications
 * for the current status filter. Applications are fetched ten at a time: state picks the filter,
 * page holds the next page to request, and canLoadMore decides whether scrolling to the end may
 * fetch again. setApplyList is the only place that writes into mList, which the adapter reads
 * directly. Once loaded, creditQualityScore supplies the student details passed to the detail and
 * apply screens. A report-card button starts a PDF download service, and an EventBus event with
 * code 44 opens the downloaded file.
 */
package com.cr.nxjyz_android.activity;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.CreditApplyAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.CreditQualityApplyListBean;
import com.cr.nxjyz_android.bean.CreditQualityScoreBean;
import com.cr.nxjyz_android.bean.EventBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.config.DownloadPdfIntentService;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ystar.activitiy.credit.ApplyCreditActivity;

public class CreditQualityActivity extends BaseActivity {

    @BindView(R.id.recy_score)
    RecyclerView recy_score;
    @BindView(R.id.tv_score_total)
    TextView tv_score_total;
    @BindView(R.id.tv_score_other)
    TextView tv_score_other;
    @BindView(R.id.recy_apply)
    RecyclerView recy_apply;
    /**
     * Null until the first successful getData. The apply-item click, ic_add and the statistics tab
     * check it for null; the category list is bound only after it has been set.
     */
    CreditQualityScoreBean creditQualityScore;
    @BindView(R.id.tv_credit_statistics)
    TextView tv_credit_statistics;
    @BindView(R.id.tv_credit_apply)
    TextView tv_credit_apply;
    @BindView(R.id.scrollView_report)
    NestedScrollView scrollView_report;
    @BindView(R.id.iv_ok)
    ImageView iv_ok;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.ll_error_hint)
    LinearLayout ll_error_hint;
    @BindView(R.id.tv_apply_pre)
    TextView tv_apply_pre;
    @BindView(R.id.tv_past)
    TextView tv_past;
    @BindView(R.id.tv_applying)
    TextView tv_applying;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.ll_apply)
    LinearLayout ll_apply;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.iv_reportcard)
    ImageView iv_reportcard;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Built over mList itself, so mList must be changed in place with clear and addAll, never
     * reassigned. Otherwise the rows shown and the positions used on click would refer to
     * different lists.
     */
    private CreditApplyAdapter adapter;
    /**
     * Status filter for the apply list. 100 means no filter and selects the API overload without a
     * status. The values 10, 20, 11, 15 and 14 are set by the tv_apply_pre, tv_past, tv_applying,
     * tv_refuse and tv_cancel tabs and are sent unchanged.
     */
    private int state = 100;
    /**
     * Next page to request, starting at 1. It is reset to 1 before every reload and advanced by
     * setApplyList only after records have been appended.
     */
    private int page = 1;
    /**
     * Gate for scroll-triggered loading. It is set true only when the last page came back full. It
     * is cleared before a load-more request, so repeated idle scroll events cannot fire duplicate
     * requests.
     */
    private boolean canLoadMore = false;
    private List<CreditQualityApplyListBean.Apply.ScoreRecord> mList = new ArrayList<>();
    /**
     * Handed to setIdentifier in onCreate.
     */
    String identifier = "PQualityCredit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier is given to the base class before its onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Stays registered until onDestroy, so download events are received even while another
        // screen is on top.
        EventBus.getDefault().register(this);
        recy_score.setLayoutManager(new LinearLayoutManager(this));
        recy_apply.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CreditApplyAdapter(mList);
        recy_apply.setAdapter(adapter);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 under the current filter; setApplyList then
                // clears mList before adding the new records.
                page = 1;
                getApplyList();
                // Ends the refresh animation after 1000 ms, whether or not the request has
                // returned.
                refresh_layout.finishRefresh(1000);
            }
        });
        recy_apply.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int count = recyclerView.getAdapter().getItemCount();
                int lastScrollPosition = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // Checks only when scrolling stops. With 10 items loaded, count - 2 is 8, so a
                // load fires once position 8 or 9 is the last visible row. childCount > 1 requires
                // at least two rows to be laid out.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastScrollPosition >= (count - 2) && childCount > 1 && canLoadMore) {
                        // Cleared before the request so another idle event cannot fetch the same
                        // page again; setApplyList sets it back to true if the new page is full.
                        canLoadMore = false;
                        getApplyList();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Does nothing until creditQualityScore is loaded, because the student details for
                // the detail page are read from it and not from the apply record.
                if (creditQualityScore == null) {
                    return;
                }
                // Position indexes mList directly, which is valid because the adapter was built
                // over the same list. The apply record supplies only its id and type; name, number
                // and class path come from the score summary.
                CreditQualityApplyDetailActivity.go(CreditQualityActivity.this, mList.get(position).getId(), creditQualityScore.getData().getStudentName(), creditQualityScore.getData().getStudentNo(), creditQualityScore.getData().getFacultyName() + "/" + creditQualityScore.getData().getMajorName() + "/" + creditQualityScore.getData().getClassName(), mList.get(position).getType(), 0);
            }
        });
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_credit_quality;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The score summary and the first application page are reloaded on every resume, so
        // changes made on the apply or detail screens appear when returning here.
        getData();
        // page must be reset before getApplyList is called. getApplyList reads page to build the
        // request, and setApplyList clears mList only when page is 1.
        page = 1;
        getApplyList();
    }

    /**
     * 获取分数列表
     */
    private void getData() {
        UserApi.getInstance().getCreditQuality()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CreditQualityScoreBean>() {
                    @Override
                    public void onSuccesss(CreditQualityScoreBean creditQualityScoreBean) {
                        // Stored before the views are filled; the click handlers, ic_add and the
                        // statistics tab read the student details from here.
                        creditQualityScore = creditQualityScoreBean;
                        // Only the first character of the name is replaced, by a single asterisk;
                        // a three-character name keeps its last two characters after the "*".
                        tv_name.setText("*" + creditQualityScoreBean.getData().getStudentName().substring(1));
                        String studentNo = creditQualityScoreBean.getData().getStudentNo();
                        // Every character but the last four becomes an asterisk. For example,
                        // 2019123456 has length 10, giving 6 stars plus "3456", so "******3456". A
                        // null number, or one of four characters or fewer, is shown unchanged.
                        if (studentNo != null && studentNo.length() > 4) {
                            int stars = studentNo.length() - 4;
                            String frontStar = "";
                            String frontNo = studentNo.substring(studentNo.length() - 4);
                            for (int i = 0; i < stars; i++) {
                                frontStar += "*";
                            }
                            frontNo = frontStar + frontNo;
                            studentNo = frontNo;
                        }
                        tv_no.setText("学号:" + studentNo);
                        tv_class.setText(creditQualityScoreBean.getData().getFacultyName() + "/" + creditQualityScoreBean.getData().getMajorName() + "/" + creditQualityScoreBean.getData().getClassName());
                        tv_score_total.setText(creditQualityScoreBean.getData().getTotalScore() + "分");
                        // When izReachStandard is 1, the iv_ok badge is shown only if the apply
                        // panel is hidden. Otherwise the badge stays off until the
                        // tv_credit_statistics tab brings back the statistics panel.
                        if (creditQualityScoreBean.getData().getIzReachStandard() == 1) {
                            if(ll_apply.getVisibility()==View.GONE) {
                                iv_ok.setVisibility(View.VISIBLE);
                            }
                            tv_score_other.setVisibility(View.GONE);
                        } else {
                            iv_ok.setVisibility(View.GONE);
                            tv_score_other.setVisibility(View.VISIBLE);
                            // Points still missing. For example, reachStandardScore 60 and
                            // totalScore 45 give 15, shown between the remaining and standard
                            // strings.
                            int shengyu = creditQualityScore.getData().getReachStandardScore() - creditQualityScore.getData().getTotalScore();
                            tv_score_other.setText(getString(R.string.remaining) + shengyu + getString(R.string.standard));
                        }
                        // Rebuilt after every successful fetch, so the category list always
                        // matches the latest summary.
                        setScoreList();
                    }

                    @Override
                    protected void onFaild(int code, boolean showToast, String msg) {
                        super.onFaild(code, showToast, msg);
                        if (msg.contains("学籍")) {
                            ToastUtils.toastShort(mActivity,
                                    msg);
                        }
                    }
                });
    }

    /**
     * 设置分数列表
     */
    private void setScoreList() {
        // A new adapter replaces the old one on each call. Rows are bound from the category list
        // of the current creditQualityScore.
        recy_score.setAdapter(new RecyclerAdapter<CreditQualityScoreBean.StudentCreditScoreVO.StudentCreditClassifyScoreVO>(this, creditQualityScore.getData().getStudentCreditClassifyScoreList(), R.layout.item_creditqualityscore) {
            @Override
            public void convert(RecycleHolder holder, CreditQualityScoreBean.StudentCreditScoreVO.StudentCreditClassifyScoreVO data, int position) {
                holder.setText2(R.id.tv_name, data.getName());
                holder.setText2(R.id.tv_score, data.getTotalScore() + "");
                ImageView imageView = (ImageView) holder.getView(R.id.iv_tag);
                // Uri.encode percent-encodes everything except letters, digits, its unreserved
                // marks and the listed characters. So ':' '/' '?' '&' '=' and existing '%' escapes
                // stay intact, while a space becomes an escape: "a b.png" turns into "a%20b.png".
                String url=Uri.encode(data.getIconUrl(), "-![.:/,%?&=]");
                Glide.with(CreditQualityActivity.this)
                        .load(url)
                        .apply(new RequestOptions().error(R.mipmap.ic_creditquality_majorabout))
                        .into(imageView);
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The clicked category is read by position from creditQualityScore at click time.
                // This matches the rows because a new adapter is bound whenever creditQualityScore
                // is replaced.
                CreditQualityReportDetailActivity.go(CreditQualityActivity.this, creditQualityScore.getData().getStudentCreditClassifyScoreList().get(position).getId(), creditQualityScore.getData().getStudentName(), creditQualityScore.getData().getStudentNo(), creditQualityScore.getData().getFacultyName() + "/" + creditQualityScore.getData().getMajorName() + "/" + creditQualityScore.getData().getClassName(), creditQualityScore.getData().getStudentCreditClassifyScoreList().get(position).getName(), creditQualityScore.getData().getStudentCreditClassifyScoreList().get(position).getTotalScore());
            }
        }));
    }

    /**
     * 获取申请列表
     */
    private void getApplyList() {
        // 100 selects the overload with no status argument, which lists every status; any other
        // value is sent as a filter. The page size of 10 must stay equal to the full-page check in
        // setApplyList.
        if (state == 100) {
            UserApi.getInstance().getCreditQualityApplyList(page, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<CreditQualityApplyListBean>() {
                        @Override
                        public void onSuccesss(CreditQualityApplyListBean creditQualityApplyListBean) {
                            // On failure setApplyList is not called, so mList stays as it was and
                            // canLoadMore keeps its current value; after a failed load-more it
                            // remains false until the next reload.
                            setApplyList(creditQualityApplyListBean.getData().getRecords());
                        }
                    });
        } else {
            UserApi.getInstance().getCreditQualityApplyList(state, page, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<CreditQualityApplyListBean>() {
                        @Override
                        public void onSuccesss(CreditQualityApplyListBean creditQualityApplyListBean) {
                            setApplyList(creditQualityApplyListBean.getData().getRecords());
                        }
                    });
        }
    }

    /**
     * 设置申请列表
     */
    private void setApplyList(List<CreditQualityApplyListBean.Apply.ScoreRecord> list) {
        // A page is treated as full only when exactly 10 records arrive, matching the page size
        // passed to the API; any shorter page ends paging until a refresh or filter change resets
        // it. A null list counts as a short page.
        if (list != null && list.size() == 10) {
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }
        // The first page replaces the list. mList is cleared, and an empty or null result switches
        // to the rl_empty view and returns with page still at 1.
        if (page == 1) {
            mList.clear();
            if (list == null || list.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                recy_apply.setVisibility(View.GONE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
                recy_apply.setVisibility(View.VISIBLE);
            }
        }
        // A null result on a later page adds nothing and leaves page unchanged.
        if (list == null) {
            return;
        }
        mList.addAll(list);
        // Example: page 1 returns 10 records, so page becomes 2 and canLoadMore is true. If page 2
        // then returns 4 records, page becomes 3 and canLoadMore is false, which ends paging.
        page++;
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_all, R.id.tv_cancel, R.id.tv_past, R.id.tv_applying, R.id.tv_refuse, R.id.tv_apply_pre, R.id.ic_add, R.id.ic_back, R.id.tv_credit_apply, R.id.tv_credit_statistics, R.id.iv_reportcard, R.id.iv_close_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reportcard:
                // Storage permission is requested first; the download starts only in allow().
                PermissionHelper.getStoragePermission(mActivity, new PermissionHelper.PermissionListener() {
                    @Override
                    public void allow() {
                        // Only one download at a time: if DownloadPdfIntentService is already
                        // running, a toast is shown and no second request is started.
                        if (isServiceRunning(DownloadPdfIntentService.class.getName())) {
                            ToastUtils.toastShort(CreditQualityActivity.this,
                                    getString(R.string.Downloading2));
                            return;
                        }
                        Intent intent = new Intent(CreditQualityActivity.this, DownloadPdfIntentService.class);
                        Bundle bundle = new Bundle();
                        // The service receives the full transcript URL under download_url and a
                        // file name from R.string.cjd under download_file.
                        bundle.putString("download_url", ApiDal.baseUrl + "app/student/studentCreditScore/downloadCreditScoreTranscript");
                        bundle.putString("download_file", getString(R.string.cjd));
                        intent.putExtras(bundle);
                        startService(intent);
                        Log.i("============", "============ff");
                    }
                });
                break;
            case R.id.iv_close_hint:
                // Hides the hint banner; nothing in this class shows it again.
                ll_error_hint.setVisibility(View.GONE);
                break;
            // The six status tabs below share one pattern. Each highlights the clicked tab in
            // orange with an underline, greys the other five, sets state, resets page to 1 and
            // reloads. Adding a tab means updating every case.
            case R.id.tv_all:
                tv_all.setTextColor(Color.parseColor("#ff8000"));
                tv_all.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));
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
                // 100 restores the unfiltered list.
                state = 100;
                page = 1;
                getApplyList();
                break;
            case R.id.tv_apply_pre:
                tv_apply_pre.setTextColor(Color.parseColor("#ff8000"));
                tv_apply_pre.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));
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
            case R.id.tv_past:
                tv_past.setTextColor(Color.parseColor("#ff8000"));
                tv_past.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));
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
            case R.id.tv_applying:
                tv_applying.setTextColor(Color.parseColor("#ff8000"));
                tv_applying.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));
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
                tv_refuse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));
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
            case R.id.tv_cancel:
                tv_cancel.setTextColor(Color.parseColor("#ff8000"));
                tv_cancel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));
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
            case R.id.ic_back:
                finish();
                break;
            case R.id.ic_add:
                // The apply screen opens only once the score summary has loaded, because it needs
                // the student details. The click is still recorded in App.pointDataList with the
                // current time and getPath either way.
                if (creditQualityScore != null) {
                    ApplyCreditActivity.startActivitiy(this, creditQualityScore.getData().getStudentName(), creditQualityScore.getData().getStudentNo(), creditQualityScore.getData().getFacultyName() + "/" + creditQualityScore.getData().getMajorName() + "/" + creditQualityScore.getData().getClassName());
                }
                PointData pointData = new PointData();
                pointData.setIdentifier("FQualituCreditAdd");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0L);
                pointData.setAccessPath(getPath());
                App.pointDataList.add(pointData);
                break;
            // Switches to the statistics panel. The iv_ok badge is restored from the loaded
            // summary, or stays hidden if no summary has loaded yet.
            case R.id.tv_credit_statistics:
                tv_credit_statistics.setTextColor(Color.parseColor("#333333"));
                tv_credit_statistics.setTextSize(17);
                tv_credit_statistics.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));
                tv_credit_apply.setTextColor(Color.parseColor("#999999"));
                tv_credit_apply.setTextSize(15);
                tv_credit_apply.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                scrollView_report.setVisibility(View.VISIBLE);
                ll_apply.setVisibility(View.GONE);
                if (creditQualityScore != null && creditQualityScore.getData().getIzReachStandard()==1) {
                    iv_ok.setVisibility(View.VISIBLE);
                } else {
                    iv_ok.setVisibility(View.GONE);
                }
                break;
            // Switches to the apply panel and hides iv_ok, which only accompanies the statistics
            // panel.
            case R.id.tv_credit_apply:
                tv_credit_apply.setTextColor(Color.parseColor("#333333"));
                tv_credit_apply.setTextSize(17);
                tv_credit_apply.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.h_line_orange));
                tv_credit_statistics.setTextColor(Color.parseColor("#999999"));
                tv_credit_statistics.setTextSize(15);
                tv_credit_statistics.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                scrollView_report.setVisibility(View.GONE);
                ll_apply.setVisibility(View.VISIBLE);
                iv_ok.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }



    /**
     * 判断服务是否开启
     */
    private boolean isServiceRunning(String serviceName) {
        // Scans the running services and compares each class name with serviceName, stopping at
        // the first match.
        boolean isRunning = false;
        ActivityManager activityManager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for as many entries as the system will return; an empty list
        // returns false at once.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(serviceName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Delivered on the main thread, because the handler starts an activity and shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        // Only code 44 is handled. It opens the file at App.downLoadPath and does nothing if that
        // path is empty.
        if (event.getCode() == 44) {
            if (TextUtils.isEmpty(App.downLoadPath)) {
                return;
            }
            File file = new File(App.downLoadPath);
            Log.i("====", "=====filesize:" + file.length());
            // The authority must match a FileProvider declared in the manifest with a path that
            // covers this file; otherwise getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, "com.cr.nxjyz_android.fileProvider", file);
            Log.i("==", "======+++" + App.downLoadPath);
            Log.i("==", "======+++" + uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The grant flags let the receiving app read the content URI, which it could not open
            // by file path.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.toastShort(CreditQualityActivity.this, "未找到可打开PDF的应用");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the bus holds no reference to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
