/*
 * Stores seven views of ActivityStudentInfo into its fields by id, among them a list, an input
 * field and the back button, with no click listeners attached; unbind clears them.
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

public class ActivityStudentInfo_ViewBinding implements Unbinder {
  private ActivityStudentInfo target;

  public ActivityStudentInfo_ViewBinding(ActivityStudentInfo target) {
    // Searches under the window's decor view, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityStudentInfo_ViewBinding(final ActivityStudentInfo target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.nav_back = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'nav_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.item_list = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'item_list'", RecyclerView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.edit_dsj = Utils.findRequiredViewAsType(source, R.id.edit_dsj, "field 'edit_dsj'", EditText.class);
  }

  @Override
  public void unbind() {
    ActivityStudentInfo target = this.target;
    // Only the first unbind succeeds; target is nulled there, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_back = null;
    target.title = null;
    target.item_list = null;
    target.btn_add = null;
    target.tv_add = null;
    target.tv_top = null;
    target.edit_dsj = null;
  }
}
