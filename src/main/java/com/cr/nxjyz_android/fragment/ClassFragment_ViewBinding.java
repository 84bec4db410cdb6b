/*
 * Connects ClassFragment's view fields and click handler to the inflated layout, and undoes both
 * in unbind. The constructor looks up each required id, stores the typed views on the fragment,
 * and routes clicks on the search icon and the message frame to onViewClicked. unbind clears the
 * fragment fields and the listeners, and may run once only.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment has no field for this view.
   */
  private View ivSouView;

  private View flClassMsgView;

  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    target.vp_class = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vp_class'", ViewPager.class);
    View view;
    // If the layout lacks this id, the lookup throws with the quoted method named in the message
    // instead of returning null.
    view = Utils.findRequiredView(source, R.id.iv_sou, "method 'onViewClicked'");
    ivSouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_class_msg, "method 'onViewClicked'");
    flClassMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.tv_msg_num = null;
    target.vp_class = null;

    ivSouView.setOnClickListener(null);
    ivSouView = null;
    flClassMsgView.setOnClickListener(null);
    flClassMsgView = null;
  }
}
