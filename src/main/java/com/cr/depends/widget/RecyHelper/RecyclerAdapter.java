/*
 * An abstract adapter that inflates one layout id for every item into a RecycleHolder and passes
 * each element of the list to the subclass's convert. Every bind attaches a fresh click listener
 * when an item listener is set. getItemCount reports 0 for a null or empty list. animationsLocked
 * is package-private so RecyclerAdapterAnimationListener can set it.
 */
package com.cr.depends.widget.RecyHelper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecycleHolder> {
    private Context mContext;
    private List<T> mDatas;
    private int mLayoutId;
    private LayoutInflater mInflater;
    public boolean isScrolling = false;

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }


    // 是否需要显示动画，默认true
    public boolean needAnima = true;

    public RecyclerAdapter<T> setAnima(boolean anima) {
        needAnima = anima;
        return this;
    }

    private int lastAnimatedPosition = -1;
    boolean animationsLocked = false;

    public List<T> getList() {
        return mDatas;
    }

    @Override
    public RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(mLayoutId, parent, false);
        return new RecycleHolder(view);
    }

    /**
     * The listener is attached only during onBindViewHolder, so items already bound get it on
     * their next bind.
     */
    public RecyclerAdapter<T> setOnItemClickListener(OnItemClickListener i) {
        this.onItemClickListener = i;
        return this;
    }

    /**
     * 条目监听接口
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Leaves the list null and the layout id 0, so getItemCount reports 0.
     */
    public RecyclerAdapter(Context ct) {
        mContext = ct;
        mInflater = LayoutInflater.from(ct);
    }

    public RecyclerAdapter(Context ct, List<T> datas, int layoutId) {
        this.mContext = ct;
        // The list is kept by reference; getList returns this same list.
        this.mDatas = datas;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(ct);
    }

    @Override
    public void onBindViewHolder(final RecycleHolder holder, int position) {
        runEnterAnimation(holder.itemView, position);// holder.itemView就是convertView,就是一行条目布局
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("ii", "iiiiii");
                    if (mDatas == null || mDatas.size() == 0)
                        return;
                    // Uses the holder's layout position at click time, not the position it was
                    // bound with, so the index follows items that have moved since binding.
                    onItemClickListener.OnItemClickListener(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
        // With an empty or null list nothing is bound; getItemCount returns 0 then, so this case
        // is not normally reached.
        if (mDatas == null || mDatas.size() == 0)
            return;
        convert(holder, mDatas.get(position), position);
    }

    /**
     * 必须重写此方法，用来给条目设置数据
     *
     * @param holder
     * @param t
     */
    public abstract void convert(RecycleHolder holder, T t, int position);

    @Override
    public int getItemCount() {
        if (mDatas == null || mDatas.size() == 0)
            return 0;
        return mDatas.size();
    }

    private void runEnterAnimation(View view, int position) {
    }
}
