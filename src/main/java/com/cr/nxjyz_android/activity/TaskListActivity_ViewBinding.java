/*
 * Binds TaskListActivity's header, name, class number, score, refresh layout, task list and
 * empty-state views by id, and clears them again on unbind. The one-argument constructor reads
 * from the window's decor view, so the content view must be set first.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cr.depends.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cr.nxjyz_android.R;

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_class_no = Utils.findRequiredViewAsType(source, R.id.tv_class_no, "field 'tv_class_no'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    // The field refresh_layout is bound to R.id.refresh, not to an id of the same name, so
    // renaming that layout id means changing this line.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy_task = Utils.findRequiredViewAsType(source, R.id.recy_task, "field 'recy_task'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskListActivity target = this.target;
    // Null marks a binding already released, so a repeat call fails loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_name = null;
    target.tv_class_no = null;
    target.tv_score = null;
    target.refresh_layout = null;
    target.recy_task = null;
    target.rl_empty = null;
  }
}
