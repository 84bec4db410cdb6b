/*
 * ButterKnife binder for FragmengMaintenanceList. It assigns the refresh layout, the list and the
 * empty view from the inflated layout to the fragment's fields, and fails if an id is missing or
 * has the wrong type.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmengMaintenanceList_ViewBinding implements Unbinder {
  private FragmengMaintenanceList target;

  public FragmengMaintenanceList_ViewBinding(FragmengMaintenanceList target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy_maintenance = Utils.findRequiredViewAsType(source, R.id.recy_maintenance, "field 'recy_maintenance'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmengMaintenanceList target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recy_maintenance = null;
    target.ll_empty = null;
  }
}
