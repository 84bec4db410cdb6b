/*
 * Binds the views of the work-detail layout into the matching fields of an ActivityWorkActivity
 * and routes six clickable views to its single onViewClicked method. The constructor looks up each
 * view by id under a root view and fails on any view that is absent or of the wrong type. Where a
 * click handler is bound, it attaches a debouncing click listener. The six clickable views are
 * also kept in private fields, so that unbind can later clear the activity's view fields and
 * detach every listener it attached. unbind may be called only once per binding.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityWorkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose view fields are filled in; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private ActivityWorkActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; nav_back and tv_share
   * have no field in the activity and are reachable only through these references.
   */
  private View tvAudioView;

  private View tvCommentAddView;

  private View tvCommentAddBottomView;

  private View tvVoteView;

  private View navBackView;

  private View tvShareView;

  /**
   * Uses the window's decor view as the search root, so every id below must be in the activity's
   * inflated window, and this must run after the content view is set.
   */
  public ActivityWorkActivity_ViewBinding(ActivityWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the field when the id is missing,
   * and a typed lookup or cast also throws when the view has a different class. A layout change
   * that drops or retypes one of these views therefore fails at bind time rather than later on a
   * null field.
   */
  public ActivityWorkActivity_ViewBinding(final ActivityWorkActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", StatusBarLayout.class);
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_vote_num = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tv_vote_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_sub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tv_title_sub'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    target.fl_audio = Utils.findRequiredViewAsType(source, R.id.fl_audio, "field 'fl_audio'", FrameLayout.class);
    target.iv_audio_play = Utils.findRequiredViewAsType(source, R.id.iv_audio_play, "field 'iv_audio_play'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.tv_audio_time = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tv_audio_time'", TextView.class);
    // One lookup serves as both the field and the click source; the shared local `view` is reused
    // for each clickable id, so its value is saved to tvAudioView before the next lookup
    // overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_audio, "field 'tv_audio' and method 'onViewClicked'");
    target.tv_audio = Utils.castView(view, R.id.tv_audio, "field 'tv_audio'", TextView.class);
    tvAudioView = view;
    // A click that arrives right after another debounced click is dropped, so a fast double tap
    // reaches onViewClicked once; the activity tells the clickable views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", JzvdStd.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_add, "field 'tv_comment_add' and method 'onViewClicked'");
    target.tv_comment_add = Utils.castView(view, R.id.tv_comment_add, "field 'tv_comment_add'", TextView.class);
    tvCommentAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_add_bottom, "field 'tv_comment_add_bottom' and method 'onViewClicked'");
    target.tv_comment_add_bottom = Utils.castView(view, R.id.tv_comment_add_bottom, "field 'tv_comment_add_bottom'", TextView.class);
    tvCommentAddBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote, "field 'tv_vote' and method 'onViewClicked'");
    target.tv_vote = Utils.castView(view, R.id.tv_vote, "field 'tv_vote'", TextView.class);
    tvVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nav_back is bound only for its click, so the activity needs no field for it, only a case for
    // this id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes any later unbind
    // throw instead of clearing twice.
    ActivityWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these view fields gets null.
    target.scrollView = null;
    target.title_bar = null;
    target.tv_title_top = null;
    target.iv_top = null;
    target.tv_no = null;
    target.tv_vote_num = null;
    target.tv_title = null;
    target.tv_title_sub = null;
    target.tv_author = null;
    target.tv_time = null;
    target.tv_content = null;
    target.recy_pic = null;
    target.fl_audio = null;
    target.iv_audio_play = null;
    target.progress = null;
    target.tv_audio_time = null;
    target.tv_audio = null;
    target.jzvdstd = null;
    target.ll_comment = null;
    target.tv_comment_num = null;
    target.iv_header = null;
    target.tv_comment_add = null;
    target.refreshlayout = null;
    target.recy = null;
    target.rl_empty = null;
    target.tv_comment_add_bottom = null;
    target.tv_vote = null;

    // Listeners are removed too, because each anonymous listener reaches the activity through
    // target and the view could otherwise keep it reachable.
    tvAudioView.setOnClickListener(null);
    tvAudioView = null;
    tvCommentAddView.setOnClickListener(null);
    tvCommentAddView = null;
    tvCommentAddBottomView.setOnClickListener(null);
    tvCommentAddBottomView = null;
    tvVoteView.setOnClickListener(null);
    tvVoteView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
