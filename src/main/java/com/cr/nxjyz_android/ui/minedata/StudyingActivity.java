/*
 * Shows a vertical list of courses that the launching screen passes in the "array" extra, and
 * opens the course detail screen for a tapped course. processLogic builds the list from that extra
 * and then calls getStudyingData.
 */
package com.cr.nxjyz_android.ui.minedata;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adpater.StudyingRvAdapter;
import com.cr.nxjyz_android.databinding.ActivityStudyingBinding;
import com.cr.nxjyz_android.ui.course.CourseDetailActivity;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.bean.CourseBean;
import com.cr.wlibrary.utils.ActivityUtils;

import java.util.ArrayList;

/**
 * 我的课程-正在学习
 */

public class StudyingActivity extends BaseActivity<NormalViewModel, ActivityStudyingBinding> {
    
    private StudyingRvAdapter adapter;
    private ArrayList<CourseBean.RecordsBean> myCourseList = new ArrayList<>();
    
    @Override
    protected int getContentViewId() {
        return R.layout.activity_studying;
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void processLogic() {
        initStudyingRv();
        getStudyingData();
    }
    
    /**
     * 正在学习课程列表
     */
    private void initStudyingRv() {
        
        // Replaces the field's initial empty list with the caller's list. The extra must be an
        // ArrayList of CourseBean.RecordsBean, or the cast throws ClassCastException.
        myCourseList = (ArrayList<CourseBean.RecordsBean>) getIntent().getSerializableExtra("array");
        binding.studyingRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudyingRvAdapter(this);
        adapter.setList(myCourseList);
        binding.studyingRv.setAdapter(adapter);
        // Fixed size lets RecyclerView skip relayout of itself on item changes, and disabling
        // nested scrolling stops it passing scroll events to a scrolling parent.
        binding.studyingRv.setHasFixedSize(true);
        binding.studyingRv.setNestedScrollingEnabled(false);
        // The position indexes myCourseList, the list given to the adapter. The tapped course goes
        // to the detail screen as "courseBean", with "isJoin" set to true.
        adapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("courseBean", myCourseList.get(position));
            bundle.putBoolean("isJoin", true);
            ActivityUtils.startAc(this, CourseDetailActivity.class, bundle);
        });
        
        
    }
    
    //获取正在学习课程数据
    private void getStudyingData() {
    
    }
    
    @Override
    public void onClick(View v) {
    
    }
    
    @Override
    protected void setListener() {
    
    }
}
