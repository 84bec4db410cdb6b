/*
 * Links ClassTestWaitActivity's seven view fields to views under a root and sends tv_start clicks
 * to onViewClicked. Each lookup fails with the given description when a view is missing or of the
 * wrong type. unbind clears the fields and the click listener and can run only once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ClassTestWaitActivity_ViewBinding implements Unbinder {
  private ClassTestWaitActivity target;

  private View tvStartView;

  public ClassTestWaitActivity_ViewBinding(ClassTestWaitActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClassTestWaitActivity_ViewBinding(final ClassTestWaitActivity target, View source) {
    this.target = target;

    View view;
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_carething = Utils.findRequiredViewAsType(source, R.id.tv_carething, "field 'tv_carething'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tv_checkbox = Utils.findRequiredViewAsType(source, R.id.tv_checkbox, "field 'tv_checkbox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    // Kept so unbind can remove the listener.
    tvStartView = view;
    // The debouncing listener drops a repeat click that comes before the first is handled, so one
    // tap opens the answer screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassTestWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.iv_header = null;
    target.tv_name = null;
    target.tv_no = null;
    target.tv_carething = null;
    target.checkbox = null;
    target.tv_checkbox = null;
    target.tv_start = null;

    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
