/*
 * updateAudioData replaces the value array and asks for a redraw. onDraw splits the width into one
 * equal slot per value and draws a rounded bar centred on the middle line. All bars share one
 * horizontal gradient shader that is rebuilt when the width or the colours change, so a bar's
 * colour depends on its x position, not on its value.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 音频波形条：每根条的高度取 updateAudioData 给的 0-1 值，条从中线向上下对称伸展，
 * 颜色为横向渐变（setGradientColors）。
 */
public class WaveBarVisualizerView extends View {

    // 没有声音时条的最小高度（占控件高度）
    private static final float MIN_LEVEL = 0.05f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Empty until data arrives; an empty array draws nothing.
     */
    private float[] values = new float[0];
    /**
     * Colours and positions must have the same length for LinearGradient; null positions spread
     * the colours evenly.
     */
    private int[] gradientColors = {0xFF00C8FF, 0xFF8000FF, 0xFFFF0080};
    private float[] gradientPositions = {0f, 0.5f, 1f};

    public WaveBarVisualizerView(Context context) {
        super(context);
    }

    public WaveBarVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveBarVisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGradientColors(int[] colors, float[] positions) {
        gradientColors = colors;
        gradientPositions = positions;
        // Before layout the width is 0 and no shader is made; onSizeChanged builds it once the
        // size is known.
        updateShader(getWidth());
        invalidate();
    }

    /**
     * One value per bar, each 0-1; must be called on the main thread.
     */
    public void updateAudioData(float[] data) {
        // The caller's array is kept as given, so later writes to it show up at the next redraw.
        values = data == null ? new float[0] : data;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader(w);
    }

    private void updateShader(int width) {
        if (width > 0) {
            // CLAMP extends the end colours, and the gradient runs across the full view width.
            barPaint.setShader(new LinearGradient(0, 0, width, 0, gradientColors, gradientPositions, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = values.length;
        if (count == 0) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        float centerY = height / 2;
        // Each slot is split into a bar (60%) and a gap (40%).
        float slot = width / count;
        // Example: 300 px wide with 10 values gives 30 px slots and 18 px bars, so bar 1 starts at
        // 30 + 6 = 36.
        float barWidth = slot * 0.6f;
        for (int i = 0; i < count; i++) {
            // Values are clamped to 0.05–1, so silent or negative values still show a stub. At a
            // height of 200 px, 0.5 draws a bar from y 50 to 150.
            float level = Math.max(MIN_LEVEL, Math.min(1f, values[i]));
            float half = level * height / 2;
            float left = i * slot + (slot - barWidth) / 2;
            rect.set(left, centerY - half, left + barWidth, centerY + half);
            // A corner radius of half the bar width gives rounded ends.
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, barPaint);
        }
    }
}
