/*
 * Connects Action1BottomFragment's btnJoinaction to the TextView with id btn_joinaction in the
 * given view, and clears that reference again on unbind.
 */
package ystar.acitionsutls.action1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class Action1BottomFragment_ViewBinding implements Unbinder {
    private Action1BottomFragment target;

    public Action1BottomFragment_ViewBinding(Action1BottomFragment target, View source) {
        this.target = target;

        target.btnJoinaction = Utils.findRequiredViewAsType(source, R.id.btn_joinaction, "field 'btnJoinaction'", TextView.class);
    }

    @Override
    public void unbind() {
        Action1BottomFragment target = this.target;
        // The first unbind clears target, so any later call fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnJoinaction = null;
    }
}
