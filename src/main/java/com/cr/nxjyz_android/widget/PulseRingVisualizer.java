/*
 * Draws three concentric stroked rings centred in the view, whose radii grow with the mean of the
 * latest amplitude array. The host pushes samples through updateAmplitudes or drops them with
 * clear; both request a redraw. onSizeChanged supplies the centre and base radius that onDraw
 * reads.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class PulseRingVisualizer extends View {
    private Paint ringPaint;
    private float[] amplitudes;
    private int centerX, centerY, maxRadius;
    private int[] ringColors = {
            Color.parseColor("#FF4081"), // 粉色
            Color.parseColor("#3F51B5"), // 靛蓝
            Color.parseColor("#009688")  // 青色
    };
    private static final int RING_COUNT = 3;

    public PulseRingVisualizer(Context context) {
        super(context);
        init();
    }

    public PulseRingVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        // Base radius is a third of the shorter side, e.g. 100 for a 300 by 400 view.
        maxRadius = Math.min(w, h) / RING_COUNT;
    }

    public void updateAmplitudes(float[] amplitudes) {
        // The caller's array reference is kept, so later writes to it show up on the next draw.
        this.amplitudes = amplitudes;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No samples means nothing is drawn. Otherwise ring i gets radius maxRadius*(i+1)/4
        // (integer division) times (1 + mean*(i+1)). Example with maxRadius 100 and mean 0.5:
        // radii 37.5, 100 and 187.5, so outer rings swell faster.
        if (amplitudes == null || amplitudes.length == 0) return;

        // 计算平均振幅
        float avgAmplitude = calculateAverageAmplitude();

        // 绘制脉冲环
        for (int i = 0; i < RING_COUNT; i++) {
            // 根据振幅计算当前环的半径
            float radius = maxRadius * (i + 1) / 4 * (1 + avgAmplitude * (i + 1));

            // 设置环的颜色
            ringPaint.setColor(ringColors[i % ringColors.length]);
            // Alpha steps down 180, 140, 100 for the three rings.
            ringPaint.setAlpha(180 - i * 40); // 透明度随半径增加而减小

            // 添加光晕效果
            RadialGradient gradient = new RadialGradient(
                    centerX, centerY, radius,
                    new int[]{ringColors[i % ringColors.length], Color.TRANSPARENT},
                    new float[]{0.7f, 1.0f},
                    Shader.TileMode.CLAMP
            );
            // The shader holds the ring colour out to 70% of the radius, then fades to transparent
            // at the radius. Each ring replaces it, and the paint alpha set above still scales it.
            ringPaint.setShader(gradient);

            // 绘制环
            canvas.drawCircle(centerX, centerY, radius, ringPaint);

            // 绘制额外的脉冲效果，当音量较大时
            if (avgAmplitude > 0.3) {
                // Example: mean 0.5 gives alpha 40 and an extra circle at 1.25 times the ring
                // radius.
                ringPaint.setAlpha((int)((1 - avgAmplitude) * 80));
                canvas.drawCircle(centerX, centerY, radius * (1 + 0.5f * avgAmplitude), ringPaint);
            }
        }
    }

    // 计算平均振幅
    private float calculateAverageAmplitude() {
        if (amplitudes == null || amplitudes.length == 0) return 0;

        float sum = 0;
        for (float amp : amplitudes) {
            sum += amp;
        }
        // Plain arithmetic mean of the samples; they are not scaled here.
        return sum / amplitudes.length;
    }

    public void clear() {
        amplitudes = null;
        invalidate();
    }
}
