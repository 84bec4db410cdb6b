/*
 * Binds the fragment_home layout: the id table lists eighteen views, from the banner and tab items
 * to the pager. The constructor casts each found view to its class and passes them, in that order,
 * to the parent class, while the root linear layout stays in this class. After construction the
 * single dirty bit is set and a rebind is requested. The layout has no variables or observed
 * fields, so executeBindings only reads and clears that bit, which turns hasPendingBindings back
 * to false.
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
 * Concrete binding for fragment_home: binds the views by id; the layout has no expressions.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the array mapBindings fills; the indices run from 1 to 18
        // with no gap and 0 is reserved for the root, giving the size 19 used below.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.home_new_title_tv, 2);
        sViewsWithIds.put(R.id.item_detail_container, 3);
        sViewsWithIds.put(R.id.iv_activity, 4);
        sViewsWithIds.put(R.id.iv_fankui, 5);
        sViewsWithIds.put(R.id.iv_zatan, 6);
        sViewsWithIds.put(R.id.likeSum, 7);
        sViewsWithIds.put(R.id.play_sum, 8);
        sViewsWithIds.put(R.id.rlZaTan, 9);
        sViewsWithIds.put(R.id.rv_top, 10);
        sViewsWithIds.put(R.id.tab_item1, 11);
        sViewsWithIds.put(R.id.tab_item2, 12);
        sViewsWithIds.put(R.id.tab_item3, 13);
        sViewsWithIds.put(R.id.tab_item4, 14);
        sViewsWithIds.put(R.id.tab_item5, 15);
        sViewsWithIds.put(R.id.tl_header, 16);
        sViewsWithIds.put(R.id.total_play, 17);
        sViewsWithIds.put(R.id.vp_content, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be built before the parent constructor runs, since those views are its
        // arguments; delegating to the private constructor keeps the lookup ahead of the super
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches the empty switch in
        // onFieldChange. The casts must line up with the id table: bindings[11] to bindings[15]
        // are the five tab items and bindings[16] is the tab layout.
        super(bindingComponent, root, 0
            , (com.donkingliang.banner.CustomBanner) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.cr.wlibrary.view.LoweImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[11]
            , (com.google.android.material.tabs.TabItem) bindings[12]
            , (com.google.android.material.tabs.TabItem) bindings[13]
            , (com.google.android.material.tabs.TabItem) bindings[14]
            , (com.google.android.material.tabs.TabItem) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.cr.wlibrary.customview.AutoHeightViewPager) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 instead of keeping the initial all-ones value leaves set only the one
                // bit this binding uses.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
