// Stand-in for the Tencent location SDK's TencentLocation (replaces the served 7.2.8 aar, which lacks
// members this app calls): only the getters this app reads.
package com.tencent.map.geolocation;

public interface TencentLocation {

    /** Error code passed to onLocationChanged when a fix was found. */
    int ERROR_OK = 0;
    /** Error code passed to onLocationChanged when no fix could be had. */
    int ERROR_UNKNOWN = 404;

    /**
     * The street address of the fix, or "" when it is not known.
     */
    String getAddress();

    double getLatitude();

    double getLongitude();
}
