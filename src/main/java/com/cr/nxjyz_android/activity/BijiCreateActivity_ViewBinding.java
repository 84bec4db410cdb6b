/*
 * Fills BijiCreateActivity's three view fields by looking up their ids under a root view; each
 * lookup is required and fails if the view is missing or has the wrong type. unbind nulls the same
 * fields and clears the target, so a second call throws IllegalStateException.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class BijiCreateActivity_ViewBinding implements Unbinder {
  private BijiCreateActivity target;

  public BijiCreateActivity_ViewBinding(BijiCreateActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public BijiCreateActivity_ViewBinding(BijiCreateActivity target, View source) {
    this.target = target;

    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    target.tv_private = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tv_private'", TextView.class);
  }

  @Override
  public void unbind() {
    BijiCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_input = null;
    target.recy_pic = null;
    target.tv_private = null;
  }
}
