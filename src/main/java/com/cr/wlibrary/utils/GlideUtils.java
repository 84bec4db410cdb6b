/*
 * Static wrappers around Glide that load a resource id or a URL string into an ImageView,
 * optionally shaped with rounded corners, top-only rounded corners or a circle, and optionally
 * with placeholder and error drawables. The static canCache flag, set through setCache, is read
 * only by displayRoundImageNew and the four-argument String displayImage. It chooses between
 * Glide's default caching and a load that skips both the memory cache and the disk cache. Most
 * String overloads log the address at error level before loading. saveImageBitmap is the one
 * synchronous call, and it returns a Bitmap instead of filling a view.
 */
package com.cr.wlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.ExecutionException;

public class GlideUtils {

    private static String TAG = "Glide";

    /**
     * 是否可以缓存
     */
    static boolean canCache = true;

    /**
     * Affects only loads started after the call; loads already under way keep the options chosen
     * when they began.
     */
    public static void setCache(boolean canCache) {
        GlideUtils.canCache = canCache;
    }

    /**
     * corner is the radius in pixels handed to Glide's RoundedCorners; for example, 16 rounds
     * every corner of the transformed bitmap by 16 px.
     */
    public static void displayRoundImage(Context context, int imageRes, int corner, ImageView mImageView) {
        Glide.with(context).load(imageRes).transform(new RoundedCorners(corner)).into(mImageView);
    }
    public static void displayRoundImage(Context context, String imageRes, int corner, ImageView mImageView) {
        Log.e(TAG,"图片地址="+imageRes);
        Glide.with(context).load(imageRes).transform(new RoundedCorners(corner)).into(mImageView);
    }
    public static void displayRoundImage(Context context, String uri,  int corner, ImageView imageView, int defaultRes) {
        Log.e(TAG,"图片地址="+uri);

        // Unlike displayRoundImageNew, this overload skips the memory cache and the disk cache on
        // every call whatever canCache holds, so each display fetches the URL again. defaultRes is
        // both the placeholder while loading and the error image.
        Glide.with(context).load(uri).error(defaultRes).placeholder(defaultRes).transform(new RoundedCorners(corner)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public static void displayRoundImageNew(Context context, String uri,  int corner, ImageView imageView, int defaultRes) {
        Log.e(TAG,"图片地址="+uri);

        // Both branches call override(720, 400), so the bitmap that gets rounded is sized for a
        // 720×400-pixel target and not for the ImageView's measured size.
        if(canCache){
            Glide.with(context)
                    .load(uri)
                    .error(defaultRes)
                    .placeholder(defaultRes)
                    .transform(new RoundedCorners(corner)).override(720, 400)
                    .into(imageView);
        }else{
            Glide.with(context)
                    .load(uri)
                    .error(defaultRes)
                    .placeholder(defaultRes)
                    .transform(new RoundedCorners(corner))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).override(720, 400)
                    .into(imageView);
        }
    }

    public static void displaySelfRoundImage(Context context, String uri, int corner, ImageView imageView) {
        CenterCrop centerCrop = new CenterCrop();
//        三个参数：圆角半径、边距、类型（哪些圆角要设置弧度）
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation transformation1 = new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        // MultiTransformation runs its parts in order: centerCrop first scales and crops to the
        // target size, then the top-left and top-right transformations run on the cropped bitmap.
        Transformation multiTransformation = new MultiTransformation<>(centerCrop, transformation, transformation1);
        // Setting the transformation through RequestOptions.bitmapTransform stops Glide from
        // adding its own transformation based on the ImageView's scale type.
        Glide.with(context).load(uri).apply(RequestOptions.bitmapTransform(multiTransformation)).into(imageView);
    }
    public static void displaySelfRoundImage(Context context, String uri, int corner, ImageView imageView,int errorRes) {
        Log.e(TAG,"图片地址="+uri);
        CenterCrop centerCrop = new CenterCrop();
//        三个参数：圆角半径、边距、类型（哪些圆角要设置弧度）
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation transformation1 = new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        Transformation multiTransformation = new MultiTransformation<>(centerCrop, transformation, transformation1);
        // errorRes is also the placeholder, so the view shows it while loading and keeps it if the
        // load fails.
        Glide.with(context).load(uri).error(errorRes).placeholder(errorRes).apply(RequestOptions.bitmapTransform(multiTransformation)).into(imageView);
    }

    public static void displaySelfRoundImage(Context context, int id, int corner, ImageView imageView) {
        CenterCrop centerCrop = new CenterCrop();
//        三个参数：圆角半径、边距、类型（哪些圆角要设置弧度）
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation transformation1 = new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        Transformation multiTransformation = new MultiTransformation<>(centerCrop, transformation, transformation1);
        Glide.with(context).load(id).apply(RequestOptions.bitmapTransform(multiTransformation)).into(imageView);
    }

    public static void displayCircleImage(Context context, int imageRes, ImageView mImageView) {
        // CircleCrop crops to the largest centered circle, so a non-square image loses its left
        // and right edges or its top and bottom edges.
        Glide.with(context).load(imageRes).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mImageView);
    }
    public static void displayCircleImage(Context context, String imageRes, ImageView mImageView) {
        Log.e(TAG,"图片地址="+imageRes);
        Glide.with(context).load(imageRes).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mImageView);
    }
    public static void displayCircleImage(Context context, String uri, ImageView imageView, int defaultRes) {
        Log.e(TAG,"图片地址="+uri);
        // Only an error image is set here, with no placeholder, so defaultRes appears only after a
        // failed load.
        Glide.with(context).load(uri).error(defaultRes).transform(new CircleCrop()).into(imageView);
    }

    public static void displayImage(Context context, int id, ImageView imageView) {
        Glide.with(context).load(id).into(imageView);
    }
    public static void displayImage(Context context, String uri, ImageView imageView) {
        Log.e(TAG,"图片地址="+uri);
        Glide.with(context).load(uri).into(imageView);
    }
    public static void displayImage(Context context, String uri, ImageView imageView, int defaultRes) {
        Log.e(TAG,"图片地址="+uri);
        if(canCache){
            Glide.with(context)
                    .load(uri)
                    .error(defaultRes)
                    .placeholder(defaultRes)
                    .into(imageView);
        }else{
            Glide.with(context).load(uri)
                    .error(defaultRes)
                    .placeholder(defaultRes)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    public static void displayImageNoCache(Context context, String uri, ImageView imageView, int defaultRes) {
        Log.e(TAG,"图片地址="+uri);
        // Always bypasses both caches whatever canCache holds; defaultRes covers both the loading
        // state and the failed state.
        Glide.with(context).load(uri).error(defaultRes).placeholder(defaultRes).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public static Bitmap saveImageBitmap(Context context, String uri) {
        Log.e(TAG,"图片地址="+uri);
        try {
            // get() blocks the calling thread until Glide delivers a bitmap center-cropped to
            // 500×500 pixels. Glide throws if this wait happens on the main thread, so call this
            // method from a background thread.
            return Glide.with(context).asBitmap().load(uri).centerCrop().into(500,500).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached only after an execution failure or an interruption, so callers must handle a
        // null Bitmap.
        return null;

    }
}
