/*
 * Shows a single image, which Glide loads into iv_img from the "url" intent extra once the base
 * title-bar layout is set up.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;

/**
 * 查看一张图片，地址由 extra "url" 给出（没有时为空白页）
 */
public class ImageActivity extends TitleBarActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        ImageView iv_img = findViewById(R.id.iv_img);
        // A null or empty url leaves the ImageView blank. Glide.with(this) ties the load to this
        // activity's lifecycle.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(iv_img);
        }
    }
}
