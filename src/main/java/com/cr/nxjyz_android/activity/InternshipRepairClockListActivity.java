/*
 * Shows the punch-repair records of one internship student and opens a record in
 * InternshipRepairClockActivity when it is tapped. The student id comes in as an intent extra and
 * is kept in a field. That field feeds both the record request and the detail screen. onCreate
 * ties the adapter to the shared list once. onResume refills that same list from the server each
 * time the screen comes back to the foreground, so a record changed on the detail screen shows up
 * on return.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.net.MyObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 补卡记录：点开一条可查看或重新提交
 */
public class InternshipRepairClockListActivity extends TitleBarActivity {
    RecyclerView recy;
    TextView tv_empty;
    String internshipStudentId;
    List<JSONObject> list = new ArrayList<>();

    /**
     * Callers must pass the student id as a numeric string, because onResume parses it with
     * Long.parseLong.
     */
    public static void startActivitiy(Activity activity, String internshipStudentId) {
        Intent intent = new Intent(activity, InternshipRepairClockListActivity.class);
        intent.putExtra("internshipStudentId", internshipStudentId);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_internship_repair_clock_list;
    }

    /**
     * approvalStatus：20 审批完成（与补卡页一致），其余显示审批中/驳回
     */
    static String status(String approvalStatus) {
        // Only "20" and "30" get their own labels; null, empty and any other code fall through to
        // 审批中.
        if ("20".equals(approvalStatus)) return "已通过";
        if ("30".equals(approvalStatus)) return "已驳回";
        return "审批中";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("补卡记录");
        internshipStudentId = getIntent().getStringExtra("internshipStudentId");
        recy = findViewById(R.id.recy);
        tv_empty = findViewById(R.id.tv_empty);
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        recy.setAdapter(new RecyclerAdapter<JSONObject>(mActivity, list, R.layout.item_repair_clock) {
            @Override
            public void convert(RecycleHolder holder, JSONObject item, int position) {
                // Null punchDate and reason values are replaced by empty strings before they reach
                // holder.t.
                holder.t(R.id.tv_date, item.getString("punchDate") == null ? "" : item.getString("punchDate"));
                holder.t(R.id.tv_reason, item.getString("reason") == null ? "" : item.getString("reason"));
                holder.t(R.id.tv_status, status(item.getString("approvalStatus")));
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // The position indexes the same list that the adapter renders, so the tapped row
                // and the looked-up record match.
                JSONObject item = list.get(position);
                String date = item.getString("punchDate");
                // The record id picks the entry to view or resubmit, and the punch date is passed
                // for both of the last two parameters.
                InternshipRepairClockActivity.startActivitiy(mActivity, internshipStudentId, item.getString("id"), date, date);
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserApi.getInstance().getRepairRecord(Long.parseLong(internshipStudentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject response) {
                        // Clearing first replaces the old rows instead of appending a second copy
                        // on every resume.
                        list.clear();
                        JSONArray array = ListRows.of(response);
                        for (int i = 0; i < array.size(); i++) {
                            list.add(array.getJSONObject(i));
                        }
                        recy.getAdapter().notifyDataSetChanged();
                        // The empty hint shows only when the response yields zero rows.
                        tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
