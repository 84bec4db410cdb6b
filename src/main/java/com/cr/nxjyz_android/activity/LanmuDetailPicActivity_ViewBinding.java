/*
 * Binds the picture-detail screen by finding each view by id in a source tree and writing it into
 * a field of the LanmuDetailPicActivity target. Six of those views get click listeners that
 * forward to the target's onViewClicked. All binding happens once in the constructor. Unbind then
 * nulls all 22 fields it set and detaches the six listeners, reaching the clickable views through
 * private View fields kept only for that step.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LanmuDetailPicActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check at the top of unbind depends on this.
   */
  private LanmuDetailPicActivity target;

  /**
   * One field per clickable view, kept so unbind can remove its listener; there are six, matching
   * the six listeners the constructor attaches.
   */
  private View viewNavBack;

  private View viewNavRight;

  private View viewTvComment;

  private View viewTvCommentNum;

  private View viewTvCollectNum;

  private View viewTvZanNum;

  /**
   * Uses the decor view, so the activity's content must already be set. Otherwise nav_back, the
   * first lookup, throws.
   */
  public LanmuDetailPicActivity_ViewBinding(LanmuDetailPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and each throws IllegalStateException on a missing id or the
   * wrong view class. For example, a layout lacking status_toolsbar fails only after every earlier
   * field and all six listeners are already in place.
   */
  public LanmuDetailPicActivity_ViewBinding(final LanmuDetailPicActivity target, View source) {
    this.target = target;

    View view;
    // Fetching the untyped view first lets one instance serve as the field, the saved unbind
    // reference and the listener's host.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back' and method 'onViewClicked'");
    target.nav_back = Utils.castView(view, R.id.nav_back, "field 'nav_back'", ImageView.class);
    viewNavBack = view;
    // The anonymous listener holds target, keeping the activity reachable from this view until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Six views share this handler; the clicked view passed in is what distinguishes them.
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
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", StatusBarLayout.class);
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_eidter = Utils.findRequiredViewAsType(source, R.id.tv_eidter, "field 'tv_eidter'", TextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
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
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    // The field name ivChangeHs differs from the id iv_change_hs. Renaming either the layout id or
    // the field has to be matched here and in unbind.
    target.ivChangeHs = Utils.findRequiredViewAsType(source, R.id.iv_change_hs, "field 'ivChangeHs'", ImageView.class);
    target.status_toolsbar = Utils.findRequiredViewAsType(source, R.id.status_toolsbar, "field 'status_toolsbar'", StatusToolBar.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing anything makes a repeated unbind throw "Bindings already
    // cleared." rather than clear the views a second time.
    LanmuDetailPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's 22 bound fields are null, so any later code that still reads
    // them gets null.
    target.nav_back = null;
    target.nav_right = null;
    target.title_bar = null;
    target.tv_title_top = null;
    target.iv_top = null;
    target.tv_title = null;
    target.tv_eidter = null;
    target.tv_from = null;
    target.tv_time = null;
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
    target.flVideoContainer = null;
    target.ivChangeHs = null;
    target.status_toolsbar = null;

    // Detaching each listener removes the reference from the view back to the activity. These six
    // fields are non-null because a constructor that returned normally assigned all of them.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewNavRight.setOnClickListener(null);
    viewNavRight = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewTvCommentNum.setOnClickListener(null);
    viewTvCommentNum = null;
    viewTvCollectNum.setOnClickListener(null);
    viewTvCollectNum = null;
    viewTvZanNum.setOnClickListener(null);
    viewTvZanNum = null;
  }
}
