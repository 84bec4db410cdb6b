/*
 * Looks up the activity's views by id, assigns them to its fields, and wires the like, comment and
 * share views to onViewClicked. Clicks pass through debouncing listeners, which drop a second
 * click that arrives before the first has been handled. The view references are kept so that
 * unbind can detach the listeners and clear the activity's fields. After the first unbind, a
 * second call throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicClassPhotoDetailActivity_ViewBinding implements Unbinder {
    private DynamicClassPhotoDetailActivity target;

    private View viewTvZanNum;
    private View viewTvComment;
    private View viewTvShareNum;

    public DynamicClassPhotoDetailActivity_ViewBinding(DynamicClassPhotoDetailActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public DynamicClassPhotoDetailActivity_ViewBinding(final DynamicClassPhotoDetailActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field if the id is missing from the
        // layout or the view has the wrong type.
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.tv_comment_num_all = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_all, "field 'tv_comment_num_all'", TextView.class);
        View view;
        // tv_zan_num is both a bound field and a click target, so it is found once, cast for the
        // field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num' and method 'onViewClicked'");
        target.tv_zan_num = Utils.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
        viewTvZanNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onViewClicked(p0); }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
        viewTvComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onViewClicked(p0); }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_num, "method 'onViewClicked'");
        viewTvShareNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onViewClicked(p0); }
        });
    }

    @Override
    public void unbind() {
        DynamicClassPhotoDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_index = null;
        target.viewpager = null;
        target.refresh_layout = null;
        target.recy = null;
        target.rl_empty = null;
        target.tv_comment_num_all = null;
        target.tv_zan_num = null;

        // The listeners are detached before the references are dropped, so the views no longer
        // call back into the activity.
        viewTvZanNum.setOnClickListener(null);
        this.viewTvZanNum = null;
        viewTvComment.setOnClickListener(null);
        this.viewTvComment = null;
        viewTvShareNum.setOnClickListener(null);
        this.viewTvShareNum = null;
    }
}
