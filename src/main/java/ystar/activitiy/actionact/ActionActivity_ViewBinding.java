/*
 * Connects ActionActivity's annotated view fields to the views of its layout and disconnects them
 * again. Constructing a binding looks up each of the twelve ids in the given root view and assigns
 * the result to the matching field. Utils.findRequiredViewAsType throws, naming the field, if a
 * view is missing or has another type. unbind clears all twelve fields and its own target
 * reference, so a second call throws.
 */
package ystar.activitiy.actionact;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.cr.nxjyz_android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ActionActivity_ViewBinding implements Unbinder {
  private ActionActivity target;

  public ActionActivity_ViewBinding(ActionActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains all twelve ids.
   */
  public ActionActivity_ViewBinding(ActionActivity target, View source) {
    this.target = target;

    // The string argument only labels the field in the exception message.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", StatusBarLayout.class);
    target.navBack = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'navBack'", ImageView.class);
    target.navRight = Utils.findRequiredViewAsType(source, R.id.nav_right, "field 'navRight'", ImageView.class);
    target.statusToolsbar = Utils.findRequiredViewAsType(source, R.id.status_toolsbar, "field 'statusToolsbar'", StatusToolBar.class);
    target.collLayout = Utils.findRequiredViewAsType(source, R.id.coll_layout, "field 'collLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.m_bottom_view, "field 'mBottomView'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.mFrament = Utils.findRequiredViewAsType(source, R.id.m_frament, "field 'mFrament'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ActionActivity target = this.target;
    // A null target means unbind already ran, because the first call clears it below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.titleBar = null;
    target.navBack = null;
    target.navRight = null;
    target.statusToolsbar = null;
    target.collLayout = null;
    target.appBarLayout = null;
    target.mBottomView = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;
    target.mFrament = null;
  }
}
