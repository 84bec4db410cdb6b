/*
 * Shows a dialog anchored to the right edge using view_mulu and looks up its class-count text view
 * and its class recycler view; this code sets neither text nor an adapter.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;

public class MuluDialog extends BaseDialog {

    private TextView tv_class_num;
    private RecyclerView recy_class;
    Context mContext;

    public MuluDialog(Context mContext) {
        super(mContext, R.layout.view_mulu, Gravity.RIGHT, true);
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        tv_class_num = (TextView) getView(R.id.tv_class_num);
        recy_class = (RecyclerView) getView(R.id.recy_class);
    }
}
