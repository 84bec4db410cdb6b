/*
 * Binds the hours, minutes and seconds TextViews of a TimeTextView by id from a source view, and
 * unbind clears them again. The one-argument constructor uses the view itself as the source. A
 * second unbind throws IllegalStateException, because the first one nulls target.
 */
package ystar.weight.texttime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class TimeTextView_ViewBinding implements Unbinder {
  private TimeTextView target;

  public TimeTextView_ViewBinding(TimeTextView target) {
    this(target, target);
  }

  public TimeTextView_ViewBinding(TimeTextView target, View source) {
    this.target = target;

    // The string names the field so that a missing or mistyped view can be reported against it.
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvMins = Utils.findRequiredViewAsType(source, R.id.tv_mins, "field 'tvMins'", TextView.class);
    target.tvSens = Utils.findRequiredViewAsType(source, R.id.tv_sens, "field 'tvSens'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHours = null;
    target.tvMins = null;
    target.tvSens = null;
  }
}
