/*
 * Binds each family-member bean to an editable row. Each row has a relationship label and four
 * text fields, filled from the bean, and edits are written straight back into that same bean. Text
 * edits reach the bean through per-field watchers registered with RowWatchers after the fields are
 * filled. The relationship is chosen from the shared option list in a bottom dialog, and a delete
 * button removes the row from the list this adapter was built with. The IsChange flag, fixed at
 * construction, decides whether rows can be edited, picked and deleted or are shown read-only.
 */
package com.cr.nxjyz_android.adapter;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.bean.MyselfInfo;
import com.cr.nxjyz_android.dialog.CommonSelectBottomDialog;
import com.cr.nxjyz_android.helper.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentFamlyAdapter extends BaseQuickAdapter<MyselfInfo.DataBean.FamilyMembersVOSBean,
        BaseViewHolder> {
    /**
     * Relationship options for the picker: each entry's label is displayed and its value is stored
     * on the bean. When this list is empty, tapping the relationship shows a toast instead of
     * opening the dialog.
     */
    List<CommonSelectBean.Select>list1=new ArrayList<>();
    /**
     * Holds the same list reference that is handed to super, so removing from it on delete changes
     * the rows the adapter draws.
     */
    private List<MyselfInfo.DataBean.FamilyMembersVOSBean> datas=new ArrayList<>();
    /**
     * Read on every bind. False hides every delete button, makes the four text fields unfocusable
     * and attaches no relationship picker.
     */
    private Boolean IsChange;
    public StudentFamlyAdapter(List<MyselfInfo.DataBean.FamilyMembersVOSBean> data,List<CommonSelectBean.Select>list1,Boolean IsChange) {
        super(R.layout.item_student_work_item, data);
        this.datas=data;
        this.list1=list1;
        this.IsChange=IsChange;
    }
    @Override
    protected void convert(BaseViewHolder helper, MyselfInfo.DataBean.FamilyMembersVOSBean item) {
        // The heading number comes from the layout position, not from the bean. Position 0 reads
        // as member 1 and position 2 as member 3, so rows after a deletion must rebind to be
        // renumbered.
        helper.setText(R.id.item_top,"家庭成员"+(helper.getLayoutPosition()+1));
        TextView view=helper.getView(R.id.item_delete);
        TextView item_relationship=helper.getView(R.id.item_relationship);
        EditText item_name=helper.getView(R.id.item_name);
        EditText item_phone=helper.getView(R.id.item_phone);
        EditText item_occupation=helper.getView(R.id.item_occupation);
        EditText item_address=helper.getView(R.id.item_address);
        // Each of the five titles gets a red asterisk, rendered through Html.fromHtml, in front of
        // its string resource.
        helper.setText(R.id.item_title1, Html.fromHtml("<font color='#E60000'>*</font>"+mContext.getString(R.string.guanxi)));
        helper.setText(R.id.item_title2, Html.fromHtml("<font color='#E60000'>*</font>"+mContext.getString(R.string.name2)));
        helper.setText(R.id.item_title3, Html.fromHtml("<font color='#E60000'>*</font>"+mContext.getString(R.string.Contactnumber)));
        helper.setText(R.id.item_title4, Html.fromHtml("<font color='#E60000'>*</font>"+mContext.getString(R.string.zhiy)));
        helper.setText(R.id.item_title5, Html.fromHtml("<font color='#E60000'>*</font>"+mContext.getString(R.string.tongxunaddress)));
        // The row at position 0 never gets a delete button. The GONE set below for read-only mode
        // can still hide the button on the other rows.
        if(helper.getLayoutPosition()==0){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
        // Only the four EditTexts take watchers; item_relationship is a TextView filled by the
        // picker and has no watcher.
        RowWatchers.drop(item_name,item_phone,item_occupation,item_address);
        // A null field is written as empty text rather than skipped, because a recycled view would
        // otherwise keep the text of the row it showed before.
        if(item.getCyxm()!=null){
            item_name.setText(item.getCyxm());
        }else{
            item_name.setText("");
        }
        if(item.getDh()!=null){
            item_phone.setText(item.getDh());
        }else{
            item_phone.setText("");
        }
        if(item.getJobName()!=null){
            item_occupation.setText(item.getJobName());
        }else{
            item_occupation.setText("");
        }
        if(item.getJtzz()!=null){
            item_address.setText(item.getJtzz());
        }else{
            item_address.setText("");
        }
        // The null test is on getGxm but the text shown is getGxmName; the picker below sets both
        // together.
        if(item.getGxm()!=null){
            item_relationship.setText(item.getGxmName());
        }else{
            item_relationship.setText("");
        }
        // In read-only mode no click listener is set on item_relationship in this bind, and the
        // text fields keep their text but cannot take focus.
        if(!IsChange){
            view.setVisibility(View.GONE);
            item_name.setFocusable(false);
            item_phone.setFocusable(false);
            item_occupation.setFocusable(false);
            item_address.setFocusable(false);
        }else{
            item_name.setFocusable(true);
            item_phone.setFocusable(true);
            item_occupation.setFocusable(true);
            item_address.setFocusable(true);
            item_relationship.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(list1.isEmpty()){
                        ToastUtil.getInstance().showToast2("无关系可选择，请稍后再试");
                    }else{
                        CommonSelectBottomDialog dialog1=new CommonSelectBottomDialog(mContext,list1,"选择成员关系");
                        // toggleDialog is called once here and once more in select after a choice
                        // is made.
                        dialog1.toggleDialog();
                        dialog1.setListener(new CommonSelectBottomDialog.OnSelectListener() {
                            @Override
                            public void select(int index) {
                                dialog1.toggleDialog();
                                // The chosen index reads both label and value from list1. The
                                // label goes to the view and to gxmName, and the value goes to
                                // gxm, so the bean matches the display without a rebind.
                                item_relationship.setText(list1.get(index).getLabel());
                                item.setGxm(list1.get(index).getValue());
                                item.setGxmName(list1.get(index).getLabel());
                            }
                        });
                    }
                }
            });
        }
        // A watcher is added on every bind, and the watcher from an earlier bind of a recycled
        // view is removed before the setText calls above, so they cannot fire a watcher holding an
        // earlier row's bean.
        RowWatchers.watch(item_name, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the full field text on every change rather than using s, and writes it
                // into the bean captured by this bind.
                item.setCyxm(item_name.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RowWatchers.watch(item_address, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setJtzz(item_address.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RowWatchers.watch(item_occupation, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setJobName(item_occupation.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RowWatchers.watch(item_phone, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setDh(item_phone.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The delete handler reads the holder's layout position when it is clicked, not the
        // position from the bind, so it targets the row's current place.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datas.remove(helper.getLayoutPosition());
                notifyItemRemoved(helper.getLayoutPosition());
                // Rebinding from the removed position through the list size renumbers the
                // headings. For example, removing position 1 of four rows leaves three, and the
                // old member 3 row now reads member 2.
                notifyItemRangeChanged(helper.getLayoutPosition(),datas.size());
            }
        });
    }
}
