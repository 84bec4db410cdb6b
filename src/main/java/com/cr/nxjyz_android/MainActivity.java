/*
 * The main tabbed screen shown after login: it hosts five fragments switched by a radio group and
 * records how long the user stays on each tab as PointData entries in App.pointDataList. A
 * one-second Timer started by setPoint filters those entries against an identifier list fetched
 * from the server, then uploads them. When the user is logged in, onCreate fires several one-shot
 * requests (version check, device info, pending study records, user info, point version) and
 * starts location. A location fix leads to a clock-in check and possibly an automatic sign-in;
 * EventBus events handle token expiry and app installation. The fields identifier and time_active
 * are shared by the tab listener and the timer, and longitude, latitude, address and distance are
 * shared by the location callback, getTodayNowClockable and setSignin.
 */
package com.cr.nxjyz_android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.cr.apimodule.UserApi;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.ui.login.IdentityActivity;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.EventBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.bean.TodayNowClockableBean;
import com.cr.nxjyz_android.bean.TokenInvalidEvent;
import com.cr.nxjyz_android.bean.UserInfoBean;
import com.cr.nxjyz_android.bean.VersionBean;
import com.cr.nxjyz_android.config.AppSetting;
import com.cr.nxjyz_android.config.ConfigManager;
import com.cr.nxjyz_android.dialog.ClockinDialog;
import com.cr.nxjyz_android.dialog.UpdateDialog;
import com.cr.nxjyz_android.fragment.ClassFragment;
import com.cr.nxjyz_android.fragment.DynamicFragment;
import com.cr.nxjyz_android.fragment.FunctionFragment;
import com.cr.nxjyz_android.fragment.HomeFragment;
import com.cr.nxjyz_android.fragment.MeFragment;
import com.cr.nxjyz_android.helper.AmapDistanceUtils;
import com.cr.nxjyz_android.helper.AppUtils;
import com.cr.nxjyz_android.helper.JumpHelper;
import com.cr.nxjyz_android.helper.PermissionHelper;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.nxjyz_android.net.MyObserver;
import com.cr.nxjyz_android.widget.HtmlDanmakuService;
import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Index of the selected tab, 0 to 4, in the same order getFragmentByIndex uses; it is left
     * unchanged when a tab is refused for lack of login.
     */
    private int mCurrentPosition = 0;
    /**
     * The fragment currently allowed to reach RESUMED; it is capped back to STARTED on the next
     * tab switch.
     */
    private Fragment mCurrentFragment = null;
    /**
     * Time of the back press that last showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long mBackCkFirstTime = 0;
    /**
     * Identifier of the page being viewed, passed to setIdentifier; when the user leaves the tab
     * it becomes the identifier of the PointData recorded for that tab.
     */
    String identifier="PHome";

    @BindView(R.id.me_tab)
    RadioButton me_tab;
    @BindView(R.id.class_tab)
    RadioButton class_tab;
    @BindView(R.id.fragment_container)
    FrameLayout fragment_container;
    @BindView(R.id.tabs_rg)
    RadioGroup tabs_rg;
    @BindView(R.id.home_tab)
    RadioButton home_tab;
    /**
     * Fragments are created on their first selection, added once, and afterwards only hidden or
     * shown, so each keeps its state across tab switches.
     */
    private Fragment homeFragment;
    private Fragment dynamicFragment;
    private Fragment meFragment;
    private Fragment functionFragment;
    private Fragment classFragment;
    /**
     * time_active is when the current tab visit began and time_leave is when it ended; together
     * they become the bounds of each recorded PointData.
     */
    private long time_active;
    private long time_leave;
    /**
     * Seconds counted by the timer since the last upload; it is reset to 0 after an upload and set
     * to 50 when the timer stops itself.
     */
    private int time = 0;
    /**
     * Null when no timer is running, either before setPoint or after the timer cancelled itself;
     * onResume relies on this to restart it.
     */
    private Timer timer;
    /**
     * Page identifiers the server wants reported; only PointData whose identifier appears here is
     * uploaded.
     */
    List<String> pointList = new ArrayList<>();

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Views must be bound before initView attaches the tab listener; the EventBus registration
        // is undone in onDestroy, which also runs after the finish() below.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // finish() does not return from onCreate, so the method returns explicitly and the rest of
        // the setup, including the timer and location, does not run on this instance.
        if (!UserContext.hasLogin()) {
            JumpHelper.goLoginActivity(this);
            finish();
            return;
        }
        // Checking the home tab fires the listener set in initView, which adds HomeFragment and
        // records a PointData for "PHome" with timeActive still 0, because time_active is only set
        // further down; the timer later discards such zero entries.
        home_tab.setChecked(true);
        getVersionUpdate();
        postDeviceInfo();
        addZuji();
        Log.i("aaaaa","======+++");
        if(!TextUtils.isEmpty(AppSetting.getInstance().getUserPhone())){
            addAlias(AppSetting.getInstance().getUserPhone());
        }
        getUserInfo();
        getPointVersion();
        // Set after the initial tab selection so the first real home visit is timed from this
        // point.
        time_active=System.currentTimeMillis();
        setPoint();
        startLocation();
    }

    private void getPointVersion() {
        UserApi.getInstance().getPointVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject jsonObject) {
                        // A missing version becomes "", which still compares cleanly against the
                        // cached value.
                        App.version=jsonObject.getString("data")==null?"":jsonObject.getString("data");
                        // When the server version matches the cached one the cached list is reused
                        // and the network is skipped; an empty cached list, such as the "[]"
                        // default on a first run, still triggers a fetch.
                        if(SPUtils.getInstance(App.getInstance()).get("pointVersion","").equals(App.version)){
                            //1 缓存中有数据 获取缓存列表
                            String s = SPUtils.getInstance(App.getInstance()).get("pointList","[]");
                            pointList=JSONObject.parseArray(s,String.class);
                            if(pointList.size()==0){
                                getPointList();
                            }
                        }else{
                            //2 缓存中无数据 请求埋点列表
                            SPUtils.getInstance(App.getInstance()).save("pointVersion", App.version);
                            getPointList();
                        }
                    }
                });
    }

    private void getPointList() {
        UserApi.getInstance().getPointList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        // The raw JSON array is cached for reuse on later launches while the
                        // version stays the same, and is also parsed into pointList for the
                        // running timer.
                        SPUtils.getInstance(App.getInstance()).save("pointList", jsonArray.toString());
                        pointList=JSONObject.parseArray(jsonArray.toString(),String.class);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null timer means it stopped itself after App.activityCount reached 0, so returning to
        // this screen starts a new one.
        if (timer==null){
            setPoint();
        }
    }

    /**
     * 上传点击信息
     */
    Random rand = new Random();
    /**
     * This initial value is always replaced in setPoint before it is used.
     */
    int randNum = rand.nextInt(120);
    /**
     * Starts a timer that ticks once a second from time 0. An upload happens when the counter
     * equals randNum + 60, so between 60 and 179 seconds apart; for example, randNum 30 uploads on
     * the tick where time is 90. The counter is not reset here, so after a self-cancel (time 50)
     * and restart with randNum 0, the upload comes 10 ticks later.
     */
    private void setPoint() {
        randNum = rand.nextInt(120);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The counter only ever increases by 1 from 0 or 50, and the target is at least
                // 60, so equality is always reached rather than skipped.
                if (time==(randNum+60)) {
                    Log.i("====", "======time++++");
                    Log.i("====", "======act++++" + App.activityCount);
                    time=0;
                    randNum = rand.nextInt(120);
                    if (App.pointDataList.size() != 0) {
                        if(pointList.size()!=0){
                            List<PointData> listFinal = new ArrayList<>();
                            // Keeps each collected entry whose identifier equals any item of
                            // pointList; an identifier listed twice in pointList adds the matching
                            // entry twice.
                            for(int i=0;i<App.pointDataList.size();i++){
                                for (int j=0;j<pointList.size();j++){
                                    if(App.pointDataList.get(i).getIdentifier().equals(pointList.get(j))){
                                        listFinal.add(App.pointDataList.get(i));
                                    }
                                }
                            }
                            // The shared list is emptied whether or not its entries matched, so
                            // entries for unlisted pages are dropped and never sent.
                            App.pointDataList.clear();
                            if(listFinal.size()>0){
                                // Walks backwards so that removing index i does not shift the
                                // entries not yet checked.
                                for (int i=listFinal.size()-1;i>=0;i--){
                                    // A zero start time marks a visit without a real start, such
                                    // as the one recorded by the initial home selection in
                                    // onCreate.
                                    if (listFinal.get(i).getTimeActive()==0){
                                        listFinal.remove(i);
                                    }
                                }
                                if(listFinal.size()>0){
                                    // The filtered visits are sent as one JSON array string built
                                    // by Gson from the PointData fields.
                                    String j = new Gson().toJson(listFinal);
                                    Log.i("====", "======j++++" + j);
                                    postPointData(j);
                                }
                            }
                        }
                    }
                }
                time++;
                // When App.activityCount is 0 the timer stops itself; timer is set to null so
                // onResume can restart it, and time 50 shortens the wait before the first upload
                // after a restart.
                if(App.activityCount==0){
                    Log.i("====", "=======timercancel");
                    timer.cancel();
                    timer=null;
                    time=50;
                }
            }
        }, 0, 1000);
    }

    private void postPointData(String j) {
            // Fire-and-forget upload; the success callback does nothing with the response.
            UserApi.getInstance()
                    .postPointData(j)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<String>() {
                        @Override
                        public void onSuccesss(String obj) {
                        }
                    });
    }

    /**
     * 获取用户信息，并存储
     */
    private void getUserInfo() {
        // Saves the phone from the profile and binds it as the push alias, which may repeat the
        // binding done in onCreate from the cached phone.
        UserApi.getInstance()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<UserInfoBean>() {
                    @Override
                    public void onSuccesss(UserInfoBean userinfo) {
                        if(userinfo.getData()!=null){
                            if(!TextUtils.isEmpty(userinfo.getData().getPhone())){
                                AppSetting.getInstance().saveUserPhone(userinfo.getData().getPhone());
                                addAlias(userinfo.getData().getPhone());
                            }
                        }
                        // getData() is checked for null again before it is dereferenced here. The
                        // loop length is given in minutes and converted to
                        // milliseconds, for example 1.5 minutes × 60 × 1000 = 90000 ms.
                        if(userinfo.getData()!=null&&userinfo.getData().getBarrageLoopMinute()>0){
                            double barrageLoopMinute =(userinfo.getData().getBarrageLoopMinute()*60*1000);
                            setDanmu(Math.round(barrageLoopMinute));
                        }
                    }
                });
    }
    /**
     * 开启弹幕服务
     */
    private void setDanmu(long time) {
        // The interval in milliseconds reaches the service as the "countdown_interval" extra.
        Intent service = new Intent(mActivity, HtmlDanmakuService.class);
        service.putExtra("countdown_interval", time);
        // From Android 8.0 an app in the background may not start a plain service, so
        // startForegroundService is used there, and the service must then call startForeground
        // soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(service);
        }
        else{
            mActivity.startService(service);
        }
    }
    /**
     * 集成推送功能，绑定用户
     * @param phone
     */
    private void addAlias(String phone) {
        // Binds the phone number as an alias on the push service so pushes can be addressed by
        // phone; the callbacks only log success or failure.
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.addAlias(phone, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i("===","======+++-"+s);
            }
            @Override
            public void onFailed(String s, String s1) {
                Log.i("===","======+++-"+s+"++"+s1);
            }
        });
}

    /**
     * 添加学习足迹
     */
    private void addZuji() {
        // Two pending study records are stored under "classTimeLanmu" and "classTimeClass"; each
        // is posted independently and cleared only on success, so a failed upload is retried on
        // the next launch.
        if(!TextUtils.isEmpty(SPUtils.getInstance(App.getInstance()).get("classTimeLanmu",""))) {
            //栏目
            String s = SPUtils.getInstance(App.getInstance()).get("classTimeLanmu","");
            UserApi.getInstance()
                    .postLearnHis(s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject object) {
                            SPUtils.getInstance(App.getInstance()).save("classTimeLanmu", "");
                        }
                    });
        }
        if(!TextUtils.isEmpty(SPUtils.getInstance(App.getInstance()).get("classTimeClass",""))) {
            String s = SPUtils.getInstance(App.getInstance()).get("classTimeClass","");
            //课程
            UserApi.getInstance()
                    .postLearnHis(s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<JSONObject>() {
                        @Override
                        public void onSuccesss(JSONObject object) {
                            SPUtils.getInstance(App.getInstance()).save("classTimeClass", "");
                        }
                    });
        }
    }

    /**
     * 上传设备信息
     */
    private void postDeviceInfo() {
        // Reports the device id, device type and installed app version; the response is ignored.
        UserApi.getInstance()
                .postDeviceInfo(AppSetting.getInstance().getDeviceId(),AppSetting.getInstance().getDeviceType(), AppUtils.getVersion(App.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject object) {
                    }
                });
    }

    /**
     * 拉取版本
     */
    private void getVersionUpdate() {
        UserApi.getInstance()
                .getVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<VersionBean>() {
                    @Override
                    public void onSuccesss(VersionBean version) {
                        if(version!=null){
                            // Versions are compared part by part numerically, so "1.10.0" is newer
                            // than "1.9.0". Non-digit characters in a part are ignored.
                            int cmp = AppUtils.compareVersion(version.getData().getVersion(), AppUtils.getVersion(App.getContext()));
                            if(cmp==0){

                            }else{
                                if(cmp>0){
                                    showUpdate(version);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Kept in a field; each newer-version response replaces it with a new dialog that receives the
     * version data.
     */
    private UpdateDialog dialog;
    private void showUpdate(VersionBean version) {
        dialog = new UpdateDialog(MainActivity.this);
        dialog.setData(version);
    }

    /**
     * The task log id and tip from the latest clockable response; setSignin sends the id, and the
     * tip becomes the success dialog's title.
     */
    private long rwExecuteLog = 0;
    private String clockinName = "";
    /**
     * Called from the location callback once a fix is present. It computes the distance from the
     * current position to the sign-in point and signs in automatically only when the response has
     * IzControlSignInAddress set to 1 and the distance is within SignInRange; for example, a range
     * of 500 accepts a distance of 320 but not 620.
     */
    private void getTodayNowClockable() {
        UserApi.getInstance()
                .getTodayNowClockable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<TodayNowClockableBean>() {
                    @Override
                    public void onSuccesss(TodayNowClockableBean bean) {
                        if(bean!=null){
                                rwExecuteLog = bean.getData().getRwExecuteLog();
                                clockinName=bean.getData().getTip();
                            if(bean.getData().getSignInLongitude()!=null && bean.getData().getSignInLatitude()!=null){
                                // Distance is measured from the last fix to the sign-in point.
                                // When the server gives no sign-in longitude or latitude, the distance is
                                // taken as 0.
                                distance = AmapDistanceUtils.getDistance(longitude, latitude, bean.getData().getSignInLongitude(),bean.getData().getSignInLatitude());
                            }else{
                                distance = 0.0;
                            }
                            // With any other value of IzControlSignInAddress no sign-in is
                            // attempted, even when the user is in range.
                            if(bean.getData().getIzControlSignInAddress()==1){
                                if(distance<=bean.getData().getSignInRange()){
                                    setSignin();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends the log id, address, coordinates and distance from the last fix; the values must
     * already be set by the location callback and getTodayNowClockable.
     */
    private void setSignin() {
        UserApi.getInstance()
                .setSignin(
                        rwExecuteLog,
                        address,
                        longitude,
                        latitude,
                        distance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<JSONObject>() {
                    @Override
                    public void onSuccesss(JSONObject bean) {
                        ClockinDialog dialog = new ClockinDialog(mActivity);
                        // On success the day text is cleared, the tip from the clockable response
                        // is shown as the title, and the dialog is toggled.
                        dialog.tv_day.setText("");
                        dialog.tv_title.setText(clockinName);
                        dialog.toggleDialog();
                    }
                });
    }

    /**
     * Each tab case follows the same order: hide every fragment, create or show the chosen one,
     * record a PointData for the page being left, restart time_active, then switch identifier to
     * the new page. Recording happens before identifier changes so the entry carries the old
     * page's name; for example, moving from study to home records "PStudy" with the time it was
     * opened and the current time.
     */
    private void initView() {
        tabs_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup RadioGroup, int checkedId) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                hideAllFragment(transaction);
                switch (checkedId) {
                    case R.id.home_tab:
                        mCurrentPosition = 0;
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                            transaction.add(R.id.fragment_container, homeFragment);
                        } else {
                            transaction.show(homeFragment);
                        }
                        time_leave=System.currentTimeMillis();
                        PointData data=new PointData();
                        data.setIdentifier(identifier);
                        data.setTimeActive(time_active);
                        data.setTimeLeave(time_leave);
                        data.setAccessPath(BaseActivity.getPath());
                        App.pointDataList.add(data);
                        time_active=System.currentTimeMillis();
                        setTimeactive(time_active);
                        identifier="PHome";
                        setIdentifier(identifier);
                        break;
                    case R.id.class_tab:
                        // Without login the tab's fragment is not shown and the token is cleared
                        // before the login screen opens; the visit is still recorded and
                        // identifier still changes.
                        if(UserContext.hasLogin()){
                            mCurrentPosition = 1;
                            if (classFragment == null) {
                                classFragment = new ClassFragment();
                                transaction.add(R.id.fragment_container, classFragment);
                            } else {
                                transaction.show(classFragment);
                            }
                        }else{
                            UserContext.setUserToken("");
                            JumpHelper.goLoginActivity(MainActivity.this);
                        }
                        time_leave=System.currentTimeMillis();
                        PointData data1=new PointData();
                        data1.setIdentifier(identifier);
                        data1.setTimeActive(time_active);
                        data1.setTimeLeave(time_leave);
                        data1.setAccessPath(BaseActivity.getPath());
                        App.pointDataList.add(data1);
                        time_active=System.currentTimeMillis();
                        setTimeactive(time_active);
                        identifier="PStudy";
                        setIdentifier(identifier);
                        break;
                    case R.id.fuction_tab:
                        if(UserContext.hasLogin()){
                            mCurrentPosition = 2;
                            if (functionFragment == null) {
                                functionFragment = new FunctionFragment();
                                transaction.add(R.id.fragment_container, functionFragment);
                            } else {
                                transaction.show(functionFragment);
                            }
                        }else{
                            UserContext.setUserToken("");
                            JumpHelper.goLoginActivity(MainActivity.this);
                        }
                        time_leave=System.currentTimeMillis();
                        PointData data2=new PointData();
                        data2.setIdentifier(identifier);
                        data2.setTimeActive(time_active);
                        data2.setTimeLeave(time_leave);
                        data2.setAccessPath(BaseActivity.getPath());
                        App.pointDataList.add(data2);
                        time_active=System.currentTimeMillis();
                        setTimeactive(time_active);
                        identifier="PSfuction";
                        setIdentifier(identifier);
                        break;
                    case R.id.dynamic_tab:
                        if(UserContext.hasLogin()){
                            mCurrentPosition = 3;
                            if (dynamicFragment == null) {
                                dynamicFragment = new DynamicFragment();
                                transaction.add(R.id.fragment_container, dynamicFragment);
                            } else {
                                transaction.show(dynamicFragment);
                            }
                        }else{
                            UserContext.setUserToken("");
                            JumpHelper.goLoginActivity(MainActivity.this);
                        }
                        time_leave=System.currentTimeMillis();
                        PointData data3=new PointData();
                        data3.setIdentifier(identifier);
                        data3.setTimeActive(time_active);
                        data3.setTimeLeave(time_leave);
                        data3.setAccessPath(BaseActivity.getPath());
                        App.pointDataList.add(data3);
                        time_active=System.currentTimeMillis();
                        setTimeactive(time_active);
                        identifier="PDynamicHome";
                        setIdentifier(identifier);
                        break;
                    case R.id.me_tab:
                        if(UserContext.hasLogin()){
                            mCurrentPosition = 4;
                            if (meFragment == null) {
                                meFragment = new MeFragment();
                                transaction.add(R.id.fragment_container, meFragment);
                            } else {
                                transaction.show(meFragment);
                            }
                        }else{
                            UserContext.setUserToken("");
                            JumpHelper.goLoginActivity(MainActivity.this);
                        }
                        time_leave=System.currentTimeMillis();
                        PointData data4=new PointData();
                        data4.setIdentifier(identifier);
                        data4.setTimeActive(time_active);
                        data4.setTimeLeave(time_leave);
                        data4.setAccessPath(BaseActivity.getPath());
                        App.pointDataList.add(data4);
                        time_active=System.currentTimeMillis();
                        setTimeactive(time_active);
                        identifier="PMine";
                        setIdentifier(identifier);
                        break;

                }
                // setMaxLifecycle caps the previous fragment at STARTED, so it is paused while
                // hidden, and only the newly selected one may reach RESUMED.
                if (mCurrentFragment != null) {
                    transaction.setMaxLifecycle(mCurrentFragment, Lifecycle.State.STARTED);
                }
                mCurrentFragment = getFragmentByIndex(mCurrentPosition);
                if (mCurrentFragment != null) {
                    transaction.setMaxLifecycle(mCurrentFragment, Lifecycle.State.RESUMED);
                }
                transaction.commit();
            }
        });
    }

    /**
     * Maps a tab position to its fragment, which is null if that tab was never opened; an unknown
     * index falls back to the home fragment.
     */
    private Fragment getFragmentByIndex(int i) {
        switch (i) {
            case 0:
              return homeFragment;
            case 1:
                return classFragment;
            case 2:
                return functionFragment;
            case 3:
                return dynamicFragment;
            case 4:
                return meFragment;
        }
        return homeFragment;
    }

    /**
     * Selects the tab at the given position (0 is home); the older generation's MineFragment calls
     * it after logging out.
     */
    public void setCurrentPage(int position) {
        // Assumes the group's children are the radio buttons in tab order; checking one fires the
        // same listener as a tap.
        tabs_rg.check(tabs_rg.getChildAt(position).getId());
    }

    /**
     * Hides only fragments that already exist; ones never opened are null and were never added.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (classFragment != null) {
            transaction.hide(classFragment);
        }
        if (functionFragment != null) {
            transaction.hide(functionFragment);
        }
        if (dynamicFragment != null) {
            transaction.hide(dynamicFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    /**
     * 两秒内再按一次返回键才退出程序
     */
    @Override
    public void onBackPressed() {
        // Exits only if the previous toast was at most 2000 ms ago; for example, a press at 10000
        // shows the toast, a press at 11500 exits, and a press at 12500 would show it again.
        long secondTime = System.currentTimeMillis();
        if (secondTime - mBackCkFirstTime > 2000) {
            ToastUtils.toastShort(this,"再点一次退出程序");
            mBackCkFirstTime = secondTime;
        } else {
            super.onBackPressed();
        }
    }
    /**
     *
     * 处理用户信息失效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalid(TokenInvalidEvent event){
        // Hides any loading view left by the failed request first. A message containing "实名" opens
        // IdentityActivity in a cleared task with the phone read from the "user" config store; any
        // other message clears the token and opens login. This screen finishes in both cases.
        Log.i("===","=====event---460__main");
        dismissLoading();
        if(event.msg.contains("实名")){
            ConfigManager config = new ConfigManager(App.getContext(), "user");
            Intent intent=new Intent(this, IdentityActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("phone",config.getString("phone",""));
            startActivity(intent);
        }else{
            UserContext.setUserToken("");
            JumpHelper.goLoginActivity(this);
        }
        finish();

    }

    /**
     * Opens the system installer for the downloaded package and does nothing when no download path
     * is set.
     */
    private void installApp(){
        if (!TextUtils.isEmpty(App.downLoadPath)){
            Uri uri;
            File apkFile = new File(App.downLoadPath);
            final Intent install = new Intent(Intent.ACTION_VIEW);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                //第二个参数要和Manifest.xml中provider标签的authorities一致
                uri = FileProvider.getUriForFile(this, "com.cr.nxjyz_android.fileProvider",apkFile);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }else {
                uri = Uri.fromFile(apkFile);
            }
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(install);
        }
    }

    /**
     * Unregisters from EventBus and stops the upload timer so no timer thread outlives the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }
    /*------------------换版本-----------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {

        // An event carrying code 33 installs the downloaded package through the same path as the
        // install request result below; an empty download path is ignored.
        int code = event.getCode();
        if (code == REQUEST_CODE_APP_INSTALL) {
            if (TextUtils.isEmpty(App.downLoadPath)) {
                return;
            }
            Uri apkUri = FileProvider.getUriForFile(this, "com.cr.nxjyz_android.fileProvider", new File(App.downLoadPath));
            com.blankj.utilcode.util.AppUtils.installApp(apkUri);
        }

    }

    private int REQUEST_CODE_APP_INSTALL = 33;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 33 retries the install.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_APP_INSTALL) { //安装应用的回调
            if (TextUtils.isEmpty(App.downLoadPath)) {
                return;
            }
            Uri apkUri = FileProvider.getUriForFile(this, "com.cr.nxjyz_android.fileProvider", new File(App.downLoadPath));
            com.blankj.utilcode.util.AppUtils.installApp(apkUri);
        }
    }

    /**
     * Coordinates and address stay at 0.0 and "" until the first fix, and distance is set only by
     * getTodayNowClockable.
     */
    public TencentLocationManager mLocationManager = null;

    private Double longitude = 0.0;
    private Double latitude = 0.0;
    private Double distance = 0.0;
    private String address = "";
    private void initAmap() { // 开始定位
        // The loading view shown here is dismissed in the location callback, and also by
        // onTokenInvalid.
        showLoading();
        // 创建一个TencentLocationManager对象,取得当前实例
        mLocationManager = TencentLocationManager.getInstance(this);

        mLocationManager.requestLocationWithScene(10, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                dismissLoading();
                tencentLocations = tencentLocation;
                Log.i("--", "=====location++" +tencentLocation.getAddress());
                Log.i("--", "=====location--++" +tencentLocation.getLongitude());
                Log.i("--", "=====location--++" +tencentLocation.getLatitude());
                longitude=tencentLocation.getLongitude();
                latitude=tencentLocation.getLatitude();
                address =tencentLocation.getAddress();
                // A zero coordinate or an empty address is treated as no usable fix, so the
                // clock-in check is skipped.
                if(longitude!=0.0&&latitude!=0.0&& !TextUtils.isEmpty(address)){
                    getTodayNowClockable();
                }
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        });


    }


    /**
     * 获取本地的定位信息，为了方便，将其定义成 一个 TencentLocation 应用内通用
     */
    public TencentLocation tencentLocations=null;

    /**
     * Starts location at once if the permissions are already held. Otherwise the stored
     * "Permission" flag is set to false before the request, so if the user declines, later
     * launches never prompt again and never locate, and automatic sign-in does not happen; only
     * the allow callback starts location.
     */
    private void startLocation() {
        //有权限处理
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
        if (PermissionHelper.checkPermissionBefore(mActivity,permissions)) {
            initAmap();
        } else {
            // 定位权限只主动申请一次
            if (SPUtils.getInstance(App.getInstance()).getBoolean("Permission",true)) {
                SPUtils.getInstance(App.getInstance()).saveBoolean("Permission",false);
                PermissionHelper.getLocationPermission(mActivity, new PermissionHelper.PermissionListener() {
                    @Override
                    public void allow() {
                        initAmap();
                    }
                });
            }
        }
    }



}
