/*
 * Assigns the fragment's three view fields from the inflated layout when ButterKnife.bind runs,
 * and clears them again on unbind. findRequiredViewAsType looks up each view by id and casts it to
 * the named type; the string names the field for its error message. unbind works once: a second
 * call finds the target already cleared and throws.
 */
package com.cr.nxjyz_android.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherDynamicFragment_ViewBinding implements Unbinder {
    private TeacherDynamicFragment target;

    @UiThread
    public TeacherDynamicFragment_ViewBinding(TeacherDynamicFragment target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherDynamicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.recy = null;
        target.rl_empty = null;
    }
}
