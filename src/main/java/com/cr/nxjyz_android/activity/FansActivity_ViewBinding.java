/*
 * Binds FansActivity's views and its back-click handler, then undoes both on unbind. Field lookups
 * throw naming the field when an id is missing or has the wrong view class. The nav_back view gets
 * a debouncing listener that forwards to onViewClicked, and that view is kept so unbind can detach
 * the listener.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansActivity_ViewBinding implements Unbinder {
    private FansActivity target;

    /**
     * Kept only so unbind can remove the listener it was given.
     */
    private View navBackView;

    public FansActivity_ViewBinding(FansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FansActivity_ViewBinding(final FansActivity target, View source) {
        this.target = target;

        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.tv_fans_nums = Utils.findRequiredViewAsType(source, R.id.tv_fans_nums, "field 'tv_fans_nums'", TextView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.recy_fans = Utils.findRequiredViewAsType(source, R.id.recy_fans, "field 'recy_fans'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
        navBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable it posts after a click, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FansActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlEmpty = null;
        target.tv_fans_nums = null;
        target.refresh_layout = null;
        target.recy_fans = null;

        // Removing the listener drops its reference to the activity before the view reference is
        // cleared.
        navBackView.setOnClickListener(null);
        navBackView = null;
    }
}
