/*
 * Backs a photo picker grid whose first cell takes a photo and whose remaining cells show photos
 * appended through addPhotoList. Adapter positions are offset by one against the photo list. The
 * take-photo holder is kept so the path of a captured photo can be read back.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.bean.PhotoBean;
import com.cr.nxjyz_android.holder.PhotoItemHolder;
import com.cr.nxjyz_android.holder.TakePhotoHolder;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TAKE_PHOTO = 1;

    private static final int TYPE_NORMAL = 2;

    //图片list
    private List<PhotoBean> mPhotoList = new ArrayList<>();

    private Context mContext;

    /**
     * Holds the most recently created take-photo holder; getTakePath returns an empty string until
     * one exists.
     */
    private TakePhotoHolder mTakePhotoHolder;

    //选择最大数量
    private int mMaxCount;

    public PhotoSelectAdapter(Context context, int maxCount) {
        this.mContext = context;
        this.mMaxCount = maxCount;
    }


    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == TYPE_TAKE_PHOTO) {
            mTakePhotoHolder = new TakePhotoHolder(mContext, viewGroup);
            return mTakePhotoHolder;
        }
        return new PhotoItemHolder(mContext, viewGroup, mMaxCount);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoItemHolder) {
            PhotoItemHolder photoItemHolder = (PhotoItemHolder) holder;

            // Position 0 is the take-photo cell, so with three photos there are four items and
            // position 2 binds photo index 1.
            photoItemHolder.bindView(mPhotoList.get(position - 1));
        }

    }

    public String getTakePath() {
        if(mTakePhotoHolder != null) {
           return mTakePhotoHolder.getPath();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return mPhotoList.size() + 1;
    }

    public void addPhotoList(List<PhotoBean> list) {
        mPhotoList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TAKE_PHOTO;
        }
        return TYPE_NORMAL;
    }
}
