package com.cr.nxjyz_android.adpater.RecyHelper;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of RecyclerAdapter rows; each child view is looked up once per id and kept.
 */
public class RecycleHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;

    public RecycleHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<View>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A failed lookup is stored as null, which SparseArray treats as absent, so the next call
        // searches again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked: if T does not match the view's real class, the cast fails at the caller's
        // assignment.
        return (T) view;
    }

    /**
     * A null text is shown as empty.
     */
    public RecycleHolder t(int viewId, String text) {
        if (text == null)
            text = "";
        ((TextView) getView(viewId)).setText(text);
        // Returns this so several t calls can chain on one row.
        return this;
    }
}
