/*
 * Placeholder row that shows item_empty and binds no data; the three-argument constructor also
 * paints the layout's root with a given color.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseViewHolder;

public class EmptyHolder extends BaseViewHolder {
    private View mItem;

    /**
     * Wraps a view the caller has already inflated.
     */
    public EmptyHolder(View itemView) {
        super(itemView);
    }

    public EmptyHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false));
    }

    /**
     * `color` is an ARGB color int applied to the view with id root.
     */
    public EmptyHolder(Context context, ViewGroup parent, int color) {
        super(LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false));
        mItem = itemView.findViewById(R.id.root);
        mItem.setBackgroundColor(color);
    }


}
