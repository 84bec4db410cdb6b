/*
 * Concrete binding for activity_xiao_jie that finds each view by its slot in a fixed id table and
 * hands the views to the parent's fields. The static table maps view ids to slots 1 to 29.
 * mapBindings walks the inflated tree once to fill a 30-slot array, with slot 0 for the root. The
 * binding stores no variables and observes no fields, so the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only tracks whether a rebind pass is pending and never
 * writes to a view.
 */
package com.cr.nxjyz_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityXiaoJieBindingImpl extends ActivityXiaoJieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slots must stay below
        // the 30 passed to mapBindings, and slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.leoTitle, 1);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.vedio_model, 2);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.surfaceView, 3);
        // This id comes from the library module's R class rather than the app's, so the play
        // button is found by the library's id.
        sViewsWithIds.put(com.cr.wlibrary.R.id.iv_play, 4);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.progress_load, 5);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.rl_video_controller, 6);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.iv_play_linear, 7);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.iv_play_small, 8);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.tv_position, 9);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.progress, 10);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.iv_quanping, 11);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.picture_model, 12);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.picture_iv, 13);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.llOtherData, 14);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.xj_title_tv, 15);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.zy_tv, 16);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.jj_tv, 17);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.fj_tv, 18);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.zy_list_model, 19);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.zy_list_rv, 20);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.jj_model, 21);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.jj_model_tv, 22);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.fj_model, 23);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.fj_list_rv, 24);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.rl_bottom, 25);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.xiaojie_zan, 26);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.xiaojie_shou, 27);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.tv_pinglun, 28);
        sViewsWithIds.put(com.cr.nxjyz_android.R.id.xiaojie_lanmu, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityXiaoJieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 30: slot 0 for the root plus the 29 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityXiaoJieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed. It then supplies the
        // slots in the parent's parameter order; for example, slot 24 (fj_list_rv) becomes
        // fjListRv and slot 1 (leoTitle) becomes leoTitle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (com.cr.wlibrary.customview.LeoTitleBar) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.SurfaceView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view, so it can be looked up from that view, and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, which hasPendingBindings reports as pending until
                // executeBindings resets the flags to 0. requestRebind runs after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as handled without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock. With no variables to apply, the pass only
            // marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
}
