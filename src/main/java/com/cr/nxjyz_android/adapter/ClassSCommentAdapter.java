/*
 * A spacer-ended comment list for Comment.CommentB entries, each drawn by a ClassSCommentHolder
 * that also receives the identifier given to the constructor. setList replaces the contents and
 * redraws. The last position is always an EmptyHolder.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.holder.ClassSCommentHolder;
import com.cr.nxjyz_android.holder.EmptyHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassSCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Comment.CommentB> mList = new ArrayList<Comment.CommentB>();
    /**
     * Passed unchanged to every ClassSCommentHolder this adapter builds.
     */
    private String identifier;

    public ClassSCommentAdapter(Context context,String identifier) {
        mContext = context;
        this.identifier=identifier;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ClassSCommentHolder(mContext, parent,identifier);
        } else {
            return new EmptyHolder(mContext, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClassSCommentHolder) {
            // Comment rows are kept out of recycling. The spacer row is skipped, so mList.get
            // never sees an index equal to the list size.
            holder.setIsRecyclable(false);
            ((ClassSCommentHolder) holder).bindView(mList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        //最后一项为底部占位
        if (position == getItemCount() - 1) {
            // With 3 comments, positions 0 to 2 are type 1 and position 3 is the -1 spacer.
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the comment count, to leave room for the spacer.
        return mList.size() + 1;
    }

    public void setList(List<Comment.CommentB> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position; RecyclerView reads these ids only when stable ids are
        // turned on.
        return position;
    }
}
