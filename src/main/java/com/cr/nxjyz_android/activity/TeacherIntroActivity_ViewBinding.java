/*
 * Binds TeacherIntroActivity's five view fields by id. It routes clicks on the follow button and
 * the back button to the activity's onViewClicked, which tells them apart by view id. Both
 * clickable views are also kept here so unbind can detach their listeners; unbind clears
 * everything once and throws if called again.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;

public class TeacherIntroActivity_ViewBinding implements Unbinder {
  private TeacherIntroActivity target;

  /**
   * Held only so unbind can remove the follow button's listener.
   */
  private View tv_follow_view;

  /**
   * nav_back has no activity field, so this is the binding's only reference to it.
   */
  private View nav_back_view;

  public TeacherIntroActivity_ViewBinding(TeacherIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherIntroActivity_ViewBinding(final TeacherIntroActivity target, View source) {
    this.target = target;

    View view;
    target.iv_teacher_header = Utils.findRequiredViewAsType(source, R.id.iv_teacher_header, "field 'iv_teacher_header'", CircleImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_teacher_tag = Utils.findRequiredViewAsType(source, R.id.tv_teacher_tag, "field 'tv_teacher_tag'", TextView.class);
    // One lookup serves both the tv_follow field and the click handler. The debouncing listener
    // drops a repeat click until the main thread has handled the first.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tv_follow_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    nav_back_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherIntroActivity target = this.target;
    // this.target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_teacher_header = null;
    target.tv_teacher_name = null;
    target.tv_teacher_tag = null;
    target.tv_follow = null;
    target.web = null;

    // Detaching the listeners drops their captured reference to the activity.
    tv_follow_view.setOnClickListener(null);
    tv_follow_view = null;
    nav_back_view.setOnClickListener(null);
    nav_back_view = null;
  }
}
