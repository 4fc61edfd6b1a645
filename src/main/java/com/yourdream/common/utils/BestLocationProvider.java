/*
 * Registers one LocationListener with the GPS and/or network providers, with fixes delivered on
 * the main looper, and posts two timeout checks on a main-looper Handler. Every callback and check
 * therefore runs on the main thread and shares the last-fix fields without locking.
 * startLocationUpdates stores the observer and starts listening. stopLocationUpdates cancels
 * pending checks, unregisters the listener and drops the observer. Each fix is stored per provider
 * before it is forwarded, and the timeout checks read those stored fixes to decide which
 * LocationType to report.
 */
package com.yourdream.common.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.util.LocationObserver;

/**
 * Listens to the GPS and/or network location providers and hands every fix to one observer. When
 * GPS gives no fix within its timeout, the observer is told that network fixes are used instead.
 */
public class BestLocationProvider {

    /**
     * UNKNOWN is reported when there is no location service, no permission, or no fix from any
     * provider before the network timeout.
     */
    public enum LocationType {
        GPS, NETWORK, UNKNOWN
    }

    public final LocationManager locationManager;
    public final boolean useGPS;
    public final boolean useNetwork;
    public final long gpsTimeout;
    public final long networkTimeout;
    public final long minTime;
    public final float minDistance;
    /**
     * The handler runs on the main looper, so the timeout checks share a thread with the listener
     * callbacks that set lastGpsLocation and lastNetworkLocation.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null before startLocationUpdates and after stopLocationUpdates; every callback and check
     * tests it, so late events are dropped.
     */
    public LocationObserver observer;
    public Location lastGpsLocation;
    public Location lastNetworkLocation;

    public BestLocationProvider(Context context, boolean useGPS, boolean useNetwork, long gpsTimeout,
                                long networkTimeout, long minTime, float minDistance) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.useGPS = useGPS;
        this.useNetwork = useNetwork;
        this.gpsTimeout = gpsTimeout;
        this.networkTimeout = networkTimeout;
        this.minTime = minTime;
        this.minDistance = minDistance;
    }

    public final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Any provider other than the GPS one, including passive, is counted as NETWORK.
            LocationType type = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? LocationType.GPS : LocationType.NETWORK;
            if (type == LocationType.GPS) {
                lastGpsLocation = location;
            } else {
                lastNetworkLocation = location;
            }
            if (observer != null) {
                // The third argument is read at each fix, so it tells whether GPS is enabled now,
                // not when listening started.
                observer.onLocationUpdate(location, type, isProviderEnabled(LocationManager.GPS_PROVIDER));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (observer != null) {
                observer.onStatusChanged(provider, status, extras);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (observer != null) {
                observer.onProviderEnabled(provider);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (observer != null) {
                observer.onProviderDisabled(provider);
            }
        }
    };

    public final Runnable gpsTimeoutCheck = new Runnable() {
        @Override
        public void run() {
            // Only a missing GPS fix matters here. It reports NETWORK when network use was
            // requested and UNKNOWN otherwise, and says nothing once any GPS fix has been stored.
            if (lastGpsLocation == null && observer != null) {
                observer.onLocationTypeChanged(useNetwork ? LocationType.NETWORK : LocationType.UNKNOWN);
            }
        }
    };

    public final Runnable networkTimeoutCheck = new Runnable() {
        @Override
        public void run() {
            // Stays silent if either provider has produced a fix by the time the network timeout
            // runs.
            if (lastGpsLocation == null && lastNetworkLocation == null && observer != null) {
                observer.onLocationTypeChanged(LocationType.UNKNOWN);
            }
        }
    };

    /**
     * False when the location service is absent or the query throws, so callers never get an
     * exception from it.
     */
    public boolean isProviderEnabled(String provider) {
        try {
            return locationManager != null && locationManager.isProviderEnabled(provider);
        } catch (Exception e) {
            return false;
        }
    }

    public void startLocationUpdates(LocationObserver observer) {
        this.observer = observer;
        // Without a location service nothing can be requested, so the observer hears UNKNOWN at
        // once.
        if (locationManager == null) {
            observer.onLocationTypeChanged(LocationType.UNKNOWN);
            return;
        }
        try {
            // A provider is requested only when it is both asked for and currently enabled. Its
            // timeout check is posted only then, so a skipped provider schedules nothing.
            if (useGPS && isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, listener, Looper.getMainLooper());
                handler.postDelayed(gpsTimeoutCheck, gpsTimeout);
            }
            if (useNetwork && isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, listener, Looper.getMainLooper());
                handler.postDelayed(networkTimeoutCheck, networkTimeout);
            }
        } catch (SecurityException e) {
            // No location permission: nothing can be heard.
            observer.onLocationTypeChanged(LocationType.UNKNOWN);
        }
    }

    public void stopLocationUpdates() {
        // Cancelling the checks first keeps a pending timeout from reporting a type after updates
        // have stopped. Clearing the observer below also mutes any callback already queued.
        handler.removeCallbacks(gpsTimeoutCheck);
        handler.removeCallbacks(networkTimeoutCheck);
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
        observer = null;
    }
}
