/*
 * Fills each view field of ApplyCreditActivity from the layout and later clears them again. The
 * constructor looks up every bound id under a root view and casts the result to the field's type.
 * unbind drops the activity reference first and then nulls every field, so the activity holds no
 * view references afterwards. The one-argument constructor uses the activity window's decor view
 * as the root, so it must run after the content view is set, or the lookups fail.
 */
package ystar.activitiy.applycredit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.cr.nxjyz_android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ystar.weight.expantextview.ExpandableTextView;
import ystar.weight.texttime.TimeTextView;

public class ApplyCreditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ApplyCreditActivity target;

  public ApplyCreditActivity_ViewBinding(ApplyCreditActivity target) {
    // Delegates with the decor view, which holds the whole content tree installed by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCreditActivity_ViewBinding(ApplyCreditActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, ends in an exception that
    // names the field from the quoted description, so a layout change that drops or retypes one of
    // these views fails here rather than later.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.collLayout = Utils.findRequiredViewAsType(source, R.id.coll_layout, "field 'collLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'ivIntroduce'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTotalnums = Utils.findRequiredViewAsType(source, R.id.tv_totalnums, "field 'tvTotalnums'", TextView.class);
    target.tvNumsLeft = Utils.findRequiredViewAsType(source, R.id.tv_nums_left, "field 'tvNumsLeft'", TextView.class);
    target.tvTimtext = Utils.findRequiredViewAsType(source, R.id.tv_timtext, "field 'tvTimtext'", TimeTextView.class);
    target.linDetailTitle = Utils.findRequiredViewAsType(source, R.id.lin_detail_title, "field 'linDetailTitle'", LinearLayout.class);
    target.tvExpanabletextview = Utils.findRequiredViewAsType(source, R.id.tv_expanabletextview, "field 'tvExpanabletextview'", ExpandableTextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", TextView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.m_bottom_view, "field 'mBottomView'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", StatusBarLayout.class);
    target.navBack = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'navBack'", ImageView.class);
    target.navRight = Utils.findRequiredViewAsType(source, R.id.nav_right, "field 'navRight'", ImageView.class);
    target.statusToolsbar = Utils.findRequiredViewAsType(source, R.id.status_toolsbar, "field 'statusToolsbar'", StatusToolBar.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.tvTopstatus = Utils.findRequiredViewAsType(source, R.id.tv_top_status, "field 'tvTopstatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyCreditActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer points at the activity.
    this.target = null;

    // Nulling every field lets the views be collected even while the activity object lives on;
    // code that touches these fields after unbind gets null.
    target.ivTop = null;
    target.collLayout = null;
    target.appBarLayout = null;
    target.tvTitle = null;
    target.tvName = null;
    target.ivIntroduce = null;
    target.tvStatus = null;
    target.tvTotalnums = null;
    target.tvNumsLeft = null;
    target.tvTimtext = null;
    target.linDetailTitle = null;
    target.tvExpanabletextview = null;
    target.btnApply = null;
    target.mBottomView = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;
    target.titleBar = null;
    target.navBack = null;
    target.navRight = null;
    target.statusToolsbar = null;
    target.rel = null;
    target.tvTopstatus = null;
  }
}
