/*
 * Shows a list of medal groups, each holding a three-column grid of medals, fetched from UserApi.
 * onCreate reads a medal count and an optional student id from the intent. setData then fills the
 * header and calls getMetalList. The success callback of getMetalList builds nested adapters: an
 * outer one with one row per group, and an inner grid adapter per row that draws each medal's
 * icon, level and lock state. A null studentId is sent as is to the API. Tapping a medal opens
 * MedalDetailActivity only while studentId is null.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.GlideUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.MedalBean;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.GrayscaleTransformation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The BindView fields stay null until ButterKnife.bind runs in onCreate, so every method here that
 * touches a view must run after that call.
 */
public class MedalActivity extends BaseActivity {
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.list_medal)
    RecyclerView list_medal;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    /**
     * Number shown in tv_num, taken from the "medalnum" extra; it defaults to 0 when the extra is
     * absent.
     */
    private int medalnum = 0;
    /**
     * Null whenever the intent carried no positive id. It is passed unchanged to
     * getMyselfMedalList, and it is also checked by the medal click handler.
     */
    private Long studentId=null;

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_medal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setData, which writes to tv_num, iv_head, list_medal and
        // iv_back; without it those calls would hit null fields.
        ButterKnife.bind(this);
        medalnum = getIntent().getIntExtra("medalnum", 0);
        // A missing extra reads as 0, and any value of 0 or below becomes null. For example, an
        // extra of 42 stores 42, while an absent extra stores null.
        long studentIdExtra = getIntent().getLongExtra("studentId", 0);
        if(studentIdExtra>0){
            studentId=studentIdExtra;
        }else{
            studentId=null;
        }
        setData();
    }

    private void setData() {
        // Appending an empty string turns the int into text. Passing the int itself to setText
        // would make TextView treat it as a string resource id.
        tv_num.setText(medalnum+"");
        // The avatar is read from SPUtils with an empty default and loaded only when non-empty;
        // otherwise iv_head keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(SPUtils.getInstance(mActivity).get("avatar", ""))) {
            GlideUtils.loadCircleUserIcon(mActivity, iv_head, SPUtils.getInstance(mActivity).get("avatar", ""));
        }
        // The outer list is vertical, with one row per medal group.
        list_medal.setLayoutManager(new LinearLayoutManager(mActivity));
        getMetalList();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
    }

    private void getMetalList() {
        // The request runs on the io scheduler and results come back on the main thread, so the
        // adapters can touch views. Only onSuccesss is overridden here, so errors go to whatever
        // MyObserver does by default.
        UserApi.getInstance().getMyselfMedalList(studentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<MedalBean>() {
                    @Override
                    public void onSuccesss(MedalBean medalBean) {
                        // With null data no adapter is set, and the list stays empty.
                        if(medalBean.getData()!=null){
                            // Each item_medal row holds a group name plus its own nested
                            // RecyclerView of medals.
                            list_medal.setAdapter(new RecyclerAdapter<MedalBean.DataBean>(mActivity, medalBean.getData(), R.layout.item_medal) {
                                @Override
                                public void convert(RecycleHolder helper, MedalBean.DataBean item, int position) {
                                    if (item != null) {
                                        RecyclerView list_item_medal=helper.getView(R.id.list_item_medal);
                                        TextView item_name=helper.getView(R.id.item_name);
                                        item_name.setText(item.getName());

                                        // Every bind gives the nested list a fresh three-column
                                        // grid and adapter, so a recycled row never keeps the
                                        // previous group's medals.
                                        list_item_medal.setLayoutManager(new GridLayoutManager(MedalActivity.this.mActivity,3));
                                        // The inner list is looked up in the response by the outer
                                        // position, which points to the same group as the item
                                        // passed in.
                                        list_item_medal.setAdapter(new RecyclerAdapter<MedalBean.DataBean.MedalVOListBean>(mActivity,medalBean.getData().get(position).getMedalVOList(),R.layout.item_medal_item) {
                                            @Override
                                            public void convert(RecycleHolder helper, MedalBean.DataBean.MedalVOListBean item, int position) {
                                                if (item != null) {
                                                    ImageView item_img=helper.getView(R.id.item_img);
                                                    TextView item_name=helper.getView(R.id.item_name);
                                                    TextView item_lv=helper.getView(R.id.item_lv);
                                                    TextView item_status=helper.getView(R.id.item_status);
                                                    ProgressBar progressBar=helper.getView(R.id.progressBar);
                                                    item_name.setText(item.getName());
                                                    // The grade is prefixed directly; for example, grade
                                                    // 3 shows as LV3.
                                                    item_lv.setText("LV"+item.getGrade());
                                                    // Uri.encode leaves the listed characters unescaped,
                                                    // so scheme, slashes, query marks and existing
                                                    // percent escapes survive. Other characters are
                                                    // percent-encoded; for example, a space becomes %20.
                                                    String url= Uri.encode(item.getIcon(),"-![.:/,%?&=]");
                                                    // Status 0 loads the icon through
                                                    // GrayscaleTransformation. Any other status loads it
                                                    // in colour, with image_default shown if loading
                                                    // fails.
                                                    if(item.getStatus()==0){
                                                        Glide.with(mActivity).load(url).apply(RequestOptions.bitmapTransform(new GrayscaleTransformation(mActivity))).into(item_img);

                                                    }else{
                                                        Glide.with(mActivity).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(item_img);

                                                    }
                                                    if(item.getStatus()==0){//0 未解锁
                                                        item_status.setVisibility(View.VISIBLE);
                                                        progressBar.setVisibility(View.GONE);
                                                    }else{
                                                        item_status.setVisibility(View.GONE);
                                                        // The progress value goes straight to the
                                                        // ProgressBar, which clamps it to its own range.
                                                        progressBar.setVisibility(View.VISIBLE);
                                                        progressBar.setProgress(item.getProgress());
                                                    }

                                                }
                                            }
                                        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                                            @Override
                                            public void OnItemClickListener(View view, int pos) {
                                                // Navigation happens only when no positive studentId
                                                // was passed. The smallTypeId is found through the
                                                // outer row position plus the tapped inner index
                                                // pos.
                                                if(studentId==null) {
                                                    Intent intent = new Intent(mActivity, MedalDetailActivity.class);
                                                    intent.putExtra("smallTypeId", medalBean.getData().get(position).getMedalVOList().get(pos).getSmallTypeId());
                                                    startActivity(intent);
                                                }
                                            }
                                        }));
                                    }
                                }
                            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void OnItemClickListener(View view, int position) {

                                }
                            }));
                        }

                    }
                });
    }
}
