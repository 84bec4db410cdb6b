package com.cr.nxjyz_android.adpater.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseRecyclerViewAdapter; subclasses look up their own views.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * BaseRecyclerViewAdapter takes its own OnItemClickListener of the same shape, not this one;
     * the two types are not interchangeable.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
