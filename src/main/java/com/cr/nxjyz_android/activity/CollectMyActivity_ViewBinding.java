/*
 * Finds the three views of CollectMyActivity by id and assigns them to its fields, then clears
 * those fields on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;

public class CollectMyActivity_ViewBinding implements Unbinder {
  private CollectMyActivity target;

  public CollectMyActivity_ViewBinding(CollectMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectMyActivity_ViewBinding(CollectMyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the quoted field.
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.vp_collect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vp_collect'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectMyActivity target = this.target;
    // unbind works only once. The target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_collect_num = null;
    target.tab_layout = null;
    target.vp_collect = null;
  }
}
