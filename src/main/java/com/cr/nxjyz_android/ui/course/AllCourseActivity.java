/*
 * Shows the course list passed in the "list" extra as a two-column grid. Tapping a course opens
 * CourseDetailActivity with an "isJoin" flag. The flag is worked out against the optional "myList"
 * extra when one was passed, and is otherwise always true.
 */
package com.cr.nxjyz_android.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adpater.AllCourseAdapter;
import com.cr.nxjyz_android.databinding.ActivityAllCourseBinding;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.bean.CourseBean;
import com.cr.wlibrary.utils.ActivityUtils;

import java.util.ArrayList;

public class AllCourseActivity extends BaseActivity<NormalViewModel, ActivityAllCourseBinding> {

    private ArrayList<CourseBean.RecordsBean> list;
    private ArrayList<CourseBean.RecordsBean> mylist;

    private AllCourseAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_course;
    }

    @Override
    protected void processLogic() {
        // The adapter is built before the extras are read, so the null check below always passes
        // once the intent is present.
        initRv();
        Intent intent = getIntent();
        // With no intent, list stays null and the grid stays empty.
        if (intent==null)return;
        list = (ArrayList<CourseBean.RecordsBean>) intent.getSerializableExtra("list");
        // Without this extra, mylist stays null and every tapped course is reported as joined.
        if(intent.getSerializableExtra("myList")!=null){
             mylist = (ArrayList<CourseBean.RecordsBean>) intent.getSerializableExtra("myList");
        }
        if (adapter != null) {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void initRv() {
        binding.allCourseRv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new AllCourseAdapter(this);
        binding.allCourseRv.setAdapter(adapter);
        binding.allCourseRv.setHasFixedSize(true);
        binding.allCourseRv.setNestedScrollingEnabled(false);
        // The position indexes list, the same data handed to the adapter.
        adapter.setOnItemClickListener((view1, position) -> {
            if (mylist!=null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("courseBean", list.get(position));
                CourseBean.RecordsBean clickItem = list.get(position);
                Boolean isAdd = false;
                for (CourseBean.RecordsBean item:
                mylist) {
                    // Membership is matched by id, so an equal id in myList marks the course as
                    // joined even if the two are different objects.
                    if (item.getId().equals(clickItem.getId())) {
                        isAdd = true;
                        break;
                    }
                }
                bundle.putBoolean("isJoin", isAdd);
                ActivityUtils.startAc(this, CourseDetailActivity.class, bundle);
            }else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("courseBean", list.get(position));
                bundle.putBoolean("isJoin", true);
                ActivityUtils.startAc(this, CourseDetailActivity.class, bundle);
            }
        });
    }


    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View v) {

    }
}
