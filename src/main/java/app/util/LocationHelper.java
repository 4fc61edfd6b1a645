/*
 * Finds the device location once and hands it to the callback, which must be set through
 * setCallback before start is called, or the result is dropped. start first compares the cached
 * fixes and only asks the system for a fresh one when nothing is cached and the network provider
 * is on.
 */
package app.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * One-shot location: the newest last-known fix of the GPS or network provider, or else the first
 * update from the network provider. Without permission or provider the callback gets null.
 */
public class LocationHelper {
    public interface Callback {
        void onLocation(Location location);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            deliver(null);
            return;
        }
        try {
            Location best = null;
            // Disabled providers are skipped. With both fixes present, the newer getTime wins, for
            // example 1000 over 900. A tie keeps the GPS fix, because the test is strictly
            // greater.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = manager.isProviderEnabled(provider) ? manager.getLastKnownLocation(provider) : null;
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            // A cached fix is delivered at once. With none cached and the network provider off,
            // there is nothing to wait for, so null is delivered.
            if (best != null || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                deliver(best);
                return;
            }
            // The update arrives on the main looper, so the callback runs on the main thread even
            // when start was called elsewhere.
            manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    deliver(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                    // Unregistering before delivering null stops this listener from receiving
                    // anything further for the request.
                    manager.removeUpdates(this);
                    deliver(null);
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            // The manager calls throw this when location permission is missing.
            deliver(null);
        }
    }

    private void deliver(Location location) {
        if (callback != null) {
            callback.onLocation(location);
        }
    }
}
