/*
 * Connects each view field of MaintenanceDetailActivity to the view with the matching id under a
 * root view. The one-argument constructor uses the activity window's decor view as that root.
 * Utils.findRequiredViewAsType fails with an exception if an id is missing or has the wrong type,
 * so the layout must contain all fourteen views. unbind sets every field back to null and can run
 * only once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.widget.RatingBar;

public class MaintenanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. Setting it to null is how a second unbind is
   * detected.
   */
  private MaintenanceDetailActivity target;

  public MaintenanceDetailActivity_ViewBinding(MaintenanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceDetailActivity_ViewBinding(MaintenanceDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error message if this lookup fails.
    target.bar_top = Utils.findRequiredViewAsType(source, R.id.bar_top, "field 'bar_top'", RatingBar.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    target.list_img = Utils.findRequiredViewAsType(source, R.id.list_img, "field 'list_img'", RecyclerView.class);
    target.tv_zt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tv_zt'", TextView.class);
    target.list_work = Utils.findRequiredViewAsType(source, R.id.list_work, "field 'list_work'", RecyclerView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_put = Utils.findRequiredViewAsType(source, R.id.tv_put, "field 'tv_put'", TextView.class);
    target.tv_pj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tv_pj'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceDetailActivity target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to the views after unbinding.
    target.bar_top = null;
    target.tv_user = null;
    target.ic_back = null;
    target.tv_address = null;
    target.tv_type = null;
    target.tv_work = null;
    target.tv_content = null;
    target.tv_bz = null;
    target.list_img = null;
    target.tv_zt = null;
    target.list_work = null;
    target.tv_delete = null;
    target.tv_put = null;
    target.tv_pj = null;
  }
}
