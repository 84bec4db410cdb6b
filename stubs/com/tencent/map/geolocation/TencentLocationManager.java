// Stand-in for the Tencent location SDK's TencentLocationManager (replaces the served 7.2.8 aar,
// which lacks setUserAgreePrivacy and requestLocationWithScene): a single fix taken from the
// platform LocationManager's newest last known location, with the address from Geocoder when the
// platform has one. The callback is delivered on the main thread.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public final class TencentLocationManager {

    private static volatile boolean userAgreePrivacy;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        return new TencentLocationManager(app != null ? app : context);
    }

    /**
     * Records whether the user has agreed to the location SDK's privacy terms.
     */
    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /**
     * Requests one fix. The listener gets onLocationChanged once: with ERROR_OK and the fix, or
     * with ERROR_UNKNOWN and a location at 0,0 with an empty address when none is known. The scene
     * value is not used. Returns 0 (request accepted).
     */
    public int requestLocationWithScene(int scene, TencentLocationListener listener) {
        // Reports the newest cached location, which can be stale, where the Tencent SDK takes a
        // fresh fix.
        final Location last = lastKnownLocation();
        if (last == null) {
            mainHandler.post(() -> listener.onLocationChanged(new Fix(0, 0, ""), TencentLocation.ERROR_UNKNOWN,
                    "no location available"));
        } else if (Geocoder.isPresent()) {
            // Geocoder may block on the network, so the address is looked up off the main thread.
            new Thread(() -> {
                Fix fix = new Fix(last.getLatitude(), last.getLongitude(), addressOf(last));
                mainHandler.post(() -> listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK"));
            }, "TencentLocationManager").start();
        } else {
            Fix fix = new Fix(last.getLatitude(), last.getLongitude(), "");
            mainHandler.post(() -> listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK"));
        }
        return 0;
    }

    /**
     * Stops updates to the listener. Each request here delivers a single fix, so nothing is left
     * to stop.
     */
    public void removeUpdates(TencentLocationListener listener) {
    }

    private Location lastKnownLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        for (String provider : lm.getAllProviders()) {
            Location l;
            try {
                l = lm.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    private String addressOf(Location location) {
        try {
            List<Address> list = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                return "";
            }
            Address a = list.get(0);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                String line = a.getAddressLine(i);
                if (line != null) {
                    sb.append(line);
                }
            }
            return sb.toString();
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String address;

        Fix(double latitude, double longitude, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
        }

        @Override
        public String getAddress() {
            return address;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }
    }
}
