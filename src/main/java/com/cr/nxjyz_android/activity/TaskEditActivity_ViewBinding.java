/*
 * Binds the views of TaskEditActivity's layout to that activity's fields and sends clicks on two
 * of them to its onViewClicked method, then undoes this. The constructor looks up each view by id
 * under the source view and stores it in the matching target field. iv_file_up and tv_sure also
 * get click listeners. unbind may run only once after construction: it nulls every field the
 * constructor set, removes both listeners, and throws on any later call.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class TaskEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private TaskEditActivity target;

  /**
   * viewIvFileUp and viewTvSure keep the two clickable views so unbind can still detach their
   * listeners after the target's own fields have been cleared.
   */
  private View viewIvFileUp;

  private View viewTvSure;

  /**
   * Uses the window's decor view as the lookup root, so an id anywhere in the activity's window
   * can be found; the content view must already be set, or the required lookups below fail.
   */
  public TaskEditActivity_ViewBinding(TaskEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskEditActivity_ViewBinding(final TaskEditActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_task_type = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tv_task_type'", TextView.class);
    target.tv_task_cycle = Utils.findRequiredViewAsType(source, R.id.tv_task_cycle, "field 'tv_task_cycle'", TextView.class);
    target.tv_task_cycle_num = Utils.findRequiredViewAsType(source, R.id.tv_task_cycle_num, "field 'tv_task_cycle_num'", TextView.class);
    target.tv_task_time = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tv_task_time'", TextView.class);
    target.tv_content_describe = Utils.findRequiredViewAsType(source, R.id.tv_content_describe, "field 'tv_content_describe'", TextView.class);
    target.recy_file_describe = Utils.findRequiredViewAsType(source, R.id.recy_file_describe, "field 'recy_file_describe'", RecyclerView.class);
    target.recy_pic_describe = Utils.findRequiredViewAsType(source, R.id.recy_pic_describe, "field 'recy_pic_describe'", RecyclerView.class);
    target.recy_video_describe = Utils.findRequiredViewAsType(source, R.id.recy_video_describe, "field 'recy_video_describe'", RecyclerView.class);
    target.ll_up = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'll_up'", LinearLayout.class);
    target.tv_not = Utils.findRequiredViewAsType(source, R.id.tv_not, "field 'tv_not'", TextView.class);
    target.ll_wenben = Utils.findRequiredViewAsType(source, R.id.ll_wenben, "field 'll_wenben'", LinearLayout.class);
    target.ll_wenjian = Utils.findRequiredViewAsType(source, R.id.ll_wenjian, "field 'll_wenjian'", LinearLayout.class);
    target.ll_tupian = Utils.findRequiredViewAsType(source, R.id.ll_tupian, "field 'll_tupian'", LinearLayout.class);
    target.ll_shipin = Utils.findRequiredViewAsType(source, R.id.ll_shipin, "field 'll_shipin'", LinearLayout.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.tv_content_num = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tv_content_num'", TextView.class);
    target.tv_text_hint = Utils.findRequiredViewAsType(source, R.id.tv_text_hint, "field 'tv_text_hint'", TextView.class);
    target.tv_file_hint = Utils.findRequiredViewAsType(source, R.id.tv_file_hint, "field 'tv_file_hint'", TextView.class);
    target.tv_pic_hint = Utils.findRequiredViewAsType(source, R.id.tv_pic_hint, "field 'tv_pic_hint'", TextView.class);
    target.tv_video_hint = Utils.findRequiredViewAsType(source, R.id.tv_video_hint, "field 'tv_video_hint'", TextView.class);
    target.recy_file = Utils.findRequiredViewAsType(source, R.id.recy_file, "field 'recy_file'", RecyclerView.class);
    // For clickable views the view is found first and then cast, so one View object is both stored
    // in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_file_up, "field 'iv_file_up' and method 'onViewClicked'");
    target.iv_file_up = Utils.castView(view, R.id.iv_file_up, "field 'iv_file_up'", ImageView.class);
    viewIvFileUp = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once; both clickable views forward to that same method with
    // the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    target.recy_video = Utils.findRequiredViewAsType(source, R.id.recy_video, "field 'recy_video'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskEditActivity target = this.target;
    // Copying target to a local and clearing this.target before any work means a second unbind
    // always throws IllegalStateException instead of touching the activity again.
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
    target.ll_up = null;
    target.tv_not = null;
    target.ll_wenben = null;
    target.ll_wenjian = null;
    target.ll_tupian = null;
    target.ll_shipin = null;
    target.edit_content = null;
    target.tv_content_num = null;
    target.tv_text_hint = null;
    target.tv_file_hint = null;
    target.tv_pic_hint = null;
    target.tv_video_hint = null;
    target.recy_file = null;
    target.iv_file_up = null;
    target.recy_pic = null;
    target.recy_video = null;
    target.tv_sure = null;

    // Removing the listeners drops the anonymous listeners' references to target, so the views no
    // longer reach the activity through them.
    viewIvFileUp.setOnClickListener(null);
    viewIvFileUp = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
