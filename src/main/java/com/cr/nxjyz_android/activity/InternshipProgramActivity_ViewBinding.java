/*
 * Attaches ten views of InternshipProgramActivity's layout to its fields: the title, result text,
 * calendar, month label, fold toggle, message area, empty state and message list. It also gives
 * eighteen views debounced click listeners that all call the activity's onViewClicked(View). Each
 * clickable view is saved in its own private field solely so unbind can remove its listener later.
 * The binding must be created after the activity's content view is set. unbind clears the fields
 * and listeners and throws if called a second time.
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
import com.necer.calendar.Miui10Calendar;
import com.cr.nxjyz_android.R;

public class InternshipProgramActivity_ViewBinding implements Unbinder {
  private InternshipProgramActivity target;

  /**
   * Each of these view fields holds one clickable view. It is assigned in the constructor and
   * cleared in unbind, so adding or removing a click target means changing both places.
   */
  private View view7f0903bc;

  private View view7f09014e;

  private View view7f090308;

  private View view7f0902f4;

  private View view7f09034e;

  private View view7f09037b;

  private View view7f090309;

  private View view7f09034f;

  private View view7f090331;

  private View view7f090380;

  private View view7f09035c;

  private View view7f09037a;

  private View view7f09035b;

  private View view7f09035a;

  private View view7f090209;

  private View view7f09020a;

  private View view7f09064c;

  private View view7f090237;

  public InternshipProgramActivity_ViewBinding(InternshipProgramActivity target) {
    // Searches from the window's decor view, which finds the views only once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public InternshipProgramActivity_ViewBinding(final InternshipProgramActivity target, View source) {
    this.target = target;

    View view;
    // These ten lookups throw if an id is missing or the view has a different class. A layout
    // change that drops or retypes one of them therefore fails at bind time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    target.tv_yearmonth = Utils.findRequiredViewAsType(source, R.id.tv_yearmonth, "field 'tv_yearmonth'", TextView.class);
    target.tv_fold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tv_fold'", TextView.class);
    target.fl_msg = Utils.findRequiredViewAsType(source, R.id.fl_msg, "field 'fl_msg'", FrameLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // view_msg is bound as a plain View, so any view type in the layout satisfies this cast.
    target.view_msg = Utils.findRequiredViewAsType(source, R.id.view_msg, "field 'view_msg'", View.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.recy_msg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recy_msg'", RecyclerView.class);
    // Some click targets are found by integer literals instead of R.id constants. These literals
    // must equal the ids in the app's resource table, or the lookup throws.
    view = Utils.findRequiredView(source, 2131297212, "method 'onViewClicked'");
    view7f0903bc = view;
    // Every listener forwards the clicked view to the same onViewClicked, which has to branch on
    // the view's id to decide what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_msg was already bound as a field above. This second lookup returns the same view and only
    // adds the click listener.
    view = Utils.findRequiredView(source, R.id.fl_msg, "method 'onViewClicked'");
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daka, "method 'onViewClicked'");
    view7f090308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_budaka, "method 'onViewClicked'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiangmuxinxi, "method 'onViewClicked'");
    view7f09034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297147, "method 'onViewClicked'");
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dakajilu, "method 'onViewClicked'");
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiezhoubao, "method 'onViewClicked'");
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shixishuju, "method 'onViewClicked'");
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nav_back has no activity field, so view7f090380 is its only reference.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    view7f090380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297116, "method 'onViewClicked'");
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297146, "method 'onViewClicked'");
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297115, "method 'onViewClicked'");
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhoubaojilu, "method 'onViewClicked'");
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two date arrows, the fold toggle and the expand-all icon below also get listeners, but
    // of these only tv_fold also has a field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_date_left, "method 'onViewClicked'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_right, "method 'onViewClicked'");
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_fold is likewise both a field and a click target, so it is looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_fold, "method 'onViewClicked'");
    view7f09064c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msgall, "method 'onViewClicked'");
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InternshipProgramActivity target = this.target;
    // target is nulled on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are cleared first, and the listeners are cleared after, in the same
    // order they were attached.
    target.title = null;
    target.tv_result = null;
    target.miui10Calendar = null;
    target.tv_yearmonth = null;
    target.tv_fold = null;
    target.fl_msg = null;
    target.tv_msg = null;
    target.view_msg = null;
    target.rl_empty = null;
    target.recy_msg = null;
    // Removing each listener drops the reference its anonymous class holds to the activity, so
    // views that outlive the activity do not keep it in memory.
    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
    view7f090308.setOnClickListener(null);
    view7f090308 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f09064c.setOnClickListener(null);
    view7f09064c = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
  }
}
