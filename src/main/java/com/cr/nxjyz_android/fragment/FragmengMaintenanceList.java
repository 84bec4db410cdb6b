/*
 * Shows a paged list of the user's repair requests for one status, which getInstance passes in as
 * a string argument. Pages of 20 come from queryMyRepairList. A pull-to-refresh resets pageNo to 1
 * and replaces mList, a load-more appends the next page, and setList advances pageNo after each
 * page it adds. Row buttons open confirmation dialogs that send a reminder or cancel the request,
 * or they open MaintenanceRepairDialog to evaluate it. Cancelling and evaluating both refresh the
 * list afterward. The fragment stays registered with EventBus from view creation until onDestroy.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.MaintenanceDetailActivity;
import com.cr.nxjyz_android.adapter.MaintenanceHistoryAdapter;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.bean.ClassHomeChangeEventBean;
import com.cr.nxjyz_android.bean.QueryMyRepairBean;
import com.cr.nxjyz_android.bean.WorkChangeEventBean;
import com.cr.nxjyz_android.dialog.MaintenanceRepairDialog;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmengMaintenanceList extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy_maintenance)
    RecyclerView recy_maintenance;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    private MaintenanceHistoryAdapter adapter;

    /**
     * The 1-based page that the next getData call requests.
     */
    int pageNo = 1;
    private List<QueryMyRepairBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Status code sent with each list request; -1 requests every status.
     */
    private int status=0;

    /**
     * The type is stored under "bx_repair_status" and parsed in onViewCreated, so it must be "" or
     * an integer string.
     */
    public static FragmengMaintenanceList getInstance(String type){

        FragmengMaintenanceList fragmengMaintenanceList=new FragmengMaintenanceList();
        Bundle args=new Bundle();
        args.putString("bx_repair_status",type);
        fragmengMaintenanceList.setArguments(args);
        return fragmengMaintenanceList;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmeng_maintenance_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroy. If the view is created twice before a
        // destroy, the existing registration is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String bx_repair_status = getArguments().getString("bx_repair_status");
        // An empty status means all statuses
        if (bx_repair_status.equals("")){
            status=-1;
        }else {
            // Any non-empty value must parse as an integer, or Integer.valueOf throws
            // NumberFormatException.
            status=Integer.valueOf(bx_repair_status);
        }
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again at page 1 makes setList clear the old rows before it adds the new
                // ones.
                pageNo = 1;
                getData();
                // The spinner stops after a fixed 1000 ms delay, not when the response arrives.
                refresh_layout.finishRefresh(1000);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is not changed here because setList already moved it past the last page
                // it loaded.
                getData();
                refresh_layout.finishLoadMore(1000);
            }
        });
        recy_maintenance.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MaintenanceHistoryAdapter(mList);
        recy_maintenance.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mActivity,MaintenanceDetailActivity.class);
                // The clicked record's id goes to MaintenanceDetailActivity as the "id" extra.
                intent.putExtra("id",mList.get(position).getId());
                mActivity.startActivity(intent);
            }
        });
       adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
           @Override
           public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               // The reminder is sent only after tv_sure is tapped. tv_cancel just closes the
               // dialog.
               if (view.getId()==R.id.tv_cd){
                   BaseDialog   baseDialog=new BaseDialog(mActivity, R.layout.dialog_main_cd, Gravity.CENTER, true);
                   baseDialog.setOnViewClick(R.id.tv_cancel, new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           baseDialog.toggleDialog();
                       }
                   }).setOnViewClick(R.id.tv_sure, new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           baseDialog.toggleDialog();
                           setRemindersById(mList.get(position).getId());
                       }
                   });
                   baseDialog.toggleDialog();
               }else if (view.getId()==R.id.tv_withdraw) {
                   BaseDialog   baseDialog = new BaseDialog(mActivity, R.layout.dialog_credit_cancel, Gravity.CENTER, true);
                   baseDialog.setOnViewClick(R.id.tv_cancel, new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           baseDialog.toggleDialog();
                       }
                   }).setOnViewClick(R.id.tv_sure, new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           baseDialog.toggleDialog();
                           setCancelTask(mList.get(position).getId());
                       }
                   });
                   baseDialog.toggleDialog();
               }else if (view.getId()==R.id.tv_evaluate){
                   int State;
                   // The dialog receives state 0 when repairStatus is 30 and 1 for any other
                   // value, together with the record's id, goods, creation time and fault
                   // description.
                   if (mList.get(position).getRepairStatus()==30){
                       State=0;
                   }else {
                       State=1;
                   }
                   MaintenanceRepairDialog    dialog=new MaintenanceRepairDialog(mActivity,State,
                           mList.get(position).getId(),mList.get(position).getRepairGoods(),
                           mList.get(position).getCreateTime(),mList.get(position).getFaultDescription());
                   dialog.toggleDialog();
                   // Once the dialog reports a selection, the list is refreshed from page 1 and
                   // the dialog is closed.
                   dialog.setListener(new MaintenanceRepairDialog.OnSelectListener() {
                       @Override
                       public void select(int position) {
                           refresh_layout.autoRefresh();
                           dialog.toggleDialog();
                       }
                   });
               }
           }
       });
    }

    /**
     * Requests page pageNo, 20 records at a time, for the current status and hands the result to
     * setList on the main thread. Failure handling is left entirely to MyObserver.
     */
    public void getData(){
        UserApi.getInstance().queryMyRepairList(pageNo,20,status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<QueryMyRepairBean>() {
                    @Override
                    public void onSuccesss(QueryMyRepairBean msgList) {
                        setList(msgList);

                    }

                });
    }

    private void setList(QueryMyRepairBean msgList) {
        List<QueryMyRepairBean.DataBean.RecordsBean> records = msgList.getData().getRecords();
        // Load-more stays enabled only after a full page of 20, because a shorter page is the last
        // one. For example, 45 records arrive as 20, 20 and 5: pageNo ends at 4, and load-more is
        // off after the third page.
        if (records != null && records.size() == 20){
            refresh_layout.setEnableLoadMore(true);
        }else {
            refresh_layout.setEnableLoadMore(false);
        }

        // The first page replaces the list. If that page is empty, the empty view is shown and the
        // method returns without advancing pageNo.
        if (pageNo == 1) {
            mList.clear();
            if (records == null || records.isEmpty()) {
                ll_empty.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                return;
            }
            ll_empty.setVisibility(View.GONE);
        }
        // Later pages are appended, and pageNo moves on so the next load-more requests the
        // following page.
        mList.addAll(records);
        pageNo ++;
        adapter.notifyDataSetChanged();



    }

    /**
     * On success it shows a toast, posts ClassHomeChangeEventBean(true) to the other EventBus
     * subscribers and reloads the list from page 1.
     */
    public void setCancelTask(Long Tid){
        UserApi.getInstance().cancelById(Tid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject json) {
                        ToastUtils.toastShort(mActivity,"撤销成功");
                        EventBus.getDefault().post(new ClassHomeChangeEventBean(true));
                        refresh_layout.autoRefresh();
                    }
                });
    }
    /**
     * On success it only shows a toast; the list is not reloaded.
     */
    public void setRemindersById(Long Tid){
        UserApi.getInstance().RemindersById(Tid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject json) {
                        ToastUtils.toastShort(mActivity,"催单成功");

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the onRefresh listener, so each resume reloads the list from page 1.
        refresh_layout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalid(WorkChangeEventBean event) {
        event.getChange();

    }
}
