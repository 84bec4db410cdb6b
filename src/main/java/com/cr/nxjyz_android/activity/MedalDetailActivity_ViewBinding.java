/*
 * Fills the ten view fields of MedalDetailActivity by id. The one-argument constructor searches
 * the activity window's decor view, while the two-argument one searches a given root. Each
 * findRequiredViewAsType call fails if the id is missing or the view is not of the expected class,
 * so a layout change that drops or retypes a view surfaces at bind time. unbind nulls every field
 * and the stored target, and it throws IllegalStateException when called twice.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class MedalDetailActivity_ViewBinding implements Unbinder {
  private MedalDetailActivity target;

  public MedalDetailActivity_ViewBinding(MedalDetailActivity target) {
    // Delegates to the two-argument constructor, using the whole window content as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  public MedalDetailActivity_ViewBinding(MedalDetailActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_lv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tv_lv'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.list_medal = Utils.findRequiredViewAsType(source, R.id.list_medal, "field 'list_medal'", RecyclerView.class);
    target.list_tab = Utils.findRequiredViewAsType(source, R.id.list_tab, "field 'list_tab'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MedalDetailActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_lv = null;
    target.tv_detail = null;
    target.tv_time = null;
    target.iv_add = null;
    target.ic_back = null;
    target.tv_num = null;
    target.tv_btn = null;
    target.list_medal = null;
    target.list_tab = null;
  }
}
