/*
 * Connects ClassTestResultActivity's annotated fields and its click handler to views found under a
 * root view, and undoes that in unbind. The constructor looks up each id, casts the view to the
 * field's type and stores it on the target. The three buttons also get a debouncing listener that
 * forwards to onViewClicked. Their views are kept in fields so that unbind can detach those
 * listeners after nulling the target's view fields.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ClassTestResultActivity_ViewBinding implements Unbinder {
  private ClassTestResultActivity target;

  private View viewBukaoTop;

  private View viewBukaoNo;

  private View viewBukaoYes;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public ClassTestResultActivity_ViewBinding(ClassTestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassTestResultActivity_ViewBinding(final ClassTestResultActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field description in its message,
    // when the id is missing or the view has the wrong type.
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_score_hint = Utils.findRequiredViewAsType(source, R.id.tv_score_hint, "field 'tv_score_hint'", TextView.class);
    target.tv_hint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tv_hint1'", TextView.class);
    target.tv_hint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tv_hint2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bukao_top, "field 'tv_bukao_top' and method 'onViewClicked'");
    target.tv_bukao_top = Utils.castView(view, R.id.tv_bukao_top, "field 'tv_bukao_top'", TextView.class);
    viewBukaoTop = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_his = Utils.findRequiredViewAsType(source, R.id.ll_his, "field 'll_his'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.view_weight = Utils.findRequiredView(source, R.id.view_weight, "field 'view_weight'");
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bukao_no, "field 'tv_bukao_no' and method 'onViewClicked'");
    target.tv_bukao_no = Utils.castView(view, R.id.tv_bukao_no, "field 'tv_bukao_no'", TextView.class);
    viewBukaoNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bukao_yes, "field 'tv_bukao_yes' and method 'onViewClicked'");
    target.tv_bukao_yes = Utils.castView(view, R.id.tv_bukao_yes, "field 'tv_bukao_yes'", TextView.class);
    viewBukaoYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassTestResultActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_score = null;
    target.tv_score = null;
    target.tv_score_hint = null;
    target.tv_hint1 = null;
    target.tv_hint2 = null;
    target.tv_bukao_top = null;
    target.ll_his = null;
    target.tv_num = null;
    target.recy = null;
    target.view_weight = null;
    target.ll_bottom = null;
    target.tv_bukao_no = null;
    target.tv_bukao_yes = null;

    // Listeners are removed through the kept views, because the target's fields were already
    // nulled above.
    viewBukaoTop.setOnClickListener(null);
    viewBukaoTop = null;
    viewBukaoNo.setOnClickListener(null);
    viewBukaoNo = null;
    viewBukaoYes.setOnClickListener(null);
    viewBukaoYes = null;
  }
}
