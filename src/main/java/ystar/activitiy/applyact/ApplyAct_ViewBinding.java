/*
 * Binds seventeen view fields of an ApplyAct screen to views looked up by id, and later clears
 * them. The one-argument constructor searches the activity's window decor view, and the
 * two-argument form searches any given root. After construction each field holds a view of the
 * declared class. unbind nulls every field it set and works only once.
 */
package ystar.activitiy.applyact;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.cr.nxjyz_android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ystar.weight.expantextview.ExpandableTextView2;
import ystar.weight.texttime.TimeTextView;

public class ApplyAct_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the bound fields; a null here marks the bindings as already cleared.
   */
  private ApplyAct target;

  public ApplyAct_ViewBinding(ApplyAct target) {
    // The activity's content view must already be set, because every lookup below searches this
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAct_ViewBinding(ApplyAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent under source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.collLayout = Utils.findRequiredViewAsType(source, R.id.coll_layout, "field 'collLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", StatusBarLayout.class);
    target.navBack = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'navBack'", ImageView.class);
    target.navRight = Utils.findRequiredViewAsType(source, R.id.nav_right, "field 'navRight'", ImageView.class);
    target.statusToolsbar = Utils.findRequiredViewAsType(source, R.id.status_toolsbar, "field 'statusToolsbar'", StatusToolBar.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    // The layout must declare these ids with the matching custom widget classes, or construction
    // fails at this line.
    target.tv_showall = Utils.findRequiredViewAsType(source, R.id.tv_showall, "field 'tv_showall'", ExpandableTextView2.class);
    target.tv_time_hint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tv_time_hint'", TextView.class);
    target.tv_timtext = Utils.findRequiredViewAsType(source, R.id.tv_timtext, "field 'tv_timtext'", TimeTextView.class);
    target.tv_time_finish = Utils.findRequiredViewAsType(source, R.id.tv_time_finish, "field 'tv_time_finish'", TextView.class);
    target.recy_apply = Utils.findRequiredViewAsType(source, R.id.recy_apply, "field 'recy_apply'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyAct target = this.target;
    // A second unbind call ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later call fails at the check above.
    this.target = null;

    // Nulling each view reference leaves the activity holding no views after unbind, even while
    // the activity object itself lives on.
    target.ivTop = null;
    target.collLayout = null;
    target.appBarLayout = null;
    target.tvTitle = null;
    target.tv_time = null;
    target.rlEmpty = null;
    target.tv_empty = null;
    target.titleBar = null;
    target.navBack = null;
    target.navRight = null;
    target.statusToolsbar = null;
    target.rel = null;
    target.tv_showall = null;
    target.tv_time_hint = null;
    target.tv_timtext = null;
    target.tv_time_finish = null;
    target.recy_apply = null;
  }
}
