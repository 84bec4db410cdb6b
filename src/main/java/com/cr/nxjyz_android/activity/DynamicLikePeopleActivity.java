/*
 * Shows a paged list of people in a SmartRefreshLayout, with pull-to-refresh and load-more. Both
 * gestures set pageNo and call getPeopleList, which fetches ten records per page off the main
 * thread and passes the result to setRecy on the main thread. setRecy either replaces or extends
 * dList, the list the adapter draws from. It then turns load-more on or off according to the size
 * of the page. Tapping a row opens DynamicLikeDylistActivity for that person.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.DynamicApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DynamicLikePeopleAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.DynamicLikePeopleBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DynamicLikePeopleActivity extends TitleBarActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy_like)
    RecyclerView       recy_like;
    DynamicLikePeopleAdapter dAdapter;
    @BindView(R.id.rl_empty)
    RelativeLayout      rl_empty;
    /**
     * Page being requested; 1 means the next result replaces the list instead of extending it.
     */
    int                pageNo = 1;
    /**
     * Backing list handed to the adapter; setRecy changes it in place and then notifies the
     * adapter, and item clicks read from it by position.
     */
    List<DynamicLikePeopleBean.Data.DynamicLikePeople> dList=new ArrayList<>();
    String identifier="PMineWonPraise";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate: the binder searches the window's decor view for each
        // required view and throws if one is absent.
        ButterKnife.bind(this);
        mTitle.setText("我的获赞");
        recy_like.setLayoutManager(new LinearLayoutManager(this));
        dAdapter=new DynamicLikePeopleAdapter(dList);
        recy_like.setAdapter(dAdapter);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes setRecy clear dList before adding the new records.
                pageNo = 1;
                getPeopleList();
                // The request is asynchronous, so the spinner closes after a fixed one-second
                // delay rather than when the response arrives.
                refresh_layout.finishRefresh(1000);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is bumped before the request and rolled back if the request fails, so the
                // next load-more asks for the same page again.
                pageNo++;
                getPeopleList();
                refresh_layout.finishLoadMore(1000);
            }
        });
        // Fires the refresh listener once on open, which loads page 1.
        refresh_layout.autoRefresh();
        dAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // userId and userType arrive as strings and are parsed here; a non-numeric value
                // makes parseLong or parseInt throw NumberFormatException.
                DynamicLikeDylistActivity.go(mActivity, Long.parseLong(dList.get(position).getUserId()),Integer.parseInt(dList.get(position).getUserType()));
            }
        });
    }
    private void getPeopleList(){
        // Requests pageNo with a page size of 10, runs the call on the IO scheduler and delivers
        // callbacks on the main thread, since setRecy touches views.
        DynamicApi.getInstance().getMyLikepeopleList(pageNo,10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyObserver<DynamicLikePeopleBean>() {
                    @Override
                    public void onSuccesss(DynamicLikePeopleBean object) {
                        setRecy(object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment from load-more; page 1 is left alone, so a failed
                        // refresh never drops pageNo to 0.
                        if (pageNo > 1) pageNo--;
                    }

                    @Override
                    protected void onFaild(int code, boolean isShowMsg, String msg) {
                        super.onFaild(code, isShowMsg, msg);
                        if (pageNo > 1) pageNo--;
                    }
                });
    }

    /**
     * Example: page 1 with 10 records replaces the list and keeps load-more on; page 2 with 4
     * records appends them, giving 14 rows, and turns load-more off.
     */
    private void setRecy(DynamicLikePeopleBean dynamicLikePeopleBean) {
        if(pageNo==1){
            dList.clear();
            if(dynamicLikePeopleBean.getData().getRecords()==null||dynamicLikePeopleBean.getData().getRecords().isEmpty()){
                // An empty first page shows the empty view and returns before the load-more check,
                // so load-more keeps its previous setting.
                rl_empty.setVisibility(View.VISIBLE);
                dAdapter.notifyDataSetChanged();
                return;
            }else {
                rl_empty.setVisibility(View.GONE);
            }
            dList.addAll(dynamicLikePeopleBean.getData().getRecords());
            dAdapter.notifyDataSetChanged();
        }else{
            dList.addAll(dynamicLikePeopleBean.getData().getRecords());
            dAdapter.notifyDataSetChanged();
        }
        // A full page of 10 is taken to mean more may follow; any shorter page disables load-more.
        if(dynamicLikePeopleBean.getData().getRecords()!=null&&dynamicLikePeopleBean.getData().getRecords().size()==10)
        {
            refresh_layout.setEnableLoadMore(true);
        }else {
            refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_dynamic_like_people;
    }
}
