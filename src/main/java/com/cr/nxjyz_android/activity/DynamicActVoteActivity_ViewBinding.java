/*
 * Connects a DynamicActVoteActivity to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's fields, and gives six of those views a click
 * listener that calls target.onViewClicked. unbind undoes this: it clears the fields, detaches the
 * listeners and drops the target. The object is meant to be bound once and unbound once, since a
 * second unbind throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;

public class DynamicActVoteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to detect a second call.
   */
  private DynamicActVoteActivity target;

  /**
   * Each of the six clickable views is kept here, including nav_back and ll_user, which have no
   * field on the target, so that unbind can remove its listener.
   */
  private View viewTvPost;

  private View viewTvZanNum;

  private View viewTvShareNum;

  private View viewLlForwardby;

  private View viewNavBack;

  private View viewLlUser;

  public DynamicActVoteActivity_ViewBinding(DynamicActVoteActivity target) {
    // With no explicit root, the lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicActVoteActivity_ViewBinding(final DynamicActVoteActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing or the view has the wrong type, and that
    // description string goes into the error message. Binding therefore fails at once instead of
    // leaving a null field.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks the type before the
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tv_post' and method 'onViewClicked'");
    target.tv_post = Utils.castView(view, R.id.tv_post, "field 'tv_post'", TextView.class);
    viewTvPost = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler, so onViewClicked has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tv_share_content = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tv_share_content'", TextView.class);
    target.tv_time_publish = Utils.findRequiredViewAsType(source, R.id.tv_time_publish, "field 'tv_time_publish'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num' and method 'onViewClicked'");
    target.tv_zan_num = Utils.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    viewTvZanNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_eye = Utils.findRequiredViewAsType(source, R.id.tv_eye, "field 'tv_eye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_num, "field 'tv_share_num' and method 'onViewClicked'");
    target.tv_share_num = Utils.castView(view, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
    viewTvShareNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.recy_annex = Utils.findRequiredViewAsType(source, R.id.recy_annex, "field 'recy_annex'", RecyclerView.class);
    target.recy_img = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recy_img'", RecyclerView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.iv_forward_userheader = Utils.findRequiredViewAsType(source, R.id.iv_forward_userheader, "field 'iv_forward_userheader'", CircleImageView.class);
    target.tv_forward_username = Utils.findRequiredViewAsType(source, R.id.tv_forward_username, "field 'tv_forward_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_forwardby, "field 'll_forwardby' and method 'onViewClicked'");
    target.ll_forwardby = Utils.castView(view, R.id.ll_forwardby, "field 'll_forwardby'", LinearLayout.class);
    viewLlForwardby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the listener is bound here, with no field on the activity, so the view lives only in
    // viewNavBack.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as nav_back: the click target has no field, and its only reference is viewLlUser.
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    viewLlUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicActVoteActivity target = this.target;
    // The target is copied to a local and the field is nulled before anything is cleared, so a
    // repeated call reaches this throw instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_name = null;
    target.tv_post = null;
    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener and, through it, the activity.
    viewTvPost.setOnClickListener(null);
    viewTvPost = null;
    target.tv_share_content = null;
    target.tv_time_publish = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_zan_num = null;
    viewTvZanNum.setOnClickListener(null);
    viewTvZanNum = null;
    target.tv_eye = null;
    target.tv_share_num = null;
    viewTvShareNum.setOnClickListener(null);
    viewTvShareNum = null;
    target.tv_tag = null;
    target.recy_annex = null;
    target.recy_img = null;
    target.recy = null;
    target.iv_forward_userheader = null;
    target.tv_forward_username = null;
    target.ll_forwardby = null;
    viewLlForwardby.setOnClickListener(null);
    viewLlForwardby = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewLlUser.setOnClickListener(null);
    viewLlUser = null;
  }
}
