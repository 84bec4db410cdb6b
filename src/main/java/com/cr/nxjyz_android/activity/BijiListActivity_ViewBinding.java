/*
 * Connects BijiListActivity's four view fields to views looked up by id and routes clicks on both
 * tabs to onViewClicked. unbind reverses all of it and can run only once per binding.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class BijiListActivity_ViewBinding implements Unbinder {
  private BijiListActivity target;

  /**
   * The tab views are kept so unbind can detach their click listeners.
   */
  private View view7f0905a8;

  private View view7f0905a4;

  public BijiListActivity_ViewBinding(BijiListActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BijiListActivity_ViewBinding(final BijiListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so layout
    // mismatches fail at bind time.
    target.tv_xinde = Utils.findRequiredViewAsType(source, R.id.tv_xinde, "field 'tv_xinde'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_as_time, "field 'tv_as_time' and method 'onViewClicked'");
    target.tv_as_time = Utils.castView(view, R.id.tv_as_time, "field 'tv_as_time'", TextView.class);
    view7f0905a8 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_class, "field 'tv_as_class' and method 'onViewClicked'");
    target.tv_as_class = Utils.castView(view, R.id.tv_as_class, "field 'tv_as_class'", TextView.class);
    view7f0905a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BijiListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xinde = null;
    target.tv_as_time = null;
    target.tv_as_class = null;
    target.recy = null;

    // The click listeners are removed so the views no longer call into the activity.
    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
  }
}
