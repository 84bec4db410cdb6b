/*
 * Draws the cells of a calendar view and marks each day with its punch data. The calendar library
 * calls one of three bind methods per cell: for today, for a day in the shown month or week, or
 * for a day in a neighbouring month. Each bind method sets the day number and its colour, then
 * calls setLunar to add the status labels from the stored ClockDateData list. It also picks the
 * cell background by whether the date is among the checked dates.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.ClockDateDataBean;
import com.necer.painter.CalendarAdapter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class InternshipDateAdapter extends CalendarAdapter {

    /**
     * A private copy of the entries, filled once in the constructor; later changes to the caller's
     * list do not reach it.
     */
    List<ClockDateDataBean.ClockDateData> list = new ArrayList<>();

    public InternshipDateAdapter(List<ClockDateDataBean.ClockDateData> list) {
        // The entries are copied into the own list, so later changes to the caller's list do not
        // reach the calendar.
        this.list.addAll(list);
    }

    @Override
    public View getCalendarItemView(Context context) {
        // The view is inflated without a parent, so any layout params on the item layout's root
        // are not applied here.
        return LayoutInflater.from(context).inflate(R.layout.item_calendar, null);
    }

    @Override
    public void onBindToadyView(View view, LocalDate currentDate, List<LocalDate> totalCheckedDateList) {
        View circleBgView = view.findViewById(R.id.ll_content);
        TextView tvItem = view.findViewById(R.id.tv_item);
        // Today's number is drawn in red to tell it apart from other days.
        tvItem.setTextColor(Color.RED);
        tvItem.setText(currentDate.getDayOfMonth() + "");

        setLunar(view, currentDate, false);
        if (totalCheckedDateList.contains(currentDate)) {
            // A checked today gets bg_checked, while checked days in the other two methods share
            // bg_last_next_checked.
            circleBgView.setBackgroundResource(R.drawable.bg_checked);
        } else {
            circleBgView.setBackgroundResource(R.drawable.bg_unchecked);
        }
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate currentDate, List<LocalDate> totalCheckedDateList) {
        View circleBgView = view.findViewById(R.id.ll_content);
        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setTextColor(Color.BLACK);
        tvItem.setText(currentDate.getDayOfMonth() + "");

        setLunar(view, currentDate, false);
        if (totalCheckedDateList.contains(currentDate)) {
            circleBgView.setBackgroundResource(R.drawable.bg_last_next_checked);
        } else {
            circleBgView.setBackgroundResource(R.drawable.bg_unchecked);
        }
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate currentDate, List<LocalDate> totalCheckedDateList) {
        View circleBgView = view.findViewById(R.id.ll_content);
        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setTextColor(Color.parseColor("#cccccc"));
        tvItem.setText(currentDate.getDayOfMonth() + "");

        // True greys both labels, so neighbouring-month days look faded like their numbers.
        setLunar(view, currentDate, true);
        if (totalCheckedDateList.contains(currentDate)) {
            circleBgView.setBackgroundResource(R.drawable.bg_last_next_checked);
        } else {
            circleBgView.setBackgroundResource(R.drawable.bg_unchecked);
        }
    }

    //按打卡数据在日期下方标注打卡、请假、周报等状态
    private void setLunar(View view, LocalDate localDate, boolean isLastOrNext) {
        TextView tvData1 = view.findViewById(R.id.tv_data1);
        TextView tvData2 = view.findViewById(R.id.tv_data2);

        if (isLastOrNext) {
            tvData1.setTextColor(Color.parseColor("#cccccc"));
            tvData2.setTextColor(Color.parseColor("#cccccc"));
        }
        for (int i = 0; i < list.size(); i++) {
            // LocalDate prints as yyyy-MM-dd, and the dashes are turned into slashes so the text
            // can be compared with punchDate in yyyy/MM/dd form. Every entry is checked, so if two
            // entries share a date, the later one's labels are the ones shown.
            if ((localDate + "").replaceAll("-", "/").equals(list.get(i).getPunchDate())) {
                // This sets a plain base background first. The flag checks below then overwrite it
                // in order, so the last true flag wins: legwork beats leave, leave beats missing,
                // missing beats make-up, and make-up beats punch. For example, an entry with both
                // izPunch and izLegwork set shows "外勤卡".
                tvData1.setBackgroundColor(Color.parseColor("#fafafa"));
                if (list.get(i).isIzPunch()) {
                    tvData1.setText("打卡");
                    tvData1.setBackgroundColor(Color.parseColor("#CCFF8A"));
                }
                if (list.get(i).isIzMakeUp()) {
                    tvData1.setText("补打卡");
                    tvData1.setBackgroundColor(Color.parseColor("#CCFF8A"));
                }
                if (list.get(i).isIzCardMissing()) {
                    tvData1.setText("缺卡");
                    tvData1.setBackgroundColor(Color.parseColor("#FFE1E1"));
                }
                if (list.get(i).isIzLeave()) {
                    tvData1.setText("请假");
                    tvData1.setBackgroundColor(Color.parseColor("#DFCFFF"));
                }
                if (list.get(i).isIzLegwork()) {
                    tvData1.setText("外勤卡");
                    tvData1.setBackgroundColor(Color.parseColor("#CCFF8A"));
                }

                // The weekly-report mark goes on the second label, apart from the first label, so
                // it can appear together with any punch status.
                if (list.get(i).isIzWeekly()) {
                    tvData2.setText("周报");
                    tvData2.setBackgroundColor(Color.parseColor("#D6F1FF"));
                }
            }
        }

    }
}
