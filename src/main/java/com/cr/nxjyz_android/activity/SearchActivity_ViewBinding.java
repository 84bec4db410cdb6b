/*
 * Connects SearchActivity's annotated view fields and its click handler to the views in its
 * layout. The one-argument constructor uses the activity window's decor view as the root; the
 * two-argument one looks up each required view by id and casts it, then gives the close, cancel
 * and clear-history views a debouncing listener that forwards to onViewClicked. unbind() nulls the
 * activity's view fields and detaches those listeners; it works only once, and a second call
 * throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private SearchActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewCloseInput;

  private View viewCancel;

  private View viewClearHis;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist; the quoted text names the field in the error raised
    // when it is missing or of another type.
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    target.recy_class = Utils.findRequiredViewAsType(source, R.id.recy_class, "field 'recy_class'", RecyclerView.class);
    target.recy_lanmu = Utils.findRequiredViewAsType(source, R.id.recy_lanmu, "field 'recy_lanmu'", RecyclerView.class);
    target.recy_his = Utils.findRequiredViewAsType(source, R.id.recy_his, "field 'recy_his'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ll_class_search = Utils.findRequiredViewAsType(source, R.id.ll_class_search, "field 'll_class_search'", LinearLayout.class);
    target.recy_class_search = Utils.findRequiredViewAsType(source, R.id.recy_class_search, "field 'recy_class_search'", RecyclerView.class);
    target.tv_class_search_more = Utils.findRequiredViewAsType(source, R.id.tv_class_search_more, "field 'tv_class_search_more'", TextView.class);
    target.ll_air_search = Utils.findRequiredViewAsType(source, R.id.ll_air_search, "field 'll_air_search'", LinearLayout.class);
    target.recy_air_search = Utils.findRequiredViewAsType(source, R.id.recy_air_search, "field 'recy_air_search'", RecyclerView.class);
    target.tv_air_search_more = Utils.findRequiredViewAsType(source, R.id.tv_air_search_more, "field 'tv_air_search_more'", TextView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_input, "method 'onViewClicked'");
    viewCloseInput = view;
    // The debouncing listener ignores clicks that come too quickly after the previous one, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_his, "method 'onViewClicked'");
    viewClearHis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later call hit this check
    // and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_input = null;
    target.recy_class = null;
    target.recy_lanmu = null;
    target.recy_his = null;
    target.scrollView = null;
    target.ll_class_search = null;
    target.recy_class_search = null;
    target.tv_class_search_more = null;
    target.ll_air_search = null;
    target.recy_air_search = null;
    target.tv_air_search_more = null;
    target.ll_hint = null;
    target.rl_empty = null;

    viewCloseInput.setOnClickListener(null);
    viewCloseInput = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewClearHis.setOnClickListener(null);
    viewClearHis = null;
  }
}
