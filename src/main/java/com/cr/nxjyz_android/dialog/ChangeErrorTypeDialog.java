/*
 * A bottom picker for the error type, used from ChangeErrorDialog. It lists seven labels in a
 * RecyclerView, highlights the tapped row in orange and remembers its position. Close toggles
 * itself and the error dialog without changing the type. Confirm also passes the position plus one
 * to errorDialog.setType. The Type entries live in typeList, and each row's click handler changes
 * their isSelected flags.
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

import java.util.ArrayList;
import java.util.List;

public class ChangeErrorTypeDialog extends BaseDialog implements View.OnClickListener {

    private ImageView iv_close;
    private TextView tv_sure;
    private RecyclerView recy;
    ChangeErrorDialog errorDialog;

    public ChangeErrorTypeDialog(Context context, ChangeErrorDialog errorDialog) {
        super(context, R.layout.dialog_change_error_type, Gravity.BOTTOM,true,true);
        this.errorDialog = errorDialog;
        initView();
    }

    private void initView() {
        iv_close = getView(R.id.iv_close);
        tv_sure = getView(R.id.tv_sure);
        recy = getView(R.id.recy);
        iv_close.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        recy.setLayoutManager(new LinearLayoutManager(mContext));

        // The same seven labels in the same order as ChangeErrorDialog. The first starts selected,
        // matching typePos's starting value of 0.
        typeList.clear();
        Type o1 = new Type();
        o1.content = "学籍信息";
        o1.isSelected = true;
        typeList.add(o1);
        Type o2 = new Type();
        o2.content = "在读信息";
        o2.isSelected = false;
        typeList.add(o2);
        Type o3 = new Type();
        o3.content = "素质学分信息";
        o3.isSelected = false;
        typeList.add(o3);
        Type o4 = new Type();
        o4.content = "考试成绩";
        o4.isSelected = false;
        typeList.add(o4);
        Type o5 = new Type();
        o5.content = "寝室信息";
        o5.isSelected = false;
        typeList.add(o5);
        Type o6 = new Type();
        o6.content = "联系方式";
        o6.isSelected = false;
        typeList.add(o6);
        Type o7 = new Type();
        o7.content = "其他数据";
        o7.isSelected = false;
        typeList.add(o7);

        recy.setAdapter(new RecyclerAdapter<Type>(mContext,typeList,R.layout.item_applycreditdialog) {
            @Override
            public void convert(RecycleHolder holder, Type data, int position) {
                if (data != null){
                    TextView view = holder.getView(R.id.tv_name);
                    if (data.isSelected){
                        view.setTextColor(Color.parseColor("#ff8000"));
                    }else {
                        view.setTextColor(Color.parseColor("#999999"));
                    }
                    view.setText(data.content);
                    // Tapping a row clears every other isSelected flag, sets this one and stores
                    // its position. notifyDataSetChanged then redraws every row's colour, so only
                    // one row shows orange.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < typeList.size(); i++) {
                                if (i == position){
                                    typeList.get(i).isSelected = true;
                                }else {
                                    typeList.get(i).isSelected = false;
                                }
                            }
                            typePos = position;
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * A 0-based row index, converted to the error dialog's 1-based type on confirm.
     */
    private int typePos = 0;
    private List<Type> typeList = new ArrayList<>();
    @Override
    public void onClick(View view) {
        int vId = view.getId();
        // Closing brings the error dialog back and keeps its previous type.
        if(vId == R.id.iv_close){
            toggleDialog();
            errorDialog.toggleDialog();
        }else if(vId == R.id.tv_sure){
            // For example, with the fourth row (position 3) selected, confirm calls setType(4),
            // which shows "考试成绩".
            toggleDialog();
            errorDialog.toggleDialog();
            errorDialog.setType(typePos+1);
        }
    }
    public class Type{
        public String content;
        public boolean isSelected;
    }
}
