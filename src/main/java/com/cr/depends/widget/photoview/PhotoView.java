/*
 * Image view whose matrix is driven by a PhotoViewAttacher created in the constructor. Each way of
 * setting the image, and each size change, calls update, which refits the image and discards the
 * user's zoom and pan.
 */
package com.cr.depends.widget.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放、拖动、双击放大/还原，手势由 PhotoViewAttacher 处理。
 * 图片默认按 FIT_CENTER 的方式放在视图中。
 */
public class PhotoView extends AppCompatImageView {

    protected PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mAttacher.setOnViewTapListener(listener);
    }

    /**
     * 当前视图里可见部分的图片（按屏幕上的样子，视图大小）；没有图片或视图还没有大小时为 null
     */
    public Bitmap getVisibleRectangleBitmap() {
        return mAttacher.getVisibleRectangleBitmap();
    }

    /**
     * The ImageView constructor applies android:scaleType through this method too, so a scale type
     * set in the layout cannot take effect.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // 缩放由矩阵控制，始终是 MATRIX
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // mAttacher is still null while the superclass constructor runs, and that constructor may
        // already set a drawable from android:src.
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }
}
