/*
 * Wires a TeacherDynamicdetailActivity to its views through ButterKnife. The constructor looks up
 * fifteen views by id, stores them in the activity's fields, and attaches click listeners to seven
 * of them. Each of those listeners calls the activity's single onViewClicked(View) with the
 * clicked view. Views that carry a listener are also kept in this object's own fields, because
 * unbind must still reach them after the activity's fields are cleared. The binding must be built
 * once the activity's content layout is in place, and unbind works only once; a second call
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

import cn.jzvd.JzvdStd;

import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherDynamicdetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TeacherDynamicdetailActivity target;

  /**
   * Kept only so unbind can detach the follow button's click listener; the other *_view fields
   * below serve the same purpose for their own views.
   */
  private View tv_follow_view;

  private View tv_audio_view;

  private View tv_comment_num_view;

  private View tv_collect_num_view;

  private View tv_zan_num_view;

  private View nav_back_view;

  private View tv_comment_view;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's inflated layout when this runs.
   */
  public TeacherDynamicdetailActivity_ViewBinding(TeacherDynamicdetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDynamicdetailActivity_ViewBinding(final TeacherDynamicdetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that error message.
    target.iv_teacher_header = Utils.findRequiredViewAsType(source, R.id.iv_teacher_header, "field 'iv_teacher_header'", CircleImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_teacher_tag = Utils.findRequiredViewAsType(source, R.id.tv_teacher_tag, "field 'tv_teacher_tag'", TextView.class);
    // The view is looked up once and used twice, as a field and as a click source, so the error
    // text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tv_follow_view = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap on the follow button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; this captured reference is why
        // unbind must remove every listener.
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.tv_audio, "field 'tv_audio' and method 'onViewClicked'");
    target.tv_audio = Utils.castView(view, R.id.tv_audio, "field 'tv_audio'", TextView.class);
    tv_audio_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_comment_num_all = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_all, "field 'tv_comment_num_all'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onViewClicked'");
    target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    tv_comment_num_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_num, "field 'tv_collect_num' and method 'onViewClicked'");
    target.tv_collect_num = Utils.castView(view, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    tv_collect_num_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num' and method 'onViewClicked'");
    target.tv_zan_num = Utils.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    tv_zan_num_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nav_back has a click handler but no activity field, so nav_back_view is the only place the
    // view is stored.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    nav_back_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like nav_back, tv_comment is bound for clicks only and has no activity field.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tv_comment_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears this.target first, so a second unbind sees null and fails fast instead of
    // touching the views again.
    TeacherDynamicdetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all fifteen bound views.
    target.iv_teacher_header = null;
    target.tv_teacher_name = null;
    target.tv_teacher_tag = null;
    target.tv_follow = null;
    target.tv_content = null;
    target.recy_pic = null;
    target.jzvdstd = null;
    target.tv_audio = null;
    target.tv_comment_num_all = null;
    target.refresh_layout = null;
    target.recy = null;
    target.rl_empty = null;
    target.tv_comment_num = null;
    target.tv_collect_num = null;
    target.tv_zan_num = null;

    // Removing each listener breaks the chain from view to listener to activity; nulling the view
    // field afterwards leaves this binding holding nothing either.
    tv_follow_view.setOnClickListener(null);
    tv_follow_view = null;
    tv_audio_view.setOnClickListener(null);
    tv_audio_view = null;
    tv_comment_num_view.setOnClickListener(null);
    tv_comment_num_view = null;
    tv_collect_num_view.setOnClickListener(null);
    tv_collect_num_view = null;
    tv_zan_num_view.setOnClickListener(null);
    tv_zan_num_view = null;
    nav_back_view.setOnClickListener(null);
    nav_back_view = null;
    tv_comment_view.setOnClickListener(null);
    tv_comment_view = null;
  }
}
