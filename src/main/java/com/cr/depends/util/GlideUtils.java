/*
 * Loads user avatars into ImageViews with Glide, only on the main thread, and builds GlideUrl
 * objects that carry a fixed Referer header.
 */
package com.cr.depends.util;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.cr.depends.R;

public class GlideUtils {


    public static void loadCircleUserIcon(Context context, ImageView ivUserIcon, String imageUrl) {
        try {

            // Calls from any other thread return without loading anything; isUiThread compares
            // this thread's Looper with the main one.
            if (!isUiThread()) {
                return;
            } else {

                // Characters in the allowed set, including % and the URL separators, stay as they
                // are, so an already-encoded URL is not encoded twice, while spaces and non-ASCII
                // text are percent-encoded.
                String encode = Uri.encode(imageUrl, "-![.:/,%?&=]");

                // The default icon shows while loading and on failure.
                RequestOptions requestOptions = new RequestOptions()
                        .error(R.drawable.user_default_icon)
                        .placeholder(R.drawable.user_default_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(context)
                        .load(encode)
                        .apply(requestOptions)
                        .into(ivUserIcon);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static GlideUrl buildGlideUrl(String url) {
        // Null or empty input returns null instead of a GlideUrl.
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            return new GlideUrl(url, new LazyHeaders.Builder().addHeader("Referer", "*.imagehost.example").build());
        }
    }
}
