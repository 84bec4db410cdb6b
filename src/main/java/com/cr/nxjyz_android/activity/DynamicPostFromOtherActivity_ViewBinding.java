/*
 * Binds the views of the DynamicPostFromOtherActivity layout to that activity's fields, and sends
 * clicks on the back and post views to its onViewClicked method. The constructor looks up each
 * view by id under a source view and keeps the two clickable views, so that unbind can detach
 * their listeners later. unbind clears the target's fields and listeners. It may run only once,
 * because a second call throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;

public class DynamicPostFromOtherActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, which treats null as a sign that it has
     * already run.
     */
    private DynamicPostFromOtherActivity target;

    /**
     * These two views are kept only so that unbind can remove the listeners set on them.
     */
    private View viewNavBack;
    private View viewTvPost;

    /**
     * The lookup root is the window's decor view, so the activity's content view must already be
     * set when this runs.
     */
    public DynamicPostFromOtherActivity_ViewBinding(DynamicPostFromOtherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DynamicPostFromOtherActivity_ViewBinding(final DynamicPostFromOtherActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class, so every id bound here must exist in the layout.
        target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
        target.fl_v = Utils.findRequiredViewAsType(source, R.id.fl_v, "field 'fl_v'", FrameLayout.class);
        target.iv_v = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'iv_v'", ImageView.class);
        target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
        // The description string appears in the exception message if this view is missing.
        view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
        viewNavBack = view;
        // Both views share one handler, so onViewClicked has to tell them apart by the view passed
        // in. DebouncingOnClickListener filters out repeated clicks that arrive in quick
        // succession before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
        viewTvPost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // nulled to mark the binding as released.
        DynamicPostFromOtherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_input = null;
        target.iv_header = null;
        target.tv_name = null;
        target.tv_tag = null;
        target.tv_title = null;
        target.tv_content = null;
        target.recy_pic = null;
        target.fl_v = null;
        target.iv_v = null;
        target.iv_play = null;

        // Removing the listeners drops the anonymous classes that capture the target, so the views
        // stop referring to the activity.
        viewNavBack.setOnClickListener(null);
        viewNavBack = null;
        viewTvPost.setOnClickListener(null);
        viewTvPost = null;
    }
}
