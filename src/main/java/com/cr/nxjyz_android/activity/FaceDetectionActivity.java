/*
 * Shows one face-comparison project, whose id comes from the launching intent, and the user's
 * result for it. onCreate binds the views and wires the back and start buttons. getDetail then
 * fetches the project through UserApi on an IO thread and applies it on the main thread, choosing
 * the panel and the button label from the project status and the user's detail status. The fetched
 * bean is shared state read by setDetailView and getFaceVerifyResult, so both need a successful
 * getDetail first. getFaceVerifyResult submits the face and location outcome and, on a 200 reply,
 * calls getDetail again to redraw.
 */
package com.cr.nxjyz_android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.bean.ProgramInfo;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 人脸识别
 */
public class FaceDetectionActivity extends Base2Activity {
    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.tv_btn_start)
    TextView tv_btn_start;
    @BindView(R.id.ll_face_top)
    LinearLayout ll_face_top;
    @BindView(R.id.ll_face2)
    LinearLayout ll_face2;
    @BindView(R.id.face_name)
    TextView face_name;
    @BindView(R.id.face_time)
    TextView face_time;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.name_user)
    TextView name_user;          //用户姓名
    @BindView(R.id.iv_zt1)
    ImageView iv_zt1;
    @BindView(R.id.user_address)
    TextView user_address;       //用户地址
    @BindView(R.id.iv_zt2)
    ImageView iv_zt2;               //位置
    @BindView(R.id.tv_zt1)
    TextView tv_zt1;
    @BindView(R.id.tv_zt2)
    TextView tv_zt2;
    @BindView(R.id.top_title)
    TextView top_title;

    /**
     * Location data sent with the result in getFaceVerifyResult; address, province and county
     * start empty and the coordinates start at 0.0.
     */
    private String metaInfo = null;
    private Double longitude = 0.0;
    private Double latitude = 0.0;
    private String address = "";//地址

    private String certifyId = "";
    private ProgramInfo.DataBean bean = null;
    /**
     * Location-check flag sent to the server, 1 for pass and 0 for fail; it is recomputed from
     * distance before each submission.
     */
    private int izAddressSuccess = 1;

    /**
     * Project id used by both the detail request and the result submission.
     */
    private Long id;
    private String provinceName = "";
    private String countryName = "";//区级

    /**
     * Compared against the project's sign-in range in getFaceVerifyResult.
     */
    Double distance = 0.000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmeng_face);
        ButterKnife.bind(this);
        // A missing "id" extra yields 0, and that 0 is then sent to getProgramInfo.
        id = getIntent().getLongExtra("id", 0);
        initView();
        // The request is asynchronous; until it returns, bean is null and the layout shows its
        // static state.
        getDetail();

    }

    public void initView() {
        top_title.setText("人像比对");
        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // setOnClickListener makes the view clickable, but getDetail later sets clickable false in
        // the not-started and expired states, so taps then do nothing.
        tv_btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCertifyId();
            }
        });

    }

    private void initAmap() {
        showLoading();
    }

    public void getFaceVerifyResult() {
        // A distance at or below the sign-in range passes: distance 0.0 against a range of 300
        // gives 1, and a distance of 350 gives 0. bean must already be loaded by getDetail or this
        // line fails on null.
        if (distance <= bean.getSignInRange()) {
            izAddressSuccess = 1;
        } else {
            izAddressSuccess = 0;
        }

        UserApi.getInstance().getFaceVerifyResult(address, certifyId, id, izAddressSuccess, provinceName, countryName, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ProgramInfo>() {
                    @Override
                    public void onSuccesss(ProgramInfo o) {
                        // Only code 200 reloads the detail, so the result panel then reflects what
                        // the server stored; other codes leave the screen unchanged here.
                        if (o.getCode() == 200) {

                            getDetail();
                        }
                    }
                });
    }

    /**
     * Called from onCreate and after each accepted submission; each call replaces bean and redraws
     * the whole state.
     */
    public void getDetail() {
        UserApi.getInstance().getProgramInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ProgramInfo>() {
                    @Override
                    public void onSuccesss(ProgramInfo o) {
                        // bean is replaced before any view update so setDetailView, called in
                        // several branches below, reads the fresh data.
                        bean = o.getData();
                        face_name.setText(bean.getName());
                        face_time.setText("比对时间确认范围:" + bean.getBeginTime() + "-" + bean.getEndTime());
                        // Status 10 (in progress): detailStatus 0 shows the intro panel with an
                        // active start button, 10 shows the result panel with an active retry
                        // button, and any other value shows the result panel with no button.
                        if (o.getData().getStatus() == 10) {
                            if (o.getData().getDetailStatus() == 0) {
                                ll_face_top.setVisibility(View.VISIBLE);
                                ll_face2.setVisibility(View.GONE);
                                tv_btn_start.setVisibility(View.VISIBLE);
                                tv_btn_start.setText("开始比对");
                                tv_btn_start.setClickable(true);
                                //0 进入项目当前时间可以进行签到
                                initAmap();
                            } else if (o.getData().getDetailStatus() == 10) {   //重新比对
                                ll_face_top.setVisibility(View.GONE);
                                ll_face2.setVisibility(View.VISIBLE);
                                tv_btn_start.setVisibility(View.VISIBLE);
                                setDetailView();
                                tv_btn_start.setText("重新比对");
                                tv_btn_start.setClickable(true);
                                initAmap();

                                setDetailView();
                            } else {
                                ll_face_top.setVisibility(View.GONE);
                                ll_face2.setVisibility(View.VISIBLE);
                                tv_btn_start.setVisibility(View.GONE);
                                setDetailView();
                            }
                        } else {
                            // Any status other than 10 greys the button first; the branches below
                            // then set its label or hide it.
                            tv_btn_start.setBackgroundResource(R.drawable.bw_e1_r5);
                            tv_btn_start.setTextColor(Color.parseColor("#000000"));
                            // 0:未开始,10:进行中,20:已结束;
                            if (o.getData().getStatus() == 0) {
                                ll_face_top.setVisibility(View.VISIBLE);
                                ll_face2.setVisibility(View.GONE);
                                tv_btn_start.setVisibility(View.VISIBLE);
                                tv_btn_start.setText("未开始");
                                tv_btn_start.setClickable(false);
                            } else if (o.getData().getStatus() == 20) {//20:已结束
                                // An ended project with detailStatus 0 keeps the intro panel with
                                // a disabled expired label; any other detail status shows the
                                // stored result.
                                if (o.getData().getDetailStatus() == 0) {
                                    ll_face_top.setVisibility(View.VISIBLE);
                                    ll_face2.setVisibility(View.GONE);
                                    tv_btn_start.setVisibility(View.VISIBLE);
                                    tv_btn_start.setText("项目已过期");
                                    tv_btn_start.setClickable(false);
                                } else {
                                    ll_face_top.setVisibility(View.GONE);
                                    ll_face2.setVisibility(View.VISIBLE);
                                    tv_btn_start.setVisibility(View.GONE);
                                    setDetailView();
                                }
                            } else {
                                // Any other status, including codes not listed above, shows the
                                // stored result with no button.
                                ll_face_top.setVisibility(View.GONE);
                                ll_face2.setVisibility(View.VISIBLE);
                                tv_btn_start.setVisibility(View.GONE);
                                setDetailView();
                            }

                        }
                    }
                });
    }

    /**
     * Fills the result panel from bean, which must be non-null; the photo falls back to
     * user_default_icon if Glide cannot load it.
     */
    public void setDetailView() {

        user_address.setText(bean.getAddress());
        name_user.setText(bean.getXsStudentIdName());
        Glide.with(mActivity)
                .load(bean.getImageUrl())
                .apply(new RequestOptions().error(R.drawable.user_default_icon))
                .into(iv_img);

        // Only 0 marks a failure; any other value is drawn as success in green with face_jg1. The
        // location flag below follows the same rule.
        if (bean.getIzFaceSuccess() == 0) {
            tv_zt1.setText("人像比对失败");
            tv_zt1.setTextColor(Color.parseColor("#ff8000"));
            iv_zt1.setImageResource(R.mipmap.face_jg2);
        } else {
            tv_zt1.setText("人像比对成功");
            tv_zt1.setTextColor(Color.parseColor("#71D02E"));
            iv_zt1.setImageResource(R.mipmap.face_jg1);
        }
        if (bean.getIzAddressSuccess() == 0) {
            tv_zt2.setText("位置校验失败");
            tv_zt2.setTextColor(Color.parseColor("#ff8000"));
            iv_zt2.setImageResource(R.mipmap.face_jg2);
        } else {
            tv_zt2.setText("位置校验成功");
            tv_zt2.setTextColor(Color.parseColor("#71D02E"));
            iv_zt2.setImageResource(R.mipmap.face_jg1);
        }

        // both checks passed: no retry needed
        if (bean.getIzFaceSuccess() == 1
                && bean.getIzAddressSuccess() == 1) {
            tv_btn_start.setVisibility(View.GONE);
        }

    }

    private void startLocation() {
    }

    public void getCertifyId() {
    }

    private void verify(String verificationToken) {
    }
}
