package com.cr.nxjyz_android.helper;

import android.graphics.Paint;

public class PaintUtils {

    /**
     * Adds up the advance width of each character. An empty string returns 0.
     */
    public static int getTheTextNeedWidth(Paint textPaint, String textContent) {
        float textWidth = 0;
        int textCount = textContent.length();
        float textMetricsArray[] = new float[textCount];
        textPaint.getTextWidths(textContent, textMetricsArray);
        for (int paint = 0; paint < textCount; paint++) {
            // Each float width is added into a float, so the fractional parts are kept until the
            // end.
            textWidth += textMetricsArray[paint];
        }
        return (int) Math.ceil(textWidth);
    }

}
