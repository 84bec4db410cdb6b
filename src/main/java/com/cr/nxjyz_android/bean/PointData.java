/*
 * Holds one visit record: an identifier, access path and entry and leave times that callers set,
 * plus version, device and system values read when the object is built.
 */
package com.cr.nxjyz_android.bean;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.config.AppSetting;
import com.cr.nxjyz_android.helper.AppUtils;

import java.io.Serializable;

public class PointData implements Serializable {
    private String identifier;  //信息标识
    /**
     * Field initializers run in the constructor, so App must already be set up; Java
     * deserialization skips them and restores the serialized values instead.
     */
    private String collectionVersion = App.version;;//采集版本
    private String apkVersion = AppUtils.getVersion(App.getContext());//apk版本
    /**
     * Stays 0 until set; neither time field gets a unit or order check here.
     */
    private long timeActive;//进入时间
    private long timeLeave;//离开时间
    private String clientType = "A"; //操作系统类型 A：android
    private String phoneModel = AppSetting.getInstance().getDeviceType();//手机品牌名（型号）
    private String terminalVersion = AppSetting.getInstance().getSystemVersion();// 操作系统版本
    private String accessPath; //访问路径
    private String userType = "S";// 用户类型 S：学生

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public long getTimeActive() {
        return timeActive;
    }

    public void setTimeActive(long timeActive) {
        this.timeActive = timeActive;
    }

    public long getTimeLeave() {
        return timeLeave;
    }

    public void setTimeLeave(long timeLeave) {
        this.timeLeave = timeLeave;
    }

    public String getAccessPath() {
        return accessPath;
    }

    public void setAccessPath(String accessPath) {
        this.accessPath = accessPath;
    }
}
