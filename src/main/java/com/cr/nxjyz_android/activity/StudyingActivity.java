/*
 * Lists the user's recent study records in pages of 10, with two tabs that switch the query type
 * between 1 and 2. Each response goes to setClassZuji, which replaces mList on page 1, appends on
 * later pages and advances mPageNo. The canLoadMore flag gates loading more on scroll: it is
 * cleared when a load starts and set from the page size on success, or back to true on failure.
 * Tapping a record opens a detail screen chosen by its information and resource types, passing its
 * id as "cid".
 */
package com.cr.nxjyz_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.ClassZujiAdapter;
import com.cr.nxjyz_android.base.BaseListActivity;
import com.cr.nxjyz_android.bean.LastStudyData;
import com.cr.nxjyz_android.helper.TimeUtils;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StudyingActivity extends BaseListActivity {

    /**
     * Declared before classZujiAdapter, so it is already non-null when the adapter's initializer
     * receives it; the click handler reads records from it by position.
     */
    private List<LastStudyData.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Stays false until a full page of 10 has arrived, so scrolling cannot start a load before the
     * first response.
     */
    private boolean canLoadMore = false;
    ClassZujiAdapter classZujiAdapter = new ClassZujiAdapter(mList);
    String identifier = "PLearningFootprint";

    /**
     * Query type sent with every page request: 1 for the first tab, 2 for the second.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        mTitle.setText(getString(R.string.Recentstudy));
        Rltop.setVisibility(View.VISIBLE);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast requires the list to use a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemTotalCount = recyclerView.getAdapter().getItemCount();
                // 最后一个可见item的position
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads the next page once scrolling stops with the second-to-last item or
                    // later visible; childCount>1 skips near-empty lists. canLoadMore is cleared
                    // while a request is in flight and set again when its page arrives or it fails.
                    if (canLoadMore && lastVisibleItemPosition >= itemTotalCount - 1 - 1 && childCount > 1) {
                        // 加载更多的逻辑
                        canLoadMore = false;
                        // Requests the page numbered by the current mPageNo, which setClassZuji
                        // advanced after the last successful page.
                        quaryData();
                    }
                }
            }
        });

        // Initial load, with type 1 and the base class's starting mPageNo.
        quaryData();

        classZujiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Information type 1 opens a course detail; resource type 3 goes to the
                // picture-and-text course screen, and any other type goes to the regular course
                // screen.
                if (mList.get(position).getInformationType() == 1) {//课程
                    Intent intent = null;
                    if (mList.get(position).getResourceType()== 3) {//图文课程
                        intent = new Intent(StudyingActivity.this, ClassDetailPicActivity.class);
                    }else {
                        intent = new Intent(StudyingActivity.this, ClassDetailActivity.class);
                    }
                    intent.putExtra("cid", mList.get(position).getId());
                    startActivity(intent);
                } else {
                    // Any other information type opens ActivityCourseListDetail with the same
                    // "cid" extra.
                    Intent intent = new Intent(StudyingActivity.this, ActivityCourseListDetail.class);
                    intent.putExtra("cid", mList.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        Tvtab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tvtab1.setTextColor(Color.parseColor("#ff8000"));
                Tvtab2.setTextColor(Color.parseColor("#333333"));
                // Resetting to page 1 makes setClassZuji clear the old tab's records when this
                // response arrives.
                mPageNo = 1;
                type = 1;
                quaryData();
            }
        });

        Tvtab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tvtab2.setTextColor(Color.parseColor("#ff8000"));
                Tvtab1.setTextColor(Color.parseColor("#333333"));
                mPageNo = 1;
                type = 2;
                quaryData();
            }
        });
    }


    @Override
    protected void quaryData() {
        TimeUtils.getCurrentDate();
        // The page size of 10 here must match the size test in setClassZuji, which treats exactly
        // 10 records as "more may follow".
        UserApi.getInstance().getClassZujiList2("", mPageNo, 10,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<LastStudyData>() {
            @Override
            public void onSuccesss(LastStudyData classLearn) {
                setClassZuji(classLearn);
            }

            @Override
            protected void onFaild(int errorCode, boolean showMsg, String msg) {
                super.onFaild(errorCode, showMsg, msg);
                // Re-enables loading after a failed request; because mPageNo was not advanced, the
                // next idle scroll retries the same page.
                canLoadMore = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same re-enabling for a stream error as for a reported failure.
                canLoadMore = true;
            }

        });
    }

    private void setClassZuji(LastStudyData classLearn) {
        mEmptyView.setVisibility(View.INVISIBLE);
        List<LastStudyData.DataBean.RecordsBean> records = classLearn.getData().getRecords();
        // A full page allows another load: 10 records sets true, while 7 or null sets false
        // because that was the last page.
        canLoadMore = records != null && records.size() == 10;
        if (mPageNo == 1) {
            mList.clear();
            // An empty first page shows the empty view, refreshes the adapter and stops without
            // advancing mPageNo.
            if (records == null||records.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
        // On later pages records can still be null here; nothing is appended then.
        if (records == null) {
            return;
        }
        mList.addAll(records);
        // The page number advances only after records are appended, so the next request asks for
        // the following page.
        mPageNo ++ ;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Supplies this screen's adapter to the base list activity.
        return classZujiAdapter;
    }
}
