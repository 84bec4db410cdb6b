/*
 * Assigns the refresh layout and program list from the inflated layout to FragmengHistoryFace's
 * fields, and unbind nulls them again. Because target is cleared on the first unbind, a second
 * call throws.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmengHistoryFace_ViewBinding implements Unbinder {
  private FragmengHistoryFace target;

  public FragmengHistoryFace_ViewBinding(FragmengHistoryFace target, View source) {
    this.target = target;

    // Throws if either id is missing or its view is not of the expected type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.list_history = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'list_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmengHistoryFace target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.list_history = null;
  }
}
