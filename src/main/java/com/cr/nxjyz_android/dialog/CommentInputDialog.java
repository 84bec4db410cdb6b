/*
 * A bottom comment-input dialog that focuses its text field and opens the soft keyboard as soon as
 * it is built. On send it warns with a toast if the field is empty, and otherwise passes the text
 * to the OnSendListener set through setListener. setHint changes the field's placeholder.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.widget.SoftInputUtils;

public class CommentInputDialog extends BaseDialog implements View.OnClickListener {

    private ImageView iv_look;
    private EditText et_comment;
    private TextView tv_send;
    private Context context;

    public interface OnSendListener{
        void send(String text);
    }

    public void setListener(OnSendListener listener) {
        onSendListener = listener;
    }

    private OnSendListener onSendListener;

    public CommentInputDialog(Context context) {
        super(context, R.layout.view_comment_input, Gravity.BOTTOM,true,true);
        this.context = context;
        initView();
    }

    private void initView() {
        et_comment = getView(R.id.et_comment);
        iv_look = getView(R.id.iv_look);
        tv_send = getView(R.id.tv_send);
        iv_look.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        setCancelable(true);
        // The window asks for the keyboard to be visible, and the field is made focusable and
        // focused before SoftInputUtils is called, so the keyboard has a target.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);



        et_comment.setFocusable(true);
        et_comment.setFocusableInTouchMode(true);
        et_comment.requestFocus();
        // 显示键盘
        SoftInputUtils.showSoftInput(mContext,et_comment);
    }

    public void setHint(String s) {
        et_comment.setHint(s);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the send button is acted on here. An empty field shows "请输入评论内容" and the listener
        // is not called.
        if (id == R.id.tv_send){
            if (TextUtils.isEmpty(et_comment.getText())){
                ToastUtils.toastShort(mContext,"请输入评论内容");
            }else {
                onSendListener.send(et_comment.getText().toString());
            }
        }
    }
}
