/*
 * Binds each work-experience bean to a row with a month-range label and three text fields, pushing
 * typed text back into the bean through RowWatchers watchers. The range comes from two chained
 * year-and-month pickers. The first stores the start in a shared field, and the second, limited to
 * months from that start on, writes the start and end strings to the bean at the clicked position.
 * Rows are editable or read-only according to IsChange, chosen at construction, and every row past
 * the first can be deleted in editable mode.
 */
package com.cr.nxjyz_android.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.MyselfInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StudentWorkAdapter extends BaseQuickAdapter<MyselfInfo.DataBean.WorkExperienceVOSBean,
        BaseViewHolder> {
    /**
     * The same list reference given to super, so the delete click edits the displayed data.
     */
    private List<MyselfInfo.DataBean.WorkExperienceVOSBean> dataList=new ArrayList<>();
    private Boolean IsChange;
    public StudentWorkAdapter(List<MyselfInfo.DataBean.WorkExperienceVOSBean> data,Boolean IsChange) {
        super(R.layout.item_student_home_item, data);
        this.dataList=data;
        this.IsChange=IsChange;
    }
    @Override
    protected void convert(BaseViewHolder helper,MyselfInfo.DataBean.WorkExperienceVOSBean item) {
        // The heading number is derived from the layout position: position 0 shows 1.
        helper.setText(R.id.item_top,"工作简历"+(helper.getLayoutPosition()+1));
        TextView view=helper.getView(R.id.item_delete);
        TextView item_relationship=helper.getView(R.id.item_relationship);
        EditText item_name=helper.getView(R.id.item_name);
        EditText item_phone=helper.getView(R.id.item_phone);
        EditText item_address=helper.getView(R.id.item_address);
        // Here the watchers are dropped before the titles and texts are set, which is still ahead
        // of every setText on these fields.
        RowWatchers.drop(item_name, item_phone, item_address);
        // Titles 1 and 2 carry the red asterisk; titles 3 and 4 use plain strings.
        helper.setText(R.id.item_title1, Html.fromHtml("<font color='#E60000'>*</font>"+mContext.getString(R.string.qzTime)));
        helper.setText(R.id.item_title2, Html.fromHtml("<font color='#E60000'>*</font>"+mContext.getString(R.string.zhdw)));
        helper.setText(R.id.item_title3, mContext.getString(R.string.rhzw));
        helper.setText(R.id.item_title4, mContext.getString(R.string.jlcf));
        if(helper.getLayoutPosition()==0){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
        // A null field becomes empty text, so a recycled row never shows another bean's value.
        if(item.getGzdw()!=null){
            item_name.setText(item.getGzdw());
        }else{
            item_name.setText("");
        }
        if(item.getZw()!=null){
            item_phone.setText(item.getZw());
        }else{
            item_phone.setText("");
        }
        if(item.getRewardsPunishments()!=null){
            item_address.setText(item.getRewardsPunishments());
        }else{
            item_address.setText("");
        }
        // The range text is built only when a start exists, joining start and end with a tilde.
        if(item.getXxqsrq()!=null) {
            item_relationship.setText(item.getXxqsrq() + "~" + item.getXxzzrq());
        }else{
            item_relationship.setText("");
        }
        // In editable mode only the picker is attached. In read-only mode the delete button is
        // hidden on every row and the fields cannot take focus.
        if(IsChange){
            item_relationship.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calling showTDialog1 first is what assigns pvTime, so the show call that
                    // follows has a picker to show.
                    showTDialog1(helper.getLayoutPosition());
                    pvTime.show(item_relationship);
                }
            });
        }else{
            view.setVisibility(View.GONE);
            item_name.setFocusable(false);
            item_phone.setFocusable(false);
            item_address.setFocusable(false);
        }
        // Watchers are added again on every bind, replacing the ones from the previous bind.
        RowWatchers.watch(item_name, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole field text into the bean captured at bind time on each change.
                item.setGzdw(item_name.getText().toString());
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
                item.setZw(item_phone.getText().toString());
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
                item.setRewardsPunishments(item_address.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it matches the row's current place after
                // earlier deletions.
                dataList.remove(helper.getLayoutPosition());
                notifyItemRemoved(helper.getLayoutPosition());
                // Later rows rebind so their headings follow their new positions.
                notifyItemRangeChanged(helper.getLayoutPosition(),dataList.size());
            }
        });
    }
    /**
     * A fresh start picker is stored here on each click and shared by every row.
     */
    TimePickerView pvTime;
    /**
     * Null until showTDialog2 first runs from the start picker's callback.
     */
    TimePickerView pvTime2;
    /**
     * The chosen start month, read by showTDialog2 both as its lower bound and as the saved start.
     */
    Date dateS;
    public void showTDialog1(final int pos) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Months count from 0 in Calendar, so 0 and 11 mark the first and last months of the
        // limits.
        startDate.set(1970,0,1);
        endDate.set(2040,11,31,23,59);

        pvTime=new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView  textView = (TextView) v;
                // 这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                textView.setText(getTimes(date));
                // The start must be stored before showTDialog2 builds the end picker from it.
                dateS=date;
                showTDialog2(pos);
                pvTime2.show(textView);
            }
        })
                .setTitleText("请选择开始年月")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .build();
    }
    /**
     * Pos indexes getData when the end month is chosen, so it must still match the clicked row.
     */
    public void showTDialog2(final int Pos) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // the end month can't be earlier than the chosen start month
        startDate.setTime(dateS);
        endDate.set(2040,11,31,23,59);

        pvTime2=new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView textView = (TextView) v;
                // The label and the bean receive the same formatted strings.
                textView.setText(getTimes(dateS)+"~"+getTimes(date));
                getData().get(Pos).setXxqsrq(getTimes(dateS));
                getData().get(Pos).setXxzzrq(getTimes(date));
            }
        })
                .setTitleText("请选择结束年月")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .build();
    }
    @SuppressLint("SimpleDateFormat")
    private String getTimes(Date date) {
        // Output is the year, a dot and a two-digit month, for example month 11 gives the year
        // followed by .11.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy.MM");
        return format2.format(date);
    }
}
