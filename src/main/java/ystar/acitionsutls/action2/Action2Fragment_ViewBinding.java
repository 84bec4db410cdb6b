/*
 * Connects Action2Fragment's RecyclerView and SmartRefreshLayout fields to their views in the
 * inflated layout, and clears them again in unbind.
 */
package ystar.acitionsutls.action2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Action2Fragment_ViewBinding implements Unbinder {
  private Action2Fragment target;

  public Action2Fragment_ViewBinding(Action2Fragment target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes findRequiredViewAsType throw, naming the
    // field in its message.
    target.mRecylcview = Utils.findRequiredViewAsType(source, R.id.m_recylcview, "field 'mRecylcview'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_sarrefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Action2Fragment target = this.target;
    // A second unbind call throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylcview = null;
    target.mSmartRefreshLayout = null;
  }
}
