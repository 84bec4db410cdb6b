/*
 * Looks up the four view fields of MaintenannceHomeActivity by id and checks their types. It
 * searches the view it is given, or the window's decor view when given only the activity. A
 * missing or wrongly typed view causes an exception at bind time. unbind clears the fields and
 * refuses a second call.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;

public class MaintenannceHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; unbind uses that to detect a repeated call.
   */
  private MaintenannceHomeActivity target;

  public MaintenannceHomeActivity_ViewBinding(MaintenannceHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenannceHomeActivity_ViewBinding(MaintenannceHomeActivity target, View source) {
    this.target = target;

    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.vp_face = Utils.findRequiredViewAsType(source, R.id.vp_face, "field 'vp_face'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenannceHomeActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_back = null;
    target.tab_layout = null;
    target.vp_face = null;
    target.tv_title = null;
  }
}
