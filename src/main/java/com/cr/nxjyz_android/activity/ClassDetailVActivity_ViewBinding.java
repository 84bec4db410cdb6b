/*
 * Connects a ClassDetailVActivity to the views of its layout with ButterKnife. The constructor
 * looks up every view by id, stores it in the activity's fields and attaches click listeners.
 * Every clickable view reports to the single target.onViewClicked(View), whether or not it also
 * fills a field, so that method has to tell clicks apart by view id. unbind() reverses all of this
 * and may run only once; afterwards every view field this binding set on the activity is null.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.widget.MyJzvdStd;
import com.cr.nxjyz_android.widget.ShowAllTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cr.nxjyz_android.R;

public class ClassDetailVActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind(), which also
   * uses it as the sign that the bindings are still live.
   */
  private ClassDetailVActivity target;

  /**
   * Each view* field holds a clickable view, so unbind() can still reach the view to remove its
   * listener after it has nulled the matching activity field.
   */
  private View viewNavBack;

  private View viewNavRight;

  private View viewTvCommentNum;

  private View viewTvDataHint;

  private View viewTvBijiHint;

  private View viewTvPinglunHint;

  private View viewTvDataHintTop;

  private View viewTvBijiHintTop;

  private View viewTvPinglunHintTop;

  private View viewTvMoreBiji;

  private View viewTvAsTime;

  private View viewTvAsPinglunNum;

  private View viewTvAsZanNum;

  private View viewTvComment;

  private View viewTvAddBiji;

  /**
   * The binding sets no activity field for iv_gochat, ll_collect or ll_zan, so these three
   * references are the only place it holds them.
   */
  private View viewIvGochat;

  private View viewLlCollect;

  private View viewLlZan;

  /**
   * Uses the window's decor view as the search root. Every id below must therefore exist somewhere
   * in the activity's whole view tree, and the content view must already be set or the lookups
   * fail.
   */
  public ClassDetailVActivity_ViewBinding(ClassDetailVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. target is final because each anonymous listener below
   * captures it.
   */
  public ClassDetailVActivity_ViewBinding(final ClassDetailVActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is missing under source, and
    // the quoted text names the field and method in that error. A layout without nav_back
    // therefore fails here rather than on a later null.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with a similar message if the
    // layout holds another type.
    target.nav_back = Utils.castView(view, R.id.nav_back, "field 'nav_back'", ImageView.class);
    viewNavBack = view;
    // DebouncingOnClickListener lets one click through and drops further clicks on debounced views
    // until the main thread has moved on. A quick double tap therefore does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that only fill a field and get no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_right, "field 'nav_right' and method 'onViewClicked'");
    target.nav_right = Utils.castView(view, R.id.nav_right, "field 'nav_right'", ImageView.class);
    viewNavRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four separate RecyclerViews are bound here; nothing in this binding decides what each one
    // shows.
    target.recy_video = Utils.findRequiredViewAsType(source, R.id.recy_video, "field 'recy_video'", RecyclerView.class);
    target.recy_data = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recy_data'", RecyclerView.class);
    target.recy_biji = Utils.findRequiredViewAsType(source, R.id.recy_biji, "field 'recy_biji'", RecyclerView.class);
    target.recy_work = Utils.findRequiredViewAsType(source, R.id.recy_work, "field 'recy_work'", RecyclerView.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_biji_num = Utils.findRequiredViewAsType(source, R.id.tv_biji_num, "field 'tv_biji_num'", TextView.class);
    // jzvdstd and tv_introduction are typed with the app's own widget classes, so the layout must
    // declare those classes or subclasses of them for the cast to pass.
    target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", MyJzvdStd.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", ShowAllTextView.class);
    target.tv_comment_num_all = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_all, "field 'tv_comment_num_all'", TextView.class);
    // tv_comment_num takes clicks, while tv_comment_num_all, bound just above, is only stored.
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onViewClicked'");
    target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    viewTvCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint row comes in two copies, ll_hint_top and ll_hint, each with its own data, biji and
    // pinglun labels. All six labels call the same handler, so it must handle each top label and
    // its lower twin by their distinct ids.
    target.ll_hint_top = Utils.findRequiredViewAsType(source, R.id.ll_hint_top, "field 'll_hint_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_data_hint, "field 'tv_data_hint' and method 'onViewClicked'");
    target.tv_data_hint = Utils.castView(view, R.id.tv_data_hint, "field 'tv_data_hint'", TextView.class);
    viewTvDataHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biji_hint, "field 'tv_biji_hint' and method 'onViewClicked'");
    target.tv_biji_hint = Utils.castView(view, R.id.tv_biji_hint, "field 'tv_biji_hint'", TextView.class);
    viewTvBijiHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinglun_hint, "field 'tv_pinglun_hint' and method 'onViewClicked'");
    target.tv_pinglun_hint = Utils.castView(view, R.id.tv_pinglun_hint, "field 'tv_pinglun_hint'", TextView.class);
    viewTvPinglunHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ll_work = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'll_work'", LinearLayout.class);
    target.ll_biji = Utils.findRequiredViewAsType(source, R.id.ll_biji, "field 'll_biji'", LinearLayout.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_data_hint_top, "field 'tv_data_hint_top' and method 'onViewClicked'");
    target.tv_data_hint_top = Utils.castView(view, R.id.tv_data_hint_top, "field 'tv_data_hint_top'", TextView.class);
    viewTvDataHintTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biji_hint_top, "field 'tv_biji_hint_top' and method 'onViewClicked'");
    target.tv_biji_hint_top = Utils.castView(view, R.id.tv_biji_hint_top, "field 'tv_biji_hint_top'", TextView.class);
    viewTvBijiHintTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinglun_hint_top, "field 'tv_pinglun_hint_top' and method 'onViewClicked'");
    target.tv_pinglun_hint_top = Utils.castView(view, R.id.tv_pinglun_hint_top, "field 'tv_pinglun_hint_top'", TextView.class);
    viewTvPinglunHintTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_biji_content = Utils.findRequiredViewAsType(source, R.id.ll_biji_content, "field 'll_biji_content'", LinearLayout.class);
    // tv_more_biji is clickable, whereas tv_more_work further down is bound as a plain field with
    // no listener.
    view = Utils.findRequiredView(source, R.id.tv_more_biji, "field 'tv_more_biji' and method 'onViewClicked'");
    target.tv_more_biji = Utils.castView(view, R.id.tv_more_biji, "field 'tv_more_biji'", TextView.class);
    viewTvMoreBiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recy is a fifth RecyclerView, separate by id from the four bound above.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    target.tv_zan_num = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    // tv_as_time, tv_as_pinglun_num and tv_as_zan_num are all clickable and share the common
    // handler like the rest.
    view = Utils.findRequiredView(source, R.id.tv_as_time, "field 'tv_as_time' and method 'onViewClicked'");
    target.tv_as_time = Utils.castView(view, R.id.tv_as_time, "field 'tv_as_time'", TextView.class);
    viewTvAsTime = view;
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
    view = Utils.findRequiredView(source, R.id.tv_as_zan_num, "field 'tv_as_zan_num' and method 'onViewClicked'");
    target.tv_as_zan_num = Utils.castView(view, R.id.tv_as_zan_num, "field 'tv_as_zan_num'", TextView.class);
    viewTvAsZanNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and rl_empty are only stored; no callbacks are attached to them here.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_biji, "field 'tv_add_biji' and method 'onViewClicked'");
    target.tv_add_biji = Utils.castView(view, R.id.tv_add_biji, "field 'tv_add_biji'", TextView.class);
    viewTvAddBiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_more_work = Utils.findRequiredViewAsType(source, R.id.tv_more_work, "field 'tv_more_work'", TextView.class);
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", StatusBarLayout.class);
    // The description names only the method because this binding assigns iv_gochat to no activity
    // field; the view is kept only in viewIvGochat.
    view = Utils.findRequiredView(source, R.id.iv_gochat, "method 'onViewClicked'");
    viewIvGochat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
    viewLlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Meant to be called once, when the activity no longer needs its views. A second call throws
   * instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    ClassDetailVActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so from here on this instance counts as unbound and any repeat call
    // fails at the check above.
    this.target = null;

    // Each field is nulled so the activity keeps no reference to views of a layout that is being
    // torn down.
    target.nav_back = null;
    // Setting the listener to null breaks the link from the view to the anonymous listener, which
    // holds the activity through target.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    target.tv_title = null;
    target.nav_right = null;
    viewNavRight.setOnClickListener(null);
    viewNavRight = null;
    target.recy_video = null;
    target.recy_data = null;
    target.recy_biji = null;
    target.recy_work = null;
    target.iv_finish = null;
    target.tv_teacher = null;
    target.tv_from = null;
    target.tv_time = null;
    target.tv_biji_num = null;
    target.jzvdstd = null;
    target.tv_introduction = null;
    target.tv_comment_num_all = null;
    target.tv_comment_num = null;
    viewTvCommentNum.setOnClickListener(null);
    viewTvCommentNum = null;
    target.ll_hint_top = null;
    target.tv_data_hint = null;
    viewTvDataHint.setOnClickListener(null);
    viewTvDataHint = null;
    target.tv_biji_hint = null;
    viewTvBijiHint.setOnClickListener(null);
    viewTvBijiHint = null;
    target.tv_pinglun_hint = null;
    viewTvPinglunHint.setOnClickListener(null);
    viewTvPinglunHint = null;
    target.scrollView = null;
    target.ll_work = null;
    target.ll_biji = null;
    target.ll_hint = null;
    target.tv_data_hint_top = null;
    viewTvDataHintTop.setOnClickListener(null);
    viewTvDataHintTop = null;
    target.tv_biji_hint_top = null;
    viewTvBijiHintTop.setOnClickListener(null);
    viewTvBijiHintTop = null;
    target.tv_pinglun_hint_top = null;
    viewTvPinglunHintTop.setOnClickListener(null);
    viewTvPinglunHintTop = null;
    target.ll_biji_content = null;
    target.tv_more_biji = null;
    viewTvMoreBiji.setOnClickListener(null);
    viewTvMoreBiji = null;
    target.recy = null;
    target.tv_collect_num = null;
    target.tv_zan_num = null;
    target.iv_collect = null;
    target.iv_zan = null;
    target.ll_pinglun = null;
    target.tv_as_time = null;
    viewTvAsTime.setOnClickListener(null);
    viewTvAsTime = null;
    target.tv_as_pinglun_num = null;
    viewTvAsPinglunNum.setOnClickListener(null);
    viewTvAsPinglunNum = null;
    target.tv_as_zan_num = null;
    viewTvAsZanNum.setOnClickListener(null);
    viewTvAsZanNum = null;
    target.refresh_layout = null;
    target.rl_empty = null;
    target.tv_comment = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    target.tv_add_biji = null;
    viewTvAddBiji.setOnClickListener(null);
    viewTvAddBiji = null;
    target.tv_more_work = null;
    target.status_bar = null;
    // The last three views only had listeners, so unbinding them needs no activity field to be
    // cleared.
    viewIvGochat.setOnClickListener(null);
    viewIvGochat = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewLlZan.setOnClickListener(null);
    viewLlZan = null;
  }
}
