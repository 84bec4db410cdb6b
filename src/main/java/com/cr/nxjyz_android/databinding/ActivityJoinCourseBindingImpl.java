/*
 * Collects the sixteen id views of activity_join_course into the base class's typed fields. Among
 * them are a video SurfaceView, a SeekBar, tab widgets and an auto-height pager. mapBindings fills
 * a 17-slot array from the static table, and the private constructor casts and forwards the slots.
 * Rebind state is a single dirty bit guarded by the binding's own lock. It is set by invalidateAll
 * and cleared by executeBindings, which changes no views.
 */
package com.cr.nxjyz_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;

/**
 * Concrete binding for activity_join_course: binds the views by id; the layout has no expressions.
 */
public class ActivityJoinCourseBindingImpl extends ActivityJoinCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Sixteen ids fill slots 1 to 16; with the root in slot 0, this gives the 17 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.iv_play, 1);
        sViewsWithIds.put(R.id.iv_play_small, 2);
        sViewsWithIds.put(R.id.iv_quanping, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.rlVideoController, 5);
        sViewsWithIds.put(R.id.surfaceView, 6);
        sViewsWithIds.put(R.id.tab_item1, 7);
        sViewsWithIds.put(R.id.tab_item2, 8);
        sViewsWithIds.put(R.id.titlbar, 9);
        sViewsWithIds.put(R.id.tl_header, 10);
        sViewsWithIds.put(R.id.tv_collection_count, 11);
        sViewsWithIds.put(R.id.tv_course_list, 12);
        sViewsWithIds.put(R.id.tv_course_name, 13);
        sViewsWithIds.put(R.id.tv_like_count_label, 14);
        sViewsWithIds.put(R.id.tv_position, 15);
        sViewsWithIds.put(R.id.vp_content, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityJoinCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityJoinCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot's type: slot 4 must be a SeekBar, slot 6 a SurfaceView and slot
        // 16 the custom auto-height pager. If the layout changes any of those views, these casts
        // must change in step.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.SurfaceView) bindings[6]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.cr.wlibrary.customview.LeoTitleBar) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.cr.wlibrary.customview.AutoHeightViewPager) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields and tags are set, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; there are no variables needing further bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and returns true while discarding the value; the binding keeps
        // no variables to update.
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
            // Resetting here is what turns hasPendingBindings false after the first pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
