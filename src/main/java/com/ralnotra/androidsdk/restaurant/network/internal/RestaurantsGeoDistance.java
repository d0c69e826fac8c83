/*
 * Fetches restaurants around a coordinate, from cached request mappings or from the server.
 * buildRequest attaches fillFromCacheIfEmpty as the empty check and processResults as the
 * server-result mapper of a FetchRequest for RestaurantsGeoDistanceRequest. The cache path queries
 * mappings stored with the same distance, coordinates and page size, and keeps only those younger
 * than the configured geo-distance TTL. Server results must not be empty; each result whose stored
 * copy has an address line is replaced by that stored copy. The fields are public and mutable, so
 * callers must set params and location before the request is built.
 */
package com.ralnotra.androidsdk.restaurant.network.internal;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.restaurant.RestaurantManager;
import com.ralnotra.androidsdk.restaurant.network.mapper.RequestMapperRestaurant;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.androidsdk.restaurant.network.request.RestaurantsGeoDistanceRequest;

import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) final class RestaurantsGeoDistance extends
        DataRequest<Restaurant, RealmList<Restaurant>> {
    /**
     * Accepted keys are "latitude", "longitude", "distance" and "pageSize"; buildGeoQuery rejects
     * any other key.
     */
    public Map<String, Object> params;
    /**
     * Must be set before buildGeoQuery runs, which writes the searched coordinates into it and
     * then queries on them.
     */
    public Location location;
    public String cacheKey;
    /**
     * Only gates the cache: when null the cache is skipped; its value is not compared with any
     * distance here.
     */
    @Nullable public Double maxDistance;

    /**
     * The configured value is taken as seconds and scaled to milliseconds, so 300 gives 300000. If
     * reading the configuration throws, the error is logged and 10 * 60 * 1000 = 600000 ms is
     * used.
     */
    public static long getGeoDistanceTtl() {
        try {
            return RestaurantManager.getInstance().getConfiguration().getGeoDistanceTTL() * 1000L;
        } catch (final Exception e) {
            McDLog.error(e);
            return 10 * 60 * 1000;
        }
    }

    public static boolean hasAddressLine(@Nullable final Restaurant rest) {
        return !EmptyChecker.isNull(rest) && !EmptyChecker.isNull(rest.getAddress())
                && EmptyChecker.isNotEmpty(rest.getAddress().getAddressLine1());
    }

    @NonNull
    @Override
    public FetchRequest<Restaurant, RealmList<Restaurant>> buildRequest() {
        return buildFetchRequest().withEmptyCheck(this::fillFromCacheIfEmpty).withServerResultMapper(this::processResults);
    }

    @NonNull
    public final FetchRequest<Restaurant, RealmList<Restaurant>> buildFetchRequest() {
        StorageManager manager = RestaurantManager.getInstance().getStorageManager();
        Request request = new RestaurantsGeoDistanceRequest();
        request.getParams().putAll(params);
        return new FetchRequest<>(manager, request, cacheKey);
    }

    private boolean fillFromCacheIfEmpty(final RealmList<Restaurant> tempItems) {
        return tempItems.isEmpty() && loadFromCache(tempItems);
    }

    private Object processResults(final RealmList<Restaurant> restaurants) {
        // An empty server list is turned into an McDException instead of being passed on.
        if (restaurants.isEmpty()) {
            throw new McDException(-17005);
        }
        replaceWithStored(restaurants);
        return restaurants;
    }

    public final RealmQuery<RequestMapperRestaurant> buildGeoQuery(@NonNull final Storage storage) {
        RealmQuery<RequestMapperRestaurant> results = storage.query(RequestMapperRestaurant.class);
        String distance = "";
        String pageSize = "";
        for (final Map.Entry<String, Object> entry : params.entrySet()) {
            switch (entry.getKey()) {
                case "latitude":
                    // The cast requires a Double value; coordinates missing from params leave
                    // location's current values in the query.
                    location.setLatitude((Double) entry.getValue());
                    break;
                case "longitude":
                    location.setLongitude((Double) entry.getValue());
                    break;
                case "distance":
                    distance = String.valueOf(entry.getValue());
                    break;
                case "pageSize":
                    pageSize = String.valueOf(entry.getValue());
                    break;
                default:
                    throw new IllegalArgumentException("Invalid param for restaurant search");
            }
        }
        // Unlike the parameter search, the coordinates are matched exactly, so a cached entry is
        // found only for the same latitude and longitude values.
        results.equalTo("searchParams.distance", distance)
                .equalTo("searchParams.latitude", location.getLatitude())
                .equalTo("searchParams.longitude", location.getLongitude())
                .equalTo("searchParams.pageSize", pageSize);
        return results;
    }

    public final boolean loadFromCache(@NonNull final RealmList<Restaurant> tempItems) {
        if (maxDistance == null) {
            return tempItems.isEmpty();
        }
        StorageManager manager = RestaurantManager.getInstance().getStorageManager();
        Storage storage = manager.getStorage();
        try {
            Iterable<RequestMapperRestaurant> results = PersistenceUtil.getDetachedResultWithoutCloseQry(
                    storage, buildGeoQuery(storage));
            for (RequestMapperRestaurant item : results) {
                // The age is measured from the mapping's ttl timestamp: an entry stamped 200000 ms
                // ago passes the default 600000 ms limit. The last passing entry supplies the
                // list.
                final long cacheAge = System.currentTimeMillis() - item.getTtl().getTime();
                if (cacheAge < getGeoDistanceTtl()) {
                    tempItems.clear();
                    tempItems.addAll(item.getCachedResponse());
                }
            }
        } finally {
            storage.close();
            manager.close();
        }
        return tempItems.isEmpty();
    }

    /**
     * For each result, a stored restaurant with the same id is looked up regardless of its details
     * flag. If it has an address line, the server entry is removed and a detached stored copy is
     * appended, so replaced entries move to the end: [A, B, C] with B stored gives [A, C, B'].
     */
    public final void replaceWithStored(@NonNull final RealmList<Restaurant> restaurants) {
        StorageManager manager = RestaurantManager.getInstance().getStorageManager();
        Storage storage = manager.getStorage();
        try {
            // Iterate over a copy, the list itself is changed inside the loop.
            for (Restaurant restaurant : new ArrayList<>(restaurants)) {
                Restaurant cachedRestaurant = storage.query(Restaurant.class)
                        .equalTo("id", restaurant.getId()).findFirst();
                if (hasAddressLine(cachedRestaurant)) {
                    Restaurant box = storage.copyFromRealm(cachedRestaurant);
                    restaurants.remove(restaurant);
                    restaurants.add(box);
                }
            }
        } catch (final Exception e) {
            // Any failure is only logged, so the list may be left partly replaced and is still
            // returned by processResults.
            McDLog.warn(e);
        } finally {
            storage.close();
            manager.close();
        }
    }
}
