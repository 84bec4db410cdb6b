/*
 * Shows a list of comments followed by one extra footer row built by EmptyHolder. getItemCount
 * adds one to the comment count, and getItemViewType marks the last position as -1.
 * onCreateViewHolder turns type 1 into a comment holder and anything else into the footer. setList
 * replaces the contents and redraws the whole list.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.holder.DynamicCommentHolder;
import com.cr.nxjyz_android.holder.EmptyHolder;

import java.util.ArrayList;
import java.util.List;

public class DynamicCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Comment.CommentB> mList = new ArrayList<>();
    private String identifier;

    public DynamicCommentAdapter(Context context, String identifier) {
        mContext = context;
        this.identifier = identifier;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 1) {
            viewHolder = new DynamicCommentHolder(mContext, parent, identifier);
        } else {
            viewHolder = new EmptyHolder(mContext, parent);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has no data to bind. Comment positions always stay below mList.size(),
        // because the last position is taken by the footer.
        if (holder instanceof DynamicCommentHolder) {
            // Comment holders are marked non-recyclable, so RecyclerView won't return them to its
            // pool for reuse at other positions.
            holder.setIsRecyclable(false);
            ((DynamicCommentHolder) holder).bindView(mList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no comments the count is 1 and position 0 is the footer. With 3 comments, positions
        // 0 to 2 are type 1 and position 3 is -1.
        if (position == getItemCount() - 1) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size() + 1;
    }


    public void setList(List<Comment.CommentB> list) {
        // Copies the given elements into the adapter's own list, so later changes to the caller's
        // list don't show until setList is called again. A null argument throws at addAll.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the position rather than the comment when the list
        // changes.
        return position;

    }
}
