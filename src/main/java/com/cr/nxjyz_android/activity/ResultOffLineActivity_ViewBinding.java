/*
 * Connects ResultOffLineActivity to its layout: the constructor resolves the nine required views
 * into the activity's fields and forwards clicks on the back view to onViewClicked, and unbind
 * clears them again. A missing or wrongly typed view fails during binding, before the activity
 * uses any field.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ResultOffLineActivity_ViewBinding implements Unbinder {
  private ResultOffLineActivity target;

  private View viewNavBack;

  /**
   * Searches the whole window decor view, so the content layout must already be in place.
   */
  public ResultOffLineActivity_ViewBinding(ResultOffLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultOffLineActivity_ViewBinding(final ResultOffLineActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_course = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'iv_course'", ImageView.class);
    target.tv_sourse_name = Utils.findRequiredViewAsType(source, R.id.tv_sourse_name, "field 'tv_sourse_name'", TextView.class);
    target.tv_term = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tv_term'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_score_lilun = Utils.findRequiredViewAsType(source, R.id.tv_score_lilun, "field 'tv_score_lilun'", TextView.class);
    target.tv_score_shijian = Utils.findRequiredViewAsType(source, R.id.tv_score_shijian, "field 'tv_score_shijian'", TextView.class);
    target.tv_score_all = Utils.findRequiredViewAsType(source, R.id.tv_score_all, "field 'tv_score_all'", TextView.class);
    // The back view has no field of its own; it is kept in viewNavBack only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultOffLineActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_course = null;
    target.tv_sourse_name = null;
    target.tv_term = null;
    target.tv_score = null;
    target.iv_result = null;
    target.tv_score_lilun = null;
    target.tv_score_shijian = null;
    target.tv_score_all = null;

    // Detaching the listener removes its hold on the activity.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
