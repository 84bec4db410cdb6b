/*
 * Wraps Glide to load images into an ImageView from string URLs, asset paths, Files and resource
 * ids. Every load follows the chain Glide.with(context).load(model).apply(options).into(view). The
 * RequestOptions come from a few builders: a generic set, a head-image set that uses the
 * user-header mipmap, and a type-switched set for circle crop or GIF. Each builder call creates a
 * new RequestOptions, so no option state is shared between requests. It also converts a dp corner
 * radius into a RoundedCorners transform and decodes a Base64 string into a Bitmap.
 */
package ystar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cr.nxjyz_android.R;

import java.io.File;

public class MyImgUtils {
    /**
     * Type codes read by getRequestOptions(int). RoroundConner_Type has no case there, and
     * Defult_Type and Blur_Type add nothing, so all three get the plain defaults.
     */
    public static final int Defult_Type = 0;
    public static final int CircleCrop_Type = 1;
    public static final int RoroundConner_Type = 2;
    public static final int Blur_Type = 3;
    public static final int Gif_TYPe = 4;
    public static final int image_head_default = R.mipmap.ic_user_header;
    /**
     * placeimage_default and error_Img point at the same mipmap, so the loading, missing-model and
     * failed-load states all look identical.
     */
    public static final int placeimage_default = R.mipmap.image_default;
    public static final int error_Img = R.mipmap.image_default;

    /**
     * This overload has no empty check, so a null url still reaches Glide, which then shows the
     * fallback drawable.
     */
    public static void load(Context context, String url, final ImageView placeshowimg) {
        Glide.with(context)
                .load(geturl(url))
                .apply(getRequestOptions())
                .into(placeshowimg);

    }



    public static void load(Context context, String url, final ImageView placeshowimg, int wid, int hei) {
        // A null or empty url returns before Glide is called, so the view keeps its current image
        // and no placeholder is set.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(geturl(url)).apply(getRequestOptions()).into(placeshowimg);

    }
    /**
     * 加载视频帧
     * @param context
     * @param url
     * @param iv
     */
    public static void loadframe(Context context, String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Glide's frame() takes a time in microseconds, so 1000000 picks the video frame at the
        // 1-second mark.
        long framevalue=1000000;
        RequestOptions requestOptions=new RequestOptions().frame(framevalue).centerCrop();
        // The frame and centerCrop options are applied to this request only.
        Glide.with(context).load((geturl(url))).apply(requestOptions)
                .apply(getRequestOptions()).into(iv);
    }
    /**
     * 加载assets图片
     * @param context
     * @param url
     * @param iv
     */
    public static void loadassets(Context context, String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(geturlassets(url)).apply(getRequestOptions()).into(iv);

    }
    public static void loadurl(Context context, String url, final ImageView iv) {
        Glide.with(context).load(geturl(url)).apply(getRequestOptions()).into(iv);
    }

    /**
     * 加载原始图，不使用默认配置
     * @param context
     * @param url
     * @param iv
     */
    public static void loadWithNORequestOptions(Context context, String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // With no options applied, there is no placeholder, fallback or error drawable, so a
        // failed load leaves the view unchanged.
        Glide.with(context).load(geturl(url)).into(iv);
    }





    public static void loadhead(Context context, String url, final ImageView placeshowimg) {
        Glide.with(context)
                .load(geturl(url))
                .apply(getRequestOptionshead())
                .into(placeshowimg);

    }
    /**
     * Here url is a drawable resource id, so Glide loads a local resource with the head
     * placeholders.
     */
    public static void loadhead(Context context, int url, final ImageView placeshowimg) {
        Glide.with(context)
                .load(url)
                .apply(getRequestOptionshead())
                .into(placeshowimg);

    }

    /**
     * 加载file图片
     *
     * @param context
     * @param url
     * @param iv
     */
    public static void load(Context context, File url, ImageView iv) {
        Glide.with(context).load(url).apply(getRequestOptions()).into(iv);

    }

    public static void loadgif(Context context, String url, ImageView iv) {
        // Unlike the other string loads, this one passes url straight to Glide without going
        // through geturl.
        Glide.with(context).asGif().load(url).apply(getRequestOptions(Gif_TYPe)).into(iv);

    }

    public static void load(Context context, int url, final ImageView iv) {
        Glide.with(context).load(url).apply(getRequestOptions()).into(iv);

    }

    /**
     * Returns url unchanged; most string loads in this class route through it.
     */
    public static String geturl(String url) {
        return url;
    }
    public static String geturlassets(String url) {
        return "file:///android_asset/"+url;
    }


    /**
     * placeholder定义默认占位符，在resource加载之前显示。
     * error定义错误占位符，在resource加载失败时显示。
     * fallback定义备用占位符，当请求的url或model为空时显示。
     */
    public static RequestOptions getRequestOptions() {
        // AUTOMATIC lets Glide choose what to write to the disk cache based on where the data
        // comes from.
        RequestOptions options = new RequestOptions();
        options
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeimage_default)
                .fallback(placeimage_default)
                .error(error_Img);

        return options;
    }

    public static RequestOptions getRequestOptionshead() {
        RequestOptions options = new RequestOptions();
        options
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(image_head_default)
                .fallback(image_head_default)
                .error(image_head_default);

        return options;
    }

    public static RequestOptions getRequestOptions(int type) {
        // The switch changes the options built by getRequestOptions(), so any type that has no
        // case keeps those defaults unchanged.
        RequestOptions options = getRequestOptions();
        switch (type) {
            case Defult_Type:
                break;
            case CircleCrop_Type:
                options.circleCrop();//圆形剪切
                break;
            case Blur_Type:
                break;

            case Gif_TYPe:
                // Caps decoding at 480x800 px and raises priority. NONE replaces the AUTOMATIC
                // disk strategy set earlier, so GIFs are fetched again on every load.
                options.override(480, 800).priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
        }

        return options;
    }

    /**
     * 设置圆角
     * @param rounderconner
     */
    public static RoundedCorners setRounderCorner(int rounderconner){
      // dp2px scales by screen density, so a radius of 8 on a density-2.0 screen becomes 16 px.
      return new RoundedCorners(ConvertUtils.dp2px(rounderconner));
    }

    /**
     *  base64->bitmap
     * @param base64Data
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

}
