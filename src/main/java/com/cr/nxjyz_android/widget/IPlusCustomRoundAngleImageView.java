/*
 * Draws the image inside a rounded-rectangle clip. The radius is read once in the constructor and
 * the clip path is rebuilt on every draw from the current size.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.cr.nxjyz_android.R;

/**
 * IPlusImageView drawn with rounded corners (iplus_radius, 6dp by default).
 */
public class IPlusCustomRoundAngleImageView extends IPlusImageView {

    private float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public IPlusCustomRoundAngleImageView(Context context) {
        // Passing null attributes makes the 6dp default apply.
        this(context, null);
    }

    public IPlusCustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels, for example 12 px at density 2.
        float defaultRadius = 6 * context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IPlusCustomRoundAngleImageView);
        radius = a.getDimension(R.styleable.IPlusCustomRoundAngleImageView_iplus_radius, defaultRadius);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // Built from the current size on each draw, so the corners follow resizes. Only what
        // super.onDraw paints is clipped; the background is drawn before onDraw.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to the image, so drawing after onDraw is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
