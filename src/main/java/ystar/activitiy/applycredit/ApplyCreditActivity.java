/*
 * Shows one activity's details, fetched by an id passed in the intent, and lets the user apply for
 * it. onCreate puts the id into an ApplyCreditViewmodel, raises a loading overlay and asks
 * ApplyCreditPresenter to fetch. The presenter writes either the model or the error into that view
 * model's LiveData, and the observers registered in setLister either render the detail or show the
 * error text on the overlay. Tapping apply goes through the presenter's dialog and submit steps. A
 * successful submit triggers a refetch, so the same data observer redraws the page and the button
 * state.
 */
package ystar.activitiy.applycredit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.bean.PointData;
import com.example.ystar_network.rx.ResponeThrowable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ystar.utils.ClickUtils;
import ystar.utils.MyImgUtils;
import ystar.weight.expantextview.ExpandableTextView;
import ystar.weight.texttime.TimeTextView;

public class ApplyCreditActivity extends Base2Activity<ApplyCreditContract.View, ApplyCreditPresenter> {


    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.coll_layout)
    CollapsingToolbarLayout collLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_introduce)
    ImageView ivIntroduce;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_totalnums)
    TextView tvTotalnums;
    @BindView(R.id.tv_nums_left)
    TextView tvNumsLeft;
    @BindView(R.id.tv_timtext)
    TimeTextView tvTimtext;
    @BindView(R.id.lin_detail_title)
    LinearLayout linDetailTitle;
    @BindView(R.id.tv_expanabletextview)
    ExpandableTextView tvExpanabletextview;
    @BindView(R.id.btn_apply)
    TextView btnApply;
    @BindView(R.id.m_bottom_view)
    FrameLayout mBottomView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.title_bar)
    StatusBarLayout titleBar;
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.nav_right)
    ImageView navRight;
    @BindView(R.id.status_toolsbar)
    StatusToolBar statusToolsbar;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.tv_top_status)
    TextView tvTopstatus;
    ApplyCreditViewmodel viewmodel;

    /**
     * Builds the intent from context but starts it through ActivityUtils; the id travels under the
     * "id" key, which onCreate reads back.
     */
    public static void startActivitiy(FragmentActivity context, String mSivId) {
        Intent intent = new Intent(context, ApplyCreditActivity.class);
        intent.putExtra("id", mSivId);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Tracking identifier handed to the base class at the start of onCreate.
     */
    String identifier = "PQualityCreditsActivityToSignUp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the identifier is already in place when the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_credit2);
        ButterKnife.bind(this);
        // The presenter receives this same instance, so both sides read and write the same
        // LiveData fields.
        viewmodel = new ViewModelProvider(mActivity).get(ApplyCreditViewmodel.class);
        // Must run before queryById, which reads the id from this LiveData; a missing extra leaves
        // it null.
        viewmodel.stringMutableLiveData.setValue(getIntent().getStringExtra("id"));
        setLister();
        // The overlay stays up until a result or an error arrives and an observer calls dimiss.
        show();
        mPresenter.queryById(mActivity, viewmodel);

    }

    private void setLister() {
        ClickUtils.SetOne(navBack, () -> onBackPressed());
        ClickUtils.SetOne(btnApply, new ClickUtils.CallBack() {
            @Override
            public void onclick() {
                mPresenter.commit(mActivity, viewmodel);
            }
        });
        // Attaches the listener that fades the title bar in as the app bar collapses.
        mPresenter.setalpha(mActivity, titleBar, appBarLayout);
        // dimiss stops the spinner and hides the overlay, then the overlay is shown again carrying
        // the error message; ivEmpty stays invisible, as show left it.
        viewmodel.responeThrowableMutableLiveData.observe(mActivity, new Observer<ResponeThrowable>() {
            @Override
            public void onChanged(ResponeThrowable responeThrowable) {
                dimiss();
                tvEmpty.setText(responeThrowable.getMessage());
                rlEmpty.setVisibility(View.VISIBLE);
            }
        });
        // Fires for each successful fetch, including the refetch after applying; the overlay is
        // removed even when the model is null.
        viewmodel.applyCreditModelMutableLiveData.observe(mActivity, new Observer<ApplyCreditModel>() {
            @Override
            public void onChanged(ApplyCreditModel applyCreditModel) {
                initData(applyCreditModel);
                dimiss();
            }
        });
    }

    /**
     * A null model leaves the page as it was. The detail section and its header are shown only
     * when the content is non-empty. The expand listener is replaced on every call.
     */
    private void initData(ApplyCreditModel data) {
        if (data == null) {
            return;
        } else {
            MyImgUtils.load(mActivity, data.getDetailPicUrl(), ivTop);
            tvTitle.setText(data.getName());
            tvTimtext.settext(data.getTimeRemaining());
            if (!TextUtils.isEmpty(data.getContent())) {
                tvExpanabletextview.setText(data.getContent());
                tvExpanabletextview.setVisibility(View.VISIBLE);
                linDetailTitle.setVisibility(View.VISIBLE);
            } else {
                tvExpanabletextview.setVisibility(View.GONE);
                linDetailTitle.setVisibility(View.GONE);
            }
            setbtn(data);
            // Status 1 and status 2 each append a tracking entry to App.pointDataList under their
            // own identifier, stamped with the current time and a leave time of 0; any other
            // status records nothing.
            tvExpanabletextview.setBackListener(new ExpandableTextView.OnBackListener() {
                @Override
                public void back(int status) {
                    if (status == 1) {
                        PointData pointData = new PointData();
                        pointData.setIdentifier("FQualityCreditsActivityToSignUpMore");
                        pointData.setTimeActive(System.currentTimeMillis());
                        pointData.setTimeLeave(0L);
                        pointData.setAccessPath(getPath());
                        App.pointDataList.add(pointData);
                    }
                    if (status == 2) {
                        PointData pointData = new PointData();
                        pointData.setIdentifier("FQualityCreditsActivityToSignUpPackUp");
                        pointData.setTimeActive(System.currentTimeMillis());
                        pointData.setTimeLeave(0L);
                        pointData.setAccessPath(getPath());
                        App.pointDataList.add(pointData);
                    }
                }
            });
        }
    }

    /**
     * Maps applyStatus to the button: 0 and 2 disable it with the gray background, 1 disables it
     * only when myStatus is non-zero, and any other value leaves it untouched. Nothing here
     * re-enables the button, so a disabled state persists across refetches. For example, if the
     * refetch after applying reports applyStatus 1 with a non-zero myStatus, the button switches
     * to disabled.
     */
    private void setbtn(ApplyCreditModel data) {
        if (data.getApplyStatus() == 0) {
            btnApply.setBackgroundResource(R.drawable.bg_gray_6dp_top);
            btnApply.setTextColor(ColorUtils.getColor(R.color.white));
            btnApply.setText("未开始");
            btnApply.setEnabled(false);
        } else if (data.getApplyStatus() == 1) {
            if (data.getMyStatus() != 0) {
                btnApply.setBackgroundResource(R.drawable.bg_gray_6dp_top);
                btnApply.setTextColor(ColorUtils.getColor(R.color.white));
                btnApply.setText("已报名");
                btnApply.setEnabled(false);
            }
        } else if (data.getApplyStatus() == 2) {
            btnApply.setBackgroundResource(R.drawable.bg_gray_6dp_top);
            btnApply.setTextColor(ColorUtils.getColor(R.color.white));
            btnApply.setText("已结束");
            btnApply.setEnabled(false);
        }
    }

    /**
     * Shows the overlay with a waiting message and the spinner, and hides the empty image.
     */
    private void show() {
        tvEmpty.setText("加载中稍等");
        showLoading();
        ivEmpty.setVisibility(View.INVISIBLE);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the spinner and hides the overlay; it is called after both a success and a failure.
     */
    private void dimiss() {
        dismissLoading();
        rlEmpty.setVisibility(View.GONE);
    }
}
