/*
 * Shows a scrollable schedule list grouped by month, loading one month of entries per server
 * request. On open it fetches the previous, current and next month in a strict chain: getDate1,
 * then getDate2, then getDate3, each started only from the previous request's success callback,
 * and only the last one attaches the adapter. After that, pull-to-refresh prepends the month
 * before the earliest loaded one and load-more appends the month after the latest. The shared
 * state is mList plus the two month offsets and dates, which the listeners update before each
 * request and the callbacks read when building each month's label.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.apimodule.UserApi;
import com.cr.depends.util.TimeUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.DateListBean;
import com.cr.nxjyz_android.bean.DateMonth;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Formats request bounds as yyyy-MM-dd; every use runs on the main thread, from onCreate, the
     * listeners or callbacks observed on AndroidSchedulers.mainThread().
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private Date dateStart;
    private Date dateEnd;
    /**
     * Month offsets of the earliest and latest loaded months, passed to
     * TimeUtils.getNextMonthDate; starting at -1 and 1 makes the first chain cover three months,
     * and the first pull-down turns -1 into -2.
     */
    private int indexStart = -1;
    private int indexEnd = 1;
    /**
     * Months in display order, oldest first; refresh inserts at index 0 and load-more appends, and
     * the outer adapter reads this same list.
     */
    List<DateMonth> mList = new ArrayList<>();

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        title.setText(getString(R.string.richeng));
        refresh.setEnableLoadMore(true);
        recy.setLayoutManager(new LinearLayoutManager(this));

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The offset and dateStart are updated before the request so the success callback
                // labels the new month from dateStart.
                indexStart--;
                dateStart = TimeUtils.getNextMonthDate(new Date(System.currentTimeMillis()), indexStart);
                getDate(simpleDateFormat.format(TimeUtils.getMonthDateStart(dateStart)), simpleDateFormat.format(TimeUtils.getMonthDateEnd(dateStart)), true);
                // The refresh indicator is stopped right away, without waiting for the response.
                refresh.finishRefresh();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Mirrors the refresh path: advance the latest offset, recompute dateEnd, then
                // request that month and append it.
                indexEnd++;
                dateEnd = TimeUtils.getNextMonthDate(new Date(System.currentTimeMillis()), indexEnd);
                getDate(simpleDateFormat.format(TimeUtils.getMonthDateStart(dateEnd)), simpleDateFormat.format(TimeUtils.getMonthDateEnd(dateEnd)), false);
                refresh.finishLoadMore();
            }
        });

        //获取当前时间的上一个月
        dateStart = TimeUtils.getNextMonthDate(new Date(System.currentTimeMillis()), indexStart);
        //获取当前时间的后一个月
        dateEnd = TimeUtils.getNextMonthDate(new Date(System.currentTimeMillis()), indexEnd);
        // Only the previous month is requested here; the current and next months follow from the
        // success callbacks, so each month is added in order.
        getDate1(simpleDateFormat.format(TimeUtils.getMonthDateStart(dateStart)), simpleDateFormat.format(TimeUtils.getMonthDateEnd(dateStart)), dateStart);
    }

    /**
     * Fetches one month and, on success, wraps it in a DateMonth and inserts it at the front when
     * isUp is true or at the end otherwise.
     */
    private void getDate(String timestart, String timeEnd, boolean isUp) {
        UserApi.getInstance().getRichengListByTime(timestart, timeEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<DateListBean>() {
            @Override
            public void onSuccesss(DateListBean dateListBean) {
                if (isUp) {
                    DateMonth dateMonth = new DateMonth();
                    // The label comes from dateStart as it is when the response arrives, not as it
                    // was when the request was sent.
                    dateMonth.setMonth(TimeUtils.getMonth(dateStart) + "");
                    dateMonth.setList(dateListBean.getData());
                    mList.add(0, dateMonth);
                } else {
                    DateMonth dateMonth = new DateMonth();
                    dateMonth.setMonth(TimeUtils.getMonth(dateEnd) + "");
                    dateMonth.setList(dateListBean.getData());
                    mList.add(dateMonth);
                }
                // getAdapter() is null until setRecy has run after the initial three-request
                // chain, so a refresh or load-more that completes before that point only updates mList.
                if (recy.getAdapter() != null) {
                    recy.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * First step of the start-up chain: stores the previous month, then requests the current
     * month.
     */
    private void getDate1(String timestart, String timeEnd, Date date) {
        UserApi.getInstance().getRichengListByTime(timestart, timeEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<DateListBean>() {
            @Override
            public void onSuccesss(DateListBean dateListBean) {
                DateMonth dateMonth = new DateMonth();
                dateMonth.setMonth(TimeUtils.getMonth(date) + "");
                dateMonth.setList(dateListBean.getData());
                mList.add(dateMonth);

                // The current month's bounds and label date are all taken from the clock when this
                // callback runs.
                getDate2(simpleDateFormat.format(TimeUtils.getMonthDateStart(new Date(System.currentTimeMillis()))), simpleDateFormat.format(TimeUtils.getMonthDateEnd(new Date(System.currentTimeMillis()))), new Date(System.currentTimeMillis()));
            }
        });
    }

    private void getDate2(String timestart, String timeEnd, Date date) {
        UserApi.getInstance().getRichengListByTime(timestart, timeEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<DateListBean>() {
            @Override
            public void onSuccesss(DateListBean dateListBean) {
                DateMonth dateMonth = new DateMonth();
                dateMonth.setMonth(TimeUtils.getMonth(date) + "");
                dateMonth.setList(dateListBean.getData());
                mList.add(dateMonth);

                // Third request uses dateEnd, which onCreate set from indexEnd before the chain
                // began.
                getDate3(simpleDateFormat.format(TimeUtils.getMonthDateStart(dateEnd)), simpleDateFormat.format(TimeUtils.getMonthDateEnd(dateEnd)), dateEnd);
            }
        });
    }

    private void getDate3(String timestart, String timeEnd, Date date) {
        UserApi.getInstance().getRichengListByTime(timestart, timeEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<DateListBean>() {
            @Override
            public void onSuccesss(DateListBean dateListBean) {
                DateMonth dateMonth = new DateMonth();
                dateMonth.setMonth(TimeUtils.getMonth(date) + "");
                dateMonth.setList(dateListBean.getData());
                mList.add(dateMonth);
                // The adapter is attached only here, so the list is already previous, current,
                // next; if any step of the chain does not reach onSuccesss, no adapter is set.
                setRecy();
            }
        });
    }

    private void setRecy() {
        // Binds the outer list; each row shows its month label and holds a nested list of that
        // month's entries.
        recy.setAdapter(new RecyclerAdapter<DateMonth>(DateActivity.this, mList, R.layout.item_date_month) {
            @Override
            public void convert(RecycleHolder holder, DateMonth data, int position) {
                if (data != null) {
                    holder.t(R.id.tv_date, data.getMonth());
                    RecyclerView recy_month = (RecyclerView) holder.getView(R.id.recy_month);
                    // Each time a row is bound, including a recycled one, it gets a fresh
                    // seven-column grid manager and a new inner adapter.
                    recy_month.setLayoutManager(new GridLayoutManager(DateActivity.this, 7));
                    setRecyMonth(recy_month, data.getList());
                }
            }
        });
    }

    private void setRecyMonth(RecyclerView recy_month, List<DateListBean.DateL> list) {
        recy_month.setAdapter(new RecyclerAdapter<DateListBean.DateL>(DateActivity.this, list, R.layout.item_date) {
            @Override
            public void convert(RecycleHolder holder, DateListBean.DateL data, int position) {
                if (data != null) {
                    // Shows dayStr without its first nine characters; a dayStr shorter than nine
                    // characters would throw StringIndexOutOfBoundsException.
                    holder.t(R.id.tv_date, data.getDayStr().substring(9));

                }
            }
        });
    }
}
