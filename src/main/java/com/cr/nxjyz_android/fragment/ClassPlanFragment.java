/*
 * Shows the course plan for one semester. It fetches the major and semester lists, marks the first
 * entry of each as selected, then requests the courses for that semester. The horizontal semester
 * row has a click handler that changes the semester field, reloads the courses and moves the
 * highlight. Course results are written into classPlanList, the list object handed to the course
 * adapter, so later loads refill that same list and only notify the adapter. The empty view shows
 * when a load returns no records, and tapping a course opens ClassListActivity with that course's
 * pack id.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ClassListActivity;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.bean.MajorBean;
import com.cr.nxjyz_android.bean.MySelfCourseInfo;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClassPlanFragment extends BaseFragment {
    @BindView(R.id.recy_major)
    RecyclerView recy_major;
    @BindView(R.id.recy_semester)
    RecyclerView recy_semester;
    @BindView(R.id.recy_course)
    RecyclerView recy_course;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * The current selection starts as 0 and 1 and is replaced by the first fetched entries.
     * getClassPlan sends only semester to the server.
     */
    long major = 0;
    int semester = 1;
    /**
     * On success, majorList and semesterList are replaced by the server's list objects.
     * classPlanList keeps the same object for its whole life and is only cleared and refilled.
     */
    List<MajorBean.MajorAndSemester.Major> majorList = new ArrayList<>();
    List<MajorBean.MajorAndSemester.Semester> semesterList = new ArrayList<>();
    List<MySelfCourseInfo.DataBean.RecordsBean> classPlanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent. ButterKnife then fills the four annotated fields,
        // and onViewCreated uses them right after.
        View view = inflater.inflate(R.layout.fragment_class_plan, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Majors and semesters scroll sideways and courses scroll down. Layout managers are set
        // here, before any adapter arrives from the network callbacks.
        recy_major.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recy_semester.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recy_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts the load chain: getMajor, then getClassPlan if both lists came back non-empty.
        getMajor();
    }

    private void getMajor() {
        // The request runs on an io thread and the result comes back on the main thread, because
        // onSuccesss changes views and adapters.
        UserApi.getInstance().getMajor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<MajorBean>() {
                    @Override
                    public void onSuccesss(MajorBean myGoldBean) {
                        // Both lists must be non-empty, or the defaults stay and no course request
                        // is sent. For example, majors [id 7] with semesters [2, 3] give major = 7
                        // and semester = 2, request the courses for semester 2, and highlight the
                        // first chip.
                        if (!myGoldBean.getData().getMajorList().isEmpty() && !myGoldBean.getData().getSemesterList().isEmpty()) {
                            major = myGoldBean.getData().getMajorList().get(0).getMajorId();
                            semester = myGoldBean.getData().getSemesterList().get(0).getSemester();
                            // The course request is asynchronous. The selected flags set below are
                            // already in place when setMajorAndSemester builds the semester row,
                            // and the course results arrive later on the main thread.
                            getClassPlan();
                            myGoldBean.getData().getMajorList().get(0).setSelected(true);
                            myGoldBean.getData().getSemesterList().get(0).setSelected(true);
                            majorList = myGoldBean.getData().getMajorList();
                            semesterList = myGoldBean.getData().getSemesterList();
                        }
                        // This runs even when the lists were empty, so the semester row gets an
                        // adapter in every success case, possibly over an empty list.
                        setMajorAndSemester();
                    }
                });
    }

    private void setMajorAndSemester() {
        // Every call builds a new adapter over whatever semesterList holds at that moment.
        recy_semester.setAdapter(new RecyclerAdapter<MajorBean.MajorAndSemester.Semester>(getActivity(), semesterList, R.layout.item_semester) {
            @Override
            public void convert(final RecycleHolder holder, MajorBean.MajorAndSemester.Semester data, final int position) {
                if (data != null) {
                    holder.setText2(R.id.tv_semester_name, data.getSemesterValues());
                    // Each row is redrawn from its own selected flag: orange on a light tint when
                    // selected, grey on white otherwise.
                    if (data.isSelected()) {
                        holder.setTextColor(R.id.tv_semester_name, "#ff8000");
                        holder.setBackD(R.id.tv_semester_name, R.drawable.bg_fef0e5_4dp);
                    } else {
                        holder.setTextColor(R.id.tv_semester_name, "#b5b5b5");
                        holder.setBackD(R.id.tv_semester_name, R.drawable.bg_ffffff_1dp);
                    }
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // The semester is updated before getClassPlan so the request uses the tapped
                // entry.
                semester = semesterList.get(position).getSemester();
                getClassPlan();
                Log.i("===", "======++" + position);
                // The loop sets only the tapped entry to selected and clears every other one. For
                // example, tapping position 1 of three chips leaves the flags false, true, false.
                for (int i = 0; i < semesterList.size(); i++) {
                    if (i == position) {
                        semesterList.get(position).setSelected(true);
                    } else {
                        semesterList.get(i).setSelected(false);
                    }
                }
                // Rebinding every row repaints both the new and the old highlight.
                recy_semester.getAdapter().notifyDataSetChanged();
            }
        }));
    }

    /**
     * Requests the courses for the current semester value and hands the records to setClassPlan on
     * the main thread.
     */
    private void getClassPlan() {
        // 按学期获取课程计划
        UserApi.getInstance().getMySelfCourseInfo(semester)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<MySelfCourseInfo>() {
                    @Override
                    public void onSuccesss(MySelfCourseInfo mySelfCourseInfo) {
                        // The data object may be null, and records may be empty. In both cases
                        // the old classPlanList and its rows are cleared and the empty view is
                        // shown.
                        if (null != mySelfCourseInfo.getData() && mySelfCourseInfo.getData().getRecords().size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            // The list is refilled in place rather than replaced, so the object
                            // given to the course adapter stays the one that gets updated.
                            classPlanList.clear();
                            classPlanList.addAll(mySelfCourseInfo.getData().getRecords());
                            setClassPlan();
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            classPlanList.clear();
                            setClassPlan();
                        }
                    }
                });
    }

    /**
     * The first call creates the course adapter over classPlanList, with row binding and click
     * handling. Each later call only tells that adapter the data changed.
     */
    private void setClassPlan() {
        if (recy_course.getAdapter() == null) {
            recy_course.setAdapter(new RecyclerAdapter<MySelfCourseInfo.DataBean.RecordsBean>(getActivity(), classPlanList, R.layout.item_video_task) {
                @Override
                public void convert(final RecycleHolder helper, MySelfCourseInfo.DataBean.RecordsBean item, int position) {
                    if (item != null) {
                        //背景
                        ImageView classImage = helper.getView(R.id.iv_class);
                        ImageView iv_status = helper.getView(R.id.iv_status);

                        // Glide loads with mActivity. On a failed load, image_default
                        // is shown instead.
                        Glide.with(mActivity).load(item.getCoverUrl())
                                .apply(new RequestOptions().error(R.drawable.image_default))
                                .into(classImage);
                        TextView item_title = helper.getView(R.id.item_title);
                        TextView item_type = helper.getView(R.id.item_type);
                        TextView item_time = helper.getView(R.id.item_time);
                        TextView item_xf = helper.getView(R.id.item_xf);
                        TextView item_bq1 = helper.getView(R.id.item_bq1);
                        TextView item_bq2 = helper.getView(R.id.item_bq2);
                        item_title.setText(item.getName());

                        // resourceType 1 maps to the video label and 2 to the music label. Any
                        // other value, including 0, gets the tuwen label.
                        String type ;
                        if (item.getResourceType() == 1) {
                            type =getString(R.string.video);
                        } else if (item.getResourceType() == 2) {
                            type = getString(R.string.music);
                        } else {
                            type = getString(R.string.tuwen);
                        }
                        item_type.setText(type);
                        // For example, courseNum 12 and finishSum 5 give "12课/已学5课", and credit 2
                        // gives "2学分".
                        item_time.setText(item.getCourseNum()+"课/已学" + item.getFinishSum()+"课");
                        item_xf.setText(item.getCredit()+"学分");

                        // studyType 1 gets the bixiu tag in orange. Any other value gets the
                        // achievement_xx tag in blue. Both branches set text, background and
                        // color, so a reused row never keeps the old style.
                        if (item.getStudyType() == 1) {
                            item_bq1.setText(getString(R.string.bixiu));
                            item_bq1.setBackgroundResource(R.drawable.bg_fef0e5_4dp);
                            item_bq1.setTextColor(Color.parseColor("#ffff4600"));
                        } else {
                            item_bq1.setText(getString(R.string.achievement_xx));
                            item_bq1.setBackgroundResource(R.drawable.bg_e5eefc_4dp);
                            item_bq1.setTextColor(Color.parseColor("#FF3882F1"));
                        }
                        // Only the first tag is shown. When there are no tags, item_bq2 is
                        // cleared.
                        if (item.getTags().size() > 0) {
                            item_bq2.setText(item.getTags().get(0));
                        } else {
                            item_bq2.setText("");
                        }

                        // Status 3 and status 4 each show their own badge. Any other status hides
                        // the icon, which also clears a badge left on a reused row.
                        if (item.getExamStudyStatus() == 3) {
                            iv_status.setVisibility(View.VISIBLE);
                            iv_status.setImageResource(R.mipmap.study_over1);
                        } else if (item.getExamStudyStatus() == 4) {
                            iv_status.setVisibility(View.VISIBLE);
                            iv_status.setImageResource(R.mipmap.study_over2);
                        } else {
                            iv_status.setVisibility(View.GONE);
                        }

                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View v, int position) {
                    Intent intent = new Intent(getActivity(), ClassListActivity.class);
                    // position indexes classPlanList, the same list the adapter draws. The pack id
                    // is sent under the key "id".
                    intent.putExtra("id", classPlanList.get(position).getPackId());
                    ClassPlanFragment.this.startActivity(intent);
                }
            }));
        } else {
            // The list has already been refilled by getClassPlan, so a full rebind is enough.
            recy_course.getAdapter().notifyDataSetChanged();
        }
    }
}
