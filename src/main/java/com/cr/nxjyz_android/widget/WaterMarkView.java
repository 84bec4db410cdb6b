/*
 * Plain View with only the two standard constructors; it adds no drawing of its own beyond what
 * View draws, such as a background.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页面水印层，铺在每个页面内容之上
 */
public class WaterMarkView extends View {

    public WaterMarkView(Context context) {
        super(context);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
