/*
 * Binds each view field of DynamicPostActivity by its layout id, looking it up in the given root
 * view or, with the one-argument constructor, in the window's decor view, and clears the fields
 * again on unbind. findRequiredViewAsType fails when an id is missing or the view has another
 * type, so the layout must contain all eight views.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class DynamicPostActivity_ViewBinding implements Unbinder {
  private DynamicPostActivity target;

  public DynamicPostActivity_ViewBinding(DynamicPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicPostActivity_ViewBinding(DynamicPostActivity target, View source) {
    this.target = target;

    target.nav_back = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'nav_back'", ImageView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.iv_video_del = Utils.findRequiredViewAsType(source, R.id.iv_video_del, "field 'iv_video_del'", ImageView.class);
    target.iv_video_playtag = Utils.findRequiredViewAsType(source, R.id.iv_video_playtag, "field 'iv_video_playtag'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicPostActivity target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.nav_back = null;
    target.tv_post = null;
    target.edit_input = null;
    target.tv_length = null;
    target.recy_pic = null;
    target.iv_video = null;
    target.iv_video_del = null;
    target.iv_video_playtag = null;
  }
}
