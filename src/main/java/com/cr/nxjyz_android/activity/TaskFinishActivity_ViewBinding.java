/*
 * Binds TaskFinishActivity's two text views from its layout and clears them again. The
 * one-argument constructor searches the activity's whole window. unbind nulls both fields and
 * throws IllegalStateException on a second call, which it detects because target is already null.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class TaskFinishActivity_ViewBinding implements Unbinder {
  private TaskFinishActivity target;

  public TaskFinishActivity_ViewBinding(TaskFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskFinishActivity_ViewBinding(TaskFinishActivity target, View source) {
    this.target = target;

    target.tv_backlist = Utils.findRequiredViewAsType(source, R.id.tv_backlist, "field 'tv_backlist'", TextView.class);
    target.tv_backhome = Utils.findRequiredViewAsType(source, R.id.tv_backhome, "field 'tv_backhome'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_backlist = null;
    target.tv_backhome = null;
  }
}
