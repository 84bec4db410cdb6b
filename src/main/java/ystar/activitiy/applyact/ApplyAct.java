/*
 * Sign-up screen for one activity, opened with its id under the "id" extra. onCreate binds views,
 * shows the loading state and asks the presenter for details, and the result comes back through
 * the View callbacks getDetailSuc or getFrailer. A successful result is pushed into the
 * activity-scoped AppModelViewmol LiveData, whose observer calls initview. initview fills the
 * header, sets the countdown and builds the list of apply scopes, each row with its own apply
 * button. The status field set by initview is read later as each row binds, and when the countdown
 * ends timeFinish fetches details again, which runs the same path once more.
 */
package ystar.activitiy.applyact;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.dialog.ApplyExpandableTextDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ystar.utils.ClickUtils;
import ystar.utils.MyImgUtils;
import ystar.weight.expantextview.ExpandableTextView2;
import ystar.weight.texttime.TimeTextView;

public class ApplyAct extends BaseActivity<ApplyContract.View, ApplyPresenter> implements ApplyContract.View, TimeTextView.FinishLister {
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time_hint)
    TextView tv_time_hint;

    @BindView(R.id.tv_time_finish)
    TextView tv_time_finish;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_showall)
    ExpandableTextView2 tv_showall;
    @BindView(R.id.status_toolsbar)
    StatusToolBar statusToolsbar;
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.tv_timtext)
    TimeTextView tv_timtext;
    @BindView(R.id.nav_right)
    ImageView navRight;
    @BindView(R.id.title_bar)
    StatusBarLayout titleBar;
    @BindView(R.id.coll_layout)
    CollapsingToolbarLayout collLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    AppModelViewmol viewmol;

    @BindView(R.id.recy_apply)
    RecyclerView recy_apply;
    String identifier = "PActivitySignUp";
    private int status = 0;//报名状态 0未开始-不显示进去报名 10报名中- 进去报名 20结束报名
    String aid;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    public static void startActivitiy(FragmentActivity fragmentActivity, String id) {
        Intent intent = new Intent(fragmentActivity, ApplyAct.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so the LiveData survives configuration changes and the observer
        // added in setLister receives the last model again.
        viewmol = new ViewModelProvider(mActivity).get(AppModelViewmol.class);
        aid = getIntent().getStringExtra("id");
        Log.i("===", "====++" + aid);
        ButterKnife.bind(this);
        mPresenter.setalpha(mActivity, titleBar, appBarLayout);
        // The loading indicator and the rl_empty cover stay up until dimiss runs from either
        // result callback.
        show();
        tv_timtext.setFinishLister(this::timeFinish);
        // aid is null if the extra was missing; it is passed on as it is.
        mPresenter.getdetail(mActivity, aid);
        setLister();
        recy_apply.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private void setLister() {
        ClickUtils.SetOne(navBack, () -> onBackPressed());
        // Tied to the activity lifecycle. Each new value runs initview again, which sets the
        // countdown again and rebuilds the adapter.
        viewmol.getApplyModelMutableLiveData().observe(mActivity, new Observer<ApplyNewModel>() {
            @Override
            public void onChanged(ApplyNewModel applyModel) {
                initview(applyModel);
            }
        });
    }

    @Override
    public void getDetailSuc(ApplyNewModel data) {
        dimiss();
        // setValue may only be called on the main thread, so this callback must arrive on the UI
        // thread.
        viewmol.getApplyModelMutableLiveData().setValue(data);
    }

    @Override
    public void getFrailer(String msg) {
        dimiss();
        // The empty cover comes back with a network-error message, and the status and list are
        // left as they were.
        rlEmpty.setVisibility(View.VISIBLE);
        tv_empty.setText("网络异常，请稍后再试");
    }

    private void initview(final ApplyNewModel data) {
        if (data == null) return;
        MyImgUtils.load(mActivity, data.getHeadImageUrl(), ivTop);
        tvTitle.setText(data.getName());
        // The start and end times are long seconds; times 1000 gives the milliseconds (in long
        // arithmetic, so no int overflow).
        tv_time.setText("活动时间:" + TimeUtils.getTimeString(data.getApplyStartTime() * 1000, "yyyy-MM-dd HH:mm") +
                "—" + TimeUtils.getTimeString(data.getApplyEndTime() * 1000, "yyyy-MM-dd HH:mm"));
        tv_showall.setText(data.getActivityContent());

        // Times are in seconds: with applyStartTime 1000 and the clock at 400 s, status 0 hands
        // 600 seconds to the countdown. A status other than 0, 10 or 20 leaves the previous status
        // and countdown views unchanged.
        if (data.getStatus() == 0) {
            status = 0;
            tv_time_hint.setText("距离报名开始还剩");
            tv_timtext.settext(data.getApplyStartTime() - (System.currentTimeMillis() / 1000));
        } else if (data.getStatus() == 10) {
            status = 10;
            tv_time_hint.setText("距离报名结束还剩");
            tv_timtext.settext(data.getApplyEndTime() - (System.currentTimeMillis() / 1000));
        } else if (data.getStatus() == 20) {
            status = 20;
            tv_time_hint.setText("报名已结束");
            tv_timtext.setVisibility(View.GONE);
            tv_time_finish.setVisibility(View.VISIBLE);
        }


        // Rows read the status field when they bind, so status must be set above before the
        // adapter is attached.
        recy_apply.setAdapter(new RecyclerAdapter<ApplyNewModel.BmActivityApplyScope>(mActivity, data.getBmActivityApplyScopeList(), R.layout.item_act_apply) {
            @Override
            public void convert(RecycleHolder holder, ApplyNewModel.BmActivityApplyScope applyScope, int position) {
                if (data != null) {
                    if (TextUtils.isEmpty(applyScope.getDetailsImageUrl()))
                        holder.setVisibility(R.id.iv_img, View.GONE);
                    else {
                        holder.setVisibility(R.id.iv_img, View.VISIBLE);
                        holder.imgNet(R.id.iv_img, applyScope.getDetailsImageUrl());
                    }
                    holder.t(R.id.tv_title, applyScope.getDetailsName());
                    holder.t(R.id.tv_content, applyScope.getDetailsContent());
                    TextView textView = (TextView) holder.getView(R.id.tv_num);
                    // A positive maxNumber is a cap: a max of 50 with 12 applicants shows
                    // 总50人|剩38人, while 0 or less shows only the applicant count.
                    if (applyScope.getMaxNumber() > 0) {
                        textView.setText(Html.fromHtml("总<font color='#999999'>" + applyScope.getMaxNumber() + "</font>人|剩<font color='#ff8000'>" + (applyScope.getMaxNumber() - applyScope.getNumberApplicants()) + "</font>人"));
                    } else {
                        textView.setText("已报名：" + applyScope.getNumberApplicants() + "人");
                    }

                    if (status == 0) {
                        holder.setSrc(R.id.iv_apply, R.mipmap.ic_apply_nostart);
                    } else if (status == 10) {

                        // Row views are reused, so any earlier listener is dropped here; only the
                        // open-seat branch attaches a new one.
                        holder.getView(R.id.iv_apply).setOnClickListener(null);
                        // An existing sign-up takes precedence over the seat checks. Otherwise a
                        // maxNumber of 0 means no cap and shows the apply button, and a cap that
                        // is reached or passed shows full.
                        if (applyScope.getIzApply() == 1) {
                            holder.setSrc(R.id.iv_apply, R.mipmap.ic_apply_ed);
                        } else if (applyScope.getMaxNumber() == 0 || applyScope.getMaxNumber() > applyScope.getNumberApplicants()) {
                            holder.setSrc(R.id.iv_apply, R.mipmap.ic_apply_go);
                            holder.click(R.id.iv_apply, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends the activity id together with this scope's id.
                                    mPresenter.apply(mActivity, new ApplyIdPo(aid, applyScope.getId()));
                                }
                            });
                        } else if (applyScope.getMaxNumber() <= applyScope.getNumberApplicants()) {
                            holder.setSrc(R.id.iv_apply, R.mipmap.ic_apply_full);
                        }
                    } else if (status == 20) {
                        holder.setSrc(R.id.iv_apply, R.mipmap.ic_apply_ended);
                    }
                }
            }
        });
        tv_showall.setBackListener(new ExpandableTextView2.OnBackListener() {
            @Override
            public void back(int status) {
                // Opens the full activity content in a dialog.
                ApplyExpandableTextDialog createDialog = new ApplyExpandableTextDialog(mActivity, data.getActivityContent());
                createDialog.toggleDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown view is released when the screen is destroyed.
        tv_timtext.realseTimeText();
    }

    @Override
    public void timeFinish() {
        Log.i("=====", "======++ffff");
        // Fetching details again lets the screen pick up the status now reported, which redraws
        // the header, the countdown and the rows.
        mPresenter.getdetail(mActivity, aid);
    }

    private void show() {
        showLoading();
        rlEmpty.setVisibility(View.VISIBLE);
    }

    private void dimiss() {
        dismissLoading();
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_apply;
    }
}
