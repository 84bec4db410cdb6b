/*
 * Assigns the seven views of ClassTestCannotActivity to its fields by id, and nulls them all again
 * on unbind.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ClassTestCannotActivity_ViewBinding implements Unbinder {
  private ClassTestCannotActivity target;

  public ClassTestCannotActivity_ViewBinding(ClassTestCannotActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClassTestCannotActivity_ViewBinding(ClassTestCannotActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.tv_hint_top = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'tv_hint_top'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.tv_do = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'tv_do'", TextView.class);
    target.ll_his = Utils.findRequiredViewAsType(source, R.id.ll_his, "field 'll_his'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.recy_his = Utils.findRequiredViewAsType(source, R.id.recy_his, "field 'recy_his'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassTestCannotActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so the binding no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hint_top = null;
    target.recy = null;
    target.tv_finish = null;
    target.tv_do = null;
    target.ll_his = null;
    target.tv_num = null;
    target.recy_his = null;
  }
}
