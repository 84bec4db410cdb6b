/*
 * Shows credit details: the total credit passed in by the caller, a record count fetched once, and
 * a paged list of credit records that grows on pull-up. onCreate wires the views and adapter, then
 * fires getCount and getList side by side. getList appends each page to mList and then advances
 * pageNo, so pageNo names the next page to ask for. Pull-to-refresh is off and mList is only added
 * to, so the list is never reset while the screen is open.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 学分明细：头部是等级页带来的总学分（"totalCredit"）和累计条数，下面分页列出累计记录
 * （app/student/bankCumulative/list，每页 10 条，上拉加载）。
 */
public class StuPointsActivity extends TitleBarActivity {

    TextView tv_total_credit;
    TextView tv_record_num;
    SmartRefreshLayout refresh_layout;
    RecyclerView recy_points;

    /**
     * Shared with the adapter by reference; getList adds to it and then notifies the adapter.
     */
    private final List<JSONObject> mList = new ArrayList<>();
    /**
     * Next page to request, 1-based; advanced only after a non-empty page arrives.
     */
    private int pageNo = 1;
    String identifier = "PStuPoints";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        mTitle.setText("学分明细");
        tv_total_credit = findViewById(R.id.tv_total_credit);
        tv_record_num = findViewById(R.id.tv_record_num);
        refresh_layout = findViewById(R.id.refresh_layout);
        recy_points = findViewById(R.id.recy_points);

        // The intent carries an int; a missing extra shows 0.
        tv_total_credit.setText(getIntent().getIntExtra("totalCredit", 0) + "");
        recy_points.setLayoutManager(new LinearLayoutManager(this));
        recy_points.setAdapter(new RecyclerAdapter<JSONObject>(this, mList, R.layout.item_stu_points) {
            @Override
            public void convert(RecycleHolder holder, JSONObject data, int position) {
                //记录的字段原样逐行列出
                StringBuilder sb = new StringBuilder();
                // Each field becomes one "key：value" line in the record's own iteration order,
                // e.g. {a:1,b:2} renders as "a：1" and "b：2" on two lines; an empty record gives
                // empty text.
                for (Map.Entry<String, Object> e : data.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append('\n');
                    }
                    sb.append(e.getKey()).append("：").append(e.getValue());
                }
                holder.t(R.id.tv_point_record, sb.toString());
            }
        });
        // Only load-more is used; refresh stays off because nothing here resets pageNo or clears
        // mList.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(refreshLayout -> getList());

        getCount();
        getList();
    }

    private void getCount() {
        UserApi.getInstance().getJifenCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        // The count arrives as the bare data value, e.g. data 12 shows "共12条".
                        tv_record_num.setText("共" + object.getString("data") + "条");
                    }
                });
    }

    private void getList() {
        UserApi.getInstance().getJifenList(pageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        // Called before any check so that the empty-page path also stops the
                        // load-more animation.
                        refresh_layout.finishLoadMore();
                        JSONArray array = object.getJSONArray("data");
                        // A missing or empty page means the end: load-more is switched off and
                        // pageNo stays where it is.
                        if (array == null || array.isEmpty()) {
                            refresh_layout.setEnableLoadMore(false);
                            return;
                        }
                        for (int i = 0; i < array.size(); i++) {
                            mList.add(array.getJSONObject(i));
                        }
                        pageNo++;
                        recy_points.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String t) {
                        super.onFaild(errorCode, showMsg, t);
                        refresh_layout.finishLoadMore();
                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_stu_points;
    }
}
