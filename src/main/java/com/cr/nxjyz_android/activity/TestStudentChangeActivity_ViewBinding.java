/*
 * Binds the activity's image views and text fields, and routes taps on the camera and confirm
 * views to onViewClicked through debouncing listeners. The one-argument constructor binds against
 * the window's decor view. unbind clears every bound field and listener, and it can run only once
 * per binding.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class TestStudentChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private TestStudentChangeActivity target;

  private View viewCameraAgain;

  private View viewSure;

  /**
   * Delegates to the two-argument constructor, using the decor view as the root to search.
   */
  public TestStudentChangeActivity_ViewBinding(TestStudentChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestStudentChangeActivity_ViewBinding(final TestStudentChangeActivity target,
      View source) {
    this.target = target;

    View view;
    // A view with a missing ID or the wrong type fails here, with an error message that names the
    // field.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_camera_again, "field 'iv_camera_again' and method 'onViewClicked'");
    target.iv_camera_again = Utils.castView(view, R.id.iv_camera_again, "field 'iv_camera_again'", ImageView.class);
    viewCameraAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_no = Utils.findRequiredViewAsType(source, R.id.edit_no, "field 'edit_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestStudentChangeActivity target = this.target;
    // A second unbind call fails fast here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.iv_camera_again = null;
    target.edit_name = null;
    target.edit_no = null;

    viewCameraAgain.setOnClickListener(null);
    viewCameraAgain = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
