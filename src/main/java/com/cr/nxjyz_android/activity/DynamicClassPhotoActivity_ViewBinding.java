/*
 * Binds the five view fields of DynamicClassPhotoActivity (refresh layout, photo list, empty view,
 * bottom bar and share button) to views found by id, and releases them on unbind. The binding
 * holds the activity only until unbind, which clears its own reference before nulling the fields,
 * so a second unbind throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicClassPhotoActivity_ViewBinding implements Unbinder {
  private DynamicClassPhotoActivity target;

  public DynamicClassPhotoActivity_ViewBinding(DynamicClassPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is absent or its view is not of the stated class, so
   * every one of these ids must exist in the bound layout.
   */
  public DynamicClassPhotoActivity_ViewBinding(DynamicClassPhotoActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy_photo = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recy_photo'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicClassPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recy_photo = null;
    target.rl_empty = null;
    target.ll_bottom = null;
    target.tv_share = null;
  }
}
