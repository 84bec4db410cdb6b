/*
 * Shows a list of comments in a RecyclerView, with one extra row at the end that acts as a bottom
 * spacer. setList replaces the whole list and redraws. getItemViewType marks the final position as
 * type -1, so onCreateViewHolder builds an EmptyHolder there and a BijiCommentHolder for every
 * other row.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.bean.BijiComment;
import com.cr.nxjyz_android.holder.BijiCommentHolder;
import com.cr.nxjyz_android.holder.EmptyHolder;

import java.util.ArrayList;
import java.util.List;

public class BijiCommentNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The adapter keeps its own list, and setList copies the caller's entries into it. Later
     * changes to the caller's list do not show until setList is called again.
     */
    private List<BijiComment.CommentB> mList = new ArrayList<BijiComment.CommentB>();

    public BijiCommentNewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new BijiCommentHolder(mContext, parent);
        } else {
            return new EmptyHolder(mContext, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BijiCommentHolder) {
            // Each comment row is kept out of the recycle pool. The spacer row fails the
            // instanceof check, so mList.get is never asked for the index equal to the list size.
            holder.setIsRecyclable(false);
            ((BijiCommentHolder) holder).bindView(mList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        //最后一项为底部占位
        if (position == getItemCount() - 1) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the spacer. With an empty list the count is 1 and only the spacer
        // shows.
        return mList.size() + 1;
    }

    public void setList(List<BijiComment.CommentB> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy. Changing it without a notify call leaves the
     * screen stale.
     */
    public List<BijiComment.CommentB> getList() {
        return mList;
    }
}
