/*
 * Binds each reward-or-punishment record to a form row with a numbered header, three text fields
 * and a date field, and writes edits straight back into the record so the caller's list changes in
 * place. The IsChange flag given at construction decides the row mode. When it is true, rows are
 * editable, can be deleted and have a year-month picker. When it is false, rows are read-only.
 * Tapping the date field first builds a fresh picker through showTDialog1 and then shows it. The
 * picker's callback writes the chosen year and month into both the view and the record for that
 * row.
 */
package com.cr.nxjyz_android.adapter;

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

public class StudentbonuspenaltyAdapter extends BaseQuickAdapter<MyselfInfo.DataBean.RewardsPunishmentsBean, BaseViewHolder> {
    /**
     * Built anew by showTDialog1 on every tap of the date field, and null until the first tap, so
     * it may only be shown after showTDialog1 has run.
     */
    TimePickerView pvTime;
    /**
     * Holds the list passed to the constructor; the delete handler removes from it and relies on
     * it being the list the adapter displays.
     */
    private List<MyselfInfo.DataBean.RewardsPunishmentsBean> dataList =new ArrayList<>() ;
    /**
     * Unboxed in convert, so it must be non-null; true makes rows editable and false makes them
     * read-only.
     */
    private Boolean IsChange;
    /**
     * Date last chosen in the picker, set by the selection callback.
     */
    Date dateS;

    public StudentbonuspenaltyAdapter(List<MyselfInfo.DataBean.RewardsPunishmentsBean> data,Boolean IsChange) {
        super(R.layout.item_student_home_item, data);
        dataList = data;
        this.IsChange = IsChange;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyselfInfo.DataBean.RewardsPunishmentsBean item) {
        // Headers count from 1: the row at position 0 reads 奖励处分1 and position 2 reads 奖励处分3.
        helper.setText(R.id.item_top,"奖励处分"+(helper.getLayoutPosition()+1));
        TextView view=helper.getView(R.id.item_delete);
        TextView item_relationship=helper.getView(R.id.item_relationship);
        EditText item_name=helper.getView(R.id.item_name);
        EditText item_phone=helper.getView(R.id.item_phone);
        EditText item_address=helper.getView(R.id.item_address);



        // Html.fromHtml turns the font tag into a red asterisk in front of the first two titles;
        // the last two titles get no mark.
        helper.setText(R.id.item_title1, Html.fromHtml("<font color='#E60000'>*</font>"+mContext.getString(R.string.biji_time)));
        helper.setText(R.id.item_title2,Html.fromHtml("<font color='#E60000'>*</font>"+mContext.getString(R.string.jlcfqk)));
        helper.setText(R.id.item_title3,mContext.getString(R.string.bmjc));
        helper.setText(R.id.item_title4,mContext.getString(R.string.bz));
        // Hiding delete on position 0 means the first row can never be removed; read-only mode
        // below hides the button on every row.
        if (helper.getLayoutPosition()==0){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

        RowWatchers.drop(item_name, item_phone, item_address);
        // Null fields clear whatever text the recycled views already hold.
        if (item.getRewardsPunishments() != null){
            item_name.setText(item.getRewardsPunishments());
        } else {
            item_name.setText("");
        }
        if (item.getDeptPunishmentsInfo() != null){
            item_phone.setText(item.getDeptPunishmentsInfo());
        } else {
            item_phone.setText("");
        }
        if (item.getRemarkX() != null){
            item_address.setText(item.getRemarkX());
        } else {
            item_address.setText("");
        }
        if (item.getTime() != null){
            item_relationship.setText(item.getTime());
        } else {
            item_relationship.setText("");
        }
        if (IsChange){
            item_relationship.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not bind time, so the picker targets the
                    // right record even after earlier rows were deleted. show(item_relationship)
                    // hands this TextView to the callback as v, which is why the cast there holds.
                    showTDialog1(helper.getLayoutPosition());
                    pvTime.show(item_relationship);
                }
            });
        }else {
            // Read-only mode overrides the visibility set above and hides delete on every row, and
            // the three fields stop taking focus so they cannot be edited. The date field gets no
            // click listener.
            view.setVisibility(View.GONE);
            item_name.setFocusable(false);
            item_phone.setFocusable(false);
            item_address.setFocusable(false);
        }

        // A new watcher is added every time the row is bound; the one from the previous binding is
        // removed above, before setText, so only the current item is written to.
        RowWatchers.watch(item_name, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the field's whole text into the record on every change, so the record
                // always matches the screen.
                item.setRewardsPunishments(item_name.getText().toString());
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
                item.setDeptPunishmentsInfo(item_phone.getText().toString());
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
                item.setRemarkX(item_address.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the record at the row's current position, then rebinds the rows from
                // there on so their headers renumber. With three rows, deleting position 1 leaves
                // two, and the former third row changes from 奖励处分3 to 奖励处分2.
                dataList.remove(helper.getLayoutPosition());
                notifyItemRemoved(helper.getLayoutPosition());
                notifyItemRangeChanged(helper.getLayoutPosition(),dataList.size());
            }
        });

    }
    //日期弹窗
    //底部日期选择器
    public void showTDialog1(int pos) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January and 11 in the end bound is
        // December.
        startDate.set(1970,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040,11,31,23,59);
        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getTimes(date));
                // The same formatted text goes into the record, so the saved value matches what
                // the field shows.
                getData().get(pos).setTime(getTimes(date));
                dateS=date;
            }
        })
                .setTitleText("请选择奖惩年月")
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel(" 年", "月", "日", "时", "分","")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

    }
    /**
     * Formats the date as a four-digit year, a dot and a two-digit month, using a new formatter on
     * each call.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");
        return format.format(date);
    }
}
