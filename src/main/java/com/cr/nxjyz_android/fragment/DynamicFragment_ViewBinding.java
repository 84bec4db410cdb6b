/*
 * Binds DynamicFragment's layout views to its fields and sends clicks on four views (left image,
 * right image, post icon, back-to-top icon) to the fragment's one onViewClicked handler, which
 * receives the tapped View to tell them apart. The constructor does every lookup at once, and
 * unbind undoes it by nulling the fields and removing the click listeners. The stored view
 * references exist only so unbind can detach those listeners later.
 */
package com.cr.nxjyz_android.fragment;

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

public class DynamicFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the binding has already been cleared.
   */
  private DynamicFragment target;

  private View leftImgView;
  private View rightImgView;
  private View postView;
  private View toTopView;

  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from source, so a layout
    // without any of these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'onViewClicked'");
    target.left_img = Utils.castView(view, R.id.left_img, "field 'left_img'", CircleImageView.class);
    leftImgView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source,R.id.title, "field 'title'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source,R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // right_img, iv_post and iv_totop have no fields in the fragment; only their click is bound.
    view = Utils.findRequiredView(source,R.id.right_img, "method 'onViewClicked'");
    rightImgView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post, "method 'onViewClicked'");
    postView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.iv_totop, "method 'onViewClicked'");
    toTopView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_img = null;
    target.title = null;
    target.refresh_layout = null;
    target.recy = null;
    target.rl_empty = null;

    // Listeners are removed so these views no longer reference the fragment through the anonymous
    // classes.
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    postView.setOnClickListener(null);
    postView = null;
    toTopView.setOnClickListener(null);
    toTopView = null;
  }
}
