/*
 * Binds DynamicLikeDylistActivity's refresh layout, list and empty view into its fields, searching
 * the given root view for each id; the one-argument constructor uses the window's decor view.
 * unbind nulls these fields so the activity no longer holds the views, and a second call throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicLikeDylistActivity_ViewBinding implements Unbinder {
  private DynamicLikeDylistActivity target;

  public DynamicLikeDylistActivity_ViewBinding(DynamicLikeDylistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicLikeDylistActivity_ViewBinding(DynamicLikeDylistActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy_act = Utils.findRequiredViewAsType(source, R.id.recy_act, "field 'recy_act'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DynamicLikeDylistActivity target = this.target;
    // target is nulled before the fields are cleared, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recy_act = null;
    target.rl_empty = null;
  }
}
