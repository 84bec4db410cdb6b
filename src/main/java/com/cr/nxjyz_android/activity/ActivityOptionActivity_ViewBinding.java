/*
 * Fills ActivityOptionActivity's view fields by id and wires five views to onViewClicked, which
 * receives the clicked view and must tell the five apart by its id. Every view that gets a
 * listener is also kept in a private field, because nav_back and tv_share have no field in the
 * activity. This lets unbind detach every listener. unbind nulls the activity fields and the
 * listener views and may run only once.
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
import cn.jzvd.JzvdStd;
import com.cr.depends.widget.StatusBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cr.nxjyz_android.R;

public class ActivityOptionActivity_ViewBinding implements Unbinder {
  private ActivityOptionActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewTvCommentAdd;

  private View viewTvCommentAddBottom;

  private View viewTvVote;

  private View viewNavBack;

  private View viewTvShare;

  public ActivityOptionActivity_ViewBinding(ActivityOptionActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOptionActivity_ViewBinding(final ActivityOptionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has another
    // type; the text passed names the field for that error.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", StatusBarLayout.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_sub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tv_title_sub'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_vote_num = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tv_vote_num'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_create = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'll_create'", LinearLayout.class);
    // A view with both a field and a click method is found once and then cast, so the same View
    // object fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_comment_add, "field 'tv_comment_add' and method 'onViewClicked'");
    target.tv_comment_add = Utils.castView(view, R.id.tv_comment_add, "field 'tv_comment_add'", TextView.class);
    viewTvCommentAdd = view;
    // The debouncing listener drops clicks until a re-enable posted to the main thread has run, so
    // a quick double tap on any bound view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_add_bottom, "field 'tv_comment_add_bottom' and method 'onViewClicked'");
    target.tv_comment_add_bottom = Utils.castView(view, R.id.tv_comment_add_bottom, "field 'tv_comment_add_bottom'", TextView.class);
    viewTvCommentAddBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // The video player view is only stored here; any setup of it is left to the activity.
    target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", JzvdStd.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_vote, "field 'tv_vote' and method 'onViewClicked'");
    target.tv_vote = Utils.castView(view, R.id.tv_vote, "field 'tv_vote'", TextView.class);
    viewTvVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // nav_back is bound for its click only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_share likewise has no field, only the click.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityOptionActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.tv_author = null;
    target.tv_no = null;
    target.scrollView = null;
    target.tv_title_top = null;
    target.tv_title = null;
    target.tv_title_sub = null;
    target.tv_time = null;
    target.tv_vote_num = null;
    target.iv_header = null;
    target.tv_content = null;
    target.ll_comment = null;
    target.ll_create = null;
    target.tv_comment_add = null;
    // The listener is cleared because the anonymous listener holds the activity; a view that
    // outlived the page would otherwise keep it alive.
    viewTvCommentAdd.setOnClickListener(null);
    viewTvCommentAdd = null;
    target.tv_comment_add_bottom = null;
    viewTvCommentAddBottom.setOnClickListener(null);
    viewTvCommentAddBottom = null;
    target.tv_comment_num = null;
    target.recy = null;
    target.recy_pic = null;
    target.rl_empty = null;
    target.jzvdstd = null;
    target.iv_top = null;
    target.tv_vote = null;
    viewTvVote.setOnClickListener(null);
    viewTvVote = null;
    target.refreshlayout = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
