/*
 * Binds the fragment's layout views to its fields by id and sends taps on the two tag text views
 * to the fragment's onViewClicked. The unbind method later undoes all of it. The constructor looks
 * up each view in the given root view, and the required lookups throw if a view is missing or has
 * the wrong type. The two clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after it has cleared the fragment's fields.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkListFragment_ViewBinding implements Unbinder {
  private WorkListFragment target;

  /**
   * This view and tvAsCourseView are kept only so that unbind can remove the click listeners set
   * on them.
   */
  private View tvAsDefaultView;

  private View tvAsCourseView;

  public WorkListFragment_ViewBinding(final WorkListFragment target, View source) {
    this.target = target;

    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_as_default, "field 'tv_as_default' and method 'onViewClicked'");
    target.tv_as_default = Utils.castView(view, R.id.tv_as_default, "field 'tv_as_default'", TextView.class);
    tvAsDefaultView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_course, "field 'tv_as_course' and method 'onViewClicked'");
    target.tv_as_course = Utils.castView(view, R.id.tv_as_course, "field 'tv_as_course'", TextView.class);
    tvAsCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recy_work = Utils.findRequiredViewAsType(source, R.id.recy_work, "field 'recy_work'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorkListFragment target = this.target;
    // The first unbind sets target to null just below, so any second unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tag = null;
    target.tv_as_default = null;
    target.tv_as_course = null;
    target.refresh_layout = null;
    target.recy_work = null;
    target.rl_empty = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference back to the
    // fragment.
    tvAsDefaultView.setOnClickListener(null);
    tvAsDefaultView = null;
    tvAsCourseView.setOnClickListener(null);
    tvAsCourseView = null;
  }
}
