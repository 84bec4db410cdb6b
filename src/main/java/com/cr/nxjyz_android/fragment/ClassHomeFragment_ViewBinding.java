/*
 * Binds ClassHomeFragment to its inflated layout. The constructor looks up 24 views, writes them
 * into the fragment's fields, and attaches click listeners to 12 views that all forward to the
 * fragment's single onViewClicked. Four of them (fl_add_date, iv_add_date, my_course_relative,
 * ll_teacher) are both stored and clickable; the other eight clickable views are held only in this
 * class's private fields. unbind must follow the constructor and may run once: it nulls the 24
 * fragment fields, detaches the 12 listeners and drops its own references.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as proof of an earlier
   * call.
   */
  private ClassHomeFragment target;

  /**
   * Each private View field keeps a clickable view so unbind can remove its listener. For the
   * eight views with no fragment field, this is the only reference kept.
   */
  private View flAddDateView;

  private View ivAddDateView;

  private View myCourseRelativeView;

  private View llTeacherView;

  private View ivJinView;

  private View llDateView;

  private View ivSearchView;

  private View ivLeftView;

  private View ivRightView;

  private View ivThingMoreView;

  private View llClasstView;

  private View tvTaskAllView;

  @UiThread
  public ClassHomeFragment_ViewBinding(final ClassHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent, naming the quoted field in the message, so a layout
    // missing a view fails at bind time rather than on later use.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_xuexizhushou = Utils.findRequiredViewAsType(source, R.id.ll_xuexizhushou, "field 'll_xuexizhushou'", LinearLayout.class);
    target.recy_date = Utils.findRequiredViewAsType(source, R.id.recy_date, "field 'recy_date'", RecyclerView.class);
    target.recy_class_plan = Utils.findRequiredViewAsType(source, R.id.recy_class_plan, "field 'recy_class_plan'", RecyclerView.class);
    target.ll_richeng = Utils.findRequiredViewAsType(source, R.id.ll_richeng, "field 'll_richeng'", LinearLayout.class);
    target.recy_thing_plan = Utils.findRequiredViewAsType(source, R.id.recy_thing_plan, "field 'recy_thing_plan'", RecyclerView.class);
    View view;
    // Views that are both fields and click targets are looked up once and then cast to the field's
    // type. The cast throws if the layout holds a view of another class under that id.
    view = Utils.findRequiredView(source, R.id.fl_add_date, "field 'fl_add_date' and method 'onViewClicked'");
    target.fl_add_date = Utils.castView(view, R.id.fl_add_date, "field 'fl_add_date'", FrameLayout.class);
    flAddDateView = view;
    // The debouncing listener filters quick repeat clicks, so one rapid double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the single handler tell the twelve sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_date, "field 'iv_add_date' and method 'onViewClicked'");
    target.iv_add_date = Utils.castView(view, R.id.iv_add_date, "field 'iv_add_date'", ImageView.class);
    ivAddDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_course_relative, "field 'my_course_relative' and method 'onViewClicked'");
    target.my_course_relative = Utils.castView(view, R.id.my_course_relative, "field 'my_course_relative'", RelativeLayout.class);
    myCourseRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields are looked up and cast in one call, with no listener attached.
    target.tv_learning_hint = Utils.findRequiredViewAsType(source, R.id.tv_learning_hint, "field 'tv_learning_hint'", TextView.class);
    target.recy_learning = Utils.findRequiredViewAsType(source, R.id.recy_learning, "field 'recy_learning'", RecyclerView.class);
    target.iv_guanggao = Utils.findRequiredViewAsType(source, R.id.iv_guanggao, "field 'iv_guanggao'", ImageView.class);
    target.recy_class_tui = Utils.findRequiredViewAsType(source, R.id.recy_class_tui, "field 'recy_class_tui'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'll_teacher' and method 'onViewClicked'");
    target.ll_teacher = Utils.castView(view, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    llTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy_teacher = Utils.findRequiredViewAsType(source, R.id.recy_teacher, "field 'recy_teacher'", RecyclerView.class);
    target.recy_course_type = Utils.findRequiredViewAsType(source, R.id.recy_course_type, "field 'recy_course_type'", RecyclerView.class);
    target.recy_course = Utils.findRequiredViewAsType(source, R.id.recy_course, "field 'recy_course'", RecyclerView.class);
    // The view under refresh_layout must be a SmartRefreshLayout or a subclass of it, or the typed
    // lookup throws.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.ll_task = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    target.tv_task_num = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tv_task_num'", TextView.class);
    target.tv_task_point = Utils.findRequiredViewAsType(source, R.id.tv_task_point, "field 'tv_task_point'", TextView.class);
    target.recy_task = Utils.findRequiredViewAsType(source, R.id.recy_task, "field 'recy_task'", RecyclerView.class);
    target.recy_item = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recy_item'", RecyclerView.class);
    // From here on, click targets have no fragment field; only the private field set next keeps
    // each view.
    view = Utils.findRequiredView(source, R.id.iv_jin, "method 'onViewClicked'");
    ivJinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_thing_more, "method 'onViewClicked'");
    ivThingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classt, "method 'onViewClicked'");
    llClasstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. An exception from any earlier lookup leaves the fields assigned
    // before it set on the fragment, with the rest unassigned.
    view = Utils.findRequiredView(source, R.id.tv_task_all, "method 'onViewClicked'");
    tvTaskAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassHomeFragment target = this.target;
    // The cleared target acts as the marker, so a second unbind fails fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any field, so even if a later line throws, a repeat call still hits
    // the guard.
    this.target = null;

    // After these lines the fragment's view fields are null, and fragment code that dereferences
    // them later throws a NullPointerException.
    target.tv_time = null;
    target.ll_xuexizhushou = null;
    target.recy_date = null;
    target.recy_class_plan = null;
    target.ll_richeng = null;
    target.recy_thing_plan = null;
    target.fl_add_date = null;
    target.iv_add_date = null;
    target.my_course_relative = null;
    target.tv_learning_hint = null;
    target.recy_learning = null;
    target.iv_guanggao = null;
    target.recy_class_tui = null;
    target.ll_teacher = null;
    target.recy_teacher = null;
    target.recy_course_type = null;
    target.recy_course = null;
    target.refresh_layout = null;
    target.rl_empty = null;
    target.ll_task = null;
    target.tv_task_num = null;
    target.tv_task_point = null;
    target.recy_task = null;
    target.recy_item = null;

    // Each listener is removed before the view reference is dropped, so the views stop referring
    // to the fragment through the anonymous listeners.
    flAddDateView.setOnClickListener(null);
    flAddDateView = null;
    ivAddDateView.setOnClickListener(null);
    ivAddDateView = null;
    myCourseRelativeView.setOnClickListener(null);
    myCourseRelativeView = null;
    llTeacherView.setOnClickListener(null);
    llTeacherView = null;
    ivJinView.setOnClickListener(null);
    ivJinView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivThingMoreView.setOnClickListener(null);
    ivThingMoreView = null;
    llClasstView.setOnClickListener(null);
    llClasstView = null;
    tvTaskAllView.setOnClickListener(null);
    tvTaskAllView = null;
  }
}
