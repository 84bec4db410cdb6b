/*
 * Connects InternshipRepairClockActivity to its layout. The constructor looks up each required
 * view in the source, casts it into the activity's field and attaches a click listener that
 * forwards to onViewClicked. unbind reverses all of this.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

/**
 * Holds the activity and the clickable views so unbind can detach their listeners later.
 */
public class InternshipRepairClockActivity_ViewBinding implements Unbinder {
  private InternshipRepairClockActivity target;

  private View flMsgView;
  private View tvDateView;
  private View ivPicView;
  private View tvPostView;
  private View navBackView;

  public InternshipRepairClockActivity_ViewBinding(InternshipRepairClockActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InternshipRepairClockActivity_ViewBinding(final InternshipRepairClockActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.fl_msg, "field 'fl_msg' and method 'onViewClicked'");
    target.fl_msg = Utils.castView(view, R.id.fl_msg, "field 'fl_msg'", FrameLayout.class);
    flMsgView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_reason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'edit_reason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onViewClicked'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tv_post' and method 'onViewClicked'");
    target.tv_post = Utils.castView(view, R.id.tv_post, "field 'tv_post'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nav_back has no field in the activity. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InternshipRepairClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_msg = null;
    target.tv_msg = null;
    target.tv_date = null;
    target.edit_reason = null;
    target.iv_pic = null;
    target.tv_post = null;

    flMsgView.setOnClickListener(null);
    flMsgView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
