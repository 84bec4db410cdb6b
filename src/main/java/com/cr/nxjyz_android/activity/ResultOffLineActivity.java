/*
 * Shows one offline score record in detail: startActivity puts the record id into the intent,
 * onCreate reads it back and requests that record, and setView fills the course name, semester,
 * four scores, a pass or fail icon and the course image from the response. The request runs on the
 * IO scheduler, its result arrives on the main thread and the subscription is bound to the
 * activity lifecycle.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ResultOffLineBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线下成绩详情
 */
public class ResultOffLineActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_course)
    ImageView iv_course;
    @BindView(R.id.tv_sourse_name)
    TextView tv_sourse_name;
    @BindView(R.id.tv_term)
    TextView tv_term;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_score_lilun)
    TextView tv_score_lilun;
    @BindView(R.id.tv_score_shijian)
    TextView tv_score_shijian;
    @BindView(R.id.tv_score_all)
    TextView tv_score_all;

    /**
     * Id of the record to show; it stays 0 if the intent carries no extra.
     */
    private long scoreRecordId = 0;
    /**
     * Entry point used by the results list; the extra key must match the one read in onCreate.
     */
    public static void startActivity(Context context,long scoreRecordId){
        Intent intent = new Intent(context,ResultOffLineActivity.class);
        intent.putExtra("scoreRecordId", scoreRecordId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A missing extra yields 0, and that 0 is still sent as the record id in the request.
        scoreRecordId = getIntent().getLongExtra("scoreRecordId", 0);

        getData();

    }

    private void getData() {
        UserApi.getInstance().getResultOffLine(scoreRecordId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(bindToLifecycle()).
                subscribe(new MyObserver<ResultOffLineBean>() {
                    @Override
                    public void onSuccesss(ResultOffLineBean resultBean) {
                        setView(resultBean);
                    }
                });
    }

    private void setView(ResultOffLineBean resultBean) {
        // The course name appears both as the page title and in the body.
        title.setText(resultBean.getData().getCourseName());
        tv_sourse_name.setText(resultBean.getData().getCourseName());
        tv_term.setText(resultBean.getData().getSemesterValues());
        // Each score is turned into text and given the 分 suffix, so a score of 85 reads as 85分.
        tv_score.setText(resultBean.getData().getEndTermFinalScore()+"分");
        tv_score_lilun.setText(resultBean.getData().getEndTermTheoryScore()+"分");
        tv_score_shijian.setText(resultBean.getData().getEndTermPracticeScore()+"分");
        tv_score_all.setText(resultBean.getData().getTotalScore()+"分");
        // The icon depends only on the pass flag, not on any of the scores.
        if(resultBean.getData().isPass()){
            iv_result.setImageResource(R.mipmap.ic_result_yes);
        }else{
            iv_result.setImageResource(R.mipmap.ic_result_no);
        }
        // Characters in the second argument are left as they are, so the scheme, path and query
        // separators and any existing percent escapes survive, while spaces and non-ASCII
        // characters are percent-encoded.
        String encodeFileUrl = Uri.encode(resultBean.getData().getUrl(),  "-![.:/,%?&=]");
        // If the image fails to load, Glide shows the default drawable instead.
        Glide.with(this).
                load(encodeFileUrl).
                apply(new RequestOptions().
                        error(R.drawable.image_default)).into(iv_course);
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_result_off_line;
    }



    @OnClick(R.id.nav_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.nav_back:
                finish();
                break;
        }
    }

}
