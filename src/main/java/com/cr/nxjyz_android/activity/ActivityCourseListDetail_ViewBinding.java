/*
 * Wires an ActivityCourseListDetail's back and more icons, its course list and its
 * SmartRefreshLayout to the views with those ids. It searches the activity's decor view unless a
 * source view is given, and it clears the four fields on unbind.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCourseListDetail_ViewBinding implements Unbinder {
  private ActivityCourseListDetail target;

  public ActivityCourseListDetail_ViewBinding(ActivityCourseListDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCourseListDetail_ViewBinding(ActivityCourseListDetail target, View source) {
    this.target = target;

    // Each id must exist in source with the declared type, or the lookup throws with the field
    // name in its message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.list_course = Utils.findRequiredViewAsType(source, R.id.list_course, "field 'list_course'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityCourseListDetail target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_more = null;
    target.list_course = null;
    target.refresh_layout = null;
  }
}
