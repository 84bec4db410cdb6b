/*
 * Shows the image whose path arrives in the "image" extra, loaded by Glide as a bitmap into a
 * PhotoView, then returns to the caller. Back gives RESULT_CANCELED; sure gives RESULT_OK with the
 * same path under "image".
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cr.depends.widget.photoview.PhotoView;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;

public class PhotoClipActivity extends BaseActivity {
    private PhotoView mImageView;
    private TextView mBackTv;
    private TextView mSureTv;
    private String mPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageView = findViewById(R.id.image);
        mBackTv = findViewById(R.id.back);
        mSureTv = findViewById(R.id.sure);
        mBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("image", mPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // mPath is read once here; the sure listener reads the field when clicked, so it sees this
        // value even though it was set up earlier.
        mPath = getIntent().getStringExtra("image");
        Glide.with(mImageView).asBitmap().load(mPath).into(mImageView);
    }
    /**
     * The views found in onCreate come from this layout.
     */
    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_photo_clip;
    }
}
