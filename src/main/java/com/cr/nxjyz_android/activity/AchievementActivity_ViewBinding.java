/*
 * Wires the ten view fields of an AchievementActivity to the views with matching ids and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  public AchievementActivity_ViewBinding(AchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is absent from source or the view has another
   * type, so the layout must keep all ten ids.
   */
  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_join_time = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tv_join_time'", TextView.class);
    target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tv_update_time'", TextView.class);
    target.tv_score_all = Utils.findRequiredViewAsType(source, R.id.tv_score_all, "field 'tv_score_all'", TextView.class);
    target.tv_score_bi = Utils.findRequiredViewAsType(source, R.id.tv_score_bi, "field 'tv_score_bi'", TextView.class);
    target.tv_score_zhuan = Utils.findRequiredViewAsType(source, R.id.tv_score_zhuan, "field 'tv_score_zhuan'", TextView.class);
    target.tv_score_gong = Utils.findRequiredViewAsType(source, R.id.tv_score_gong, "field 'tv_score_gong'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.iv_null = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'iv_null'", ImageView.class);
  }

  @Override
  public void unbind() {
    AchievementActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again. The fields are
    // then set to null so that the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_class_name = null;
    target.tv_join_time = null;
    target.tv_update_time = null;
    target.tv_score_all = null;
    target.tv_score_bi = null;
    target.tv_score_zhuan = null;
    target.tv_score_gong = null;
    target.recy = null;
    target.iv_null = null;
  }
}
