/*
 * Opens the repair screen with a tab strip and a ViewPager. The pages come from
 * MaintenannceListPagerAdapter, and the strip follows the pager. The back icon closes the
 * activity. An intent extra can choose which page is shown first.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.MaintenannceListPagerAdapter;
import com.cr.nxjyz_android.base.BaseActivity;

public class MaintenannceHomeActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.vp_face)
    ViewPager vp_face;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Taken from the "type" intent extra; a missing extra gives 0.
     */
    private int type=0;
    private MaintenannceListPagerAdapter mAdapter;

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_homeface;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type =getIntent().getIntExtra("type",0);
        tv_title.setText("报修");
        mAdapter = new MaintenannceListPagerAdapter(getSupportFragmentManager());
        vp_face.setAdapter(mAdapter);
        // The adapter is set on the pager first, so the tab strip can read the pages when it is
        // attached.
        tab_layout.setViewPager(vp_face);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the value 1 changes the start page, to the second tab. Any other value leaves the
        // first page showing.
        if (type==1){
            vp_face.setCurrentItem(1);
        }
    }


}
