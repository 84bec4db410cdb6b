/*
 * Looks up an activity's views under a root view by resource id, stores them in the activity's
 * fields, and sends clicks on twelve views to the activity's single onViewClicked method. The
 * two-argument constructor does all the lookups and listener wiring. The one-argument form just
 * supplies the window's decor view as the root. unbind reverses both steps: it nulls the
 * activity's view fields and detaches every listener. It may be called only once per instance.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditQualityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value here is what marks the bindings as already
   * cleared.
   */
  private CreditQualityActivity target;

  /**
   * The twelve private View fields keep each click target so unbind can detach its listener. Three
   * of them (back, add and close hint) have no field on the activity, so these fields are the only
   * references to them.
   */
  private View viewCreditStatistics;

  private View viewCreditApply;

  private View viewReportCard;

  private View viewAll;

  private View viewApplyPre;

  private View viewApplying;

  private View viewRefuse;

  private View viewPast;

  private View viewCancel;

  private View viewBack;

  private View viewAdd;

  private View viewCloseHint;

  public CreditQualityActivity_ViewBinding(CreditQualityActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set. Otherwise the required lookups cannot find their ids and fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreditQualityActivity_ViewBinding(final CreditQualityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one step. The
    // quoted description is used only to word the error raised when the id is missing or the type
    // does not match.
    target.ll_error_hint = Utils.findRequiredViewAsType(source, R.id.ll_error_hint, "field 'll_error_hint'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once. It is then cast with
    // castView, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_credit_statistics, "field 'tv_credit_statistics' and method 'onViewClicked'");
    target.tv_credit_statistics = Utils.castView(view, R.id.tv_credit_statistics, "field 'tv_credit_statistics'", TextView.class);
    viewCreditStatistics = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. Each listener is
    // an anonymous class that captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target forwards to this same handler with the clicked view as its argument.
        // That view is the only thing that tells the handler which of the twelve was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_apply, "field 'tv_credit_apply' and method 'onViewClicked'");
    target.tv_credit_apply = Utils.castView(view, R.id.tv_credit_apply, "field 'tv_credit_apply'", TextView.class);
    viewCreditApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast directly, with no listener and no private field kept
    // here.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reportcard, "field 'iv_reportcard' and method 'onViewClicked'");
    target.iv_reportcard = Utils.castView(view, R.id.iv_reportcard, "field 'iv_reportcard'", ImageView.class);
    viewReportCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_score_total = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tv_score_total'", TextView.class);
    target.tv_score_other = Utils.findRequiredViewAsType(source, R.id.tv_score_other, "field 'tv_score_other'", TextView.class);
    target.recy_score = Utils.findRequiredViewAsType(source, R.id.recy_score, "field 'recy_score'", RecyclerView.class);
    target.scrollView_report = Utils.findRequiredViewAsType(source, R.id.scrollView_report, "field 'scrollView_report'", NestedScrollView.class);
    target.iv_ok = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'iv_ok'", ImageView.class);
    target.ll_apply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'll_apply'", LinearLayout.class);
    // These clickable text views follow the same find, cast, store and listen pattern as the views
    // above, each in its own private field.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_pre, "field 'tv_apply_pre' and method 'onViewClicked'");
    target.tv_apply_pre = Utils.castView(view, R.id.tv_apply_pre, "field 'tv_apply_pre'", TextView.class);
    viewApplyPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applying, "field 'tv_applying' and method 'onViewClicked'");
    target.tv_applying = Utils.castView(view, R.id.tv_applying, "field 'tv_applying'", TextView.class);
    viewApplying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onViewClicked'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    viewRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_past, "field 'tv_past' and method 'onViewClicked'");
    target.tv_past = Utils.castView(view, R.id.tv_past, "field 'tv_past'", TextView.class);
    viewPast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or wrong type for any required view throws at this point, so the binding either
    // completes fully or the constructor fails.
    target.recy_apply = Utils.findRequiredViewAsType(source, R.id.recy_apply, "field 'recy_apply'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // The back, add and close-hint views are bound only for clicks. No activity field receives
    // them, so the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click target wired. All twelve listeners route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close_hint, "method 'onViewClicked'");
    viewCloseHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below still reaches the
    // activity.
    CreditQualityActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before doing any other work, so the guard above holds even if a later
    // step throws.
    this.target = null;

    // Nulls all twenty-two view fields on the activity so it no longer holds references to the
    // view hierarchy.
    target.ll_error_hint = null;
    target.tv_credit_statistics = null;
    target.tv_credit_apply = null;
    target.tv_name = null;
    target.iv_reportcard = null;
    target.tv_no = null;
    target.tv_class = null;
    target.tv_score_total = null;
    target.tv_score_other = null;
    target.recy_score = null;
    target.scrollView_report = null;
    target.iv_ok = null;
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

    // Detaches each listener before dropping the view reference. Without this, the views would
    // keep the listeners, and through them the captured activity, reachable.
    viewCreditStatistics.setOnClickListener(null);
    viewCreditStatistics = null;
    viewCreditApply.setOnClickListener(null);
    viewCreditApply = null;
    viewReportCard.setOnClickListener(null);
    viewReportCard = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewApplyPre.setOnClickListener(null);
    viewApplyPre = null;
    viewApplying.setOnClickListener(null);
    viewApplying = null;
    viewRefuse.setOnClickListener(null);
    viewRefuse = null;
    viewPast.setOnClickListener(null);
    viewPast = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    // This last pair clears the close-hint view. After it, no field of this object still refers to
    // a view or to the activity.
    viewCloseHint.setOnClickListener(null);
    viewCloseHint = null;
  }
}
