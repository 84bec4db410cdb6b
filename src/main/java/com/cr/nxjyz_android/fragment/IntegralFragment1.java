/*
 * Shows the user's point records ten at a time, with pull to refresh and load more, and opens
 * IntegralDetailActivity with the tapped record. mPageNo, canLoadMore and list are shared by the
 * listeners, the OkHttp callback and setListData. getIntegral requests page mPageNo, and its
 * callback parses the reply and sets canLoadMore. setListData then fills list and advances
 * mPageNo. Refresh resets mPageNo to 1, which makes setListData replace the list instead of
 * appending to it.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adpater.IntegralAdapter;
import com.cr.nxjyz_android.bean.IntegralBean;
import com.cr.nxjyz_android.databinding.FragmentIntegral1Binding;
import com.cr.nxjyz_android.ui.IntegralDetailActivity;
import com.cr.nxjyz_android.utils.UserData;
import com.cr.wlibrary.base.BaseFragment;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.utils.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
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

/**
 * 积分明细：分页的积分记录，下拉刷新、上拉加载，点一条进积分详情
 */
public class IntegralFragment1 extends BaseFragment<NormalViewModel, FragmentIntegral1Binding> {

    /**
     * The next page to request. It advances only after a page has been shown, so a failed request
     * is sent again with the same number.
     */
    private int mPageNo = 1;
    /**
     * Becomes false once a page arrives with fewer than ten records. After that, load more stops
     * sending requests.
     */
    private boolean canLoadMore = true;
    private final List<IntegralBean.Data.Integral> list = new ArrayList<>();
    private IntegralAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_integral1;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        binding.recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new IntegralAdapter(list);
        binding.recy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), IntegralDetailActivity.class);
                intent.putExtra("data", (Serializable) list.get(position));
                startActivity(intent);
            }
        });
        binding.refresh.setRefreshHeader(new MaterialHeader(getActivity()));
        binding.refresh.setEnableRefresh(true);
        binding.refresh.setEnableLoadMore(true);
        getIntegral();
    }

    @Override
    protected void setListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after a fixed 1000 ms delay, not when the reply
                // arrives.
                binding.refresh.finishRefresh(1000);
                mPageNo = 1;
                getIntegral();
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (canLoadMore) {
                    getIntegral();
                }
                // Called even when no request was made, so the footer does not keep spinning after
                // the last page.
                binding.refresh.finishLoadMore();
            }
        });
    }

    private void getIntegral() {
        OkHttpClient client = new OkHttpClient();
        HttpUrl.Builder builder = HttpUrl.parse("https://score-api.example/rgs-Server/score").newBuilder();
        builder.setQueryParameter("isNotSum", "1");
        builder.setQueryParameter("pageNo", mPageNo + "");
        builder.setQueryParameter("pageSize", "10");
        Request request = new Request.Builder().url(builder.build()).addHeader("X-Access-Token", UserData.getUserData().getToken()).get().build();
        // enqueue runs the call on OkHttp's own thread and returns at once. Both callbacks run off
        // the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String ok = response.body().string();
                try {
                    final IntegralBean bean = new Gson().fromJson(ok, IntegralBean.class);
                    if (bean.getFlag() == 200) {
                        // Only a full page of ten can have more after it. For example, a reply
                        // with 7 records sets canLoadMore to false, and later load-more gestures
                        // only close the footer.
                        canLoadMore = bean.getData().getList().size() == 10;
                    }
                    // 回调在子线程，需切回主线程更新界面
                    if (bean.getFlag() != 200 || getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setListData(bean.getData().getList());
                        }
                    });
                } catch (Exception e) {
                    // A body that Gson cannot map to IntegralBean is only logged, and the list
                    // stays as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    private void setListData(List<IntegralBean.Data.Integral> integralList) {
        if (mPageNo == 1) {
            list.clear();
        }
        list.addAll(integralList);
        // An empty first page hides the refresh layout and shows tvNull. An empty later page
        // leaves the list as it was.
        if (mPageNo == 1 && integralList.size() == 0) {
            binding.tvNull.setVisibility(View.VISIBLE);
            binding.refresh.setVisibility(View.GONE);
        } else {
            binding.tvNull.setVisibility(View.GONE);
            binding.refresh.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        // For example, the first load shows page 1 and sets mPageNo to 2, so the next load more
        // asks for page 2.
        mPageNo++;
    }
}
