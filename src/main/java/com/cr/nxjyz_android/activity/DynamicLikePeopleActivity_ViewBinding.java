/*
 * Looks up the activity's refresh layout, list and empty view under a root view and stores them in
 * its fields, then clears those fields again in unbind.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicLikePeopleActivity_ViewBinding implements Unbinder {
  private DynamicLikePeopleActivity target;

  public DynamicLikePeopleActivity_ViewBinding(DynamicLikePeopleActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicLikePeopleActivity_ViewBinding(DynamicLikePeopleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy_like = Utils.findRequiredViewAsType(source, R.id.recy_like, "field 'recy_like'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DynamicLikePeopleActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recy_like = null;
    target.rl_empty = null;
  }
}
