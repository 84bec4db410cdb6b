/*
 * Connects ChooseBedActivity's three view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the whole window by using its decor view as the
 * root. unbind can run only once; a second call throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseBedActivity_ViewBinding implements Unbinder {
  private ChooseBedActivity target;

  public ChooseBedActivity_ViewBinding(ChooseBedActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseBedActivity_ViewBinding(ChooseBedActivity target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing from the layout or is not a
    // RecyclerView.
    target.list_bed = Utils.findRequiredViewAsType(source, R.id.list_bed, "field 'list_bed'", RecyclerView.class);
    target.rl_wk = Utils.findRequiredViewAsType(source, R.id.rl_wk, "field 'rl_wk'", RelativeLayout.class);
    // The layout id refreshs_layout is stored in the field named refresh_layout.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refreshs_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChooseBedActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released; code run afterwards sees null references.
    target.list_bed = null;
    target.rl_wk = null;
    target.refresh_layout = null;
  }
}
