/*
 * Draws a rounded horizontal bar whose filled part is progress/max of the track, with an optional
 * bitmap sitting on a filled circle at the fill's leading edge. Colours, icon, icon size, max and
 * progress are read from XML attributes once in init. The setters change progress, max or icon and
 * call invalidate. onDraw recomputes all geometry from the current view size on every pass.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cr.nxjyz_android.R;

public class IconProgressBar extends View {

    /**
     * Anti-aliased paints are created once in init and reused by every onDraw; their colours are
     * set there, and no setter changes them afterwards.
     */
    private Paint progressPaint, backgroundPaint, iconPaint;
    private int progress = 0;
    private int max = 100;
    private int progressColor = 0xFF4CAF50, backgroundColor = 0xFFE0E0E0;
    private int iconResId;
    /**
     * Icon diameter in pixels. Half of it is taken off the right end of the track, so at full
     * progress the icon's centre sits at width - iconSize/2 and its right edge meets the view
     * edge.
     */
    private float iconSize;
    private Bitmap iconBitmap;

    public IconProgressBar(Context context) {
        super(context);
        init(null);
    }

    public IconProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IconProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IconProgressBar);
            progressColor = a.getColor(R.styleable.IconProgressBar_progressColor, 0xFF4CAF50);
            backgroundColor = a.getColor(R.styleable.IconProgressBar_backgroundColor, 0xFFE0E0E0);
            iconResId = a.getResourceId(R.styleable.IconProgressBar_icon, -1);
            // getDimension returns pixels, so the fallback of 40 means 40 raw pixels, not dp.
            iconSize = a.getDimension(R.styleable.IconProgressBar_iconSize, 40);
            max = a.getInt(R.styleable.IconProgressBar_max, 100);
            progress = a.getInt(R.styleable.IconProgressBar_progress, 0);
            a.recycle();
        }

        progressPaint.setColor(progressColor);
        backgroundPaint.setColor(backgroundColor);

        if (iconResId != -1) {
            iconBitmap = BitmapFactory.decodeResource(getResources(), iconResId);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // The track is 30% of the view height and vertically centred; a corner radius of
        // barHeight/2 gives fully rounded ends. Example: height 100 gives barHeight 30, top 35 and
        // bottom 65.
        float barHeight = height * 0.3f;
        float top = (height - barHeight) / 2;
        float bottom = (height + barHeight) / 2;

        // Background
        RectF bgRect = new RectF(0, top, width - iconSize / 2, bottom);
        canvas.drawRoundRect(bgRect, barHeight / 2, barHeight / 2, backgroundPaint);

        // Progress
        float progressWidth = (width - iconSize / 2) * ((float) progress / max);
        // Example: width 400, iconSize 40, progress 50 of 100 gives a track ending at 380 and a
        // fill ending at 190. The float cast keeps the ratio from truncating to 0.
        RectF progressRect = new RectF(0, top, progressWidth, bottom);
        if (progressWidth > 0)
            canvas.drawRoundRect(progressRect, barHeight / 2, barHeight / 2, progressPaint);

        // Draw icon only if bitmap is available
        if (iconBitmap != null) {
            // Clamping the centre to iconSize/2 keeps the icon whole at low progress: at progress
            // 0 with iconSize 40 its centre sits at 20 instead of 0.
            float iconX = Math.max(progressWidth, iconSize / 2);
            float iconY = (height - iconSize) / 2;
            // 先画一个进度颜色的小圆
            canvas.drawCircle(iconX, height / 2, iconSize / 2, progressPaint);

            RectF iconRect = new RectF(iconX - iconSize / 2, iconY, iconX - iconSize / 2 + iconSize, iconY + iconSize);
            canvas.drawBitmap(iconBitmap, null, iconRect, iconPaint);

        }
    }

    public void setProgress(int progress) {
        // Stored value is clamped to [0, max], so 150 with max 100 stores 100 and -5 stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setIcon(int resId) {
        this.iconResId = resId;
        // The resource is decoded on the calling thread on every call.
        this.iconBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }
}
