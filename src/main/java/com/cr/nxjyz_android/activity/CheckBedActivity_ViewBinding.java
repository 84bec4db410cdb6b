/*
 * Finds twenty-two views in CheckBedActivity's layout by id and stores each in the matching
 * activity field: two RecyclerViews, a button, three containers, one ImageView and fifteen
 * TextViews. Unbind nulls every one of them. Each lookup is required, so the binding must be
 * created after the layout is inflated. No listeners are attached here.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cr.nxjyz_android.R;

public class CheckBedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private CheckBedActivity target;

  /**
   * Convenience form for an activity: searches the whole window through its decor view.
   */
  public CheckBedActivity_ViewBinding(CheckBedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckBedActivity_ViewBinding(final CheckBedActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // source or the view has the wrong type. So a layout that lacks any of these views fails at
    // bind time rather than later.
    target.list_like = Utils.findRequiredViewAsType(source, R.id.list_like, "field 'list_like'", RecyclerView.class);
    target.item_like1 = Utils.findRequiredViewAsType(source, R.id.item_like1, "field 'item_like1'", TextView.class);
    target.item_like2 = Utils.findRequiredViewAsType(source, R.id.item_like2, "field 'item_like2'", TextView.class);
    target.item_like3 = Utils.findRequiredViewAsType(source, R.id.item_like3, "field 'item_like3'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_click = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
    target.btn_sx = Utils.findRequiredViewAsType(source, R.id.btn_sx, "field 'btn_sx'", Button.class);
    target.list_bed = Utils.findRequiredViewAsType(source, R.id.list_bed, "field 'list_bed'", RecyclerView.class);
    target.ll_bz2 = Utils.findRequiredViewAsType(source, R.id.ll_bz2, "field 'll_bz2'", LinearLayout.class);
    target.rl_bz3 = Utils.findRequiredViewAsType(source, R.id.rl_bz3, "field 'rl_bz3'", RelativeLayout.class);
    // Despite its prefix, ll_bz1 is cast to RelativeLayout, so the view with this id must be a
    // RelativeLayout or a subclass.
    target.ll_bz1 = Utils.findRequiredViewAsType(source, R.id.ll_bz1, "field 'll_bz1'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_bed = Utils.findRequiredViewAsType(source, R.id.tv_bed, "field 'tv_bed'", TextView.class);
    target.tv_bed2 = Utils.findRequiredViewAsType(source, R.id.tv_bed2, "field 'tv_bed2'", TextView.class);
    target.tv_bed_time = Utils.findRequiredViewAsType(source, R.id.tv_bed_time, "field 'tv_bed_time'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_bed3 = Utils.findRequiredViewAsType(source, R.id.tv_bed3, "field 'tv_bed3'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_successful = Utils.findRequiredViewAsType(source, R.id.iv_successful, "field 'iv_successful'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields means a second unbind sees null and throws instead of
    // running twice.
    CheckBedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; only fields are reset
    // because this binding attaches no click listeners.
    target.list_like = null;
    target.item_like1 = null;
    target.item_like2 = null;
    target.item_like3 = null;
    target.tv_num = null;
    target.tv_click = null;
    target.btn_sx = null;
    target.list_bed = null;
    target.ll_bz2 = null;
    target.rl_bz3 = null;
    target.ll_bz1 = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_btn = null;
    target.tv_cancle = null;
    target.tv_bed = null;
    target.tv_bed2 = null;
    target.tv_bed_time = null;
    target.tv_time = null;
    target.tv_bed3 = null;
    target.tv_money = null;
    target.iv_successful = null;
  }
}
