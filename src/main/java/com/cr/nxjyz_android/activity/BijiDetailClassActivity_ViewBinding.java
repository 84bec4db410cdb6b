/*
 * Assigns each view field of BijiDetailClassActivity from its layout id, looking in the window's
 * decor view or in a given root view, and clears them all again on unbind. findRequiredViewAsType
 * throws if a view is missing or has the wrong type, so a layout without one of these ids fails at
 * bind time.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BijiDetailClassActivity_ViewBinding implements Unbinder {
  private BijiDetailClassActivity target;

  /**
   * With no root view given, lookups use the activity's decor view, which holds the whole window
   * content.
   */
  public BijiDetailClassActivity_ViewBinding(BijiDetailClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BijiDetailClassActivity_ViewBinding(BijiDetailClassActivity target, View source) {
    this.target = target;

    target.tv_biaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tv_biaoqian'", TextView.class);
    target.tv_neirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tv_neirong'", TextView.class);
    target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
    target.recy_pinglun = Utils.findRequiredViewAsType(source, R.id.recy_pinglun, "field 'recy_pinglun'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_zan_num = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
  }

  @Override
  public void unbind() {
    BijiDetailClassActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_biaoqian = null;
    target.tv_neirong = null;
    target.recy_pic = null;
    target.recy_pinglun = null;
    target.rl_empty = null;
    target.refresh_layout = null;
    target.ll_bottom = null;
    target.tv_comment = null;
    target.tv_comment_num = null;
    target.tv_zan_num = null;
  }
}
