/*
 * Shows a course's assignments as tabbed pages. A WorkListPageAdapter built from the courseId
 * extra feeds the ViewPager, and the custom TabLayout follows the pager. When a new intent
 * arrives, the adapter is rebuilt for the new course and the first tab is selected again.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.WorkListPageAdapter;
import com.cr.nxjyz_android.base.BaseActivity;

public class WorkListActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.tab_layout)
  TabLayout tab_layout;
  @BindView(R.id.vp_work)
  ViewPager vp_work;
  String identifier = "PAllWork";
  private WorkListPageAdapter mAdapter;
  private long courseId = 0L;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setIdentifier(identifier);
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    title.setText("全部作业");
    // A missing extra yields 0, which is passed to the adapter unchanged.
    courseId = getIntent().getLongExtra("courseId", 0);
    mAdapter = new WorkListPageAdapter(getSupportFragmentManager(), courseId);
    vp_work.setAdapter(mAdapter);
    tab_layout.setViewPager(vp_work);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Makes later getIntent calls return this intent rather than the one that first started the
    // activity.
    setIntent(intent);
    courseId = intent.getLongExtra("courseId", 0);
    // A fresh adapter replaces the old one because the course id is fixed at adapter construction.
    mAdapter = new WorkListPageAdapter(getSupportFragmentManager(), courseId);
    vp_work.setAdapter(mAdapter);
    tab_layout.setViewPager(vp_work);
    // Puts the tab strip back on the first page after the new adapter is attached.
    tab_layout.updateTabSelection(0);
  }

  @Override
  public int getContentLayoutBase() {
    return R.layout.activity_work_list;
  }

  @OnClick(R.id.nav_back)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.nav_back) {
      finish();
    }
  }
}
