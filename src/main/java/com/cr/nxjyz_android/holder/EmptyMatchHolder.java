/*
 * Placeholder row that shows item_empty_match and binds no data; the three-argument constructor
 * also sets the background color of the layout's root view.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseViewHolder;

public class EmptyMatchHolder extends BaseViewHolder {
    private View mItem;

    public EmptyMatchHolder(View itemView) {
        super(itemView);
    }

    public EmptyMatchHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_empty_match, parent, false));
    }

    /**
     * `color` is an ARGB int applied to the root view, unlike the two-argument form, which keeps
     * the layout's own background.
     */
    public EmptyMatchHolder(Context context, ViewGroup parent, int color) {
        super(LayoutInflater.from(context).inflate(R.layout.item_empty_match, parent, false));
        mItem = itemView.findViewById(R.id.root);
        mItem.setBackgroundColor(color);
    }


}
