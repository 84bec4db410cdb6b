// Stand-in for the Aliyun push SDK's CloudPushService (not served here): registering, the alias calls
// this app makes, and the SDK's alias query.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    /** Answers onSuccess with the device's aliases, comma-separated. */
    void listAliases(CommonCallback callback);
}
