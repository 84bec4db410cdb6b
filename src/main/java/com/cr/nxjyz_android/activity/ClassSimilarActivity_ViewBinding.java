/*
 * Wires ClassSimilarActivity to its layout: seven views are looked up into fields, and nav_back
 * and ll_classtop get click listeners that forward to onViewClicked. The clicked views are kept in
 * viewNavBack and viewClassTop so unbind can detach their listeners after nulling the fields.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ClassSimilarActivity_ViewBinding implements Unbinder {
  private ClassSimilarActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View viewNavBack;

  private View viewClassTop;

  public ClassSimilarActivity_ViewBinding(ClassSimilarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassSimilarActivity_ViewBinding(final ClassSimilarActivity target, View source) {
    this.target = target;

    View view;
    // nav_back is both a field and a click source, so it is found once as a plain View, then cast,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back' and method 'onViewClicked'");
    target.nav_back = Utils.castView(view, R.id.nav_back, "field 'nav_back'", ImageView.class);
    this.viewNavBack = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_similar_num = Utils.findRequiredViewAsType(source, R.id.tv_similar_num, "field 'tv_similar_num'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.recy_similar = Utils.findRequiredViewAsType(source, R.id.recy_similar, "field 'recy_similar'", RecyclerView.class);
    // ll_classtop has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_classtop, "method 'onViewClicked'");
    this.viewClassTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassSimilarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_back = null;
    target.tv_similar_num = null;
    target.iv_img = null;
    target.tv_class_name = null;
    target.tv_tag1 = null;
    target.tv_tag2 = null;
    target.tv_author = null;
    target.recy_similar = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewClassTop.setOnClickListener(null);
    viewClassTop = null;
  }
}
