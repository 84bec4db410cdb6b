/*
 * Shows one category of the user's saved items as a paged list and opens the matching detail
 * screen when an item is tapped. getInstance stores the category number, and initData reads it
 * back. queryData asks for page mPageNo, 10 items at a time, on an IO thread. The reply comes back
 * on the main thread to handleResult, which fills or extends mList, the same list the adapter
 * draws from. The click handler routes by the category, then by the item's own type, then by its
 * info type.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.activity.ActivityCourseListDetail;
import com.cr.nxjyz_android.activity.ClassDetailActivity;
import com.cr.nxjyz_android.activity.ClassDetailPicActivity;
import com.cr.nxjyz_android.activity.LanmuDetailAActivity;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.activity.LanmuDetailVActivity;
import com.cr.nxjyz_android.adapter.CollectMyAdapter;
import com.cr.nxjyz_android.base.BaseListFragment;
import com.cr.nxjyz_android.bean.CollectBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 　收藏列表
 */
public class CollectMyFragment extends BaseListFragment {
    /**
     * Category number sent to the server as the list filter and used again when routing clicks;
     * the click handler acts only on 4 and 2, so taps in any other category do nothing.
     */
    private int type;
    /**
     * Handed to the adapter in getAdapter and only changed in place, so this instance must never
     * be replaced or the adapter would stop seeing updates.
     */
    private List<CollectBean.Collect> mList = new ArrayList<>();

    /**
     * The category travels in the argument Bundle under "type", which initData reads back; a
     * fragment made any other way has no arguments to read.
     */
    public static CollectMyFragment getInstance(int type) {
        CollectMyFragment fragment = new CollectMyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        this.type = getArguments().getInt("type");

    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter wraps mList itself, so the clear and addAll calls in handleResult show up
        // after notifyDataSetChanged.
        return new CollectMyAdapter(mList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CollectMyAdapter) mAdapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The destination depends on the info type, so an item without info cannot be
                // routed and the tap is ignored.
                if (mList.get(position).getInfo() == null) {
                    return;
                }
                if (type == 4) {
                    //课程
                    Intent intent;
                    // Item type 2 with info type 1 or 2 opens ActivityCourseListDetail, and any
                    // other info type opens ClassDetailPicActivity. For other item types, info
                    // type 3 opens ClassDetailPicActivity and everything else opens
                    // ClassDetailActivity.
                    if (mList.get(position).getType() == 2) {
                        //讲堂文章
                        if (mList.get(position).getInfo().getType() == 1) {
                            intent = new Intent(mActivity, ActivityCourseListDetail.class);
                        } else if (mList.get(position).getInfo().getType() == 2) {
                            intent = new Intent(mActivity, ActivityCourseListDetail.class);
                        } else {
                            intent = new Intent(mActivity, ClassDetailPicActivity.class);
                        }
                    } else {
                        if (mList.get(position).getInfo().getType() == 1) {
                            intent = new Intent(mActivity, ClassDetailActivity.class);
                        } else if (mList.get(position).getInfo().getType() == 2) {
                            intent = new Intent(mActivity, ClassDetailActivity.class);
                        } else if (mList.get(position).getInfo().getType() == 3) {
                            intent = new Intent(mActivity, ClassDetailPicActivity.class);
                        } else {
                            intent = new Intent(mActivity, ClassDetailActivity.class);
                        }
                    }

                    // Every branch in category 4 passes the object id under "cid".
                    intent.putExtra("cid", mList.get(position).getObjectId());
                    startActivity(intent);
                } else if (type == 2) {
                    Intent intent;
                    // Item type 2 routes exactly as in category 4 and passes "cid". Any other item
                    // type opens a column screen, which takes the id under "aid" instead.
                    if (mList.get(position).getType() == 2) {
                        if (mList.get(position).getInfo().getType() == 1) {
                            intent = new Intent(mActivity, ActivityCourseListDetail.class);
                        } else if (mList.get(position).getInfo().getType() == 2) {
                            intent = new Intent(mActivity, ActivityCourseListDetail.class);
                        } else {
                            intent = new Intent(mActivity, ClassDetailPicActivity.class);
                        }
                        intent.putExtra("cid", mList.get(position).getObjectId());
                    } else {
                        //专栏
                        if (mList.get(position).getInfo().getType() == 1) {
                            //视频
                            intent = new Intent(mActivity, LanmuDetailVActivity.class);
                        } else if (mList.get(position).getInfo().getType() == 2) {
                            //音频
                            intent = new Intent(mActivity, LanmuDetailAActivity.class);
                        } else {
                            //图片
                            intent = new Intent(mActivity, LanmuDetailPicActivity.class);
                        }
                        intent.putExtra("aid", mList.get(position).getObjectId());
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void queryData() {
        // mPageNo comes from the base class and is advanced only in handleResult.
        UserApi.getInstance().getCollectList(mPageNo, 10, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CollectBean>() {

                    @Override
                    public void onSuccesss(CollectBean collectBean) {
                        // Every page, empty or not, goes to handleResult, so the list, the empty
                        // view and canLoadMore stay current.
                        handleResult(collectBean);
                    }
                });
    }

    private void handleResult(CollectBean bean) {
        // Hidden first so an empty view left over from an earlier empty page 1 does not stay on
        // screen once data arrives.
        mEmptyView.setVisibility(View.INVISIBLE);
        List<CollectBean.Collect> data = bean.getData();
        // Only a full page suggests more data: 10 records sets canLoadMore to true, and 7 sets it
        // false.
        canLoadMore = bean.getData().size() == 10;
        // Page 1 replaces the list; later pages append. mPageNo advances only after a page is
        // added.
        if (mPageNo == 1) {
            mList.clear();
            if (data == null || data.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
        // On a later page with no records nothing is added, but mPageNo still advances.
        mList.addAll(data);
        mPageNo++;
        mAdapter.notifyDataSetChanged();
    }
}
