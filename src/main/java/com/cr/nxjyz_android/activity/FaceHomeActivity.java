/*
 * Hosts a tabbed pager of face-related pages. onCreate binds the views, attaches a
 * FacePagerAdapter built on the support fragment manager to the ViewPager, links the tab strip to
 * that pager, and makes the back icon close the screen.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.FacePagerAdapter;
import com.cr.nxjyz_android.base.BaseActivity;

public class FaceHomeActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.vp_face)
    ViewPager vp_face;

    private FacePagerAdapter mAdapter;

    /**
     * Supplies the layout resource; ic_back, tab_layout and vp_face must exist in it or
     * ButterKnife.bind fails.
     */
    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_homeface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mAdapter = new FacePagerAdapter(getSupportFragmentManager());
        vp_face.setAdapter(mAdapter);
        tab_layout.setViewPager(vp_face);

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
