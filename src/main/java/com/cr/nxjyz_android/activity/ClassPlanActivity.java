/*
 * Lets the user pick a major and a semester and lists the course plan for that pair, opening a
 * course's detail screen on tap. Creation sets up three recycler lists and fetches the majors and
 * semesters; on success the first of each is selected, its plan is requested, and the selector
 * lists are built. Any later tap on a major or semester updates the shared major or semester value
 * and fetches the plan again. Plan results are copied into one list that the course adapter keeps,
 * so the adapter is created once and afterwards only told to refresh.
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ClassPlanBean;
import com.cr.nxjyz_android.bean.MajorBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClassPlanActivity extends BaseActivity {

    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.recy_major)
    RecyclerView recy_major;
    @BindView(R.id.recy_semester)
    RecyclerView recy_semester;
    @BindView(R.id.recy_course)
    RecyclerView recy_course;

    /**
     * Current selection sent with every plan request; these starting values are replaced by the
     * first major and semester before any request goes out.
     */
    long major=0;
    int semester=1;
    /**
     * Replaced by the server's lists after a response where both are non-empty; otherwise they
     * stay empty, which setMajorAndSemester treats as no data.
     */
    List<MajorBean.MajorAndSemester.Major> majorList = new ArrayList<>();
    List<MajorBean.MajorAndSemester.Semester> semesterList = new ArrayList<>();
    /**
     * Once the course adapter exists it reads this same list, which is cleared and refilled in
     * place; reassigning it would leave the adapter showing the old list.
     */
    List<ClassPlanBean.ClassPlan> classPlanList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Major and semester selectors scroll sideways, while the course list scrolls vertically.
        recy_major.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recy_semester.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recy_course.setLayoutManager(new LinearLayoutManager(this));

        getMajor();
    }

    private void getMajor() {
        UserApi.getInstance().getMajor().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<MajorBean>() {
            @Override
            public void onSuccesss(MajorBean majorBean) {
                // Both lists must be non-empty; if either is empty nothing is selected, no plan is
                // requested, and the fields stay empty so the empty view is shown.
                if(!majorBean.getData().getMajorList().isEmpty()&&!majorBean.getData().getSemesterList().isEmpty()){
                    major=majorBean.getData().getMajorList().get(0).getMajorId();
                    semester= majorBean.getData().getSemesterList().get(0).getSemester();
                    // The request is asynchronous and its result is delivered later on the main
                    // thread, so the selected flags set below are in place before it is handled.
                    getClassPlan();
                    // Marking the first items selected makes the adapters draw them highlighted,
                    // matching the major and semester just stored.
                    majorBean.getData().getMajorList().get(0).setSelected(true);
                    majorBean.getData().getSemesterList().get(0).setSelected(true);
                    majorList=majorBean.getData().getMajorList();
                    semesterList=majorBean.getData().getSemesterList();
                }
                // Runs even when the response had no data, so that case falls through to the empty
                // state.
                setMajorAndSemester();
            }
        });
    }

    private void setMajorAndSemester() {

        // Checks majors only; semesterList is replaced together with majorList, and only when both
        // are non-empty, so it has items here too.
        if(majorList!=null&&majorList.size()>0){
            // With a single major there is nothing to choose, so the major bar is hidden and gets
            // no adapter; the semester bar is still built.
            if(majorList.size()<2){
                recy_major.setVisibility(View.GONE);
            }else {
                recy_major.setVisibility(View.VISIBLE);
                recy_major.setAdapter(new RecyclerAdapter<MajorBean.MajorAndSemester.Major>(ClassPlanActivity.this, majorList, R.layout.item_major) {
                    @Override
                    public void convert(RecycleHolder holder, MajorBean.MajorAndSemester.Major itemData, int position) {
                        if (itemData != null) {
                            holder.setText2(R.id.tv_major_name, itemData.getMajorName());
                            // The selected major gets dark text and a visible marker view; the
                            // others are grey with the marker hidden.
                            if (itemData.isSelected()){
                                holder.setTextColor(R.id.tv_major_name,"#333333");
                                holder.setVisibility(R.id.v_select,View.VISIBLE);
                            }else {
                                holder.setTextColor(R.id.tv_major_name,"#b5b5b5");
                                holder.setVisibility(R.id.v_select,View.GONE);
                            }
                        }
                    }
                }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View v, int pos) {
                        // Tapping position 1 of three majors stores that major's id, reloads the
                        // plan, and leaves the flags false, true, false, so only one stays
                        // highlighted.
                        major=majorList.get(pos).getMajorId();
                        getClassPlan();
                        Log.i("===","======++"+pos);
                        for(int i=0;i<majorList.size();i++){
                            if(i==pos){
                                majorList.get(pos).setSelected(true);
                            }else{
                                majorList.get(i).setSelected(false);
                            }
                        }
                        // A full refresh redraws both the previously selected row and the new one.
                        recy_major.getAdapter().notifyDataSetChanged();
                    }
                }));
            }

            recy_semester.setAdapter(new RecyclerAdapter<MajorBean.MajorAndSemester.Semester>(ClassPlanActivity.this, semesterList, R.layout.item_semester) {
                @Override
                public void convert(RecycleHolder holder, MajorBean.MajorAndSemester.Semester itemData, int position) {
                    if (itemData != null) {
                        holder.setText2(R.id.tv_semester_name, itemData.getSemesterValues());
                        if (itemData.isSelected()){
                            // The selected semester is drawn in orange on one background drawable,
                            // and the others in grey on the other.
                            holder.setTextColor(R.id.tv_semester_name,"#ff8000");
                            holder.setBackD(R.id.tv_semester_name,R.drawable.bg_fef0e5_4dp);
                        }else {
                            holder.setTextColor(R.id.tv_semester_name,"#b5b5b5");
                            holder.setBackD(R.id.tv_semester_name,R.drawable.bg_ffffff_1dp);
                        }
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View v, int pos) {
                    // Same flow as a major tap: store the tapped semester, reload the plan, and
                    // make it the only selected row.
                    semester=semesterList.get(pos).getSemester();
                    getClassPlan();
                    Log.i("===","======++"+pos);
                    for(int i=0;i<semesterList.size();i++){
                        if(i==pos){
                            semesterList.get(pos).setSelected(true);
                        }else{
                            semesterList.get(i).setSelected(false);
                        }
                    }
                    recy_semester.getAdapter().notifyDataSetChanged();
                }
            }));

        }else {
            // With no majors only the empty view remains, and all three lists are hidden.
            rl_empty.setVisibility(View.VISIBLE);
            recy_major.setVisibility(View.GONE);
            recy_semester.setVisibility(View.GONE);
            recy_course.setVisibility(View.GONE);
        }

    }

    private void getClassPlan() {
        UserApi.getInstance().getClassPlan(major,semester).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<ClassPlanBean>() {
            @Override
            public void onSuccesss(ClassPlanBean classPlanBean) {
                // On empty or null data the empty view is shown and classPlanList is cleared, so
                // no earlier courses remain in the course list.
                if(classPlanBean.getData()!=null&&classPlanBean.getData().size()>0){
                    rl_empty.setVisibility(View.GONE);
                    classPlanList.clear();
                    classPlanList.addAll(classPlanBean.getData());
                    setClassPlan();
                }else {
                    rl_empty.setVisibility(View.VISIBLE);
                    classPlanList.clear();
                    setClassPlan();
                }
            }
        });
    }

    private void setClassPlan() {
        // The adapter is built on the first result only, over classPlanList itself; later results
        // change that list and just notify.
        if(recy_course.getAdapter()==null){
            recy_course.setAdapter(new RecyclerAdapter<ClassPlanBean.ClassPlan>(ClassPlanActivity.this,classPlanList,R.layout.item_class_plan) {
                @Override
                public void convert(RecycleHolder holder, ClassPlanBean.ClassPlan itemData, int position) {
                    if (itemData!=null){
                        holder.imgNet(R.id.iv_img,itemData.getSmallCoverUrl());
                        holder.setText2(R.id.tv_class_name,itemData.getCourseName());
                        holder.setText2(R.id.tv_tag1,itemData.getCourseCategory());
                        holder.setText2(R.id.tv_tag2,itemData.getCourseNature());
                        holder.setText2(R.id.tv_author,itemData.getTeacherName());
                        // A course with no score hides both the score row and its background
                        // image.
                        if (TextUtils.isEmpty(itemData.getScore())){
                            holder.setVisibility(R.id.ll_score,View.GONE);
                            holder.setVisibility(R.id.iv_score_bg,View.GONE);
                        }else {
                            holder.setVisibility(R.id.ll_score,View.VISIBLE);
                            holder.setVisibility(R.id.iv_score_bg,View.VISIBLE);
                            holder.setText2(R.id.tv_score,itemData.getScore());
                        }
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View itemView, int position) {
                    // Opens ClassListActivity with the tapped course's pack id as the "id" extra;
                    // position indexes classPlanList, the same list the adapter shows.
                    Intent intent=new Intent(ClassPlanActivity.this, ClassListActivity.class);
                    intent.putExtra("id",classPlanList.get(position).getPackId());
                    startActivity(intent);
                }
            }));
        }else {
            recy_course.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_class_plan;
    }
}
