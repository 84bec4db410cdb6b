/*
 * Connects ClassTestStudentInputActivity's fields to views under a given root and routes clicks on
 * three views to its onViewClicked. The constructor looks up each required view by id and fails
 * with the given description if one is missing or of the wrong type. It keeps the clickable views
 * so unbind can remove their listeners. unbind can run only once; a second call throws
 * IllegalStateException.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ClassTestStudentInputActivity_ViewBinding implements Unbinder {
  private ClassTestStudentInputActivity target;

  private View ivCameraAgainView;

  private View tvNextView;

  /**
   * ll_camera_sub has no field in the activity, only a click handler, so it is kept here just for
   * unbind.
   */
  private View llCameraSubView;

  public ClassTestStudentInputActivity_ViewBinding(ClassTestStudentInputActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ClassTestStudentInputActivity_ViewBinding(final ClassTestStudentInputActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.ll_camera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'll_camera'", LinearLayout.class);
    target.fl_pic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'fl_pic'", FrameLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_camera_again, "field 'iv_camera_again' and method 'onViewClicked'");
    target.iv_camera_again = Utils.castView(view, R.id.iv_camera_again, "field 'iv_camera_again'", ImageView.class);
    ivCameraAgainView = view;
    // The debouncing listener ignores a second click that comes before the first is handled, so a
    // double tap does not open the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera_sub, "method 'onViewClicked'");
    llCameraSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassTestStudentInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.tv_name = null;
    target.tv_no = null;
    target.ll_camera = null;
    target.fl_pic = null;
    target.iv_img = null;
    target.iv_camera_again = null;
    target.tv_next = null;

    ivCameraAgainView.setOnClickListener(null);
    ivCameraAgainView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llCameraSubView.setOnClickListener(null);
    llCameraSubView = null;
  }
}
