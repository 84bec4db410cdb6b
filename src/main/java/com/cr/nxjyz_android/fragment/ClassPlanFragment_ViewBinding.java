/*
 * Connects ClassPlanFragment's four view fields to the views in its inflated layout, and sets them
 * back to null on unbind.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ClassPlanFragment_ViewBinding implements Unbinder {
  private ClassPlanFragment target;

  public ClassPlanFragment_ViewBinding(ClassPlanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name goes into that error.
    target.recy_major = Utils.findRequiredViewAsType(source, R.id.recy_major, "field 'recy_major'", RecyclerView.class);
    target.recy_semester = Utils.findRequiredViewAsType(source, R.id.recy_semester, "field 'recy_semester'", RecyclerView.class);
    target.recy_course = Utils.findRequiredViewAsType(source, R.id.recy_course, "field 'recy_course'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassPlanFragment target = this.target;
    // Unbinding works only once. target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_major = null;
    target.recy_semester = null;
    target.recy_course = null;
    target.rl_empty = null;
  }
}
