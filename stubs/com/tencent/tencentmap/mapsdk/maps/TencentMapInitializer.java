// Stand-in for TencentMapInitializer, absent from the served tencent-map-vector-sdk 4.3.9.9 (it came
// in later map SDKs): only the privacy-consent setter this app calls.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {

    private static volatile boolean agreePrivacy;

    /**
     * Records whether the user has agreed to the map SDK's privacy terms.
     */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
