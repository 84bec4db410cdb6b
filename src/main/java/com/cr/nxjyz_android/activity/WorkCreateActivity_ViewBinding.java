/*
 * Binds the five view fields of WorkCreateActivity to their layout views and clears them again on
 * unbind. The one-argument constructor looks them up from the window's decor view, so it must run
 * after the content view is set.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class WorkCreateActivity_ViewBinding implements Unbinder {
    private WorkCreateActivity target;

    public WorkCreateActivity_ViewBinding(WorkCreateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkCreateActivity_ViewBinding(WorkCreateActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or its view has another type, and names the
        // field in the message.
        target.nav_back = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'nav_back'", ImageView.class);
        target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
        target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
        target.recy_vedio = Utils.findRequiredViewAsType(source, R.id.recy_vedio, "field 'recy_vedio'", RecyclerView.class);
        target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkCreateActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav_back = null;
        target.edit_input = null;
        target.recy_pic = null;
        target.recy_vedio = null;
        target.tv_post = null;
    }
}
