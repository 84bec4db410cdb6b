/*
 * Binds each annotated view field of StandarDetailActivity to its view by id, and clears those
 * fields again. The one-argument constructor searches the activity's window decor view, the
 * two-argument one searches the given view. Utils.findRequiredViewAsType throws when an id is
 * absent or holds another view type, naming the quoted field in the message. unbind nulls the
 * target reference first, so a second call throws IllegalStateException, and then nulls every
 * bound field.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.youth.banner.Banner;

public class StandarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private StandarDetailActivity target;

  public StandarDetailActivity_ViewBinding(StandarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StandarDetailActivity_ViewBinding(StandarDetailActivity target, View source) {
    this.target = target;

    // The banner field is looked up under R.id.baners, so the layout must hold a Banner with that
    // id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.baners, "field 'banner'", Banner.class);
    target.tv_scoll = Utils.findRequiredViewAsType(source, R.id.tv_scoll, "field 'tv_scoll'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    target.tv_ld = Utils.findRequiredViewAsType(source, R.id.tv_ld, "field 'tv_ld'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_pt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tv_pt'", TextView.class);
    target.iv_detail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'iv_detail'", ImageView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    StandarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tv_scoll = null;
    target.tv_bz = null;
    target.tv_ld = null;
    target.tv_time = null;
    target.tv_pt = null;
    target.iv_detail = null;
    target.tv_btn = null;
    target.iv_back = null;
    target.tv_num = null;
  }
}
