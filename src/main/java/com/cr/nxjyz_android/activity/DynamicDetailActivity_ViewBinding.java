/*
 * Binds the views of DynamicDetailActivity's layout into the activity's fields and wires eight
 * clickable views to the activity's single onViewClicked handler. Each lookup searches the given
 * source view, and any missing or mistyped id stops binding with an exception. Views that get a
 * click listener are also kept in this object's own fields, so unbind can detach those listeners
 * later. Two of them, nav_back and ll_user, get only a listener and no activity field. unbind
 * clears the 26 activity fields and the listeners, and may run only once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private DynamicDetailActivity target;

  /**
   * Raw views that carry a click listener, one per clickable id; unbind needs them to remove the
   * listeners, because nav_back and ll_user have no activity field to reach them through.
   */
  private View navRightView;

  private View ivPlayView;

  private View llForwardbyView;

  private View tvCommentView;

  private View tvZanNumView;

  private View tvShareNumView;

  private View navBackView;

  private View llUserView;

  /**
   * For an activity, the decor view is the root of the whole window, so every id in the content
   * layout can be found under it.
   */
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to call onViewClicked.
   */
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // stated class; the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Clickable views are looked up with findRequiredView and cast in a second step, so the uncast
    // View stays available for storing and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.nav_right, "field 'nav_right' and method 'onViewClicked'");
    target.nav_right = Utils.castView(view, R.id.nav_right, "field 'nav_right'", ImageView.class);
    navRightView = view;
    // DebouncingOnClickListener calls doClick only for a click that is not a rapid repeat, so a
    // double tap does not call onViewClicked twice; p0 is the clicked view, which lets
    // onViewClicked tell the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time_publish = Utils.findRequiredViewAsType(source, R.id.tv_time_publish, "field 'tv_time_publish'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_eye = Utils.findRequiredViewAsType(source, R.id.tv_eye, "field 'tv_eye'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_share_content = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tv_share_content'", TextView.class);
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", JzvdStd.class);
    target.fl_vedio = Utils.findRequiredViewAsType(source, R.id.fl_vedio, "field 'fl_vedio'", FrameLayout.class);
    target.iv_v = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'iv_v'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onViewClicked'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recy_annex = Utils.findRequiredViewAsType(source, R.id.recy_annex, "field 'recy_annex'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_forwardby, "field 'll_forwardby' and method 'onViewClicked'");
    target.ll_forwardby = Utils.castView(view, R.id.ll_forwardby, "field 'll_forwardby'", LinearLayout.class);
    llForwardbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_forward_userheader = Utils.findRequiredViewAsType(source, R.id.iv_forward_userheader, "field 'iv_forward_userheader'", CircleImageView.class);
    target.tv_forward_username = Utils.findRequiredViewAsType(source, R.id.tv_forward_username, "field 'tv_forward_username'", TextView.class);
    target.tv_comment_num_all = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_all, "field 'tv_comment_num_all'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num' and method 'onViewClicked'");
    target.tv_zan_num = Utils.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    tvZanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_num, "field 'tv_share_num' and method 'onViewClicked'");
    target.tv_share_num = Utils.castView(view, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
    tvShareNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the listener is bound here: the error text mentions just the method, and no activity
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is nulled before any field is
   * cleared.
   */
  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding the old view tree after
    // unbinding.
    target.title = null;
    target.nav_right = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_time_publish = null;
    target.tv_tag = null;
    target.tv_eye = null;
    target.tv_title = null;
    target.tv_share_content = null;
    target.recy_pic = null;
    target.jzvdstd = null;
    target.fl_vedio = null;
    target.iv_v = null;
    target.iv_play = null;
    target.tv_content = null;
    target.recy_annex = null;
    target.ll_forwardby = null;
    target.iv_forward_userheader = null;
    target.tv_forward_username = null;
    target.tv_comment_num_all = null;
    target.refresh_layout = null;
    target.recy = null;
    target.rl_empty = null;
    target.tv_comment = null;
    target.tv_zan_num = null;
    target.tv_share_num = null;

    // Each stored view drops its listener, since the listener captures target; the reference is
    // then nulled as well.
    navRightView.setOnClickListener(null);
    navRightView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    llForwardbyView.setOnClickListener(null);
    llForwardbyView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvZanNumView.setOnClickListener(null);
    tvZanNumView = null;
    tvShareNumView.setOnClickListener(null);
    tvShareNumView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
  }
}
