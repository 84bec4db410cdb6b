/*
 * Binds and releases FaceHomeActivity's three views for ButterKnife. Lookups by id in the given
 * root, or in the window's decor view for the one-argument constructor, throw naming the field if
 * a view is missing or of the wrong class. unbind clears the fields once.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.R;

public class FaceHomeActivity_ViewBinding implements Unbinder {
    private FaceHomeActivity target;

    public FaceHomeActivity_ViewBinding(FaceHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceHomeActivity_ViewBinding(FaceHomeActivity target, View source) {
        this.target = target;

        // TabLayout here is the project's widget class, so the view declared in the layout under
        // tab_layout must be that class for the cast to succeed.
        target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.vp_face = Utils.findRequiredViewAsType(source, R.id.vp_face, "field 'vp_face'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FaceHomeActivity target = this.target;
        // target doubles as the bound flag: after the first unbind it is null, so a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ic_back = null;
        target.tab_layout = null;
        target.vp_face = null;
    }
}
