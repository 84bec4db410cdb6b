/*
 * Wires ClassListActivity's layout into its fields and routes taps on seven views to its single
 * onViewClicked handler, using ButterKnife. The two-argument constructor does every lookup against
 * a root view, and the one-argument form uses the activity window's decor view as that root. Each
 * clickable view is also kept in a private field so unbind can detach its listener later. unbind
 * reverses the constructor: it nulls every field it filled on the activity, then clears and drops
 * each listener, and it may be called only once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.cr.nxjyz_android.R;

public class ClassListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private ClassListActivity target;

  /**
   * Clickable views, held only so unbind can remove their listeners; nav_right is the one with no
   * matching field on the activity.
   */
  private View navBackView;
  private View tvZanNumView;
  private View tvJoinView;
  private View llWorkView;
  private View llTestView;
  private View flTestView;
  private View navRightView;

  public ClassListActivity_ViewBinding(ClassListActivity target) {
    // Looking up from the decor view means the activity's content layout must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ClassListActivity_ViewBinding(final ClassListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", StatusBarLayout.class);
    target.status_toolsbar = Utils.findRequiredViewAsType(source, R.id.status_toolsbar, "field 'status_toolsbar'", StatusToolBar.class);
    View view;
    // A view that is both a field and a click target is looked up once and then cast, so the same
    // instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back' and method 'onViewClicked'");
    target.nav_back = Utils.castView(view, R.id.nav_back, "field 'nav_back'", ImageView.class);
    navBackView = view;
    // ButterKnife's debouncing listener drops taps that come in quick succession; every handler
    // passes on the tapped view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_introduction = Utils.findRequiredViewAsType(source, R.id.rv_introduction, "field 'rv_introduction'", RecyclerView.class);
    target.tv_classnum = Utils.findRequiredViewAsType(source, R.id.tv_classnum, "field 'tv_classnum'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num' and method 'onViewClicked'");
    target.tv_zan_num = Utils.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    tvZanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onViewClicked'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work, "field 'll_work' and method 'onViewClicked'");
    target.ll_work = Utils.castView(view, R.id.ll_work, "field 'll_work'", LinearLayout.class);
    llWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_work_num = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'tv_work_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_test, "field 'll_test' and method 'onViewClicked'");
    target.ll_test = Utils.castView(view, R.id.ll_test, "field 'll_test'", LinearLayout.class);
    llTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_test_content = Utils.findRequiredViewAsType(source, R.id.ll_test_content, "field 'll_test_content'", LinearLayout.class);
    target.ll_test_score = Utils.findRequiredViewAsType(source, R.id.ll_test_score, "field 'll_test_score'", LinearLayout.class);
    target.tv_test_title = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tv_test_title'", TextView.class);
    target.tv_test_num = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tv_test_num'", TextView.class);
    target.tv_test_type = Utils.findRequiredViewAsType(source, R.id.tv_test_type, "field 'tv_test_type'", TextView.class);
    target.tv_test_score = Utils.findRequiredViewAsType(source, R.id.tv_test_score, "field 'tv_test_score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_test, "field 'fl_test' and method 'onViewClicked'");
    target.fl_test = Utils.castView(view, R.id.fl_test, "field 'fl_test'", FrameLayout.class);
    flTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_test_gotest = Utils.findRequiredViewAsType(source, R.id.tv_test_gotest, "field 'tv_test_gotest'", TextView.class);
    target.tv_test_hint = Utils.findRequiredViewAsType(source, R.id.tv_test_hint, "field 'tv_test_hint'", TextView.class);
    target.item_bq1 = Utils.findRequiredViewAsType(source, R.id.item_bq1, "field 'item_bq1'", TextView.class);
    target.list_bq = Utils.findRequiredViewAsType(source, R.id.list_bq, "field 'list_bq'", RecyclerView.class);
    // nav_right has only a click binding, so it is found but never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.nav_right, "method 'onViewClicked'");
    navRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassListActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor filled, in the same order, so the activity keeps no view
    // references after unbinding.
    target.scrollView = null;
    target.title_bar = null;
    target.status_toolsbar = null;
    target.nav_back = null;
    target.iv_finish = null;
    target.iv_top = null;
    target.tv_title = null;
    target.checkbox = null;
    target.tv_progress = null;
    target.tv_from = null;
    target.tv_teacher = null;
    target.tv_time = null;
    target.rv_introduction = null;
    target.tv_classnum = null;
    target.recy = null;
    target.tv_zan_num = null;
    target.tv_join = null;
    target.ll_work = null;
    target.tv_work_num = null;
    target.ll_test = null;
    target.ll_test_content = null;
    target.ll_test_score = null;
    target.tv_test_title = null;
    target.tv_test_num = null;
    target.tv_test_type = null;
    target.tv_test_score = null;
    target.fl_test = null;
    target.tv_test_gotest = null;
    target.tv_test_hint = null;
    target.item_bq1 = null;
    target.list_bq = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // activity; the view fields are dropped afterwards.
    navBackView.setOnClickListener(null);
    navBackView = null;
    tvZanNumView.setOnClickListener(null);
    tvZanNumView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    llWorkView.setOnClickListener(null);
    llWorkView = null;
    llTestView.setOnClickListener(null);
    llTestView = null;
    flTestView.setOnClickListener(null);
    flTestView = null;
    navRightView.setOnClickListener(null);
    navRightView = null;
  }
}
