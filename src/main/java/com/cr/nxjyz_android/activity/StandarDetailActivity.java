/*
 * Shows the detail of one bed-price standard and lets the student confirm choosing it. onCreate
 * reads the type, bedPrice and roster id from the Intent, then getData fetches the standard and
 * fills the text views, the position image and, through setBaner, the image carousel. getData also
 * stores the batch record and roster ids that the confirm button later sends with bedPrice to
 * submitChooseStandard, so a submit made before getData succeeds sends the initial zero ids. On a
 * successful submit the returned record id is passed to CheckDetailActivity and this screen
 * closes.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.BedStandardBean;
import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.cr.nxjyz_android.helper.GlideImageLoader;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class StandarDetailActivity extends BaseActivity{
    @BindView(R.id.baners)
    Banner banner;
    @BindView(R.id.tv_scoll)
    TextView tv_scoll;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.tv_ld)
    TextView tv_ld;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_pt)
    TextView tv_pt;
    @BindView(R.id.iv_detail)
    ImageView iv_detail;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * 0 shows the confirm button and any other value hides it; read from the "type" extra in
     * onCreate.
     */
    private int type=0;

    /**
     * Sent both to the detail query and to the submit; it is 0 when the Intent has no "bedPrice"
     * extra.
     */
    private Double bedPrice;
    private Integer ssDormitorySelectPlanRosterId=0;
    /**
     * URL of the position image that iv_detail opens full-screen; stays empty until getData
     * succeeds.
     */
    private String imgUrl="";
    private int recordId=0;
    /**
     * Filled from the first detail entry in getData, then replaced by the id returned from
     * submitChooseStandard before it is passed on as "recordId".
     */
    private Long ssDormitorySelectPlanBatchRecordId=0L;
    private Integer ssDormitorySelectPlanBatchRosterId=0;
    /**
     * Last page index reported by onPageSelected, 0 before any page change; both banner click
     * handlers read it instead of a click position.
     */
    private int pos=0;//轮播图位置
    /**
     * Handle of the getData request, disposed in onDestroy so its callback is cut off once the
     * activity is destroyed.
     */
    private Disposable detailDisposable;

    @Override
    public int getContentLayoutBase() {
        return R.layout.standardetail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type=getIntent().getIntExtra("type", 0);
        bedPrice=getIntent().getDoubleExtra("bedPrice", 0);
        ssDormitorySelectPlanRosterId=getIntent().getIntExtra("ssDormitorySelectPlanRosterId", 0);
        if(type==0){
            tv_btn.setVisibility(View.VISIBLE);
        }else{
            tv_btn.setVisibility(View.GONE);
        }
        getData();
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built anew on each tap; cancel only toggles it closed, while sure
                // toggles it closed and then submits.
                BaseDialog baseDialog=new BaseDialog(mActivity, R.layout.dialog_cancle_bed,Gravity.CENTER,true);
                baseDialog.setText(R.id.content,"是否确认选寝？").setOnViewClick(R.id.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        baseDialog.toggleDialog();
                    }
                }).setOnViewClick(R.id.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        baseDialog.toggleDialog();
                        // Sends bedPrice with the batch ids stored by getData; they are still 0
                        // and 0L if the detail request has not succeeded.
                        UserApi.getInstance().submitChooseStandard(bedPrice,ssDormitorySelectPlanBatchRecordId,ssDormitorySelectPlanBatchRosterId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MyObserver<JSONObject>() {
                                    @Override
                                    public void onSuccesss(JSONObject selectVOBean) {
                                        ToastUtil.getInstance().showToast("操作成功");
                                        // Replaces the stored record id with the one in the
                                        // response's data object, which CheckDetailActivity
                                        // receives as the long extra "recordId".
                                        ssDormitorySelectPlanBatchRecordId=selectVOBean.getJSONObject("data").getLong("ssDormitorySelectPlanBatchRecordId");
                                        Intent intent = new Intent(mActivity,CheckDetailActivity.class);
                                        intent.putExtra("recordId",ssDormitorySelectPlanBatchRecordId);
                                        startActivity(intent);
                                        // Closes this screen, so going back from the check detail
                                        // skips the selection.
                                        finish();
                                    }
                                });
                    }
                });
                // This first toggle opens the dialog configured above.
                baseDialog.toggleDialog();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //点击查看图片放大
        iv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoViewActivity.go(mActivity,imgUrl);
            }
        });

    }
    @Override
    protected void onDestroy() {
        if(detailDisposable!=null){
            detailDisposable.dispose();
        }
        super.onDestroy();
    }
    /**
     * Fetches the standards for bedPrice and the roster id and renders only the first entry of the
     * returned list; an empty list leaves every view and id unchanged.
     */
    private void getData() {
        UserApi.getInstance().getAppSsDormitorySelectPlanPriceStandardVO(bedPrice,ssDormitorySelectPlanRosterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        detailDisposable=d;
                    }
                })
                .subscribe(new MyObserver<BedStandardBean>() {
                    @Override
                    public void onSuccesss(BedStandardBean majorBean) {
                        if(majorBean.getData().size()>0){//如果有信息
                            // The ids are taken before image parsing, so the submit still has them
                            // if the image JSON fails.
                            ssDormitorySelectPlanBatchRecordId=majorBean.getData().get(0).getSsDormitorySelectPlanBatchRecordId();
                            ssDormitorySelectPlanBatchRosterId=majorBean.getData().get(0).getSsDormitorySelectPlanBatchRosterId();
                            //轮播图
                            try {
                                // getImgUrl holds a JSON array of objects whose "url" strings
                                // become the carousel list, e.g. [{"url":"a"},{"url":"b"}] gives
                                // two images in that order.
                                JSONArray jsonArray=new JSONArray(majorBean.getData().get(0).getImgUrl());
                                ArrayList<String> images=new ArrayList<>();
                                for(int i=0;i<jsonArray.length();i++){
                                    images.add(jsonArray.getJSONObject(i).getString("url"));
                                }
                                setBaner(images);
                            } catch (JSONException e) {
                            }

                            // Reached even when the image JSON fails, because the catch above
                            // swallows the exception and skips only the carousel.
                            tv_scoll.setText(majorBean.getData().get(0).getXqmc());
                            tv_bz.setText(majorBean.getData().get(0).getBedPriceName());
                            tv_ld.setText(majorBean.getData().get(0).getSettingDescription());
                            // Joins the check-in start and end times with 至 between them.
                            tv_time.setText(majorBean.getData().get(0).getCheckStartTime()+"至"+majorBean.getData().get(0).getCheckEndTime());
                            tv_pt.setText(majorBean.getData().get(0).getSupportingFacilitiesName());
                            // Kept for the enlarge tap on iv_detail; it is the same URL Glide
                            // loads into that view.
                            imgUrl=majorBean.getData().get(0).getPositionImgUrl();
                            Glide.with(StandarDetailActivity.this).load(majorBean.getData().get(0).getPositionImgUrl()).into(iv_detail);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dismisses Loading2Dialog after the base error handling; onFaild below
                        // does the same for a failure code.
                        Loading2Dialog.dismiss();
                    }
                    @Override
                    protected void onFaild(int code, boolean isMsg, String msg) {
                        super.onFaild(code, isMsg, msg);
                        Loading2Dialog.dismiss();
                    }
                });
    }
    /*
    * 轮播图
    * */
    private void setBaner(final ArrayList<String> imageList) {
        // The counter starts at 1/N, e.g. 1/3 for three images; an empty list leaves tv_num as it
        // was.
        if(imageList.size()>0) {
            tv_num.setText("1/" + imageList.size());
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageList);
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置指示器的位置
        banner.setIndicatorGravity(6);
        //开始轮播
        banner.start();
        // This plain click handler indexes from 0: it opens imageList.get(pos) only while pos is
        // below the list size.
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(pos<imageList.size()){
                    PhotoViewActivity.go(mActivity,imageList.get(pos));
                }
            }
        });
        //设置点击事件，下标是从1开始
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores its position argument and treats pos as 1-based, so pos 1 opens the
                // first image and pos 0 opens nothing.
                if(pos<=imageList.size()&&pos>0) {
                    PhotoViewActivity.go(mActivity,imageList.get(pos-1));
                }
            }
        });
        // 监听
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                // Stores the page index for the click handlers and shows it as the counter
                // numerator, e.g. position 2 with three images gives 2/3; positions above the size
                // leave the counter unchanged.
                pos=position;
                if(position<=imageList.size()) {
                    tv_num.setText((position) + "/" + imageList.size());
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
