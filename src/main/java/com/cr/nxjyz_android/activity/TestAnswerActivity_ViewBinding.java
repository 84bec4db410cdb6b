/*
 * Binds TestAnswerActivity to its views. Twelve fields are filled by id lookup, and nine views get
 * click listeners that all call the activity's onViewClicked(View) with the clicked view. Seven of
 * the clickable views are also activity fields, while nav_back and tv_refresh are bound for clicks
 * only. Every clickable view is kept in a field here as well, so unbind can detach its listener
 * after the activity's references are cleared. A binding works once: unbind clears the target, and
 * a second call throws.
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

public class TestAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind.
   */
  private TestAnswerActivity target;

  /**
   * This field and the eight *_view fields after it exist only to let unbind reach each clickable
   * view's listener.
   */
  private View tv_question_index_view;

  private View tv_post_view;

  private View tv_change_userinfo_view;

  private View tv_tag_view;

  private View tv_last_view;

  private View tv_next_view;

  private View ll_lock_view;

  private View nav_back_view;

  private View tv_refresh_view;

  /**
   * Searches from the window's decor view, so the activity's layout must already be inflated and
   * must contain every id below.
   */
  public TestAnswerActivity_ViewBinding(TestAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestAnswerActivity_ViewBinding(final TestAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is absent or the view is not a
    // TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_question_type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tv_question_type'", TextView.class);
    // Looked up once, then cast for the field and used as the click source; the error text names
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_question_index, "field 'tv_question_index' and method 'onViewClicked'");
    target.tv_question_index = Utils.castView(view, R.id.tv_question_index, "field 'tv_question_index'", TextView.class);
    tv_question_index_view = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a fast double tap on, say, tv_next yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tv_post' and method 'onViewClicked'");
    target.tv_post = Utils.castView(view, R.id.tv_post, "field 'tv_post'", TextView.class);
    tv_post_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_change_userinfo, "field 'tv_change_userinfo' and method 'onViewClicked'");
    target.tv_change_userinfo = Utils.castView(view, R.id.tv_change_userinfo, "field 'tv_change_userinfo'", TextView.class);
    tv_change_userinfo_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tv_tag' and method 'onViewClicked'");
    target.tv_tag = Utils.castView(view, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    tv_tag_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tv_last' and method 'onViewClicked'");
    target.tv_last = Utils.castView(view, R.id.tv_last, "field 'tv_last'", TextView.class);
    tv_last_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tv_next_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock, "field 'll_lock' and method 'onViewClicked'");
    // The view at this id is cast to LinearLayout, so the layout must use that type or a subclass
    // there.
    target.ll_lock = Utils.castView(view, R.id.ll_lock, "field 'll_lock'", LinearLayout.class);
    ll_lock_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // Method-only binding with no activity field, so nav_back_view is the only stored reference.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    nav_back_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_refresh is likewise bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    tv_refresh_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears this.target before anything else, so a repeat call fails at the null check
    // rather than touching fields that are already cleared.
    TestAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve view fields on the activity.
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

    // Each listener captured the activity. Removing it and then nulling the view field leaves no
    // path from the views back to the activity through this binding.
    tv_question_index_view.setOnClickListener(null);
    tv_question_index_view = null;
    tv_post_view.setOnClickListener(null);
    tv_post_view = null;
    tv_change_userinfo_view.setOnClickListener(null);
    tv_change_userinfo_view = null;
    tv_tag_view.setOnClickListener(null);
    tv_tag_view = null;
    tv_last_view.setOnClickListener(null);
    tv_last_view = null;
    tv_next_view.setOnClickListener(null);
    tv_next_view = null;
    ll_lock_view.setOnClickListener(null);
    ll_lock_view = null;
    nav_back_view.setOnClickListener(null);
    nav_back_view = null;
    tv_refresh_view.setOnClickListener(null);
    tv_refresh_view = null;
  }
}
