/*
 * Binds activity_za_tan's ExpandTextView, RecyclerView, LeoTitleBar, ImageView, LoweImageView and
 * TextView to ActivityZaTanBinding, keeping the root LinearLayout privately. The static table
 * sends each id to a slot, mapBindings fills those slots from the inflated tree, and the private
 * constructor casts them by index. The rest is bookkeeping for one pending-rebind bit.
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
 * Concrete binding for activity_za_tan: binds the views by id; the layout has no expressions.
 */
public class ActivityZaTanBindingImpl extends ActivityZaTanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // et_view at slot 1 is cast to ExpandTextView, a class from this app's customview package
        // rather than a platform widget.
        sViewsWithIds.put(R.id.et_view, 1);
        sViewsWithIds.put(R.id.rl_list, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.za_tan_head_iv, 4);
        sViewsWithIds.put(R.id.za_tan_logo, 5);
        sViewsWithIds.put(R.id.za_tan_title_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityZaTanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityZaTanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two image views arrive as different types: slot 4 as ImageView, slot 5 as
        // LoweImageView.
        super(bindingComponent, root, 0
            , (com.cr.nxjyz_android.customview.ExpandTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.cr.wlibrary.customview.LeoTitleBar) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.cr.wlibrary.view.LoweImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction by requesting the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags with the one bit in use.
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
        // True for any id; the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the constructor registered zero local fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock is the whole pass; no view changes.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
