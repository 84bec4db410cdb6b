/*
 * Wires the views of the class detail screen into fields of ClassDetailAActivity and routes taps
 * on twenty of them to the activity's single onViewClicked method. The constructor looks up each
 * view by resource id under a root view, casts it to the declared field type and assigns it
 * directly on the activity, so those fields must be accessible from this package. Clickable views
 * are also kept in this object so that unbind can detach their listeners later. The binding must
 * be created after the layout exists and unbound at most once, and unbind clears both the
 * activity's fields and this object's references.
 */
package com.cr.nxjyz_android.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.depends.widget.StatusBarLayout;
import com.cr.depends.widget.StatusToolBar;
import com.cr.nxjyz_android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity plus one raw View reference per clickable view. The constructor assigns
 * 45 activity fields and attaches 20 listeners, and unbind reverses both.
 */
public class ClassDetailAActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value here is how unbind detects a second
     * call and throws instead of clearing twice.
     */
    private ClassDetailAActivity target;
    /**
     * Kept as a plain View rather than the cast type, because unbind only needs setOnClickListener
     * on it. Each of these is assigned in the constructor right after its lookup.
     */
    private View navBackView;
    private View navRightView;
    private View llQuickView;
    private View ivPlayView;
    private View tvIntroductionHintView;
    private View tvDataHintView;
    private View ivMuluView;
    private View tvCommentView;
    private View tvCommentNumView;
    private View tvBijiHintView;
    private View tvAddBijiView;
    private View tvAsTimeView;
    private View tvAsPinglunNumView;
    private View tvAsZanNumView;
    private View tvMoreBijiView;
    /**
     * These five views have no matching field on the activity. These references are the only
     * handles this class keeps on them, and their listeners could not be removed in unbind without
     * them.
     */
    private View ivPreviousView;
    private View ivNextView;
    private View llCollectView;
    private View llZanView;
    private View ivGochatView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. setContentView must already have run, otherwise the first required lookup fails.
     */
    public ClassDetailAActivity_ViewBinding(ClassDetailAActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order and stop at the first failure. For example, if the layout lacks
     * R.id.iv_mulu, the lookup throws an IllegalStateException whose message names field 'iv_mulu'
     * and method 'onViewClicked'. Fields and listeners set before that point stay in place, while
     * everything after it stays unassigned.
     */
    public ClassDetailAActivity_ViewBinding(final ClassDetailAActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup and the type cast. A view whose class does
        // not match AppBarLayout fails with an error that names the field, not with a bare
        // ClassCastException.
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", StatusBarLayout.class);
        View view;
        // Clickable views use a two-step lookup. The raw View is found first, so it can be stored
        // for unbind and given a listener, and is then cast for the activity field. The quoted
        // description is used only in the error message.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back' and method 'onViewClicked'");
        target.nav_back = Utils.castView(view, R.id.nav_back, "field 'nav_back'", ImageView.class);
        navBackView = view;
        // Every listener forwards to the same target.onViewClicked with the tapped view as p0, so
        // the activity has to tell the twenty sources apart itself. The library's debouncing drops
        // a click that arrives before the re-enable task posted by an earlier click has run on the
        // main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order of lookups only affects which error appears first when several ids are missing
        // from the layout.
        target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav_right, "field 'nav_right' and method 'onViewClicked'");
        target.nav_right = Utils.castView(view, R.id.nav_right, "field 'nav_right'", TextView.class);
        navRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get a field on the activity but no listener, and no entry among this
        // object's View references.
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
        // Bound like any other view. No SurfaceHolder callback is registered here.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
        target.tv_time_now = Utils.findRequiredViewAsType(source, R.id.tv_time_now, "field 'tv_time_now'", TextView.class);
        target.tv_time_all = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tv_time_all'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_quick, "field 'll_quick' and method 'onViewClicked'");
        target.ll_quick = Utils.castView(view, R.id.ll_quick, "field 'll_quick'", LinearLayout.class);
        llQuickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_quick = Utils.findRequiredViewAsType(source, R.id.tv_quick, "field 'tv_quick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onViewClicked'");
        target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
        ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
        target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_introduction_hint, "field 'tv_introduction_hint' and method 'onViewClicked'");
        target.tv_introduction_hint = Utils.castView(view, R.id.tv_introduction_hint, "field 'tv_introduction_hint'", TextView.class);
        tvIntroductionHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_hint, "field 'tv_data_hint' and method 'onViewClicked'");
        target.tv_data_hint = Utils.castView(view, R.id.tv_data_hint, "field 'tv_data_hint'", TextView.class);
        tvDataHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mulu, "field 'iv_mulu' and method 'onViewClicked'");
        target.iv_mulu = Utils.castView(view, R.id.iv_mulu, "field 'iv_mulu'", ImageView.class);
        ivMuluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
        // recy_data, recy, recy_biji and recy_work are only located here. Nothing in this class
        // sets an adapter or layout manager on them.
        target.recy_data = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recy_data'", RecyclerView.class);
        target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.tv_comment_num_all = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_all, "field 'tv_comment_num_all'", TextView.class);
        // refresh_layout is only located; no refresh or load listener is attached in this class.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
        target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onViewClicked'");
        target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
        tvCommentNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
        target.tv_zan_num = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
        target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
        target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_biji_hint, "field 'tv_biji_hint' and method 'onViewClicked'");
        target.tv_biji_hint = Utils.castView(view, R.id.tv_biji_hint, "field 'tv_biji_hint'", TextView.class);
        tvBijiHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_biji = Utils.findRequiredViewAsType(source, R.id.ll_biji, "field 'll_biji'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_biji, "field 'tv_add_biji' and method 'onViewClicked'");
        target.tv_add_biji = Utils.castView(view, R.id.tv_add_biji, "field 'tv_add_biji'", TextView.class);
        tvAddBijiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_as_time, "field 'tv_as_time' and method 'onViewClicked'");
        target.tv_as_time = Utils.castView(view, R.id.tv_as_time, "field 'tv_as_time'", TextView.class);
        tvAsTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_as_pinglun_num, "field 'tv_as_pinglun_num' and method 'onViewClicked'");
        target.tv_as_pinglun_num = Utils.castView(view, R.id.tv_as_pinglun_num, "field 'tv_as_pinglun_num'", TextView.class);
        tvAsPinglunNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_as_zan_num, "field 'tv_as_zan_num' and method 'onViewClicked'");
        target.tv_as_zan_num = Utils.castView(view, R.id.tv_as_zan_num, "field 'tv_as_zan_num'", TextView.class);
        tvAsZanNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_biji_num = Utils.findRequiredViewAsType(source, R.id.tv_biji_num, "field 'tv_biji_num'", TextView.class);
        target.recy_biji = Utils.findRequiredViewAsType(source, R.id.recy_biji, "field 'recy_biji'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_biji, "field 'tv_more_biji' and method 'onViewClicked'");
        target.tv_more_biji = Utils.castView(view, R.id.tv_more_biji, "field 'tv_more_biji'", TextView.class);
        tvMoreBijiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recy_work = Utils.findRequiredViewAsType(source, R.id.recy_work, "field 'recy_work'", RecyclerView.class);
        // status_toolsbar is the last lookup that fills an activity field. The remaining five
        // bindings exist only for their click listeners.
        target.status_toolsbar = Utils.findRequiredViewAsType(source, R.id.status_toolsbar, "field 'status_toolsbar'", StatusToolBar.class);
        // From here on the description names only the method. These views are required for their
        // click handler but are never assigned to an activity field.
        view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onViewClicked'");
        ivPreviousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
        llZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gochat, "method 'onViewClicked'");
        ivGochatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing target first turns a repeated call into an IllegalStateException, so callers must
     * call unbind at most once per binding.
     */
    @Override
    public void unbind() {
        // The field is copied into a local before it is cleared, so the rest of the method can
        // keep using the activity after this.target is null.
        ClassDetailAActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 45 activity fields the constructor assigned, so code running on the activity
        // after unbind sees null instead of a stale view. Any later access needs a null check.
        target.app_bar_layout = null;
        target.title_bar = null;
        target.nav_back = null;
        target.tv_title_top = null;
        target.nav_right = null;
        target.iv_top = null;
        target.iv_finish = null;
        target.surfaceView = null;
        target.progress = null;
        target.tv_time_now = null;
        target.tv_time_all = null;
        target.ll_quick = null;
        target.tv_quick = null;
        target.iv_play = null;
        target.tv_title = null;
        target.tv_teacher = null;
        target.tv_from = null;
        target.tv_time = null;
        target.tv_introduction_hint = null;
        target.tv_data_hint = null;
        target.iv_mulu = null;
        target.tv_introduction = null;
        target.recy_data = null;
        target.ll_pinglun = null;
        target.rl_empty = null;
        target.tv_comment_num_all = null;
        target.refresh_layout = null;
        target.recy = null;
        target.tv_comment = null;
        target.tv_comment_num = null;
        target.tv_collect_num = null;
        target.tv_zan_num = null;
        target.iv_collect = null;
        target.iv_zan = null;
        target.tv_biji_hint = null;
        target.ll_biji = null;
        target.tv_add_biji = null;
        target.tv_as_time = null;
        target.tv_as_pinglun_num = null;
        target.tv_as_zan_num = null;
        target.tv_biji_num = null;
        target.recy_biji = null;
        target.tv_more_biji = null;
        target.recy_work = null;
        target.status_toolsbar = null;

        // Each anonymous listener captures the final target, so removing the listener breaks the
        // chain from the view back to the activity. The view reference is then dropped from this
        // object as well.
        navBackView.setOnClickListener(null);
        navBackView = null;
        navRightView.setOnClickListener(null);
        navRightView = null;
        llQuickView.setOnClickListener(null);
        llQuickView = null;
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        tvIntroductionHintView.setOnClickListener(null);
        tvIntroductionHintView = null;
        tvDataHintView.setOnClickListener(null);
        tvDataHintView = null;
        ivMuluView.setOnClickListener(null);
        ivMuluView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        tvCommentNumView.setOnClickListener(null);
        tvCommentNumView = null;
        tvBijiHintView.setOnClickListener(null);
        tvBijiHintView = null;
        tvAddBijiView.setOnClickListener(null);
        tvAddBijiView = null;
        tvAsTimeView.setOnClickListener(null);
        tvAsTimeView = null;
        tvAsPinglunNumView.setOnClickListener(null);
        tvAsPinglunNumView = null;
        tvAsZanNumView.setOnClickListener(null);
        tvAsZanNumView = null;
        tvMoreBijiView.setOnClickListener(null);
        tvMoreBijiView = null;
        // The five click-only views are cleared the same way. This relies on the constructor
        // having completed: if it threw part way, no binding object was returned, so unbind cannot
        // be reached with half-set references.
        ivPreviousView.setOnClickListener(null);
        ivPreviousView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        llZanView.setOnClickListener(null);
        llZanView = null;
        ivGochatView.setOnClickListener(null);
        ivGochatView = null;
    }
}
