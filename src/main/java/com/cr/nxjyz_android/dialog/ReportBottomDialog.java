/*
 * Collects a report in a bottom sheet whose layout id the caller supplies. Three tag views pick a
 * report category, a text field holds the description, and a confirm view passes the category and
 * text to a listener. Each tag tap restyles the three tags so only the tapped one is highlighted,
 * stores its category number in type, and appends a tracking record tagged with the access path to
 * the shared App.pointDataList. Closing also appends a record before toggling the dialog.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.PointData;

public class ReportBottomDialog extends BaseDialog implements View.OnClickListener {


    private Context context;
    private EditText et_report;
    private ImageView iv_close;
    private TextView tv1, tv2, tv3, tv_sure;
    /**
     * Category sent on confirm: 1, 2 or 3 for tv1, tv2 and tv3. It starts at 1, so confirming
     * without tapping a tag reports category 1.
     */
    private int type = 1;
    private OnSureListener onSureListener;
    /**
     * Access path copied into every tracking record this dialog creates.
     */
    String path = "";
    /**
     * Holds only the most recent record. Each tap creates a fresh PointData before adding it to
     * the list, so earlier entries are not overwritten.
     */
    PointData data;

    /**
     * resId must inflate a layout that contains et_report, iv_close, tv1, tv2, tv3 and tv_sure,
     * because initView looks up and wires each of them.
     */
    public ReportBottomDialog(Context mContext, int resId, String path) {
        super(mContext, resId, Gravity.BOTTOM, true, true);
        this.context = mContext;
        this.path = path;
        initView();
    }


    public void setListener(OnSureListener listener) {
        this.onSureListener = listener;
    }

    private void initView() {
        et_report = getView(R.id.et_report);
        iv_close = getView(R.id.iv_close);
        tv1 = getView(R.id.tv1);
        tv2 = getView(R.id.tv2);
        tv3 = getView(R.id.tv3);
        tv_sure = getView(R.id.tv_sure);

        iv_close.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                toggleDialog();
                // Close records a cancel event. As in every record here, timeLeave is fixed at 0
                // and timeActive is the tap time in epoch milliseconds.
                data = new PointData();
                data.setIdentifier("FPublicReportCancel");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(path);
                App.pointDataList.add(data);
                break;
            case R.id.tv1:
                // The tapped tag gets the orange background and white text, and the other two go
                // back to grey, so exactly one tag stays highlighted.
                tv1.setBackground(context.getResources().getDrawable(R.drawable.bg_ff8000_20dp));
                tv1.setTextColor(Color.parseColor("#ffffff"));
                tv2.setBackground(context.getResources().getDrawable(R.drawable.bg_f0f0f0_20dp));
                tv2.setTextColor(Color.parseColor("#b5b5b5"));
                tv3.setBackground(context.getResources().getDrawable(R.drawable.bg_f0f0f0_20dp));
                tv3.setTextColor(Color.parseColor("#b5b5b5"));
                type = 1;

                data = new PointData();
                data.setIdentifier("FPublicReportInfringingCopy");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(path);
                App.pointDataList.add(data);
                break;
            case R.id.tv2:
                tv2.setBackground(context.getResources().getDrawable(R.drawable.bg_ff8000_20dp));
                tv2.setTextColor(Color.parseColor("#ffffff"));
                tv1.setBackground(context.getResources().getDrawable(R.drawable.bg_f0f0f0_20dp));
                tv1.setTextColor(Color.parseColor("#b5b5b5"));
                tv3.setBackground(context.getResources().getDrawable(R.drawable.bg_f0f0f0_20dp));
                tv3.setTextColor(Color.parseColor("#b5b5b5"));
                type = 2;
                data = new PointData();
                data.setIdentifier("FPublicReportRadicalViews");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(path);
                App.pointDataList.add(data);

                break;
            case R.id.tv3:
                tv3.setBackground(context.getResources().getDrawable(R.drawable.bg_ff8000_20dp));
                tv3.setTextColor(Color.parseColor("#ffffff"));
                tv2.setBackground(context.getResources().getDrawable(R.drawable.bg_f0f0f0_20dp));
                tv2.setTextColor(Color.parseColor("#b5b5b5"));
                tv1.setBackground(context.getResources().getDrawable(R.drawable.bg_f0f0f0_20dp));
                tv1.setTextColor(Color.parseColor("#b5b5b5"));
                type = 3;
                data = new PointData();
                data.setIdentifier("FPublicReportIllegalInformation");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0);
                data.setAccessPath(path);
                App.pointDataList.add(data);
                break;
            case R.id.tv_sure:
                // Empty text shows a toast and returns without calling the listener. Otherwise the
                // listener must already be set, and the dialog stays open after confirming.
                if (TextUtils.isEmpty(et_report.getText())) {
                    ToastUtils.toastShort(context, "请先输入举报内容");
                    return;
                }
                onSureListener.sure(type, et_report.getText().toString());
                break;
        }
    }


    public interface OnSureListener {
        void sure(int type, String content);
    }
}
