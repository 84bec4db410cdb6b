/*
 * Connects the activity's fields to its layout views and routes taps on the close and submit views
 * to onViewClicked; unbind undoes all of it.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ClassTestQuestionManagerActivity_ViewBinding implements Unbinder {
  private ClassTestQuestionManagerActivity target;

  private View ivCloseView;

  private View tvPostView;

  public ClassTestQuestionManagerActivity_ViewBinding(ClassTestQuestionManagerActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ClassTestQuestionManagerActivity_ViewBinding(final ClassTestQuestionManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassTestQuestionManagerActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recy = null;

    // Listeners are cleared so the views no longer hold the activity after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
