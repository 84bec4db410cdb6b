/*
 * Connects fragment_mine's views to the typed fields of FragmentMineBinding; the layout has no
 * expressions. A static table maps each view id to a slot. The public constructor has mapBindings
 * walk the tree once into a fourteen-slot array. The private constructor casts slots 1 to 13 into
 * the superclass fields and keeps slot 0 as the root LinearLayout, then invalidateAll schedules a
 * pass. The flag methods only track that pass, because no variable or observed field exists.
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
 * Concrete binding for fragment_mine: binds the views by id; the layout has no expressions.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the superclass constructor's parameter order. For example,
        // R.id.rvStudying goes to slot 9, which the private constructor casts to RecyclerView as
        // the ninth view argument. A new view needs the next free slot, a larger count in the
        // public constructor and a matching argument.
        sViewsWithIds.put(R.id.btnExit, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.rlCollection, 3);
        sViewsWithIds.put(R.id.rlCourseStudying, 4);
        sViewsWithIds.put(R.id.rlHead, 5);
        sViewsWithIds.put(R.id.rlJifen, 6);
        sViewsWithIds.put(R.id.rlSuggestion, 7);
        sViewsWithIds.put(R.id.rlXueji, 8);
        sViewsWithIds.put(R.id.rvStudying, 9);
        sViewsWithIds.put(R.id.tv, 10);
        sViewsWithIds.put(R.id.tv_class, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_unbind, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the thirteen ids above plus the root in slot 0. The count must be larger than the
        // highest slot number, or that slot has no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. With none, no observable value can trigger
        // a rebind of this binding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.cr.wlibrary.customview.LeoTitleBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The empty switch means any field change is reported as not handled, which matches the
        // zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is all this pass does, so hasPendingBindings turns false right
            // after the first pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
