// Stand-in for the Aliyun push SDK's CloudPushService (not served here): the alias calls this app
// makes.
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);
}
