/*
 * Wires a CreditTenthousandActivity to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's matching field, and attaches click listeners that
 * all forward to the activity's single onViewClicked(View) handler. Thirteen views get listeners
 * and twenty-two activity fields are filled. Two clickable views, iv_close_hint and tv_post, are
 * wired only for clicks and never stored on the activity. unbind() reverses both halves, nulling
 * the activity fields and detaching every listener, and may run only once per binding instance.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditTenthousandActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set in the constructor and cleared by unbind(), which
   * treats a null value here as a sign of a second unbind call.
   */
  private CreditTenthousandActivity target;

  /**
   * Each ...ClickView field keeps the view that received a listener, so unbind() can detach it
   * even for views (iv_close_hint, tv_post) whose reference is not kept on the activity.
   */
  private View tvCreditStatisticsClickView;

  private View tvCreditApplyClickView;

  private View tvTypeClickView;

  private View tvSubTypeClickView;

  private View tvTypeProjectClickView;

  private View tvAllClickView;

  private View tvApplyPreClickView;

  private View tvApplyingClickView;

  private View tvRefuseClickView;

  private View tvPastClickView;

  private View tvCancelClickView;

  private View ivCloseHintClickView;

  private View tvPostClickView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window; the content layout must already be set, otherwise the required lookups find nothing
   * and fail.
   */
  public CreditTenthousandActivity_ViewBinding(CreditTenthousandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root under which ids are resolved; the target is final because the
   * anonymous listeners below capture it.
   */
  public CreditTenthousandActivity_ViewBinding(final CreditTenthousandActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class; the quoted description only feeds that error message.
    target.ll_error_hint = Utils.findRequiredViewAsType(source, R.id.ll_error_hint, "field 'll_error_hint'", LinearLayout.class);
    View view;
    // The view is fetched untyped first so the same reference can both be cast into the field and
    // receive the click listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_credit_statistics, "field 'tv_credit_statistics' and method 'onViewClicked'");
    target.tv_credit_statistics = Utils.castView(view, R.id.tv_credit_statistics, "field 'tv_credit_statistics'", TextView.class);
    // Kept here rather than read back from the activity, so listener removal in unbind() does not
    // depend on the activity field.
    tvCreditStatisticsClickView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been released on the main thread, so rapid taps do not run onViewClicked twice in a row;
    // doClick receives the tapped view, which lets the shared handler tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_apply, "field 'tv_credit_apply' and method 'onViewClicked'");
    target.tv_credit_apply = Utils.castView(view, R.id.tv_credit_apply, "field 'tv_credit_apply'", TextView.class);
    tvCreditApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_reportcard = Utils.findRequiredViewAsType(source, R.id.iv_reportcard, "field 'iv_reportcard'", ImageView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.ll_report = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_type, "field 'tv_sub_type' and method 'onViewClicked'");
    target.tv_sub_type = Utils.castView(view, R.id.tv_sub_type, "field 'tv_sub_type'", TextView.class);
    tvSubTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_project, "field 'tv_type_project' and method 'onViewClicked'");
    target.tv_type_project = Utils.castView(view, R.id.tv_type_project, "field 'tv_type_project'", TextView.class);
    tvTypeProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy_img = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recy_img'", RecyclerView.class);
    target.ll_apply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'll_apply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_pre, "field 'tv_apply_pre' and method 'onViewClicked'");
    target.tv_apply_pre = Utils.castView(view, R.id.tv_apply_pre, "field 'tv_apply_pre'", TextView.class);
    tvApplyPreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applying, "field 'tv_applying' and method 'onViewClicked'");
    target.tv_applying = Utils.castView(view, R.id.tv_applying, "field 'tv_applying'", TextView.class);
    tvApplyingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onViewClicked'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    tvRefuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_past, "field 'tv_past' and method 'onViewClicked'");
    target.tv_past = Utils.castView(view, R.id.tv_past, "field 'tv_past'", TextView.class);
    tvPastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy_apply = Utils.findRequiredViewAsType(source, R.id.recy_apply, "field 'recy_apply'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // No field assignment here: this close button is bound only for clicks, so its description
    // mentions the method alone.
    view = Utils.findRequiredView(source, R.id.iv_close_hint, "method 'onViewClicked'");
    ivCloseHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like iv_close_hint, tv_post is click-only, yet a missing tv_post still makes the whole bind
    // fail.
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
    tvPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreditTenthousandActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding stops referencing the activity, while the
    // remaining steps work through the local copy.
    this.target = null;

    // Nulls every view reference placed on the activity; after this the activity must not use
    // these fields.
    target.ll_error_hint = null;
    target.tv_credit_statistics = null;
    target.tv_credit_apply = null;
    target.tv_name = null;
    target.iv_reportcard = null;
    target.tv_no = null;
    target.tv_class = null;
    target.ll_report = null;
    target.tv_type = null;
    target.tv_sub_type = null;
    target.tv_type_project = null;
    target.recy_img = null;
    target.ll_apply = null;
    target.tv_all = null;
    target.tv_apply_pre = null;
    target.tv_applying = null;
    target.tv_refuse = null;
    target.tv_past = null;
    target.tv_cancel = null;
    target.recy_apply = null;
    target.refresh_layout = null;
    target.rl_empty = null;

    // Removal relies on every ...ClickView field being non-null, which holds because the
    // constructor either set all thirteen or threw; the listeners capture the activity, so
    // detaching them drops that link too.
    tvCreditStatisticsClickView.setOnClickListener(null);
    tvCreditStatisticsClickView = null;
    tvCreditApplyClickView.setOnClickListener(null);
    tvCreditApplyClickView = null;
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    tvSubTypeClickView.setOnClickListener(null);
    tvSubTypeClickView = null;
    tvTypeProjectClickView.setOnClickListener(null);
    tvTypeProjectClickView = null;
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvApplyPreClickView.setOnClickListener(null);
    tvApplyPreClickView = null;
    tvApplyingClickView.setOnClickListener(null);
    tvApplyingClickView = null;
    tvRefuseClickView.setOnClickListener(null);
    tvRefuseClickView = null;
    tvPastClickView.setOnClickListener(null);
    tvPastClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    ivCloseHintClickView.setOnClickListener(null);
    ivCloseHintClickView = null;
    tvPostClickView.setOnClickListener(null);
    tvPostClickView = null;
  }
}
