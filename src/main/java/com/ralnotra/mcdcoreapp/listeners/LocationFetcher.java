package com.ralnotra.mcdcoreapp.listeners;

import android.content.Context;
import android.location.Location;

import io.reactivex.Single;

/**
 * Fetches the device's current location.
 */
public interface LocationFetcher {
    Single<Location> fetchLocation(Context context);

    /**
     * Stops the location updates that a fetch started; a fetcher that keeps none has nothing to stop.
     */
    default void stopLocationUpdates() {
    }
}
