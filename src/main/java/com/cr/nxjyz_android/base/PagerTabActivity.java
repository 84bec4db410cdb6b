/*
 * Tabbed page base: after the title bar setup it hides the shadow view, finds the tab layout,
 * empty view, tip text and ViewPager, binds the subclass's fragment adapter to the pager, and then
 * binds the pager to the tabs.
 */
package com.cr.nxjyz_android.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cr.depends.widget.TabFragmentAdapter;
import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;

public abstract class PagerTabActivity extends TitleBarActivity {
    protected TabLayout mTabLayout;
    protected ViewPager mVp;
    protected View mEmptyView;
    protected TextView mTipTv;
    protected TabFragmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before getAdapter, so an adapter built there can rely on data prepared here.
        initData();

        mShadowView.setVisibility(View.INVISIBLE);
        mTabLayout = findViewById(R.id.course_tab_layout);
        mEmptyView  = findViewById(R.id.rl_empty);
        mTipTv = findViewById(R.id.tv_empty);
        mVp = findViewById(R.id.course_vp);
        mAdapter = getAdapter();
        mVp.setAdapter(mAdapter);
        mTabLayout.setViewPager(mVp);
    }

    protected abstract TabFragmentAdapter getAdapter();

    @Override
    public int getContentLayout() {
        return R.layout.activity_pager_tab;
    }

    protected void initData() {

    }
}
