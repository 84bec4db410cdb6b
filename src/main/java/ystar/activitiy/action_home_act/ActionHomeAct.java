/*
 * Shows the home screen of one activity item, identified by the long id passed in the launching
 * intent. onCreate binds views, asks the presenter to fade the title bar as the app bar scrolls,
 * shows a loading state and requests the model. The presenter answers through getSuc or onFailer,
 * and both end the loading state. On success the model is published to the activity-scoped
 * ActionViewModel and used to fill the cover image, the bottom panel and the content background.
 */
package ystar.activitiy.action_home_act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ystar.acitionsutls.ActionViewModel;
import ystar.utils.MyImgUtils;

public class ActionHomeAct extends BaseActivity<ActionContract_home.View, ActionPresenter_home> implements ActionContract_home.View {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.coll_layout)
    CollapsingToolbarLayout collLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.m_frament)
    FrameLayout mFrament;
    @BindView(R.id.m_bottom_view)
    FrameLayout mBottomView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.nav_right)
    ImageView navRight;
    @BindView(R.id.status_toolsbar)
    StatusToolBar statusToolsbar;
    @BindView(R.id.title_bar)
    StatusBarLayout titleBar;
    @BindView(R.id.rel)
    RelativeLayout rel;

    /**
     * Obtained through mActivity's ViewModelStore, so anything else scoped to the same activity
     * gets this instance and the model set in getSuc.
     */
    ActionViewModel model;

    String identifier = "PActivityHome";

    long actinId;
    /**
     * The id travels as the long extra "id", which onCreate reads back.
     */
    public static void startActivitiy(FragmentActivity fragmentActivity, long id) {
        Intent intent = new Intent(fragmentActivity, ActionHomeAct.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        model =new ViewModelProvider(mActivity).get(ActionViewModel.class);
        // With no "id" extra, the request is made for id 1.
        actinId = getIntent().getLongExtra("id", 1);
        // Must run before initHomeView, which hands titleBar and appBarLayout to the presenter;
        // unbound they would still be null.
        ButterKnife.bind(this);
        initHomeView();
        setLister();
        showLoading();
        mPresenter.getModel(mActivity, actinId);
    }

    private void initHomeView() {
        mPresenter.setalpha(mActivity, titleBar, appBarLayout);

    }

    private void setLister(){
        navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_action_home;
    }

    @Override
    public void getSuc(ActionHomeModel model) {
        dismissLoading();
        this.model.homeModelMutableLiveData.setValue(model);
        initdata(model);
    }

    private void initdata(ActionHomeModel model) {
        MyImgUtils.load(mActivity, model.getCoverUrl(), ivTop);
        // Only 0 hides the bottom panel; any other value shows it.
        if (model.getIsComment() == 0 ){
            mBottomView.setVisibility(View.GONE);
        } else {
            mBottomView.setVisibility(View.VISIBLE);
        }
        // A null or empty colour falls back to white; a non-empty one must be a form
        // Color.parseColor accepts, such as "#ff8800", or it throws IllegalArgumentException.
        if (!TextUtils.isEmpty(model.getBackgroundColor())) {
            mFrament.setBackgroundColor(Color.parseColor(model.getBackgroundColor()));
        } else {
            mFrament.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }



    @Override
    public void onFailer(String msg) {
        dismissLoading();
        // Reveals the empty-state layout with the failure message in place of the content.
        rlEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(msg);

    }
}
