/*
 * Binds the views of a TestWaitActivity layout to the activity's fields by resource id. Clicks on
 * tv_start and iv_edit go to the activity's onViewClicked through a debouncing listener. The
 * constructor looks up every view at once, so a missing id or a wrong view type fails during
 * binding rather than later. unbind reverses this: it nulls the fields, detaches both click
 * listeners and drops the target, and it may be called only once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class TestWaitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TestWaitActivity target;

  /**
   * Views that received a click listener are kept so unbind can detach it. tv_start is also an
   * activity field; iv_edit is kept only here.
   */
  private View tvStartView;
  private View ivEditView;

  public TestWaitActivity_ViewBinding(TestWaitActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public TestWaitActivity_ViewBinding(final TestWaitActivity target, View source) {
    this.target = target;

    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_classno = Utils.findRequiredViewAsType(source, R.id.tv_classno, "field 'tv_classno'", TextView.class);
    target.tv_carething = Utils.findRequiredViewAsType(source, R.id.tv_carething, "field 'tv_carething'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tv_checkbox = Utils.findRequiredViewAsType(source, R.id.tv_checkbox, "field 'tv_checkbox'", TextView.class);
    // tv_start is fetched once as a plain View, so the same object both fills the typed field and
    // takes the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    // Both listeners pass on the clicked view, so onViewClicked has to tell tv_start from iv_edit
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_infoState = Utils.findRequiredViewAsType(source, R.id.ll_infoState, "field 'll_infoState'", LinearLayout.class);
    target.tv_infoState = Utils.findRequiredViewAsType(source, R.id.tv_infoState, "field 'tv_infoState'", TextView.class);
    target.tv_name_net = Utils.findRequiredViewAsType(source, R.id.tv_name_net, "field 'tv_name_net'", TextView.class);
    target.tv_no_net = Utils.findRequiredViewAsType(source, R.id.tv_no_net, "field 'tv_no_net'", TextView.class);
    target.tv_classno_net = Utils.findRequiredViewAsType(source, R.id.tv_classno_net, "field 'tv_classno_net'", TextView.class);
    target.ll_jg = Utils.findRequiredViewAsType(source, R.id.ll_jg, "field 'll_jg'", LinearLayout.class);
    target.tv_jg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tv_jg'", TextView.class);
    // iv_edit is needed only as a click source, so it is looked up without a cast and stored only
    // in ivEditView.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestWaitActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_name = null;
    target.tv_no = null;
    target.tv_classno = null;
    target.tv_carething = null;
    target.checkbox = null;
    target.tv_checkbox = null;
    target.tv_start = null;
    target.ll_infoState = null;
    target.tv_infoState = null;
    target.tv_name_net = null;
    target.tv_no_net = null;
    target.tv_classno_net = null;
    target.ll_jg = null;
    target.tv_jg = null;

    // Detaching the listeners stops the views from holding anonymous listeners that refer back to
    // the activity.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
