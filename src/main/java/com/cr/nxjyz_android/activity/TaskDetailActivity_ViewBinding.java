/*
 * Connects TaskDetailActivity's annotated fields to the views in its layout and sends clicks on
 * the edit button to onViewClicked. ButterKnife.bind in the activity creates this binding, which
 * looks up each required view by id and casts it to the field's type. unbind reverses the binding
 * once by clearing every field and the click listener.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so that a second call can be detected.
   */
  private TaskDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View tvAgainView;

  /**
   * Uses the window's decor view as the root, so that any view in the activity's layout can be
   * found.
   */
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when the id is missing from the
    // layout, so a layout change that drops a view fails at bind time instead of later.
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_task_type = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tv_task_type'", TextView.class);
    target.tv_task_cycle = Utils.findRequiredViewAsType(source, R.id.tv_task_cycle, "field 'tv_task_cycle'", TextView.class);
    target.tv_task_cycle_num = Utils.findRequiredViewAsType(source, R.id.tv_task_cycle_num, "field 'tv_task_cycle_num'", TextView.class);
    target.tv_task_time = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tv_task_time'", TextView.class);
    target.tv_content_describe = Utils.findRequiredViewAsType(source, R.id.tv_content_describe, "field 'tv_content_describe'", TextView.class);
    target.recy_file_describe = Utils.findRequiredViewAsType(source, R.id.recy_file_describe, "field 'recy_file_describe'", RecyclerView.class);
    target.recy_pic_describe = Utils.findRequiredViewAsType(source, R.id.recy_pic_describe, "field 'recy_pic_describe'", RecyclerView.class);
    target.recy_video_describe = Utils.findRequiredViewAsType(source, R.id.recy_video_describe, "field 'recy_video_describe'", RecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recy_file = Utils.findRequiredViewAsType(source, R.id.recy_file, "field 'recy_file'", RecyclerView.class);
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    target.recy_video = Utils.findRequiredViewAsType(source, R.id.recy_video, "field 'recy_video'", RecyclerView.class);
    target.tv_up_time = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tv_up_time'", TextView.class);
    // The edit button is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    View view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onViewClicked'");
    target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
    tvAgainView = view;
    // The debouncing listener ignores rapid repeat taps, which stops the edit screen from being
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_task_name = null;
    target.tv_task_type = null;
    target.tv_task_cycle = null;
    target.tv_task_cycle_num = null;
    target.tv_task_time = null;
    target.tv_content_describe = null;
    target.recy_file_describe = null;
    target.recy_pic_describe = null;
    target.recy_video_describe = null;
    target.tv_content = null;
    target.recy_file = null;
    target.recy_pic = null;
    target.recy_video = null;
    target.tv_up_time = null;
    target.tv_again = null;

    // The listener is removed so that the view no longer holds a reference back to the activity.
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
