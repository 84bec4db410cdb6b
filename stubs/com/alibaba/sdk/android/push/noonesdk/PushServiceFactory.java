// Stand-in for the Aliyun push SDK's PushServiceFactory (not served here). No push server can be
// reached: init keeps nothing, registering answers onSuccess, and the service keeps the device's
// aliases locally and answers onSuccess with the alias.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new LocalPushService();

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalPushService implements CloudPushService {
        private final Set<String> aliases = new LinkedHashSet<>();

        @Override
        public void register(Context context, CommonCallback callback) {
            if (callback != null) {
                // Answers at once with an empty response, unlike the Aliyun SDK, which first
                // registers with the push server.
                callback.onSuccess("");
            }
        }

        @Override
        public synchronized void addAlias(String alias, CommonCallback callback) {
            // The alias is kept only in this process, unlike the Aliyun SDK, which binds it on the
            // push server.
            aliases.add(alias);
            if (callback != null) {
                callback.onSuccess(alias);
            }
        }

        @Override
        public synchronized void removeAlias(String alias, CommonCallback callback) {
            aliases.remove(alias);
            if (callback != null) {
                callback.onSuccess(alias);
            }
        }

        @Override
        public synchronized void listAliases(CommonCallback callback) {
            callback.onSuccess(String.join(",", aliases));
        }
    }
}
