/*
 * Shows a list of ImageMediaEntity as square, center-cropped Glide thumbnails and reports taps to
 * one listener. setData swaps the backing list that getItemCount and onBindViewHolder read, and
 * the click handler passes that same list with the tapped position so the receiver can index into
 * it.
 */
package com.cr.wlibrary.albumselector.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.wlibrary.albumselector.entity.impl.ImageMediaEntity;

import java.util.ArrayList;

/**
 * 本地图片网格：每格一张正方形缩略图，点击回调 OnLocalImageSelectListener
 */
public class LocalImageAdapter extends RecyclerView.Adapter<LocalImageAdapter.LocalImageViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called.
     */
    private ArrayList<ImageMediaEntity> data = new ArrayList<>();
    private OnLocalImageSelectListener listener;

    public interface OnLocalImageSelectListener {
        void onImageSelect(View view, int position, ArrayList<ImageMediaEntity> images);
    }

    static class LocalImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        LocalImageViewHolder(ImageView view) {
            super(view);
            imageView = view;
        }
    }

    public void setListener(OnLocalImageSelectListener listener) {
        this.listener = listener;
    }

    public void setData(ArrayList<ImageMediaEntity> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public LocalImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Built in code rather than inflated; the anonymous subclass is what makes every cell
        // square.
        ImageView imageView = new AppCompatImageView(context) {
            // Passing widthMeasureSpec as both specs makes height follow width, e.g. a 360 px wide
            // grid column gives a 360 x 360 cell.
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // 正方形：高度等于宽度
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // MATCH_PARENT width fills the span the layout manager gives the cell; the WRAP_CONTENT
        // height is overridden by the square onMeasure.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LocalImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull LocalImageViewHolder holder, int position) {
        ImageMediaEntity entity = data.get(position);
        // thumbnail(0.2f) shows a load at 20% of the size first while the full image at
        // getThumbnailPath decodes.
        Glide.with(holder.imageView.getContext())
                .load(entity.getThumbnailPath())
                .apply(new RequestOptions().centerCrop())
                .thumbnail(0.2f)
                .into(holder.imageView);
        // Position is read at click time through getAdapterPosition rather than captured at bind,
        // so it stays correct after items move; it is RecyclerView.NO_POSITION (-1) if the item
        // was removed. The listener is also read at click time, so calling setListener after
        // binding still takes effect.
        holder.imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageSelect(v, holder.getAdapterPosition(), data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
