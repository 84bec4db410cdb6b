/*
 * Binds DynamicActSignupActivity's views with ButterKnife. The constructor looks up each id under
 * the source view, stores most views in the activity's fields and gives seven views a debounced
 * click listener. Four of those seven also fill a field, while iv_menu_right, nav_back and
 * tv_comment get only a listener. All seven clicks end in target.onViewClicked(View). unbind()
 * clears every field and listener this binding set, and may be called only once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cr.depends.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cr.nxjyz_android.R;

public class DynamicActSignupActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind(), which is how a repeat call is detected.
   */
  private DynamicActSignupActivity target;

  /**
   * Clickable views are kept here so unbind() can detach their listeners after clearing the
   * activity's fields.
   */
  private View viewTvZanNum;

  private View viewTvShareNum;

  private View viewTvSignUp;

  private View viewLlForwardby;

  private View viewIvMenuRight;

  /**
   * Kept only here, because this binding assigns no activity field for nav_back, iv_menu_right or
   * tv_comment.
   */
  private View viewNavBack;

  private View viewTvComment;

  /**
   * Uses the decor view, so every id must exist in the activity's full view tree once the content
   * view is set.
   */
  public DynamicActSignupActivity_ViewBinding(DynamicActSignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public DynamicActSignupActivity_ViewBinding(final DynamicActSignupActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, and the message names the quoted
    // field.
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    // iv_header and iv_forward_userheader must be CircleImageView in the layout for the cast to
    // pass.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_share_content = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tv_share_content'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time_publish = Utils.findRequiredViewAsType(source, R.id.tv_time_publish, "field 'tv_time_publish'", TextView.class);
    target.tv_eye = Utils.findRequiredViewAsType(source, R.id.tv_eye, "field 'tv_eye'", TextView.class);
    target.tv_time_act = Utils.findRequiredViewAsType(source, R.id.tv_time_act, "field 'tv_time_act'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_people_num = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    target.tv_surplus_num = Utils.findRequiredViewAsType(source, R.id.tv_surplus_num, "field 'tv_surplus_num'", TextView.class);
    target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", TextView.class);
    // The zan and share counts are both clickable TextViews, and the handler can tell them apart
    // only by id.
    view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num' and method 'onViewClicked'");
    target.tv_zan_num = Utils.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    viewTvZanNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_num, "field 'tv_share_num' and method 'onViewClicked'");
    target.tv_share_num = Utils.castView(view, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
    viewTvShareNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.recy_annex = Utils.findRequiredViewAsType(source, R.id.recy_annex, "field 'recy_annex'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'onViewClicked'");
    target.tv_sign_up = Utils.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    viewTvSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    target.iv_forward_userheader = Utils.findRequiredViewAsType(source, R.id.iv_forward_userheader, "field 'iv_forward_userheader'", CircleImageView.class);
    // ll_forwardby is a LinearLayout, so a click anywhere inside it that no child consumes reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_forwardby, "field 'll_forwardby' and method 'onViewClicked'");
    target.ll_forwardby = Utils.castView(view, R.id.ll_forwardby, "field 'll_forwardby'", LinearLayout.class);
    viewLlForwardby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_forward_username = Utils.findRequiredViewAsType(source, R.id.tv_forward_username, "field 'tv_forward_username'", TextView.class);
    // The field name tv_tiem_end_hint matches the id as spelled, so renaming one without the other
    // breaks the lookup.
    target.tv_tiem_end_hint = Utils.findRequiredViewAsType(source, R.id.tv_tiem_end_hint, "field 'tv_tiem_end_hint'", TextView.class);
    target.tv_comment_num_all = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_all, "field 'tv_comment_num_all'", TextView.class);
    // The description names only the method, since this binding stores the view in no activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_menu_right, "method 'onViewClicked'");
    viewIvMenuRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_comment is listener-only here; this binding sets no tv_comment field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicActSignupActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_empty = null;
    target.refresh_layout = null;
    target.recy_pic = null;
    target.iv_header = null;
    target.tv_title = null;
    target.tv_share_content = null;
    target.tv_detail = null;
    target.tv_name = null;
    target.tv_time_publish = null;
    target.tv_eye = null;
    target.tv_time_act = null;
    target.tv_address = null;
    target.tv_people_num = null;
    target.tv_surplus_num = null;
    target.tv_organizer = null;
    // For each clickable view the field is cleared first, then its listener is removed, then the
    // stored reference is dropped.
    target.tv_zan_num = null;
    viewTvZanNum.setOnClickListener(null);
    viewTvZanNum = null;
    target.tv_share_num = null;
    viewTvShareNum.setOnClickListener(null);
    viewTvShareNum = null;
    target.recy = null;
    target.recy_annex = null;
    target.tv_sign_up = null;
    viewTvSignUp.setOnClickListener(null);
    viewTvSignUp = null;
    target.tv_time_end = null;
    target.iv_forward_userheader = null;
    target.ll_forwardby = null;
    viewLlForwardby.setOnClickListener(null);
    viewLlForwardby = null;
    target.tv_forward_username = null;
    target.tv_tiem_end_hint = null;
    target.tv_comment_num_all = null;
    // The three listener-only views need just their listener removed and their reference dropped.
    viewIvMenuRight.setOnClickListener(null);
    viewIvMenuRight = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
  }
}
