package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * ImageView that loads its own picture with Glide from a url, local path, File, Uri or resource.
 */
public class IPlusImageView extends AppCompatImageView {

    public IPlusImageView(Context context) {
        super(context);
    }

    public IPlusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPlusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImage(Object model) {
        // Glide ties the request to the context's lifecycle. into(this) cancels any earlier
        // request still loading into this view.
        Glide.with(getContext()).load(model).into(this);
    }
}
