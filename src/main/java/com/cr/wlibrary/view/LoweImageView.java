/*
 * An AppCompatImageView with no added behaviour; its three constructors pass through to the parent
 * for creation in code, from XML, and from XML with a style attribute.
 */
package com.cr.wlibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 页面头图、栏目图用的 ImageView
 */
public class LoweImageView extends AppCompatImageView {

    public LoweImageView(Context context) {
        super(context);
    }

    public LoweImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoweImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
