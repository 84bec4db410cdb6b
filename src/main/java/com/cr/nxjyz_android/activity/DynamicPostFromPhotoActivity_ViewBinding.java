/*
 * Looks up the seven views that DynamicPostFromPhotoActivity uses under a source view and assigns
 * them to its fields; unbind sets those fields back to null. No click listeners are set here,
 * because the activity attaches its own in initView. unbind may run only once, and a second call
 * throws IllegalStateException.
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

public class DynamicPostFromPhotoActivity_ViewBinding implements Unbinder {
  private DynamicPostFromPhotoActivity target;

  /**
   * The decor view is used as the root, so the activity's content view must be set before this
   * runs.
   */
  public DynamicPostFromPhotoActivity_ViewBinding(DynamicPostFromPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicPostFromPhotoActivity_ViewBinding(DynamicPostFromPhotoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class, so the layout must contain all seven ids.
    target.nav_back = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'nav_back'", ImageView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.iv_video_del = Utils.findRequiredViewAsType(source, R.id.iv_video_del, "field 'iv_video_del'", ImageView.class);
    target.iv_video_playtag = Utils.findRequiredViewAsType(source, R.id.iv_video_playtag, "field 'iv_video_playtag'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicPostFromPhotoActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_back = null;
    target.tv_post = null;
    target.edit_input = null;
    target.recy_pic = null;
    target.iv_video = null;
    target.iv_video_del = null;
    target.iv_video_playtag = null;
  }
}
