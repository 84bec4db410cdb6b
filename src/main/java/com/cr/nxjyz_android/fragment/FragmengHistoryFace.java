/*
 * Shows a paged list of programs in a pull-to-refresh list, each row with a name and a "begin-end"
 * time range. Pull-to-refresh resets pageNo to 1, while load-more keeps the current page. Both
 * call getData, whose reply goes to setList, which fills the list, advances pageNo and decides
 * whether more pages can be loaded. mList is shared with the adapter, so setList changes it in
 * place and then notifies the adapter. The first page is loaded by autoRefresh at the end of
 * onViewCreated.
 */
package com.cr.nxjyz_android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.bean.QueryProgramBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmengHistoryFace extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.list_history)
    RecyclerView list_history;

    /**
     * Next page to request, starting at 1; setList increments it after every successful reply.
     */
    int pageNo = 1;
    /**
     * Backing list given to the adapter, so it must be changed in place and never replaced, or the
     * adapter keeps showing the old list.
     */
    private List<QueryProgramBean.DataBean.RecordsBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facehistory, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list_history.setLayoutManager(new LinearLayoutManager(getContext()));
        list_history.setAdapter(new RecyclerAdapter<QueryProgramBean.DataBean.RecordsBean>(getContext(), mList, R.layout.item_face_program) {
            @Override
            public void convert(RecycleHolder holder, QueryProgramBean.DataBean.RecordsBean item, int position) {
                holder.t(R.id.tv_name, item.getName());
                holder.t(R.id.tv_time, item.getBeginTime() + "-" + item.getEndTime());
            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                getData();
                // The spinner closes after a fixed one-second delay, whenever the request itself
                // finishes.
                refresh_layout.finishRefresh(1000);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData();
                refresh_layout.finishLoadMore(1000);
            }
        });


        // Fires the refresh listener, so the first page loads through the same path as a manual
        // pull.
        refresh_layout.autoRefresh();
    }

    /**
     * Requests page pageNo with a page size of 10 on an IO thread and delivers the reply on the
     * main thread, where views may be touched.
     */
    public void getData() {
        UserApi.getInstance().getQueryProgramList(pageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<QueryProgramBean>() {
                    @Override
                    public void onSuccesss(QueryProgramBean msgList) {
                        setList(msgList);

                    }
                });
    }

    private void setList(QueryProgramBean msgList) {
        List<QueryProgramBean.DataBean.RecordsBean> records = msgList.getData().getRecords();
        // Load-more is enabled only when a full page of 10 rows comes back, matching the page
        // size requested.
        if (records != null && records.size() == 10) {
            refresh_layout.setEnableLoadMore(true);
        } else {
            refresh_layout.setEnableLoadMore(false);
        }
        // Page 1 replaces the list and later pages append. E.g. after a refresh pageNo is 1, the
        // old rows are cleared, 10 new rows are added, and pageNo becomes 2 for the next
        // load-more.
        if (pageNo == 1) {
            mList.clear();
        }
        if (records != null) {
            mList.addAll(records);
        }
        list_history.getAdapter().notifyDataSetChanged();
        pageNo++;
    }
}
