/*
 * Shows the user's points as a paged list with a total, pull-to-refresh, load-more, and a second
 * panel toggled by two header tabs. initView binds the views, wires the adapter and refresh
 * listeners, and fetches page 1. getIntegral requests page mPageNo, parses the reply with Gson on
 * a worker thread, then posts back to the main thread to show the total and replace or append
 * rows. mPageNo, canLoadMore and isLoading are shared by the UI listeners and the network
 * callback, and together they keep pages in order and stop overlapping load-more requests. Tapping
 * a row opens IntegralDetailActivity with that record.
 */
package com.cr.nxjyz_android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adpater.IntegralAdapter;
import com.cr.nxjyz_android.bean.IntegralBean;
import com.cr.nxjyz_android.utils.UserData;
import com.cr.wlibrary.utils.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class IntegralNewActivity extends Activity implements View.OnClickListener {
    RelativeLayout rl1;
    RecyclerView recy;
    SmartRefreshLayout refresh;
    /**
     * This is the next page to request. It is reset to 1 on refresh and increases only in
     * setListData, after a page has been applied.
     */
    private int mPageNo = 1;
    /**
     * This stays true while the last accepted page came back full with 10 rows.
     */
    private boolean canLoadMore = true;
    private boolean isLoading = false;
    TextView tv_null;
    LinearLayout ll2;
    TextView tv1;
    TextView tv2;
    TextView tv_number_all;
    /**
     * This is the row data given to IntegralAdapter. Rows change by mutating this list and then
     * calling notifyDataSetChanged.
     */
    private List<IntegralBean.Data.Integral> list = new ArrayList<>();
    private ImageView icBack;
    protected RecyclerView.Adapter mAdapter;
    /**
     * These are the paints of the two header tabs, used to fake-bold whichever tab is selected.
     */
    private TextPaint tp1;
    private TextPaint tp2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_new);
        this.initView();
    }

    protected void initView() {
        icBack = findViewById(R.id.ic_back);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv_number_all = findViewById(R.id.tv_number_all);
        tv_null = findViewById(R.id.tv_null);
        refresh = findViewById(R.id.refresh);
        recy = findViewById(R.id.recy);
        rl1 = findViewById(R.id.rl1);
        ll2 = findViewById(R.id.ll2);
        // The starting state matches the tv1 branch of onClick: the first panel is shown and tv1
        // is bold.
        rl1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.GONE);
        tp1 = tv1.getPaint();
        tp2 = tv2.getPaint();
        tp1.setFakeBoldText(true);
        tp2.setFakeBoldText(false);
        setListener();
        recy.setLayoutManager(new LinearLayoutManager(IntegralNewActivity.this));
        mAdapter = new IntegralAdapter(list);
        recy.setAdapter(mAdapter);
        ((IntegralAdapter) mAdapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(IntegralNewActivity.this, IntegralDetailActivity.class);
                // position indexes list directly, so list and the adapter's rows must stay
                // aligned. The cast requires the record class to be Serializable, or it throws at
                // runtime.
                intent.putExtra("data", (Serializable) list.get(position));
                startActivity(intent);
            }
        });

        refresh.setRefreshHeader(new MaterialHeader(IntegralNewActivity.this));
        refresh.setEnableRefresh(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header is dismissed after 1000 ms whether or not the request has finished.
                // Resetting mPageNo to 1 makes the reply replace the list instead of appending to
                // it.
                refresh.finishRefresh(1000);
                mPageNo = 1;
                getIntegral();
            }
        });
        refresh.setEnableLoadMore(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is skipped when the last page was short or a request is still pending.
                // finishLoadMore runs in both cases, so the footer never stays spinning.
                if (canLoadMore && !isLoading) {
                    // isLoading stays set until the reply has been applied or the request failed.
                    isLoading = true;
                    getIntegral();
                }
                refresh.finishLoadMore();
            }
        });
        getIntegral();
    }

    private void getIntegral() {
        OkHttpClient client = new OkHttpClient();
        HttpUrl.Builder builder = HttpUrl.parse("https://score-api.example/rgs-Server/score").newBuilder();
        builder.setQueryParameter("isNotSum", "1");
        // The page number is read when the request is built. It advances only when setListData
        // applies the reply.
        builder.setQueryParameter("pageNo", mPageNo + "");
        builder.setQueryParameter("pageSize", "10");
        Request request = new Request.Builder().url(builder.build()).addHeader("X-Access-Token", UserData.getUserData().getToken()).get().build();
        client.newCall(request).enqueue(new Callback() { // 加入队列，异步请求获得数据
            @Override
            public void onFailure(Call call, IOException e) {
                isLoading = false;
                ToastUtils.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, because string() closes it.
                String ok = response.body().string();
                Log.i("oo", "ok=======" + ok);
                try {
                    final IntegralBean bean = new Gson().fromJson(ok, IntegralBean.class);
                    // canLoadMore is updated only when flag is 200. For example, 10 rows sets it
                    // true and 7 rows sets it false, which blocks load-more until a later reply
                    // has 10 rows again.
                    if (bean.getFlag() == 200) {
                        if (bean.getData().getList().size() == 10) {
                            canLoadMore = true;
                        } else {
                            canLoadMore = false;
                        }
                    }
                    Log.i("===", "=======nnn" + bean.getData().getSumGrade());
                    // isLoading is cleared only after setListData has incremented mPageNo, so the
                    // next load-more always asks for the following page.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_number_all.setText(bean.getData().getSumGrade());
                            setListData(bean.getData().getList());
                            isLoading = false;
                        }
                    });
                } catch (Exception e) {
                    isLoading = false;
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Page 1 replaces the rows and any later page appends to them. mPageNo then advances, so after
     * a first page mPageNo becomes 2.
     */
    private void setListData(List<IntegralBean.Data.Integral> integralList) {
        if (mPageNo == 1) {
            this.list.clear();
            this.list.addAll(integralList);
        } else {
            this.list.addAll(integralList);
        }
        // Only an empty first page swaps the list for tv_null. An empty later page keeps the rows
        // already shown.
        if (mPageNo == 1 && integralList.size() == 0) {
            Log.i("--", "======-vv");
            tv_null.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        } else {
            Log.i("--", "======-gg");
            tv_null.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        mPageNo++;
    }

    /**
     * The back button and both header tabs all route to onClick.
     */
    protected void setListener() {
        icBack.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
    }

    public void onClick(View view) {
        // tv1 and tv2 act as tabs. Each one swaps which panel is visible and moves the orange
        // underline, the dark text colour and the bold style to itself.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv1:
                rl1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                tv1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.horizontal_line_orange));
                tv2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv1.setTextColor(this.getResources().getColor(R.color.black_333));
                tv2.setTextColor(this.getResources().getColor(R.color.gray_999));
                tp1.setFakeBoldText(true);
                tp2.setFakeBoldText(false);
                break;
            case R.id.tv2:
                rl1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                tv2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.horizontal_line_orange));
                tv1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv2.setTextColor(this.getResources().getColor(R.color.black_333));
                tv1.setTextColor(this.getResources().getColor(R.color.gray_999));
                tp1.setFakeBoldText(false);
                tp2.setFakeBoldText(true);
                break;
        }
    }
}
