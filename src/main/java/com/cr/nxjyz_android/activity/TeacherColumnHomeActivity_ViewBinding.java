/*
 * Injects the four views that TeacherColumnHomeActivity declares with BindView, looking each one
 * up by resource ID, and clears them on unbind. The one-argument constructor searches the
 * activity's decor view. findRequiredViewAsType fails when a view is missing or has the wrong
 * type, and its message names the field.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class TeacherColumnHomeActivity_ViewBinding implements Unbinder {
  private TeacherColumnHomeActivity target;

  public TeacherColumnHomeActivity_ViewBinding(TeacherColumnHomeActivity target) {
    // The decor view is the activity window's root, so all four IDs are looked up across the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherColumnHomeActivity_ViewBinding(TeacherColumnHomeActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeacherColumnHomeActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recy = null;
    target.banner = null;
    target.rl_empty = null;
  }
}
