/*
 * ButterKnife binding for ClassListLearnActivity: the constructor fills its four view fields from
 * a root view and routes nav_back taps to onViewClicked, and unbind undoes both exactly once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;

public class ClassListLearnActivity_ViewBinding implements Unbinder {
  private ClassListLearnActivity target;

  private View navBackView;

  public ClassListLearnActivity_ViewBinding(ClassListLearnActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClassListLearnActivity_ViewBinding(final ClassListLearnActivity target, View source) {
    this.target = target;

    View view;
    // nav_back is looked up once and serves both as the field and as the click target, whose
    // listener is kept for removal in unbind.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back' and method 'onViewClicked'");
    target.nav_back = Utils.castView(view, R.id.nav_back, "field 'nav_back'", ImageView.class);
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are fields only, with no click binding, and a missing id or wrong view class
    // throws here.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_learning_num = Utils.findRequiredViewAsType(source, R.id.tv_learning_num, "field 'tv_learning_num'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassListLearnActivity target = this.target;
    // Nulling target first makes a repeated unbind throw here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_back = null;
    target.tab_layout = null;
    target.viewpager = null;
    target.tv_learning_num = null;

    // Removing the listener drops its captured reference to the activity.
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
