/*
 * Connects ResultActivity to its layout: the constructor looks up each required view under the
 * source view, stores it in the matching activity field, and attaches listeners to the back and
 * online views that forward clicks to onViewClicked. unbind reverses this once, clearing the
 * fields and detaching the listeners.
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

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View viewIcBack;

  private View viewTvOnline;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, if the id is missing or the
    // view has another type, so layout and fields must stay in step.
    target.tv_sourse_num = Utils.findRequiredViewAsType(source, R.id.tv_sourse_num, "field 'tv_sourse_num'", TextView.class);
    target.tv_sourse_leardedtime = Utils.findRequiredViewAsType(source, R.id.tv_sourse_leardedtime, "field 'tv_sourse_leardedtime'", TextView.class);
    target.tv_biji_num = Utils.findRequiredViewAsType(source, R.id.tv_biji_num, "field 'tv_biji_num'", TextView.class);
    target.recy_term = Utils.findRequiredViewAsType(source, R.id.recy_term, "field 'recy_term'", RecyclerView.class);
    target.rv_result = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rv_result'", RecyclerView.class);
    target.ll_result_offline = Utils.findRequiredViewAsType(source, R.id.ll_result_offline, "field 'll_result_offline'", LinearLayout.class);
    target.iv_null = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'iv_null'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    // Views that only carry a listener are kept here so unbind can detach them.
    viewIcBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online, "method 'onViewClicked'");
    viewTvOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws
    // instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sourse_num = null;
    target.tv_sourse_leardedtime = null;
    target.tv_biji_num = null;
    target.recy_term = null;
    target.rv_result = null;
    target.ll_result_offline = null;
    target.iv_null = null;

    // Removing the listeners drops their references to the activity.
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewTvOnline.setOnClickListener(null);
    viewTvOnline = null;
  }
}
