/*
 * Wires TestStudentInputActivity to its layout. Each annotated field is filled with the view of
 * the matching id, and iv_camera_again, tv_next and ll_camera_sub get click listeners that call
 * onViewClicked. The listener views are kept in fields so that unbind can detach them, after it
 * clears every field it filled.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class TestStudentInputActivity_ViewBinding implements Unbinder {
  private TestStudentInputActivity target;

  private View viewIvCameraAgain;

  private View viewTvNext;

  private View viewLlCameraSub;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public TestStudentInputActivity_ViewBinding(TestStudentInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestStudentInputActivity_ViewBinding(final TestStudentInputActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_no = Utils.findRequiredViewAsType(source, R.id.edit_no, "field 'edit_no'", EditText.class);
    target.ll_camera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'll_camera'", LinearLayout.class);
    target.fl_pic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'fl_pic'", FrameLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // A view that also carries a click handler is looked up once, stored for unbind, and cast for
    // its field.
    view = Utils.findRequiredView(source, R.id.iv_camera_again, "field 'iv_camera_again' and method 'onViewClicked'");
    target.iv_camera_again = Utils.castView(view, R.id.iv_camera_again, "field 'iv_camera_again'", ImageView.class);
    viewIvCameraAgain = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_camera_sub has no field in the activity; its view is kept only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_camera_sub, "method 'onViewClicked'");
    viewLlCameraSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws because target was nulled by the first. Listeners are removed so the
   * views no longer call back into the activity.
   */
  @Override
  public void unbind() {
    TestStudentInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.iv1 = null;
    target.iv2 = null;
    target.v1 = null;
    target.v2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.ll_input = null;
    target.edit_name = null;
    target.edit_no = null;
    target.ll_camera = null;
    target.fl_pic = null;
    target.iv_img = null;
    target.iv_camera_again = null;
    target.tv_next = null;

    viewIvCameraAgain.setOnClickListener(null);
    viewIvCameraAgain = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewLlCameraSub.setOnClickListener(null);
    viewLlCameraSub = null;
  }
}
