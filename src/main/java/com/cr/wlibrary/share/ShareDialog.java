/*
 * Builds a share dialog from the dialog_share layout, anchored to the bottom of the screen, and
 * turns a tap on each of five platform rows into one callback carrying the matching Umeng
 * SHARE_MEDIA value. The dialog does no sharing itself. The listener passed to the constructor
 * decides what a tap does, and ShareHelper is one such listener.
 */
package com.cr.wlibrary.share;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.cr.wlibrary.R;
import com.cr.wlibrary.customview.BaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Description: 分享
 */
public class ShareDialog extends BaseDialog {


    /**
     * Receives the platform picked in the dialog, once per tap on a platform row.
     */
    public interface ShareClickListener {
        void shareWithMedia(SHARE_MEDIA media);
    }

    private ShareClickListener mListener;

    public ShareDialog(Context context, ShareClickListener listener) {
        super(context, R.layout.dialog_share, Gravity.BOTTOM, true, true);
        this.mListener = listener;
        setOnViewClick(R.id.wx_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler reads mListener when the tap happens, so a null listener makes taps
                // do nothing instead of throwing.
                if (mListener != null) mListener.shareWithMedia(SHARE_MEDIA.WEIXIN);
            }
        });
        setOnViewClick(R.id.wx_circle_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null) mListener.shareWithMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        setOnViewClick(R.id.qq_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null) mListener.shareWithMedia(SHARE_MEDIA.QQ);
            }
        });
        setOnViewClick(R.id.qzone_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null) mListener.shareWithMedia(SHARE_MEDIA.QZONE);
            }
        });
        setOnViewClick(R.id.sina_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null) mListener.shareWithMedia(SHARE_MEDIA.SINA);
            }
        });
    }
}
