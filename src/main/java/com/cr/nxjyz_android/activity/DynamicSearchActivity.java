/*
 * Runs a keyword search over the dynamic feed and lists matches with the feed's adapter, ten per
 * page. A tap on the search button or the keyboard's search action stores the trimmed keyword,
 * resets pageNo to 1 and calls getDynamicList. Pull-to-refresh reloads page 1 and load-more
 * fetches the next page, both with the stored keyword. setRecy replaces or appends the results and
 * decides whether more pages may exist. Tapping a result opens the detail, sign-up or vote screen
 * chosen from the item's type fields.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.DynamicApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DynamicHomeAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.Dynamic;
import com.cr.nxjyz_android.bean.DynamicHomeBean;
import com.cr.nxjyz_android.helper.ToastUtil;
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
 * Searches the class feed: the typed keyword goes to the feed list request, and the matching
 * posts are shown like the feed and open the same screens.
 */
public class DynamicSearchActivity extends BaseActivity {

    /**
     * Views are looked up by id in onCreate rather than bound.
     */
    ImageView nav_back;
    EditText et_search;
    TextView tv_search;
    SmartRefreshLayout refresh_layout;
    RecyclerView recy;
    RelativeLayout rl_empty;

    List<Dynamic> dList = new ArrayList<>();
    DynamicHomeAdapter dAdapter;
    int pageNo = 1;
    /**
     * Refresh and load-more reuse this stored value, not the current text in et_search, so editing
     * the box has no effect until search runs again.
     */
    String keyword = "";

    String identifier = "PDynamicSearch";

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_dynamic_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        nav_back = findViewById(R.id.nav_back);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        refresh_layout = findViewById(R.id.refresh_layout);
        recy = findViewById(R.id.recy);
        rl_empty = findViewById(R.id.rl_empty);

        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action. Any other editor action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        dAdapter = new DynamicHomeAdapter(false, dList);
        recy.setAdapter(dAdapter);
        // Load-more stays off until setRecy sees a full page of 10.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getDynamicList();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is raised before the request, so finishLoading and setRecy treat the
                // response as an appended page.
                pageNo = pageNo + 1;
                getDynamicList();
            }
        });

        // Same routing as the feed: types 1-3 the detail (forwards by the forwarded type), 4 sign-up, 5 poll.
        dAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Dynamic d = dList.get(position);
                // Items without a type do not respond to taps.
                if (d.getMsgType() == null) return;
                if (d.getMsgType().equals("1") || d.getMsgType().equals("2") || d.getMsgType().equals("3")) {
                    // For example, a type "1" item with forwardType "12" and forwardObjectMsgType
                    // "5" opens the vote screen with its own id and forwardObjectId. A
                    // non-forwarded item passes "0" as the second id.
                    if (d.getForwardType() != null && d.getForwardType().equals("12")) {
                        if (d.getForwardObjectMsgType().equals("4")) {
                            DynamicActSignupActivity.go(mActivity, d.getId(), d.getForwardObjectId());
                        } else if (d.getForwardObjectMsgType().equals("5")) {
                            DynamicActVoteActivity.go(mActivity, d.getId(), d.getForwardObjectId());
                        } else {
                            DynamicDetailActivity.go(mActivity, d.getId(), d.getForwardObjectMsgType(), d.getForwardObjectId());
                        }
                    } else {
                        DynamicDetailActivity.go(mActivity, d.getId(), d.getMsgType(), "0");
                    }
                } else if (d.getMsgType().equals("4")) {
                    DynamicActSignupActivity.go(mActivity, d.getId(), "0");
                } else if (d.getMsgType().equals("5")) {
                    DynamicActVoteActivity.go(mActivity, d.getId(), "0");
                }
            }
        });
    }

    private void search() {
        // Leading and trailing spaces are dropped, so a whitespace-only entry counts as empty. It
        // shows a toast and makes no request, leaving the current results in place.
        keyword = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.getInstance().showToast2("请输入搜索内容");
            return;
        }
        // A new search always starts at page 1, so its results replace the previous keyword's
        // list.
        pageNo = 1;
        getDynamicList();
    }

    private void getDynamicList() {
        DynamicApi.getInstance().getDynamicList(keyword, pageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DynamicHomeBean>() {
                    @Override
                    public void onSuccesss(DynamicHomeBean dynamicHomeBean) {
                        // The indicator is stopped in all three outcomes, before setRecy, while
                        // pageNo still matches the request.
                        finishLoading();
                        setRecy(dynamicHomeBean);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        finishLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        finishLoading();
                    }
                });
    }

    private void finishLoading() {
        // pageNo 1 ends the refresh animation, and any later page ends the load-more footer.
        if (pageNo == 1) {
            refresh_layout.finishRefresh();
        } else {
            refresh_layout.finishLoadMore();
        }
    }

    private void setRecy(DynamicHomeBean bean) {
        // A missing data object is handled like a page with no records.
        List<Dynamic> records = bean.getData() == null ? null : bean.getData().getRecords();
        // Page 1 replaces the list, and later pages append to it.
        if (pageNo == 1) {
            dList.clear();
        }
        if (records != null) {
            dList.addAll(records);
        }
        dAdapter.notifyDataSetChanged();
        // The empty view reflects the whole list, so an empty later page still shows the earlier
        // results.
        rl_empty.setVisibility(dList.isEmpty() ? View.VISIBLE : View.GONE);
        // Only a full page of 10 keeps load-more enabled. For example, 4 records or none mean the
        // last page.
        refresh_layout.setEnableLoadMore(records != null && records.size() == 10);
    }
}
