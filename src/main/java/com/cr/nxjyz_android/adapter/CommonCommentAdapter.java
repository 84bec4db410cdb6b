/*
 * A spacer-ended comment list in which every CommonCommentHolder is built with the type given to
 * the constructor. Each holder is bound with the whole list and its position rather than a single
 * entry. setList replaces the contents and redraws, and the final position is always an
 * EmptyHolder.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.holder.CommonCommentHolder;
import com.cr.nxjyz_android.holder.EmptyHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Comment.CommentB> mList = new ArrayList<Comment.CommentB>();
    /**
     * Passed unchanged to each CommonCommentHolder.
     */
    private int mType;

    public CommonCommentAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new CommonCommentHolder(mContext, parent, mType);
        } else {
            return new EmptyHolder(mContext, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonCommentHolder) {
            // Comment rows are not recycled. The holder receives mList and the position, not
            // mList.get(position), so the index is checked inside the holder.
            holder.setIsRecyclable(false);
            ((CommonCommentHolder) holder).bindView(mList, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        //最后一项为底部占位
        if (position == getItemCount() - 1) {
            // The last position is the -1 spacer. With 2 comments, positions 0 and 1 are type 1
            // and position 2 is the spacer.
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the comment count; an empty list still shows the spacer.
        return mList.size() + 1;
    }

    public void setList(List<Comment.CommentB> list) {
        // Clears the list and copies the new entries before notifying, so the holders bound next
        // read the new contents.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
