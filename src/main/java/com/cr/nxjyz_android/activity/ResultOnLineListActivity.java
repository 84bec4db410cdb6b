/*
 * Shows the finished online courses under the title "线上成绩": the identifier is set before
 * super.onCreate, then a ClassLearnedFragment is placed into fl_result_online.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.fragment.ClassLearnedFragment;

/**
 * 线上成绩：已学完的线上课程列表（ClassLearnedFragment，点课程进课程页看成绩）。
 */
public class ResultOnLineListActivity extends TitleBarActivity {

    String identifier = "PResultOnLine";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        mTitle.setText("线上成绩");
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it here would swap that restored instance for a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_result_online, new ClassLearnedFragment())
                    .commit();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_result_online_list;
    }
}
