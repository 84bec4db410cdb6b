/*
 * A Dialog anchored to the bottom of the screen whose views are only created in onCreate, so
 * messageTextView stays null until the first show. The send button and the keyboard's send action
 * both go through send(), which trims the text, rejects blank input with a toast, hands the text
 * to the listener, clears the field and then dismisses. dismiss() hides the keyboard before
 * closing, and the dismiss listener set in the constructor then reports the close.
 */
package com.cr.nxjyz_android.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cr.nxjyz_android.R;

/**
 * 评论输入框：贴在屏幕底部的输入条，弹出时打开键盘。点发送（或键盘上的发送）把非空文字交给
 * OnTextSendListener.onTextSend 并关闭；关闭时回调 OnTextSendListener.dismiss。
 */
public class InputTextMsgDialog extends Dialog {

    private EditText messageTextView;
    private TextView confirmBtn;
    /**
     * May stay null; each place that uses it checks for null first, so a dialog without a listener
     * still opens and closes normally.
     */
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {

        void onTextSend(String msg);

        void dismiss();
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        // Fires once each time the dialog actually closes, however it was closed.
        setOnDismissListener(dialog -> {
            if (mOnTextSendListener != null) {
                mOnTextSendListener.dismiss();
            }
        });
    }

    /**
     * Can be set before or after show; the dismiss callback reads this field at the moment of
     * closing, so the latest listener is the one called.
     */
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // STATE_VISIBLE opens the keyboard together with the window, and ADJUST_RESIZE shrinks
            // the window so the bottom bar stays above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        messageTextView = findViewById(R.id.et_input_message);
        confirmBtn = findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Only IME_ACTION_SEND is consumed (returns true); any other action returns false, so the
        // EditText's default handling still applies.
        messageTextView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
    }

    private void send() {
        // After trimming, input of only spaces counts as empty, and the listener receives the
        // trimmed text.
        String msg = messageTextView.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), "请输入文字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // Cleared before dismissing so the next show starts empty; the blank-input path returns
        // earlier, leaving both the text and the dialog open.
        messageTextView.setText("");
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Must follow super.show(), because onCreate runs during the first show and
        // messageTextView is null before that.
        messageTextView.requestFocus();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss() while the view still has a window token;
        // the null check covers a dismiss that happens before onCreate ever ran.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && messageTextView != null) {
            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
