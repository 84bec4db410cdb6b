/*
 * Shows a fixed assignment screen inside the title bar supplied by TitleBarActivity, using the
 * activity_work_out_time layout. It sets the title text; tv_content is bound but not changed here.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;

public class WorkOutTimeActivity extends TitleBarActivity {
  @BindView(R.id.tv_content)
  TextView tv_content;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    mTitle.setText("作业");
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_work_out_time;
  }
}
