/*
 * Connects the six views of the report detail layout to CreditQualityReportDetailActivity's
 * fields, and disconnects them on unbind. Every lookup is required, so a missing id or a view of
 * the wrong class throws during construction. unbind may run only once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class CreditQualityReportDetailActivity_ViewBinding implements Unbinder {
  private CreditQualityReportDetailActivity target;

  public CreditQualityReportDetailActivity_ViewBinding(
      CreditQualityReportDetailActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreditQualityReportDetailActivity_ViewBinding(
      CreditQualityReportDetailActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_score_total = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tv_score_total'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditQualityReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails at the null check above.
    this.target = null;

    // After this the activity's view fields are null, and any later code that touches them sees
    // null.
    target.tv_name = null;
    target.tv_no = null;
    target.tv_class = null;
    target.tv_type = null;
    target.tv_score_total = null;
    target.recy = null;
  }
}
