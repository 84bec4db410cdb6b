/*
 * Supplies the concrete view binding for a screen whose root is a RelativeLayout, resolving 35
 * child views by id and passing them to the parent binding's constructor. The static table assigns
 * each view id a slot in the array that mapBindings fills, and the private constructor casts those
 * slots to their widget types in the parent's parameter order. The layout has no variables or
 * observed fields. Because of that, setVariable ignores its input and executeBindings only clears
 * the dirty flags. The flags link the rest: invalidateAll sets one and requests a rebind, and
 * hasPendingBindings reports whether any remain.
 */
package com.cr.nxjyz_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cr.nxjyz_android.R;

public class ActivityXiaoJieLanMuBindingImpl extends ActivityXiaoJieLanMuBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no include tags to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array that mapBindings fills; slot 0 is kept
        // for the root view, which is why the public constructor asks for 36 slots. Changing a
        // slot here also means changing the matching bindings index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leoTitle, 1);
        sViewsWithIds.put(R.id.vedio_model, 2);
        sViewsWithIds.put(R.id.surfaceView, 3);
        // This id comes from the library module's R class rather than this app's, so the view it
        // names is declared with a library id.
        sViewsWithIds.put(com.cr.wlibrary.R.id.iv_play, 4);
        sViewsWithIds.put(R.id.progress_load, 5);
        sViewsWithIds.put(R.id.rl_video_controller, 6);
        sViewsWithIds.put(R.id.iv_play_linear, 7);
        sViewsWithIds.put(R.id.iv_play_small, 8);
        sViewsWithIds.put(R.id.tv_position, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.iv_quanping, 11);
        sViewsWithIds.put(R.id.picture_model, 12);
        sViewsWithIds.put(R.id.picture_iv, 13);
        sViewsWithIds.put(R.id.llOtherData, 14);
        sViewsWithIds.put(R.id.xj_title_tv, 15);
        sViewsWithIds.put(R.id.zy_tv, 16);
        sViewsWithIds.put(R.id.jj_tv, 17);
        sViewsWithIds.put(R.id.fj_tv, 18);
        sViewsWithIds.put(R.id.zy_list_model, 19);
        sViewsWithIds.put(R.id.zy_list_rv, 20);
        sViewsWithIds.put(R.id.jj_model, 21);
        sViewsWithIds.put(R.id.jj_model_tv, 22);
        sViewsWithIds.put(R.id.fj_model, 23);
        sViewsWithIds.put(R.id.fj_list_rv, 24);
        sViewsWithIds.put(R.id.head_iv, 25);
        sViewsWithIds.put(R.id.title_tv, 26);
        sViewsWithIds.put(R.id.time_tv, 27);
        sViewsWithIds.put(R.id.webView, 28);
        sViewsWithIds.put(R.id.rl_bottom, 29);
        sViewsWithIds.put(R.id.xiaojie_zan, 30);
        sViewsWithIds.put(R.id.xiaojie_shou, 31);
        sViewsWithIds.put(R.id.tv_pinglun, 32);
        sViewsWithIds.put(R.id.xiaojie_lanmu, 33);
        sViewsWithIds.put(R.id.flVideoContainer, 34);
        sViewsWithIds.put(R.id.iv_change_hs, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityXiaoJieLanMuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 36-element array, with the root
        // at index 0 and each id-bearing view at the index that sViewsWithIds gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count, so no observable fields are tracked. Each cast must match
     * the widget type the layout declares for that slot, and the arguments must follow the parent
     * constructor's parameter order.
     */
    private ActivityXiaoJieLanMuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[35]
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
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.SurfaceView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.webkit.WebView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root itself, as reserved by the index table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to root so it can be retrieved from the view later.
        setRootTag(root);
        // Schedules the first binding pass once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings reads and clears the same field, possibly on another
        // thread.
        synchronized(this) {
                // Plain assignment rather than OR: 0x1L is flag 0, the only flag in the mapping
                // below, so all other bits are dropped.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings has reset the flags to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
