/*
 * Screen that shows a learning count passed in by the caller above a tab strip whose pages come
 * from ClassLearnPagerAdapter; the back arrow closes it.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.ClassLearnPagerAdapter;
import com.cr.nxjyz_android.base.BaseActivity;

public class ClassListLearnActivity extends BaseActivity {

    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_learning_num)
    TextView tv_learning_num;

    private ClassLearnPagerAdapter mAdapter;

    /**
     * Passed to setIdentifier before super.onCreate runs, so the base class already has it during
     * its own creation.
     */
    String identifier="PLearningRecord";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定onclick注解
        // If the "num" extra is missing this is null, and the count text is left empty.
        String num = getIntent().getStringExtra("num");
        tv_learning_num.setText(num);
        mAdapter=new ClassLearnPagerAdapter(getSupportFragmentManager(),mActivity);
        viewpager.setAdapter(mAdapter);
        tab_layout.setViewPager(viewpager);
    }

    @OnClick({R.id.nav_back})
    public void onViewClicked(View view) {
        // Only nav_back is bound to this handler, so any other id does nothing.
        if (view.getId() == R.id.nav_back) {
            finish();
        }
    }
    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_class_list_all_or_other;
    }
}
