/*
 * Shows repair requests split into status tabs. On each resume it fetches a count per status,
 * builds a MaintenancePageAdapter for the ViewPager from that result and links the TabLayout to
 * the pager. Statuses after the first four are also listed in a drop-down panel (rl_tab) that
 * iv_more opens; choosing one jumps the pager to that page and closes the panel. The request is
 * held in statusDisposable from the moment of subscription and disposed in onPause, so a reply
 * that arrives after the pause never touches the views.
 */
package com.cr.nxjyz_android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.MaintenancePageAdapter;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.bean.QueryProgramBean;
import com.cr.nxjyz_android.bean.RepairStatusCountBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmengMaintenanceHistory extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.vp_integral)
    ViewPager vp_integral;
    @BindView(R.id.list_tab)
    RecyclerView list_tab;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.rl_tab)
    RelativeLayout rl_tab;
    int pageNo = 1;
    /**
     * Set through doOnSubscribe while the count request is running; onPause disposes it and resets
     * it to null.
     */
    private Disposable statusDisposable;
    private List<QueryProgramBean.DataBean.RecordsBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_maintenance_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The panel is only shown here; it is hidden again by tapping the panel itself or by
        // choosing a row in it.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_tab.setVisibility(View.VISIBLE);
            }
        });
        rl_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_tab.setVisibility(View.GONE);
            }
        });
    }

    private void setList() {

    }

    /**
     * The pager adapter and the drop-down list are rebuilt from scratch on each call, so every
     * resume replaces the pages with fresh counts.
     */
    public void getData(){
        UserApi.getInstance().queryRepairStatusCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        statusDisposable = d;
                    }
                })
                .subscribe(new MyObserver<RepairStatusCountBean>() {
                    @Override
                    public void onSuccesss(RepairStatusCountBean commonSelectBean) {
                        MaintenancePageAdapter adapter=new MaintenancePageAdapter(getChildFragmentManager(),commonSelectBean);
                        vp_integral.setAdapter(adapter);
                        tab_layout.setViewPager(vp_integral);

                        // Statuses after the first four tabs go into the drop-down list
                        List<RepairStatusCountBean.DataBean> data_list=new ArrayList<>();
                        // Only indexes 4 and above are kept. For example, 6 statuses give a list
                        // holding entries 4 and 5, and 3 statuses give an empty list.
                        for (int i=0;i<commonSelectBean.getData().size();i++){
                         if (i>3){
                             data_list.add(commonSelectBean.getData().get(i));
                         }
                        }
                        list_tab.setLayoutManager(new LinearLayoutManager(mActivity));
                        list_tab.setAdapter(new RecyclerAdapter<RepairStatusCountBean.DataBean>(mActivity,data_list,R.layout.item_tab_top) {
                            @Override
                            public void convert(RecycleHolder holder, RepairStatusCountBean.DataBean data, int position) {
                                if (data!=null){
                                    TextView tv_tab = holder.getView(R.id.tv_tab);
                                    View view_btm = holder.getView(R.id.view_btm);
                                    // The label is the status name followed by its count in
                                    // parentheses, for example "Name(7)".
                                    tv_tab.setText(data.getStatusName()+"("+data.getTotalNumber()+")");
                                    // The bottom divider is hidden on the last row only, so no
                                    // line is drawn below the final entry.
                                    if (position==(data_list.size()-1)){
                                        view_btm.setVisibility(View.GONE);
                                    }else {
                                        view_btm.setVisibility(View.VISIBLE);
                                    }

                                }
                            }
                        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View view, int position) {
                                // Adding 4 undoes the skipped entries: row 0 holds data entry 4,
                                // so it selects pager item 4, and row 1 selects item 5.
                                vp_integral.setCurrentItem(position+4);
                                rl_tab.setVisibility(View.GONE);
                            }
                        }));
                    }
                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The count request runs on every resume rather than once, and onPause cancels it.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // If the request has already finished, disposing it again does nothing; the null check
        // covers a pause with no request started.
        if (statusDisposable != null) {
            statusDisposable.dispose();
            statusDisposable = null;
        }
    }
}
