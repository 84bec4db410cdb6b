/*
 * Looks up MainActivity's three tab buttons, the tab group and the fragment container by id and
 * stores them in its fields; unbind sets those fields back to null.
 */
package com.cr.nxjyz_android;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.me_tab = Utils.findRequiredViewAsType(source, R.id.me_tab, "field 'me_tab'", RadioButton.class);
    target.class_tab = Utils.findRequiredViewAsType(source, R.id.class_tab, "field 'class_tab'", RadioButton.class);
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
    target.tabs_rg = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'tabs_rg'", RadioGroup.class);
    target.home_tab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'home_tab'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.me_tab = null;
    target.class_tab = null;
    target.fragment_container = null;
    target.tabs_rg = null;
    target.home_tab = null;
  }
}
