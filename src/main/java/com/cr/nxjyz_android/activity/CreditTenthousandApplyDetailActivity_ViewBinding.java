/*
 * Binds the twelve views that CreditTenthousandApplyDetailActivity declares with @BindView to its
 * fields. The constructor finds each one by id under the given root and assigns it with a type
 * check, and unbind nulls the same fields. No listeners are set here, so unbind only clears
 * references, and a second unbind throws because target is already null.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class CreditTenthousandApplyDetailActivity_ViewBinding implements Unbinder {
    private CreditTenthousandApplyDetailActivity target;

    public CreditTenthousandApplyDetailActivity_ViewBinding(CreditTenthousandApplyDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CreditTenthousandApplyDetailActivity_ViewBinding(CreditTenthousandApplyDetailActivity target, View source) {
        this.target = target;
        // Each lookup throws with the quoted field description if the id is missing or the view
        // has another type, instead of leaving the field null.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_type_small = Utils.findRequiredViewAsType(source, R.id.tv_type_small, "field 'tv_type_small'", TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.recy_img = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recy_img'", RecyclerView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CreditTenthousandApplyDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so the check above catches any later call.
        this.target = null;
        target.tv_name = null;
        target.iv_state = null;
        target.tv_no = null;
        target.tv_class = null;
        target.tv_state = null;
        target.tv_type = null;
        target.tv_type_small = null;
        target.tv_level = null;
        target.tv_project = null;
        target.tv_time = null;
        target.recy_img = null;
        target.recy = null;
    }
}
