/*
 * Wires the activity's layout views into its fields and sends clicks on six of them to its single
 * onViewClicked handler, then undoes all of it in unbind. The constructor looks up each id inside
 * the source view and casts it to the field's declared type. The six clickable views are also kept
 * in this object's own fields so unbind can later detach their listeners. unbind clears the target
 * reference first, so it works once per binding and a second call throws.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.widget.MyJzvdStdLanmu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LanmuDetailVActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null by unbind, and that null is how a repeated unbind is
     * detected.
     */
    private LanmuDetailVActivity target;

    /**
     * Only views that got a click listener are stored here, so unbind can remove those listeners.
     * Views bound without a listener are held only by the target's fields.
     */
    private View navBackView;
    private View navRightView;
    private View collectNumView;
    private View commentView;
    private View zanNumView;
    private View commentNumView;

    public LanmuDetailVActivity_ViewBinding(LanmuDetailVActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public LanmuDetailVActivity_ViewBinding(final LanmuDetailVActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception ButterKnife throws when the id is missing
        // from source or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back' and method 'onViewClicked'");
        target.nav_back = Utils.castView(view, R.id.nav_back, "field 'nav_back'", ImageView.class);
        navBackView = view;
        // Each listener forwards to the same target.onViewClicked with the clicked view, so the
        // activity must tell the six sources apart by the view's id. DebouncingOnClickListener
        // drops rapid repeat clicks before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_right, "field 'nav_right' and method 'onViewClicked'");
        target.nav_right = Utils.castView(view, R.id.nav_right, "field 'nav_right'", ImageView.class);
        navRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These lookups find and cast in one call, because no listener is attached and no
        // reference is kept here.
        target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", StatusBarLayout.class);
        target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", MyJzvdStdLanmu.class);
        target.iv_statu = Utils.findRequiredViewAsType(source, R.id.iv_statu, "field 'iv_statu'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_eidter = Utils.findRequiredViewAsType(source, R.id.tv_eidter, "field 'tv_eidter'", TextView.class);
        target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
        target.tv_comment_num_all = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_all, "field 'tv_comment_num_all'", TextView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        // The comment, count and zan views below repeat the nav_back pattern: look up, cast into
        // the field, keep the view, attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
        target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onViewClicked'");
        target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
        commentNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect_num, "field 'tv_collect_num' and method 'onViewClicked'");
        target.tv_collect_num = Utils.castView(view, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
        collectNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num' and method 'onViewClicked'");
        target.tv_zan_num = Utils.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
        zanNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last two lookups are also required, so a layout without flVideoContainer or
        // iv_change_hs fails the whole binding even after the earlier views were set.
        target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
        target.ivChangeHs = Utils.findRequiredViewAsType(source, R.id.iv_change_hs, "field 'ivChangeHs'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before any clearing, so an
        // exception part-way still leaves the binding marked as used.
        LanmuDetailVActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulls every field the constructor filled, so the activity no longer holds layout views
        // after unbinding.
        target.nav_back = null;
        target.nav_right = null;
        target.status_bar = null;
        target.jzvdstd = null;
        target.iv_statu = null;
        target.tv_title = null;
        target.tv_eidter = null;
        target.tv_from = null;
        target.tv_time = null;
        target.scrollView = null;
        target.web_content = null;
        target.tv_comment_num_all = null;
        target.rl_empty = null;
        target.refresh_layout = null;
        target.recy = null;
        target.tv_comment = null;
        target.tv_comment_num = null;
        target.tv_collect_num = null;
        target.tv_zan_num = null;
        target.flVideoContainer = null;
        target.ivChangeHs = null;

        // Each stored view loses its listener, because every listener captures target and would
        // otherwise keep the activity reachable from the view. The stored reference is then
        // dropped as well.
        navBackView.setOnClickListener(null);
        navBackView = null;
        navRightView.setOnClickListener(null);
        navRightView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        commentNumView.setOnClickListener(null);
        commentNumView = null;
        collectNumView.setOnClickListener(null);
        collectNumView = null;
        zanNumView.setOnClickListener(null);
        zanNumView = null;
    }
}
