/*
 * Shows the list of bed-selection plans from the server. Each time the screen resumes, and on each
 * pull-to-refresh, getBed runs the request on an IO thread and handles the result on the main
 * thread. On success it shows or hides the empty view, closes Loading2Dialog and builds a fresh
 * BedPlanAdapter. That adapter's click callback, keyed by position, can show or hide loading,
 * close the screen, or trigger another getBed. On error or failure only the dialog is closed.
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
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.BedPlanAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.SsChooseBedPlanVOBean;
import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;

public class ChooseBedActivity extends TitleBarActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; this and the other bound fields are null until then.
     */
    @BindView(R.id.list_bed)
    RecyclerView list_bed;
    /**
     * Empty-state view, made visible when the server returns no plans.
     */
    @BindView(R.id.rl_wk)
    RelativeLayout rl_wk;
    @BindView(R.id.refreshs_layout)
    SmartRefreshLayout refresh_layout;
    private   Timer timer = new Timer();
    /**
     * Replaced by a new instance on every successful load rather than refreshed in place.
     */
    BedPlanAdapter adapter;

    @Override
    public int getContentLayout() {
        // The same layout is used by ChooseStandarActivity, so both screens share the list, empty
        // view and header ids.
        return R.layout.activity_bed_choose;
    }


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the refresh listener is set below, since refresh_layout is a bound
        // field.
        ButterKnife.bind(this);

        mTitle.setText("选寝计划");

        // The list is not loaded here; the first load comes from onResume.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBed();
                // Ends the refresh indicator after a 1000 ms delay, whether or not the request
                // started by getBed has finished.
                refresh_layout.finishRefresh(1000);

            }
        });



    }

    /**
     * @Describe 获取列表
     * {@link MyObserver}
     */
    private void getBed() {


        // Each call issues a new request. Overlapping calls, such as one from onResume and one
        // from pull-to-refresh, each rebuild the adapter when they complete.
        UserApi.getInstance().getSsChooseBedPlanVO(
        ).subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )


                .subscribe( new MyObserver<SsChooseBedPlanVOBean>() {

                    @Override
                    public void onSuccesss( SsChooseBedPlanVOBean majorBean ) {
                        // Null data and an empty list are treated alike. For example, a response
                        // with 0 items makes rl_wk VISIBLE, while 3 items hide it.
                        if (majorBean.getData()!= null && majorBean.getData().size()>0) {
                            rl_wk.setVisibility(View.GONE);
                        }else {
                            rl_wk.setVisibility(View.VISIBLE);

                        }
                        // Closes the loading dialog whether or not any plans came back.
                        Loading2Dialog.dismiss();

                        adapter = new BedPlanAdapter(majorBean.getData());
                        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                        list_bed.setLayoutManager(manager);
                        // The layout manager and adapter are set again on every load, which
                        // discards the previous adapter and its listener.
                        list_bed.setAdapter(adapter);
                        // The adapter reports state through negative positions: -1 show loading, -2 hide loading, -3 close
                        adapter.setmItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick( BaseQuickAdapter adapters, View view, int position) {
                                if (position==-1) {
                                    showLoading();
                                }else if(position==-2){
                                    dismissLoading();
                                }else if (position==-3){
                                    finish();
                                }else {
                                    // Any other position, including a non-negative row index,
                                    // hides loading and reloads the whole list.
                                    dismissLoading();
                                    getBed();
                                }
                            }
                        });

                    }


                    @Override
                    public void onError( Throwable e ) {
                        // The base observer handles the error first; this screen only closes the
                        // loading dialog and leaves the current list unchanged.
                        super.onError( e );
                        Loading2Dialog.dismiss();



                    }

                    @Override
                    protected void onFaild( int errorCode, boolean showMsg, String msg ) {
                        // Same as onError: the list and empty view stay as they were before the
                        // failed request.
                        super.onFaild( errorCode, showMsg, msg );
                        Loading2Dialog.dismiss();


                    }


                } );

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes the list current again after returning from another screen.
        getBed();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    private void getData() {


    }





}
