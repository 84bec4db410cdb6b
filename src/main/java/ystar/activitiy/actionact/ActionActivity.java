/*
 * Shows the detail screen of one activity identified by the "id" extra. It asks the presenter for
 * the detail and stores the reply in a shared ActionViewModel. It then loads the cover image and
 * lets the presenter fill the two frame containers and drive the bottom bar. The presenter reports
 * back through getSuc or onFailer, and a failure shows the message in the empty-state layout. A
 * static flag lets other code request a reload the next time this screen resumes.
 */
package ystar.activitiy.actionact;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.HashMap;

import ystar.acitionsutls.ActionViewModel;
import ystar.utils.MyImgUtils;

public class ActionActivity extends BaseActivity <ActionContract.View, ActionPresenter> implements ActionContract.View {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.title_bar)
    StatusBarLayout titleBar;
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.nav_right)
    ImageView navRight;
    @BindView(R.id.status_toolsbar)
    StatusToolBar statusToolsbar;
    @BindView(R.id.coll_layout)
    CollapsingToolbarLayout collLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.m_bottom_view)
    FrameLayout mBottomView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.m_frament)
    FrameLayout mFrament;
    /**
     * Activity id read from the launching intent and sent as "id" in every detail request.
     */
    String actinId;
    /**
     * Obtained through ViewModelProvider on this activity, so the fragments the presenter adds can
     * obtain the same instance and read the detail from its LiveData.
     */
    ActionViewModel model;
    @Override
    public int getContentLayoutBase() {
        return R.layout.ystar_activity_act;
    }

    /**
     * Puts the id under "id", the key onCreate reads back; the passed activity only serves as the
     * intent's context.
     */
    public static void startActivitiy(FragmentActivity activity,String id){
        Intent intent=new Intent(activity,ActionActivity.class);

        intent.putExtra("id",id);
        ActivityUtils.startActivity(intent);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier field is initialised when the object is built, so it already holds its
        // value here, before the base class's onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        showLoading();
        model=new ViewModelProvider(mActivity).get(ActionViewModel.class);
        actinId = getIntent().getStringExtra("id");
        // ButterKnife binds against the window's decor view, so this must come after the content
        // layout is in place and before any bound field is used below.
        ButterKnife.bind(this);
        // Fades the title bar in as the app bar collapses; the presenter holds the formula.
        mPresenter.setalpha(mActivity,titleBar,appBarLayout);
        setLister();
        getActionTion();

    }
    /**
     * Static, so any code can set it to ask for a reload; onResume refetches once and clears it.
     */
    public static boolean ISRfresh=false;

    @Override
    public void onResume() {
        super.onResume();

        if(ISRfresh){
            getActionTion();
            ISRfresh=false;
        }
    }

    /**
     * 获取活动详情
     */
   int isf=0;
    /**
     * Always requests page 1 with size 10. isf is 0 until the first success, which tells the
     * presenter to add the fragments; later reloads pass 1 and reuse the fragments already added.
     */
    private void getActionTion() {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", actinId);
        hashMap.put("pageNum", 1);
        hashMap.put("pageSize", 10);
        mPresenter.getModel(mActivity,hashMap,isf);
    }

    private void setLister() {
        navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * The LiveData must already hold actionModel here, because setBttomView reads the activity
     * type from the LiveData rather than from this argument.
     */
    private void setdata(ActionModel actionModel) {

        MyImgUtils.load(mActivity,actionModel.getAppActivityVo().getCoverUrl(),ivTop);
        mPresenter.setBttomView(model,mBottomView);


    }

    @Override
    public void getSuc(ActionModel actionModel, boolean isfitst) {
        dismissLoading();
        // Publishing before setdata matters, since setBttomView and the added fragments read the
        // model's LiveData.
        model.modelMutableLiveData.setValue(actionModel);
        setdata(actionModel);
        // Set only after a success, so a failed first load leaves isf at 0 and the next attempt
        // still adds the fragments.
        isf=1;
    }

    @Override
    public void onFailer(String msg,boolean isFirst) {
        dismissLoading();
        tvEmpty.setText(msg);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    String identifier="PActivityDetails";
}
