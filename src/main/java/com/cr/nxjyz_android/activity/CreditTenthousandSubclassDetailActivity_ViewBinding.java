/*
 * Wires the annotated view fields of CreditTenthousandSubclassDetailActivity to views found by id
 * under a root view, and clears them again in unbind. Each lookup is required and typed, so a
 * missing id or a wrong view class fails at bind time instead of leaving a null field.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class CreditTenthousandSubclassDetailActivity_ViewBinding  implements Unbinder {
    private CreditTenthousandSubclassDetailActivity target;

    public CreditTenthousandSubclassDetailActivity_ViewBinding(CreditTenthousandSubclassDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CreditTenthousandSubclassDetailActivity_ViewBinding(CreditTenthousandSubclassDetailActivity target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_score_total = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tv_score_total'", TextView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CreditTenthousandSubclassDetailActivity target = this.target;
        // A second unbind throws instead of passing silently, since target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_no = null;
        target.tv_class = null;
        target.tv_type = null;
        target.tv_score_total = null;
        target.recy = null;
    }
}
