/*
 * Shows a list of comments through AirCommentHolder rows followed by one EmptyHolder cell that is
 * always last, even when there are no comments. setList copies the given comments into the
 * adapter's own list and redraws everything. Each comment holder receives the identifier given to
 * the constructor.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.bean.Comment;
import com.cr.nxjyz_android.holder.AirCommentHolder;
import com.cr.nxjyz_android.holder.EmptyHolder;

import java.util.ArrayList;
import java.util.List;

public class LanmuAirCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Comment.CommentB>  mList = new ArrayList<>();
    private String identifier;

    public LanmuAirCommentAdapter(Context context, String identifier) {
        mContext = context;
        this.identifier = identifier;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 1 is a comment row; the footer's type is -1.
        if (viewType == 1){
            return new AirCommentHolder(mContext, viewGroup,identifier);
        } else {
            return new EmptyHolder(mContext, viewGroup);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AirCommentHolder) {
            // Keeps every bound comment holder out of the recycle pool.
            viewHolder.setIsRecyclable(false);
            ((AirCommentHolder) viewHolder).bindView(mList.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一项为底部占位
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
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

}
