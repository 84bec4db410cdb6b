/*
 * Callback for a long press on a RecyclerView item, receiving its holder, position and the pressed
 * view.
 */
package com.cr.nxjyz_android.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder viewHolder,int position,View view);
}
