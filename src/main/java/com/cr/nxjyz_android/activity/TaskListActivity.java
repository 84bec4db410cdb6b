/*
 * Shows the user's profile header and a paged task list in two modes. Type 0 lists all tasks
 * through getTaskListAll into list1 and taskAllAdapter. Type 1 applies the filters from
 * TaskScreenDialog through getTaskListScreen into list2 and taskScreenAdapter. Both modes share
 * pageNo, the SmartRefreshLayout and the empty view: a pull refresh resets to page 1, a load-more
 * moves to the next page, and a failed later page is undone. While the screen is resumed, a Timer
 * posts a message every second and the handler redraws whichever adapter is attached.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.TaskAllAdapter;
import com.cr.nxjyz_android.adapter.TaskScreenAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.TaskBean;
import com.cr.nxjyz_android.bean.TaskListAllBean;
import com.cr.nxjyz_android.bean.TaskListScreenBean;
import com.cr.nxjyz_android.dialog.TaskScreenDialog;
import com.cr.nxjyz_android.net.MyObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TaskListActivity extends TitleBarActivity {

    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_class_no)
    TextView tv_class_no;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy_task)
    RecyclerView recy_task;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;


    /**
     * Created on the first tap of the right title icon, then reused, so the filter choices persist
     * between openings.
     */
    TaskScreenDialog dialog;

    TaskAllAdapter taskAllAdapter;
    TaskScreenAdapter taskScreenAdapter;
    /**
     * 1-based page number shared by both modes; page 1 replaces the list contents, and any higher
     * page appends to them.
     */
    int pageNo = 1;
    /**
     * 0 selects the all-tasks request and 1 the filtered one; the dialog callback sets 1, and
     * nothing in this class sets it back to 0.
     */
    int type = 0;

    /**
     * Checked and cleared in onResume; when true, the list is refreshed and the header reloaded.
     */
    public static boolean needRefresh = false;
    /**
     * list1 and list2 are handed to the adapters at creation, mutated in place by setRecy1 and
     * setRecy2, and never reassigned.
     */
    private List<TaskListAllBean.TaskListAll.TaskListDate> list1 = new ArrayList<>();
    private List<TaskBean> list2 = new ArrayList<>();

    /**
     * sort, status, beginDate and endDate hold the latest values from TaskScreenDialog and are
     * sent by getTaskListScreen.
     */
    int sort = 1;
    int status = 1;
    int cycle = 0;
    String beginDate = "";
    String endDate = "";

    /**
     * Null whenever no timer is running; startNumTime creates one only when it is null, so
     * onResume and the dialog callback never stack two timers.
     */
    Timer numTimer;

    // Refreshes the current list every second while the timer runs
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Reads the adapter from the RecyclerView rather than a field, so after the
                    // dialog swaps in taskScreenAdapter the ticks redraw that one.
                    recy_task.getAdapter().notifyDataSetChanged();
                    break;
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTitle.setText("我的任务");
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setImageResource(R.mipmap.ic_task_date);
        mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null) {
                    dialog = new TaskScreenDialog(mActivity);
                    dialog.setListener(new TaskScreenDialog.OnSendListener() {
                        @Override
                        public void send(int statusB, int sortB, String beginDateB, String endDateB) {
                            status = statusB;
                            sort = sortB;
                            beginDate = beginDateB;
                            endDate = endDateB;
                            pageNo = 1;
                            type = 1;
                            recy_task.setAdapter(taskScreenAdapter);
                            refresh_layout.autoRefresh();
                            startNumTime();
                        }
                    });
                    dialog.toggleDialog();
                } else {
                    dialog.toggleDialog();
                }
            }
        });

        // Paired with dismissLoading in every callback of getTaskData, so the loading indicator
        // closes on success, failure or error.
        showLoading();
        getTaskData();

        // The adapters are created and attached before the autoRefresh at the end of onCreate, so
        // the first list response has an adapter to notify.
        recy_task.setLayoutManager(new LinearLayoutManager(this));
        taskAllAdapter = new TaskAllAdapter(list1);
        taskScreenAdapter = new TaskScreenAdapter(list2);
        recy_task.setAdapter(taskAllAdapter);

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and then picks the request by type.
                pageNo = 1;
                if (type == 0) {
                    getTaskListAll();
                } else {
                    getTaskListScreen();
                }
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is advanced before the request; the failure callbacks step it back, so
                // the same page is asked for again next time.
                pageNo++;
                if (type == 0) {
                    getTaskListAll();
                } else {
                    getTaskListScreen();
                }
            }
        });

        // Starts the first page load through the refresh listener above, in mode 0.
        refresh_layout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared only after both reloads have started; a true value seen twice would
        // only reload twice.
        if (needRefresh) {
            refresh_layout.autoRefresh();
            getTaskData();
            needRefresh = false;
        }
        startNumTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (numTimer != null) {
            numTimer.cancel();
            numTimer = null;
        }
    }

    private void getTaskListAll() {
        // Requests page pageNo with 10 per page on the io scheduler and delivers the result on the
        // main thread. Example: if page 3 fails, finishLoadMore runs and pageNo drops back to 2,
        // so the next load-more asks for page 3 again.
        UserApi.getInstance().getTaskListAll(pageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<TaskListAllBean>() {
                    @Override
                    public void onSuccesss(TaskListAllBean taskListAllBean) {
                        // pageNo tells which gesture started the request, so only the matching
                        // spinner, refresh or load-more, is stopped.
                        if (pageNo == 1) {
                            refresh_layout.finishRefresh();
                        } else {
                            refresh_layout.finishLoadMore();
                        }
                        setRecy1(taskListAllBean);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        if (pageNo == 1) {
                            refresh_layout.finishRefresh();
                        } else {
                            refresh_layout.finishLoadMore();
                            pageNo--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageNo == 1) {
                            refresh_layout.finishRefresh();
                        } else {
                            refresh_layout.finishLoadMore();
                            pageNo--;
                        }
                    }
                });

    }

    /**
     * On page 1, an empty or null record list shows rl_empty and returns early, which skips the
     * load-more switch at the end. Otherwise page 1 replaces list1 and hides rl_empty, and a later
     * page appends to it.
     */
    private void setRecy1(TaskListAllBean taskListAllBean) {
        if (pageNo == 1) {
            list1.clear();
            if (taskListAllBean.getData().getRecords() == null || taskListAllBean.getData().getRecords().isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                taskAllAdapter.notifyDataSetChanged();
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
                list1.addAll(taskListAllBean.getData().getRecords());
                if (list1.size() > 0) {
                    // Only the first record of a fresh page 1 gets setShow(true); records from
                    // later pages keep their own value.
                    list1.get(0).setShow(true);
                }
                taskAllAdapter.notifyDataSetChanged();
            }

        } else if (taskListAllBean.getData().getRecords() != null) {
            // A later page with null records adds nothing and load-more is turned off below.
            list1.addAll(taskListAllBean.getData().getRecords());
            taskAllAdapter.notifyDataSetChanged();
        }
        // Load-more stays on only when exactly a full page of 10 came back. Example: 10 records
        // enable it, and if the next page then returns 4, it is turned off; a page of 7 turns it
        // off at once.
        if (taskListAllBean.getData().getRecords() != null && taskListAllBean.getData().getRecords().size() == 10) {
            refresh_layout.setEnableLoadMore(true);
        } else {
            refresh_layout.setEnableLoadMore(false);
        }
    }

    private void getTaskListScreen() {
        // Sends the value chosen in the dialog as status; page size 10 must match the check in
        // setRecy2.
        UserApi.getInstance().getTaskListScreen(pageNo, 10, beginDate, endDate, sort, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<TaskListScreenBean>() {
                    @Override
                    public void onSuccesss(TaskListScreenBean taskListAllBean) {
                        if (pageNo == 1) {
                            refresh_layout.finishRefresh();
                        } else {
                            refresh_layout.finishLoadMore();
                        }
                        setRecy2(taskListAllBean);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        if (pageNo == 1) {
                            refresh_layout.finishRefresh();
                        } else {
                            refresh_layout.finishLoadMore();
                            pageNo--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageNo == 1) {
                            refresh_layout.finishRefresh();
                        } else {
                            refresh_layout.finishLoadMore();
                            pageNo--;
                        }
                    }
                });

    }

    /**
     * Follows the same page-1-replaces, later-pages-append rules as setRecy1, with list2 and
     * taskScreenAdapter, but marks no record with setShow.
     */
    private void setRecy2(TaskListScreenBean taskListScreenBean) {
        if (pageNo == 1) {
            list2.clear();
            if (taskListScreenBean.getData().getRecords() == null || taskListScreenBean.getData().getRecords().isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                taskScreenAdapter.notifyDataSetChanged();
                return;
            } else {
                rl_empty.setVisibility(View.GONE);
            }
            list2.addAll(taskListScreenBean.getData().getRecords());
            taskScreenAdapter.notifyDataSetChanged();
        } else if (taskListScreenBean.getData().getRecords() != null) {
            list2.addAll(taskListScreenBean.getData().getRecords());
            taskScreenAdapter.notifyDataSetChanged();
        }
        // The 10 here is the page size that getTaskListScreen sends, so a full page means more may
        // follow.
        if (taskListScreenBean.getData().getRecords() != null && taskListScreenBean.getData().getRecords().size() == 10) {
            refresh_layout.setEnableLoadMore(true);
        } else {
            refresh_layout.setEnableLoadMore(false);
        }
    }

    /**
     * Loads the header profile and score. A missing totalScore is shown as 0.
     */
    private void getTaskData() {
        UserApi.getInstance().getTaskTodayNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject o) {
                        dismissLoading();
                        // fastjson's getIntValue returns 0 for a missing key, and getString
                        // returns null; each field is read from the same "data" object.
                        int totalScore = o.getJSONObject("data").getIntValue("totalScore");
                        o.getJSONObject("data").getString("nickName");
                        String photo = o.getJSONObject("data").getString("photo");
                        String xh = o.getJSONObject("data").getString("xh");
                        String xm = o.getJSONObject("data").getString("xm");
                        String className = o.getJSONObject("data").getString("className");
                        // Glide loads the photo URL into the round header image and shows
                        // user_default_icon if loading fails.
                        Glide.with(mActivity).load(photo).apply(new RequestOptions().error(R.drawable.user_default_icon)).into(iv_header);
                        tv_name.setText(xm);
                        // Shows the class name and xh joined by a vertical bar, e.g. "A" and "12"
                        // become "A|12".
                        tv_class_no.setText(className + "|" + xh);
                        tv_score.setText("" + totalScore);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    private void startNumTime() {
        // Both the initial delay and the check against null make a call while a timer is running a
        // no-op; a new timer fires at once, then every 1000 ms.
        if (numTimer == null) {
            numTimer = new Timer();
            numTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so it only posts what=1 to
                    // handler, which updates the RecyclerView on the thread that created the
                    // handler.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_task_list;
    }

}
