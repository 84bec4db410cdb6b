/*
 * ButterKnife binder for FunctionFragment. It finds nine views by id in the inflated layout,
 * including a Banner, two RecyclerViews and the task count and label texts, and assigns them to
 * the fragment's fields. unbind resets them all to null.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.youth.banner.Banner;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  /**
   * Each lookup throws if its id is missing from the layout or the view is not of the requested
   * class, so the layout must contain all nine views.
   */
  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    target.recy_item = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recy_item'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
    target.ll_task = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    target.tv_task_num = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tv_task_num'", TextView.class);
    target.tv_task_point = Utils.findRequiredViewAsType(source, R.id.tv_task_point, "field 'tv_task_point'", TextView.class);
    target.recy_task = Utils.findRequiredViewAsType(source, R.id.recy_task, "field 'recy_task'", RecyclerView.class);
    target.tv_task_all = Utils.findRequiredViewAsType(source, R.id.tv_task_all, "field 'tv_task_all'", TextView.class);
  }

  @Override
  public void unbind() {
    FunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_item = null;
    target.banner = null;
    target.iv_img = null;
    target.tv_qianming = null;
    target.ll_task = null;
    target.tv_task_num = null;
    target.tv_task_point = null;
    target.recy_task = null;
    target.tv_task_all = null;
  }
}
