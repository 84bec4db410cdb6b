/*
 * Feeds a RecyclerView with the selected photos followed by one add-photo cell. The item count is
 * the photo count plus one, capped at mMaxCount. Once the list reaches the cap, the add cell
 * disappears and every position is a photo. addList and delete change the list, refresh the view,
 * and pass the new photo count to the remembered choose holder.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.bean.PhotoBean;
import com.cr.nxjyz_android.holder.ImageChooseHolder;
import com.cr.nxjyz_android.holder.ImageHolder;

import java.util.ArrayList;
import java.util.List;

public class DynamicPhotoSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static String path = "";
    private final static int TYPE_CHOOSE = 1;
    private final static int TYPE_ITEM = 2;
    /**
     * Replaced by the constructor argument.
     */
    private int mMaxCount = 9;

    // 数据
    private List<PhotoBean> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Keeps the most recently created choose holder, so that list changes can update its count.
     */
    private ImageChooseHolder mChooseHolder;

    /**
     * 构造
     *
     * @param context
     */
    public DynamicPhotoSelectAdapter(Context context, int maxCount) {
        mContext = context;
        mMaxCount = maxCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ImageHolder(mContext, parent);
        } else {
            mChooseHolder = new ImageChooseHolder(mContext, parent, mMaxCount);
            return mChooseHolder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The choose cell needs no per-position data, so only photo holders are bound.
        if (holder instanceof ImageHolder) {
            ((ImageHolder) holder).bindView(mDataList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a maximum of 9, a list of 9 photos makes every position a photo. With 3 photos
        // there are 4 items and position 3 is the choose cell.
        if (mDataList.size() >= mMaxCount) {
            return TYPE_ITEM;
        } else if (position == getItemCount() - 1) {
            return TYPE_CHOOSE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // For example, a maximum of 9 gives min(9, 3+1)=4 items for 3 photos, and min(9, 9+1)=9
        // for 9 photos.
        return Math.min(mMaxCount, mDataList.size() + 1);
    }

    /**
     * add list
     *
     * @param list list
     */
    public void addList(List<PhotoBean> list) {
        // A null list is ignored. Nothing is refreshed.
        if (list != null) {
            mDataList.addAll(list);
            notifyDataSetChanged();
            if (mChooseHolder != null) {
                mChooseHolder.setBegin(mDataList.size());
            }
        }
    }

    public List<PhotoBean> getList() {
        return mDataList;
    }

    /**
     * delete the image
     *
     * @param bean image
     */
    public void delete(PhotoBean bean) {
        mDataList.remove(bean);
        notifyDataSetChanged();
        if (mChooseHolder != null) {
            mChooseHolder.setBegin(mDataList.size());
        }
    }

}
