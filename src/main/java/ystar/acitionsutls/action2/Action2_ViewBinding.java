/*
 * Connects Action2's search field, its three sort radio buttons and their RadioGroup to views in
 * the given layout. unbind releases those references so they are not held after the view is gone.
 */
package ystar.acitionsutls.action2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

import ystar.weight.editview.SearchEditext;

public class Action2_ViewBinding implements Unbinder {
  private Action2 target;

  public Action2_ViewBinding(Action2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so all five
    // views must exist in the layout.
    target.etS = Utils.findRequiredViewAsType(source, R.id.et_s, "field 'etS'", SearchEditext.class);
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", RadioButton.class);
    target.rbTicketNums = Utils.findRequiredViewAsType(source, R.id.rb_ticket_nums, "field 'rbTicketNums'", RadioButton.class);
    target.rbSeeNums = Utils.findRequiredViewAsType(source, R.id.rb_see_nums, "field 'rbSeeNums'", RadioButton.class);
    target.rp = Utils.findRequiredViewAsType(source, R.id.rp, "field 'rp'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    Action2 target = this.target;
    // A second unbind call throws instead of silently clearing nothing, because target was set to
    // null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etS = null;
    target.rbTime = null;
    target.rbTicketNums = null;
    target.rbSeeNums = null;
    target.rp = null;
  }
}
