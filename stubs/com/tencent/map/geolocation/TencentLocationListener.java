// Stand-in for the Tencent location SDK's TencentLocationListener (replaces the served 7.2.8 aar):
// the two callbacks this app implements.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
