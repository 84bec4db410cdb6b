/*
 * Finds each view the activity uses by id under a root view, checks its type and assigns it to the
 * matching activity field. unbind later clears those fields.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicOtherActivity_ViewBinding implements Unbinder {
  private DynamicOtherActivity target;

  public DynamicOtherActivity_ViewBinding(DynamicOtherActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails if an id is missing or the view has the wrong type; the quoted
   * field name goes into that error.
   */
  public DynamicOtherActivity_ViewBinding(DynamicOtherActivity target, View source) {
    this.target = target;

    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_active = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tv_active'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy_act = Utils.findRequiredViewAsType(source, R.id.recy_act, "field 'recy_act'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DynamicOtherActivity target = this.target;
    // A second unbind on the same instance throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.iv_header = null;
    target.tv_name = null;
    target.tv_active = null;
    target.tv_like = null;
    target.refresh_layout = null;
    target.recy_act = null;
    target.rl_empty = null;
  }
}
