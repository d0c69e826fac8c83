/*
 * Turns each restaurant request into a request object with its query parameters, hands it to
 * McDHelper.switchThreadOnDemand and returns the resulting Single. Every call stamps its request
 * with a new id from TelemetryManager. The search and geo-distance methods build the same four
 * parameters, latitude, longitude, distance and pageSize, in that order. The search may also add a
 * type and carries the marginal distance.
 */
package com.ralnotra.androidsdk.restaurant.network.internal;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.restaurant.network.factory.RestaurantRequest;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the restaurant requests: the search, the search by distance and the details.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RestaurantAPIManager implements RestaurantRequest {

    @NonNull
    @Override
    public Single<List<Restaurant>> getRestaurants(@NonNull final Location location, @NonNull final String[] storeType,
                                                   final double distance, final double marginalDistance,
                                                   final int pageSize) {
        // A LinkedHashMap keeps the parameters in insertion order, so they always come out in the
        // same sequence.
        final Map<String, Object> params = new LinkedHashMap<>();
        params.put("latitude", location.getLatitude());
        params.put("longitude", location.getLongitude());
        params.put("distance", distance);
        params.put("pageSize", pageSize);
        // An empty storeType array leaves out the type parameter; ["A", "B"] becomes type "A,B".
        if (storeType.length > 0) {
            params.put("type", String.join(",", storeType));
        }
        return McDHelper.switchThreadOnDemand(new RestaurantList(params, marginalDistance, correlationId()));
    }

    @NonNull
    @Override
    public Single<List<Restaurant>> getRestaurantsByGeoDistance(@NonNull final Location location, final double distance,
                                                                final int pageSize) {
        final RestaurantsGeoDistance request = new RestaurantsGeoDistance();
        request.params = new LinkedHashMap<>();
        request.params.put("latitude", location.getLatitude());
        request.params.put("longitude", location.getLongitude());
        request.params.put("distance", distance);
        request.params.put("pageSize", pageSize);
        // Stores a copy of the Location, so later changes to the caller's object do not reach the
        // request.
        request.location = new Location(location);
        // The search radius also serves as the request's maxDistance.
        request.maxDistance = distance;
        request.cacheKey = correlationId();
        return McDHelper.switchThreadOnDemand(request);
    }

    @NonNull
    @Override
    public Single<Restaurant> getRestaurantDetails(final long restaurantId, @NonNull final String storeUniqueIdType,
                                                   final boolean refresh, @Nullable final Integer dayPart) {
        return McDHelper.switchThreadOnDemand(new RestaurantDetail(restaurantId, storeUniqueIdType, refresh, dayPart,
                correlationId()).toSingleItem());
    }

    @NonNull
    private static String correlationId() {
        return TelemetryManager.getInstance().generateId();
    }
}
