/*
 * Application subclass that sets up shared libraries at start, keeps a static handle to itself and
 * page-wide state in static fields, and counts started activities. Push registration and the
 * public request parameters are set up by initPublic, which onCreate runs only when the saved
 * isFirst flag is false. ApiDal then reads those parameters through the ApiBase getters. getProxy
 * hands out one lazily created video cache proxy per application.
 */
package com.cr.nxjyz_android;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.cr.apimodule.ApiDal;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.config.AppSetting;
import com.cr.nxjyz_android.helper.AppUtils;
import com.cr.nxjyz_android.helper.LocaleHelper;
import com.cr.nxjyz_android.utils.SPUtils;
import com.cr.wlibrary.app.MyApplication;
import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's Application: the shared state the pages read, and the set-up every request needs.
 */
public class App extends MyApplication {

    /**
     * Set at the start of onCreate; getInstance and getContext return null before that.
     */
    private static App instance;
    // 页面埋点，界面线程写入、定时器线程上传
    public static List<PointData> pointDataList = Collections.synchronizedList(new ArrayList<>());
    // 最近一次下载的文件路径
    public static String downLoadPath;
    // 埋点配置版本号
    public static String version = "";
    // 前台的页面数
    public static int activityCount = 0;
    // 拒绝过存储权限的配置键
    public static String permission_store_refuse = "permission_store_refuse";

    /**
     * Created on the first getProxy call and reused afterwards.
     */
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance and getContext work for everything set up below,
        // including the ApiBase getters that read instance.
        instance = this;
        LitePal.initialize(this);
        // blankj 工具库（其 aar 的初始化 provider 不在本应用清单中）
        Utils.init(this);
        // activityCount goes up in onActivityStarted and down in onActivityStopped, so it holds
        // the number of started, not yet stopped activities. For example, A started gives 1, B
        // started gives 2, and A stopped gives 1 again; 0 means none is visible.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // 已同意隐私协议的用户，启动时完成同样的初始化
        if (!SPUtils.getInstance(this).getBoolean("isFirst", true)) {
            // The default true makes a missing isFirst key count as a first run, so on a fresh
            // install initPublic is not called from here.
            initPublic();
        }
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * 同意隐私协议后的初始化：阿里云推送，及每次请求都带的公共参数
     */
    public void initPublic() {
        // 阿里云推送：别名由 MainActivity / MeFragment 添加和移除
        PushServiceFactory.init(this);
        // Both callbacks are empty, so a failed push registration is not reported anywhere.
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
        // Each getter reads the current value when it is called, not a copy taken here, so a new
        // token, user id or version field is picked up on the next call.
        ApiDal.getInstance().initPublicParams(this, new ApiDal.ApiBase() {
            @Override
            public String getVersion() {
                return AppUtils.getVersion(instance);
            }

            @Override
            public String getDeviceId() {
                return AppSetting.getInstance().getDeviceId();
            }

            @Override
            public String getUerId() {
                return String.valueOf(UserContext.getUserId());
            }

            @Override
            public String getToken() {
                return UserContext.getUserToken();
            }

            @Override
            public String getCollectionVersion() {
                return version;
            }

            @Override
            public String getPhoneModel() {
                return Build.MODEL;
            }

            @Override
            public String getTerminalVersion() {
                return Build.VERSION.RELEASE;
            }
        });
    }

    public void changeAppLanguage(String languageCode) {
        LocaleHelper.applyLocale(this, languageCode);
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // The context's application must be this App class, or the cast throws ClassCastException;
        // the proxy is stored on the App, not on the calling page.
        App app = (App) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
