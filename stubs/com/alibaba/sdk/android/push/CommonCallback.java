// Stand-in for the Aliyun push SDK's CommonCallback (com.aliyun.ams:alicloud-android-push, not
// served here): the outcome of a push-service call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
