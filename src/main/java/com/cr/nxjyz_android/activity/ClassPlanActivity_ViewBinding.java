/*
 * Binds five views of ClassPlanActivity's layout into its fields by resource id and clears them
 * again on unbind; a required view that is missing or of the wrong type makes the lookup throw.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ClassPlanActivity_ViewBinding implements Unbinder {
  private ClassPlanActivity target;

  public ClassPlanActivity_ViewBinding(ClassPlanActivity target) {
    // With only the activity given, lookups search its window's decor view, so the layout must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClassPlanActivity_ViewBinding(ClassPlanActivity target, View source) {
    this.target = target;

    target.nav_back = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'nav_back'", ImageView.class);
    target.recy_major = Utils.findRequiredViewAsType(source, R.id.recy_major, "field 'recy_major'", RecyclerView.class);
    target.recy_semester = Utils.findRequiredViewAsType(source, R.id.recy_semester, "field 'recy_semester'", RecyclerView.class);
    target.recy_course = Utils.findRequiredViewAsType(source, R.id.recy_course, "field 'recy_course'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassPlanActivity target = this.target;
    // A second unbind call finds target already null and throws; nulling it first marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_back = null;
    target.recy_major = null;
    target.recy_semester = null;
    target.recy_course = null;
    target.rl_empty = null;
  }
}
