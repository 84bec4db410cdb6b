/*
 * Displays one image, given by URL in the "url" extra, in a zoomable PhotoView and closes when the
 * back icon or the image itself is tapped. go packs the extra; onCreate reads it back, encodes it
 * and hands it to Glide, which shows the default image drawable if loading fails.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.depends.widget.photoview.PhotoView;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;

/**
 * Shows one image full screen in a zoomable view; back or a tap on the image closes it.
 */
public class PhotoViewActivity extends BaseActivity {

    private PhotoView photo_view;
    private ImageView iv_back;

    /**
     * Packs the URL under the "url" key, the same key onCreate reads back.
     */
    public static void go(Context context, String url) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photo_view = findViewById(R.id.photo_view);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        photo_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Characters outside the allow list are percent-encoded before Glide sees the string, e.g.
        // a space in a file name becomes %20.
        String url = getIntent().getStringExtra("url");
        // Same encoding as the lists: scheme, path, query and existing escapes are kept.
        Glide.with(this).load(Uri.encode(url, "-![.:/,%?&=]"))
                .apply(new RequestOptions().error(R.drawable.image_default))
                .into(photo_view);
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_photo_view;
    }
}
