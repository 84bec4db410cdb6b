/*
 * Shows the learning-results summary: it requests semester 1 on creation, then fills three totals,
 * a horizontal semester strip and a list of offline score records from each response. The strip is
 * built once, from the first response only; tapping a semester moves the highlight and requests
 * that semester, whose response refreshes the totals and the record list. Tapping a record opens
 * ResultOffLineActivity with that record's id. Requests run on the IO scheduler, deliver on the
 * main thread and are bound to the activity lifecycle.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ResultHomeBean;
import com.cr.nxjyz_android.bean.ResultHomeBean.ResultHome.AppAssignmentScoreRecordVo;
import com.cr.nxjyz_android.bean.ResultHomeBean.ResultHome.AppUserCourseCountVO.Semester;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习成绩概况
 */
public class ResultActivity extends BaseActivity {
    @BindView(R.id.tv_sourse_num)
    TextView tv_sourse_num;
    @BindView(R.id.tv_sourse_leardedtime)
    TextView tv_sourse_leardedtime;
    @BindView(R.id.tv_biji_num)
    TextView tv_biji_num;
    @BindView(R.id.recy_term)
    RecyclerView recy_term;
    @BindView(R.id.rv_result)
    RecyclerView rv_result;
    @BindView(R.id.ll_result_offline)
    LinearLayout ll_result_offline;
    @BindView(R.id.iv_null)
    ImageView iv_null;
    /** 加载学期列表的标志*/
    private boolean isFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with BindView stay null until this call, so the layout managers below must
        // be set after it.
        ButterKnife.bind(this);
        recy_term.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        rv_result.setLayoutManager(new LinearLayoutManager(this));

        // The semester strip built from this first response is the one kept for the rest of the
        // activity's life.
        getData(1);
    }
    private void getData(int semester) {
        // bindToLifecycle disposes the subscription when the activity's lifecycle ends, so setView
        // does not run against views that are gone; only the success callback is handled here.
        UserApi.getInstance().getResultHome(semester).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(bindToLifecycle()).
                subscribe(new MyObserver<ResultHomeBean>() {
                    @Override
                    public void onSuccesss(ResultHomeBean resultHomeBean) {
                        setView(resultHomeBean);
                    }
                });
    }

    /**
     * Backing list of the semester adapter; it is filled once and then changed in place for
     * selection, so the adapter always sees the same instance.
     */
    List<Semester> semesterList = new ArrayList<>();
    /**
     * Runs on the main thread for every response: totals are always refreshed, the semester strip
     * only on the first call, and the record list is replaced each time.
     */
    private void setView(ResultHomeBean resultHomeBean) {
        // Appending an empty string turns each value into text, which keeps a numeric value off
        // the setText(int) overload that would treat it as a resource id.
        tv_sourse_num.setText(resultHomeBean.getData().getAppUserCourseCountVO().getTotalCourse()+"");
        tv_sourse_leardedtime.setText(resultHomeBean.getData().getAppUserCourseCountVO().getTotalLearnedTimeString()+"");
        tv_biji_num.setText(resultHomeBean.getData().getAppUserCourseCountVO().getTotalExperienceSum()+"");

        // Responses fetched after a semester tap skip this block, so the strip and its current
        // highlight are not rebuilt.
        if(isFirst){
            isFirst =false;
            semesterList.clear();
            semesterList.addAll(resultHomeBean.getData().getAppUserCourseCountVO().getSemesterList());
            // Highlights the first entry so one item looks selected before any tap; an empty list
            // leaves nothing selected.
            if(semesterList.size()>0){
                semesterList.get(0).setSelected(true);
            }
            recy_term.setAdapter(new RecyclerAdapter<Semester>(this,semesterList,R.layout.item_semester) {
                @Override
                public void convert(RecycleHolder holder, Semester data, int position) {
                    if(data!=null){
                        holder.t(R.id.tv_semester_name,data.getSemesterValues());
                        if(data.isSelected()){
                            holder.setTextColor(R.id.tv_semester_name,"#ff8000");
                            holder.setBackD(R.id.tv_semester_name,R.drawable.bg_fef0e5_4dp);
                        }else{
                            holder.setTextColor(R.id.tv_semester_name,"#b5b5b5");
                            holder.setBackD(R.id.tv_semester_name,R.drawable.bg_ffffff_1dp);
                        }
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // Exactly one entry ends up selected: with three semesters and position 1
                    // tapped, entries 0 and 2 are cleared and entry 1 is set.
                    for (int i = 0; i < semesterList.size(); i++) {
                        if(i==position){
                            semesterList.get(position).setSelected(true);
                        }else{
                            semesterList.get(i).setSelected(false);
                        }
                    }
                    // The whole strip is redrawn because both the old and the new entry change
                    // appearance.
                    recy_term.getAdapter().notifyDataSetChanged();
                    // The request uses the entry's own semester value, not its position, and its
                    // response goes through setView with isFirst already false.
                    getData(semesterList.get(position).getSemester());
                }
            }));
        }

        // An empty record list hides the results block and shows the empty-state image instead.
        if(resultHomeBean.getData().getAppAssignmentScoreRecordVoList().isEmpty()){
            ll_result_offline.setVisibility(View.GONE);
            iv_null.setVisibility(View.VISIBLE);
        }else{
            ll_result_offline.setVisibility(View.VISIBLE);
            iv_null.setVisibility(View.GONE);
            rv_result.setAdapter(new RecyclerAdapter<AppAssignmentScoreRecordVo>(this,resultHomeBean.getData().getAppAssignmentScoreRecordVoList(),R.layout.item_result_offline_home) {
                @Override
                public void convert(RecycleHolder holder, AppAssignmentScoreRecordVo data, int position) {
                    if(data!=null){
                        holder.t(R.id.tv_coursename,data.getCourseName());
                        holder.t(R.id.tv_score,data.getEndTermFinalScore()+"分");
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // Reads from the response captured by this adapter, so the position maps into
                    // the same list that is on screen.
                    ResultOffLineActivity.startActivity(ResultActivity.this,resultHomeBean.getData().getAppAssignmentScoreRecordVoList().get(position).getScoreRecordId());
                }
            }));
        }

    }
    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_result;
    }


    @OnClick({R.id.ic_back,R.id.tv_online})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ic_back:

                finish();
                break;
            case R.id.tv_online:
                startActivity(new Intent(this,ResultOnLineListActivity.class));
                break;
        }
    }

}
