/*
 * Binds XuejiNewDetailActivity's three view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. findRequiredViewAsType throws if a view is missing or
 * has the wrong type.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class XuejiNewDetailActivity_ViewBinding implements Unbinder {
  private XuejiNewDetailActivity target;

  public XuejiNewDetailActivity_ViewBinding(XuejiNewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XuejiNewDetailActivity_ViewBinding(XuejiNewDetailActivity target, View source) {
    this.target = target;

    target.recy_xuejino = Utils.findRequiredViewAsType(source, R.id.recy_xuejino, "field 'recy_xuejino'", RecyclerView.class);
    target.recy_xueji = Utils.findRequiredViewAsType(source, R.id.recy_xueji, "field 'recy_xueji'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    XuejiNewDetailActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_xuejino = null;
    target.recy_xueji = null;
    target.rl_empty = null;
  }
}
