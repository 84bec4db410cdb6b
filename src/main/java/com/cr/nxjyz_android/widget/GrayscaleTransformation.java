/*
 * Glide transformation that redraws a bitmap through a zero-saturation colour matrix into a pooled
 * bitmap of the same size. The fixed ID drives the disk cache key, equality and hash, so Glide
 * treats every instance as the same transformation when it caches.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation drawing the image in grey (saturation 0), used for medals not yet earned.
 */
public class GrayscaleTransformation extends BitmapTransformation {

    private static final String ID = "com.cr.nxjyz_android.widget.GrayscaleTransformation";

    public GrayscaleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // getConfig can return null, so ARGB_8888 is used then.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // Output is the input's own size; outWidth and outHeight are not used.
        Bitmap bitmap = pool.get(width, height, config);

        Canvas canvas = new Canvas(bitmap);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // Saturation 0 maps each pixel to a weighted grey of its red, green and blue, and keeps
        // its alpha.
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The same bytes for every instance mean that all grey versions of one source share a disk
        // cache entry.
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal, which matches hashCode coming from the shared ID.
        return o instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
