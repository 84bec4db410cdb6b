/*
 * Binds ClassDetailPicActivity's views and click handling. Thirty-six views go into activity
 * fields, and sixteen views, three of them with no field, get a debounced listener that forwards
 * to the activity's single onViewClicked method. Each clickable view is also kept in a private
 * field here, because unbind nulls the activity's field and still needs the view to detach its
 * listener. Every listener passes the clicked view itself, so one handler serves all sixteen.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cr.nxjyz_android.R;

public class ClassDetailPicActivity_ViewBinding implements Unbinder {
  private ClassDetailPicActivity target;

  /**
   * Clickable views are held here as well as in the activity, because unbind nulls the activity's
   * field first and still needs the view to remove its listener.
   */
  private View viewNavBack;

  private View viewTvCommentNum;

  private View viewTvCollectNum;

  private View viewTvZanNum;

  private View viewTvBijiHint;

  private View viewTvDataHint;

  private View viewTvIntroductionHint;

  private View viewTvAddBiji;

  private View viewTvAsTime;

  private View viewTvAsZanNum;

  private View viewTvAsPinglunNum;

  private View viewTvMoreBiji;

  private View viewTvComment;

  /**
   * Kept only for unbind; this view is bound for clicks alone, and the activity holds no field for
   * it.
   */
  private View view7f090217;

  /**
   * Same role for the click-only view found by a numeric id.
   */
  private View view7f090238;

  /**
   * Also click-only; the activity gets no nav_right field.
   */
  private View viewNavRight;

  /**
   * Roots every lookup at the window's decor view, so the activity's content must be set before
   * this runs.
   */
  public ClassDetailPicActivity_ViewBinding(ClassDetailPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds fields and listeners in lookup order. Any absent view makes a Utils call throw
   * IllegalStateException, and fields assigned before that point stay set.
   */
  public ClassDetailPicActivity_ViewBinding(final ClassDetailPicActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, then cast for its field, stored
    // for unbind and given its listener.
    View view;
    // status_toolsbar and title_bar use widget classes from com.cr.depends.widget, so the view
    // with each id must be that class or a subclass.
    target.status_toolsbar = Utils.findRequiredViewAsType(source, R.id.status_toolsbar, "field 'status_toolsbar'", StatusToolBar.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", StatusBarLayout.class);
    // findRequiredView followed by castView keeps the untyped view for the stored field and the
    // listener. The description names both the field and the method, so an absent id reports both
    // places where it was needed.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back' and method 'onViewClicked'");
    target.nav_back = Utils.castView(view, R.id.nav_back, "field 'nav_back'", ImageView.class);
    viewNavBack = view;
    // ButterKnife's debouncing listener drops further clicks, on this or any other debounced view,
    // until the main thread runs a re-enable posted after the first click, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards the same way; onViewClicked receives the view and must
        // branch on it.
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding use the one-step typed lookup.
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    // The three counters are clickable too, so each goes through the two-step path and gets its
    // own stored view.
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onViewClicked'");
    target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    viewTvCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_num, "field 'tv_collect_num' and method 'onViewClicked'");
    target.tv_collect_num = Utils.castView(view, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    viewTvCollectNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num' and method 'onViewClicked'");
    target.tv_zan_num = Utils.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    viewTvZanNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The three hint labels likewise act as click targets.
    view = Utils.findRequiredView(source, R.id.tv_biji_hint, "field 'tv_biji_hint' and method 'onViewClicked'");
    target.tv_biji_hint = Utils.castView(view, R.id.tv_biji_hint, "field 'tv_biji_hint'", TextView.class);
    viewTvBijiHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_hint, "field 'tv_data_hint' and method 'onViewClicked'");
    target.tv_data_hint = Utils.castView(view, R.id.tv_data_hint, "field 'tv_data_hint'", TextView.class);
    viewTvDataHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduction_hint, "field 'tv_introduction_hint' and method 'onViewClicked'");
    target.tv_introduction_hint = Utils.castView(view, R.id.tv_introduction_hint, "field 'tv_introduction_hint'", TextView.class);
    viewTvIntroductionHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_mulu = Utils.findRequiredViewAsType(source, R.id.iv_mulu, "field 'iv_mulu'", ImageView.class);
    target.tv_biji_num = Utils.findRequiredViewAsType(source, R.id.tv_biji_num, "field 'tv_biji_num'", TextView.class);
    // tv_add_biji is a click target, while tv_biji_num beside it is bound only as a field.
    view = Utils.findRequiredView(source, R.id.tv_add_biji, "field 'tv_add_biji' and method 'onViewClicked'");
    target.tv_add_biji = Utils.castView(view, R.id.tv_add_biji, "field 'tv_add_biji'", TextView.class);
    viewTvAddBiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_as_time, tv_as_zan_num and tv_as_pinglun_num each forward clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_as_time, "field 'tv_as_time' and method 'onViewClicked'");
    target.tv_as_time = Utils.castView(view, R.id.tv_as_time, "field 'tv_as_time'", TextView.class);
    viewTvAsTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_zan_num, "field 'tv_as_zan_num' and method 'onViewClicked'");
    target.tv_as_zan_num = Utils.castView(view, R.id.tv_as_zan_num, "field 'tv_as_zan_num'", TextView.class);
    viewTvAsZanNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_pinglun_num, "field 'tv_as_pinglun_num' and method 'onViewClicked'");
    target.tv_as_pinglun_num = Utils.castView(view, R.id.tv_as_pinglun_num, "field 'tv_as_pinglun_num'", TextView.class);
    viewTvAsPinglunNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy_biji = Utils.findRequiredViewAsType(source, R.id.recy_biji, "field 'recy_biji'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_biji, "field 'tv_more_biji' and method 'onViewClicked'");
    target.tv_more_biji = Utils.castView(view, R.id.tv_more_biji, "field 'tv_more_biji'", TextView.class);
    viewTvMoreBiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    // These lists, and recy below, are only looked up here; nothing else is set on them in this
    // binding.
    target.recy_data = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recy_data'", RecyclerView.class);
    target.recy_work = Utils.findRequiredViewAsType(source, R.id.recy_work, "field 'recy_work'", RecyclerView.class);
    target.tv_comment_num_all = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_all, "field 'tv_comment_num_all'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The containers and the SmartRefreshLayout get fields only, with no handler.
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.ll_biji = Utils.findRequiredViewAsType(source, R.id.ll_biji, "field 'll_biji'", LinearLayout.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    // Looked up only for its click: the description names just the method, and nothing is assigned
    // to the activity.
    view = Utils.findRequiredView(source, R.id.iv_gochat, "method 'onViewClicked'");
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found by a numeric resource id instead of an R.id constant. Like the view above it is
    // click-only, and the layout must contain a view with exactly this id or binding throws.
    view = Utils.findRequiredView(source, 2131296824, "method 'onViewClicked'");
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nav_right is click-only, while nav_back also gets a field.
    view = Utils.findRequiredView(source, R.id.nav_right, "method 'onViewClicked'");
    viewNavRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs once per binding; a second call throws because target was already cleared.
   */
  @Override
  public void unbind() {
    ClassDetailPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the rest, so a repeat call fails at the check above.
    this.target = null;

    // Each clickable view's activity field is cleared first. Its stored view then loses its
    // listener and is dropped, in the same order the views were bound.
    target.status_toolsbar = null;
    target.title_bar = null;
    target.nav_back = null;
    // Detaching the listener stops later clicks from calling into the unbound activity, whose
    // fields are now null.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    target.app_bar_layout = null;
    target.iv_top = null;
    target.iv_collect = null;
    target.iv_zan = null;
    target.tv_comment_num = null;
    viewTvCommentNum.setOnClickListener(null);
    viewTvCommentNum = null;
    target.tv_collect_num = null;
    viewTvCollectNum.setOnClickListener(null);
    viewTvCollectNum = null;
    target.tv_zan_num = null;
    viewTvZanNum.setOnClickListener(null);
    viewTvZanNum = null;
    target.tv_title = null;
    target.tv_title_top = null;
    target.tv_teacher = null;
    target.tv_from = null;
    target.tv_time = null;
    target.tv_biji_hint = null;
    viewTvBijiHint.setOnClickListener(null);
    viewTvBijiHint = null;
    target.tv_data_hint = null;
    viewTvDataHint.setOnClickListener(null);
    viewTvDataHint = null;
    target.tv_introduction_hint = null;
    viewTvIntroductionHint.setOnClickListener(null);
    viewTvIntroductionHint = null;
    target.iv_mulu = null;
    target.tv_biji_num = null;
    target.tv_add_biji = null;
    viewTvAddBiji.setOnClickListener(null);
    viewTvAddBiji = null;
    target.tv_as_time = null;
    viewTvAsTime.setOnClickListener(null);
    viewTvAsTime = null;
    target.tv_as_zan_num = null;
    viewTvAsZanNum.setOnClickListener(null);
    viewTvAsZanNum = null;
    target.tv_as_pinglun_num = null;
    viewTvAsPinglunNum.setOnClickListener(null);
    viewTvAsPinglunNum = null;
    target.recy_biji = null;
    target.tv_more_biji = null;
    viewTvMoreBiji.setOnClickListener(null);
    viewTvMoreBiji = null;
    target.tv_introduction = null;
    target.recy_data = null;
    target.recy_work = null;
    target.tv_comment_num_all = null;
    target.recy = null;
    target.tv_comment = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    target.rl_empty = null;
    target.refresh_layout = null;
    target.ll_biji = null;
    target.ll_pinglun = null;
    // The three click-only views are reachable only through these fields, so they are detached and
    // released last.
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    viewNavRight.setOnClickListener(null);
    viewNavRight = null;
  }
}
