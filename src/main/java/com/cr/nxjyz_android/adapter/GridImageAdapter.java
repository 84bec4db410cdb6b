package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cr.nxjyz_android.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of media picked with PictureSelector plus a trailing add tile while fewer than selectMax
 * are picked. Tapping the add tile calls the listener, which opens the picker and hands the new
 * selection back through setList; each picked item has a delete button.
 * With isVideo the tiles show video frames instead of pictures.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * TYPE_CAMERA marks the trailing add tile; TYPE_PICTURE marks a picked item.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Once the list holds this many items, the add tile is no longer counted or shown.
     */
    private int selectMax = 9;
    private boolean isVideo;
    private onAddPicClickListener mOnAddPicClickListener;

    // 点击添加图片跳转
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this(context, mOnAddPicClickListener, false);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, boolean isVideo) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.isVideo = isVideo;
    }

    /**
     * The new limit applies from the next count the RecyclerView asks for; nothing here notifies
     * the grid.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The list is kept as given, not copied.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Never returns null. With a null list it hands back a fresh empty list, so adding to that
     * list does not reach the grid.
     */
    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<LocalMedia>() : list;
    }

    @Override
    public int getItemCount() {
        // Worked numbers: selectMax 9 with 3 picked gives 4 items, the add tile last; with 9
        // picked it gives 9 and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits just past the picked items. When the list is full, no position equals
        // size, so every item is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_img);
            mIvDel = view.findViewById(R.id.iv_delete);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // One layout serves both view types, so a recycled holder may switch types. Each branch
        // must reset listeners, visibility and scale type itself.
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ic_pic_up);
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            viewHolder.mIvDel.setVisibility(View.GONE);
            return;
        }
        viewHolder.mIvDel.setVisibility(View.VISIBLE);
        // Clears the add-tile click a recycled holder may still carry.
        viewHolder.mImg.setOnClickListener(null);
        viewHolder.mIvDel.setOnClickListener(view -> {
            // The position is read at click time; the bound one goes stale after removals.
            int index = viewHolder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && list.size() > index) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rows from index on shifted up by one, so they are rebound to match their new
                // items.
                notifyItemRangeChanged(index, list.size());
            }
        });
        LocalMedia media = list.get(position);
        // Compressed pictures are shown from the compressed file; videos from the picked file,
        // whose first frame Glide draws.
        String path = !isVideo && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        // CENTER_CROP undoes the CENTER that the add tile sets on a shared holder.
        viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(viewHolder.itemView.getContext()).load(path).into(viewHolder.mImg);
    }
}
