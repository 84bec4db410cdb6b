package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

/**
 * Each required lookup throws if the id is absent from the layout or the view has another type.
 */
public class InternshipProgramInfoActivity_ViewBinding implements Unbinder {
  private InternshipProgramInfoActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View msgView;

  private View navBackView;

  private View groupView;

  public InternshipProgramInfoActivity_ViewBinding(InternshipProgramInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InternshipProgramInfoActivity_ViewBinding(final InternshipProgramInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_msg, "field 'fl_msg' and method 'onViewClicked'");
    target.fl_msg = Utils.castView(view, R.id.fl_msg, "field 'fl_msg'", FrameLayout.class);
    msgView = view;
    // A debouncing listener drops a rapid second tap, so onViewClicked does not run twice, for
    // example opening two dialogs. All three views share onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    target.tv_program_status = Utils.findRequiredViewAsType(source, R.id.tv_program_status, "field 'tv_program_status'", TextView.class);
    target.tv_enterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tv_enterprise'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_address_daka = Utils.findRequiredViewAsType(source, R.id.tv_address_daka, "field 'tv_address_daka'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group, "method 'onViewClicked'");
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InternshipProgramInfoActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_msg = null;
    target.tv_msg = null;
    target.tv_time = null;
    target.tv_group = null;
    target.tv_program_status = null;
    target.tv_enterprise = null;
    target.tv_job = null;
    target.tv_address_daka = null;

    // Removing the listeners stops the views from holding anonymous classes that still refer to
    // the activity.
    msgView.setOnClickListener(null);
    msgView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    groupView.setOnClickListener(null);
    groupView = null;
  }
}
