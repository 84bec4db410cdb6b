/*
 * Binds nav_back, title and iv from a TestPostedActivity's view tree into its fields. The
 * constructor throws if any id is missing or the view has a different type. unbind nulls the
 * fields and throws if called a second time. No listeners are attached, so there is nothing else
 * to release.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class TestPostedActivity_ViewBinding implements Unbinder {
  private TestPostedActivity target;

  public TestPostedActivity_ViewBinding(TestPostedActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TestPostedActivity_ViewBinding(TestPostedActivity target, View source) {
    this.target = target;

    target.nav_back = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'nav_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestPostedActivity target = this.target;
    // The target is nulled right after this check, so only the first unbind call passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_back = null;
    target.title = null;
    target.iv = null;
  }
}
