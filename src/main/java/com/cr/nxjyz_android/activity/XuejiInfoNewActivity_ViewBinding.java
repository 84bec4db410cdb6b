/*
 * Looks up each view the activity's fields need in a root view, casts it and assigns it to the
 * target. The three rows and the phone text also get debouncing click listeners that forward to
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. unbind
 * reverses all of this: it clears the target reference first, nulls each field and detaches each
 * stored listener, so a second call throws IllegalStateException.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.widget.IPlusCustomRoundAngleImageView;

public class XuejiInfoNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also treats it as the already-unbound flag.
   */
  private XuejiInfoNewActivity target;

  /**
   * The four click sources are kept so unbind can remove their listeners; rl_xueji, rl_chengjidan
   * and rl_suzi have no field on the activity.
   */
  private View rlXuejiView;
  private View rlChengjidanView;
  private View rlSuziView;
  private View tvPhoneView;

  public XuejiInfoNewActivity_ViewBinding(XuejiInfoNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XuejiInfoNewActivity_ViewBinding(final XuejiInfoNewActivity target, View source) {
    this.target = target;

    // The string describes the field, for use in the error raised if the id is missing or the view
    // has another type.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", IPlusCustomRoundAngleImageView.class);
    target.tv_suzhi = Utils.findRequiredViewAsType(source, R.id.tv_suzhi, "field 'tv_suzhi'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_major = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tv_major'", TextView.class);
    View view;
    // tv_phone is both a field and a click source, so it is looked up once, cast for the field and
    // kept in tvPhoneView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    // All four listeners call the same onViewClicked, which picks its branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_poutlook = Utils.findRequiredViewAsType(source, R.id.tv_poutlook, "field 'tv_poutlook'", TextView.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
    target.tv_native_place = Utils.findRequiredViewAsType(source, R.id.tv_native_place, "field 'tv_native_place'", TextView.class);
    target.tv_dorm = Utils.findRequiredViewAsType(source, R.id.tv_dorm, "field 'tv_dorm'", TextView.class);
    target.recy_dorm = Utils.findRequiredViewAsType(source, R.id.recy_dorm, "field 'recy_dorm'", RecyclerView.class);
    target.tv_address_home = Utils.findRequiredViewAsType(source, R.id.tv_address_home, "field 'tv_address_home'", TextView.class);
    target.tv_address_register = Utils.findRequiredViewAsType(source, R.id.tv_address_register, "field 'tv_address_register'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xueji, "method 'onViewClicked'");
    rlXuejiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chengjidan, "method 'onViewClicked'");
    rlChengjidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suzi, "method 'onViewClicked'");
    rlSuziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XuejiInfoNewActivity target = this.target;
    // Checked before anything is cleared, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_suzhi = null;
    target.tv_name = null;
    target.tv_major = null;
    target.tv_phone = null;
    target.tv_birthday = null;
    target.tv_id = null;
    target.tv_type = null;
    target.tv_poutlook = null;
    target.tv_nation = null;
    target.tv_native_place = null;
    target.tv_dorm = null;
    target.recy_dorm = null;
    target.tv_address_home = null;
    target.tv_address_register = null;

    // Listeners are detached after the fields are nulled, using the views held in this object
    // rather than the activity's fields.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    rlXuejiView.setOnClickListener(null);
    rlXuejiView = null;
    rlChengjidanView.setOnClickListener(null);
    rlChengjidanView = null;
    rlSuziView.setOnClickListener(null);
    rlSuziView = null;
  }
}
