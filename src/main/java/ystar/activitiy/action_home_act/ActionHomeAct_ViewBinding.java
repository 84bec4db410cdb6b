/*
 * Connects each view field of ActionHomeAct to the view with the matching id under a root view,
 * and releases them again. The one-argument constructor uses the window's decor view as the root,
 * so the content layout must already be set; unbind nulls every field and can succeed only once.
 */
package ystar.activitiy.action_home_act;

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

public class ActionHomeAct_ViewBinding implements Unbinder {
  private ActionHomeAct target;

  public ActionHomeAct_ViewBinding(ActionHomeAct target) {
    // The decor view holds the whole content tree, so every id from activity_action_home can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ActionHomeAct_ViewBinding(ActionHomeAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change shows up at bind time instead of as a later null.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.collLayout = Utils.findRequiredViewAsType(source, R.id.coll_layout, "field 'collLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mFrament = Utils.findRequiredViewAsType(source, R.id.m_frament, "field 'mFrament'", FrameLayout.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.m_bottom_view, "field 'mBottomView'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", StatusBarLayout.class);
    target.navBack = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'navBack'", ImageView.class);
    target.navRight = Utils.findRequiredViewAsType(source, R.id.nav_right, "field 'navRight'", ImageView.class);
    target.statusToolsbar = Utils.findRequiredViewAsType(source, R.id.status_toolsbar, "field 'statusToolsbar'", StatusToolBar.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActionHomeAct target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the activity afterwards.
    this.target = null;

    target.ivTop = null;
    target.collLayout = null;
    target.appBarLayout = null;
    target.mFrament = null;
    target.mBottomView = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;
    target.titleBar = null;
    target.navBack = null;
    target.navRight = null;
    target.statusToolsbar = null;
    target.rel = null;
  }
}
