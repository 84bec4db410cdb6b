/*
 * Assigns each of XuejiInfoActivity's thirteen text-view fields from the window's decor view by
 * resource id, and nulls them all again on unbind. Every lookup is required, so the layout must
 * provide all thirteen ids as TextViews or construction throws. No listeners are attached, so
 * unbind has nothing to detach.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class XuejiInfoActivity_ViewBinding implements Unbinder {
  private XuejiInfoActivity target;

  public XuejiInfoActivity_ViewBinding(XuejiInfoActivity target) {
    // Searching from the decor view covers the whole window, so this must run after the activity's
    // content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public XuejiInfoActivity_ViewBinding(XuejiInfoActivity target, View source) {
    this.target = target;

    // The quoted description only labels the field in the exception thrown when the id is missing
    // or has the wrong type.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv3_2 = Utils.findRequiredViewAsType(source, R.id.tv3_2, "field 'tv3_2'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
  }

  @Override
  public void unbind() {
    XuejiInfoActivity target = this.target;
    // target doubles as the bound flag: once it is cleared, any further unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views so they can be released
    // with the window.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv3_2 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv10 = null;
    target.tv11 = null;
    target.tv12 = null;
  }
}
