/*
 * Shows a paged list of messages fetched from UserApi ten at a time, with pull-to-refresh, loading
 * of further pages when scrolling stops, and an edit mode for selecting and deleting messages.
 * mPageNo, canLoadMore and mList are state shared by the callbacks: a refresh resets mPageNo to 1,
 * getMsgList requests page mPageNo, and setList either replaces or appends the results and then
 * advances mPageNo. Whether ll_bottom is visible serves as the edit-mode flag, which both setList
 * and onViewClicked read to mark items selectable. A delete sends the selected ids joined by
 * commas, removes those items locally, then reloads from page 1.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.cr.nxjyz_android.adapter.MsgAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.MsgListBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends TitleBarActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until that call runs.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout  refresh_layout;
    @BindView(R.id.recy_msg)
    RecyclerView        recy_msg;
    @BindView(R.id.ll_bottom)
    LinearLayout        ll_bottom;
    @BindView(R.id.tv_select_all)
    TextView            tv_select_all;
    @BindView(R.id.rl_empty)
    RelativeLayout      rl_empty;
    /**
     * Built over mList itself, so changes made to mList appear once notifyDataSetChanged is
     * called.
     */
    MsgAdapter adapter;

    /**
     * Next page to request: starts at 1, goes back to 1 on refresh, and setList raises it after
     * each page it appends.
     */
    private int mPageNo = 1;
    /**
     * True only when the last page came back full (10 items); it gates the scroll-triggered load.
     */
    private boolean canLoadMore = false;
    /**
     * Backing list shared with the adapter; it is changed in place (clear, addAll, removeAll) and
     * never replaced, so the adapter keeps seeing it.
     */
    private List<MsgListBean.Msg> mList = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }



    private void initView() {

        mTitle.setText(getString(R.string.xiaoxi));
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(getString(R.string.bianji));

        recy_msg.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter(mList);
        recy_msg.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Marks the tapped message with status 1 locally before opening MsgDetailActivity
                // with its id under the "id" extra.
                mList.get(i).setStatus(1);
                baseQuickAdapter.notifyDataSetChanged();
                Intent intent = new Intent(MsgListActivity.this,MsgDetailActivity.class);
                intent.putExtra("id",mList.get(i).getId());
                startActivity(intent);
            }
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again from page 1, and setList then clears mList before filling
                // it.
                mPageNo = 1;
                canLoadMore = true;
                getMsgList();
                // The spinner is closed after a fixed 1000 ms delay, not when the response
                // arrives.
                refresh_layout.finishRefresh(1000);
            }
        });

        recy_msg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // load the next page once scrolling stops near the end of the list
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // Loads when scrolling has stopped and the last visible position is within the
                // last two items: with 20 items, position 18 or 19 qualifies. More than one child
                // view must also be on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition >= totalItemCount - 2 && childCount > 1) {

                    if (canLoadMore) {
                        // Cleared before the request so further idle events don't ask for the same
                        // page again; setList sets it again from the size of the page.
                        canLoadMore = false;
                        getMsgList();
                    }

                }
            }
        });

        // autoRefresh fires the onRefresh listener above, which makes the first load of page 1.
        refresh_layout.autoRefresh();

    }

    private void getMsgList() {
        // Asks for page mPageNo with page size 10, the same 10 that setList compares against. The
        // result is observed on the main thread so setList can touch views.
        UserApi.getInstance().getMsgList(mPageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<MsgListBean>() {
                    @Override
                    public void onSuccesss(MsgListBean classTagBean) {
                        setList(classTagBean);
                    }
                });
    }

    /**
     * Page 1 clears the list and shows rl_empty if no data came back; later pages are appended.
     * Example: a full first page sets canLoadMore and moves mPageNo to 2; a 4-item second page
     * clears canLoadMore.
     */
    private void setList(MsgListBean bean) {
        List<MsgListBean.Msg> list = bean.getData();
        canLoadMore = list != null && list.size() == 10;
        if (mPageNo == 1) {
            mList.clear();
            rl_empty.setVisibility(View.GONE);
            if (list == null || list.isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                return;
            }
        }

        mList.addAll(list);
        // In edit mode, items from a newly loaded page must be selectable too, so the flag is set
        // on every item.
        if(ll_bottom.getVisibility()==View.VISIBLE){
            for(int i=0;i<mList.size();i++){
                mList.get(i).setSelectable(true);
            }
        }
        // Raised only after data was appended; an empty first page returns early and leaves
        // mPageNo at 1.
        mPageNo++;
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.tv_select_all, R.id.tv_delete, R.id.right_text})
    public void onViewClicked(View view) {
        int id = view.getId();
        // right_text switches edit mode on or off, using ll_bottom visibility as the current state
        // and changing the label to match.
        if (id == R.id.right_text){
            if(ll_bottom.getVisibility() == View.GONE){
                mRightText.setText(getString(R.string.cancle));
                ll_bottom.setVisibility(View.VISIBLE);
                for(int i=0;i<mList.size();i++){
                    mList.get(i).setSelectable(true);
                    recy_msg.getAdapter().notifyDataSetChanged();
                }
            }else {
                mRightText.setText(getString(R.string.bianji));
                ll_bottom.setVisibility(View.GONE);
                for(int i=0;i<mList.size();i++){
                    mList.get(i).setSelectable(false);
                    recy_msg.getAdapter().notifyDataSetChanged();
                }
            }
        }else if (id == R.id.tv_select_all){
            // Select-all toggles its own selected state and copies it to every item in mList.
            tv_select_all.setSelected(!tv_select_all.isSelected());
            for (int i = 0; i < mList.size(); i++) {
                if(tv_select_all.isSelected()){
                    mList.get(i).setSelected(true);
                }else {
                    mList.get(i).setSelected(false);
                }
            }
            recy_msg.getAdapter().notifyDataSetChanged();
        } else if (id == R.id.tv_delete){
            // Gathers the selected messages from the adapter's data, which is the same list as
            // mList.
            List<MsgListBean.Msg> list = adapter.getData();
            List<MsgListBean.Msg> deleteList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()){
                    deleteList.add(list.get(i));
                }
            }
            if(deleteList.size()>0){
                // Each id gets a leading comma, e.g. ",3,7", and replaceFirst drops the first one
                // to give "3,7".
                String deleteId = "";
                for (int i = 0; i < deleteList.size(); i++) {
                    deleteId += ","+deleteList.get(i).getId();
                }
                deleteMsg(deleteId.replaceFirst(",",""),deleteList);
            }else {
                ToastUtils.toastShort(this,getString(R.string.xzsj));
            }
        }
    }
    private void deleteMsg(String deleteId,List<MsgListBean.Msg> list) {
        UserApi.getInstance().deleteMsg(deleteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject classTagBean) {
                        Log.i("===","======+"+list.size());
                        // Selected items are removed locally first, then the list is reloaded from
                        // the server.
                        mList.removeAll(list);
                        recy_msg.getAdapter().notifyDataSetChanged();
                        // Any delete shifts the server's pages, so it reloads from page 1 to fetch
                        // what is left on the server.
                        refresh_layout.autoRefresh();
                    }

                    // On failure only a toast is shown after the base handling; mList keeps the
                    // selected items.
                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String errorMsg) {
                        super.onFaild(errorCode, showMsg, errorMsg);
                        ToastUtils.toastShort(MsgListActivity.this,getString(R.string.Deletionfailed));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastShort(MsgListActivity.this,getString(R.string.Deletionfailed));
                    }
                });
    }
}
