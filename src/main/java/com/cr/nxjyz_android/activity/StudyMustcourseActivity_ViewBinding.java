/*
 * Binds the view fields of StudyMustcourseActivity under a root view and sends clicks on tab1 to
 * tab5 to onViewClicked through debouncing listeners, which drop rapid repeated clicks. Each tab
 * view is also kept in its own field, so unbind can remove its listener. unbind clears the target
 * first, then nulls the activity's fields, then detaches the five listeners.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyMustcourseActivity_ViewBinding implements Unbinder {
  private StudyMustcourseActivity target;

  /**
   * These five references exist only so that unbind can remove the listeners they carry.
   */
  private View tab1ClickedView;

  private View tab2ClickedView;

  private View tab3ClickedView;

  private View tab4ClickedView;

  private View tab5ClickedView;

  public StudyMustcourseActivity_ViewBinding(StudyMustcourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyMustcourseActivity_ViewBinding(final StudyMustcourseActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    View view;
    // The view is looked up as a plain View so that it can take a listener, then cast for the
    // field. The message names both the field and the method, for the failure raised when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", TextView.class);
    tab1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked switches on its id to pick the tab.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", TextView.class);
    tab2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onViewClicked'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", TextView.class);
    tab3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onViewClicked'");
    target.tab4 = Utils.castView(view, R.id.tab4, "field 'tab4'", TextView.class);
    tab4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab5, "field 'tab5' and method 'onViewClicked'");
    target.tab5 = Utils.castView(view, R.id.tab5, "field 'tab5'", TextView.class);
    tab5ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_sx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'iv_sx'", ImageView.class);
    target.list_tab = Utils.findRequiredViewAsType(source, R.id.list_tab, "field 'list_tab'", RecyclerView.class);
    target.recy_study = Utils.findRequiredViewAsType(source, R.id.recy_study, "field 'recy_study'", RecyclerView.class);
    target.ll_wk = Utils.findRequiredViewAsType(source, R.id.ll_wk, "field 'll_wk'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyMustcourseActivity target = this.target;
    // Because the target is nulled first, a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab5 = null;
    target.iv_sx = null;
    target.list_tab = null;
    target.recy_study = null;
    target.ll_wk = null;
    target.tv_num = null;

    // Removing the listeners drops the only references the anonymous listeners hold to the
    // activity through the captured target.
    tab1ClickedView.setOnClickListener(null);
    tab1ClickedView = null;
    tab2ClickedView.setOnClickListener(null);
    tab2ClickedView = null;
    tab3ClickedView.setOnClickListener(null);
    tab3ClickedView = null;
    tab4ClickedView.setOnClickListener(null);
    tab4ClickedView = null;
    tab5ClickedView.setOnClickListener(null);
    tab5ClickedView = null;
  }
}
