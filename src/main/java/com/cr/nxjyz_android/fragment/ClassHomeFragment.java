/*
 * Builds a study home screen with several sections: a week-paged calendar strip with course and
 * schedule details for each day, a grid of shortcut entries, today's tasks with live countdowns,
 * courses in progress, teacher columns, a grid of recommended courses refreshed every minute, a
 * banner, and a course list filtered by tag and loaded page by page. onViewCreated wires the views
 * and fires the first requests. Each request's success callback runs on the main thread and fills
 * a list or an adapter. The calendar shares state across methods: listAll holds the seven-day week
 * slices, rList holds each bound page's inner RecyclerView, and pos (page) plus index (weekday
 * column) together name the selected day. onResume starts two timers and onPause cancels them,
 * while onViewCreated and onDestroy pair the EventBus registration.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.ApiDal;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecyPagerHelper;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.AchievementActivity;
import com.cr.nxjyz_android.activity.BijiListActivity;
import com.cr.nxjyz_android.activity.ChooseBedActivity;
import com.cr.nxjyz_android.activity.ClassListActivity;
import com.cr.nxjyz_android.activity.ClassListLearnActivity;
import com.cr.nxjyz_android.activity.ClassTActivity;
import com.cr.nxjyz_android.activity.ClassTestAnswerActivity;
import com.cr.nxjyz_android.activity.ClassTezhiActivity;
import com.cr.nxjyz_android.activity.CreditQualityActListActivity;
import com.cr.nxjyz_android.activity.CreditQualityActivity;
import com.cr.nxjyz_android.activity.CreditQualityWebActivity;
import com.cr.nxjyz_android.activity.DateCreateActivity;
import com.cr.nxjyz_android.activity.DateDetailActivity;
import com.cr.nxjyz_android.activity.FeedbackActivity;
import com.cr.nxjyz_android.activity.InputSetActivity;
import com.cr.nxjyz_android.activity.InternshipManagerActivity;
import com.cr.nxjyz_android.activity.LeaveSchoolActivity;
import com.cr.nxjyz_android.activity.MaintenannceHomeActivity;
import com.cr.nxjyz_android.activity.SearchClassActivity;
import com.cr.nxjyz_android.activity.TaskDetailActivity;
import com.cr.nxjyz_android.activity.TaskEditActivity;
import com.cr.nxjyz_android.activity.TaskListActivity;
import com.cr.nxjyz_android.activity.TaskSigninActivity;
import com.cr.nxjyz_android.activity.TaskSigninResultActivity;
import com.cr.nxjyz_android.activity.TeacherColumnActivity;
import com.cr.nxjyz_android.activity.TeacherColumnHomeActivity;
import com.cr.nxjyz_android.activity.TestManagerActivity;
import com.cr.nxjyz_android.activity.WebviewCommonActivity;
import com.cr.nxjyz_android.activity.WorkDetailActivity;
import com.cr.nxjyz_android.adapter.ClassClassAdapter;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.BannerBean;
import com.cr.nxjyz_android.bean.ClassLearn;
import com.cr.nxjyz_android.bean.ClassSearch;
import com.cr.nxjyz_android.bean.ClassTBean;
import com.cr.nxjyz_android.bean.ClassTagBean;
import com.cr.nxjyz_android.bean.ClassTeacherListBean;
import com.cr.nxjyz_android.bean.ClassTestingHint;
import com.cr.nxjyz_android.bean.DateEventBean;
import com.cr.nxjyz_android.bean.DateListBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.TaskBean;
import com.cr.nxjyz_android.bean.TaskTodayList;
import com.cr.nxjyz_android.bean.WorkChangeEventBean;
import com.cr.nxjyz_android.bean.XuexiZhushouBean;
import com.cr.nxjyz_android.helper.InputHelper;
import com.cr.nxjyz_android.helper.JumpHelper;
import com.cr.nxjyz_android.helper.Lunar;
import com.cr.nxjyz_android.helper.ToastUtil;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.net.RxUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ystar.activitiy.action_home_act.ActionHomeAct;
import ystar.activitiy.applyact.ApplyAct;

/**
 * The lifecycle sets the order of work: onCreateView binds the views, onViewCreated sets index and
 * starts loading, onResume and onPause start and stop the timers, and onDestroy unregisters from
 * EventBus.
 */
public class ClassHomeFragment extends BaseFragment {

    public static String studentNo = "";

    /**
     * Shows the courses of the selected day in a two-column grid backed by courseList.
     */
    @BindView(R.id.recy_class_plan)
    RecyclerView recy_class_plan;
    /**
     * Shows schedule entries from richengList through the adapter built in setRichengView.
     */
    @BindView(R.id.recy_thing_plan)
    RecyclerView recy_thing_plan;
    /**
     * Outer horizontal pager of 41 week pages. Each page holds an inner seven-column grid that is
     * built in getRichengListAll.
     */
    @BindView(R.id.recy_date)
    RecyclerView recy_date;
    /**
     * Grid of twelve shortcut entries. Its labels, icons and click actions are all matched by
     * position in initView.
     */
    @BindView(R.id.recy_item)
    RecyclerView recy_item;
    /**
     * Today's tasks, backed by taskBeanList. They are redrawn every second while numTimer runs, so
     * the countdowns stay current.
     */
    @BindView(R.id.recy_task)
    RecyclerView recy_task;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_task_num)
    TextView tv_task_num;
    @BindView(R.id.tv_task_point)
    TextView tv_task_point;
    @BindView(R.id.tv_learning_hint)
    TextView tv_learning_hint;
    @BindView(R.id.my_course_relative)
    RelativeLayout my_course_relative;
    @BindView(R.id.recy_learning)
    RecyclerView recy_learning;
    @BindView(R.id.recy_course_type)
    RecyclerView recy_course_type;
    @BindView(R.id.recy_course)
    RecyclerView recy_course;
    /**
     * Used only to load more pages of the course list. Pull-to-refresh is switched off in
     * initView.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Shown instead of recy_course when the first page of a tag search comes back empty.
     */
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.recy_teacher)
    RecyclerView recy_teacher;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.ll_richeng)
    LinearLayout ll_richeng;
    @BindView(R.id.recy_class_tui)
    RecyclerView recy_class_tui;
    @BindView(R.id.iv_guanggao)
    ImageView iv_guanggao;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.ll_xuexizhushou)
    LinearLayout ll_xuexizhushou;
    @BindView(R.id.fl_add_date)
    FrameLayout fl_add_date;
    @BindView(R.id.iv_add_date)
    ImageView iv_add_date;
    /**
     * Collects course pages for the selected tag. classAdapter holds this same list object, so it
     * is cleared and appended in place and never replaced.
     */
    List<ClassSearch.Data.ClassS> listClass = new ArrayList<>();
    ClassClassAdapter classAdapter;
    /**
     * One slot per week page, filled as each page is bound. A slot stays null until its page's
     * view is created, so every reader either checks for null or catches the failure.
     */
    RecyclerView[] rList = new RecyclerView[41];
    /**
     * timer drives the once-a-minute refresh of recommended courses and numTimer drives the
     * per-second task redraw. Both are null while stopped, which is how the start methods tell
     * whether one is already running.
     */
    Timer timer, numTimer;
    /**
     * Computed once, when the fragment object is created. getRichengListAll uses it to flag the
     * matching day by exact yyyy-MM-dd string.
     */
    String today = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd");
    /**
     * Shared with the adapter of recy_class_plan, so getXuexiZhushouDetail must refill this list
     * rather than assign a new one.
     */
    List<XuexiZhushouBean.XuexiZhushou.Course> courseList = new ArrayList<>();
    List<XuexiZhushouBean.XuexiZhushou.Schedule> richengList = new ArrayList<>();
    /**
     * Month label text for tv_time, recomputed from whichever day becomes selected.
     */
    String yearMonth = "";
    /**
     * Next page number that searchClass will request. It is reset to 1 when the tag changes and
     * advanced after each page is appended.
     */
    private int mPage = 1;
    /**
     * Tag used for the course search. 0 matches the '全部' entry that getClassT puts first.
     */
    private long tagId = 0L;
    /**
     * Selected weekday column inside a week page, from 0 to 6. onViewCreated sets it to
     * Calendar.DAY_OF_WEEK minus 1, so Sunday is 0 and Wednesday is 3.
     */
    private int index = 3;
    /**
     * Selected week page, from 0 to 40. Page p shows offset p minus 20, so 20 is the current week.
     */
    private int pos = 20;
    private String ClickedDate = "";
    /**
     * Milliseconds counted by the minute timer. onPause does not reset it, so after resume the
     * fetch cadence continues from the old count.
     */
    private long time = 0;//计时

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and ButterKnife then fills every @BindView
        // field. From onViewCreated onward those fields are usable.
        View view = inflater.inflate(R.layout.fragment_class_home, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets up paging for the week strip and requests day summaries for the whole range. The paging
     * callback reads listAll and rList, which are filled only after that request succeeds and the
     * pages are bound.
     */
    private void getXuexiZhushou() {
        RecyPagerHelper.bind(recy_date, new RecyPagerHelper.PagerChange() {
            @Override
            public void onChange(final int postion) {
                // The new page is stored first, so later clicks, the schedule item click and the
                // EventBus refreshes all read from it.
                pos = postion;
                // Loads details for the same weekday column on the week now shown, so swiping
                // keeps, for example, Wednesday selected.
                getXuexiZhushouDetail(((DateListBean.DateL) ((RecyclerAdapter) rList[pos].getAdapter()).getList().get(index)).getDayStr());
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    Date date = sd.parse(((DateListBean.DateL) ((RecyclerAdapter) rList[pos].getAdapter()).getList().get(index)).getDayStr());

                    //动这个index会影响到显示的日期
                    Log.i("==", "======dd1-" + TimeUtils.getTimeString2(date, "yyyy-MM-dd"));
                    Log.i("==", "======dd2-" + ((DateListBean.DateL) ((RecyclerAdapter) rList[pos].getAdapter()).getList().get(index)).getDayStr());
                    // The month label follows the selected day, so swiping across a month boundary
                    // updates it.
                    yearMonth = TimeUtils.getYearMonth(date);
                    Log.i("==", "======dd3-" + yearMonth);
                    tv_time.setText(yearMonth);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reapplies the selection to every bound page, so only column index is highlighted
                // on each page.
                reSetIndex(index);
            }

            @Override
            public int getSize() {
                // Must agree with the 41 page values in listNum and the 41 slots of rList.
                return 41;
            }
        });
        //从今日近20周距开始获取,共41周
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Start is the week start that TimeUtils gives for the date 20 weeks back, and end is the
        // week end for 20 weeks ahead. The returned days are later cut into the 41 week slices.
        Date startDate = TimeUtils.getWeekDateStart(TimeUtils.getNextWeekDate(new Date(System.currentTimeMillis()), -20));
        Date endDate = TimeUtils.getWeekDateEnd(TimeUtils.getNextWeekDate(new Date(System.currentTimeMillis()), 20));
        String start = sdf.format(startDate);
        String end = sdf.format(endDate);
        getRichengListAll(start, end);
    }

    /**
     * Week slices of the server's day list, where entry p belongs to page p. They are subList
     * views, so they share their DateL objects with the response list.
     */
    private List<List<DateListBean.DateL>> listAll;

    private void getRichengListAll(String start, String end) {
        UserApi.getInstance().getRichengListByTime(start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DateListBean>() {
                    @Override
                    public void onSuccesss(DateListBean bean) {
                        // Hides the loading indicator shown in onViewCreated.
                        dismissLoading();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // Compares against the today field captured at construction, as an
                            // exact yyyy-MM-dd string.
                            if (today.equals(bean.getData().get(i).getDayStr())) {
                                bean.getData().get(i).setToday(true);
                            }
                            // Preselects the same weekday in every week. With index 3, the days at
                            // positions 3, 10, 17 and so on are marked.
                            if (i % 7 == index) {
                                bean.getData().get(i).setSelect(true);
                            }
                        }
                        listAll = new ArrayList<>();
                        for (int i = 0; i < 41; i++) {
                            //切割出每组7天的数据
                            List<DateListBean.DateL> listS;
                            // Week i covers days i*7 up to i*7+7. A response of 287 days gives
                            // exactly 41 full weeks, and a short tail gives the last week fewer
                            // than seven days.
                            if (bean.getData().size() >= i * 7 + 0 + 7) {
                                listS = bean.getData().subList(i * 7 + 0, i * 7 + 0 + 7);
                            } else {
                                listS = bean.getData().subList(i * 7 + 0, bean.getData().size());
                            }

                            listAll.add(listS);
                        }
                        // Page values run from -20 to 20, which gives 41 pages. convert only
                        // checks the value for null and uses the page position to index listAll
                        // and rList.
                        List<Integer> listNum = new ArrayList<>();
                        for (int i = -20; i <= 20; i++) {
                            listNum.add(i);
                        }
                        recy_date.setAdapter(new RecyclerAdapter<Integer>(
                                mActivity,
                                listNum,
                                R.layout.item_date_recy) {
                            @Override
                            public void convert(RecycleHolder holder, Integer data, int position) {
                                if (data != null) {
                                    RecyclerView recy = (RecyclerView) holder.getView(R.id.recy);
                                    // Records the inner grid so that reSetIndex and the
                                    // selected-day lookups can reach it by page.
                                    rList[position] = recy;
                                    // Uses seven columns, one per weekday, so column index lines
                                    // up with the position inside the week slice.
                                    recy.setLayoutManager(new GridLayoutManager(mActivity, 7));
                                    setRichengList(recy, position);
                                }
                            }
                        });
                        // Page 20 holds offset 0, which is the current week.
                        recy_date.scrollToPosition(20);
                        // A cache of 41 item views lets every page keep its bound view, so the
                        // RecyclerView stored for a page in rList stays the one on screen.
                        recy_date.setItemViewCacheSize(41);
                        // Passing an empty string makes getXuexiZhushouDetail fall back to the
                        // current date.
                        getXuexiZhushouDetail("");//这里传""获取当前日期的内容
                    }
                });
    }

    /**
     * Binds one week slice to a page's inner grid. Each cell shows the day number, a lunar day
     * label from Lunar, a course marker and a schedule icon.
     */
    private void setRichengList(final RecyclerView recy, final int posR) {
        recy.setAdapter(new RecyclerAdapter<DateListBean.DateL>(mActivity, listAll.get(posR), R.layout.item_date) {
            @Override
            public void convert(RecycleHolder holder, DateListBean.DateL data, int position) {
                if (data != null) {
                    // Selection is driven by column index rather than the stored flag. After any
                    // notifyDataSetChanged, every page therefore highlights the same weekday.
                    if (position == index) {
                        data.setSelect(true);
                    } else {
                        data.setSelect(false);
                    }
                    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // Each field is parsed from the same yyyy-MM-dd string. A parse failure is
                        // logged, and the recycled holder keeps its previous date texts.
                        holder.setText2(R.id.tv_date, TimeUtils.getDayDate(sd.parse(data.getDayStr())) + "");
                        holder.setText2(R.id.tv_date_old, Lunar.getLunarDay(TimeUtils.getYear(sd.parse(data.getDayStr())) + "", TimeUtils.getMonth(sd.parse(data.getDayStr())) + "", TimeUtils.getDayDate(sd.parse(data.getDayStr())) + ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TextView tv_class = (TextView) holder.getView(R.id.tv_class);
                    LinearLayout ll_date = (LinearLayout) holder.getView(R.id.ll_date);
                    // The course marker appears only when the day has at least one course, and the
                    // schedule icon only when it has at least one schedule.
                    if (data.getCourseCount() == 0) {
                        tv_class.setVisibility(View.GONE);
                    } else {
                        tv_class.setVisibility(View.VISIBLE);
                    }
                    if (data.getScheduleCount() == 0) {
                        holder.setVisibility(R.id.iv_thing, View.GONE);
                    } else {
                        holder.setVisibility(R.id.iv_thing, View.VISIBLE);
                    }
                    //选中样式
                    if (data.isSelect()) {
                        // Styles apply in priority order: selected, then today, then plain. A
                        // selected day that is also today gets the selected style. Plain days
                        // clear the background because holders are reused.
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
                    // Tapping a day makes its column the selected one on every page, loads that
                    // day and updates the month label. pos is left as it was.
                    ll_date.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                            reSetIndex(position);
                            getXuexiZhushouDetail(data.getDayStr());
                            try {
                                yearMonth = TimeUtils.getYearMonth(sd.parse(data.getDayStr()));
                                tv_time.setText(yearMonth);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // When TimeUtils.getGapCount for the day is positive the course marker is
                    // grey, otherwise it is orange.
                    if (TimeUtils.getGapCount(data.getDayStr()) > 0) {
                        tv_class.setTextColor(Color.parseColor("#b5b5b5"));
                    } else {
                        tv_class.setTextColor(Color.parseColor("#ff8000"));
                    }
                }
            }
        });

    }

    /**
     * Sets index and marks exactly that position as selected in every bound page, then redraws
     * each one. Pages that are not bound yet are skipped and pick up index when their convert
     * runs.
     */
    private void reSetIndex(int pos) {
        index = pos;
        for (int j = 0; j < rList.length; j++) {
            if (rList[j] != null) {
                for (int i = 0; i < ((RecyclerAdapter) rList[j].getAdapter()).getList().size(); i++) {
                    if (i == index) {
                        ((DateListBean.DateL) ((RecyclerAdapter) rList[j].getAdapter()).getList().get(i)).setSelect(true);
                    } else {
                        ((DateListBean.DateL) ((RecyclerAdapter) rList[j].getAdapter()).getList().get(i)).setSelect(false);
                    }
                }
                ((RecyclerAdapter) rList[j].getAdapter()).notifyDataSetChanged();
            }
        }
    }

    /**
     * Fetches the courses and schedule for one yyyy-MM-dd day and redraws the course grid from the
     * response.
     */
    private void getXuexiZhushouDetail(String day) {
        //设置默认的日历内容
        String today = TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd");
        // A null or empty day means today. That date is computed on each call, not taken from the
        // today field.
        if (TextUtils.isEmpty(day)) day = today;
        UserApi.getInstance().getRichengDetailByTime(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<XuexiZhushouBean>() {
                    @Override
                    public void onSuccesss(XuexiZhushouBean bean) {
                        // Refills the list in place. The course adapter holds courseList itself,
                        // so replacing the list object would leave the grid showing old data.
                        courseList.clear();
                        courseList.addAll(bean.getData().getCourseLit());
                        setCourseListView();
                        if (null == bean.getData().getScheduleList() || bean.getData().getScheduleList().size() == 0) {
                            ll_richeng.setVisibility(View.GONE);
                            fl_add_date.setVisibility(View.GONE);
                        } else {
                            ll_richeng.setVisibility(View.GONE);
                            fl_add_date.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Creates the course adapter once over courseList and afterwards only notifies it. Every call
     * after the first is therefore just a redraw.
     */
    public void setCourseListView() {
        if (recy_class_plan.getAdapter() == null) {
            recy_class_plan.setAdapter(new RecyclerAdapter<XuexiZhushouBean.XuexiZhushou.Course>(
                    mActivity,
                    courseList,
                    R.layout.item_home_xuexizhushou_item_class) {
                @Override
                public void convert(RecycleHolder holder, XuexiZhushouBean.XuexiZhushou.Course data, int position) {
                    if (data != null) {
                        LinearLayout ll_class = (LinearLayout) holder.getView(R.id.ll_class);
                        TextView tv_class_name = (TextView) holder.getView(R.id.tv_class_name);
                        TextView tv_class_address = (TextView) holder.getView(R.id.tv_class_address);
                        TextView tv_class_no = (TextView) holder.getView(R.id.tv_class_no);
                        // An entry without a course name is a free slot. It gets grey text, the
                        // label '无课' and an empty room, and it keeps its period number.
                        if (TextUtils.isEmpty(data.getCourseName())) {
                            ll_class.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_fd_e1_4dp));
                            tv_class_name.setTextColor(Color.parseColor("#999999"));
                            tv_class_address.setTextColor(Color.parseColor("#b5b5b5"));
                            tv_class_no.setTextColor(Color.parseColor("#b5b5b5"));
                            tv_class_name.setText("无课");
                            tv_class_address.setText("");
                            tv_class_no.setText(data.getCourseNum());
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            //过期的颜色和未过期的有区别
                            try {
                                // The end moment is built from the day, a space and the end time,
                                // for example the day string followed by ' 10:40', and parsed as
                                // yyyy-MM-dd HH:mm. The cell stays orange while that moment lies
                                // after now and turns grey once it has passed.
                                Date date1 = sdf.parse(data.getDayStr() + " " + data.getCourseEndTime());
                                if (date1.after(new Date(System.currentTimeMillis()))) {//课程结束时间在当前时间后
                                    ll_class.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_ff8000_4dp));

                                } else {
                                    ll_class.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_ececec_4dp));

                                }

                            } catch (Exception e) {
                                // A day or end time that fails to parse is shown as not yet over.
                                ll_class.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_ff8000_4dp));

                            }


                            tv_class_name.setTextColor(Color.parseColor("#ffffff"));
                            tv_class_address.setTextColor(Color.parseColor("#ffffff"));
                            tv_class_no.setTextColor(Color.parseColor("#ffffff"));

                            tv_class_name.setText(data.getCourseName());
                            tv_class_address.setText(data.getClassRoom());
                            tv_class_no.setText(data.getCourseNum());
                        }
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View v, int position) {
                    // Only a named course with a positive id opens the course page. Free slots
                    // ignore taps.
                    if (!TextUtils.isEmpty(courseList.get(position).getCourseName())) {
                        if (courseList.get(position).getCourseId() > 0) {
                            Intent intent = new Intent(getActivity(), ClassListActivity.class);
                            intent.putExtra("id", courseList.get(position).getCourseId());
                            startActivity(intent);
                        }

                    }
                }
            }));
        } else {
            recy_class_plan.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Uses the same create-once pattern as setCourseListView, this time over richengList.
     */
    public void setRichengView() {
        if (recy_thing_plan.getAdapter() == null) {
            recy_thing_plan.setAdapter(new RecyclerAdapter<XuexiZhushouBean.XuexiZhushou.Schedule>(
                    mActivity,
                    richengList,
                    R.layout.item_home_xuexizhushou_item_thing) {
                @Override
                public void convert(RecycleHolder holder, XuexiZhushouBean.XuexiZhushou.Schedule data, int position) {
                    if (data != null) {
                        TextView tv_thing_name = (TextView) holder.getView(R.id.tv_thing_name); //日程内容
                        // Type 2 entries show their assignment name after a '[作业]' prefix. All
                        // other types show their schedule content.
                        if (data.getScheduleType() == 2) {
                            tv_thing_name.setText("[作业]" + data.getAssignmentName());//日程内容
                        } else {
                            tv_thing_name.setText("" + data.getScheduleContent());//日程内容
                        }

                        ImageView iv_status = (ImageView) holder.getView(R.id.iv_status);//内容类型图标

                        // The time texts are trimmed by the widest prefix both ends share.
                        // Splitting on a space, on '月' and on '年' gives the date, the
                        // year-and-month and the year prefixes.
                        String[] timeStart = data.getBeginTime().split(" ");
                        String[] timeEnd = data.getEndTime().split(" ");
                        String[] timeStartY = data.getBeginTime().split("年");
                        String[] timeEndY = data.getEndTime().split("年");
                        String[] timeStartM = data.getBeginTime().split("月");
                        String[] timeEndM = data.getEndTime().split("月");
                        // All-day entries that are not type 2 show only the part after the first
                        // space of each time, and only when both times contain a space.
                        if (data.getIsAllDay() == 1 && data.getScheduleType() != 2) {
                            if (timeStart.length > 1 && timeEnd.length > 1) {
                                holder.setText2(R.id.tv_thing_time_start, timeStart[1]);//开始时间
                                holder.setText2(R.id.tv_thing_time_end, timeEnd[1]);//结束时间
                            }
                        } else {
                            if (timeStart.length > 1 && timeEnd.length > 1) {
                                // When both times are on the same date, only the parts after the
                                // space are shown, such as '09:00' and '10:00'.
                                if (timeStart[0].equals(timeEnd[0])) {
                                    holder.setText2(R.id.tv_thing_time_start, timeStart[1]);//开始时间
                                    holder.setText2(R.id.tv_thing_time_end, timeEnd[1]);//结束时间
                                } else {
                                    if (timeStartM.length > 1 && timeEndM.length > 1) {
                                        // When the year and month match but the day differs, each
                                        // side shows what follows '月', which is the day and the
                                        // time.
                                        if (timeStartM[0].equals(timeEndM[0])) {
                                            holder.setText2(R.id.tv_thing_time_start, timeStartM[1]);//开始时间
                                            holder.setText2(R.id.tv_thing_time_end, timeEndM[1]);//结束时间
                                        } else {
                                            if (timeStartY.length > 1 && timeEndY.length > 1) {
                                                // When only the year matches, each side shows what
                                                // follows '年'. Different years, or a missing marker,
                                                // fall back to the full strings.
                                                if (timeStartY[0].equals(timeEndY[0])) {
                                                    holder.setText2(R.id.tv_thing_time_start, timeStartY[1]);//开始时间
                                                    holder.setText2(R.id.tv_thing_time_end, timeEndY[1]);//结束时间
                                                } else {
                                                    holder.setText2(R.id.tv_thing_time_start, data.getBeginTime());//开始时间
                                                    holder.setText2(R.id.tv_thing_time_end, data.getEndTime());//结束时间
                                                }
                                            } else {
                                                holder.setText2(R.id.tv_thing_time_start, data.getBeginTime());//开始时间
                                                holder.setText2(R.id.tv_thing_time_end, data.getEndTime());//结束时间
                                            }
                                        }
                                    } else {
                                        holder.setText2(R.id.tv_thing_time_start, data.getBeginTime());//开始时间
                                        holder.setText2(R.id.tv_thing_time_end, data.getEndTime());//结束时间
                                    }
                                }
                            }
                        }


                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        // Type 2 entries take their finished state from isCompleted. All other
                        // entries compare their end time with now.
                        if (data.getScheduleType() == 2) {
                            if (data.getIsCompleted() == 1) {//已完成
                                tv_thing_name.setTextColor(Color.parseColor("#999999"));
                                //设置删除线
                                tv_thing_name.setPaintFlags(tv_thing_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                iv_status.setBackground(getResources().getDrawable(R.drawable.bg_ececec_4dp));
                            } else {//未完成
                                tv_thing_name.setTextColor(Color.parseColor("#333333"));
                                // The strike-through flag is cleared explicitly because a recycled
                                // holder may still carry it from a finished item.
                                tv_thing_name.setPaintFlags(tv_thing_name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                iv_status.setBackground(getResources().getDrawable(R.drawable.bg_ff8000_4dp));
                            }

                        } else {
                            try {
                                // The end time is parsed as yyyy年MM月dd日 HH:mm, and once now is
                                // past it the entry is greyed and struck through. On a parse
                                // failure the holder keeps its previous styling.
                                Date curr = sdf.parse(data.getEndTime());
                                if (date.after(curr)) {
                                    tv_thing_name.setTextColor(Color.parseColor("#999999"));
                                    //设置删除线
                                    tv_thing_name.setPaintFlags(tv_thing_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    iv_status.setBackground(getResources().getDrawable(R.drawable.bg_ececec_4dp));
                                } else {
                                    tv_thing_name.setTextColor(Color.parseColor("#333333"));
                                    tv_thing_name.setPaintFlags(tv_thing_name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                    iv_status.setBackground(getResources().getDrawable(R.drawable.bg_ff8000_4dp));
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
                    // Type 2 entries open their detail by relation id. Other entries open the
                    // calendar page with the current pos, index and the selected day read from
                    // rList, so that page must already be bound.
                    if (richengList.get(position).getScheduleType() == 2) {
                        Intent intent = new Intent(getActivity(), WorkDetailActivity.class);
                        intent.putExtra("id", richengList.get(position).getRelationId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), DateDetailActivity.class);
                        intent.putExtra("pos", pos);
                        intent.putExtra("index", index);
                        intent.putExtra("day", ((DateListBean.DateL) ((RecyclerAdapter) rList[pos].getAdapter()).getList().get(index)).getDayStr());
                        startActivity(intent);
                    }
                }
            })
            );
        } else {
            recy_thing_plan.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checks first so the fragment is not registered twice when its view is created again,
        // since EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // The indicator is dismissed by the calendar response or by the tag response, on success
        // or error.
        showLoading();

        Calendar cal = Calendar.getInstance();
        Date d = new Date(System.currentTimeMillis());
        cal.setTime(d);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so index becomes 0 to 6. It
        // must be set before getXuexiZhushou so the preselection in getRichengListAll uses today's
        // column.
        index = cal.get(cal.DAY_OF_WEEK) - 1;
        Log.i("=====", "=========iii==" + pos + "-" + index);
        getLearningNum();
        getTeacherList();
        getClassT();
        // Without a token the whole calendar block is hidden and none of its requests run, so
        // listAll and rList stay empty.
        if (TextUtils.isEmpty(UserContext.getUserToken())) {
            ll_xuexizhushou.setVisibility(View.GONE);
        } else {
            ll_xuexizhushou.setVisibility(View.VISIBLE);
            getXuexiZhushou();
            yearMonth = TimeUtils.getYearMonth(new Date(System.currentTimeMillis()));
            tv_time.setText(yearMonth);
        }
        getGuanggao();
        getClassTestHint();
    }

    /**
     * Shows the reminder dialog only when the server reports an exam in progress, with the flag
     * set to 1.
     */
    private void getClassTestHint() {
        UserApi.getInstance().getClassTestHint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassTestingHint>() {
                    @Override
                    public void onSuccesss(ClassTestingHint bean) {
                        if (bean.getData().getIzHaveProcessExam() == 1) { //0否 1是
                            showDialog(bean);//是否执行考试中
                        }
                    }
                });
    }

    private void showDialog(ClassTestingHint bean) {
        final BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_commom, Gravity.CENTER, true);
        TextView content = (TextView) baseDialog.getView(R.id.content);
        // With a time limit (flag 1), the text gives the days, hours and minutes left before
        // automatic submission; for example 0, 2 and 15 render as '0天 2小时15分钟'. Otherwise the text
        // only says the paper is not yet submitted. The orange font tags are rendered by
        // Html.fromHtml.
        content.setText(Html.fromHtml(bean.getData().getIzLimitTime() == 1?"<font color='#ff8000'>" + bean.getData().getStudentName() + "  同学，你正在考试的《<font color='#ff8000'>" + bean.getData().getPackName() + "</font>》课程还剩<font color='#ff8000'>" + bean.getData().getDay() + "</font>天 <font color='#ff8000'>" + bean.getData().getHour() + "</font>小时<font color='#ff8000'>" + bean.getData().getMinute() + "</font>分钟即将自动交卷，请及时作答。":"<font color='#ff8000'>" + bean.getData().getStudentName() + "  </font>同学，你正在考试的《<font color='#ff8000'>" + bean.getData().getPackName() + "</font>》课程还未交卷，请及时作答并提交试卷。"));
        baseDialog.setText(R.id.sure, "去考试")
                .setOnViewClick(R.id.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.toggleDialog();
                    }
                })
                .setOnViewClick(R.id.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.toggleDialog();
                        // The dialog closes either way, but the answer page opens only when exam
                        // info is present. It is given the student exam id, the image count and
                        // the paper title.
                        if (bean.getData().getKcStudentExamInfoVO() != null) {
                            ClassTestAnswerActivity.go(mActivity, bean.getData().getKcStudentExamInfoVO().getExamStudentId(), bean.getData().getKcStudentExamInfoVO().getImgNum(), bean.getData().getKcStudentExamInfoVO().getPaperTitle());
                        }
                    }
                });
        baseDialog.toggleDialog();
    }

    /**
     * Loads the banners for slot 2 and shows only the first one. The request is tied to the
     * fragment lifecycle through RxUtil.rxSchedulerHelper with bindToLifecycle.
     */
    private void getGuanggao() {
        UserApi.getInstance().getGuanggao(2)
                .compose(RxUtil.rxSchedulerHelper(bindToLifecycle()))
                .subscribe(new MyObserver<BannerBean>() {
                    @Override
                    public void onSuccesss(BannerBean bean) {
                        if (bean.getData().isEmpty()) {
                            iv_guanggao.setVisibility(View.GONE);
                        } else {
                            iv_guanggao.setVisibility(View.VISIBLE);
                            // Uri.encode keeps letters, digits and the listed characters as they
                            // are and percent-encodes everything else. The URL structure survives,
                            // while a space, for example, becomes %20.
                            String url = Uri.encode(bean.getData().get(0).getAttachmentUrl(), "-![.:/,%?&=]");
                            Glide.with(mActivity).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(iv_guanggao);
                            iv_guanggao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A banner without a link ignores taps.
                                    if (TextUtils.isEmpty(bean.getData().get(0).getLinkUrl())) return;
                                    // The checks run in order and match substrings. A link
                                    // containing 'http' opens the web page even if it also
                                    // contains a later keyword, and a link that matches nothing
                                    // does nothing.
                                    if (bean.getData().get(0).getLinkUrl().contains("http")) {
                                        Intent intent = new Intent(mActivity, WebviewCommonActivity.class);
                                        intent.putExtra("title", bean.getData().get(0).getPictureName());//标题
                                        intent.putExtra("url", bean.getData().get(0).getLinkUrl());
                                        startActivity(intent);
                                    } else if (bean.getData().get(0).getLinkUrl().contains("feedback")) {
                                        Intent intent = new Intent(mActivity, FeedbackActivity.class);
                                        startActivity(intent);
                                    } else if (bean.getData().get(0).getLinkUrl().contains("jumpNXJYZ://signUp")) {
                                        // The activityId query parameter is passed on as text and
                                        // may be null when the link lacks it.
                                        String activityId = Uri.parse(bean.getData().get(0).getLinkUrl()).getQueryParameter("activityId");
                                        ApplyAct.startActivitiy(((FragmentActivity) mActivity), activityId);
                                    } else if (bean.getData().get(0).getLinkUrl().contains("jumpNXJYZ://mainActivity")) {
                                        String activityId = Uri.parse(bean.getData().get(0).getLinkUrl()).getQueryParameter("mainActivityId");
                                        // A missing or non-numeric mainActivityId leaves the tap
                                        // ignored.
                                        int mainActivityId;
                                        try {
                                            mainActivityId = Integer.parseInt(activityId);
                                        } catch (NumberFormatException e) {
                                            return;
                                        }
                                        ActionHomeAct.startActivitiy(((FragmentActivity) mActivity), mainActivityId);
                                    } else if (bean.getData().get(0).getLinkUrl().contains("jumpNXJYZ://qualityCredits")) {
                                        Intent intent = new Intent(mActivity, CreditQualityActListActivity.class);
                                        startActivity(intent);
                                    } else if (bean.getData().get(0).getLinkUrl().contains("jumpNXJYZ://score")) {
                                        Intent intent = new Intent(mActivity, AchievementActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sets every layout manager and builds the adapters that do not wait for network data. It must
     * run before any request callback touches these RecyclerViews.
     */
    private void initView() {
        recy_class_plan.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recy_thing_plan.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_learning.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recy_class_tui.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recy_teacher.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        //流式布局
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mActivity, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_course_type.setLayoutManager(manager);
        recy_course.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Pull-to-refresh stays off. Load-more is switched on by setSearchClass, and only after a
        // full page arrives.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // finishLoadMore runs right after the request is sent, so the footer closes before
                // the next page has arrived.
                searchClass();
                refresh_layout.finishLoadMore();
            }
        });
        // The adapter holds listClass itself, so setSearchClass only has to change that list and
        // notify.
        classAdapter = new ClassClassAdapter(listClass);
        recy_course.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, ClassListActivity.class);
                intent.putExtra("id", listClass.get(position).getId());
                startActivity(intent);
            }
        });
        /***任务提醒***/
        recy_task.setLayoutManager(new LinearLayoutManager(mActivity));
        // Cleared first because itemList outlives the view, and a rebuilt view would otherwise add
        // the labels twice. The order here decides which icon and which click action each position
        // gets.
        itemList.clear();
        itemList.add(getString(R.string.classtab1));
        itemList.add(getString(R.string.classtab2));
        itemList.add(getString(R.string.classtab3));
        itemList.add(getString(R.string.classtab4));
        itemList.add(getString(R.string.classtab5));
        itemList.add(getString(R.string.classtab6));
        itemList.add(getString(R.string.classtab7));
        itemList.add(getString(R.string.classtab8));
        itemList.add(getString(R.string.classtab9));
        itemList.add(getString(R.string.classtab10));
        itemList.add(getString(R.string.classtab11));
        itemList.add(getString(R.string.classtab12));
        recy_item.setLayoutManager(new GridLayoutManager(mActivity, 5));
        recy_item.setAdapter(new RecyclerAdapter<String>(
                mActivity,
                itemList,
                R.layout.item_class_item) {
            @Override
            public void convert(RecycleHolder holder, String data, int position) {
                if (data != null) {
                    holder.setText2(R.id.tv, data);
                    // Icons are chosen by position 0 to 11 and must stay aligned with the itemList
                    // order and the click branches.
                    if (position == 0) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item1);
                    } else if (position == 1) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item2);
                    } else if (position == 2) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item4);
                    } else if (position == 3) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item5);
                    } else if (position == 4) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item6);
                    } else if (position == 5) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item7);
                    } else if (position == 6) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item8);
                    } else if (position == 7) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item9);
                    } else if (position == 8) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_class_item10);
                    } else if (position == 9) {
                        holder.setSrc(R.id.iv, R.mipmap.add_bed);
                    } else if (position == 10) {
                        holder.setSrc(R.id.iv, R.mipmap.ic_bx);
                    } else if (position == 11) {
                        holder.setSrc(R.id.iv, R.mipmap.home_dj);
                    }
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // Each branch opens a page for one position. Some branches also append a PointData
                // record to App.pointDataList with an identifier, the current time as active time,
                // 0 as leave time and the path PStudy.
                if (position == 0) {
                    Intent intent = new Intent(mActivity, ClassTActivity.class);
                    startActivity(intent);
                    data = new PointData();
                    data.setIdentifier("FStudyRecommendMore");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0L);
                    data.setAccessPath("PStudy");
                    App.pointDataList.add(data);
                } else if (position == 1) {
                    Intent intent = new Intent(mActivity, TaskListActivity.class);
                    startActivity(intent);
                } else if (position == 2) {
                    if (notHasBlueTooth()) {
                        ToastUtil.getInstance().showToast(getString(R.string.hintks1));
                    } else {
                        // The exam manager opens only when InputHelper accepts the default input
                        // method. Otherwise a dialog explains the requirement, and its confirm
                        // button opens the input setup page.
                        if (InputHelper.isDefaultInputMethodOk(mActivity)) {
                            Intent intent = new Intent(mActivity, TestManagerActivity.class);
                            startActivity(intent);

                        } else {
                            final BaseDialog bDialog = new BaseDialog(mActivity, R.layout.dialog_commom, Gravity.CENTER, true);
                            bDialog.setText(R.id.content, "因考试安排相关实现的需要，在逆行加油站app安卓版中，现指定输入法作为考试输入法，各位同学需要在考试前提前安装并将下载的输入法设置为默认输入法，未完成安装设置的同学，将无法使用考试功能。")
                                    .setOnViewClick(R.id.cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            bDialog.toggleDialog();
                                        }
                                    })
                                    .setOnViewClick(R.id.sure, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            bDialog.toggleDialog();
                                            //跳转至安装页
                                            Intent intent = new Intent(mActivity, InputSetActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                            bDialog.toggleDialog();
                        }
                    }

                    // The FStudyTest record is appended whichever way the tap went.
                    data = new PointData();
                    data.setIdentifier("FStudyTest");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0L);
                    data.setAccessPath("PStudy");
                    App.pointDataList.add(data);
                } else if (position == 3) {
                    Calendar cal = Calendar.getInstance();
                    Date d = new Date(System.currentTimeMillis());
                    cal.setTime(d);
                    // A local index for today's weekday, 0 for Sunday, sent together with page 20.
                    // The fragment's own index and pos are left untouched.
                    int index = cal.get(cal.DAY_OF_WEEK) - 1;
                    Intent intent = new Intent(getActivity(), DateDetailActivity.class);
                    intent.putExtra("pos", 20);
                    intent.putExtra("index", index);
                    intent.putExtra("day", TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd"));
                    startActivity(intent);
                } else if (position == 4) {
                    Intent intent = new Intent(getActivity(), BijiListActivity.class);
                    startActivity(intent);
                    data = new PointData();
                    data.setIdentifier("FStudyHeartNotes");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0L);
                    data.setAccessPath("PStudy");
                    App.pointDataList.add(data);
                } else if (position == 5) {
                    Intent intent = new Intent(mActivity, CreditQualityActivity.class);
                    startActivity(intent);
                    data = new PointData();
                    data.setIdentifier("FStudyQualityCredit");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0L);
                    data.setAccessPath("PStudy");
                    App.pointDataList.add(data);
                } else if (position == 6) {
                    Intent intent = new Intent(mActivity, InternshipManagerActivity.class);
                    startActivity(intent);
                } else if (position == 7) {

                    CreditQualityWebActivity.startActivitiy(mActivity, ApiDal.universityCreditsUrl);
                } else if (position == 8) {
                    Intent intent = new Intent(mActivity, ClassTezhiActivity.class);
                    startActivity(intent);
                } else if (position == 9) {
                    //选床位
                    Intent intent = new Intent(mActivity, ChooseBedActivity.class);
                    startActivity(intent);
                } else if (position == 10) {
                    //报修
                    Intent intent = new Intent(mActivity, MaintenannceHomeActivity.class);
                    startActivity(intent);
                } else if (position == 11) {
                    //离校申请
                    Intent intent = new Intent(mActivity, LeaveSchoolActivity.class);
                    startActivity(intent);
                }
            }
        })
        );
    }

    /**
     * Field initializers run when the fragment is constructed, before initView, even though the
     * field is declared after it in the file.
     */
    List<String> itemList = new ArrayList<>();

    /**
     * Shared with the task adapter, and refilled in place by getTaskListToday.
     */
    List<TaskBean> taskBeanList = new ArrayList<>();

    private void getTask() {
        UserApi.getInstance().getTaskTodayNum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(final JSONObject object) {
                        // All three counters are read from the data object of the response.
                        int completeNum = object.getJSONObject("data").getInteger("completeNum");
                        int totalNum = object.getJSONObject("data").getInteger("totalNum");
                        int point = object.getJSONObject("data").getInteger("todayTotalScore");
                        tv_task_num.setText("已完成" + completeNum + "项/共" + totalNum + "项");
                        // Positive scores get a plus sign: 5 shows '+5分', 0 shows '0分' and -2
                        // shows '-2分'.
                        tv_task_point.setText((point > 0 ? "+" + point : point) + "分");

                    }


                });
    }

    /**
     * Refills taskBeanList in place and redraws it. The per-second redraw starts only when there
     * is at least one task.
     */
    private void getTaskListToday() {
        UserApi.getInstance().getTaskTodayList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new MyObserver<TaskTodayList>() {
                    @Override
                    public void onSuccesss(TaskTodayList bean) {
                        taskBeanList.clear();
                        taskBeanList.addAll(bean.getData());
                        initTaskList();
                        if (taskBeanList.size() > 0) {
                            startNumTime();
                        }
                    }
                });
    }

    /**
     * Builds the task adapter once and afterwards only notifies it. The per-second redraws from
     * handler rerun convert, so countdown texts are recomputed on each tick.
     */
    private void initTaskList() {
        if (recy_task.getAdapter() == null) {
            recy_task.setAdapter(new RecyclerAdapter<TaskBean>(
                    mActivity,
                    taskBeanList,
                    R.layout.item_task_home) {
                @Override
                public void convert(RecycleHolder holder, final TaskBean data, final int position) {
                    if (data != null) {
                        holder.setText2(R.id.tv_task_name, data.getName());
                        // Only business types 1 and 4 are drawn in detail. For other types only
                        // the name is set, and the rest keeps whatever the recycled holder showed.
                        if (data.getBusinessType() == 1) {
                            holder.setSrc(R.id.iv_img, R.mipmap.ic_task_type1);
                            if (data.getSubmitStatus() == 1) {
                                // Submit time comes in seconds, so it is multiplied by 1000 before
                                // formatting.
                                holder.setText2(R.id.tv_tag1, getString(R.string.tjsj) + "：" + TimeUtils.getTimeString(Long.parseLong(data.getSubmitTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                                // An izPass of '1' shows the score, with a plus added unless the
                                // score already holds '-', so '3' gives '+3分'. Any other value
                                // gives '不合格'. An empty izPass or the text 'null' means grading is
                                // still pending.
                                if (!TextUtils.isEmpty(data.getIzPass()) && !data.getIzPass().equals("null")) {
                                    if (data.getIzPass().equals("1")) {
                                        //评分：
                                        holder.setText2(R.id.tv_task_score, (!TextUtils.isEmpty(data.getScore()) && data.getScore().contains("-") ? "" : "+") + data.getScore() + "分");
                                        holder.setTextColor(R.id.tv_task_score, "#71D02E");
                                    } else {
                                        holder.setText2(R.id.tv_task_score, "不合格");
                                        holder.setTextColor(R.id.tv_task_score, "#ff8000");
                                    }
                                } else {
                                    holder.setText2(R.id.tv_task_score, "评分中");
                                    holder.setTextColor(R.id.tv_task_score, "#ff8000");
                                }
                                //未完成到完成的样式
                                holder.setBackD(R.id.ll_taskitem, R.drawable.bg_ececec_4dp);
                                holder.setVisibility(R.id.iv_finish, View.VISIBLE);
                                holder.setVisibility(R.id.tv_task_score, View.VISIBLE);
                            } else {
                                // math is what TimeUtils.getSecondCount returns for the end time
                                // in seconds. A negative value marks the deadline as passed.
                                long math = TimeUtils.getSecondCount(Long.parseLong(data.getEndTime()));
                                //剩余时间：
                                if (math >= 0) {
                                    holder.setText2(R.id.tv_tag1, "剩余时间：" + TimeUtils.getSecondFormat(math));
                                    // The remaining time turns red when its formatted text
                                    // contains '分', and otherwise stays grey.
                                    if (TimeUtils.getSecondFormat(math).contains("分")) {
                                        holder.setTextColor(R.id.tv_tag1, "#FF1414");
                                    } else {
                                        holder.setTextColor(R.id.tv_tag1, "#999999");
                                    }
                                } else {
                                    holder.setVisibility(R.id.tv_task_score, View.VISIBLE);
                                    //未完成：
                                    holder.setText2(R.id.tv_task_score, "未完成");
                                    holder.setTextColor(R.id.tv_task_score, "#FF1414");
                                    //截止时间：
                                    holder.setText2(R.id.tv_tag1, "截止时间：" + TimeUtils.getTimeString(Long.parseLong(data.getEndTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                                }
                                //未完成到完成的样式
                                holder.setBackD(R.id.ll_taskitem, R.drawable.bg_fff8ee_4dp);
                                holder.setVisibility(R.id.iv_finish, View.INVISIBLE);
                                // The score slot appears only after the deadline, where it reads
                                // '未完成'.
                                holder.setVisibility(R.id.tv_task_score, math >= 0 ? View.GONE : View.VISIBLE);
                            }
                            String cycleType = "";
                            // Cycle codes 0 to 5 map to labels for once, hourly, daily, weekly,
                            // monthly and yearly. Any other code leaves the tag empty.
                            if (data.getCycleType() == 0) {
                                cycleType = "唯一";
                            } else if (data.getCycleType() == 1) {
                                cycleType = "每小时";
                            } else if (data.getCycleType() == 2) {
                                cycleType = "每天";
                            } else if (data.getCycleType() == 3) {
                                cycleType = "每周";
                            } else if (data.getCycleType() == 4) {
                                cycleType = "每月";
                            } else if (data.getCycleType() == 5) {
                                cycleType = "每年";
                            }
                            holder.setText2(R.id.tv_tag2, cycleType);
                        } else if (data.getBusinessType() == 4) {
                            holder.setSrc(R.id.iv_img, R.mipmap.ic_task_type4);
                            if (data.getSubmitStatus() == 1) {
                                //签到时间：
                                holder.setText2(R.id.tv_tag1, "签到时间：" + TimeUtils.getTimeString(Long.parseLong(data.getSubmitTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                                //未完成到完成的样式
                                holder.setBackD(R.id.ll_taskitem, R.drawable.bg_ececec_4dp);
                                holder.setVisibility(R.id.iv_finish, View.VISIBLE);
                                holder.setVisibility(R.id.tv_task_score, View.VISIBLE);
                                // A score containing '-' is shown red as it is. Any other score
                                // gets a '+' prefix and green text.
                                if (data.getScore().contains("-")) {
                                    holder.setText2(R.id.tv_task_score, data.getScore() + "分");
                                    holder.setTextColor(R.id.tv_task_score, "#FF1414");
                                } else {
                                    //评分：
                                    holder.setText2(R.id.tv_task_score, "+" + data.getScore() + "分");
                                    holder.setTextColor(R.id.tv_task_score, "#71D02E");
                                }
                            } else {
                                long math = 0;
                                try {
                                    // The sign-in deadline is the execution end date plus the end
                                    // sign-in time, which defaults to 23:59:59. It is converted to
                                    // seconds before getSecondCount. A parse failure leaves math
                                    // at 0, which counts as still open.
                                    math = TimeUtils.stringToLong(data.getExecutionEndTime() + " " + (TextUtils.isEmpty(data.getEndSignInTime()) ? "23:59:59" : data.getEndSignInTime()), "yyyy-MM-dd HH:mm:ss") / 1000;
                                    math = TimeUtils.getSecondCount(math);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                //剩余时间：
                                if (math >= 0) {
                                    // An empty start or end time shows the whole-day bounds
                                    // 00:00:00 and 23:59:59.
                                    holder.setText2(R.id.tv_tag1, "签到时段：" + (TextUtils.isEmpty(data.getStartSignInTime())?"00:00:00":data.getStartSignInTime()) + "—" + (TextUtils.isEmpty(data.getEndSignInTime())?"23:59:59":data.getEndSignInTime()));
                                } else {
                                    holder.setVisibility(R.id.tv_task_score, View.VISIBLE);
                                    // After the window, a non-empty izPass shows the score.
                                    // Otherwise the slot reads '未签到'.
                                    if (!TextUtils.isEmpty(data.getIzPass())) {
                                        if (data.getScore().contains("-")) {
                                            holder.setText2(R.id.tv_task_score, data.getScore() + "分");
                                            holder.setTextColor(R.id.tv_task_score, "#FF1414");
                                        } else {
                                            //评分：
                                            holder.setText2(R.id.tv_task_score, "+" + data.getScore() + "分");
                                            holder.setTextColor(R.id.tv_task_score, "#71D02E");
                                        }
                                    } else {
                                        holder.setText2(R.id.tv_task_score, "未签到");
                                        holder.setTextColor(R.id.tv_task_score, "#FF1414");
                                    }
                                    //截止时间：
                                    holder.setText2(R.id.tv_tag1, "截止时间：" + data.getExecutionEndTime()+" "+(TextUtils.isEmpty(data.getEndSignInTime())?"23:59:59":data.getEndSignInTime()));
                                }



                                //未完成到完成的样式
                                holder.setBackD(R.id.ll_taskitem, R.drawable.bg_fff8ee_4dp);
                                holder.setVisibility(R.id.iv_finish, View.INVISIBLE);
                                holder.setVisibility(R.id.tv_task_score, math >= 0 ? View.GONE : View.VISIBLE);
                            }
                            String cycleType = "";
                            if (data.getCycleType() == 0) {
                                cycleType = "唯一";
                            } else if (data.getCycleType() == 1) {
                                cycleType = "每小时";
                            } else if (data.getCycleType() == 2) {
                                cycleType = "每天";
                            } else if (data.getCycleType() == 3) {
                                cycleType = "每周";
                            } else if (data.getCycleType() == 4) {
                                cycleType = "每月";
                            } else if (data.getCycleType() == 5) {
                                cycleType = "每年";
                            }
                            holder.setText2(R.id.tv_tag2, cycleType);
                        }
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // Type 1 tasks open the detail page once submitted and the edit page before
                    // that. Each page receives the task's execute log.
                    if (taskBeanList.get(position).getBusinessType() == 1) {
                        if (taskBeanList.get(position).getSubmitStatus() == 1) {
                            TaskDetailActivity.go(mActivity, taskBeanList.get(position).getRwExecuteLog());
                        } else {
                            TaskEditActivity.go(mActivity, taskBeanList.get(position).getRwExecuteLog());
                        }
                    } else if (taskBeanList.get(position).getBusinessType() == 4) {
                        // A sign-in task opens the sign-in page only while it is both unsubmitted
                        // and ungraded. Otherwise it opens the result page.
                        if (taskBeanList.get(position).getSubmitStatus() != 1 && TextUtils.isEmpty(taskBeanList.get(position).getIzPass())) {
                            TaskSigninActivity.go(mActivity, taskBeanList.get(position).getRwExecuteLog());
                        } else {
                            TaskSigninResultActivity.go(mActivity, taskBeanList.get(position).getRwExecuteLog());
                        }

                    }
                }
            }));
        } else {
            recy_task.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there. numTimer ticks on its own thread
     * and posts a message with what set to 1, so the views are touched only on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                recy_task.getAdapter().notifyDataSetChanged();
            }
        }
    };

    /**
     * Starts at most one timer, with the first tick immediately and then one every second. onPause
     * cancels it and sets it to null, and the reload in onResume starts it again.
     */
    private void startNumTime() {
        if (numTimer == null) {
            numTimer = new Timer();
            numTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }, 0, 1 * 1000L);
        }
    }

    private void getLearningNum() {
        UserApi.getInstance().getCourseCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(final JSONObject object) {
                        // Both counts come from the data object and feed the header text and the
                        // visibility choice below.
                        int totalCourse = object.getJSONObject("data").getInteger("totalCourse");
                        int finishCourse = object.getJSONObject("data").getInteger("finishCourse");
                        // This exact text is passed on as the num extra when the course header is
                        // tapped.
                        tv_learning_hint.setText("在学" + totalCourse + "门/已学完" + finishCourse + "门");
                        // The list of courses in progress is fetched only when at least one course
                        // is in progress. Otherwise the header and the list are hidden.
                        if (totalCourse > 0) {
                            my_course_relative.setVisibility(View.VISIBLE);
                            recy_learning.setVisibility(View.VISIBLE);
                            getLearning();
                        } else {
                            my_course_relative.setVisibility(View.GONE);
                            recy_learning.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void getLearning() {
        UserApi.getInstance().getLearningCourseList(1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassLearn>() {
                    @Override
                    public void onSuccesss(final ClassLearn classLearn) {
                        setLearningList(classLearn);
                    }
                });
    }

    /**
     * Builds a new adapter over the response each time. A tap opens the course page using the
     * item's packId.
     */
    private void setLearningList(final ClassLearn classLearn) {
        recy_learning.setAdapter(new RecyclerAdapter<ClassLearn.ClassL>(
                mActivity,
                classLearn.getData(),
                R.layout.item_class_learning) {
            @Override
            public void convert(RecycleHolder holder, ClassLearn.ClassL data, int position) {
                if (data != null) {
                    holder.setText2(R.id.tv_title, data.getName());
                    holder.setText2(R.id.tv_tag, data.getTotalSection() + "课/已学" + data.getFinishSection() + "课");
                    holder.imgNet(R.id.iv_cover, data.getUrl());
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                Intent intent = new Intent(mActivity, ClassListActivity.class);
                intent.putExtra("id", classLearn.getData().get(position).getPackId());
                startActivity(intent);
            }
        }));
    }

    /**
     * Hides the teacher section when the response list is empty, and otherwise shows it and fills
     * the row.
     */
    private void getTeacherList() {
        UserApi.getInstance().getTeacherList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassTeacherListBean>() {
                    @Override
                    public void onSuccesss(final ClassTeacherListBean bean) {
                        if (bean.getData().isEmpty()) {
                            ll_teacher.setVisibility(View.GONE);
                        } else {
                            ll_teacher.setVisibility(View.VISIBLE);
                            setTeacherList(bean);
                        }
                    }
                });
    }

    private void setTeacherList(final ClassTeacherListBean bean) {
        recy_teacher.setAdapter(new RecyclerAdapter<ClassTeacherListBean.ClassTeacher>(
                mActivity,
                bean.getData(),
                R.layout.item_class_classt) {
            @Override
            public void convert(RecycleHolder holder, ClassTeacherListBean.ClassTeacher data, int position) {
                if (data != null) {
                    // The title is shown as name, a hyphen and title, for example 'A-B'.
                    holder.setText2(R.id.tv_title, data.getName() + "-" + data.getTitle());
                    holder.setText2(R.id.tv_from, data.getProfession());
                    holder.imgNet(R.id.iv_cover, data.getAvatarUrl());
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                Intent intent = new Intent(mActivity, TeacherColumnActivity.class);
                // The teacher's id is passed under the key tid.
                intent.putExtra("tid", bean.getData().get(position).getId());
                startActivity(intent);
            }
        }));
    }

    /**
     * Ticks every second starting from time 0. A fetch happens whenever time is a multiple of
     * 60000, so at 0, 60000, 120000 ms and so on, which is once a minute. Only one timer runs,
     * because a non-null timer is left alone.
     */
    private void startGetClassTList() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (time % 60000 == 0) {
                        getClassTList();
                    }
                    // Advances by the tick period after the check, so the very first tick fetches
                    // at once.
                    time = time + 1000L;
                }
            }, 0, 1 * 1000L);
        }
    }

    /**
     * Restarts the minute timer and reloads the task counts and list each time the fragment comes
     * back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        startGetClassTList();
        getTask();
        getTaskListToday();
    }

    /**
     * Cancels both timers and sets them to null, so the start methods create fresh ones on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (numTimer != null) {
            numTimer.cancel();
            numTimer = null;
        }
    }

    private void getClassTList() {
        UserApi.getInstance().getClassTList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassTBean>() {
                    @Override
                    public void onSuccesss(final ClassTBean bean) {
                        setClassTList(bean);
                    }
                });
    }

    /**
     * Builds a new adapter on every refresh, so the grid is rebuilt each minute from the latest
     * response.
     */
    private void setClassTList(final ClassTBean bean) {
        recy_class_tui.setAdapter(new RecyclerAdapter<ClassTBean.CalssT>(
                getActivity(),
                bean.getData(),
                R.layout.item_home_classt_item) {
            @Override
            public void convert(RecycleHolder holder, ClassTBean.CalssT data, int position) {
                if (data != null) {
                    holder.setText2(R.id.tv_title, data.getName());
                    holder.setText2(R.id.tv_from, data.getSource());
                    // Encoded the same way as the banner URL, keeping URL structure characters
                    // intact.
                    String url = Uri.encode(data.getSmallCoverUrl(), "-![.:/,%?&=]");
                    holder.imgNet(R.id.iv_cover, url);
                    if (data.getRecommend() == 1) {
                        holder.setVisibility(R.id.iv_tuijian, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.iv_tuijian, View.GONE);
                    }
                    // The finished badge shows when the finished count equals the course count,
                    // which includes the case of 0 and 0.
                    if (data.getCourseNum() == data.getFinishSum()) {
                        holder.setVisibility(R.id.tv_finish, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.tv_finish, View.GONE);
                    }
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // Without a login a tap shows a toast and goes to the login page instead of the
                // course page.
                if (UserContext.hasLogin()) {
                    Intent intent = new Intent(getActivity(), ClassListActivity.class);
                    intent.putExtra("id", bean.getData().get(position).getId());
                    startActivity(intent);
                } else {
                    ToastUtils.toastShort(getActivity(), "请先登录");
                    JumpHelper.goLoginActivity(getActivity());
                }

            }
        }));
    }

    private void getClassT() {
        UserApi.getInstance().getClassTag()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassTagBean>() {
                    @Override
                    public void onSuccesss(final ClassTagBean bean) {
                        dismissLoading();
                        // When tags arrive, a selected '全部' entry with id 0 is put first to match
                        // the default tagId of 0, and the first course page is requested.
                        if (bean.getData() != null) {
                            // ClassTag is an inner class, so creating one needs a ClassTagBean
                            // instance.
                            ClassTagBean.ClassTag tag = new ClassTagBean().new ClassTag();
                            tag.setSelected(true);
                            tag.setId(0);
                            tag.setName("全部");
                            bean.getData().add(0, tag);
                            searchClass();
                        }
                        recy_course_type.setAdapter(new RecyclerAdapter<ClassTagBean.ClassTag>(
                                mActivity,
                                bean.getData(),
                                R.layout.item_class_type) {
                            @Override
                            public void convert(RecycleHolder holder, ClassTagBean.ClassTag data, final int position) {
                                if (data != null) {
                                    TextView tv = (TextView) holder.getView(R.id.tv_class_type);
                                    tv.setText(data.getName());
                                    tv.setSelected(data.isSelected());
                                    tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Single selection: only the tapped tag stays
                                            // selected, and the redraw shows it.
                                            for (int i = 0; i < bean.getData().size(); i++) {
                                                if (i == position) {
                                                    bean.getData().get(i).setSelected(true);
                                                } else {
                                                    bean.getData().get(i).setSelected(false);
                                                }
                                            }
                                            notifyDataSetChanged();
                                            // Changing the tag restarts paging at 1, so
                                            // setSearchClass clears the old list before adding the
                                            // new results.
                                            tagId = bean.getData().get(position).getId();
                                            mPage = 1;
                                            searchClass();
                                        }
                                    });
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Requests page mPage of 10 courses for tagId. The loading indicator is dismissed on success,
     * on a failure code and on error.
     */
    private void searchClass() {
        UserApi.getInstance().getClassForTag(tagId, mPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassSearch>() {
                    @Override
                    public void onSuccesss(final ClassSearch bean) {
                        dismissLoading();
                        setSearchClass(bean);
                    }

                    @Override
                    protected void onFaild(int code, boolean isShowMsg, String msg) {
                        super.onFaild(code, isShowMsg, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    private void setSearchClass(final ClassSearch bean) {
        if (mPage == 1) {
            listClass.clear();
            // On the first page, an empty result shows rl_empty and returns before mPage advances,
            // so a later search still starts at page 1.
            if (bean.getData() == null || bean.getData().getList().isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                recy_course.setVisibility(View.GONE);
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
                recy_course.setVisibility(View.VISIBLE);
            }
        }
        // A full page of 10 means more may follow, so load-more is enabled. A page of 7, for
        // example, disables it.
        if (bean.getData().getList().size() == 10) {
            refresh_layout.setEnableLoadMore(true);
        } else {
            refresh_layout.setEnableLoadMore(false);
        }
        listClass.addAll(bean.getData().getList());
        // Advanced after each appended page, so the next load-more asks for the following page.
        mPage++;
        classAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.fl_add_date, R.id.iv_jin, R.id.iv_add_date, R.id.iv_right, R.id.iv_left, R.id.ll_date, R.id.iv_search, R.id.tv_task_all, R.id.ll_teacher, R.id.ll_classt, R.id.my_course_relative, R.id.iv_thing_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_jin:
                //定位到今天
                pos = 20;
                // Returns to page 20 and today's weekday, then reloads today's details and the
                // month label.
                recy_date.scrollToPosition(20);
                Calendar cal = Calendar.getInstance();
                Date d = new Date(System.currentTimeMillis());
                cal.setTime(d);
                index = cal.get(cal.DAY_OF_WEEK) - 1;
                reSetIndex(index);
                getXuexiZhushouDetail("");
                try {
                    yearMonth = TimeUtils.getYearMonth(new Date(System.currentTimeMillis()));
                    tv_time.setText(yearMonth);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_right:
                // Pages are bounded from 0 to 40. Stepping moves pos and keeps the same weekday
                // column.
                if (pos < 40) {
                    pos++;
                    recy_date.scrollToPosition(pos);
                    // An empty week slice stops right after scrolling, leaving the details, label
                    // and selection unchanged.
                    if (listAll.get(pos).size() == 0) return;
                    getXuexiZhushouDetail(listAll.get(pos).get(index).getDayStr());
                    try {
                        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = sd.parse(listAll.get(pos).get(index).getDayStr());
                        yearMonth = TimeUtils.getYearMonth(date);
                        tv_time.setText(yearMonth);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reSetIndex(index);
                }
                break;
            case R.id.iv_left:
                if (pos > 0) {
                    pos--;
                    // Mirrors the right-arrow branch, stepping back one week while pos stays above
                    // 0.
                    recy_date.scrollToPosition(pos);
                    if (listAll.get(pos).size() == 0) return;
                    getXuexiZhushouDetail(listAll.get(pos).get(index).getDayStr());
                    try {
                        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = sd.parse(listAll.get(pos).get(index).getDayStr());
                        yearMonth = TimeUtils.getYearMonth(date);
                        tv_time.setText(yearMonth);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reSetIndex(index);
                }
                break;
            case R.id.iv_thing_more:
            case R.id.ll_date:
                //去日历页
                Calendar cal2 = Calendar.getInstance();
                Date d2 = new Date(System.currentTimeMillis());
                cal2.setTime(d2);
                // Opens the calendar at page 20 and today's column, regardless of what is selected
                // on this screen.
                int index2 = cal2.get(cal2.DAY_OF_WEEK) - 1;
                Intent intent = new Intent(getActivity(), DateDetailActivity.class);
                intent.putExtra("pos", 20);
                intent.putExtra("index", index2);
                intent.putExtra("day", TimeUtils.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd"));
                startActivity(intent);
                break;
            case R.id.tv_task_all:
                startActivity(new Intent(mActivity, TaskListActivity.class));
                break;
            case R.id.iv_search:
                startActivity(new Intent(mActivity, SearchClassActivity.class));
                data = new PointData();
                data.setIdentifier("FStudySearchClass");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath("PStudy");
                App.pointDataList.add(data);
                break;
            case R.id.ll_teacher:
                startActivity(new Intent(mActivity, TeacherColumnHomeActivity.class));
                data = new PointData();
                data.setIdentifier("FStudySpecialColumnMore");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath("PStudy");
                App.pointDataList.add(data);
                break;
            case R.id.ll_classt:
                startActivity(new Intent(mActivity, ClassTActivity.class));
                data = new PointData();
                data.setIdentifier("FStudyRecommendMore");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath("PStudy");
                App.pointDataList.add(data);
                break;
            case R.id.my_course_relative:
                Intent intent7 = new Intent(mActivity, ClassListLearnActivity.class);
                // Passes the on-screen learning summary text to the list page.
                intent7.putExtra("num", tv_learning_hint.getText().toString());
                startActivity(intent7);
                data = new PointData();
                data.setIdentifier("FStudyRecordMore");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath("PStudy");
                App.pointDataList.add(data);
                break;
            case R.id.iv_add_date://去创建日历
            case R.id.fl_add_date:
                startActivity(new Intent(getActivity(), DateCreateActivity.class));
                data = new PointData();
                data.setIdentifier("FStudyAdddate");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath("PStudy");
                App.pointDataList.add(data);
                break;
        }
    }

    /**
     * Holds the latest tracking record. Each click handler replaces it before appending it to
     * App.pointDataList.
     */
    PointData data;

    /**
     * Returns false in every case.
     */
    public static boolean notHasBlueTooth() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    //日程发生变化时，刷新最新日程安排
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenDate(DateEventBean event) {
        //刷新日程
        try {
            // Reloads the selected day. If its page is not bound, or the lookup fails in any other
            // way, today is loaded instead.
            getXuexiZhushouDetail(((DateListBean.DateL) ((RecyclerAdapter) rList[pos].getAdapter()).getList().get(index)).getDayStr());
        } catch (Exception e) {
            getXuexiZhushouDetail("");
        }
    }

    //作业执行情况变更时，刷新最新作业
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalid(WorkChangeEventBean event) {
        //刷新日程
        try {
            // Uses the same reload-or-fall-back-to-today rule as onTokenDate when work status
            // changes.
            getXuexiZhushouDetail(((DateListBean.DateL) ((RecyclerAdapter) rList[pos].getAdapter()).getList().get(index)).getDayStr());
        } catch (Exception e) {
            getXuexiZhushouDetail("");
        }
    }
}
