/*
 * Fills WorkOutTimeActivity's one view field from the window's decor view and clears it again on
 * unbind. There are no click listeners, so unbind only nulls the field and the target.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class WorkOutTimeActivity_ViewBinding implements Unbinder {
  private WorkOutTimeActivity target;

  public WorkOutTimeActivity_ViewBinding(WorkOutTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkOutTimeActivity_ViewBinding(WorkOutTimeActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkOutTimeActivity target = this.target;
    // Clearing target before the field means a repeated unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
