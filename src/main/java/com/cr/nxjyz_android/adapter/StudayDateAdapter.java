/*
 * Draws the cells of a study calendar, showing each day's number. Today and current-month cells
 * also get sign and study markers from the record whose date matches. Records are looked up by day
 * of month minus one and accepted only when their date equals the cell's date. Days after today
 * get no markers; other matched days get either a completed background or two status markers, plus
 * a tap that opens that day's StudyDayDialog. Cells from neighbouring months show only a gray day
 * number.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.StudyCalenderBean;
import com.cr.nxjyz_android.dialog.StudyDayDialog;
import com.cr.nxjyz_android.helper.TimeUtils;
import com.necer.calendar.Miui10Calendar;
import com.necer.painter.CalendarAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;

public class StudayDateAdapter extends CalendarAdapter {
    List<StudyCalenderBean.DataBean> list=new ArrayList<>();
    Miui10Calendar calendar;
    Context mContext=null;
     /**
      * Copies the given records into its own list; setData instead keeps the caller's list itself
      * and redraws the calendar widget.
      */
     public  StudayDateAdapter(Context mContext,Miui10Calendar calendar, List<StudyCalenderBean.DataBean> list){
         this.list.addAll(list);
         this.mContext=mContext;
         this.calendar=calendar;
    }

    @Override
    public View getCalendarItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_stu_day, null);
    }

    public  void setData(List<StudyCalenderBean.DataBean> mList){
         this.list=mList;
         this.calendar.invalidate();

    }

    @Override
    public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        TextView textView = view.findViewById(R.id.item_day);
        textView.setText(String.valueOf(localDate.getDayOfMonth()));
        setLunar(view, localDate, false);

    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {

        TextView textView = view.findViewById(R.id.item_day);

        textView.setTextColor(Color.BLACK);
        textView.setText(String.valueOf(localDate.getDayOfMonth()));

        setLunar(view, localDate, false);
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        // setLunar is not called here, so these cells get no markers and no click.
        TextView textView = view.findViewById(R.id.item_day);
        textView.setTextColor(Color.parseColor("#cccccc"));
        textView.setText(String.valueOf(localDate.getDayOfMonth()));
    }


    private boolean isSameDay(StudyCalenderBean.DataBean data, LocalDate localDate) {
        // The date text is split on hyphens into year, month and day parts, each parsed as an
        // integer, so a date whose text lacks three numeric parts throws.
        String[] parts = data.getDate().toString().split("-");
        return Integer.parseInt(parts[0]) == localDate.getYear()
                && Integer.parseInt(parts[1]) == localDate.getMonthOfYear()
                && Integer.parseInt(parts[2]) == localDate.getDayOfMonth();
    }

    private void setLunar(View view, final LocalDate localDate, boolean isLastOrNext) {

        ImageView item_bq1 = view.findViewById(R.id.item_bq1);
        ImageView item_bq2 = view.findViewById(R.id.item_bq2);

        ImageView iv_status = view.findViewById(R.id.iv_status);

        RelativeLayout rl_bg = view.findViewById(R.id.rl_bg);
        LinearLayout ll_status = view.findViewById(R.id.ll_status);

        TextView tv_today = view.findViewById(R.id.tv_today);



        LinearLayout ll_content = view.findViewById(R.id.ll_content);

        Calendar calendarNow = Calendar.getInstance();

        // The size check guards the index first: on the 5th, index 4 is read only if the list
        // holds at least five records. That record must also carry the same date, otherwise the
        // cell is left unstyled.
        if (list.size() > localDate.getDayOfMonth() - 1 && isSameDay(list.get(localDate.getDayOfMonth() - 1), localDate)) {
            final StudyCalenderBean.DataBean data = list.get(localDate.getDayOfMonth() - 1);

                String  Date=data.getDate().toString();
                String[] ADates=Date.split("-") ;
            int adate=Integer.valueOf(ADates[2]).intValue();
            int  nowDate=calendarNow.get(Calendar.DAY_OF_MONTH);


            // The today label needs the record's date to equal TimeUtils.getCurrentDate's result
            // under equals.
            if (data.getDate().equals(TimeUtils.getCurrentDate())){//当前时间
                tv_today.setVisibility(View.VISIBLE);
            }else {
                tv_today.setVisibility(View.GONE);
            }
// Any exception from the date check or styling is caught and ignored, leaving the cell as styled
// up to that point.
try {
    if (TimeUtils.isAfterToday(data.getDate())){//当前时间之后
        ll_status.setVisibility(View.GONE);
        item_bq1.setVisibility(View.GONE);

        item_bq2.setVisibility(View.GONE);
        ll_status.setVisibility(View.GONE);
    }else {

        // Status 2 for both signing and study gives the bg_0eb37b_16dp background and the status
        // icon instead of the two markers.
        if (data.getSignStatus() == 2 && data.getStudyStatus() == 2) { //背景颜色和背景
            rl_bg.setBackgroundResource(R.drawable.bg_0eb37b_16dp);
            iv_status.setVisibility(View.VISIBLE);
        } else {
            rl_bg.setBackgroundResource(R.drawable.bg_ffffff_16dp_top);
            iv_status.setVisibility(View.GONE);
            ll_status.setVisibility(View.VISIBLE);

            // Sign status 0 hides the first marker, 1 shows bg_cccccc_4dp, and any other value
            // shows bg_0eb37b_4dp. The study marker below is always shown in this branch, with 0,
            // 1 and other values mapping to bg_cccccc_4dp, bg_ff8000_4dp and bg_0eb37b_4dp.
            if (data.getSignStatus() == 0) {
                item_bq1.setVisibility(View.GONE);

            }else if (data.getSignStatus() == 1){
                item_bq1.setVisibility(View.VISIBLE);

                item_bq1.setImageResource(R.drawable.bg_cccccc_4dp);

            } else {
                item_bq1.setVisibility(View.VISIBLE);

                item_bq1.setImageResource(R.drawable.bg_0eb37b_4dp);
            }

            item_bq2.setVisibility(View.VISIBLE);
            if (data.getStudyStatus() == 0) {
                item_bq2.setImageResource(R.drawable.bg_cccccc_4dp);
            } else if (data.getStudyStatus() == 1) {
                item_bq2.setImageResource(R.drawable.bg_ff8000_4dp);
            } else {
                item_bq2.setImageResource(R.drawable.bg_0eb37b_4dp);
            }

        }

        // The listener is attached only to cells up to today that have a matching record, and the
        // dialog receives that record's date.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StudyDayDialog dialog = new StudyDayDialog(mContext, data.getDate());
                dialog.toggleDialog();
                dialog.setListener(new StudyDayDialog.OnSelectListener() {
                    @Override
                    public void select(int index) {

                    }
                });

            }


        });

    }
}catch (Exception e){

}
        }

}}
