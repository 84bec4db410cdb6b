/*
 * Assigns MyProcticeActivity's three view fields from a root view and sets them back to null in
 * unbind. The root is the window's decor view by default. No click listeners are attached here. A
 * second unbind throws IllegalStateException because the first call clears the target.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class MyProcticeActivity_ViewBinding implements Unbinder {
  private MyProcticeActivity target;

  public MyProcticeActivity_ViewBinding(MyProcticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProcticeActivity_ViewBinding(MyProcticeActivity target, View source) {
    this.target = target;

    target.tv_top_num = Utils.findRequiredViewAsType(source, R.id.tv_top_num, "field 'tv_top_num'", TextView.class);
    target.list_proctice = Utils.findRequiredViewAsType(source, R.id.list_proctice, "field 'list_proctice'", RecyclerView.class);
    target.ll_wk = Utils.findRequiredViewAsType(source, R.id.ll_wk, "field 'll_wk'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyProcticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_num = null;
    target.list_proctice = null;
    target.ll_wk = null;
  }
}
