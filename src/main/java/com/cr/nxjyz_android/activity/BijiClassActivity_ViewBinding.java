/*
 * Binds the three sort headers, note count, list, refresh layout and empty view of the
 * course-notes layout into a BijiClassActivity, and routes taps on the sort headers to its
 * onViewClicked. Each view is looked up by id and must exist with the expected type. The three
 * clickable views are kept so unbind can remove their listeners, and unbind may be called only
 * once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BijiClassActivity_ViewBinding implements Unbinder {
  private BijiClassActivity target;

  private View tvAsTimeView;

  private View tvAsPinglunNumView;

  private View tvAsZanNumView;

  public BijiClassActivity_ViewBinding(BijiClassActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BijiClassActivity_ViewBinding(final BijiClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_as_time, "field 'tv_as_time' and method 'onViewClicked'");
    target.tv_as_time = Utils.castView(view, R.id.tv_as_time, "field 'tv_as_time'", TextView.class);
    tvAsTimeView = view;
    // A tap right after another debounced tap is dropped, so a quick double tap on a header
    // toggles the sort direction once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_pinglun_num, "field 'tv_as_pinglun_num' and method 'onViewClicked'");
    target.tv_as_pinglun_num = Utils.castView(view, R.id.tv_as_pinglun_num, "field 'tv_as_pinglun_num'", TextView.class);
    tvAsPinglunNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_zan_num, "field 'tv_as_zan_num' and method 'onViewClicked'");
    target.tv_as_zan_num = Utils.castView(view, R.id.tv_as_zan_num, "field 'tv_as_zan_num'", TextView.class);
    tvAsZanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast.
    target.tv_biji_num = Utils.findRequiredViewAsType(source, R.id.tv_biji_num, "field 'tv_biji_num'", TextView.class);
    target.recy_biji = Utils.findRequiredViewAsType(source, R.id.recy_biji, "field 'recy_biji'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws.
    BijiClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_as_time = null;
    target.tv_as_pinglun_num = null;
    target.tv_as_zan_num = null;
    target.tv_biji_num = null;
    target.recy_biji = null;
    target.refresh_layout = null;
    target.rl_empty = null;

    // Removing the listeners drops their path back to the activity through target.
    tvAsTimeView.setOnClickListener(null);
    tvAsTimeView = null;
    tvAsPinglunNumView.setOnClickListener(null);
    tvAsPinglunNumView = null;
    tvAsZanNumView.setOnClickListener(null);
    tvAsZanNumView = null;
  }
}
