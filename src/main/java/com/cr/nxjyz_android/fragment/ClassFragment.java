/*
 * Shows a tabbed course page whose ViewPager adapter depends on a server check, an unread-message
 * badge, and navigation records. After the view exists, isHaveTeacherSpecial builds the adapter on
 * the main thread and only then attaches the tab strip to the pager. Tab selections and the two
 * header buttons each append a PointData to the shared App.pointDataList, stamped with the current
 * time, a zero leave time and the "PStudy" path. onResume refreshes the badge for logged-in users,
 * and an EventBus event can switch the pager to its second page.
 */
package com.cr.nxjyz_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.OnTabSelectListener;
import com.cr.depends.widget.TabLayout;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.SearchClassActivity;
import com.cr.nxjyz_android.adapter.ClassPageAdapter;
import com.cr.nxjyz_android.base.BaseFragment;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.ClassHomeChangeEventBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ystar.activitiy.infomation.InfoActivity;

public class ClassFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.vp_class)
    ViewPager vp_class;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    /**
     * Null until the teacher check answers; each answer builds a new adapter rather than reusing
     * this one.
     */
    private ClassPageAdapter mAdapter;

    /**
     * Holds only the record made by the latest header click; the tab listener builds local records
     * instead.
     */
    PointData data;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes are not applied during inflation; the
        // container attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_class, null);
        // Fills the @BindView fields and wires onViewClicked; the bound fields are null before
        // this call.
        ButterKnife.bind(this, view);
        // Registered here but unregistered only in onDestroy, so events can arrive after the view
        // is gone while the fragment still exists; a view created again does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request's callback is posted to the main thread, so it runs after this method
        // returns and after the tab listener below is set.
        isHaveTeacherSpecial();
        tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions 0 and 1 are logged: 0 records "FStudyHome", 1 records
                // "FStudyClass", and any other position records nothing.
                if (position == 0) {
                    PointData data = new PointData();
                    data.setIdentifier("FStudyHome");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0L);
                    data.setAccessPath("PStudy");
                    App.pointDataList.add(data);

                }
                if (position == 1) {
                    PointData data = new PointData();
                    data.setIdentifier("FStudyClass");
                    data.setTimeActive(System.currentTimeMillis());
                    data.setTimeLeave(0L);
                    data.setAccessPath("PStudy");
                    App.pointDataList.add(data);

                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }


    /*
     ** 判断是否有特供授课老师
     */
    private void isHaveTeacherSpecial() {
        // All three outcomes build and attach an adapter. Failure and error use the constructor
        // without the flag. Success passes the boolean under the "data" key and the host activity.
        UserApi.getInstance().isHaveTeacherSpecial()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        mAdapter = new ClassPageAdapter(getChildFragmentManager());
                        vp_class.setAdapter(mAdapter);
                        // In each path the tab strip is bound after setAdapter, so the pager it
                        // receives already has its adapter.
                        tab_layout.setViewPager(vp_class);
                    }

                    @Override
                    public void onSuccesss(JSONObject data) {
                        boolean isHasSpecial = data.getBoolean("data");
                        mAdapter = new ClassPageAdapter(getChildFragmentManager(), isHasSpecial, mActivity);
                        vp_class.setAdapter(mAdapter);
                        tab_layout.setViewPager(vp_class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAdapter = new ClassPageAdapter(getChildFragmentManager());
                        vp_class.setAdapter(mAdapter);
                        tab_layout.setViewPager(vp_class);
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users get no request, so the badge keeps whatever it last showed.
        if (UserContext.hasLogin()) {
            getMsgNum();
        }

    }

    private void getMsgNum() {
        UserApi.getInstance().getMsgNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        // Badge rule: 0 sets the text to "0" but hides the view, 1 to 99 shows the
                        // number, and anything above 99 shows "99+". For example, 7 shows "7" and
                        // 150 shows "99+".
                        int number = jsonObject.getInteger("data");
                        if (number == 0) {
                            tv_msg_num.setText("0");
                            tv_msg_num.setVisibility(View.INVISIBLE);
                        } else {
                            if (number > 99) {
                                tv_msg_num.setText("99+");
                            } else {
                                tv_msg_num.setText(number + "");
                            }
                            tv_msg_num.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }


    /**
     * Both ids reach this method through the binding's click listeners. The record is appended
     * after the launch call returns, tagged "FStudyMsg" for messages or "FStudySearch" for search.
     */
    @OnClick({R.id.fl_class_msg, R.id.iv_sou})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fl_class_msg) {
            InfoActivity.startActivitiy(getActivity());
            data = new PointData();
            data.setIdentifier("FStudyMsg");
            data.setTimeActive(System.currentTimeMillis());
            data.setTimeLeave(0L);
            data.setAccessPath("PStudy");
            App.pointDataList.add(data);

        } else if (id == R.id.iv_sou) {
            startActivity(new Intent(mActivity, SearchClassActivity.class));
            data = new PointData();
            data.setIdentifier("FStudySearch");
            data.setTimeActive(System.currentTimeMillis());
            data.setTimeLeave(0L);
            data.setAccessPath("PStudy");
            App.pointDataList.add(data);

        }
    }

    /**
     * Runs on the main thread, so the pager can be changed here. Index 1 is the second page, and a
     * false state leaves the current page unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassTestChange(ClassHomeChangeEventBean event) {
        if (event.isState()) {
            vp_class.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; it runs only when the fragment itself is
        // destroyed, not when only its view is.
        EventBus.getDefault().unregister(this);

    }
}
