/*
 * Shows attendance statistics for one course. onCreate reads scheduleCardId from the Intent, sets
 * up DataAttendanceItemAdapter over an empty list and calls getData once. getData shows a loading
 * indicator and queries the server. On success it fills the course header, refills the list and
 * then shows either the counts and five status labels or a no-data state. Success, failure and
 * error each dismiss the loading indicator.
 */
package com.cr.nxjyz_android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.DataAttendanceItemAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.DataAttendanceInfo;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
 * 考勤统计
 * */
public class DataAttendanceActivity extends TitleBarActivity {
    @Override
    public int getContentLayout() {
        return R.layout.activity_dateattendance;
    }

    @BindView(R.id.list_data)
    RecyclerView list_data;

    @BindView(R.id.tv_className)
    TextView tv_className;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    @BindView(R.id.tv_status1)
    TextView tv_status1;
    @BindView(R.id.tv_status2)
    TextView tv_status2;
    @BindView(R.id.tv_status3)
    TextView tv_status3;
    @BindView(R.id.tv_status4)
    TextView tv_status4;
    @BindView(R.id.tv_status5)
    TextView tv_status5;
    @BindView(R.id.ll_wk)
    LinearLayout ll_wk;

    private DataAttendanceItemAdapter itemAdapter;

    /**
     * Defaults to 0 when the launching Intent has no scheduleCardId extra.
     */
    private long scheduleCardId = 0;
    /**
     * Created once and refilled in place by getData rather than replaced, because the adapter is
     * built over this object.
     */
    private List<DataAttendanceInfo.DataBean.AttendanceStatisticsVOSBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        scheduleCardId = getIntent().getLongExtra("scheduleCardId", 0);
        mTitle.setText("课程考勤统计");

        list_data.setLayoutManager(new LinearLayoutManager(mActivity));

        // The adapter starts over the still-empty list, and rows appear only after getData refills
        // it and notifies.
        itemAdapter = new DataAttendanceItemAdapter(list);

        list_data.setAdapter(itemAdapter);

        getData();
    }

    private void getData() {
        showLoading();
        UserApi.getInstance().queryStudentKcAttendanceInfo(scheduleCardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<DataAttendanceInfo>() {
                    @Override
                    public void onSuccesss(DataAttendanceInfo dataAttendanceInfo) {
                        dismissLoading();
                        tv_className.setText(dataAttendanceInfo.getData().getCourseName());
                        tv_year.setText(dataAttendanceInfo.getData().getSemesterName() +
                                "  " + dataAttendanceInfo.getData().getTeacherName());
                        // Cleared before addAll so that a repeated response does not append
                        // duplicate rows.
                        list.clear();
                        list.addAll(dataAttendanceInfo.getData().getAttendanceStatisticsVOS());

                        // Whether there are per-row statistics, not the header counts, decides
                        // between the filled layout and the no-data layout.
                        if(list.size() > 0){
                            tv_num1.setText(dataAttendanceInfo.getData().getUpClassNumber() + "");
                            tv_num2.setText(dataAttendanceInfo.getData().getAttendanceNumber() + "");
                            tv_num3.setText(dataAttendanceInfo.getData().getActualNumber() + "");
                            // Needs at least five entries because indexes 0 to 4 are read. With
                            // fewer, the counts are still set but the status labels keep their
                            // layout text. Entries past the fifth are ignored.
                            if(dataAttendanceInfo.getData().getAttendanceVOList().size() > 4){
                                // Entries map by position to normal, late, left early, absent and
                                // on leave; for example, a first entry with studentNumber 30 shows
                                // the normal label followed by 30 in brackets.
                                tv_status1.setText("正常（" + dataAttendanceInfo.getData().getAttendanceVOList().get(0).getStudentNumber() + ")");
                                tv_status2.setText("迟到 (" + dataAttendanceInfo.getData().getAttendanceVOList().get(1).getStudentNumber() + ")");
                                tv_status3.setText("早退（" + dataAttendanceInfo.getData().getAttendanceVOList().get(2).getStudentNumber() + ")");
                                tv_status4.setText("旷课（" + dataAttendanceInfo.getData().getAttendanceVOList().get(3).getStudentNumber() + ")");
                                tv_status5.setText("请假（" + dataAttendanceInfo.getData().getAttendanceVOList().get(4).getStudentNumber() + ")");
                                // A status is recoloured only when its count is above 0, so a zero
                                // count keeps the layout's default colour.
                                if(dataAttendanceInfo.getData().getAttendanceVOList().get(0).getStudentNumber() > 0){
                                    tv_status1.setTextColor(Color.parseColor("#0EB37B"));
                                }
                                if(dataAttendanceInfo.getData().getAttendanceVOList().get(1).getStudentNumber() > 0){
                                    tv_status2.setTextColor(Color.parseColor("#FF8000"));
                                }
                                if(dataAttendanceInfo.getData().getAttendanceVOList().get(2).getStudentNumber() > 0){
                                    tv_status3.setTextColor(Color.parseColor("#3882F1"));
                                }
                                if(dataAttendanceInfo.getData().getAttendanceVOList().get(3).getStudentNumber() > 0){
                                    tv_status4.setTextColor(Color.parseColor("#FF3434"));
                                }
                                if(dataAttendanceInfo.getData().getAttendanceVOList().get(4).getStudentNumber() > 0){
                                    tv_status5.setTextColor(Color.parseColor("#FFC405"));
                                }
                            }
                            // ll_wk is hidden whenever rows exist and shown only in the no-data
                            // branch.
                            ll_wk.setVisibility(View.GONE);
                            itemAdapter.notifyDataSetChanged();
                        }else{
                            tv_num1.setText("——");
                            tv_num2.setText("——");
                            tv_num3.setText("——");
                            tv_status1.setText("暂无考勤数据");
                            tv_status2.setVisibility(View.GONE);
                            tv_status3.setVisibility(View.GONE);
                            tv_status4.setVisibility(View.GONE);
                            tv_status5.setVisibility(View.GONE);
                            ll_wk.setVisibility(View.VISIBLE);
                        }

                    }

                    // Both overrides call super first so that MyObserver's default handling still
                    // runs, then close the loading indicator opened in getData.
                    @Override
                    protected void onFaild(int errorCode, boolean isExit, String errorMsg) {
                        super.onFaild(errorCode, isExit, errorMsg);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }
}
