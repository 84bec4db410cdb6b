/*
 * Binds InternshipByMyApplyActivity's annotated fields to their views and routes clicks on its
 * clickable views to onViewClicked. The constructor looks up each id in the source view, writes
 * the typed view into the activity's field and attaches a click forwarder. It keeps its own
 * references to the clickable views so that unbind can detach those listeners and clear every
 * field.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class InternshipByMyApplyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value marks the bindings as still live.
   */
  private InternshipByMyApplyActivity target;

  /**
   * Kept only so that unbind can remove the click listeners; tv_apply is held here alone, because
   * the activity has no field for it.
   */
  private View xuenianxueqiView;
  private View shixileixingView;
  private View shixishijianBeginView;
  private View shixishijianEndView;
  private View applyView;

  public InternshipByMyApplyActivity_ViewBinding(InternshipByMyApplyActivity target) {
    // With no source given, views are looked up from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InternshipByMyApplyActivity_ViewBinding(final InternshipByMyApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_xuenianxueqi, "field 'tv_xuenianxueqi' and method 'onViewClicked'");
    target.tv_xuenianxueqi = Utils.castView(view, R.id.tv_xuenianxueqi, "field 'tv_xuenianxueqi'", TextView.class);
    xuenianxueqiView = view;
    // Every click goes through the debouncing wrapper, which filters rapid repeat taps before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shixileixing, "field 'tv_shixileixing' and method 'onViewClicked'");
    target.tv_shixileixing = Utils.castView(view, R.id.tv_shixileixing, "field 'tv_shixileixing'", TextView.class);
    shixileixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shixishijian_begin, "field 'tv_shixishijian_begin' and method 'onViewClicked'");
    target.tv_shixishijian_begin = Utils.castView(view, R.id.tv_shixishijian_begin, "field 'tv_shixishijian_begin'", TextView.class);
    shixishijianBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shixishijian_end, "field 'tv_shixishijian_end' and method 'onViewClicked'");
    target.tv_shixishijian_end = Utils.castView(view, R.id.tv_shixishijian_end, "field 'tv_shixishijian_end'", TextView.class);
    shixishijianEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields take input only, so they are looked up and cast in one step and get no
    // listener.
    target.edit_shixiqiye = Utils.findRequiredViewAsType(source, R.id.edit_shixiqiye, "field 'edit_shixiqiye'", EditText.class);
    target.edit_qiyelianxiren = Utils.findRequiredViewAsType(source, R.id.edit_qiyelianxiren, "field 'edit_qiyelianxiren'", EditText.class);
    target.edit_lianxirendianhua = Utils.findRequiredViewAsType(source, R.id.edit_lianxirendianhua, "field 'edit_lianxirendianhua'", EditText.class);
    target.edit_gongzuogangwei = Utils.findRequiredViewAsType(source, R.id.edit_gongzuogangwei, "field 'edit_gongzuogangwei'", EditText.class);
    target.edit_gongzuodidian = Utils.findRequiredViewAsType(source, R.id.edit_gongzuodidian, "field 'edit_gongzuodidian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InternshipByMyApplyActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xuenianxueqi = null;
    target.tv_shixileixing = null;
    target.tv_shixishijian_begin = null;
    target.tv_shixishijian_end = null;
    target.edit_shixiqiye = null;
    target.edit_qiyelianxiren = null;
    target.edit_lianxirendianhua = null;
    target.edit_gongzuogangwei = null;
    target.edit_gongzuodidian = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity once it is unbound.
    xuenianxueqiView.setOnClickListener(null);
    xuenianxueqiView = null;
    shixileixingView.setOnClickListener(null);
    shixileixingView = null;
    shixishijianBeginView.setOnClickListener(null);
    shixishijianBeginView = null;
    shixishijianEndView.setOnClickListener(null);
    shixishijianEndView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
