/*
 * ButterKnife binding for ActionDetailActivity. The constructors look up the four annotated views
 * by id under a root view and assign them to the activity's fields, and unbind nulls those fields
 * and drops the target.
 */
package ystar.activitiy.actiondetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ActionDetailActivity_ViewBinding implements Unbinder {
  private ActionDetailActivity target;

  public ActionDetailActivity_ViewBinding(ActionDetailActivity target) {
    // With no root given, the window's decor view is searched, and it contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActionDetailActivity_ViewBinding(ActionDetailActivity target, View source) {
    this.target = target;

    target.mCover = Utils.findRequiredViewAsType(source, R.id.m_cover, "field 'mCover'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
    target.mRecyclervuew = Utils.findRequiredViewAsType(source, R.id.m_recyclervuew, "field 'mRecyclervuew'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActionDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCover = null;
    target.mTitle = null;
    target.mContent = null;
    target.mRecyclervuew = null;
  }
}
