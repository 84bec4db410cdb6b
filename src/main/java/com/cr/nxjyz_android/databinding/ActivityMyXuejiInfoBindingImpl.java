/*
 * Concrete binding for activity_my_xueji_info. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a 27-slot array, with sViewsWithIds
 * fixing each view's slot. The private constructor then casts those slots into the base fields.
 * invalidateAll sets mDirtyFlags and calls requestRebind, which schedules executeBindings.
 * executeBindings consumes the flags under the same lock. Nothing is bound to variables or
 * observed fields, so a rebind writes to no view.
 */
package com.cr.nxjyz_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.customview.LeoTitleBar;

public class ActivityMyXuejiInfoBindingImpl extends ActivityMyXuejiInfoBinding {

    /**
     * null tells mapBindings there are no included layouts to map into sub-bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root
        // LinearLayout, so the ids take slots 1 to 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.rlJifen, 2);
        sViewsWithIds.put(R.id.tvNameLabel, 3);
        sViewsWithIds.put(R.id.tvNameValue, 4);
        sViewsWithIds.put(R.id.rlXueji, 5);
        sViewsWithIds.put(R.id.tvSexValue, 6);
        sViewsWithIds.put(R.id.rlCollection, 7);
        sViewsWithIds.put(R.id.tvMinZuValue, 8);
        sViewsWithIds.put(R.id.rlSuggestion, 9);
        sViewsWithIds.put(R.id.tvID, 10);
        sViewsWithIds.put(R.id.rlXueHao, 11);
        sViewsWithIds.put(R.id.tvXueHao, 12);
        sViewsWithIds.put(R.id.rlZhengZhiMianMao, 13);
        sViewsWithIds.put(R.id.tvZhengZhiMianMao, 14);
        sViewsWithIds.put(R.id.rlEmail, 15);
        sViewsWithIds.put(R.id.tvEmail, 16);
        sViewsWithIds.put(R.id.rlWx, 17);
        sViewsWithIds.put(R.id.tvWx, 18);
        sViewsWithIds.put(R.id.rlQQ, 19);
        sViewsWithIds.put(R.id.tvQQ, 20);
        sViewsWithIds.put(R.id.rlAddress, 21);
        sViewsWithIds.put(R.id.tvAddress, 22);
        sViewsWithIds.put(R.id.rlContact, 23);
        sViewsWithIds.put(R.id.tvContact, 24);
        sViewsWithIds.put(R.id.rlBirth, 25);
        sViewsWithIds.put(R.id.tvBirth, 26);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyXuejiInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the 26 mapped views plus the root. A smaller array would leave no room for slot
        // 26, which holds tvBirth.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityMyXuejiInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that view's id. For example, rlAddress
        // is mapped to 21, so bindings[21] comes first, and tvBirth, mapped to 26, fills the
        // fifteenth argument. A map entry and its index here must change together, or a field gets
        // the wrong view or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[13]
            , (LeoTitleBar) bindings[1]
            , (TextView) bindings[22]
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so
        // DataBindingUtil.getBinding on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked. It replaces the all-ones
                // starting value of mDirtyFlags, and any non-zero value counts as pending.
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
        // No change is ever reported, which matches the 0 local fields passed to the base
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock consumes the pending change, so
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
