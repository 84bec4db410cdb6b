/*
 * Pad that records every stroke into one Path. onTouchEvent extends it, onDraw and
 * getSignatureBitmap draw it with the same paint, and clear resets it. The strokes are kept as
 * vector path data, so the export is redrawn at the view's current size.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: finger strokes are drawn as smoothed black paths; getSignatureBitmap renders
 * them on white at the view's size, ready to be saved as an image.
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float lastX, lastY;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Round caps and joins give a 4dp pen, 12 px wide at density 3.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the page from scrolling while signing.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Each touch-down starts a new subpath, so separate strokes are not joined.
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Quadratic segments through the midpoints give a smooth line.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Finishes the stroke from the last midpoint to the lift point.
                path.lineTo(x, y);
                break;
            default:
                // Returning true for down is what makes the view receive the move and up events;
                // any other action, such as cancel, is not handled.
                return false;
        }
        invalidate();
        return true;
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    public Bitmap getSignatureBitmap() {
        // createBitmap fails on a zero size, so call this only after layout. The white fill is
        // needed because the view's own background is not part of the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
