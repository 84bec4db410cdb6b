/*
 * A Glide bitmap transformation that redraws the source into a pooled ARGB bitmap of the same
 * size. The drawing is clipped to a rectangle inset by margin, with only the chosen top corner
 * rounded. equals, hashCode and updateDiskCacheKey all derive from radius, margin and corner type,
 * so Glide treats instances with the same three values as one for memory and disk caching.
 */
package com.cr.wlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 变换：把图片的某一个角画成圆角（半径 radius，四周留 margin 像素），其余部分保持方角。
 * 多个变换可以叠加，比如 TOP_LEFT 再 TOP_RIGHT 得到上面两个圆角。
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.cr.wlibrary.utils.RoundedCornersTransformation";

    public enum CornerType {
        TOP_LEFT, TOP_RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size rather than outWidth and outHeight and comes from
        // Glide's bitmap pool to reuse memory. Alpha is enabled so the cut-away corner and margin
        // stay transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels one to one onto the same-sized output, so the path just
        // selects which of them are painted.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = radius;
        // 8 个值：左上、右上、右下、左下，每个角 x、y 两个半径
        float[] radii = new float[8];
        // Example with radius 20: TOP_LEFT sets radii[0] and radii[1] to 20 and leaves the other
        // six at 0, giving one rounded corner and three square ones.
        if (cornerType == CornerType.TOP_LEFT) {
            radii[0] = r;
            radii[1] = r;
        } else if (cornerType == CornerType.TOP_RIGHT) {
            radii[2] = r;
            radii[3] = r;
        }
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // Drops the canvas's reference to the bitmap before the bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + margin + cornerType).getBytes(StandardCharsets.UTF_8));
    }
}
