/*
 * Shows a calendar of 41 weeks centred on the current week, along with the courses and schedule
 * items for the chosen day. On creation the activity requests every day in the range from
 * getTwentyWeeksDateRange. It cuts the reply into 41 seven-day pages and puts each page in a
 * seven-column grid inside a horizontal pager. The shared fields pos (page, 0 to 40) and index
 * (weekday column, 0 to 6) describe the selection. Paging, the arrow buttons and a tap on a day
 * each update them, call getXuexiZhushouDetail for that day and refresh the header labels; that
 * call refills courseList and richengList, which back the two lists below the pager.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecyPagerHelper;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.DateListBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.XuexiZhushouBean;
import com.cr.nxjyz_android.helper.Lunar;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateDetailActivity extends BaseActivity {
    @BindView(R.id.recy_date)
    RecyclerView recy_date;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recy_class)
    RecyclerView recy_class;
    @BindView(R.id.recy_thing)
    RecyclerView recy_thing;
    @BindView(R.id.tv_date_now)
    TextView tv_date_now;
    @BindView(R.id.tv_week_now)
    TextView tv_week_now;
    @BindView(R.id.tv_date_now_old)
    TextView tv_date_now_old;

    /**
     * Holds the inner seven-day grid of each of the 41 pages, filled by the page adapter's convert
     * as pages are bound. Only the pager callback and reSetIndex read it, and an entry stays null
     * until its page has been bound.
     */
    RecyclerView[] rList = new RecyclerView[41];

    /**
     * Captured once when the activity is built, in the same yyyy-MM-dd form as the server's day
     * strings, and compared with them to flag today's cell.
     */
    String today = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd");
    /**
     * The 41 weeks as seven-day slices of one reply; null until getRichengListAll succeeds.
     */
    private List<List<DateListBean.DateL>> listAll;
    /**
     * Selected weekday column, 0 to 6, with Sunday at 0 because each page starts on a Sunday; the
     * same column stays selected when moving between weeks.
     */
    private int index = 3;

    List<XuexiZhushouBean.XuexiZhushou.Course> courseList = new ArrayList<>();
    List<XuexiZhushouBean.XuexiZhushou.Schedule> richengList = new ArrayList<>();

    /**
     * Current page of the pager, 0 to 40; 20 is the page holding the current week because the
     * range starts 20 weeks back.
     */
    private int pos = 20;
    String dateNow = "";
    private String getDay = "";


    /**
     * Passed to setIdentifier before super.onCreate runs.
     */
    String identifier = "PDatePlan";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both defaults point at the current week's page and column 3; day is an optional
        // yyyy-MM-dd string for the first detail request and header, and when it is absent the
        // detail falls back to today.
        pos = getIntent().getIntExtra("pos", 20);
        index = getIntent().getIntExtra("index", 3);
        getDay = getIntent().getStringExtra("day");
        initView();
    }

    private void initView() {
        // The week pager scrolls horizontally; the two vertical lists below it hold the chosen
        // day's courses and schedule items.
        LinearLayoutManager dateLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recy_date.setLayoutManager(dateLayoutManager);

        LinearLayoutManager classLayoutManager = new LinearLayoutManager(this);
        recy_class.setLayoutManager(classLayoutManager);
        LinearLayoutManager thingLayoutManager = new LinearLayoutManager(this);
        recy_thing.setLayoutManager(thingLayoutManager);

        getXuexiZhushou();
    }

    private void getXuexiZhushou() {
        // RecyPagerHelper reports the page the user settles on; getSize must match the 41 pages
        // that the adapter in getRichengListAll creates.
        RecyPagerHelper.bind(recy_date, new RecyPagerHelper.PagerChange() {
            @Override
            public void onChange(int postion) {
                pos = postion;
                // Keeps the column index when changing weeks, so moving forward one page from a
                // Tuesday selects the next Tuesday; the day string comes from the grid stored in
                // rList for the new page.
                getXuexiZhushouDetail(((DateListBean.DateL) ((RecyclerAdapter) rList[pos].getAdapter()).getList().get(index)).getDayStr());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The same parse-and-fill steps appear in every selection path: the yyyy-MM-dd
                    // string becomes a Date, which fills the date, weekday and lunar header
                    // labels, and a parse failure is only logged and leaves the header as it was.
                    Date dd = simpleDateFormat.parse(((DateListBean.DateL) ((RecyclerAdapter) rList[pos].getAdapter()).getList().get(index)).getDayStr());
                    Log.i("==","======dd1-"+TimeUtils.getTimeString2(dd, "yyyy-MM-dd"));
                    Log.i("==","======dd2-"+((DateListBean.DateL) ((RecyclerAdapter) rList[pos].getAdapter()).getList().get(index)).getDayStr());
                    dateNow = TimeUtils.getTimeString2(dd, "yyyy年MM月dd日");
                    Log.i("==","======dd3-"+dateNow);
                    tv_date_now.setText(dateNow);
                    tv_week_now.setText(TimeUtils.getWeek(dd));
                    tv_date_now_old.setText(Lunar.getLunarDay(TimeUtils.getYear(dd) + "", TimeUtils.getMonth(dd) + "", TimeUtils.getDayDate(dd) + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int getSize() {
                return 41;
            }
        });



        // Loads all 41 weeks in one request; the returned start and end are the two bounds of that
        // request.
        String[] str=getTwentyWeeksDateRange();
        getRichengListAll(str[0], str[1]);
    }

    /**
     * Returns, as yyyy-MM-dd, the Sunday on or before the day 20 weeks ago and the Saturday on or
     * after the day 20 weeks ahead. The span is always 287 days, or 41 whole weeks: on a Wednesday
     * the start lies 140+3 days back and the end 3+140 days ahead, giving 143 + 1 + 143 days, and
     * any other weekday shifts the two ends by amounts that still add to 6.
     */
    public static String[] getTwentyWeeksDateRange() {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        // 获取当前日期
        LocalDate now = LocalDate.now();

        // 计算20周前（当周）的星期日
        LocalDate startOfRange = now.minusWeeks(20)
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));

        // 计算20周后（当周）的星期六
        LocalDate endOfRange = now.plusWeeks(20)
                .with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY));

        // 格式化日期
        String startStr = startOfRange.format(formatter);
        String endStr = endOfRange.format(formatter);


        return new String[]{startStr, endStr};
    }

    /**
     * Requests one entry per day between the two bounds and, on success, builds the whole pager.
     * The slicing below needs at least 287 entries in day order, because subList throws when a
     * slice runs past the end of the list.
     */
    private void getRichengListAll(String starI, String endI) {
        UserApi.getInstance().getRichengListByTime(starI, endI).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<DateListBean>() {
            @Override
            public void onSuccesss(DateListBean dateListBean) {
                dismissLoading();

                // Marks today's cell and pre-selects column index in every week. i%7 is the
                // weekday because the range starts on a Sunday, so with index 3 the entries 3, 10,
                // 17 and so on are selected.
                for (int i = 0; i < dateListBean.getData().size(); i++) {
                    if (today.equals(dateListBean.getData().get(i).getDayStr())) {
                        dateListBean.getData().get(i).setToday(true);
                    }
                    if (i%7 == index) {
                        dateListBean.getData().get(i).setSelect(true);
                    }
                }
                // listAll is rebuilt on each successful load; the arrow buttons read it directly,
                // so they do nothing before this handler has run.
                listAll = new ArrayList<>();
                for (int i = 0; i < 41; i++) {
                    // Page i is entries 7*i to 7*i+6; for example, page 20 covers entries 140 to
                    // 146.
                    List<DateListBean.DateL> sub = dateListBean.getData().subList(0 + i * 7, (i + 1) * 7 + 0);
                    listAll.add(sub);
                }
                // The pager items are just the offsets -20 to 20. Their values are not read; only
                // the adapter position is used, and it picks the week from listAll.
                List<Integer> li = new ArrayList<>();
                for (int i = -20; i <= 20; i++) {
                    li.add(i);
                }
                recy_date.setAdapter(new RecyclerAdapter<Integer>(mActivity, li, R.layout.item_date_recy) {
                    @Override
                    public void convert(RecycleHolder holder, Integer data, int position) {
                        if (data != null) {
                            RecyclerView recy = holder.getView(R.id.recy);
                            // Each bound page records its grid here so the pager callback and
                            // reSetIndex can reach it later.
                            rList[position] = recy;
                            recy.setLayoutManager(new GridLayoutManager(mActivity, 7));
                            setRichengList(recy, listAll.get(position));
                        }
                    }
                });
                // Jumps to the starting page from the intent, 20 by default, and keeps up to 41
                // off-screen page views before they go to the recycled pool.
                recy_date.scrollToPosition(pos);
                recy_date.setItemViewCacheSize(41);
                // An empty or missing day asks for today's detail, which getXuexiZhushouDetail
                // would also do on its own.
                if (TextUtils.isEmpty(getDay)) {
                    getXuexiZhushouDetail("");
                } else {
                    getXuexiZhushouDetail(getDay);
                }
                try {
                    // When no day was passed, parsing throws and is caught, so the header labels
                    // stay unset until a day is chosen.
                    Log.i("==","====+"+getDay);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date dd = simpleDateFormat.parse(getDay);
                    dateNow = TimeUtils.getTimeString2(dd, "yyyy年MM月dd日");
                    tv_date_now.setText(dateNow);
                    tv_week_now.setText(TimeUtils.getWeek(dd));
                    tv_date_now_old.setText(Lunar.getLunarDay(TimeUtils.getYear(dd) + "", TimeUtils.getMonth(dd) + "", TimeUtils.getDayDate(dd) + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds one week's seven cells. Selection is recomputed from index each time a cell is bound,
     * which overrides the flag set while loading. The cell's look follows a fixed priority:
     * selected (orange background, white text), then today (grey background), then plain.
     */
    private void setRichengList(RecyclerView recy, List<DateListBean.DateL> dateLS) {
        recy.setAdapter(new RecyclerAdapter<DateListBean.DateL>(this, dateLS, R.layout.item_date) {
            @Override
            public void convert(RecycleHolder holder, DateListBean.DateL data, int position) {
                if (data != null) {
                    if (position == index) {
                        data.setSelect(true);
                    } else {
                        data.setSelect(false);
                    }
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // The day string is parsed separately for each value: the day-of-month
                        // number and the lunar day label.
                        holder.setText2(R.id.tv_date, "" + TimeUtils.getDayDate(simpleDateFormat.parse(data.getDayStr())));
                        holder.setText2(R.id.tv_date_old, Lunar.getLunarDay(TimeUtils.getYear(simpleDateFormat.parse(data.getDayStr())) + "", TimeUtils.getMonth(simpleDateFormat.parse(data.getDayStr())) + "", TimeUtils.getDayDate(simpleDateFormat.parse(data.getDayStr())) + ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TextView textView = holder.getView(R.id.tv_class);
                    LinearLayout ll_date = holder.getView(R.id.ll_date);
                    // The class marker shows only for days with at least one course, and the
                    // schedule icon only for days with at least one schedule item.
                    if (data.getCourseCount() == 0) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                    }
                    if (data.getScheduleCount() == 0) {
                        holder.setVisibility(R.id.iv_thing, View.GONE);
                    } else {
                        holder.setVisibility(R.id.iv_thing, View.VISIBLE);
                    }
                    if (data.isSelect()) {
                        ll_date.setBackground(getResources().getDrawable(R.drawable.bg_ff8000_20dp));
                        holder.setTextColor(R.id.tv_date, "#ffffff");
                        holder.setTextColor(R.id.tv_date_old, "#ffffff");
                    } else if (data.isToday()) {
                        ll_date.setBackground(getResources().getDrawable(R.drawable.bg_f0f0f0_20dp));
                        holder.setTextColor(R.id.tv_date, "#333333");
                        holder.setTextColor(R.id.tv_date_old, "#333333");
                    } else {
                        ll_date.setBackground(null);
                        holder.setTextColor(R.id.tv_date, "#333333");
                        holder.setTextColor(R.id.tv_date_old, "#333333");
                    }

                    // A tap first moves the selected column in every week, then loads that day's
                    // detail and refreshes the header.
                    ll_date.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reSetIndex(position);
                            getXuexiZhushouDetail(data.getDayStr());

                            try {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Date dd = simpleDateFormat.parse(data.getDayStr());
                                dateNow = TimeUtils.getTimeString2(dd, "yyyy年MM月dd日");
                                tv_date_now.setText(dateNow);
                                tv_week_now.setText(TimeUtils.getWeek(dd));
                                tv_date_now_old.setText(Lunar.getLunarDay(TimeUtils.getYear(dd) + "", TimeUtils.getMonth(dd) + "", TimeUtils.getDayDate(dd) + ""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // The class marker turns grey when TimeUtils.getGapCount returns a positive
                    // number for the day, and orange otherwise.
                    if (TimeUtils.getGapCount(data.getDayStr()) > 0) {
                        textView.setTextColor(Color.parseColor("#b5b5b5"));
                    } else {
                        textView.setTextColor(Color.parseColor("#ff8000"));
                    }
                }
            }
        });
    }

    /**
     * Sets the shared column and rewrites the selection flag of every cell in every bound week, so
     * a tap on Friday in one week leaves Friday selected in all of them. Weeks not yet bound take
     * the new column from index in their own convert.
     */
    private void reSetIndex(int position) {
        index = position;
        for (int i = 0; i < rList.length; i++) {
            if (rList[i] != null) {
                for (int j = 0; j < ((RecyclerAdapter) rList[i].getAdapter()).getList().size(); j++) {
                    if (j == index) {
                        ((DateListBean.DateL) ((RecyclerAdapter) rList[i].getAdapter()).getList().get(j)).setSelect(true);
                    } else {
                        ((DateListBean.DateL) ((RecyclerAdapter) rList[i].getAdapter()).getList().get(j)).setSelect(false);
                    }
                }
                ((RecyclerAdapter) rList[i].getAdapter()).notifyDataSetChanged();
            }
        }
    }


    /**
     * Fetches the courses and schedule items for one yyyy-MM-dd day, using today when the argument
     * is null or empty.
     */
    private void getXuexiZhushouDetail(String date) {
        String date2 = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd");
        if (TextUtils.isEmpty(date)) {
            date = date2;
        }
        UserApi.getInstance().getRichengDetailByTime(date).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<XuexiZhushouBean>() {
            @Override
            public void onSuccesss(XuexiZhushouBean xuexiZhushouBean) {
                // The lists are cleared and refilled rather than reassigned; setCourseListView and
                // setRichengView build their adapters on these same fields once and later only
                // call notifyDataSetChanged.
                courseList.clear();
                courseList.addAll(xuexiZhushouBean.getData().getCourseLit());
                setCourseListView();
                richengList.clear();
                richengList.addAll(xuexiZhushouBean.getData().getScheduleList());
                setRichengView();
            }
        });
    }

    /**
     * Creates the course adapter on the first call and only refreshes it on later calls.
     */
    public void setCourseListView() {
        if (recy_class.getAdapter() == null) {
            recy_class.setAdapter(new RecyclerAdapter<XuexiZhushouBean.XuexiZhushou.Course>(this, courseList, R.layout.item_date_class) {
                @Override
                public void convert(RecycleHolder holder, XuexiZhushouBean.XuexiZhushou.Course data, int position) {
                    if (data != null) {
                        TextView tv_class_name = holder.getView(R.id.tv_class_name);
                        TextView tv_class_address = holder.getView(R.id.tv_class_address);
                        TextView tv_class_no = holder.getView(R.id.tv_class_no);
                        // A course without a name is shown as a free period: placeholder text in
                        // grey, an empty classroom, and the period number still shown.
                        if (TextUtils.isEmpty(data.getCourseName())) {
                            tv_class_name.setTextColor(Color.parseColor("#999999"));
                            tv_class_address.setTextColor(Color.parseColor("#b5b5b5"));
                            tv_class_no.setTextColor(Color.parseColor("#b5b5b5"));
                            tv_class_name.setText("无课");
                            tv_class_address.setText("");
                            tv_class_no.setText(data.getCourseNum());
                        } else {
                            tv_class_name.setTextColor(Color.parseColor("#333333"));
                            tv_class_address.setTextColor(Color.parseColor("#b5b5b5"));
                            tv_class_no.setTextColor(Color.parseColor("#b5b5b5"));
                            tv_class_name.setText(data.getCourseName());
                            tv_class_address.setText(data.getClassRoom());
                            tv_class_no.setText(data.getCourseNum());
                        }
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int postion) {
                    // Only rows with an id open the attendance screen; the id string is parsed to
                    // a long for the scheduleCardId extra.
                    if(courseList.get(postion).getId()!=null)
                    {
                        Intent intent=new Intent(DateDetailActivity.this,DataAttendanceActivity.class);
                        intent.putExtra("scheduleCardId",Long.parseLong(courseList.get(postion).getId()));
                        startActivity(intent);
                    }
                }
            }));
        } else {
            recy_class.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Follows the same create-once pattern as setCourseListView, for the schedule items.
     */
    public void setRichengView() {
        if (recy_thing.getAdapter() == null) {
            recy_thing.setAdapter(new RecyclerAdapter<XuexiZhushouBean.XuexiZhushou.Schedule>(this, richengList, R.layout.item_date_thing) {
                @Override
                public void convert(RecycleHolder holder, XuexiZhushouBean.XuexiZhushou.Schedule data, int position) {
                    if (data != null) {
                        TextView tv_thing = holder.getView(R.id.tv_thing);

                        // Type 2 rows are assignments and show the assignment name; other types
                        // show the schedule content.
                        tv_thing.setText("" + (data.getScheduleType()==2?data.getAssignmentName():data.getScheduleContent()));
                        String[] datas = data.getBeginTime().split(" ");
                        String[] datas2 = data.getEndTime().split(" ");
                        // Assignments and all-day items get a fixed start label and hide the end
                        // time. Otherwise both times show only the part after the space, such as
                        // 08:00 from a date-and-time string, and only when both strings contain
                        // that part.
                        if(data.getScheduleType()==2){
                            holder.setText2(R.id.tv_starttime, "作业");
                            holder.setVisibility(R.id.tv_endtime, View.GONE);
                        }else if(data.getIsAllDay()==1){
                            holder.setText2(R.id.tv_starttime, "全天");
                            holder.setVisibility(R.id.tv_endtime, View.GONE);
                        }else if (datas.length > 1 && datas2.length > 1) {
                            holder.setVisibility(R.id.tv_endtime, View.VISIBLE);
                            holder.setText2(R.id.tv_starttime, "" + datas[1]);
                            holder.setText2(R.id.tv_endtime, "" + datas2[1]);
                        }

                        Date date=new Date(System.currentTimeMillis());

                        // Non-assignment items are greyed and struck through once the current time
                        // is after their end time, parsed with this pattern; if the end time does
                        // not parse, the colour is left unchanged.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        tv_thing.setPaintFlags(tv_thing.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        if(data.getScheduleType()==2){
                            // Assignments use the completed flag instead: an isCompleted of 1
                            // greys the row and strikes it through.
                            if(data.getIsCompleted()==1){
                                tv_thing.setTextColor(Color.parseColor("#999999"));
                                // The strike-through is added to the existing paint flags and is
                                // cleared above for every row, so a recycled row does not keep it.
                                tv_thing.setPaintFlags(tv_thing.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }else {
                                tv_thing.setTextColor(Color.parseColor("#333333"));
                            }
                        }else {
                            try {
                                if(date.after(simpleDateFormat.parse(data.getEndTime()))){
                                    tv_thing.setTextColor(Color.parseColor("#999999"));
                                    tv_thing.setPaintFlags(tv_thing.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                }else {
                                    tv_thing.setTextColor(Color.parseColor("#333333"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int postion) {
                    // Assignments open their detail screen by relation id; every other item opens
                    // a dialog with its content, begin time and end time.
                    if(richengList.get(postion).getScheduleType()==2)
                    {
                        Intent intent=new Intent(DateDetailActivity.this,WorkDetailActivity.class);
                        intent.putExtra("id",richengList.get(postion).getRelationId());
                        startActivity(intent);
                    }else {
                        // The toggleDialog call at the end opens the dialog, and each of its three
                        // buttons calls it again before acting.
                        BaseDialog baseDialog = new BaseDialog(DateDetailActivity.this, R.layout.dialog_date_edit, Gravity.CENTER, true);
                        baseDialog.setText(R.id.tv_class, richengList.get(postion).getScheduleContent())
                                .setText(R.id.tv_starttime, richengList.get(postion).getBeginTime())
                                .setText(R.id.tv_endtime, richengList.get(postion).getEndTime())
                                .setOnViewClick(R.id.iv_close, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseDialog.toggleDialog();
                                    }
                                }).setOnViewClick(R.id.iv_edit, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseDialog.toggleDialog();
                                        Intent intent = new Intent(DateDetailActivity.this, DateEditActivity.class);
                                        intent.putExtra("richeng", richengList.get(postion));
                                        startActivity(intent);
                                    }
                                }).setOnViewClick(R.id.iv_delete, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseDialog.toggleDialog();
                                        // A successful delete shows a toast and closes the whole
                                        // activity rather than reloading the day.
                                        UserApi.getInstance().deleteRicheng(richengList.get(postion).getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<JSONObject>() {
                                            @Override
                                            public void onSuccesss(JSONObject classSearch) {
                                                ToastUtils.toastShort(DateDetailActivity.this, "日程删除成功");
                                                finish();
                                            }
                                        });
                                    }
                                });
                        baseDialog.toggleDialog();
                    }

                }
            }));
        } else {
            recy_thing.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_date_detail;
    }

    /**
     * Each arrow case moves one page and applies the current column, keeping pos within 0 to 40,
     * and does nothing while listAll is still null.
     */
    @OnClick({R.id.nav_back, R.id.iv_left, R.id.iv_right, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.iv_left:
                if (pos > 0 && listAll != null) {
                    pos = pos - 1;
                    recy_date.scrollToPosition(pos);
                    // An empty week returns early, leaving the page scrolled but the detail and
                    // header unchanged.
                    if (listAll.get(pos).size() == 0) {
                        return;
                    }
                    // Loads the day in column index of the new week and refreshes the header the
                    // same way a tap does.
                    getXuexiZhushouDetail(listAll.get(pos).get(index).getDayStr());

                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date dd = simpleDateFormat.parse(listAll.get(pos).get(index).getDayStr());
                        dateNow = TimeUtils.getTimeString2(dd, "yyyy年MM月dd日");
                        tv_date_now.setText(dateNow);
                        tv_week_now.setText(TimeUtils.getWeek(dd));
                        tv_date_now_old.setText(Lunar.getLunarDay(TimeUtils.getYear(dd) + "", TimeUtils.getMonth(dd) + "", TimeUtils.getDayDate(dd) + ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_right:
                // The upper bound 40 is the last of the 41 pages.
                if (pos < 40 && listAll != null) {
                    pos = pos + 1;
                    recy_date.scrollToPosition(pos);
                    if (listAll.get(pos).size() == 0) {
                        return;
                    }
                    getXuexiZhushouDetail(listAll.get(pos).get(index).getDayStr());

                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date dd = simpleDateFormat.parse(listAll.get(pos).get(index).getDayStr());
                        dateNow = TimeUtils.getTimeString2(dd, "yyyy年MM月dd日");
                        tv_date_now.setText(dateNow);
                        tv_week_now.setText(TimeUtils.getWeek(dd));
                        tv_date_now_old.setText(Lunar.getLunarDay(TimeUtils.getYear(dd) + "", TimeUtils.getMonth(dd) + "", TimeUtils.getDayDate(dd) + ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.right_img:
                // Opening the create screen also appends a usage record to App.pointDataList, with
                // this action's identifier, the current time as its start, 0 as its leave time and
                // the path from getPath.
                startActivity(new Intent(this, DateCreateActivity.class));
                PointData pointData = new PointData();
                pointData.setIdentifier("FDatePlanAdd");
                pointData.setTimeActive(System.currentTimeMillis());
                pointData.setTimeLeave(0);
                pointData.setAccessPath(getPath());
                App.pointDataList.add(pointData);
                break;
        }
    }
}
