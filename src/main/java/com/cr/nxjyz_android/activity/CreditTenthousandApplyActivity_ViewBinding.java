/*
 * Connects the views of CreditTenthousandApplyActivity's layout to its fields and sends clicks on
 * four of them to its onViewClicked. The constructor looks up each view by id under the given
 * root, assigns the typed ones to the activity, and keeps its own reference to each clickable
 * view. unbind later uses those references to detach the listeners and nulls every field it set,
 * so it belongs after the constructor and can run only once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class CreditTenthousandApplyActivity_ViewBinding implements Unbinder {
    private CreditTenthousandApplyActivity target;
    /**
     * Kept only so unbind can detach the listener set on this view.
     */
    private View tvClassView;
    private View tvClassProjectView;
    private View tvPostView;
    private View tvSubClassView;

    public CreditTenthousandApplyActivity_ViewBinding(CreditTenthousandApplyActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CreditTenthousandApplyActivity_ViewBinding(final CreditTenthousandApplyActivity target, View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
        target.classname = Utils.findRequiredViewAsType(source, R.id.classname, "field 'classname'", TextView.class);
        // findRequiredView throws with this description when the id is absent instead of returning
        // null; the same view then serves both as a field and as a click source.
        View view = Utils.findRequiredView(source, R.id.tv_class, "field 'tv_class' and method 'onViewClicked'");
        target.tv_class = Utils.castView(view, R.id.tv_class, "field 'tv_class'", TextView.class);
        this.tvClassView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // posted through, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_sub_class, "field 'tv_sub_class' and method 'onViewClicked'");
        target.tv_sub_class = Utils.castView(view2, R.id.tv_sub_class, "field 'tv_sub_class'", TextView.class);
        this.tvSubClassView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_class_project, "field 'tv_class_project' and method 'onViewClicked'");
        target.tv_class_project = Utils.castView(view3, R.id.tv_class_project, "field 'tv_class_project'", TextView.class);
        this.tvClassProjectView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recy_img = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recy_img'", RecyclerView.class);
        // tv_post has no field in the activity; it is looked up only to receive clicks.
        View view4 = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
        this.tvPostView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CreditTenthousandApplyActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvName = null;
        target.tvNums = null;
        target.classname = null;
        target.tv_class = null;
        target.tv_sub_class = null;
        target.tv_class_project = null;
        target.recy_img = null;
        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        this.tvClassView.setOnClickListener(null);
        this.tvClassView = null;
        this.tvSubClassView.setOnClickListener(null);
        this.tvSubClassView = null;
        this.tvClassProjectView.setOnClickListener(null);
        this.tvClassProjectView = null;
        this.tvPostView.setOnClickListener(null);
        this.tvPostView = null;
    }
}
