// Stand-in for the Tencent location SDK's TencentLocationRequest (replaces the served 7.2.8 aar):
// the factory and the two setters this app calls.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {

    /**
     * Nothing here reads these settings; the Tencent SDK applies them when locating.
     */
    private boolean allowGPS = true;
    private boolean indoorLocationMode;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoorLocationMode) {
        this.indoorLocationMode = indoorLocationMode;
        return this;
    }
}
