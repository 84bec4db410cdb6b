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
     * Result codes run from 1 to 4; TYPE_MOBILE is the value returned when only a mobile (non-wifi)
     * connection is up.
     */
    public static final int TYPE_NONE = 1;
    public static final int TYPE_WIFI = 2;
    public static final int TYPE_MOBILE = 3;
    public static final int TYPE_BOTH = 4;

    public static int getNetState(Context context){
        //获取网络连接管理器
        ConnectivityManager manager;
        int state = TYPE_NONE;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            // < API 21
            manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wanInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);          // wifi
            NetworkInfo phoneInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);     // 移动网络
            // Either getNetworkInfo result may be null on a device lacking that radio type.
            boolean wanConnected = wanInfo != null && wanInfo.isConnected();
            boolean phoneConnected = phoneInfo != null && phoneInfo.isConnected();
            if (wanConnected && phoneConnected) {
                state = TYPE_BOTH;
            } else if (wanConnected && !phoneConnected) {
                state = TYPE_WIFI;
            }else if(!wanConnected && phoneConnected){
                state = TYPE_MOBILE;
            }
        }else {
            // >= API 21
            System.out.println("API level 大于21");
            manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = manager.getAllNetworks();
            // On API 21+ only connected networks count (getNetworkInfo gives null for a network
            // that is gone); wifi and non-wifi connections are tracked separately so that
            // TYPE_BOTH can be returned.
            boolean wifiConnected = false;
            boolean otherConnected = false;
            for (Network network : networks) {
                NetworkInfo networkInfo = manager.getNetworkInfo(network);
                if (networkInfo == null) continue;
                boolean isConnect = networkInfo.isConnected();
                boolean isWifi = "WIFI".equalsIgnoreCase(networkInfo.getTypeName());
                if(isConnect){
                    if(isWifi){
                        wifiConnected = true;
                    }else {
                        otherConnected = true;
                    }
                }
            }
            if (wifiConnected && otherConnected) {
                state = TYPE_BOTH;
            } else if (wifiConnected) {
                state = TYPE_WIFI;
            } else if (otherConnected) {
                state = TYPE_MOBILE;
            }
        }

        return state;
    }
}
