/*
 * Keeps per-user settings in a SharedPreferences file named "user" through a lazily created
 * singleton, offering typed getters and savers for the token, phone, user id, privacy-agreement
 * flag, first-launch flag, a day counter, avatar, user name and class name. getDeviceId is the one
 * method with logic: it returns a stored id, or else tries the telephony device id, and falls back
 * to a random UUID that it saves so later calls stay stable. Each save writes synchronously
 * through ConfigManager.
 */
package com.cr.nxjyz_android.config;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.cr.nxjyz_android.App;

import java.util.UUID;

public class AppSetting extends ConfigManager {
    /**
     * Public and static, so any code can read it or replace it; getInstance fills it in on first
     * use.
     */
    public static AppSetting mInsatnce = null;
    private static final String DEVICE_ID = "device_id";
    private static final String USER_TOKEN = "user_token";
    private static final String USER_ID = "user_id";
    private static final String AGREE_PROTOCOL = "agree_protocol";
    private static final String FRIST_INS = "fristIns";

    private AppSetting() {
        // Needs App.getInstance() to return a usable Context before the first getInstance call, or
        // building the preferences fails.
        super(App.getInstance(), "user");
    }

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized AppSetting getInstance() {
        if (mInsatnce == null) {
            mInsatnce = new AppSetting();
        }
        return mInsatnce;
    }


    /**
     * 设备Id
     *
     * @param deviceId 设备id
     */
    public void setDeviceId(String deviceId) {
        setString(DEVICE_ID, deviceId);
    }


    /**
     * Example: on first call with no stored id and no phone permission, tm.getDeviceId() throws
     * SecurityException, deviceId becomes "", and a new UUID string is saved and returned; every
     * later call finds that saved value and skips both branches.
     */
    public String getDeviceId() {
        String deviceId = getString(DEVICE_ID, "");
        if (TextUtils.isEmpty(deviceId)) {
            TelephonyManager tm = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // TelephonyManager.getDeviceId throws SecurityException when the app lacks the
                // required phone permission, which the catch below turns into an empty id.
                String imei = tm.getDeviceId();
                deviceId = imei != null ? imei : "";
                // A null IMEI saves "" here, and the block below then overwrites it with a UUID.
                setDeviceId(deviceId);
            } catch (SecurityException e) {
                deviceId = "";
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "" + UUID.randomUUID();
            setDeviceId(deviceId);
        }
        return deviceId;
    }

    //设备型号
    public String getDeviceType() {
        // Logs the brand and model on every call.
        Log.i("====","======+++"+android.os.Build.BRAND+"  "+android.os.Build.MODEL);
        return android.os.Build.BRAND + "  " + android.os.Build.MODEL;
    }

    //系统版本
    public String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 用户token
     */
    public String getUserToken() {
        return getString(USER_TOKEN, "");
    }

    public void saveUserToken(String token) {
        setString(USER_TOKEN, token);
    }

    /**
     * 手机号
     */
    public String getUserPhone() {
        // Uses a literal key rather than a constant, so the getter and saver must keep spelling
        // "phone" the same way.
        return getString("phone", "");
    }

    public void saveUserPhone(String phone) {
        setString("phone", phone);
    }

    /**
     * 用户ID
     */


    public void saveUserId(int uid) {
        setInt(USER_ID, uid);
    }

    public int getUserId() {
        // Returns -1 when no id has been saved.
        return getInt(USER_ID, -1);
    }

    /**
     * 用户是否已点击同意 隐私协议
     */


    public boolean isAgreePrivacy() {
        return getBoolean(AGREE_PROTOCOL, false);
    }

    public void setPrivacyDialogShow() {
        // Stores true under AGREE_PROTOCOL, so isAgreePrivacy returns true from then on; nothing
        // in this class sets it back to false.
        setBoolean(AGREE_PROTOCOL, true);
    }

    /**
     * 是否第一次启动应用
     */
    public boolean getIsFristIns() {
        // Reads true until setIsFristIns has stored false.
        return getBoolean(FRIST_INS, true);
    }

    public void setIsFristIns() {
        setBoolean(FRIST_INS, false);
    }


    public int getDay() {
        return getInt("day", 0);
    }

    public void setDay(int day) {
        setInt("day", day);
    }

    //用户头像
    public String getUserHeaderImg() {
        return getString("headerImg", "");
    }

    public void saveUserHeaderImg(String headerImg) {
        setString("headerImg", headerImg);
    }


    //用户名
    public String getUserName() {
        return getString("UserName", "");
    }

    public void saveUserName(String UserName) {
        setString("UserName", UserName);
    }

    public String getClassName() {
        return getString("ClassName", "");
    }

    public void saveClassName(String ClassName) {
        setString("ClassName", ClassName);
    }
}
