/*
 * Represents the "add photo" tile that takes a new picture with the camera and hands the result to
 * its owner through OnAddLister. A tap posts a TestNotlockEventBean carrying 1, waits 500 ms and
 * asks for camera permission. It then opens a camera capture with compression. When the result
 * list comes back, it goes to the listener and a TestNotlockEventBean carrying 0 is posted.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.TestNotlockEventBean;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ystar.utils.PictureSelectorUtils;

public class ImageCameraHolder extends BaseViewHolder {

    private int mBegin = 0;

    private OnAddLister onAddLister;

    /**
     * Receives the media list returned by the camera capture. It is supplied at construction and
     * called once for each result delivered to onResult.
     */
    public interface OnAddLister {
        void add(List<LocalMedia> list);
    }

    public ImageCameraHolder(final Context context, ViewGroup parent, OnAddLister lister) {
        super(LayoutInflater.from(context).inflate(R.layout.holder_image_choose, parent, false));
        this.onAddLister = lister;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TestNotlockEventBean(1));
                // The Handler is created on the thread handling the click, the main thread, so
                // run() executes there 500 ms after the 1 event has already been posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PermissionHelper.getCameraPermission((FragmentActivity)  mContext, new PermissionHelper.PermissionListener() {
                            @Override
                            public void allow() {
                                PictureSelectorUtils.PickerCameraWithCompress2((FragmentActivity) context, new PictureSelectorUtils.PictureSelectorLister() {
                                    @Override
                                    public void onResult(List<LocalMedia> resultList) {
                                        onAddLister.add(resultList);
                                        EventBus.getDefault().post(new TestNotlockEventBean(0));
                                    }
                                });
                            }
                        });
                    }
                },500);
            }
        });
    }

    public void setBegin(int begin) {
        this.mBegin = begin;
    }

}
