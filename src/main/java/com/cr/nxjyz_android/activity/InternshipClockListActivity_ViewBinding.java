/*
 * Attaches views of InternshipClockListActivity's layout to its twelve fields and routes clicks on
 * five views to its one onViewClicked(View) method through ButterKnife helpers. Three of the
 * clickable views (fl_msg, tv_clock_no, tv_clock_yes) are also fields. Each of these is looked up
 * once, and the same View is both cast into the field and given the listener. The private view
 * fields exist so unbind can later remove every listener. unbind also nulls the activity's fields
 * and may run only once per binding.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cr.nxjyz_android.widget.StartYuanView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cr.nxjyz_android.R;

public class InternshipClockListActivity_ViewBinding implements Unbinder {
  private InternshipClockListActivity target;

  private View viewFlMsg;

  private View viewTvClockNo;

  private View viewTvClockYes;

  /**
   * nav_back and tv_repairhis are clickable but not stored on the activity, so these fields are
   * the only references available for detaching their listeners.
   */
  private View viewNavBack;

  private View viewTvRepairhis;

  public InternshipClockListActivity_ViewBinding(InternshipClockListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InternshipClockListActivity_ViewBinding(final InternshipClockListActivity target, View source) {
    this.target = target;

    View view;
    target.recy_internship = Utils.findRequiredViewAsType(source, R.id.recy_internship, "field 'recy_internship'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // The description string names both the field and the method, and it goes into the exception
    // text if the id is missing.
    view = Utils.findRequiredView(source, R.id.fl_msg, "field 'fl_msg' and method 'onViewClicked'");
    // castView throws if fl_msg is not a FrameLayout, naming the field in the message.
    target.fl_msg = Utils.castView(view, R.id.fl_msg, "field 'fl_msg'", FrameLayout.class);
    viewFlMsg = view;
    // All five listeners call the same handler, so the clicked view, not the listener, identifies
    // which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clock_no, "field 'tv_clock_no' and method 'onViewClicked'");
    target.tv_clock_no = Utils.castView(view, R.id.tv_clock_no, "field 'tv_clock_no'", TextView.class);
    viewTvClockNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clock_yes, "field 'tv_clock_yes' and method 'onViewClicked'");
    target.tv_clock_yes = Utils.castView(view, R.id.tv_clock_yes, "field 'tv_clock_yes'", TextView.class);
    viewTvClockYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startyuanview = Utils.findRequiredViewAsType(source, R.id.startyuanview, "field 'startyuanview'", StartYuanView.class);
    target.tv_clocked_num = Utils.findRequiredViewAsType(source, R.id.tv_clocked_num, "field 'tv_clocked_num'", TextView.class);
    target.tv_clocked_rate = Utils.findRequiredViewAsType(source, R.id.tv_clocked_rate, "field 'tv_clocked_rate'", TextView.class);
    target.tv_clockmubiao_num = Utils.findRequiredViewAsType(source, R.id.tv_clockmubiao_num, "field 'tv_clockmubiao_num'", TextView.class);
    target.tv_clocklianxu_num = Utils.findRequiredViewAsType(source, R.id.tv_clocklianxu_num, "field 'tv_clocklianxu_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repairhis, "method 'onViewClicked'");
    viewTvRepairhis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InternshipClockListActivity target = this.target;
    // Guards against a double unbind, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_internship = null;
    target.refresh_layout = null;
    target.rl_empty = null;
    target.fl_msg = null;
    // Listeners are removed as well as the fields cleared, because each anonymous listener
    // captures the activity.
    viewFlMsg.setOnClickListener(null);
    viewFlMsg = null;
    target.tv_msg = null;
    target.tv_clock_no = null;
    viewTvClockNo.setOnClickListener(null);
    viewTvClockNo = null;
    target.tv_clock_yes = null;
    viewTvClockYes.setOnClickListener(null);
    viewTvClockYes = null;
    target.startyuanview = null;
    target.tv_clocked_num = null;
    target.tv_clocked_rate = null;
    target.tv_clockmubiao_num = null;
    target.tv_clocklianxu_num = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewTvRepairhis.setOnClickListener(null);
    viewTvRepairhis = null;
  }
}
