/*
 * Shows the study ranking as two swipeable pages, weekly and overall, built by
 * StuRankingPageAdapter. The tab strip is bound to the ViewPager only after the adapter is set, so
 * it has pages to draw tabs for.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.StuRankingPageAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;

/**
 * 学习排名：周榜 / 总榜两个 StudyRankingFragment 页。
 */
public class StuRankingActivity extends TitleBarActivity {

    TabLayout tab_layout;
    ViewPager vp_ranking;

    String identifier = "PStudyRanking";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        mTitle.setText("学习排名");
        tab_layout = findViewById(R.id.tab_layout);
        vp_ranking = findViewById(R.id.vp_ranking);
        vp_ranking.setAdapter(new StuRankingPageAdapter(getSupportFragmentManager(), mActivity));
        tab_layout.setViewPager(vp_ranking);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_stu_ranking;
    }
}
