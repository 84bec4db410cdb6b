/*
 * Binds six views from the FlagActivity layout into its fields and wires the back icon and
 * iv_button to the activity's single onViewClicked(View) handler, using ButterKnife's lookup
 * helpers. The one-argument constructor searches the activity's window decor view. unbind clears
 * the fields and detaches both listeners, and may be called only once per binding.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cr.nxjyz_android.R;

public class FlagActivity_ViewBinding implements Unbinder {
  private FlagActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity has no field for this
   * view.
   */
  private View viewIcBack;

  private View viewIvButton;

  public FlagActivity_ViewBinding(FlagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source or the view has a different type,
   * so the layout must contain every bound id.
   */
  public FlagActivity_ViewBinding(final FlagActivity target, View source) {
    this.target = target;

    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    viewIcBack = view;
    // Debounced listener, so rapid repeated taps are dropped. Both clicks go to the same
    // onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_button, "method 'onViewClicked'");
    viewIvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlagActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.edit_input = null;
    target.tv_num = null;
    target.ll_top = null;
    target.tv_hint = null;
    target.ll_input = null;
    // Detaching the listener drops the anonymous class's captured reference to the activity, so a
    // view kept alive elsewhere does not keep the activity in memory.
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewIvButton.setOnClickListener(null);
    viewIvButton = null;
  }
}
