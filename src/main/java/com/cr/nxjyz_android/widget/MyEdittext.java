/*
 * EditText that swallows both paste actions of its text menu and leaves every other menu action
 * alone.
 */
package com.cr.nxjyz_android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Answer box of fill-in questions: pasting is ignored, so answers have to be typed.
 */
public class MyEdittext extends AppCompatEditText {

    public MyEdittext(Context context) {
        super(context);
    }

    public MyEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            // Returning true reports the item as handled, so no paste happens; copy, cut and
            // select all still reach super.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
