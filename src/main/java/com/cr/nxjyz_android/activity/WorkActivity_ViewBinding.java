/*
 * Butter Knife binding for WorkActivity: it assigns eleven view fields from a root view and routes
 * clicks on five views (the two sort labels, tv_more, nav_back and tv_work_all) to the activity's
 * onViewClicked. Each clickable view is kept in its own field so that unbind() can remove its
 * listener after the activity's fields have been nulled. unbind() works once, and a second call
 * throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class WorkActivity_ViewBinding implements Unbinder {
  private WorkActivity target;

  /**
   * Kept only so unbind() can detach listeners, including from nav_back and tv_work_all, which
   * have no field on the activity.
   */
  private View tvAsDefaultClick;
  private View tvAsCourseClick;
  private View tvMoreClick;
  private View navBackClick;
  private View tvWorkAllClick;

  public WorkActivity_ViewBinding(WorkActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkActivity_ViewBinding(final WorkActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is absent or has the
    // wrong type, so a layout change surfaces at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recy_dynamic = Utils.findRequiredViewAsType(source, R.id.recy_dynamic, "field 'recy_dynamic'", RecyclerView.class);
    View view;
    // A view that is both a field and a click target is found once, then type-checked by castView
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_as_default, "field 'tv_as_default' and method 'onViewClicked'");
    target.tv_as_default = Utils.castView(view, R.id.tv_as_default, "field 'tv_as_default'", TextView.class);
    tvAsDefaultClick = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // runs onViewClicked once. For tv_more, that keeps page from being advanced twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_course, "field 'tv_as_course' and method 'onViewClicked'");
    target.tv_as_course = Utils.castView(view, R.id.tv_as_course, "field 'tv_as_course'", TextView.class);
    tvAsCourseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy_work_postno = Utils.findRequiredViewAsType(source, R.id.recy_work_postno, "field 'recy_work_postno'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_nopost_num = Utils.findRequiredViewAsType(source, R.id.tv_nopost_num, "field 'tv_nopost_num'", TextView.class);
    target.recy_class = Utils.findRequiredViewAsType(source, R.id.recy_class, "field 'recy_class'", RecyclerView.class);
    target.rl_empty1 = Utils.findRequiredViewAsType(source, R.id.rl_empty1, "field 'rl_empty1'", RelativeLayout.class);
    target.rl_empty2 = Utils.findRequiredViewAsType(source, R.id.rl_empty2, "field 'rl_empty2'", RelativeLayout.class);
    target.rl_empty3 = Utils.findRequiredViewAsType(source, R.id.rl_empty3, "field 'rl_empty3'", RelativeLayout.class);
    // This view is only a click target, so it is found but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    navBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_all, "method 'onViewClicked'");
    tvWorkAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind() fails at the check above instead
    // of running again.
    this.target = null;

    target.title = null;
    target.recy_dynamic = null;
    target.tv_as_default = null;
    target.tv_as_course = null;
    target.recy_work_postno = null;
    target.tv_more = null;
    target.tv_nopost_num = null;
    target.recy_class = null;
    target.rl_empty1 = null;
    target.rl_empty2 = null;
    target.rl_empty3 = null;

    // Listeners are removed through the saved views, since the activity's fields are already null
    // and two of these views never had fields.
    tvAsDefaultClick.setOnClickListener(null);
    tvAsDefaultClick = null;
    tvAsCourseClick.setOnClickListener(null);
    tvAsCourseClick = null;
    tvMoreClick.setOnClickListener(null);
    tvMoreClick = null;
    navBackClick.setOnClickListener(null);
    navBackClick = null;
    tvWorkAllClick.setOnClickListener(null);
    tvWorkAllClick = null;
  }
}
