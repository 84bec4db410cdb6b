/*
 * Connects DateCreateActivity's fields to their views by id and routes clicks on the save icon,
 * start time, end time and back button to onViewClicked. Each click listener is a
 * DebouncingOnClickListener, and the clickable views are kept so unbind can remove their
 * listeners. unbind nulls every field and listener and throws if called a second time.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class DateCreateActivity_ViewBinding implements Unbinder {
  private DateCreateActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View rightImgClick;
  private View startTimeClick;
  private View endTimeClick;
  private View navBackClick;

  public DateCreateActivity_ViewBinding(DateCreateActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DateCreateActivity_ViewBinding(final DateCreateActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // findRequiredView fails with this description when the id is missing, and castView checks the
    // type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'right_img' and method 'onViewClicked'");
    target.right_img = Utils.castView(view, R.id.right_img, "field 'right_img'", ImageView.class);
    rightImgClick = view;
    // Debouncing drops a click that follows closely after another, which keeps a fast double tap
    // from starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tv_starttime' and method 'onViewClicked'");
    target.tv_starttime = Utils.castView(view, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    startTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'onViewClicked'");
    target.tv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    endTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button only gets a click listener; no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    navBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DateCreateActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right_img = null;
    target.edit_input = null;
    target.tv_num = null;
    target.checkbox = null;
    target.tv_starttime = null;
    target.tv_endtime = null;

    // Listeners are removed so the views no longer hold references to the activity through the
    // click callbacks.
    rightImgClick.setOnClickListener(null);
    rightImgClick = null;
    startTimeClick.setOnClickListener(null);
    startTimeClick = null;
    endTimeClick.setOnClickListener(null);
    endTimeClick = null;
    navBackClick.setOnClickListener(null);
    navBackClick = null;
  }
}
