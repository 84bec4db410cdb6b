/*
 * ButterKnife view binding for the note editor: the constructors look up three required views by
 * id and assign them to the activity's fields, and unbind clears those fields again.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class BijiEditForClassActivity_ViewBinding implements Unbinder {
    private BijiEditForClassActivity target;

    public BijiEditForClassActivity_ViewBinding(BijiEditForClassActivity target) {
        // Without an explicit source view, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BijiEditForClassActivity_ViewBinding(BijiEditForClassActivity target, View source) {
        this.target = target;

        target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
        target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
        target.tv_private = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tv_private'", TextView.class);
    }

    @Override
    public void unbind() {
        BijiEditForClassActivity target = this.target;
        // A second unbind call fails, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_input = null;
        target.recy_pic = null;
        target.tv_private = null;
    }
}
