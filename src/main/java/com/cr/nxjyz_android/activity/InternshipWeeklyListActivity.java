/*
 * Lists every weekly report written for one internship and opens the editor for the tapped report.
 * The intent's "id" is used as the argument of getWeeklyRecord and is also passed to
 * InternshipWeeklyEditActivity as the internship student id. Rows are raw JSON objects kept in one
 * list that the adapter reads and getList replaces. The list reloads on every resume, so edits
 * saved in the editor appear on return.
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
 * 周报记录：本次实习写过的全部周报
 */
public class InternshipWeeklyListActivity extends TitleBarActivity {
    RecyclerView recy;
    TextView tv_empty;
    String id;
    List<JSONObject> list = new ArrayList<>();

    public static void startActivitiy(Activity activity, String id) {
        Intent intent = new Intent(activity, InternshipWeeklyListActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_internship_weekly_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("周报记录");
        id = getIntent().getStringExtra("id");
        recy = findViewById(R.id.recy);
        tv_empty = findViewById(R.id.tv_empty);
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        recy.setAdapter(new RecyclerAdapter<JSONObject>(mActivity, list, R.layout.item_internship_weekly) {
            @Override
            public void convert(RecycleHolder holder, JSONObject item, int position) {
                holder.t(R.id.tv_week, "第" + item.getString("weeklyWeekNumber") + "周");
                String begin = item.getString("weekBeginTime");
                String end = item.getString("weekFinishTime");
                // A null begin or end is dropped, and the " - " separator appears only when an end
                // exists.
                holder.t(R.id.tv_time, (begin == null ? "" : begin) + (end == null ? "" : " - " + end));
                String content = item.getString("weeklyContent");
                holder.t(R.id.tv_content, content == null ? "" : content);
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // Passing the row's id as weeklyId makes the editor load that report by id; the
                // empty week number leaves the title to the loaded report.
                InternshipWeeklyEditActivity.startActivitiy(mActivity, list.get(position).getString("id"), id, "");
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getList();
    }

    private void getList() {
        UserApi.getInstance().getWeeklyRecord(Long.parseLong(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject response) {
                        // Replacing the contents rather than appending keeps the list from
                        // doubling on each resume.
                        list.clear();
                        JSONArray array = ListRows.of(response);
                        for (int i = 0; i < array.size(); i++) {
                            list.add(array.getJSONObject(i));
                        }
                        recy.getAdapter().notifyDataSetChanged();
                        // The empty view follows the freshly loaded count and is visible only at
                        // zero.
                        tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
