/*
 * Lists face comparison programs whose status is 10 and opens FaceDetectionActivity for the one
 * tapped. onCreateView builds the list and its adapter over mList. onResume fetches the programs
 * on an IO thread and refills mList on the main thread. The same list object is therefore both the
 * adapter's data and the source of each click's id. Because the reload happens in onResume, the
 * list is fetched again each time the fragment returns to the front, including after the
 * comparison screen closes.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.FaceDetectionActivity;
import com.cr.nxjyz_android.base.BaseFragment;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.nxjyz_android.activity.ListRows;
import com.cr.nxjyz_android.net.MyObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 人像比对：进行中（status 10）的项目，点开进入比对
 */
public class FragmentFaceDetection extends BaseFragment {
    RecyclerView recy;
    TextView tv_empty;
    /**
     * Shared by the adapter and the click handler. It is changed only in onSuccesss, which runs on
     * the main thread because of observeOn.
     */
    private final List<JSONObject> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face_detection, container, false);
        recy = view.findViewById(R.id.recy);
        tv_empty = view.findViewById(R.id.tv_empty);
        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        recy.setAdapter(new RecyclerAdapter<JSONObject>(getContext(), mList, R.layout.item_face_program) {
            @Override
            public void convert(RecycleHolder holder, JSONObject item, int position) {
                holder.t(R.id.tv_name, item.getString("name"));
                holder.t(R.id.tv_time, item.getString("beginTime") + "-" + item.getString("endTime"));
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                Intent intent = new Intent(getContext(), FaceDetectionActivity.class);
                // Passes the program id as a long under the key id. fastjson's getLongValue gives
                // 0 when the field is missing.
                intent.putExtra("id", mList.get(position).getLongValue("id"));
                startActivity(intent);
            }
        }));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests page 1 with 20 records and filters on the client, so at most 20 programs are
        // checked. For example, if 20 come back and 3 have status 10, three rows show.
        UserApi.getInstance().getQueryProgramList(1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject response) {
                        // Cleared before refilling so that repeated resumes do not stack duplicate
                        // rows.
                        mList.clear();
                        JSONArray records = ListRows.of(response);
                        for (int i = 0; i < records.size(); i++) {
                            if (records.getJSONObject(i).getIntValue("status") == 10) mList.add(records.getJSONObject(i));
                        }
                        recy.getAdapter().notifyDataSetChanged();
                        // The empty text shows whenever no record passed the status filter, even
                        // if the server returned records.
                        tv_empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
