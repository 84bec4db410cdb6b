/*
 * A bottom dialog for reporting a data error. It collects a problem type, a description and
 * photos. Choosing a type opens ChangeErrorTypeDialog, which calls back setType with a 1-based
 * index. The send button checks that a type and text are present and then passes type, text and
 * the adapter's photo list to the registered OnSendListener. The host feeds picked photos in
 * through onActivityResult and removals through delete.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DynamicPhotoSelectAdapter;
import com.cr.nxjyz_android.bean.PhotoBean;

import java.util.ArrayList;
import java.util.List;

public class ChangeErrorDialog extends BaseDialog implements View.OnClickListener {
    private TextView btn_sure;
    private RelativeLayout btn_choosetype;
    private TextView tv_error_type;
    private EditText et_errordisriable;
    private RecyclerView recy_img;

    private DynamicPhotoSelectAdapter mAdapter;
    private OnSendListener onSendListener;
    public void setListener(OnSendListener listener) {
        onSendListener = listener;
    }


    public interface OnSendListener {
        public void send(int type, String content, List<PhotoBean> photos);
    }
    public ChangeErrorDialog(Context context) {
        super(context, R.layout.dialog_change_error, Gravity.BOTTOM,true,true);
        initView();
    }
    /**
     * type is 1-based: setType(4) shows typeList.get(3), "考试成绩", and turns the label from hint
     * colour to dark text.
     */
    public void setType(int type){
        this.type = type;
        tv_error_type.setText(typeList.get(type-1));
        tv_error_type.setTextColor(Color.parseColor("#333333"));
    }
    private void initView() {
        btn_sure = getView(R.id.btn_sure);
        btn_choosetype = getView(R.id.btn_choosetype);
        tv_error_type = getView(R.id.tv_error_type);
        et_errordisriable = getView(R.id.et_errordisriable);
        recy_img = getView(R.id.recy_img);
        btn_sure.setOnClickListener(this);
        btn_choosetype.setOnClickListener(this);
        mAdapter = new DynamicPhotoSelectAdapter(mContext,9);
        // Selected photos are laid out three per row.
        recy_img.setLayoutManager(new GridLayoutManager(mContext,3));
        recy_img.setAdapter(mAdapter);
        // The seven labels must stay in the same order as in ChangeErrorTypeDialog, because only
        // the index crosses between the two dialogs.
        typeList.clear();
        typeList.add("学籍信息");
        typeList.add("在读信息");
        typeList.add("素质学分信息");
        typeList.add("考试成绩");
        typeList.add("寝室信息");
        typeList.add("联系方式");
        typeList.add("其他数据");
    }
    /**
     * 0 means no type has been chosen yet. Values from setType are 1 to 7.
     */
    int type;
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_choosetype){
            // This dialog is toggled and the type picker is opened over it. The picker toggles
            // this dialog again when it closes.
            toggleDialog();
            new ChangeErrorTypeDialog(mContext,this).toggleDialog();
        }else if (viewId == R.id.btn_sure){
            if (type == 0){
                ToastUtils.toastShort(mContext,"请先选择问题类型");
            }else if(TextUtils.isEmpty(et_errordisriable.getText())){
                ToastUtils.toastShort(mContext,"请先输入纠错内容");
            }else {
                onSendListener.send(type, et_errordisriable.getText().toString(), mAdapter.getList());
            }
        }
    }
    List<String> typeList = new ArrayList<>();
    public void onActivityResult(List<PhotoBean> list) {
        mAdapter.addList(list);
    }
    public void delete(PhotoBean photoBean){
        mAdapter.delete(photoBean);
    }
}
