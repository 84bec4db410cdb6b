/*
 * Binds the view fields of StudyHomeListActivity by looking up each required id under a root view,
 * casting it to the field's type, and assigning it; unbind later nulls the same fields. The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyHomeListActivity_ViewBinding implements Unbinder {
  private StudyHomeListActivity target;

  public StudyHomeListActivity_ViewBinding(StudyHomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyHomeListActivity_ViewBinding(StudyHomeListActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.list_video = Utils.findRequiredViewAsType(source, R.id.list_video, "field 'list_video'", RecyclerView.class);
    // The field refresh_layout is looked up under R.id.refresh, so its layout id and field name
    // differ; a missing id or a wrong view type makes the lookup fail.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyHomeListActivity target = this.target;
    // The target is cleared before the fields are nulled, so only the first unbind succeeds and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_dec = null;
    target.list_video = null;
    target.refresh_layout = null;
  }
}
