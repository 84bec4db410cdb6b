/*
 * Shows one column screen: a title, a layout list fed to lAdapter, and a paged, sortable article
 * list loaded from the server into mList. onCreate reads the column id and name from the intent,
 * sets up both RecyclerViews and starts getLayout and the first getLanmuAirList. Each list request
 * sends the shared pageNum and orderType, and setList either replaces the list on page 1 or
 * appends to it, then advances pageNum. Sort tabs and pull-to-refresh reset pageNum to 1 before
 * asking again, while load-more is guarded by loadingMore. The top-right menu leads to a report
 * dialog whose chosen reason is sent with the column id.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.LanmuAirListAdapter;
import com.cr.nxjyz_android.adapter.LanmuHomeAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.bean.LanmuHomeBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.cr.nxjyz_android.dialog.ReportBottomDialog;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LanmuActivity extends BaseActivity {
    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_lanmu;
    }

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.nav_right)
    ImageView nav_right;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy_lanmu)
    RecyclerView recy_lanmu;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;
    @BindView(R.id.tab4)
    TextView tab4;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Column id from the "id" extra, 0 when the extra is missing; every request sends it both as a
     * string and as a number.
     */
    private long id = 0;
    /**
     * One-based number of the next page to request; setList raises it after adding a page, and
     * refresh and the tabs set it back to 1.
     */
    private int pageNum = 1;
    /**
     * Set by load-more before a request and cleared in doFinally, so only one load-more request is
     * in flight at a time.
     */
    private boolean loadingMore = false;
    /**
     * True only when the last page held exactly 10 items, the page size getLanmuAirList asks for.
     */
    private boolean canLoadMore = false;

    /**
     * Backing list shared with listAdapter; the click handler reads items by adapter position, so
     * it must stay in step with what the adapter shows.
     */
    List<LanmuHomeBean.LanmuHome.Article> mList = new ArrayList<>();
    LanmuAirListAdapter listAdapter;
    private LanmuHomeAdapter lAdapter;

    /**
     * Passed to setIdentifier and sent with the layout, list and report requests.
     */
    String identifier = "PColumn";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // The dialog opened here is closed only in setList, after a page has been shown.
        Loading2Dialog.showProgressDialog(mActivity);
        ButterKnife.bind(this);
        // getLongExtra returns the default 0 when the caller put no id.
        id = getIntent().getLongExtra("id", 0);
        String name = getIntent().getStringExtra("name");
        // A null or empty name falls back to the generic column title string.
        if (TextUtils.isEmpty(name)) {
            tv_title.setText(getString(R.string.column));
        } else {
            tv_title.setText(name);
        }

        recy.setLayoutManager(new LinearLayoutManager(this));
        lAdapter = new LanmuHomeAdapter(this);
        recy.setAdapter(lAdapter);

        recy_lanmu.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new LanmuAirListAdapter(mList);
        recy_lanmu.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // A null type opens the picture detail screen with only "aid". Type "1" or "2"
                // opens the course list detail, and any other type opens the picture detail. Every
                // non-null type also passes "cid", which is the article id again, and "tagId".
                if (mList.get(position).getType() == null) {
                    intent = new Intent(mActivity, LanmuDetailPicActivity.class);
                    intent.putExtra("aid", mList.get(position).getArticleId());
                } else {
                    if (mList.get(position).getType().equals("1")) {
                        intent = new Intent(mActivity, ActivityCourseListDetail.class);
                    } else if (mList.get(position).getType().equals("2")) {
                        intent = new Intent(mActivity, ActivityCourseListDetail.class);
                    } else {
                        intent = new Intent(mActivity, LanmuDetailPicActivity.class);
                    }
                    intent.putExtra("aid", mList.get(position).getArticleId());
                    intent.putExtra("cid", mList.get(position).getArticleId());
                    intent.putExtra("tagId", mList.get(position).getTagId());
                }
                startActivity(intent);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more while a request is still running is ignored. finishLoadMore runs at
                // once, so the footer stops spinning before the data arrives.
                if (!loadingMore) {
                    loadingMore = true;
                    getLanmuAirList();
                }
                refresh_layout.finishLoadMore();
            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 so that setList replaces the list; it does not check
                // loadingMore.
                pageNum = 1;
                getLanmuAirList();
                refresh_layout.finishRefresh();
            }
        });

        // The two requests run independently, and their responses can arrive in either order.
        getLayout();
        getLanmuAirList();
    }

    private void getLanmuAirList() {
        // Asks for page pageNum of 10 items in the current orderType, with results handled on the
        // main thread. doFinally clears loadingMore after success, error or disposal. For example,
        // pageNum 3 asks for items 21 to 30.
        UserApi.getInstance()
                .getLanmuAirList2(id + "", identifier, id, orderType, pageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loadingMore = false)
                .subscribe(new MyObserver<LanmuHomeBean>() {
                    @Override
                    public void onSuccesss(LanmuHomeBean lanmuBean) {
                        setList(lanmuBean);
                    }
                });
    }

    private void setList(LanmuHomeBean lanmuBean) {
        // The count is shown in black inside the sentence; for example, an article count of 25
        // shows "共25个内容" with 25 in black.
        String s = "共<font color='#000000'>" + lanmuBean.getData().getArticleNum() + "</font>个内容";
        tv_num.setText(Html.fromHtml(s));
        List<LanmuHomeBean.LanmuHome.Article> articleList = lanmuBean.getData().getArticleList();
        // A page of 10 items keeps load-more on and a page of 7 turns it off. If the last page is
        // exactly full, one more request runs and returns fewer items.
        canLoadMore = (articleList != null && articleList.size() == 10);
        refresh_layout.setEnableLoadMore(canLoadMore);
        // Page 1 replaces the list instead of adding to it. On an empty or null first page the
        // method shows the cleared list, closes the loading dialog and returns early.
        if (pageNum == 1) {
            mList.clear();
            if (articleList == null || articleList.isEmpty()) {
                listAdapter.notifyDataSetChanged();
                Loading2Dialog.dismiss();
                return;
            }
        }
        // For example, with pageNum 2 and 10 new items, mList grows from 10 to 20 and pageNum
        // becomes 3.
        mList.addAll(articleList);
        pageNum++;

        listAdapter.notifyDataSetChanged();
        // The loading dialog is dismissed after every page, not only the first.
        Loading2Dialog.dismiss();
    }

    /**
     * Loads the column's layout blocks and hands the data straight to lAdapter; no page or sort
     * state is involved.
     */
    private void getLayout() {
        UserApi.getInstance()
                .getLanmuLayout(id + "", identifier, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<HomeLayoutBean>() {
                    @Override
                    public void onSuccesss(HomeLayoutBean msg) {
                        lAdapter.setList(msg.getData());
                    }
                });
    }

    private PopupWindow popupWindow;
    /**
     * Sort code sent with each list request: tab1 sets 1, tab2 sets 3, tab3 sets 5 and tab4 sets
     * 2. The default of 1 matches tab1, the tab that starts highlighted.
     */
    int orderType = 1;

    /**
     * Each tab highlights itself in orange, greys the other three, resets to page 1, sets
     * orderType and reloads the list. nav_right toggles the menu and adds a tracking record to
     * App.pointDataList.
     */
    @OnClick({R.id.nav_back, R.id.nav_right, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.nav_right:
                showPopupWindow();
                //埋点
                PointData data6 = new PointData();
                data6.setIdentifier("FColumnMore");
                data6.setTimeActive(System.currentTimeMillis());
                data6.setTimeLeave(0);
                data6.setAccessPath(getPath());
                App.pointDataList.add(data6);
                break;
            case R.id.tab1:
                tab1.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab2.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab3.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab4.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab1.setTextColor(Color.parseColor("#ff8000"));
                tab2.setTextColor(Color.parseColor("#B5B5B5"));
                tab3.setTextColor(Color.parseColor("#B5B5B5"));
                tab4.setTextColor(Color.parseColor("#B5B5B5"));
                pageNum = 1;
                orderType = 1;
                getLanmuAirList();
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
                pageNum = 1;
                orderType = 3;
                getLanmuAirList();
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
                pageNum = 1;
                orderType = 5;
                getLanmuAirList();
                break;
            case R.id.tab4:
                tab4.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                tab2.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab3.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab1.setBackgroundResource(R.drawable.bg_f5f9fc_4dp);
                tab1.setTextColor(Color.parseColor("#B5B5B5"));
                tab2.setTextColor(Color.parseColor("#B5B5B5"));
                tab3.setTextColor(Color.parseColor("#B5B5B5"));
                tab4.setTextColor(Color.parseColor("#ff8000"));
                pageNum = 1;
                orderType = 2;
                getLanmuAirList();
                break;
        }
    }

    private void showPopupWindow() {
        // The popup is built and shown on the first tap only. Later taps toggle it, hiding it if
        // it is showing and showing it again if not.
        if (popupWindow == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.view_report, null);
            popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A fully transparent background is set so that, together with setOutsideTouchable, a
            // tap outside the popup closes it.
            ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setAnimationStyle(R.style.picker_view_scale_anim);
            popupWindow.showAsDropDown(nav_right);
            //举报
            FrameLayout fl_report = inflate.findViewById(R.id.fl_report);
            // The report item closes the popup, opens the report dialog and records a tracking
            // event.
            fl_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    showReportB();
                    //埋点
                    PointData data = new PointData();
                    data.setIdentifier("FPublicToReport");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0);
                    data.setAccessPath(getPath());
                    App.pointDataList.add(data);
                }
            });

        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(nav_right);
            }
        }

    }

    /**
     * The first toggleDialog shows the bottom sheet. When the user confirms, the report is sent
     * and the second toggle closes it.
     */
    private void showReportB() {
        ReportBottomDialog bottomDialog = new ReportBottomDialog(this, R.layout.view_report_bottom, getPath());
        bottomDialog.toggleDialog();
        bottomDialog.setListener(new ReportBottomDialog.OnSureListener() {
            @Override
            public void sure(int id, String other) {
                report(id, other);
                bottomDialog.toggleDialog();
            }
        });
    }

    private void report(int reportId, String other) {
        // Sends the column id as a string and as a number, the identifier, the free text, the
        // fixed value 1 and the reason id. A toast is shown only on success.
        UserApi.getInstance()
                .report(id + "", identifier, other, id, 1, reportId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject lanmuTBean) {
                        ToastUtils.toastShort(LanmuActivity.this, getString(R.string.jbtj));
                    }
                });
    }

}
