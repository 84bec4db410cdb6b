/*
 * ButterKnife binding that finds m_recyclerview under the given root, or under the window decor
 * view, assigns it to RankTicketAct.mRecyclerview and clears it again on unbind.
 */
package ystar.activitiy.actionticketrank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class RankTicketAct_ViewBinding implements Unbinder {
  private RankTicketAct target;

  public RankTicketAct_ViewBinding(RankTicketAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankTicketAct_ViewBinding(RankTicketAct target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankTicketAct target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
