/*
 * Generic RecyclerView adapter that inflates one fixed layout for every row and leaves filling
 * each row to the subclass's convert method. onBindViewHolder runs an enter-animation hook,
 * attaches the click listener if one is set, and then passes the item at that position to convert.
 * The setters for animation and click handling return the adapter, so they can be chained.
 * setOnItemClickListener must be called before rows are bound for those rows to get the listener.
 */
package com.cr.nxjyz_android.adpater.RecyHelper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecycleHolder> {
    public boolean isScrolling = false;
    public boolean needAnima = true;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<T> mDatas;
    private int mLayoutId;
    private int lastAnimatedPosition = -1;
    boolean animationsLocked = false;
    private OnItemClickListener onItemClickListener;

    /**
     * This constructor leaves the list null and the layout id 0, so getItemCount returns 0 and no
     * row is ever created.
     */
    public RecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public RecyclerAdapter(Context context, List<T> mDatas, int mlayoutId) {
        mContext = context;
        this.mDatas = mDatas;
        mLayoutId = mlayoutId;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setScrolling(boolean isScrolling) {
        this.isScrolling = isScrolling;

    }

    public RecyclerAdapter<T> setAnima(boolean isAnima) {
        needAnima = isAnima;
        return this;
    }

    public List<T> getList() {
        return mDatas;
    }


    @Override
    public RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecycleHolder(mInflater.inflate(mLayoutId, parent, false));
    }

    public RecyclerAdapter<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }


    @Override
    public void onBindViewHolder(final RecycleHolder holder, final int position) {
        runEnterAnimation(holder.itemView, position);

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("ii","iiiiii");
                    // Clicks are ignored while the list is null or empty. Otherwise the listener
                    // gets the holder's current layout position, which may differ from the
                    // position captured when the row was bound.
                    if (mDatas == null || mDatas.size() == 0) {

                    } else
                        onItemClickListener.OnItemClickListener(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
        if (mDatas == null||mDatas.size() == 0)
            return;
        convert(holder, mDatas.get(position), position);
    }

    public abstract void convert(RecycleHolder holder, T item, int position);


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to a RecyclerView before any
        // data arrives.
        return (mDatas == null || mDatas.size() == 0) ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View view, int pos);
    }

    private void runEnterAnimation(View view, int pos) {
    }
}
