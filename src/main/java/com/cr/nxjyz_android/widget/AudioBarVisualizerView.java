/*
 * Draws 36 rounded bars across the middle 90% of the view, filled with a vertical colour gradient
 * and topped by a translucent highlight. Heights ease toward targets that updateVisualizer
 * computes from values in 0..1, scaled to the view height with a small random jitter.
 * generateRandomData feeds it a moving sine wave. onDraw ends with invalidate, so drawing and
 * easing repeat every frame while the view is drawn.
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

import java.util.Random;

public class AudioBarVisualizerView extends View {
    // 频谱条数量
    private static final int BAR_COUNT = 36;
    // 频谱数据数组，存储各频谱条的当前高度和目标高度
    private final float[] barHeights = new float[BAR_COUNT];
    /**
     * Current drawn heights and the heights they ease toward, both in pixels up from the bottom
     * edge.
     */
    private final float[] targetHeights = new float[BAR_COUNT];
    // 绘制条形的画笔
    private final Paint barPaint = new Paint();
    // 用于生成随机波动
    private final Random random = new Random();
    // 频谱条渐变色颜色数组
    private final int[] gradientColors = {
            0xFF00BCD4, 0xFF2196F3, 0xFF3F51B5, 0xFF673AB7, 0xFF9C27B0, 0xFFE91E63
    };

    public AudioBarVisualizerView(Context context) {
        super(context);
        init();
    }

    public AudioBarVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);
        // 初始化所有频谱条的高度为10
        for (int i = 0; i < BAR_COUNT; i++) {
            barHeights[i] = 10;
            targetHeights[i] = 10;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 获取控件宽度和高度
        int width = getWidth();
        // With width 1080: totalWidth is 972, each slot 27, the gap 8.1, the bar 18.9 and startX
        // 54. Each bar sits at the left of its slot, leaving the gap on its right.
        int height = getHeight();
        // 计算总宽度，取控件宽度的90%
        float totalWidth = width * 0.9f;
        // 计算每个频谱条的宽度，占总宽度的1/36
        float barWidth = totalWidth / BAR_COUNT;
        // 计算频谱条之间的间距，占barWidth的30%
        float spacing = barWidth * 0.3f;
        // 计算每个频谱条的实际宽度
        float actualBarWidth = barWidth - spacing;
        // 计算起始X坐标，使频谱条居中显示
        float startX = (width - (totalWidth)) / 2;
        // 创建垂直方向的线性渐变效果
        LinearGradient gradient = new LinearGradient(
                0, 0,
                0, height,
                gradientColors,
                null,
                Shader.TileMode.MIRROR
        );
        // The gradient spans the full view height with evenly spaced colours and MIRROR tiling, so
        // a bar's colour depends on its screen y, not on its own height.
        barPaint.setShader(gradient);
        // 绘制各频谱条
        for (int i = 0; i < BAR_COUNT; i++) {
            // 计算当前频谱条的左坐标
            float left = startX + i * (barWidth);
            // 计算当前频谱条的顶部坐标
            float top = height - barHeights[i];
            // 计算当前频谱条的右坐标
            float right = left + actualBarWidth;
            // 计算当前频谱条的底部坐标
            float bottom = height;
            canvas.drawRoundRect(new RectF(left, top, right, bottom), 10, 10, barPaint);
            // 绘制频谱条顶部的高光
            Paint peakPaint = new Paint();
            peakPaint.setColor(0x66FFFFFF);
            // An 8 px strip of 40% white (alpha 0x66) over the bar's top edge.
            canvas.drawRect(left, top, right, top + 8, peakPaint);
            // 平滑过渡当前高度到目标高度
            if (Math.abs(barHeights[i] - targetHeights[i]) > 1) {
                // Easing runs after drawing, so each frame shows the height from before this step.
                // Each step closes 20% of the gap and stops once within 1 px: 10 toward 110 gives
                // 30, then 46.
                barHeights[i] += (targetHeights[i] - barHeights[i]) * 0.2f;
            }
        }
        // 触发视图重绘以实现动画效果
        invalidate();
    }

    public void updateVisualizer(float[] magnitudes) {
        // magnitudes must be non-null; any length other than 36 is ignored.
        if (magnitudes.length != BAR_COUNT) return;

        // 根据频谱数据更新目标高度
        for (int i = 0; i < BAR_COUNT; i++) {
            // 将频谱数据映射到实际高度
            float normalizedValue = magnitudes[i];
            // Heights are relative to the current view height, so before layout (height 0) every
            // target is 0.
            float scale = 0.8f * getHeight();
            // The target is 0.1h + 0.7h * v * r with r in [0.9, 1.1): for h = 400, v = 0.5 and r =
            // 1 that is 40 + 280*0.5 = 180 px.
            float baseHeight = 0.1f * getHeight();
            // 添加轻微随机波动效果
            float randomFactor = 0.9f + random.nextFloat() * 0.2f;
            // 计算目标高度
            targetHeights[i] = baseHeight + (scale - baseHeight) * normalizedValue * randomFactor;
        }
    }

    public void generateRandomData() {
        // 生成模拟频谱数据
        float[] randomData = new float[BAR_COUNT];
        // Each bar gets 0.8*|sin(0.2i + 0.002t)| with t in ms, so values stay in 0..0.8 and the
        // wave moves by 2 radians per second.
        for (int i = 0; i < BAR_COUNT; i++) {
            // 使用正弦函数生成平滑变化的数据
            randomData[i] = (float) (0.8f * Math.abs(Math.sin(i * 0.2 + System.currentTimeMillis() * 0.002)));
        }
        // Goes through the normal update path, so jitter and height scaling apply to this data
        // too.
        updateVisualizer(randomData);
    }
}
