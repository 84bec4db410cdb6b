/*
 * A bottom dialog that shows a given text in a TextView and closes through its close icon. The
 * text passed to the constructor is set once, in initView.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;

public class ApplyExpandableTextDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private String content;

    public ApplyExpandableTextDialog(Context mContext, String s) {
        super(mContext, R.layout.dialog_act_apply_detail, Gravity.BOTTOM,true,true);
        context = mContext;
        content = s;
        initView();
    }

    private ImageView iv_close;
    private TextView tv_content;

    private void initView() {
        iv_close = getView(R.id.iv_close);
        tv_content = getView(R.id.tv_content);

        iv_close.setOnClickListener(this);
        tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered, and it calls toggleDialog to close the dialog.
        if (v.getId() == R.id.iv_close){
            toggleDialog();
        }
    }

    public interface OnSelectListener{
        void select(int p);
    }
}
