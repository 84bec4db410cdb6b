/*
 * Lists the price standards for the roster id received by intent and lets the user pick one.
 * getBed runs on each resume, fetching on an IO thread and handling the result on the main thread.
 * Tapping a row opens StandarDetailActivity with type 0, that row's bed price and the roster id,
 * then closes this screen. On error or failure only Loading2Dialog is dismissed.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.BedStandardAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.BedStandardBean;
import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChooseStandarActivity extends TitleBarActivity {

    @BindView(R.id.list_bed)
    RecyclerView list_bed;
    @BindView(R.id.rl_wk)
    RelativeLayout rl_wk;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_top2)
    TextView tv_top2;
    private Double bedPrice=0.0;
    /**
     * Starts at 0 and is replaced in onCreate; it stays 0 when the intent carries no such extra.
     */
    private Integer ssDormitorySelectPlanRosterId=0;
    BedStandardAdapter adapter;

    @Override
    public int getContentLayout() {
        // This reuses ChooseBedActivity's layout, so tv_top and tv_top2 come from that shared
        // header.
        return R.layout.activity_bed_choose;
    }


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getIntExtra returns the default 0 when the extra is absent, and that 0 is then sent in
        // the request and forwarded to the detail screen.
        ssDormitorySelectPlanRosterId = getIntent().getIntExtra("ssDormitorySelectPlanRosterId", 0);

        mTitle.setText("寝室类型");
        tv_top.setText("请选择你的寝室标准");
        // The shared layout's second header line is hidden on this screen.
        tv_top2.setVisibility(View.GONE);
    }

    /**
     * @Describe 获取列表
     * {@link MyObserver}
     */
    private void getBed() {


        // The first argument is passed as null and the roster id as the second.
        UserApi.getInstance().getAppSsDormitorySelectPlanPriceStandardVO(null,ssDormitorySelectPlanRosterId
        ).subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )


                .subscribe( new MyObserver<BedStandardBean>() {

                    @Override
                    public void onSuccesss( BedStandardBean majorBean ) {
                        // Unlike ChooseBedActivity, the empty view is hidden on every success,
                        // even when the list is empty.
                        rl_wk.setVisibility(View.GONE);
                        Loading2Dialog.dismiss();

                        adapter = new BedStandardAdapter(majorBean.getData());
                        LinearLayoutManager manager = new LinearLayoutManager(mActivity);

                        list_bed.setLayoutManager(manager);
                        list_bed.setAdapter(adapter);
                        // The listener captures majorBean, so position indexes that response's
                        // data. For example, tapping the third row gives position 2 and sends
                        // data.get(2).getBedPrice().
                        adapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick( BaseQuickAdapter baseQuickAdapter, View view, int position) {


                                Intent intent1 = new Intent(mActivity, StandarDetailActivity.class);
                                intent1.putExtra("type",0);
                                intent1.putExtra("bedPrice",majorBean.getData().get(position).getBedPrice());
                                intent1.putExtra("ssDormitorySelectPlanRosterId",ssDormitorySelectPlanRosterId);
                                startActivity(intent1);
                                // Finishing removes this screen, so pressing back on the detail
                                // screen does not return here.
                                finish();
                            }
                        });



                    }


                    @Override
                    public void onError( Throwable e ) {
                        super.onError( e );
                        // The list from any earlier successful load stays on screen.
                        Loading2Dialog.dismiss();



                    }

                    @Override
                    protected void onFaild( int errorCode, boolean showMsg, String msg ) {
                        super.onFaild( errorCode, showMsg, msg );
                        Loading2Dialog.dismiss();


                    }


                } );

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is first loaded here and reloaded on every later resume.
        getBed();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    private void getData() {


    }





}
