/*
 * Builds four single-digit EditText boxes in code and links them through listeners on each box. A
 * text watcher reports input and moves focus forward. A key listener handles delete on an empty
 * box by clearing and focusing the previous one. The code is read back by joining all boxes, so
 * onComplete fires only when every box holds a character.
 */
package com.cr.wlibrary.customview.code_auth;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 验证码输入框：一排 CODE_LENGTH 个只收一位数字的格子，输入后焦点自动到下一格，
 * 删除键在空格子上回到上一格。每次输入回调 onInput，格子全部填满时回调 onComplete(验证码)。
 */
public class VerificationCodeInputView extends LinearLayout {

    private static final int CODE_LENGTH = 4;

    /**
     * Filled by index in the constructor loop; the listeners reach neighbouring boxes through this
     * array, which is complete before any typing can happen.
     */
    private final EditText[] mEditTexts = new EditText[CODE_LENGTH];
    private OnInputListener mOnInputListener;

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(48);
        int margin = dp(8);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // A final copy of the loop variable, so the watcher and the lambda each capture their
            // own box position.
            final int index = i;
            EditText et = new EditText(context);
            et.setGravity(Gravity.CENTER);
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Limits each box to one character, so the length of getCode equals the number of
            // filled boxes.
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            et.setTextColor(Color.parseColor("#333333"));
            et.setPadding(0, 0, 0, 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.TRANSPARENT);
            bg.setStroke(dp(1), Color.parseColor("#CCCCCC"));
            bg.setCornerRadius(dp(4));
            et.setBackground(bg);
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box also triggers this watcher; returning early keeps a deletion
                    // from counting as input or moving focus.
                    if (s.length() == 0) {
                        return;
                    }
                    if (mOnInputListener != null) {
                        mOnInputListener.onInput();
                    }
                    // The last box has no next box, so focus stays there after the fourth digit.
                    if (index < CODE_LENGTH - 1) {
                        mEditTexts[index + 1].requestFocus();
                    }
                    String code = getCode();
                    // Example: boxes 1, empty, 3, 4 give "134", length 3, so nothing completes;
                    // filling the second box gives "1234", and onComplete fires.
                    if (code.length() == CODE_LENGTH && mOnInputListener != null) {
                        mOnInputListener.onComplete(code);
                    }
                }
            });
            et.setOnKeyListener((v, keyCode, event) -> {
                // Acts only on key-down, when this box is already empty and is not the first. The
                // previous box is cleared and focused, and returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && mEditTexts[index].getText().length() == 0 && index > 0) {
                    mEditTexts[index - 1].setText("");
                    mEditTexts[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(et, lp);
            mEditTexts[i] = et;
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnInputListener(OnInputListener listener) {
        mOnInputListener = listener;
    }

    /**
     * 已输入的数字（按格子顺序连起来，空格子跳过）
     */
    public String getCode() {
        StringBuilder sb = new StringBuilder();
        for (EditText et : mEditTexts) {
            sb.append(et.getText());
        }
        return sb.toString();
    }
}
