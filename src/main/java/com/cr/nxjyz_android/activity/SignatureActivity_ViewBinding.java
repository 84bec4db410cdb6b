/*
 * Finds the signature screen's four views by id and assigns them to the activity's fields, failing
 * if a view is missing or of the wrong type. The one-argument constructor searches the activity
 * window's decor view. unbind clears the target and sets every bound field back to null.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.widget.SignatureView;

public class SignatureActivity_ViewBinding implements Unbinder {
    private SignatureActivity target;

    public SignatureActivity_ViewBinding(SignatureActivity target) {
        // Uses the whole window's view tree as the place to look up the ids.
        this(target, target.getWindow().getDecorView());
    }

    public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_over = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tv_over'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.signatureView = Utils.findRequiredViewAsType(source, R.id.signatureView, "field 'signatureView'", SignatureView.class);
    }

    @Override
    public void unbind() {
        SignatureActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_over = null;
        target.tv_delete = null;
        target.signatureView = null;
    }
}
