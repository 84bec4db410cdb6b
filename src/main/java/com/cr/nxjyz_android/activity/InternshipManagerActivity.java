/*
 * Shows two lists for the current user: school-arranged internship programs, which open
 * InternshipProgramActivity on tap, and self-applied internships shown through
 * InternshipByMyAdapter. onCreate sets up both RecyclerViews and then starts both requests at
 * once. The program rows are kept as raw fastjson JSONObjects, while the self-applied rows are
 * converted to beans with Gson. The activity stays registered on the default EventBus from
 * onCreate to onDestroy, and tv_apply opens InternshipByMyApplyActivity.
 */
package com.cr.nxjyz_android.activity;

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
import com.cr.nxjyz_android.adapter.InternshipByMyAdapter;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.InternshipByMyBean;
import com.cr.nxjyz_android.bean.IsRefreshEventBean;
import com.cr.nxjyz_android.net.MyObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的实习：学校安排的实习项目（进入项目首页）和自主实习申请
 */
public class InternshipManagerActivity extends TitleBarActivity {
    RecyclerView recy_program;
    RecyclerView recy_bymy;
    TextView tv_empty;
    TextView tv_apply;

    /**
     * The backing lists are owned by the activity and refilled in place, so each adapter keeps
     * pointing at the same list object.
     */
    List<JSONObject> programList = new ArrayList<>();
    List<InternshipByMyBean.Internship> byMyList = new ArrayList<>();
    InternshipByMyAdapter byMyAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_internship_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy. Events posted while the
        // activity is alive run onRefresh on the main thread.
        EventBus.getDefault().register(this);
        mTitle.setText("我的实习");
        recy_program = findViewById(R.id.recy_program);
        recy_bymy = findViewById(R.id.recy_bymy);
        tv_empty = findViewById(R.id.tv_empty);
        tv_apply = findViewById(R.id.tv_apply);
        recy_program.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_bymy.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_program.setAdapter(new RecyclerAdapter<JSONObject>(mActivity, programList, R.layout.item_internship_program) {
            @Override
            public void convert(RecycleHolder holder, JSONObject item, int position) {
                holder.t(R.id.tv_name, item.getString("name"));
                String begin = item.getString("beginTime");
                String end = item.getString("endTime");
                // Missing parts are dropped from the time text. Begin "A" and end "B" give "A -
                // B", begin "A" with no end gives "A", and no begin with end "B" gives " - B".
                holder.t(R.id.tv_time, (begin == null ? "" : begin) + (end == null ? "" : " - " + end));
                holder.t(R.id.tv_status, item.getString("programStatusName") == null ? "" : item.getString("programStatusName"));
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // The position indexes programList directly, which holds because the adapter was
                // built on this same list. Every field is passed as a string, and missing keys
                // arrive as null.
                JSONObject item = programList.get(position);
                InternshipProgramActivity.startActivitiy(mActivity, item.getString("id"), item.getString("internshipProgramId"),
                        item.getString("name"), item.getString("grade"), item.getString("internshipProgramGroupId"),
                        item.getString("programStatus"));
            }
        }));
        byMyAdapter = new InternshipByMyAdapter(mActivity, byMyList);
        recy_bymy.setAdapter(byMyAdapter);
        tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new android.content.Intent(mActivity, InternshipByMyApplyActivity.class));
            }
        });
        getPrograms();
        getByMy();
    }

    private void getPrograms() {
        // Only the program request shows and dismisses the loading indicator. The self-applied
        // request runs alongside it without one.
        showLoading();
        UserApi.getInstance().getInternshipList(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject response) {
                        dismissLoading();
                        // Clearing before adding means a repeat call replaces the rows rather than
                        // appending duplicates.
                        programList.clear();
                        JSONArray array = ListRows.of(response);
                        for (int i = 0; i < array.size(); i++) {
                            programList.add(array.getJSONObject(i));
                        }
                        recy_program.getAdapter().notifyDataSetChanged();
                        // The empty hint reflects only the program list, not the self-applied
                        // list.
                        tv_empty.setVisibility(programList.isEmpty() ? View.VISIBLE : View.GONE);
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

    private void getByMy() {
        UserApi.getInstance().getInternshipListByMy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject response) {
                        // The rows from ListRows.of are serialized back to a JSON string and
                        // parsed with Gson into beans. The TypeToken keeps the generic list type,
                        // which erasure would otherwise lose.
                        List<InternshipByMyBean.Internship> list = new Gson().fromJson(ListRows.of(response).toJSONString(),
                                new TypeToken<List<InternshipByMyBean.Internship>>() {
                                }.getType());
                        byMyList.clear();
                        byMyList.addAll(list);
                        // The adapter is handed the same list instance it already holds, after
                        // that list has been refilled.
                        byMyAdapter.setData(byMyList);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(IsRefreshEventBean event) {
        // Any refresh event reloads only the self-applied list, while the program list is loaded
        // only in onCreate.
        getByMy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
