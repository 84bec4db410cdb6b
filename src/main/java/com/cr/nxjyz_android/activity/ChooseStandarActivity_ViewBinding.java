/*
 * Connects ChooseStandarActivity's four view fields to views found by id and nulls them on unbind.
 * The one-argument constructor uses the window's decor view as the search root. A second unbind
 * throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ChooseStandarActivity_ViewBinding implements Unbinder {
  private ChooseStandarActivity target;

  public ChooseStandarActivity_ViewBinding(ChooseStandarActivity target) {
    // Searching from the decor view covers the activity's entire layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseStandarActivity_ViewBinding(ChooseStandarActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type fails at bind time instead of
    // leaving a null field.
    target.list_bed = Utils.findRequiredViewAsType(source, R.id.list_bed, "field 'list_bed'", RecyclerView.class);
    target.rl_wk = Utils.findRequiredViewAsType(source, R.id.rl_wk, "field 'rl_wk'", RelativeLayout.class);
    // tv_top and tv_top2 must exist in the layout even though the activity hides tv_top2.
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_top2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tv_top2'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseStandarActivity target = this.target;
    // Prevents a double unbind, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later callback touching them would fail.
    target.list_bed = null;
    target.rl_wk = null;
    target.tv_top = null;
    target.tv_top2 = null;
  }
}
