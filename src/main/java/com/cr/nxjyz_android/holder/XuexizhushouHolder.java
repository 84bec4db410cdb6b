/*
 * Shows the home page's study-assistant card: today's date, today's courses in a two-column grid
 * and today's schedule items in a vertical list. bindView writes the date text, sets both layout
 * managers and then requests today's detail from the server on an IO thread. The result returns on
 * the main thread and goes to setCourseListView and, when non-empty, setRichengView; each of them
 * builds a fresh adapter. Because every bind sends a new request, the rows shown come from
 * whichever response arrives last. Row taps open the class list, a homework detail or the day
 * calendar screen.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.apimodule.UserApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ClassListActivity;
import com.cr.nxjyz_android.activity.DateDetailActivity;
import com.cr.nxjyz_android.activity.WorkDetailActivity;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.bean.HomeLayoutBean;
import com.cr.nxjyz_android.bean.XuexiZhushouBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class XuexizhushouHolder extends BaseViewHolder {
    TextView tv_time;
    ImageView iv_date;
    RecyclerView recy_class;
    TextView tv_date_plan_more;
    RecyclerView recy_thing;
    LinearLayout ll_richeng;
    public XuexizhushouHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_home_xuexizhushou, parent, false));
        tv_time = itemView.findViewById(R.id.tv_time);
        iv_date = itemView.findViewById(R.id.iv_date);
        recy_class = itemView.findViewById(R.id.recy_class);
        tv_date_plan_more = itemView.findViewById(R.id.tv_date_plan_more);
        recy_thing = itemView.findViewById(R.id.recy_thing);
        ll_richeng = itemView.findViewById(R.id.ll_richeng);
    }

    /**
     * The passed layout item is only checked for null; the card's content always comes from the
     * request for the current day.
     */
    public void bindView(HomeLayoutBean.HomeLayout bean) {
        if (bean == null)
            return;
        // The date text is today in the 年月日 pattern, followed by two spaces and whatever
        // TimeUtils.getWeek returns for the current time.
        tv_time.setText(TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy年MM月dd日")+"  "+
                TimeUtils.getWeek(new Date(System.currentTimeMillis())));
        // Layout managers are set before the request starts, so the adapters set later in the
        // callback have a manager to lay out with.
        recy_class.setLayoutManager(new GridLayoutManager(mContext,2));
        recy_thing.setLayoutManager(new LinearLayoutManager(mContext));

        getClassList();
    }

    private void getClassList() {
        //当天日期
        String day = TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd");
        // The day is sent as yyyy-MM-dd. subscribeOn runs the call on the IO scheduler, and
        // observeOn delivers the result on the main thread, where the RecyclerViews may be
        // changed.
        UserApi.getInstance().getRichengDetailByTime(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<XuexiZhushouBean>() {
                    @Override
                    public void onSuccesss(XuexiZhushouBean bean) {
                        //课程列表
                        setCourseListView(bean.getData().getCourseLit());

                        // The success path assumes getData() is non-null. A null or empty schedule
                        // list hides the whole schedule block and leaves the old schedule adapter
                        // in place.
                        if (bean.getData().getScheduleList()==null || bean.getData().getScheduleList().size() == 0){
                            ll_richeng.setVisibility(View.GONE);
                        }else {
                            ll_richeng.setVisibility(View.VISIBLE);
                            //日程列表
                            setRichengView(bean.getData().getScheduleList());
                        }

                    }
                });
    }
    /**
     * Replaces the course grid adapter with one over courseList. The click handler reads the same
     * list object, so tapped positions line up with the rows.
     */
    public void setCourseListView(List<XuexiZhushouBean.XuexiZhushou.Course> courseList){
        recy_class.setAdapter(new RecyclerAdapter<XuexiZhushouBean.XuexiZhushou.Course>(mContext,courseList,R.layout.item_home_xuexizhushou_item_class) {
            @Override
            public void convert(RecycleHolder holder, XuexiZhushouBean.XuexiZhushou.Course data, int position) {
                if (data!=null){
                    LinearLayout view = holder.getView(R.id.ll_class);
                    TextView tv_name = holder.getView(R.id.tv_class_name);
                    TextView tv_address = holder.getView(R.id.tv_class_address);
                    TextView tv_addRess_no = holder.getView(R.id.tv_class_no);
                    // A course with no name is a placeholder slot: grey frame, 无课 in place of the
                    // name, an empty room and the slot number still shown.
                    if (TextUtils.isEmpty(data.getCourseName())){
                        //无数据
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fd_e1_4dp));
                        tv_name.setTextColor(Color.parseColor("#999999"));
                        tv_address.setTextColor(Color.parseColor("#b5b5b5"));
                        tv_addRess_no.setTextColor(Color.parseColor("#b5b5b5"));
                        tv_name.setText("无课");
                        tv_address.setText("");
                        tv_addRess_no.setText(data.getCourseNum());
                    }else {
                        //根据课程是否已结束设置背景
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
                        // The course end is built by joining the day string and the end time with
                        // a space, then parsed as yyyy-MM-dd HH:mm. An end still in the future
                        // gets the orange background, a past end the grey one. Any failure,
                        // including a missing or unparsable value, falls back to orange.
                        try {
                            Date date_now = df.parse(data.getDayStr()+" "+data.getCourseEndTime());//课程结束时间
                            Date date = new Date(System.currentTimeMillis());
                            if (date_now.after(date)){//当前时间在课程结束时间之前
                                view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ff8000_4dp));
                            }else{
                                view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ececec_4dp));
                            }
                        } catch (Exception e) {
                            view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ff8000_4dp));
                        }

                        // Named courses always get white text, set again here because a recycled
                        // row may still carry the grey placeholder colours.
                        tv_name.setTextColor(Color.parseColor("#ffffff"));
                        tv_address.setTextColor(Color.parseColor("#ffffff"));
                        tv_addRess_no.setTextColor(Color.parseColor("#ffffff"));
                        tv_name.setText(data.getCourseName());
                        tv_address.setText(data.getClassRoom());
                        tv_addRess_no.setText(data.getCourseNum());
                    }
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                //进入 课堂
                if (!TextUtils.isEmpty(courseList.get(position).getCourseName()) && (courseList.get(position).getCourseId()>0)){
                    // Only named courses with a positive id open ClassListActivity, passing that
                    // id as "id"; placeholder slots ignore taps.
                    Intent intent = new Intent(mContext, ClassListActivity.class);
                    intent.putExtra("id",courseList.get(position).getCourseId());
                    mContext.startActivity(intent);
                }
            }
        }));
    }

    /**
     * Replaces the schedule adapter. Each row gets a title, start and end labels trimmed by their
     * shared prefix, and a finished or pending style.
     */
    public void setRichengView(List<XuexiZhushouBean.XuexiZhushou.Schedule> richengList){
        recy_thing.setAdapter(new RecyclerAdapter<XuexiZhushouBean.XuexiZhushou.Schedule>(mContext,richengList,R.layout.item_home_xuexizhushou_item_thing) {
            @Override
            public void convert(RecycleHolder holder, XuexiZhushouBean.XuexiZhushou.Schedule data, int position) {
                if (data!=null){

                    TextView tv_name = holder.getView(R.id.tv_thing_name);
                    // Homework rows (type 2) show the assignment name after a 作业 tag; other rows
                    // show the schedule content.
                    if (data.getScheduleType() == 2){
                        tv_name.setText("[作业]"+data.getAssignmentName());
                    }else {
                        tv_name.setText(""+data.getScheduleContent());
                    }
                    ImageView imageView = holder.getView(R.id.iv_status);
                    // Both times are split three ways: on the space, on 年 and on 月. The first part
                    // of each split serves as the day, year and year-month prefix compared below.
                    String[] s = data.getBeginTime().split(" ");
                    String[] s2 = data.getEndTime().split(" ");

                    String[] sss = data.getBeginTime().split("年");
                    String[] sss2 = data.getEndTime().split("年");

                    String[] sss3 = data.getBeginTime().split("月");
                    String[] sss4 = data.getEndTime().split("月");

                    //同一天只显示时分，否则依次去掉相同的月、年前缀，都不同时显示完整时间
                    if (data.getIsAllDay()==1 && data.getScheduleType()!=2){
                        //是一整天
                        if (s.length > 1 && s2.length > 1){
                            //是一整天，只显示时分
                            holder.t(R.id.tv_thing_time_start,s[1]);
                            // All-day items that are not homework show only the part after the
                            // first space for both ends, whatever their days. If either time lacks
                            // a space, neither label is set.
                            holder.t(R.id.tv_thing_time_end,s2[1]);
                        }

                    }else {
                        //不是一整天
                        if (s.length > 1 && s2.length > 1){//有日期时分时间
                            // With begin "Y年A月B日 08:00" and end "Y年A月C日 10:00", the day parts
                            // before the space differ, so the 月 split is tried. Its prefixes "Y年A"
                            // match, and the labels become "B日 08:00" and "C日 10:00". Items in
                            // different years, or without a 月 or 年 to split on, show both full
                            // strings.
                            if (s[0].equals(s2[0])){ //同一天
                                holder.t(R.id.tv_thing_time_start,s[1]);
                                holder.t(R.id.tv_thing_time_end,s2[1]);
                            }else
                            {//同一月
                                if (sss3.length > 1 && sss4.length > 1){
                                    if (sss3[0].equals(sss4[0])){
                                        holder.t(R.id.tv_thing_time_start,sss3[1]);
                                        holder.t(R.id.tv_thing_time_end,sss4[1]);
                                    }else
                                    {
                                        //同一年
                                        if (sss.length > 1 && sss2.length > 1){
                                            if (sss[0].equals(sss2[0])){//一年
                                                holder.t(R.id.tv_thing_time_start,sss[1]);
                                                holder.t(R.id.tv_thing_time_end,sss2[1]);
                                            }else {//两年
                                                holder.t(R.id.tv_thing_time_start,data.getBeginTime());
                                                holder.t(R.id.tv_thing_time_end,data.getEndTime());
                                            }
                                        }else {
                                            holder.t(R.id.tv_thing_time_start,data.getBeginTime());
                                            holder.t(R.id.tv_thing_time_end,data.getEndTime());
                                        }
                                    }
                                }else {//没有获得月份
                                    holder.t(R.id.tv_thing_time_start,data.getBeginTime());
                                    holder.t(R.id.tv_thing_time_end,data.getEndTime());
                                }
                            }
                        }

                    }

                    // Finished items get grey text, a strike-through and a grey marker; pending
                    // items get dark text and an orange marker. The end time is parsed in the same
                    // 年月日 shape the labels assume.
                    Date date = new Date(System.currentTimeMillis());
                    SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");//设置日期格式
                    // Homework is judged only by isCompleted being 1, never by its end time.
                    if (data.getScheduleType() == 2){
                        //作业  用isCompleted
                        if (data.getIsCompleted() == 1){//1是已完成  灰色显示
                            tv_name.setTextColor(Color.parseColor("#999999"));
                            // The strike-through is added to the existing paint flags and is
                            // cleared again for unfinished items, since rows are recycled.
                            tv_name.setPaintFlags(tv_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
                            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ececec_4dp));
                        }else {
                            tv_name.setTextColor(Color.parseColor("#333333"));
                            tv_name.setPaintFlags(tv_name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ff8000_4dp));
                        }
                    }else {
                        try {
                            // Other items count as finished once the current time is after the
                            // parsed end time. On a parse failure the trace is printed and no
                            // style is applied to this row.
                            if (date.after(df.parse(data.getEndTime()))){//日程已结束  灰色显示
                                tv_name.setTextColor(Color.parseColor("#999999"));
                                tv_name.setPaintFlags(tv_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
                                imageView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ececec_4dp));
                            }else {
                                tv_name.setTextColor(Color.parseColor("#333333"));
                                tv_name.setPaintFlags(tv_name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                imageView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ff8000_4dp));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // scheduleType 2 是作业，跳作业详情；其他的跳转当天的日历
                if (richengList.get(position).getScheduleType() == 2){
                    //去作业详情
                    Intent intent = new Intent(mContext, WorkDetailActivity.class);
                    // Homework opens WorkDetailActivity with the relation id passed as "id".
                    intent.putExtra("id",richengList.get(position).getRelationId());
                    mContext.startActivity(intent);
                }else
                {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(System.currentTimeMillis()));
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives
                    // 0 to 6; a Wednesday, 4, becomes 3. The intent carries this index, today's
                    // yyyy-MM-dd string and a fixed pos of 20.
                    int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;

                    Intent intent = new Intent(mContext, DateDetailActivity.class);
                    intent.putExtra("pos",20);
                    intent.putExtra("index",index);//0-6  0是周日
                    intent.putExtra("day", TimeUtils.getTimeString(System.currentTimeMillis(),"yyyy-MM-dd"));
                    mContext.startActivity(intent);
                }
            }
        }));
    }

}
