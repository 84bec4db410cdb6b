/*
 * Finds the six contact TextViews of ContactInfoActivity by id, stores them in its fields, and
 * nulls them again on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ContactInfoActivity_ViewBinding implements Unbinder {
  private ContactInfoActivity target;

  public ContactInfoActivity_ViewBinding(ContactInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactInfoActivity_ViewBinding(ContactInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or the view is
    // not a TextView.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_parents_name = Utils.findRequiredViewAsType(source, R.id.tv_parents_name, "field 'tv_parents_name'", TextView.class);
    target.tv_parents_phone = Utils.findRequiredViewAsType(source, R.id.tv_parents_phone, "field 'tv_parents_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactInfoActivity target = this.target;
    // Guards against a second unbind: target is cleared before the fields are nulled, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_qq = null;
    target.tv_wx = null;
    target.tv_email = null;
    target.tv_parents_name = null;
    target.tv_parents_phone = null;
  }
}
