/*
 * Looks up the twelve form views of FragmengMaintenanceAdd by id and assigns them to its fields in
 * the constructor, then nulls each one in unbind. Every lookup throws if the id is missing or the
 * view's class does not match the field type, so the layout and the field types must stay in step.
 * No click listeners are attached here, because the fragment sets its own in onViewCreated.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class FragmengMaintenanceAdd_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null means the bindings have already been released.
   */
  private FragmengMaintenanceAdd target;

  public FragmengMaintenanceAdd_ViewBinding(FragmengMaintenanceAdd target, View source) {
    this.target = target;

    target.tv_top_history = Utils.findRequiredViewAsType(source, R.id.tv_top_history, "field 'tv_top_history'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", EditText.class);
    target.rl_type_list = Utils.findRequiredViewAsType(source, R.id.rl_type_list, "field 'rl_type_list'", RecyclerView.class);
    target.edit_wp = Utils.findRequiredViewAsType(source, R.id.edit_wp, "field 'edit_wp'", EditText.class);
    target.edit_conetnt = Utils.findRequiredViewAsType(source, R.id.edit_conetnt, "field 'edit_conetnt'", EditText.class);
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    target.edit_contacts = Utils.findRequiredViewAsType(source, R.id.edit_contacts, "field 'edit_contacts'", EditText.class);
    target.edit_bz = Utils.findRequiredViewAsType(source, R.id.edit_bz, "field 'edit_bz'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmengMaintenanceAdd target = this.target;
    // Calling unbind a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the old view tree after its view is
    // destroyed.
    target.tv_top_history = null;
    target.rl_top = null;
    target.iv_cancle = null;
    target.edit_address = null;
    target.rl_type_list = null;
    target.edit_wp = null;
    target.edit_conetnt = null;
    target.recy_pic = null;
    target.edit_contacts = null;
    target.edit_bz = null;
    target.tv_num = null;
    target.tv_btn = null;
  }
}
