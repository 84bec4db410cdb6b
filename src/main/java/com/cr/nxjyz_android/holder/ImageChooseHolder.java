/*
 * Represents the "add photo" tile for the gallery. When tapped, and once storage and camera
 * permissions are granted, it opens PhotoSelectActivity, passing the start index, the maximum
 * count and 102 as the last argument.
 */
package com.cr.nxjyz_android.holder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoSelectActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.helper.PermissionHelper;

public class ImageChooseHolder extends BaseViewHolder {

    private int mBegin = 0;

    public ImageChooseHolder(final Context context, ViewGroup parent, final int mMaxCount) {
        super(LayoutInflater.from(context).inflate(R.layout.holder_image_choose, parent, false));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.getStorageAndCameraPermission((FragmentActivity) context, new PermissionHelper.PermissionListener() {
                    @Override
                    public void allow() {
                        // mBegin is read at tap time, so the latest setBegin value is used. The
                        // context is cast to both FragmentActivity and Activity, so it must be an
                        // activity.
                        PhotoSelectActivity.go((Activity) context, mBegin, mMaxCount, 102);
                    }
                });
            }
        });
    }

    public void setBegin(int begin) {
        this.mBegin = begin;
    }

}
