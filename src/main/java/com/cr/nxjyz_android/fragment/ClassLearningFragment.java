/*
 * Shows a paged list of courses still in progress; BaseListFragment holds the page number,
 * load-more flag, adapter and empty view. The adapter shares mList, and queryData asks for page
 * mPageNo with 10 items. setLearningList clears or appends and then refreshes the adapter. A tap
 * on an item opens ClassListActivity, passing the item's pack id under "id".
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.activity.ClassListActivity;
import com.cr.nxjyz_android.adapter.ClassLearnAdapter;
import com.cr.nxjyz_android.base.BaseListFragment;
import com.cr.nxjyz_android.bean.ClassLearn;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClassLearningFragment extends BaseListFragment {


    /**
     * Shared with the adapter built below; it is mutated in place so the adapter always reads the
     * current contents.
     */
    private List<ClassLearn.ClassL> mList = new ArrayList<>();

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new ClassLearnAdapter(mList);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ClassLearnAdapter) mAdapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                Intent intent = new Intent(mActivity, ClassListActivity.class);
                // mList and the adapter share one list, so the tapped position maps to the same
                // item here.
                intent.putExtra("id",mList.get(position).getPackId());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void queryData() {

        UserApi.getInstance().getLearningCourseList(mPageNo,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassLearn>() {
                    @Override
                    public void onSuccesss(final ClassLearn data) {
                        // When the list is null, nothing changes: no empty view, no page advance,
                        // and canLoadMore keeps its value.
                        if (data.getData()!=null) {
                            setLearningList(data);
                        }
                    }

                });

    }

    private void setLearningList(final ClassLearn data) {
        mEmptyView.setVisibility(View.INVISIBLE);
        List<ClassLearn.ClassL> ll = data.getData();
        // Logs the page size under the tag "==="; ll is already non-null here because the caller
        // filtered out null.
        Log.i("===","======ll+++"+ll.size());
        // canLoadMore is true only for exactly 10 items, for example 10 gives true and 4 gives
        // false. An exact multiple of 10 costs one more request that comes back empty.
        canLoadMore = data.getData().size() == 10;
        // On the first page the old items are dropped. If that page is empty, the empty view is
        // shown and mPageNo stays 1, so a refresh requests page 1 again.
        if(mPageNo == 1){
            mList.clear();
            if(ll == null || ll.isEmpty()){
                mEmptyView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
        mList.addAll(ll);
        // The counter moves on even when a later page adds nothing; only an empty first page holds
        // it back.
        mPageNo++;
        mAdapter.notifyDataSetChanged();
    }
}
