/*
 * Collects share content through chained with-setters, each returning this, and then build() shows
 * a ShareDialog with this helper as its listener. When a platform row is tapped, shareWithMedia
 * calls toggleDialog on the dialog. It then starts a Umeng ShareAction for that platform, with the
 * stored UMWeb as the media. Only the result callback reaches the caller, through
 * OnShareSuccessListener; the start, error and cancel callbacks are only logged.
 */
package com.cr.wlibrary.share;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Description:分享帮助类
 */
public class ShareHelper implements ShareDialog.ShareClickListener{
    private static final String TAG = "ShareHelper";

    private ShareDialog mDialog;

    private Activity mActivity;

    private UMImage mShareImage;
    private UMImage mThumbImage;
    private UMWeb mShareWeb;
    private String mTitle;
    private String mText;
    /**
     * Optional; when it is null, a successful share is reported to no one.
     */
    private OnShareSuccessListener mListener;

    public ShareHelper(Activity activity) {
        mActivity = activity;
    }


    /**
     * 设置分享内容
     * @param content 内容
     */
    public ShareHelper withText(String content) {
        mText = content;
        return this;
    }

    /**
     * 设置分享监听
     * @param listener 监听
     */
    public ShareHelper withListener(OnShareSuccessListener listener) {
        this.mListener = listener;
        return this;
    }
    /**
     * 设置分享标题
     * @param title 内容
     */
    public ShareHelper withTitle(String title) {
        mTitle = title;
        return this;
    }
    /**
     * 设置分享预览图片
     * @param image 图片
     */
    public ShareHelper withShareImage(UMImage image) {
        mShareImage = image;
        return this;
    }

    /**
     * 设置分享缩略图
     * @param thumb 图片
     */
    public ShareHelper withThumb(UMImage thumb) {
        mThumbImage = thumb;
        return this;
    }

    /**
     * 设置UMWeb, 可以传递标准的分享内容
     * @param umWeb web对象
     */
    public ShareHelper withWeb(UMWeb umWeb) {
        mShareWeb = umWeb;
        return this;
    }

    /**
     * 开始分享
     */
    public void build() {
        // The dialog is created once and reused, so repeated build() calls toggle the same
        // instance instead of stacking new dialogs.
        if(mDialog == null) {
            mDialog = new ShareDialog(mActivity, this);
        }
        mDialog.toggleDialog();
    }

    @Override
    public void shareWithMedia(SHARE_MEDIA media) {
        // mDialog is null only if shareWithMedia runs before build() has ever been called.
        if (mDialog != null) {
            mDialog.toggleDialog();
        }

        // The callback reads mListener when it fires rather than capturing it here, so the
        // listener in place at result time is the one notified.
        new ShareAction(mActivity).setPlatform(media)
                .withMedia(mShareWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        Log.d(TAG, "onStart: ");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        if(mListener != null) mListener.shareSuccess();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Log.d(TAG, "onError: " + t);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Log.d(TAG, "onCancel: ");
                    }
                })
                .share();
    }

    /**
     * 分享成功
     */
    public interface OnShareSuccessListener{
        void shareSuccess();
    }
}
