/*
 * Connects LanmuActivity's annotated fields to views in its layout and sends clicks on six views
 * to onViewClicked; unbind undoes both. The one-argument constructor uses the activity's decor
 * view as the root, and the two-argument constructor looks up each id under that root. It throws
 * if a required view is missing or has the wrong type. unbind nulls the activity's fields and
 * removes the listeners, and it may run only once per binding.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LanmuActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private LanmuActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners after the activity fields
     * are nulled.
     */
    private View viewNavRight;
    private View viewTab1;
    private View viewTab2;
    private View viewTab3;
    private View viewTab4;
    private View viewNavBack;

    public LanmuActivity_ViewBinding(LanmuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LanmuActivity_ViewBinding(final LanmuActivity target, View source) {
        this.target = target;

        View view;
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // nav_right is both a field and a click target, so it is found once, cast for the field
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.nav_right, "field 'nav_right' and method 'onViewClicked'");
        target.nav_right = Utils.castView(view, R.id.nav_right, "field 'nav_right'", ImageView.class);
        viewNavRight = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled this
        // one, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.recy_lanmu = Utils.findRequiredViewAsType(source, R.id.recy_lanmu, "field 'recy_lanmu'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
        target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", TextView.class);
        viewTab1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
        target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", TextView.class);
        viewTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onViewClicked'");
        target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", TextView.class);
        viewTab3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onViewClicked'");
        target.tab4 = Utils.castView(view, R.id.tab4, "field 'tab4'", TextView.class);
        viewTab4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        // nav_back only triggers onViewClicked and has no field, so it is kept in viewNavBack for
        // unbind alone.
        view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
        viewNavBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LanmuActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy = null;
        target.tv_title = null;
        target.nav_right = null;
        target.scrollView = null;
        target.refresh_layout = null;
        target.recy_lanmu = null;
        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;
        target.tab4 = null;
        target.tv_num = null;

        // Removing the listeners stops these views from keeping a reference to the activity
        // through the anonymous click handlers.
        viewNavRight.setOnClickListener(null);
        viewNavRight = null;
        viewTab1.setOnClickListener(null);
        viewTab1 = null;
        viewTab2.setOnClickListener(null);
        viewTab2 = null;
        viewTab3.setOnClickListener(null);
        viewTab3 = null;
        viewTab4.setOnClickListener(null);
        viewTab4 = null;
        viewNavBack.setOnClickListener(null);
        viewNavBack = null;
    }
}
