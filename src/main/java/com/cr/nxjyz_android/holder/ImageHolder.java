/*
 * Shows one selected photo with a delete button and a preview tap, and records each action as a
 * PointData entry in the shared App.pointDataList. Deletion is not done here. The PhotoBean itself
 * is posted on EventBus, and whichever subscriber handles PhotoBean events does the removal.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.cr.nxjyz_android.adapter.DynamicPhotoSelectAdapter;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.PhotoBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.widget.IPlusImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ImageHolder extends BaseViewHolder {

    private IPlusImageView mImage;
    private ImageView mDeleteIv;

    public ImageHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.holder_image_item, parent, false));
        mImage = itemView.findViewById(R.id.image);
        mDeleteIv = itemView.findViewById(R.id.delete_iv);
    }

    public void bindView(final PhotoBean bean) {
        if (bean == null) {
            return;
        }
        mImage.loadImage(bean.getPath());

        mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(bean);

                // Tracking record: the identifier names the action, the active time is the click
                // moment in milliseconds and the leave time is fixed at 0. The access path is read
                // from the static DynamicPhotoSelectAdapter.path at click time, so it reflects
                // whatever that field holds then.
                PointData pointData = new PointData();
                pointData.setIdentifier("FPublicDeletePicture");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0L);
                pointData.setAccessPath(DynamicPhotoSelectAdapter.path);
                App.pointDataList.add(pointData);
            }
        });
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview opens with a single-item list holding only this photo's path, so it
                // has nothing else to page through.
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(bean.getPath());
                PhotoScanActivity.go(mContext, urlList);

                PointData pointData = new PointData();
                pointData.setIdentifier("FPublicPreviewPicture");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0L);
                pointData.setAccessPath(DynamicPhotoSelectAdapter.path);
                App.pointDataList.add(pointData);
            }
        });
    }

}
