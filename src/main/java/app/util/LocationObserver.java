/*
 * Callback contract for location events. Three methods mirror LocationListener's provider status
 * calls; the other two report a change of location type and each update with its type and GPS
 * state.
 */
package app.util;

import android.location.Location;
import android.os.Bundle;

import com.yourdream.common.utils.BestLocationProvider;

/**
 * Receives what BestLocationProvider hears from the system location providers.
 */
public interface LocationObserver {
    void onStatusChanged(String provider, int status, Bundle extras);

    void onProviderEnabled(String provider);

    void onProviderDisabled(String provider);

    void onLocationTypeChanged(BestLocationProvider.LocationType locationType);

    void onLocationUpdate(Location location, BestLocationProvider.LocationType locationType, boolean isGPSProviderEnabled);
}
