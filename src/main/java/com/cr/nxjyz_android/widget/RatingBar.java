/*
 * Draws startTotalNumber stars in a row, the first selectedNumber of them in orange and the rest
 * in grey. onMeasure derives the star size from the height and the width from the star count, and
 * onDraw rebuilds one shared Path per star through buildStar.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of stars, the first selectedNumber of them filled; used to show a level (e.g. the urgency of
 * a repair order). Stars are as tall as the view (16dp when wrap_content) with a quarter-star gap.
 */
public class RatingBar extends View {

    private static final int COLOR_SELECTED = 0xFFFF8000;
    private static final int COLOR_NORMAL = 0xFFE5E5E5;

    private int startTotalNumber = 5;
    private int selectedNumber = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartTotalNumber(int startTotalNumber) {
        this.startTotalNumber = startTotalNumber;
        // The count changes the width, so the view is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    public void setSelectedNumber(int selectedNumber) {
        this.selectedNumber = selectedNumber;
        // Only colours change, so a redraw is enough. Values above the total fill every star; 0 or
        // less fills none.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = Math.round(16 * getResources().getDisplayMetrics().density);
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int starSize = height - getPaddingTop() - getPaddingBottom();
        int count = Math.max(startTotalNumber, 0);
        // Worked example at density 2 with wrap_content and no padding: the height is 32 px, so
        // the stars are 32 px, the gaps 8 px, and five stars need 5 × 32 + 4 × 8 = 192 px. A
        // negative total counts as 0.
        int wanted = count * starSize + Math.max(count - 1, 0) * (starSize / 4) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The star size comes from the laid-out height, the same value onMeasure used.
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = size / 4;
        float left = getPaddingLeft();
        for (int i = 0; i < startTotalNumber; i++) {
            paint.setColor(i < selectedNumber ? COLOR_SELECTED : COLOR_NORMAL);
            buildStar(left + size / 2, getPaddingTop() + size / 2, size / 2);
            canvas.drawPath(star, paint);
            // Each step moves by one star plus a quarter-star gap, matching the width onMeasure
            // requested.
            left += size + gap;
        }
    }

    /**
     * Five-pointed star around (cx, cy), outer radius r, inner radius r × 0.4, first point up.
     */
    private void buildStar(float cx, float cy, float r) {
        star.reset();
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            float radius = i % 2 == 0 ? r : inner;
            // Ten vertices 36° apart, starting at −90°, which points up because screen y grows
            // downward. Even i take the outer radius and odd i the inner one, which gives five
            // points.
            double angle = Math.toRadians(-90 + i * 36);
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
