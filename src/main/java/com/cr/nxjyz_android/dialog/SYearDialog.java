/*
 * Lets the user pick a year from a bottom sheet that reuses the change-error-type layout, with its
 * header set to a year prompt. initView fills typeList with the current year and the nine years
 * before it. The adapter colours each row by its isSelected flag, and a row tap moves the
 * selection and stores that row's year. Confirming toggles the dialog and sends the stored year to
 * the listener; closing toggles this dialog and errorDialog when it is present.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.helper.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SYearDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_top;
    private ImageView iv_close;
    private TextView tv_sure;
    private RecyclerView recy;

    private OnSendListener onSendListener;
    private int typePos = 0;
    private List<Type> typeList = new ArrayList<>();
    /**
     * Year sent on confirm. initView sets it to the current year, so confirming without a tap
     * sends that year.
     */
    int year=0;
    ChangeErrorDialog errorDialog ;
    public SYearDialog(Context mContext) {
        super(mContext, R.layout.dialog_change_error_type, Gravity.BOTTOM, true, true);
        initView();
    }


    public void setListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    private void initView() {
        tv_top = getView(R.id.tv_top);
        iv_close = getView(R.id.iv_close);
        tv_sure = getView(R.id.tv_sure);
        recy = getView(R.id.recy);
        iv_close.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        recy.setLayoutManager(new LinearLayoutManager(mContext));

        tv_top.setText("选择年份");
        typeList.clear();

        // Offer the current year and the nine years before it
        year= TimeUtils.getCurrentYear();
        // content counts down, so position 0 holds the current year and position 9 holds the year
        // nine years earlier.
        for (int i=0;i<10;i++){
            Type type = new Type();
            type.content = year-i;
            type.isSelected  = true;
            typeList.add(type);
        }




        RecyclerAdapter<Type> adapter = new RecyclerAdapter<Type>(mContext, typeList, R.layout.item_applycreditdialog) {
            @Override
            public void convert(RecycleHolder holder, Type data, int position) {
                if (data != null) {
                    TextView view = holder.getView(R.id.tv_name);
                    if (data.isSelected) {
                        view.setTextColor(Color.parseColor("#ff8000"));
                    } else {
                        view.setTextColor(Color.parseColor("#999999"));
                    }
                    view.setText(data.content + "年");
                    // The listener is attached again on each bind and captures that bind's
                    // position. It clears every other flag, copies the row's year into year, and
                    // calls notifyDataSetChanged so all rows are recoloured orange or grey.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < typeList.size(); i++) {
                                if (i == position) {
                                    typeList.get(i).isSelected = true;
                                } else {
                                    typeList.get(i).isSelected = false;
                                }
                            }
                            typePos = position;
                            year = typeList.get(position).content;
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        };

        recy.setAdapter(adapter);
    }

    /**
     * Row model: content holds the year shown with a 年 suffix, and isSelected picks the orange
     * text colour.
     */
    public class Type {
        public int content;
        public boolean isSelected;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                toggleDialog();
                // errorDialog is never assigned in this class, so it is only toggled when set.
                if (errorDialog != null) {
                    errorDialog.toggleDialog();
                }
                break;
            // Confirm closes the dialog first, then calls onSendListener, which must have been set
            // through setListener before this tap.
            case R.id.tv_sure:
                toggleDialog();
                onSendListener.send(year);
                break;
        }
    }


    public interface OnSendListener {
        void send(int year);
    }
}
