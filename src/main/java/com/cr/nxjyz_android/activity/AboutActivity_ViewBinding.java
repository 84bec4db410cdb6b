/*
 * Connects AboutActivity's annotated fields and click handler to its layout views. The constructor
 * looks up each view by id with the required-view helpers, stores it in the activity's field, and
 * gives five of them listeners that forward to onViewClicked. unbind reverses this: it clears the
 * fields and removes those listeners.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View rlCheckView;

  private View rlUpdateView;

  private View tvXieyiView;

  private View tvYinsiView;

  private View rlClearcacheView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw when the id is missing from the layout or the view is not of
    // the requested type.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.iv_update = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'iv_update'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    // rl_check is both a bound field and a click target, so the view is cast separately and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_check, "field 'rl_check' and method 'onViewClicked'");
    target.rl_check = Utils.castView(view, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    rlCheckView = view;
    // Every clickable view forwards to the same onViewClicked, which switches on the view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tv_language'", TextView.class);
    // This and the following click views are not stored in activity fields; only the binding keeps
    // them so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
    rlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clearcache, "method 'onViewClicked'");
    rlClearcacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws because the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.iv_update = null;
    target.title = null;
    target.tv_cache = null;
    target.rl_check = null;
    target.tv_language = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, and the view
    // references are nulled after.
    rlCheckView.setOnClickListener(null);
    rlCheckView = null;
    rlUpdateView.setOnClickListener(null);
    rlUpdateView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    rlClearcacheView.setOnClickListener(null);
    rlClearcacheView = null;
  }
}
