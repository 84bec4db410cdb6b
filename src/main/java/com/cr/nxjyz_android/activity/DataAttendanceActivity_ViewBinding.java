/*
 * Binds the views declared in DataAttendanceActivity by looking each one up by id under a root
 * view and casting it to the field's type, and releases them in unbind. Every lookup is required,
 * so a missing id or a mismatched view class throws while binding instead of leaving a null field.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class DataAttendanceActivity_ViewBinding  implements Unbinder {

    /**
     * Non-null between construction and the first unbind, and unbind uses it as the marker that
     * the bindings are still live.
     */
    private DataAttendanceActivity target;

    /**
     * Takes the window's decor view as the root, so the content view must already be set when this
     * runs.
     */
    public DataAttendanceActivity_ViewBinding(DataAttendanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns the fields directly, which works because the activity declares them with package
     * access in this same package.
     */
    public DataAttendanceActivity_ViewBinding(DataAttendanceActivity target, View source) {
        this.target = target;
        target.list_data = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'list_data'", RecyclerView.class);
        target.tv_className = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tv_className'", TextView.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
        target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
        target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
        target.tv_status1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tv_status1'", TextView.class);
        target.tv_status2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tv_status2'", TextView.class);
        target.tv_status3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tv_status3'", TextView.class);
        target.tv_status4 = Utils.findRequiredViewAsType(source, R.id.tv_status4, "field 'tv_status4'", TextView.class);
        target.tv_status5 = Utils.findRequiredViewAsType(source, R.id.tv_status5, "field 'tv_status5'", TextView.class);
        target.ll_wk = Utils.findRequiredViewAsType(source, R.id.ll_wk, "field 'll_wk'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DataAttendanceActivity target = this.target;
        // Fails on a second call instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the binding no longer holds the activity.
        this.target = null;

        target.list_data = null;
        target.tv_className = null;
        target.tv_year = null;
        target.tv_num1 = null;
        target.tv_num2 = null;
        target.tv_num3 = null;
        target.tv_status1 = null;
        target.tv_status2 = null;
        target.tv_status3 = null;
        target.tv_status4 = null;
        target.tv_status5 = null;
        target.ll_wk = null;

    }
}
