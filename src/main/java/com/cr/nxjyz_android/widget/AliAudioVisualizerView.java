/*
 * Draws 36 rounded bars whose heights ease every frame toward targets set by updateVisualizer, and
 * draws a white line for each bar's falling peak. onDraw both animates and paints. It moves each
 * bar a fixed fraction toward its target, then updates the peak and its decay rate from the time
 * elapsed since the previous frame. It ends with postInvalidate, so drawing repeats continuously.
 * Callers only write targetHeights, through updateVisualizer and setVolumeLevel; barHeights,
 * peakHeights and peakDecayRates are changed only by the draw loop.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * 阿里云音频可视化组件
 */
public class AliAudioVisualizerView extends View {
    // 可视化参数
    private static final int BAR_COUNT = 36; // 音频条数量
    /**
     * These are fixed pixel sizes that do not scale with density or view size: the row spans 36*20
     * + 35*10 = 1070 px, and a bar never exceeds 200 px.
     */
    private static final int BAR_WIDTH = 20;
    private static final int BAR_SPACING = 10;
    private static final int MAX_BAR_HEIGHT = 200;
    private Paint[] barPaints; // 每条频谱的画笔
    private float[] barHeights; // 每条频谱的高度
    private float[] targetHeights; // 目标高度
    private int baseColor = Color.parseColor("#3F51B5"); // 基础颜色
    private float animationSpeed = 0.3f; // 动画速度

    // 峰值指示相关
    private float[] peakHeights; // 每条频谱的峰值高度
    /**
     * Per-bar fall speed of the peak line; it grows each frame the peak is not pushed up and
     * resets when it is.
     */
    private float[] peakDecayRates; // 峰值衰减率
    /**
     * Wall-clock time of the previous frame, so the peak falls by elapsed seconds rather than by
     * frame count.
     */
    private long lastUpdateTime; // 上次更新时间

    public AliAudioVisualizerView(Context context) {
        super(context);
        init();
    }

    public AliAudioVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AliAudioVisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this before the first draw, because onDraw indexes all five arrays;
     * 10 px is also the floor that heights are clamped to elsewhere.
     */
    private void init() {
        // 初始化画笔和数据
        barPaints = new Paint[BAR_COUNT];
        barHeights = new float[BAR_COUNT];
        targetHeights = new float[BAR_COUNT];
        peakHeights = new float[BAR_COUNT];
        peakDecayRates = new float[BAR_COUNT];

        // 初始化所有高度为10（最小高度）
        Arrays.fill(barHeights, 10);
        Arrays.fill(targetHeights, 10);
        Arrays.fill(peakHeights, 10);
        Arrays.fill(peakDecayRates, 0.1f); // 初始衰减率

        // 创建梯度渐变色
        for (int i = 0; i < BAR_COUNT; i++) {
            barPaints[i] = new Paint();

            // 创建从深蓝到紫色的渐变
            int color = Color.HSVToColor(new float[]{
                    (i * 60f / BAR_COUNT + 240) % 360, // 色相从240到300（蓝到紫）
                    0.8f, // 饱和度
                    1.0f  // 亮度
            });

            // The hue computed above is i*60/36 + 240, so bar 0 gets 240 and bar 35 about 298.3;
            // the % 360 never wraps for 36 bars.
            barPaints[i].setColor(color);
            barPaints[i].setStyle(Paint.Style.FILL);
        }

        // Seeds the frame clock, so the first frame's deltaTime measures from construction to
        // first draw rather than from the epoch.
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算距上一帧的时间间隔
        long currentTime = System.currentTimeMillis();
        // Seconds since the previous onDraw; a 16 ms frame gives 0.016.
        float deltaTime = (currentTime - lastUpdateTime) / 1000.0f;
        lastUpdateTime = currentTime;

        // 计算实际可用宽度
        int totalWidth = BAR_COUNT * BAR_WIDTH + (BAR_COUNT - 1) * BAR_SPACING;
        // Centres the fixed-width row: a view 1080 px wide gives startX = (1080 - 1070) / 2 = 5,
        // and a view narrower than 1070 px gives a negative start.
        int startX = (getWidth() - totalWidth) / 2;

        // 逐帧动画更新高度
        for (int i = 0; i < BAR_COUNT; i++) {
            // 动画过渡到目标高度
            barHeights[i] += (targetHeights[i] - barHeights[i]) * animationSpeed;

            // 更新峰值指示
            if (barHeights[i] > peakHeights[i]) {
                // The line above closes 30% (animationSpeed) of the gap each frame, so 10 toward
                // 200 gives 67, then 107. A bar that rises past its peak lifts the peak with it
                // and restarts a slow fall.
                peakHeights[i] = barHeights[i];
                peakDecayRates[i] = 0.05f; // 重置衰减率
            } else {
                // 峰值下落，加速衰减
                peakHeights[i] = Math.max(10, peakHeights[i] - peakDecayRates[i] * deltaTime * 100);
                peakDecayRates[i] = Math.min(0.5f, peakDecayRates[i] + 0.01f); // 逐渐加速
            }

            float left = startX + i * (BAR_WIDTH + BAR_SPACING);
            // Bars grow upward from the bottom edge, so top is the view height minus the bar
            // height.
            float top = getHeight() - barHeights[i];
            float right = left + BAR_WIDTH;
            float bottom = getHeight();

            // 绘制主条形图
            RectF rect = new RectF(left, top, right, bottom);
            canvas.drawRoundRect(rect, 5, 5, barPaints[i]);

            // 绘制峰值指示器（白线）
            if (peakHeights[i] > barHeights[i] + 5) {
                // The line is drawn only while the peak sits more than 5 px above the bar, so it
                // is hidden while the bar is at or near its peak.
                float peakY = getHeight() - peakHeights[i];
                Paint peakPaint = new Paint();
                peakPaint.setColor(Color.WHITE);
                peakPaint.setStrokeWidth(2);
                canvas.drawLine(left, peakY, right, peakY, peakPaint);
            }
        }

        // 继续下一帧动画
        postInvalidate();
    }

    /**
     * 更新频谱数据
     * @param spectrumData 频谱数据数组
     */
    public void updateVisualizer(float[] spectrumData) {
        // Input must hold exactly 36 values; null or any other length leaves the previous targets
        // in place.
        if (spectrumData == null || spectrumData.length != BAR_COUNT) return;

        // 更新目标高度
        for (int i = 0; i < BAR_COUNT; i++) {
            // Values are expected in 0..1. The target is 200 * v^0.6 * boost, clamped to 10..200:
            // v = 0.5 gives about 131.9 px, or 197.9 px for bars 0-5 (boost 1.5); bars 31-35 use
            // 1.3.
            float normalizedMagnitude = spectrumData[i];
            float boost = 1.0f;
            if (i < 6) {
                // 低频区域增强效果（最低6个频点）
                boost = 1.5f;
            } else if (i > 30) {
                // 高频区域增强效果（最后5个频点）
                boost = 1.3f;
            }

            // 应用非线性映射（0.6次幂），使小幅度变化更明显
            targetHeights[i] = (float) (MAX_BAR_HEIGHT * Math.pow(normalizedMagnitude, 0.6) * boost);

            // 确保最小高度为10px
            if (targetHeights[i] < 10) targetHeights[i] = 10;

            // 限制最大高度
            if (targetHeights[i] > MAX_BAR_HEIGHT) targetHeights[i] = MAX_BAR_HEIGHT;
        }
    }

    /**
     * 设置音量级别（用于音量调节）
     * @param volume 音量级别 (0-100)
     */
    public void setVolumeLevel(int volume) {
        // Scales the current targets in place, so repeated calls compound (50 twice leaves a
        // quarter), and the next updateVisualizer overwrites the effect; the 10 px floor still
        // applies.
        float volumeFactor = volume / 100f;

        // 根据音量调节频谱高度
        for (int i = 0; i < BAR_COUNT; i++) {
            targetHeights[i] *= volumeFactor;
            if (targetHeights[i] < 10) targetHeights[i] = 10;
        }
    }

    /**
     * 设置动画速度
     * @param speed 动画速度
     */
    public void setAnimationSpeed(float speed) {
        // Fraction of the remaining gap closed per frame: 1 jumps straight to the target and 0
        // freezes the bars.
        this.animationSpeed = speed;
    }
}
