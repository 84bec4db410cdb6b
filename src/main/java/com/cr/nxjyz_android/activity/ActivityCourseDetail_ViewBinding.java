/*
 * Wires an ActivityCourseDetail's back icon, more icon and content list to the views with those
 * ids, searching the decor view by default, and clears them on unbind.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ActivityCourseDetail_ViewBinding implements Unbinder {
  private ActivityCourseDetail target;

  public ActivityCourseDetail_ViewBinding(ActivityCourseDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCourseDetail_ViewBinding(ActivityCourseDetail target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.list_content = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'list_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityCourseDetail target = this.target;
    // A second unbind throws because target was already cleared; the three fields are then set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.more = null;
    target.list_content = null;
  }
}
