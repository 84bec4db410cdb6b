// Stand-in for the Aliyun push SDK's CloudPushService (not served here): the alias calls this app
// makes, and the SDK's alias query.
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    /** Answers onSuccess with the device's aliases, comma-separated. */
    void listAliases(CommonCallback callback);
}
