/*
 * Shows one activity's detail screen from an ActionModel.AppActivityVoBean passed in the launching
 * Intent: its title, cover image, optional introduction and a vertical list of resource images.
 * startActivitiy stores the bean under the "appActivityVoBean" key, and onCreate reads it back by
 * that same key after binding views, so the two keys must stay in step. initdata then fills the
 * views, or closes the screen if no bean arrived.
 */
package ystar.activitiy.actiondetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;

import ystar.activitiy.actionact.ActionContract;
import ystar.activitiy.actionact.ActionModel;
import ystar.activitiy.actionact.ActionPresenter;
import ystar.utils.MyImgUtils;
import ystar.utils.RecyclerviewUtils;

public class ActionDetailActivity extends TitleBarActivity<ActionContract.View, ActionPresenter> {
    @BindView(R.id.m_cover)
    ImageView mCover;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_content)
    TextView mContent;
    @BindView(R.id.m_recyclervuew)
    RecyclerView mRecyclervuew;
    ActionModel.AppActivityVoBean mAppActivityVoBean;
    ImaAdapter imaAdapter;

    public static void startActivitiy(FragmentActivity fragmentActivity, ActionModel.AppActivityVoBean appActivityVoBean) {
        Intent intent = new Intent(fragmentActivity, ActionDetailActivity.class);
        intent.putExtra("appActivityVoBean", appActivityVoBean);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read back with the key that startActivitiy writes; the result is null if the extra is
        // absent.
        mAppActivityVoBean = (ActionModel.AppActivityVoBean) getIntent().getSerializableExtra("appActivityVoBean");
        setTitle("活动详情");
        initdata();
    }

    private void initdata() {
        // Without a bean there is nothing to show, so the screen closes at once.
        if (mAppActivityVoBean == null) {
            finish();
            return;
        }
        mTitle.setText(mAppActivityVoBean.getName());
        MyImgUtils.load(mActivity, mAppActivityVoBean.getCoverUrl(), mCover);
        // A null or empty introduction hides the text view instead of leaving a blank area.
        if (!TextUtils.isEmpty(mAppActivityVoBean.getIntroduction()))
            mContent.setText(mAppActivityVoBean.getIntroduction());
        else mContent.setVisibility(View.GONE);
        // The image list gets an adapter only when it has at least one entry; otherwise the
        // RecyclerView is left empty.
        if (mAppActivityVoBean.getAppDynamicActivityResourceVoList() != null && mAppActivityVoBean.getAppDynamicActivityResourceVoList().size() > 0) {
            imaAdapter = new ImaAdapter(mAppActivityVoBean.getAppDynamicActivityResourceVoList());
            RecyclerviewUtils.initVERTICAL(mActivity, imaAdapter, mRecyclervuew);
        }


    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_action_detail;
    }
}
