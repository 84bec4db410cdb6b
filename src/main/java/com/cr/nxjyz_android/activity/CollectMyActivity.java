/*
 * Shows the user's collections in a tabbed ViewPager, plus a count of collected items fetched from
 * the server. onCreate binds the views, attaches the pager adapter to the tab layout and requests
 * the count. Each tab selection adds a tracking entry to App.pointDataList, with one identifier
 * for tab 0 and another for any other tab.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.OnTabSelectListener;
import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.CollectMyPageAdapter;
import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectMyActivity extends TitleBarActivity {

    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.vp_collect)
    ViewPager vp_collect;

    private CollectMyPageAdapter mAdapter;

    String identifier = "PMineCollection";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // The @BindView fields below stay null until this call, so it must come before any use of
        // them.
        ButterKnife.bind(this);

        mTitle.setText(getString(R.string.collect));
        mAdapter = new CollectMyPageAdapter(getSupportFragmentManager(),mActivity);
        vp_collect.setAdapter(mAdapter);
        // The tab layout reads its tabs from the pager, so the pager adapter has to be set first.
        tab_layout.setViewPager(vp_collect);

        getCollectNum();

        tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(position == 0){
                    PointData pointData = new PointData();
                    pointData.setIdentifier("FMineCollectionCourse");
                    // The entry is stamped with the selection time. timeLeave stays 0 here, and
                    // the access path comes from Base2Activity.getPath.
                    pointData.setTimeActive(System.currentTimeMillis());
                    pointData.setTimeLeave(0L);
                    pointData.setAccessPath(Base2Activity.getPath());
                    App.pointDataList.add(pointData);
                }else{
                    PointData pointData = new PointData();
                    pointData.setIdentifier("FMineCollectionArticle");
                    pointData.setTimeActive(System.currentTimeMillis());
                    pointData.setTimeLeave(0L);
                    pointData.setAccessPath(Base2Activity.getPath());
                    App.pointDataList.add(pointData);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void getCollectNum(){
        UserApi.getInstance().getCollectNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        // This reads the integer under "data". String concatenation turns a
                        // missing value into the text "null" rather than throwing.
                        tv_collect_num.setText(jsonObject.getInteger("data")+"");
                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_collect_my;
    }

}
