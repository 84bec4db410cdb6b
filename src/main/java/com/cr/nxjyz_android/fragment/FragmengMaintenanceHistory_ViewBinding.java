/*
 * ButterKnife binder for FragmengMaintenanceHistory. The constructor finds each view by id in the
 * inflated layout and assigns it to the matching fragment field. It fails if a view is missing or
 * has the wrong type. unbind clears those fields.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;

public class FragmengMaintenanceHistory_ViewBinding implements Unbinder {
  private FragmengMaintenanceHistory target;

  public FragmengMaintenanceHistory_ViewBinding(FragmengMaintenanceHistory target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.vp_integral = Utils.findRequiredViewAsType(source, R.id.vp_integral, "field 'vp_integral'", ViewPager.class);
    target.list_tab = Utils.findRequiredViewAsType(source, R.id.list_tab, "field 'list_tab'", RecyclerView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmengMaintenanceHistory target = this.target;
    // target is cleared on the first call, so a second unbind throws. The fragment's view fields
    // are then reset to null so the views can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.vp_integral = null;
    target.list_tab = null;
    target.iv_more = null;
    target.rl_tab = null;
  }
}
