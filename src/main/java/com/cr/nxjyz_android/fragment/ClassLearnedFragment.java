/*
 * Shows a paged list of finished courses; the paging state (mPageNo, canLoadMore, mAdapter,
 * mEmptyView) comes from BaseListFragment. getAdapter wraps mList, so changes to mList reach the
 * screen through notifyDataSetChanged. queryData requests page mPageNo with 10 items and
 * setLearningList merges the answer; tapping an item opens ClassListActivity with that item's pack
 * id as "id".
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.os.Bundle;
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

public class ClassLearnedFragment extends BaseListFragment {


    /**
     * The same list object the adapter shows; it is cleared and refilled in place, never replaced.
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
                // position indexes mList directly, which matches the adapter because both share
                // the list.
                intent.putExtra("id",mList.get(position).getPackId());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void queryData() {

        UserApi.getInstance().getFinishCourseList(mPageNo,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassLearn>() {
                    @Override
                    public void onSuccesss(final ClassLearn data) {
                        // A null list skips the update entirely, so the page number and load-more
                        // flag stay as they were.
                        if (data.getData()!=null) {
                            setLearningList(data);
                        }
                    }

                });

    }

    private void setLearningList(final ClassLearn data) {
        mEmptyView.setVisibility(View.INVISIBLE);
        List<ClassLearn.ClassL> ll = data.getData();

        // Only a full page allows another request: 10 items sets true, 7 sets false. When the
        // total is an exact multiple of 10, the next request returns empty and sets it false.
        canLoadMore = data.getData().size() == 10;
        // Page 1 replaces the list. An empty first page shows the empty view and returns before
        // mPageNo advances, so the next query asks for page 1 again.
        if(mPageNo == 1){
            mList.clear();
            if(ll == null || ll.isEmpty()){
                mEmptyView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
        mList.addAll(ll);
        // Advances after a non-empty first page and after every later page, including an empty
        // one.
        mPageNo++;
        mAdapter.notifyDataSetChanged();
    }
}
