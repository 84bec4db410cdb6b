/*
 * Connects the views of ClassDetailActivity's layout to the activity's fields and sends their
 * clicks to the activity, in the form of a ButterKnife binder. The two-argument constructor finds
 * each view by resource id under a root view. It casts the view to the field's declared type and
 * stores it on the activity. Clickable views also get a debouncing listener that forwards to the
 * activity's single onViewClicked(View) method. The binder keeps its own reference to each
 * clickable view so that unbind() can detach the listeners later; unbind() may run only once, and
 * afterwards the activity's view fields are null and the binder no longer refers to the activity.
 */
package com.cr.nxjyz_android.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.widget.MyJzvdStd;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the activity can keep the constructed object and call unbind() when its
 * views go away. Apart from the target and the clickable views, no state is kept.
 */
public class ClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), which clears it and
   * then uses the null value to reject a second call.
   */
  private ClassDetailActivity target;

  /**
   * Each ...ClickView field holds a view that was given a click listener. This includes views with
   * no field on the activity, so unbind() can still reach every one of them to remove its listener
   * after the activity's fields have been nulled.
   */
  private View navRightClickView;

  private View navRight2ClickView;

  private View navRightAClickView;

  private View llQuickClickView;

  private View ivPlayClickView;

  private View navBackPClickView;

  private View navRightPClickView;

  private View tvDataHintClickView;

  private View tvLianxiHintClickView;

  private View tvBijiHintClickView;

  private View tvPinglunHintClickView;

  private View tvDataHintTopClickView;

  private View tvBijiHintTopClickView;

  private View tvPinglunHintTopClickView;

  private View tvCommentClickView;

  private View tvCommentNumClickView;

  private View tvLxBtnClickView;

  private View tvAddBijiClickView;

  private View tvAsTimeClickView;

  private View tvAsPinglunNumClickView;

  private View tvAsZanNumClickView;

  private View tvMoreBijiClickView;

  /**
   * navBackClickView and the five fields after it are the only references this binder has to their
   * views. Those views are bound for clicks only and get no field on the activity.
   */
  private View navBackClickView;

  private View navBack2ClickView;

  private View navBackAClickView;

  private View llCollectClickView;

  private View llZanClickView;

  private View ivGochatClickView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * It must be called after the activity has set its content view; otherwise the required lookups
   * find nothing and throw.
   */
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed order. The first id that is missing, or whose view has the wrong
   * type, makes the Utils call throw. Binding then stops partway: earlier fields are already set
   * and later ones are untouched. The quoted description strings are used only in those error
   * messages.
   */
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the raw found view from the
    // lookup, through the cast into the activity field, to the listener registration and the
    // ...ClickView assignment.
    View view;
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // the activity only reads or updates and that get no click listener here.
    target.vedio_model = Utils.findRequiredViewAsType(source, R.id.vedio_model, "field 'vedio_model'", RelativeLayout.class);
    // Clickable views take two steps, a raw findRequiredView and then castView. The untyped View
    // is needed for the listener and the ...ClickView field, while the activity field needs the
    // typed ImageView. If the cast fails, the exception comes before any listener is attached.
    view = Utils.findRequiredView(source, R.id.nav_right, "field 'nav_right' and method 'onViewClicked'");
    target.nav_right = Utils.castView(view, R.id.nav_right, "field 'nav_right'", ImageView.class);
    navRightClickView = view;
    // DebouncingOnClickListener drops a click that follows another one before its re-enable task,
    // posted to the main thread, has run. In ButterKnife that enabled flag is shared by all such
    // listeners, so if two different buttons are tapped in the same frame, only the first one
    // fires.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same method with the clicked view as p0.
        // Telling the sources apart is left to onViewClicked, which gets only the view to work
        // from.
        target.onViewClicked(p0);
      }
    });
    // status_bar, and status_bar2 and title_bar below, are bound as StatusBarLayout. The cast
    // fails if the layout uses another class under any of these ids.
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", StatusBarLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_right2, "field 'nav_right2' and method 'onViewClicked'");
    target.nav_right2 = Utils.castView(view, R.id.nav_right2, "field 'nav_right2'", ImageView.class);
    navRight2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.status_bar2 = Utils.findRequiredViewAsType(source, R.id.status_bar2, "field 'status_bar2'", StatusBarLayout.class);
    // jzvdstd is bound as the app's MyJzvdStd subclass. The cast fails if the layout declares a
    // different widget class under this id.
    target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", MyJzvdStd.class);
    target.iv_playbg = Utils.findRequiredViewAsType(source, R.id.iv_playbg, "field 'iv_playbg'", ImageView.class);
    target.tv_cannot = Utils.findRequiredViewAsType(source, R.id.tv_cannot, "field 'tv_cannot'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_learned_num = Utils.findRequiredViewAsType(source, R.id.tv_learned_num, "field 'tv_learned_num'", TextView.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.ll_morevideo_hint = Utils.findRequiredViewAsType(source, R.id.ll_morevideo_hint, "field 'll_morevideo_hint'", LinearLayout.class);
    // iv_video_hint_play is bound for display only. No listener is attached to it in this binder,
    // unlike iv_play below.
    target.iv_video_hint_play = Utils.findRequiredViewAsType(source, R.id.iv_video_hint_play, "field 'iv_video_hint_play'", ImageView.class);
    target.tv_video_hint_title = Utils.findRequiredViewAsType(source, R.id.tv_video_hint_title, "field 'tv_video_hint_title'", TextView.class);
    target.tv_video_hint_learn = Utils.findRequiredViewAsType(source, R.id.tv_video_hint_learn, "field 'tv_video_hint_learn'", TextView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.fl_audio = Utils.findRequiredViewAsType(source, R.id.fl_audio, "field 'fl_audio'", RelativeLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", StatusBarLayout.class);
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    // nav_right_a follows the same clickable pattern as nav_right and nav_right2: it is cast to
    // ImageView, kept in its own ...ClickView field, and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.nav_right_a, "field 'nav_right_a' and method 'onViewClicked'");
    target.nav_right_a = Utils.castView(view, R.id.nav_right_a, "field 'nav_right_a'", ImageView.class);
    navRightAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_top2 = Utils.findRequiredViewAsType(source, R.id.iv_top2, "field 'iv_top2'", ImageView.class);
    // surfaceView, the SeekBar and the two time labels are plain field bindings. This binder sets
    // no listener on any of them, including a seek listener for progress.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.tv_time_now = Utils.findRequiredViewAsType(source, R.id.tv_time_now, "field 'tv_time_now'", TextView.class);
    target.tv_time_all = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tv_time_all'", TextView.class);
    // ll_quick is a LinearLayout container, so the click listener covers the whole row rather than
    // only the tv_quick label bound next.
    view = Utils.findRequiredView(source, R.id.ll_quick, "field 'll_quick' and method 'onViewClicked'");
    target.ll_quick = Utils.castView(view, R.id.ll_quick, "field 'll_quick'", LinearLayout.class);
    llQuickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_quick = Utils.findRequiredViewAsType(source, R.id.tv_quick, "field 'tv_quick'", TextView.class);
    // iv_play is cast to ImageView and given a listener. Its activity field and ivPlayClickView
    // point to the same view object.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onViewClicked'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_pic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'fl_pic'", FrameLayout.class);
    target.iv_top_p = Utils.findRequiredViewAsType(source, R.id.iv_top_p, "field 'iv_top_p'", ImageView.class);
    // nav_back_p and nav_right_p belong to the fl_pic group bound just above. Both get their own
    // listener that goes through the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.nav_back_p, "field 'nav_back_p' and method 'onViewClicked'");
    target.nav_back_p = Utils.castView(view, R.id.nav_back_p, "field 'nav_back_p'", ImageView.class);
    navBackPClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_right_p, "field 'nav_right_p' and method 'onViewClicked'");
    target.nav_right_p = Utils.castView(view, R.id.nav_right_p, "field 'nav_right_p'", ImageView.class);
    navRightPClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ll_hint_top = Utils.findRequiredViewAsType(source, R.id.ll_hint_top, "field 'll_hint_top'", LinearLayout.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    // The four hint labels here and the ..._top labels below are separate views, each with its own
    // listener and its own ...ClickView reference. For example, tv_data_hint and tv_data_hint_top
    // both reach onViewClicked, but as different view objects.
    view = Utils.findRequiredView(source, R.id.tv_data_hint, "field 'tv_data_hint' and method 'onViewClicked'");
    target.tv_data_hint = Utils.castView(view, R.id.tv_data_hint, "field 'tv_data_hint'", TextView.class);
    tvDataHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianxi_hint, "field 'tv_lianxi_hint' and method 'onViewClicked'");
    target.tv_lianxi_hint = Utils.castView(view, R.id.tv_lianxi_hint, "field 'tv_lianxi_hint'", TextView.class);
    tvLianxiHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biji_hint, "field 'tv_biji_hint' and method 'onViewClicked'");
    target.tv_biji_hint = Utils.castView(view, R.id.tv_biji_hint, "field 'tv_biji_hint'", TextView.class);
    tvBijiHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinglun_hint, "field 'tv_pinglun_hint' and method 'onViewClicked'");
    target.tv_pinglun_hint = Utils.castView(view, R.id.tv_pinglun_hint, "field 'tv_pinglun_hint'", TextView.class);
    tvPinglunHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_hint_top, "field 'tv_data_hint_top' and method 'onViewClicked'");
    target.tv_data_hint_top = Utils.castView(view, R.id.tv_data_hint_top, "field 'tv_data_hint_top'", TextView.class);
    tvDataHintTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biji_hint_top, "field 'tv_biji_hint_top' and method 'onViewClicked'");
    target.tv_biji_hint_top = Utils.castView(view, R.id.tv_biji_hint_top, "field 'tv_biji_hint_top'", TextView.class);
    tvBijiHintTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_data_lianxi_top gets a field but no listener and no ...ClickView entry, so unbind() only
    // nulls its field.
    target.tv_data_lianxi_top = Utils.findRequiredViewAsType(source, R.id.tv_data_lianxi_top, "field 'tv_data_lianxi_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pinglun_hint_top, "field 'tv_pinglun_hint_top' and method 'onViewClicked'");
    target.tv_pinglun_hint_top = Utils.castView(view, R.id.tv_pinglun_hint_top, "field 'tv_pinglun_hint_top'", TextView.class);
    tvPinglunHintTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerViews are bound by type only. This binder sets no adapter or layout manager on
    // them.
    target.rv_introduction = Utils.findRequiredViewAsType(source, R.id.rv_introduction, "field 'rv_introduction'", RecyclerView.class);
    target.recy_video = Utils.findRequiredViewAsType(source, R.id.recy_video, "field 'recy_video'", RecyclerView.class);
    target.recy_data = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recy_data'", RecyclerView.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    target.ll_lianxi = Utils.findRequiredViewAsType(source, R.id.ll_lianxi, "field 'll_lianxi'", LinearLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_comment_num_all = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_all, "field 'tv_comment_num_all'", TextView.class);
    // refresh_layout is bound as SmartRefreshLayout. Refresh and load-more callbacks are not set
    // here.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // tv_comment and tv_comment_num are both clickable and both go to onViewClicked, while
    // tv_comment_num_all above is bound without a listener.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onViewClicked'");
    target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    tvCommentNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    target.tv_zan_num = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_lx_btn, "field 'tv_lx_btn' and method 'onViewClicked'");
    target.tv_lx_btn = Utils.castView(view, R.id.tv_lx_btn, "field 'tv_lx_btn'", TextView.class);
    tvLxBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_biji = Utils.findRequiredViewAsType(source, R.id.ll_biji, "field 'll_biji'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_biji, "field 'tv_add_biji' and method 'onViewClicked'");
    target.tv_add_biji = Utils.castView(view, R.id.tv_add_biji, "field 'tv_add_biji'", TextView.class);
    tvAddBijiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_biji_content = Utils.findRequiredViewAsType(source, R.id.ll_biji_content, "field 'll_biji_content'", LinearLayout.class);
    // tv_as_time, tv_as_pinglun_num and tv_as_zan_num are TextViews that also take clicks. Each
    // one's activity field and ...ClickView entry point to the same view object.
    view = Utils.findRequiredView(source, R.id.tv_as_time, "field 'tv_as_time' and method 'onViewClicked'");
    target.tv_as_time = Utils.castView(view, R.id.tv_as_time, "field 'tv_as_time'", TextView.class);
    tvAsTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_pinglun_num, "field 'tv_as_pinglun_num' and method 'onViewClicked'");
    target.tv_as_pinglun_num = Utils.castView(view, R.id.tv_as_pinglun_num, "field 'tv_as_pinglun_num'", TextView.class);
    tvAsPinglunNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_zan_num, "field 'tv_as_zan_num' and method 'onViewClicked'");
    target.tv_as_zan_num = Utils.castView(view, R.id.tv_as_zan_num, "field 'tv_as_zan_num'", TextView.class);
    tvAsZanNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_biji_num = Utils.findRequiredViewAsType(source, R.id.tv_biji_num, "field 'tv_biji_num'", TextView.class);
    target.recy_biji = Utils.findRequiredViewAsType(source, R.id.recy_biji, "field 'recy_biji'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_biji, "field 'tv_more_biji' and method 'onViewClicked'");
    target.tv_more_biji = Utils.castView(view, R.id.tv_more_biji, "field 'tv_more_biji'", TextView.class);
    tvMoreBijiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_work, recy_work and the labels that follow are bound without listeners. Of the "more"
    // labels, only tv_more_biji gets one in this binder.
    target.ll_work = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'll_work'", LinearLayout.class);
    target.recy_work = Utils.findRequiredViewAsType(source, R.id.recy_work, "field 'recy_work'", RecyclerView.class);
    target.tv_more_work = Utils.findRequiredViewAsType(source, R.id.tv_more_work, "field 'tv_more_work'", TextView.class);
    target.tv_lx_title = Utils.findRequiredViewAsType(source, R.id.tv_lx_title, "field 'tv_lx_title'", TextView.class);
    target.tv_lx_num = Utils.findRequiredViewAsType(source, R.id.tv_lx_num, "field 'tv_lx_num'", TextView.class);
    target.lx_progressBar = Utils.findRequiredViewAsType(source, R.id.lx_progressBar, "field 'lx_progressBar'", ProgressBar.class);
    // From here on, views are bound for clicks only. The description names only the method, no
    // castView is done, and the activity gets no field. Because nothing is cast, any View subclass
    // under these ids is accepted.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    navBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back2, "method 'onViewClicked'");
    navBack2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back_a, "method 'onViewClicked'");
    navBackAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_collect and ll_zan get the listener on the container, while their icons and counts
    // (iv_collect, tv_collect_num, iv_zan, tv_zan_num) are bound above without listeners.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
    llZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gochat, "method 'onViewClicked'");
    ivGochatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once. The
    // check runs before any field is touched, so that failure leaves the state unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binder's own reference before the activity's fields are touched, so the binder
    // drops its hold on the activity even if a later step throws.
    this.target = null;

    // After this pass, activity code that dereferences any of these fields gets a
    // NullPointerException. Field access in the activity therefore has to stop once unbind() has
    // run.
    target.vedio_model = null;
    target.nav_right = null;
    target.status_bar = null;
    target.nav_right2 = null;
    target.status_bar2 = null;
    target.jzvdstd = null;
    target.iv_playbg = null;
    target.tv_cannot = null;
    target.tv_title = null;
    target.checkbox = null;
    target.tv_teacher = null;
    target.tv_from = null;
    target.tv_time = null;
    target.tv_learned_num = null;
    target.iv_finish = null;
    target.ll_morevideo_hint = null;
    target.iv_video_hint_play = null;
    target.tv_video_hint_title = null;
    target.tv_video_hint_learn = null;
    target.app_bar_layout = null;
    target.fl_audio = null;
    target.title_bar = null;
    target.tv_title_top = null;
    target.nav_right_a = null;
    target.iv_top = null;
    target.iv_top2 = null;
    target.surfaceView = null;
    target.progress = null;
    target.tv_time_now = null;
    target.tv_time_all = null;
    target.ll_quick = null;
    target.tv_quick = null;
    target.iv_play = null;
    target.fl_pic = null;
    target.iv_top_p = null;
    target.nav_back_p = null;
    target.nav_right_p = null;
    target.ll_content = null;
    target.scrollView = null;
    target.ll_hint_top = null;
    target.ll_hint = null;
    target.tv_data_hint = null;
    target.tv_lianxi_hint = null;
    target.tv_biji_hint = null;
    target.tv_pinglun_hint = null;
    target.tv_data_hint_top = null;
    target.tv_biji_hint_top = null;
    target.tv_data_lianxi_top = null;
    target.tv_pinglun_hint_top = null;
    target.rv_introduction = null;
    target.recy_video = null;
    target.recy_data = null;
    target.ll_pinglun = null;
    target.ll_lianxi = null;
    target.rl_empty = null;
    target.tv_comment_num_all = null;
    target.refresh_layout = null;
    target.recy = null;
    target.tv_comment = null;
    target.tv_comment_num = null;
    target.tv_collect_num = null;
    target.tv_zan_num = null;
    target.iv_collect = null;
    target.iv_zan = null;
    target.tv_lx_btn = null;
    target.ll_biji = null;
    target.tv_add_biji = null;
    target.ll_biji_content = null;
    target.tv_as_time = null;
    target.tv_as_pinglun_num = null;
    target.tv_as_zan_num = null;
    target.tv_biji_num = null;
    target.recy_biji = null;
    target.tv_more_biji = null;
    target.ll_work = null;
    target.recy_work = null;
    target.tv_more_work = null;
    target.tv_lx_title = null;
    target.tv_lx_num = null;
    target.lx_progressBar = null;

    // Each anonymous listener captured the activity as the final target. Setting the listener to
    // null stops the view from pointing back at the activity. The listener is removed before the
    // field is nulled, because after that the view can no longer be reached from here.
    navRightClickView.setOnClickListener(null);
    navRightClickView = null;
    navRight2ClickView.setOnClickListener(null);
    navRight2ClickView = null;
    navRightAClickView.setOnClickListener(null);
    navRightAClickView = null;
    llQuickClickView.setOnClickListener(null);
    llQuickClickView = null;
    ivPlayClickView.setOnClickListener(null);
    ivPlayClickView = null;
    navBackPClickView.setOnClickListener(null);
    navBackPClickView = null;
    navRightPClickView.setOnClickListener(null);
    navRightPClickView = null;
    tvDataHintClickView.setOnClickListener(null);
    tvDataHintClickView = null;
    tvLianxiHintClickView.setOnClickListener(null);
    tvLianxiHintClickView = null;
    tvBijiHintClickView.setOnClickListener(null);
    tvBijiHintClickView = null;
    tvPinglunHintClickView.setOnClickListener(null);
    tvPinglunHintClickView = null;
    tvDataHintTopClickView.setOnClickListener(null);
    tvDataHintTopClickView = null;
    tvBijiHintTopClickView.setOnClickListener(null);
    tvBijiHintTopClickView = null;
    tvPinglunHintTopClickView.setOnClickListener(null);
    tvPinglunHintTopClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    tvCommentNumClickView.setOnClickListener(null);
    tvCommentNumClickView = null;
    tvLxBtnClickView.setOnClickListener(null);
    tvLxBtnClickView = null;
    tvAddBijiClickView.setOnClickListener(null);
    tvAddBijiClickView = null;
    tvAsTimeClickView.setOnClickListener(null);
    tvAsTimeClickView = null;
    tvAsPinglunNumClickView.setOnClickListener(null);
    tvAsPinglunNumClickView = null;
    tvAsZanNumClickView.setOnClickListener(null);
    tvAsZanNumClickView = null;
    tvMoreBijiClickView.setOnClickListener(null);
    tvMoreBijiClickView = null;
    // The click-only views are detached the same way. These ...ClickView fields were the binder's
    // only way to reach them, so skipping these calls would leave their listeners holding the
    // activity.
    navBackClickView.setOnClickListener(null);
    navBackClickView = null;
    navBack2ClickView.setOnClickListener(null);
    navBack2ClickView = null;
    navBackAClickView.setOnClickListener(null);
    navBackAClickView = null;
    llCollectClickView.setOnClickListener(null);
    llCollectClickView = null;
    llZanClickView.setOnClickListener(null);
    llZanClickView = null;
    ivGochatClickView.setOnClickListener(null);
    ivGochatClickView = null;
  }
}
