/*
 * Looks up the detail screen's views by resource id in a source view tree and writes each one into
 * a matching field of the LanmuDetailAActivity target. It also attaches click listeners to ten of
 * those views, and every listener forwards to the target's single onViewClicked method. The
 * constructor does all binding in one pass and must run once the activity's layout is in place.
 * Unbind reverses it: it nulls every target field it set and detaches every listener, using the
 * private View fields kept only for that purpose. Two of those fields hold views that have no
 * field on the target.
 */
package com.cr.nxjyz_android.activity;

import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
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

import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LanmuDetailAActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null means unbind has already run, and the
   * check at the top of unbind relies on that.
   */
  private LanmuDetailAActivity target;

  /**
   * Each of these View fields keeps one clickable view so unbind can remove its listener. The
   * constructor sets them in the same order unbind clears them.
   */
  private View viewNavBack;

  private View viewNavRight;

  private View viewIvPlay;

  private View viewLlQuick;

  private View viewTvComment;

  private View viewTvCommentNum;

  private View viewTvCollectNum;

  private View viewTvZanNum;

  /**
   * The previous and next views get a listener but no target field, so these two fields are the
   * only references this class keeps to them.
   */
  private View viewIvPrevious;

  private View viewIvNext;

  /**
   * Binds against the window's decor view, which holds the content set by setContentView. If
   * called before that, the first lookup finds no app_bar_layout and throws.
   */
  public LanmuDetailAActivity_ViewBinding(LanmuDetailAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, quoting its description string, if the id is absent
   * from source or the view has the wrong class. Fields are assigned in the order written, so a
   * failure leaves earlier target fields set and later ones untouched. The target fields are
   * assigned directly from this class, so they cannot be private.
   */
  public LanmuDetailAActivity_ViewBinding(final LanmuDetailAActivity target, View source) {
    this.target = target;

    View view;
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", StatusBarLayout.class);
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    // A view that is both a field and a click source is fetched untyped first. That lets the same
    // instance be cast for the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back' and method 'onViewClicked'");
    target.nav_back = Utils.castView(view, R.id.nav_back, "field 'nav_back'", ImageView.class);
    viewNavBack = view;
    // The anonymous listener captures target, so each bound view keeps the activity reachable
    // until unbind removes the listener. The debouncing base class filters rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views call this same handler, so the passed view is the only thing
        // telling them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_right, "field 'nav_right' and method 'onViewClicked'");
    target.nav_right = Utils.castView(view, R.id.nav_right, "field 'nav_right'", ImageView.class);
    viewNavRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_eidter = Utils.findRequiredViewAsType(source, R.id.tv_eidter, "field 'tv_eidter'", TextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onViewClicked'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.tv_time_now = Utils.findRequiredViewAsType(source, R.id.tv_time_now, "field 'tv_time_now'", TextView.class);
    target.tv_time_all = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tv_time_all'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.ll_quick, "field 'll_quick' and method 'onViewClicked'");
    target.ll_quick = Utils.castView(view, R.id.ll_quick, "field 'll_quick'", LinearLayout.class);
    viewLlQuick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_quick = Utils.findRequiredViewAsType(source, R.id.tv_quick, "field 'tv_quick'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    target.tv_comment_num_all = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_all, "field 'tv_comment_num_all'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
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
    // No target field exists for this view, so the description names only the method and no cast
    // is made.
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onViewClicked'");
    viewIvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before anything else. A repeated call
    // therefore fails at the null check instead of touching the views twice: bind, unbind, unbind
    // throws "Bindings already cleared." on the second unbind.
    LanmuDetailAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all 27 bound views. Any code in the activity that reads
    // these fields after unbind gets null.
    target.app_bar_layout = null;
    target.title_bar = null;
    target.tv_title_top = null;
    target.nav_back = null;
    target.nav_right = null;
    target.iv_top = null;
    target.tv_title = null;
    target.tv_eidter = null;
    target.tv_from = null;
    target.tv_time = null;
    target.iv_play = null;
    target.progress = null;
    target.tv_time_now = null;
    target.tv_time_all = null;
    target.surfaceView = null;
    target.ll_quick = null;
    target.tv_quick = null;
    target.scrollView = null;
    target.web_content = null;
    target.tv_comment_num_all = null;
    target.rl_empty = null;
    target.refresh_layout = null;
    target.recy = null;
    target.tv_comment = null;
    target.tv_comment_num = null;
    target.tv_collect_num = null;
    target.tv_zan_num = null;

    // Removing each listener breaks the view-to-activity link the anonymous listeners created.
    // These fields are non-null here because a constructor that returned normally assigned all
    // ten, and a constructor that threw produced no binding to unbind.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewNavRight.setOnClickListener(null);
    viewNavRight = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewLlQuick.setOnClickListener(null);
    viewLlQuick = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewTvCommentNum.setOnClickListener(null);
    viewTvCommentNum = null;
    viewTvCollectNum.setOnClickListener(null);
    viewTvCollectNum = null;
    viewTvZanNum.setOnClickListener(null);
    viewTvZanNum = null;
    viewIvPrevious.setOnClickListener(null);
    viewIvPrevious = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
  }
}
