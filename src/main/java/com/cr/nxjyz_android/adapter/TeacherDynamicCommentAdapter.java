/*
 * Lists a post's comments and adds one extra row after them. getItemCount reports one more item
 * than the list holds, and getItemViewType gives that last position type -1, which
 * onCreateViewHolder turns into an EmptyHolder. Every other position gets a
 * TeacherDynamicCommentHolder bound to the comment at the same index.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.holder.EmptyHolder;
import com.cr.nxjyz_android.holder.TeacherDynamicCommentHolder;

import java.util.ArrayList;
import java.util.List;

public class TeacherDynamicCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Comment.CommentB> mList = new ArrayList<>();
    private Context mContext;

    public TeacherDynamicCommentAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new TeacherDynamicCommentHolder(mContext, viewGroup);
        }
        return new EmptyHolder(mContext, viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TeacherDynamicCommentHolder) {
            // Marking the comment row non-recyclable keeps RecyclerView from reusing this holder
            // for another position.
            holder.setIsRecyclable(false);
            ((TeacherDynamicCommentHolder) holder).bindView(mList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three comments, the count is 4, so position 3 is the extra row; with no comments,
        // that row is the only one, and mList.get is never called for it.
        if (position == getItemCount() - 1) {
            return -1;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return mList.size() + 1;
    }

    /**
     * Replaces the contents by copying into the adapter's own list and redraws every row,
     * including the extra last one.
     */
    public void setList(List<Comment.CommentB> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
