/*
 * Connects DynamicMineActivity to its layout by finding fourteen views and storing them in the
 * activity's fields. It also attaches a debounced click listener to nine views, each of which
 * calls the activity's single onViewClicked handler. The clickable views are kept in this binder's
 * own fields so unbind can detach their listeners later. unbind may be called only once; it nulls
 * the activity's fields first and then removes each listener.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicMineActivity_ViewBinding implements Unbinder {
  private DynamicMineActivity target;

  /**
   * References to the nine clickable views, held only so unbind can remove their listeners.
   */
  private View tvAllView;
  private View tvCommentView;
  private View tvLikeView;
  private View tvShareView;
  private View tvMypostView;
  private View tvGoView;
  private View navBackView;
  private View llClassAlbumView;
  private View llLikeView;

  public DynamicMineActivity_ViewBinding(DynamicMineActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicMineActivity_ViewBinding(final DynamicMineActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the root or the view
    // is not of the requested type.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_active = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tv_active'", TextView.class);
    target.tv_class_album_num = Utils.findRequiredViewAsType(source, R.id.tv_class_album_num, "field 'tv_class_album_num'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    View view;
    // The view is fetched once as a plain View so the same reference can fill the typed field
    // through castView and also receive the click listener; the description names both the field
    // and the method for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method with the clicked view as the argument,
        // so the handler has to tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'onViewClicked'");
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mypost, "field 'tv_mypost' and method 'onViewClicked'");
    target.tv_mypost = Utils.castView(view, R.id.tv_mypost, "field 'tv_mypost'", TextView.class);
    tvMypostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no click listener, so the binder keeps no field for them.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy_act = Utils.findRequiredViewAsType(source, R.id.recy_act, "field 'recy_act'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onViewClicked'");
    target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nav_back, ll_class_album and ll_like have no activity field; they are looked up only to
    // attach the click listener, which is why the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_album, "method 'onViewClicked'");
    llClassAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicMineActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them after unbind gets
    // a NullPointerException.
    target.iv_header = null;
    target.tv_name = null;
    target.tv_active = null;
    target.tv_class_album_num = null;
    target.tv_like_num = null;
    target.tv_all = null;
    target.tv_comment = null;
    target.tv_like = null;
    target.tv_share = null;
    target.tv_mypost = null;
    target.refresh_layout = null;
    target.recy_act = null;
    target.rl_empty = null;
    target.tv_go = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // references back into it; the binder's own references are dropped afterwards.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvMypostView.setOnClickListener(null);
    tvMypostView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    llClassAlbumView.setOnClickListener(null);
    llClassAlbumView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
  }
}
