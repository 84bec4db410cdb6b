/*
 * Binds the annotated view fields of StuLvDetailActivity to their views by id and clears them
 * again. Without a source view, the lookup runs on the activity's window decor view. Each lookup
 * throws if the id is missing or holds another view type. unbind throws IllegalStateException when
 * called twice, because it nulls the target reference before clearing each field.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class StuLvDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private StuLvDetailActivity target;

  public StuLvDetailActivity_ViewBinding(StuLvDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StuLvDetailActivity_ViewBinding(StuLvDetailActivity target, View source) {
    this.target = target;

    target.tv_lv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tv_lv'", TextView.class);
    target.tv_lv_name = Utils.findRequiredViewAsType(source, R.id.tv_lv_name, "field 'tv_lv_name'", TextView.class);
    target.tv_lv_jf = Utils.findRequiredViewAsType(source, R.id.tv_lv_jf, "field 'tv_lv_jf'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.list_dj = Utils.findRequiredViewAsType(source, R.id.list_dj, "field 'list_dj'", RecyclerView.class);
    target.iv_jf = Utils.findRequiredViewAsType(source, R.id.iv_jf, "field 'iv_jf'", ImageView.class);
    target.nav_back = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'nav_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    StuLvDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lv = null;
    target.tv_lv_name = null;
    target.tv_lv_jf = null;
    target.progressBar = null;
    target.list_dj = null;
    target.iv_jf = null;
    target.nav_back = null;
    target.title = null;
  }
}
