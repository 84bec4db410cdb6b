/*
 * Binds FaceDetectionActivity's view fields for ButterKnife and releases them again. The
 * one-argument constructor binds against the window's decor view; the two-argument one looks up
 * every field by id in the given root and casts it, failing fast with the field name if a view is
 * missing or of the wrong type. unbind clears the same fields and may be called only once per
 * binding.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class FaceDetectionActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null marks the bindings as cleared.
     */
    private FaceDetectionActivity target;

    public FaceDetectionActivity_ViewBinding(FaceDetectionActivity target) {
        // The decor view is the window root, so lookups cover the whole content layout, which must
        // already be set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public FaceDetectionActivity_ViewBinding(FaceDetectionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from source or the view has another class, so a layout change that drops one of
        // these ids fails at bind time rather than later.
        target.nav_back = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'nav_back'", ImageView.class);
        target.tv_btn_start = Utils.findRequiredViewAsType(source, R.id.tv_btn_start, "field 'tv_btn_start'", TextView.class);
        target.ll_face_top = Utils.findRequiredViewAsType(source, R.id.ll_face_top, "field 'll_face_top'", LinearLayout.class);
        target.ll_face2 = Utils.findRequiredViewAsType(source, R.id.ll_face2, "field 'll_face2'", LinearLayout.class);
        target.face_name = Utils.findRequiredViewAsType(source, R.id.face_name, "field 'face_name'", TextView.class);
        target.face_time = Utils.findRequiredViewAsType(source, R.id.face_time, "field 'face_time'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.name_user = Utils.findRequiredViewAsType(source, R.id.name_user, "field 'name_user'", TextView.class);
        target.iv_zt1 = Utils.findRequiredViewAsType(source, R.id.iv_zt1, "field 'iv_zt1'", ImageView.class);
        target.user_address = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'user_address'", TextView.class);
        target.iv_zt2 = Utils.findRequiredViewAsType(source, R.id.iv_zt2, "field 'iv_zt2'", ImageView.class);
        target.tv_zt1 = Utils.findRequiredViewAsType(source, R.id.tv_zt1, "field 'tv_zt1'", TextView.class);
        target.tv_zt2 = Utils.findRequiredViewAsType(source, R.id.tv_zt2, "field 'tv_zt2'", TextView.class);
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    }

    @Override
    public void unbind() {
        FaceDetectionActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.nav_back = null;
        target.tv_btn_start = null;
        target.ll_face_top = null;
        target.ll_face2 = null;
        target.face_name = null;
        target.face_time = null;
        target.iv_img = null;
        target.name_user = null;
        target.iv_zt1 = null;
        target.user_address = null;
        target.iv_zt2 = null;
        target.tv_zt1 = null;
        target.tv_zt2 = null;
        target.top_title = null;
    }
}
