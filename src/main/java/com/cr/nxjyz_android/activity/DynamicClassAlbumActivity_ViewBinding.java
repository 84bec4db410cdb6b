/*
 * Wires the four view fields of DynamicClassAlbumActivity to their layout views and clears them
 * again. The one-argument constructor looks the views up under the activity window's decor view,
 * and unbind nulls each field and may run only once per binding.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicClassAlbumActivity_ViewBinding implements Unbinder {
  private DynamicClassAlbumActivity target;

  public DynamicClassAlbumActivity_ViewBinding(DynamicClassAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field when the id is missing or the view has
   * another type, so the layout must contain all four ids.
   */
  public DynamicClassAlbumActivity_ViewBinding(DynamicClassAlbumActivity target, View source) {
    this.target = target;

    target.recy_class = Utils.findRequiredViewAsType(source, R.id.recy_class, "field 'recy_class'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy_album = Utils.findRequiredViewAsType(source, R.id.recy_album, "field 'recy_album'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DynamicClassAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_class = null;
    target.refresh_layout = null;
    target.recy_album = null;
    target.rl_empty = null;
  }
}
