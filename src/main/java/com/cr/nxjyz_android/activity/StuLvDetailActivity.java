/*
 * Shows a student's current level, progress toward the next level, and the list of level tiers.
 * onCreate reads name, grade, next grade, credit needed, progress percentage and total credit from
 * the Intent. setData writes them to the header and wires the buttons, and getLvList loads the
 * tiers from getUpGradeList into list_dj. The layout manager is set before the request, so the
 * adapter can be attached whenever the response arrives. Total credit is not shown here and is
 * only passed on to StuPointsActivity.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.StuLvBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StuLvDetailActivity extends BaseActivity {
    @BindView(R.id.tv_lv)
    TextView tv_lv;
    @BindView(R.id.tv_lv_name)
    TextView tv_lv_name;
    @BindView(R.id.tv_lv_jf)
    TextView tv_lv_jf;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.list_dj)
    RecyclerView list_dj;
    @BindView(R.id.iv_jf)
    ImageView iv_jf;
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.title)
    TextView title;
    private String name;
    private String grade;
    private String nextGrade;
    private int nextGradeNeedCredit;
    /**
     * Used directly as the ProgressBar value; it is 0 when the extra is missing.
     */
    private int upGradePercentage;
    private int totalCredit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        name=getIntent().getStringExtra("name");
        grade=getIntent().getStringExtra("grade");
        nextGrade=getIntent().getStringExtra("nextGrade");
        nextGradeNeedCredit=getIntent().getIntExtra("nextGradeNeedCredit",0);
        upGradePercentage=getIntent().getIntExtra("upGradePercentage",0);
        totalCredit=getIntent().getIntExtra("totalCredit",0);
        list_dj.setLayoutManager(new LinearLayoutManager(mActivity));
        setData();
        getLvList();

    }

    private void setData() {
        tv_lv.setText(grade);
        tv_lv_name.setText("当前等级  "+name);
        progressBar.setProgress(upGradePercentage);
        // A missing "nextGrade" extra blanks the remaining-credit line; otherwise, e.g. nextGrade
        // "L3" with 50 credits, it shows 距离L3还需50积分.
        if (nextGrade==null){
            tv_lv_jf.setText("");
        }else {
            tv_lv_jf.setText("距离"+nextGrade+"还需"+nextGradeNeedCredit+"积分");
        }
        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This empty listener is replaced by the one set below, because a view keeps only its last
        // click listener.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        iv_jf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the total credit to the points screen as the "totalCredit" extra.
                Intent intent = new Intent(mActivity,StuPointsActivity.class);
                intent.putExtra("totalCredit",totalCredit);
                mActivity.startActivity(intent);
            }
        });
        // Opens the online learning points rules page in the in-app web view, titled 线上学习积分规则.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebviewCommonActivity.startActivitiy(mActivity, "线上学习积分规则", "https://file.campus.example/web-agreement-template/learn-points-rules-online.html");
            }
        });
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.stu_lv_detail;
    }
    /**
     * 获取等级列表
     */
    private void getLvList() {
        // The tiers come from the server, not the Intent; a null data list leaves list_dj without
        // an adapter.
        UserApi.getInstance().getUpGradeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<StuLvBean>() {

                    @Override
                    public void onSuccesss(StuLvBean lvBean) {
                        if (lvBean.getData()!=null){
                            list_dj.setAdapter(new RecyclerAdapter<StuLvBean.DataBean>(mActivity, lvBean.getData(), R.layout.item_lv_detail) {
                                @Override
                                public void convert(RecycleHolder helper, StuLvBean.DataBean data, int position) {
                                    if (data!=null){
                                        ImageView iv_bg=helper.getView(R.id.iv_bg);
                                        TextView tv_title=helper.getView(R.id.tv_title);
                                        TextView tv_time=helper.getView(R.id.tv_time);
                                        ImageView iv_tb=helper.getView(R.id.iv_tb);
                                        // Percent-encodes the icon URL except for the listed
                                        // characters, so separators such as : / ? & = and existing
                                        // %XX escapes are kept, while spaces and non-ASCII
                                        // characters are escaped.
                                        String encodedUrl = Uri.encode(data.getIcon(), "-![.:/,%?&=]");
                                        // Both images fall back to image_default when loading
                                        // fails.
                                        Glide.with(mActivity).load(encodedUrl).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_bg);
                                        Glide.with(mActivity).load(data.getTickUrl()).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_tb);
                                        tv_title.setText("累计达到"+data.getCredit()+"积分");
                                        // getColor must return a string that Color.parseColor
                                        // accepts, such as #RRGGBB, or it throws
                                        // IllegalArgumentException.
                                        tv_title.setTextColor(Color.parseColor(data.getColor()));
                                tv_time.setText(data.getCreateTime());
                                    }
                                }
                            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                                // Tapping an item does nothing.
                                @Override
                                public void OnItemClickListener(View view, int position) {
                                }
                            }));
                        }
                    }
                });
    }
}
