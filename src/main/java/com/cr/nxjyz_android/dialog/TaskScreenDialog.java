/*
 * Bottom-sheet filter dialog for a task list. The user picks one of four statuses, one of four
 * cycles, one of two sort orders, and an optional start and end day; confirming passes the status,
 * sort and two day strings to an OnSendListener. Each tap in onClick repaints its group so only
 * the tapped option looks chosen, and records the choice in status, cycle or sort. The day fields
 * use a date picker that is rebuilt on every tap. The start pick is kept in dateS, which the end
 * picker uses as its lower bound, so an end day can only be chosen after a start day.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.helper.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TaskScreenDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private TextView tv_starttime;
    private TextView tv_endtime;
    private TextView tv_status1;
    private TextView tv_status2;
    private TextView tv_status3;
    private TextView tv_status4;
    private TextView tv_cycle1;
    private TextView tv_cycle2;
    private TextView tv_cycle3;
    private TextView tv_cycle4;
    private TextView tv_sort1;
    private TextView tv_sort2;
    private TextView tv_cancel;
    private TextView tv_sure;
    /**
     * Replaced by a new picker on every start or end tap; onClick shows whichever one was built
     * last.
     */
    TimePickerView pvTime;
    /**
     * The day chosen in the start picker, null until one is picked. It is the earliest day the end
     * picker offers and the bound its callback checks against.
     */
    Date dateS;

  /**
   * status is 1 to 4 as tapped; sort is 2 for tv_sort1 or 1 for tv_sort2; the times are yyyy-MM-dd
   * text or empty.
   */
  public   interface OnSendListener{
        void send(int status,int sort,String startTime,String endtime);
    }

    public void setListener(OnSendListener listener){
        this.onSendListener=listener;
    }

    private OnSendListener onSendListener;
    /**
     * Every listener is attached during construction, so selections start at the field defaults
     * below rather than anything read from the layout.
     */
    public TaskScreenDialog(Context mContext) {
        super(mContext, R.layout.dialog_task_screen, Gravity.BOTTOM, true, true);
        context=mContext;
        initView();
    }

    private void initView() {
        tv_starttime=(TextView) getView(R.id.tv_starttime);
        tv_endtime=(TextView) getView(R.id.tv_endtime);
        tv_status1=(TextView) getView(R.id.tv_status1);
        tv_status2=(TextView) getView(R.id.tv_status2);
        tv_status3=(TextView) getView(R.id.tv_status3);
        tv_status4=(TextView) getView(R.id.tv_status4);
        tv_cycle1=(TextView) getView(R.id.tv_cycle1);
        tv_cycle2=(TextView) getView(R.id.tv_cycle2);
        tv_cycle3=(TextView) getView(R.id.tv_cycle3);
        tv_cycle4=(TextView) getView(R.id.tv_cycle4);
        tv_sort1=(TextView) getView(R.id.tv_sort1);
        tv_sort2=(TextView) getView(R.id.tv_sort2);
        tv_cancel=(TextView) getView(R.id.tv_cancel);
        tv_sure=(TextView) getView(R.id.tv_sure);

        // All fourteen views go to the single onClick, which dispatches on the view id.
        tv_starttime.setOnClickListener(this);
        tv_endtime.setOnClickListener(this);
        tv_status1.setOnClickListener(this);
        tv_status2.setOnClickListener(this);
        tv_status3.setOnClickListener(this);
        tv_status4.setOnClickListener(this);
        tv_cycle1.setOnClickListener(this);
        tv_cycle2.setOnClickListener(this);
        tv_cycle3.setOnClickListener(this);
        tv_cycle4.setOnClickListener(this);
        tv_sort1.setOnClickListener(this);
        tv_sort2.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        setCancelable(true);
        // Asks the dialog window, through the mDialog field of BaseDialog, to show the soft
        // keyboard when it gets focus.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

 /**
  * The defaults match the first status option (1) and tv_sort1 (which stores 2). cycle starts at
  * 0, a value no tap produces, meaning no cycle chosen yet.
  */
 int sort =2;
 int status =1;
 int cycle=0;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                toggleDialog();
                break;
            // The picker must be built before show, since show uses pvTime. Passing tv_starttime
            // makes the select callback write into that view. toggleDialog is called here and
            // again in that callback.
            case R.id.tv_starttime://开始时间
                showTDialog1();
                pvTime.show(tv_starttime);
                toggleDialog();
                break;
            case R.id.tv_endtime:
                // An end day needs both a stored dateS and non-empty start text; otherwise a toast
                // asks for the start date and no picker opens.
                if (null==dateS|| TextUtils.isEmpty(tv_starttime.getText())){
                    ToastUtil.getInstance().showToast2("请先选择开始日期");
                }else {
                    showTDialog2();
                    pvTime.show(tv_endtime);
                    toggleDialog();
                }
                break;
            // Each status case gives the tapped view the orange border and the other three the
            // grey one, so exactly one looks chosen; status takes the tapped index.
            case R.id.tv_status1:
                tv_status1.setBackgroundResource(R.drawable.boarder_ff8000_4dp);
                tv_status2.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                tv_status3.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                tv_status4.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                status=1;
                break;
            case R.id.tv_status2:
                tv_status2.setBackgroundResource(R.drawable.boarder_ff8000_4dp);
                tv_status1.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                tv_status3.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                tv_status4.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                status=2;
                break;
            case R.id.tv_status3:
                tv_status3.setBackgroundResource(R.drawable.boarder_ff8000_4dp);
                tv_status2.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                tv_status1.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                tv_status4.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                status=3;
                break;
            case R.id.tv_status4:
                tv_status4.setBackgroundResource(R.drawable.boarder_ff8000_4dp);
                tv_status2.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                tv_status3.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                tv_status1.setBackgroundResource(R.drawable.boarder_cccccc_4dp);
                status=4;
                break;
            // Cycle options use a highlighted background plus a left icon: the tapped one gets the
            // true icon, the others the false icon. The value is stored only in the cycle field.
            case R.id.tv_cycle1:
                tv_cycle1.setBackgroundResource(R.drawable.boarder_ff8000_ffe9d2_4dp);
                tv_cycle2.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);
                tv_cycle3.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);
                tv_cycle4.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);

                tv_cycle1.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_true ,0, 0, 0);
                tv_cycle2.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                tv_cycle3.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                tv_cycle4.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                cycle=1;

                break;
            case R.id.tv_cycle2:
                tv_cycle2.setBackgroundResource(R.drawable.boarder_ff8000_ffe9d2_4dp);
                tv_cycle1.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);
                tv_cycle3.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);
                tv_cycle4.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);

                tv_cycle2.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_true ,0, 0, 0);
                tv_cycle1.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                tv_cycle3.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                tv_cycle4.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                cycle=2;
                break;
            case R.id.tv_cycle3:
                tv_cycle3.setBackgroundResource(R.drawable.boarder_ff8000_ffe9d2_4dp);
                tv_cycle2.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);
                tv_cycle1.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);
                tv_cycle4.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);

                tv_cycle3.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_true ,0, 0, 0);
                tv_cycle2.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                tv_cycle1.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                tv_cycle4.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                cycle=3;
                break;
            case R.id.tv_cycle4:
                tv_cycle4.setBackgroundResource(R.drawable.boarder_ff8000_ffe9d2_4dp);
                tv_cycle2.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);
                tv_cycle3.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);
                tv_cycle1.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);

                tv_cycle4.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_true ,0, 0, 0);
                tv_cycle2.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                tv_cycle3.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                tv_cycle1.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                cycle=4;
                break;
            // tv_sort1 stores sort 2 and tv_sort2 stores sort 1, so the value sent is the reverse
            // of the view number.
            case R.id.tv_sort1:
                tv_sort1.setBackgroundResource(R.drawable.boarder_ff8000_ffe9d2_4dp);
                tv_sort2.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);
                tv_sort1.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_true ,0, 0, 0);
                tv_sort2.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                sort=2;
                break;
            case R.id.tv_sort2:
                tv_sort2.setBackgroundResource(R.drawable.boarder_ff8000_ffe9d2_4dp);
                tv_sort1.setBackgroundResource(R.drawable.bg_f8f8f8_4dp);
                tv_sort2.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_true ,0, 0, 0);
                tv_sort1.setCompoundDrawablesWithIntrinsicBounds(  R.mipmap.ic_task_select_false ,0, 0, 0);
                sort=1;
                break;
            // Sends whatever status, sort and day texts are left from earlier taps, after
            // toggleDialog has run.
            case R.id.tv_sure:
                toggleDialog();
                // onSendListener is never null-checked, so setListener must be called before the
                // dialog is confirmed. The cycle pick is not passed; empty start or end text
                // is sent as "".
                onSendListener.send(status,sort, TextUtils.isEmpty(tv_starttime.getText())?"": tv_starttime.getText().toString(),
                        TextUtils.isEmpty(tv_endtime.getText())?"":tv_endtime.getText().toString());
                break;
        }
    }
    /**
     * Builds, but does not show, a year-month-day picker. It opens on today and allows days from
     * 1,000,000,000,000 ms (about 31.7 years) before now up to now.
     */
    public void showTDialog1() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(System.currentTimeMillis() - 1000000000000L));

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(System.currentTimeMillis()));
        //时间选择器
        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getTimes(date));
                dateS=date;
                toggleDialog();

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(" 年", "月", "日", "时", "分", "")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

    }
    /**
     * Same picker, but the range runs from dateS to now, so dateS must be non-null; onClick checks
     * this before calling.
     */
    public void showTDialog2() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(dateS);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(System.currentTimeMillis()));
        //时间选择器
        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView dsssd = (TextView) v;

                Log.i("====","=====++++"+getTimes(date));
                // A second guard on top of the range. A day equal to dateS is accepted; an earlier
                // one leaves the text unchanged and shows a toast. toggleDialog runs in either
                // case.
                if (date.after(dateS) || date.equals(dateS)) {
                    dsssd.setText(getTimes(date));
                }else  {
                    ToastUtils.toastShort(mContext, "结束时间不能在开始时间之前");
                }
                toggleDialog();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(" 年", "月", "日", "时", "分", "")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setDecorView(null)
                .build();
    }
    /**
     * Creates a new SimpleDateFormat per call, using the default locale and time zone. The text
     * keeps only the day: a four-digit year, two-digit month and two-digit day joined by hyphens.
     */
    private String getTimes(Date date) {
        SimpleDateFormat simpleDateFormat = null;

        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        return simpleDateFormat.format(date);

    }
}
