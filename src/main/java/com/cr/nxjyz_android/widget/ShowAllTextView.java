/*
 * setMyText stores the full text and shows it, then posts cutIfTooLong to run after layout. When
 * the text has more than maxShowLines lines, it is trimmed and ends with "...全部", a span whose tap
 * puts back myText. maxShowLines defaults to 0, which means no cut, and it must be set before
 * setMyText, because the check runs once per call.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows at most maxShowLines lines; longer text is cut and ends with "...全部",
 * which expands the full text when tapped.
 */
public class ShowAllTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String SHOW_ALL = "全部";

    private int maxShowLines = 0;
    /**
     * The full text, kept so that a tap can restore it and so that the trim can measure against
     * it.
     */
    private String myText = "";

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAllTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    /**
     * Shows the whole text first; once laid out, text running past maxShowLines is cut back.
     */
    public void setMyText(String text) {
        myText = text == null ? "" : text;
        setText(myText);
        post(new Runnable() {
            @Override
            public void run() {
                cutIfTooLong();
            }
        });
    }

    private void cutIfTooLong() {
        Layout layout = getLayout();
        // Nothing is cut when there is no limit, no layout yet, or the text already fits.
        if (maxShowLines <= 0 || layout == null || layout.getLineCount() <= maxShowLines) {
            return;
        }
        // Offsets of the last allowed line (index maxShowLines − 1) within myText.
        int lineStart = layout.getLineStart(maxShowLines - 1);
        int lineEnd = layout.getLineEnd(maxShowLines - 1);
        // The room left on that line once "...全部" has been placed.
        float available = layout.getWidth() - getPaint().measureText(ELLIPSIS + SHOW_ALL);
        // Drop characters from the end of the last shown line until it fits with the suffix.
        int end = lineEnd;
        // A trailing newline is always dropped, and then one character at a time until the line
        // fits. In the worst case the line ends up empty and only the suffix remains.
        while (end > lineStart && (myText.charAt(end - 1) == '\n'
                || getPaint().measureText(myText, lineStart, end) > available)) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(myText.substring(0, end));
        builder.append(ELLIPSIS);
        int start = builder.length();
        builder.append(SHOW_ALL);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping swaps in the full text, which has no span, so the view stays expanded.
                setText(myText);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FF8000"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }
}
