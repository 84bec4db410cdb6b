/*
 * Fills and clears the view fields of LeaveDetailActivity. The single-argument constructor uses
 * the window's decor view as the root, and the two-argument one looks up each view by id.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type, so the layout
 * must contain all seventeen ids. unbind sets every field to null and refuses a second call.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class LeaveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings have already been cleared.
   */
  private LeaveDetailActivity target;

  public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target) {
    // The decor view works as the root because the activity's content view sits inside it.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target, View source) {
    this.target = target;

    // The description string only appears in the error raised when this lookup fails.
    target.item_type = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'item_type'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.leave_name = Utils.findRequiredViewAsType(source, R.id.leave_name, "field 'leave_name'", TextView.class);
    target.leave_class = Utils.findRequiredViewAsType(source, R.id.leave_class, "field 'leave_class'", TextView.class);
    target.leave_time = Utils.findRequiredViewAsType(source, R.id.leave_time, "field 'leave_time'", TextView.class);
    target.leave_num = Utils.findRequiredViewAsType(source, R.id.leave_num, "field 'leave_num'", TextView.class);
    target.leave_address = Utils.findRequiredViewAsType(source, R.id.leave_address, "field 'leave_address'", TextView.class);
    target.leave_p_name = Utils.findRequiredViewAsType(source, R.id.leave_p_name, "field 'leave_p_name'", TextView.class);
    target.leave_phone = Utils.findRequiredViewAsType(source, R.id.leave_phone, "field 'leave_phone'", TextView.class);
    target.leave_type2 = Utils.findRequiredViewAsType(source, R.id.leave_type2, "field 'leave_type2'", TextView.class);
    target.leave_local = Utils.findRequiredViewAsType(source, R.id.leave_local, "field 'leave_local'", TextView.class);
    target.leave_cause = Utils.findRequiredViewAsType(source, R.id.leave_cause, "field 'leave_cause'", TextView.class);
    target.leave_img = Utils.findRequiredViewAsType(source, R.id.leave_img, "field 'leave_img'", RecyclerView.class);
    target.recy_flow = Utils.findRequiredViewAsType(source, R.id.recy_flow, "field 'recy_flow'", RecyclerView.class);
    target.nav_back = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'nav_back'", ImageView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the target is dropped even though the fields
    // are nulled afterwards.
    this.target = null;

    target.item_type = null;
    target.iv_status = null;
    target.leave_name = null;
    target.leave_class = null;
    target.leave_time = null;
    target.leave_num = null;
    target.leave_address = null;
    target.leave_p_name = null;
    target.leave_phone = null;
    target.leave_type2 = null;
    target.leave_local = null;
    target.leave_cause = null;
    target.leave_img = null;
    target.recy_flow = null;
    target.nav_back = null;
    target.tv6 = null;
    target.tv_edit = null;
  }
}
