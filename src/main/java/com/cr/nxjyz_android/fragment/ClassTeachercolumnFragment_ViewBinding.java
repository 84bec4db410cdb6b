/*
 * Connects ClassTeachercolumnFragment's refresh layout, list, banner and empty view to its
 * inflated layout, and sets those fields back to null on unbind.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ClassTeachercolumnFragment_ViewBinding implements Unbinder {
  private ClassTeachercolumnFragment target;

  public ClassTeachercolumnFragment_ViewBinding(ClassTeachercolumnFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has a
    // different type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassTeachercolumnFragment target = this.target;
    // Unbinding works only once. target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recy = null;
    target.banner = null;
    target.rl_empty = null;
  }
}
