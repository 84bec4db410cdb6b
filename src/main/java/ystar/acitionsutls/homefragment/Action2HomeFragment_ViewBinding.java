/*
 * Binds the fragment's RecyclerView field for ButterKnife and clears it again. The constructor
 * looks the view up in the inflated layout, and unbind sets the field back to null once.
 */
package ystar.acitionsutls.homefragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class Action2HomeFragment_ViewBinding implements Unbinder {
  private Action2HomeFragment target;

  public Action2HomeFragment_ViewBinding(Action2HomeFragment target, View source) {
    this.target = target;

    target.mRecylcview = Utils.findRequiredViewAsType(source, R.id.m_recylcview, "field 'mRecylcview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Action2HomeFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylcview = null;
  }
}
