/*
 * Shows a list of Comment.CommentB rows followed by one extra row that holds no comment.
 * getItemCount reports the list size plus one, and getItemViewType gives type -1 to the last
 * position and type 1 to all others. onCreateViewHolder turns type 1 into an
 * AlbumPhotoCommentHolder, which receives the identifier from the constructor, and turns -1 into
 * an EmptyHolder. setList replaces the whole content and redraws every row.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.holder.AlbumPhotoCommentHolder;
import com.cr.nxjyz_android.holder.EmptyHolder;

import java.util.ArrayList;
import java.util.List;

public class AlbumPhotoCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context  mContext;
    private List<Comment.CommentB> mList = new ArrayList<>();
    private String identifier;


    public AlbumPhotoCommentAdapter(Context context, String identifier1) {
        this.mContext = context;
        identifier = identifier1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any type other than 1, which is only the -1 of the trailing row, gets an EmptyHolder.
        if (viewType == 1) {
            return new AlbumPhotoCommentHolder(mContext, viewGroup,identifier);
        } else {
            return new EmptyHolder(mContext, viewGroup);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only comment holders are bound, so mList.get(i) is reached only for positions below the
        // list size.
        if (viewHolder instanceof AlbumPhotoCommentHolder) {
            viewHolder.setIsRecyclable(false);
            ((AlbumPhotoCommentHolder) viewHolder).bindView(mList.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is 1, so position 0 is the trailing row and no comment is
        // bound.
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
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * stay hidden until the next setList.
     */
    public void setList(List<Comment.CommentB> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id moves with its row when rows shift.
        return position;
    }
}
