/*
 * Wires a WorkDetailActivity to its views. The constructor looks up each required view by resource
 * id and stores it in the activity's package-visible fields. It also gives three views debounced
 * click listeners, and all three forward to the activity's single onViewClicked(View) handler.
 * Those three clickable views are kept in this object's own fields so unbind can detach their
 * listeners later. unbind may run once per binding: it nulls the activity's fields and the
 * listener holders, and a second call throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private WorkDetailActivity target;

  /**
   * Holds the course-origin view only so unbind can remove the listener attached in the
   * constructor. The same holds for viewPost and viewNavBack below.
   */
  private View viewCourseFrom;

  private View viewPost;

  private View viewNavBack;

  /**
   * Searches from the window's decor view, so each id below may sit anywhere in the activity's
   * window. Call this only after the content view is set, or the required lookups throw.
   */
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class. The quoted string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Looked up untyped first because the same view is both stored in a field and given a
    // listener. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_course_from, "field 'tv_course_from' and method 'onViewClicked'");
    target.tv_course_from = Utils.castView(view, R.id.tv_course_from, "field 'tv_course_from'", TextView.class);
    viewCourseFrom = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a burst of taps runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_work_name = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tv_work_name'", TextView.class);
    target.tv_work_content = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tv_work_content'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.fl_score = Utils.findRequiredViewAsType(source, R.id.fl_score, "field 'fl_score'", FrameLayout.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.v_scoreline = Utils.findRequiredViewAsType(source, R.id.v_scoreline, "field 'v_scoreline'", ImageView.class);
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    target.recy_enclosure = Utils.findRequiredViewAsType(source, R.id.recy_enclosure, "field 'recy_enclosure'", RecyclerView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.recy_reply = Utils.findRequiredViewAsType(source, R.id.recy_reply, "field 'recy_reply'", RecyclerView.class);
    target.recy_post = Utils.findRequiredViewAsType(source, R.id.recy_post, "field 'recy_post'", RecyclerView.class);
    target.ll_post = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'll_post'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tv_post' and method 'onViewClicked'");
    target.tv_post = Utils.castView(view, R.id.tv_post, "field 'tv_post'", TextView.class);
    viewPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_reply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'll_reply'", LinearLayout.class);
    target.ll_timeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'll_timeout'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_work_lineoff = Utils.findRequiredViewAsType(source, R.id.tv_work_lineoff, "field 'tv_work_lineoff'", TextView.class);
    // The back button has no field in the activity. It is looked up only to attach the click
    // listener, so the description names just the method.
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
    // Copying target to a local and clearing the field first makes a second unbind throw instead
    // of clearing fields twice.
    WorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_course_from = null;
    target.tv_work_name = null;
    target.tv_work_content = null;
    target.tv_teacher_name = null;
    target.tv_time = null;
    target.fl_score = null;
    target.iv_status = null;
    target.tv_score = null;
    target.v_scoreline = null;
    target.recy_pic = null;
    target.recy_enclosure = null;
    target.tv_reply = null;
    target.recy_reply = null;
    target.recy_post = null;
    target.ll_post = null;
    target.tv_post = null;
    target.ll_reply = null;
    target.ll_timeout = null;
    target.tv_content = null;
    target.tv_work_lineoff = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views stop referencing it.
    viewCourseFrom.setOnClickListener(null);
    viewCourseFrom = null;
    viewPost.setOnClickListener(null);
    viewPost = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
