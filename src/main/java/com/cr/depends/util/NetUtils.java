package com.cr.depends.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 网络相关的工具类
 */
public class NetUtils {
    /**
     * Result codes run from 1 to 4; TYPE_GPS is the value returned when only a mobile (non-wifi)
     * connection is up.
     */
    public static final int TYPE_NONE = 1;
    public static final int TYPE_WIFI = 2;
    public static final int TYPE_GPS = 3;
    public static final int TYPE_BOTH = 4;

    public static int getNetState(Context context){
        //获取网络连接管理器
        ConnectivityManager manager;
        int state = TYPE_NONE;
        if(Build.VERSION.SDK_INT < 21){
            // < API 21
            manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wanInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);          // wifi
            NetworkInfo phoneInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);     // 移动网络
            // Both getNetworkInfo results are dereferenced without a null check, so a device
            // lacking either radio type throws here.
            if (wanInfo.isConnected() && phoneInfo.isConnected()) {
                state = TYPE_BOTH;
            } else if (wanInfo.isConnected() && !phoneInfo.isConnected()) {
                state = TYPE_WIFI;
            }else if(!wanInfo.isConnected() && phoneInfo.isConnected()){
                state = TYPE_GPS;
            }
        }else {
            // >= API 21
            System.out.println("API level 大于21");
            manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = manager.getAllNetworks();
            // On API 21+ the last network in the array decides: a connected network sets TYPE_GPS,
            // any wifi network sets TYPE_WIFI even when not connected, and TYPE_BOTH is never
            // returned.
            for (Network network : networks) {
                NetworkInfo networkInfo = manager.getNetworkInfo(network);
                boolean isConnect = networkInfo.isConnected();
                boolean isWifi = "WIFI".equalsIgnoreCase(networkInfo.getTypeName());
                if(isConnect){
                    state = TYPE_GPS;
                }
                if(isWifi){
                    state = TYPE_WIFI;
                }
            }
        }

        return state;
    }
}
