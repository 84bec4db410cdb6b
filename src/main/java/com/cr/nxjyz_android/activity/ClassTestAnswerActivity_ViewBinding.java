/*
 * Connects ClassTestAnswerActivity to its layout: twelve views are looked up into fields, and nine
 * views get click listeners that all forward the clicked view to the activity's single
 * onViewClicked method. Seven of the clickable views are also fields; nav_back and tv_refresh are
 * bound for clicks only. Every clickable view is also kept in a private field here so that unbind,
 * after nulling the activity's fields, can detach each listener.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ClassTestAnswerActivity_ViewBinding implements Unbinder {
  private ClassTestAnswerActivity target;

  /**
   * This and the eight fields below hold the clickable views solely for unbind; they stay private
   * to this binding.
   */
  private View viewQuestionIndex;

  private View viewPost;

  private View viewChangeUserinfo;

  private View viewTag;

  private View viewLast;

  private View viewNext;

  private View viewLock;

  private View viewNavBack;

  private View viewRefresh;

  public ClassTestAnswerActivity_ViewBinding(ClassTestAnswerActivity target) {
    // The single-argument form searches the whole decor view of the window, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it; they call through this
   * parameter, not through the field that unbind nulls.
   */
  public ClassTestAnswerActivity_ViewBinding(final ClassTestAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_question_type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tv_question_type'", TextView.class);
    // For views that are both fields and click sources the view is found once, cast to its field
    // type, stored for unbind, then given a listener; a missing view or wrong type throws here
    // with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_question_index, "field 'tv_question_index' and method 'onViewClicked'");
    target.tv_question_index = Utils.castView(view, R.id.tv_question_index, "field 'tv_question_index'", TextView.class);
    this.viewQuestionIndex = view;
    // Each debouncing listener ignores a second click that comes before it is re-enabled, so a
    // quick double tap on these views does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tv_post' and method 'onViewClicked'");
    target.tv_post = Utils.castView(view, R.id.tv_post, "field 'tv_post'", TextView.class);
    this.viewPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewpager2 is a field only and gets no listener.
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_change_userinfo, "field 'tv_change_userinfo' and method 'onViewClicked'");
    target.tv_change_userinfo = Utils.castView(view, R.id.tv_change_userinfo, "field 'tv_change_userinfo'", TextView.class);
    this.viewChangeUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tv_tag' and method 'onViewClicked'");
    target.tv_tag = Utils.castView(view, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    this.viewTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tv_last' and method 'onViewClicked'");
    target.tv_last = Utils.castView(view, R.id.tv_last, "field 'tv_last'", TextView.class);
    this.viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    this.viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_lock is bound as a LinearLayout, so the cast fails if the layout declares another type
    // under that id.
    view = Utils.findRequiredView(source, R.id.ll_lock, "field 'll_lock' and method 'onViewClicked'");
    target.ll_lock = Utils.castView(view, R.id.ll_lock, "field 'll_lock'", LinearLayout.class);
    this.viewLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv is a plain field with no click binding.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // No field exists for nav_back here; the description names only the method, and the view is
    // kept just for unbind.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    this.viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    this.viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassTestAnswerActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy, because this.target was already cleared above.
    target.tv_title = null;
    target.tv_question_type = null;
    target.tv_question_index = null;
    target.tv_hint = null;
    target.tv_post = null;
    target.viewpager2 = null;
    target.tv_change_userinfo = null;
    target.tv_tag = null;
    target.tv_last = null;
    target.tv_next = null;
    target.ll_lock = null;
    target.iv = null;

    // Detaching each listener ends the views' link back to the activity through the captured
    // target.
    viewQuestionIndex.setOnClickListener(null);
    viewQuestionIndex = null;
    viewPost.setOnClickListener(null);
    viewPost = null;
    viewChangeUserinfo.setOnClickListener(null);
    viewChangeUserinfo = null;
    viewTag.setOnClickListener(null);
    viewTag = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewLock.setOnClickListener(null);
    viewLock = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
