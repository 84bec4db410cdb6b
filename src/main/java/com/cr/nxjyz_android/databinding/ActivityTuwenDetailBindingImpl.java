/*
 * Maps the activity_tuwen_detail layout onto ActivityTuwenDetailBinding: a LoweImageView, a
 * LeoTitleBar and six TextViews, plus the private root LinearLayout. The id table and the private
 * constructor share slot numbers, so the constructor can cast bindings by index. Afterwards the
 * binding holds only a pending-rebind flag that invalidateAll sets and executeBindings clears,
 * both under the binding's lock.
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
 * Concrete binding for activity_tuwen_detail: binds the views by id; the layout has no expressions.
 */
public class ActivityTuwenDetailBindingImpl extends ActivityTuwenDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this list: ivHead 1, titlbar 2, then the six text ids 3 to 8 in the order
        // the constructor expects its TextViews.
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.titlbar, 2);
        sViewsWithIds.put(R.id.tv_course_count_label, 3);
        sViewsWithIds.put(R.id.tv_course_list, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.tvTeacherName, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTuwenDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight ids plus the root; tvTitle at slot 8 is the last TextView argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTuwenDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable object is watched, which keeps onFieldChange
        // empty.
        super(bindingComponent, root, 0
            , (com.cr.wlibrary.view.LoweImageView) bindings[1]
            , (com.cr.wlibrary.customview.LeoTitleBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is left without its layout tag, then setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever bits were set, including the all-ones initial value, with
                // the one bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind sits outside the lock, so the lock is held only while the flag is written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked read so a 64-bit value written on another thread is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and any value, including null, is accepted and ignored.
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
            // Afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
