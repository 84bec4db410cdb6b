/*
 * Binding for the verification-code screen, with one variable, viewModel: the constructor maps the
 * root and four ids into five slots and passes them to the superclass in its own parameter order.
 * setVariable routes BR.viewModel to setViewModel, which only stores the reference in the
 * superclass field. No view reads the view model, so executeBindings has nothing to apply beyond
 * resetting the flags.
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
 * Concrete binding for activity_code_auth: binds the views by id; the layout has no expressions.
 */
public class ActivityCodeAuthBindingImpl extends ActivityCodeAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow this listing, not the superclass parameter order; the
        // constructor puts them in the right order by index.
        sViewsWithIds.put(R.id.titlbar, 1);
        sViewsWithIds.put(R.id.iv_code_tips, 2);
        sViewsWithIds.put(R.id.input_code, 3);
        sViewsWithIds.put(R.id.btn_operate, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCodeAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in slot 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCodeAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes button, code input, tips text and title bar, which are slots 4, 3,
        // 2 and 1 in that order; a wrong index fails its cast at construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.cr.wlibrary.customview.code_auth.VerificationCodeInputView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.cr.wlibrary.customview.LeoTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit written here; setViewModel raises no flag, so assigning a
                // view model neither marks the binding dirty nor requests a rebind.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // The id is matched against BR.viewModel; any other id returns false, telling the caller
        // that the variable was not taken.
        if (com.cr.nxjyz_android.BR.viewModel == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under the
            // viewModel id.
            setViewModel((com.cr.nxjyz_android.ui.codeauth.CodeAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.cr.nxjyz_android.ui.codeauth.CodeAuthViewModel ViewModel) {
        // Null is accepted and simply clears the reference.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields there is nothing observed whose change could
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
