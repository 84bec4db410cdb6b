package com.cr.nxjyz_android.adpater.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list of T. Subclasses create their holders and bind rows, calling
 * super.onBindViewHolder so the row click reaches the listener. A null list shows no rows.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is kept as given, not copied; callers notify after changing it.
     */
    public void setList(List<T> list) {
        mList = list;
    }

    public List<T> getList() {
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // A fresh listener is set on every bind. A subclass that skips super keeps whatever click
        // the row had before, or none.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a recycled row reports its current row.
                if (onItemClickListener != null) {
                    // getLayoutPosition can be NO_POSITION (-1) while the row is being removed.
                    // The listener receives it as is.
                    onItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * position is the row's layout position, which indexes mList.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
