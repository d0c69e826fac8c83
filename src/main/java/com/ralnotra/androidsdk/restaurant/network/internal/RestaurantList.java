/*
 * Fetches a list of restaurants for a parameter search, from cached request mappings or from the
 * server. buildRequest attaches fillFromCacheIfEmpty as the FetchRequest's empty check and
 * processResults as its server-result mapper. The cache path turns params into a query on the
 * stored search parameters and keeps only entries that are unexpired and within maxDistance
 * kilometres of the searched point. buildSearchQuery writes the searched coordinates into the
 * shared location field, which isWithinDistance then measures from, so the query must be built
 * before entries are tested. Server results take detail fields from previously stored detailed
 * restaurants before their opening hours are processed.
 */
package com.ralnotra.androidsdk.restaurant.network.internal;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;
import com.ralnotra.androidsdk.restaurant.RestaurantManager;
import com.ralnotra.androidsdk.restaurant.network.mapper.RequestMapperRestaurant;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantSearchParam;
import com.ralnotra.androidsdk.restaurant.network.model.WeekOpeningHour;
import com.ralnotra.androidsdk.restaurant.network.request.RestaurantsRequest;
import com.ralnotra.androidsdk.restaurant.util.RestaurantUtil;

import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.Date;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) final class RestaurantList extends
        DataRequest<Restaurant, RealmList<Restaurant>> {
    /**
     * Searched point, filled from the "latitude" and "longitude" params by buildSearchQuery; it
     * keeps its initial coordinates until that runs.
     */
    public final Location location = new Location("StoreLocator");
    /**
     * Search parameters, sent unchanged to the server and parsed by buildSearchQuery, which
     * accepts only a fixed set of keys.
     */
    public final Map<String, Object> params;
    @Nullable
    public final Double maxDistance;
    public String cacheKey;

    public RestaurantList(@NonNull final Map<String, Object> params, @Nullable final Double maxDistance,
            @Nullable final String cacheKey) {
        this.params = params;
        this.maxDistance = maxDistance;
        this.cacheKey = cacheKey;
    }

    @NonNull
    @Override
    public FetchRequest<Restaurant, RealmList<Restaurant>> buildRequest() {
        return buildFetchRequest().withEmptyCheck(this::fillFromCacheIfEmpty).withServerResultMapper(this::processResults);
    }

    @NonNull
    public final FetchRequest<Restaurant, RealmList<Restaurant>> buildFetchRequest() {
        StorageManager manager = RestaurantManager.getInstance().getStorageManager();
        Request request = new RestaurantsRequest();
        request.getParams().putAll(params);
        // The storage manager, request and cache key are handed to FetchRequest; unlike the detail
        // request there is no refresh flag here.
        return new FetchRequest<>(manager, request, cacheKey);
    }

    private boolean fillFromCacheIfEmpty(final RealmList<Restaurant> tempItems) {
        // The cache is read only when tempItems is empty; a non-empty list returns false at once.
        // Otherwise the result is true when the list is still empty after the cache lookup.
        return tempItems.isEmpty() && loadFromCache(tempItems);
    }

    /**
     * Keys not in the switch raise IllegalArgumentException, so params must hold only these eight.
     * "latitude" and "longitude" must hold Double values, and the other text keys String values,
     * or the casts throw.
     */
    public final RealmQuery<RequestMapperRestaurant> buildSearchQuery(@NonNull final Storage storage) {
        RealmQuery<RequestMapperRestaurant> results = storage.query(RequestMapperRestaurant.class);
        String type = "";
        String zipCode = "";
        String storeUniqueId = "";
        String storeUniqueIdType = "";
        String distance = "";
        String pageSize = "";
        // Every key left out stays an empty string, and the query below then matches only mappings
        // stored with that field empty.
        for (final Map.Entry<String, Object> entry : params.entrySet()) {
            switch (entry.getKey()) {
                case "latitude":
                    location.setLatitude((Double) entry.getValue());
                    break;
                case "longitude":
                    location.setLongitude((Double) entry.getValue());
                    break;
                case "distance":
                    // String.valueOf keeps the value's own form, so an Integer 5 gives "5" while a
                    // Double 5.0 gives "5.0"; cached entries match only when the same form was
                    // stored.
                    distance = String.valueOf(entry.getValue());
                    break;
                case "type":
                    type = (String) entry.getValue();
                    break;
                case "zipCode":
                    zipCode = (String) entry.getValue();
                    break;
                case "storeUniqueId":
                    storeUniqueId = (String) entry.getValue();
                    break;
                case "storeUniqueIdType":
                    storeUniqueIdType = (String) entry.getValue();
                    break;
                case "pageSize":
                    pageSize = String.valueOf(entry.getValue());
                    break;
                default:
                    throw new IllegalArgumentException("Invalid param for restaurant search");
            }
        }
        // Coordinates are not part of the query; closeness to the stored point is checked
        // afterwards by isWithinDistance.
        results.equalTo("searchParams.type", type)
                .equalTo("searchParams.zipCode", zipCode)
                .equalTo("searchParams.storeUniqueId", storeUniqueId)
                .equalTo("searchParams.storeUniqueIdType", storeUniqueIdType)
                .equalTo("searchParams.distance", distance)
                .equalTo("searchParams.pageSize", pageSize);
        return results;
    }

    /**
     * Accepts a mapping only if it has search params, its stored point lies within maxDistance
     * kilometres of location, and its ttl is still in the future. A mapping without search params
     * is rejected.
     */
    public final boolean isWithinDistance(@NonNull final RequestMapperRestaurant mapper) {
        RestaurantSearchParam searchParam = mapper.getRestaurantSearchParam();
        if (searchParam != null) {
            final double latitude = searchParam.getLatitude();
            final double longitude = searchParam.getLongitude();
            Location loc = new Location("StoreLocator");
            loc.setLatitude(latitude);
            loc.setLongitude(longitude);
            final float distanceInMeters = location.distanceTo(loc);
            // distanceTo gives metres, so dividing by 1000 compares kilometres: 1500 m becomes 1.5
            // and passes a maxDistance of 2.0.
            final float distance = distanceInMeters / 1000;
            final Date now = new Date();
            // maxDistance is unboxed here, which is only reached from loadFromCache after its null
            // check.
            return (distance <= maxDistance && now.before(mapper.getTtl()));
        }
        return false;
    }

    public final boolean loadFromCache(@NonNull final RealmList<Restaurant> tempItems) {
        // Without maxDistance the cache is skipped and whether the list is empty is returned.
        if (maxDistance == null) {
            return tempItems.isEmpty();
        }
        StorageManager manager = RestaurantManager.getInstance().getStorageManager();
        Storage storage = manager.getStorage();
        Iterable<RequestMapperRestaurant> results = PersistenceUtil.getDetachedResultWithoutCloseQry(
                storage,
                buildSearchQuery(storage));
        for (RequestMapperRestaurant item : results) {
            if (isWithinDistance(item)) {
                // Each accepted mapping replaces the list, so the last accepted mapping in query
                // order supplies the result.
                tempItems.clear();
                tempItems.addAll(item.getCachedResponse());
            }
        }
        storage.close();
        manager.close();
        return tempItems.isEmpty();
    }

    public final void processOpeningHours(@NonNull final Restaurant restaurant) {
        for (final WeekOpeningHour hour : restaurant.getWeekOpeningHours()) {
            RestaurantUtil.processServices(hour);
        }
    }

    /**
     * Server results are enriched in place and the same list is returned.
     */
    private Object processResults(final RealmList<Restaurant> restaurants) {
        enrichRestaurants(restaurants);
        return restaurants;
    }

    public final void enrichRestaurants(@NonNull final RealmList<Restaurant> restaurants) {
        // Stored details, including opening hours, are merged before the hours are processed, so
        // hours copied from storage are processed too.
        mergeStoredDetails(restaurants);
        for (final Restaurant restaurant : restaurants) {
            processOpeningHours(restaurant);
        }
    }

    /**
     * For each result, a stored copy of the same restaurant that already has details is copied out
     * of Realm, and its detail fields overwrite the list entry. Restaurants with no detailed copy
     * are left as the server sent them.
     */
    public final void mergeStoredDetails(@NonNull final RealmList<Restaurant> result) {
        StorageManager manager = RestaurantManager.getInstance().getStorageManager();
        Storage storage = manager.getStorage();
        for (Restaurant restaurant : result) {
            Restaurant cachedRestaurant = storage.query(Restaurant.class)
                    .equalTo("id", restaurant.getId()).equalTo("_hasDetails", true).findFirst();
            if (cachedRestaurant != null) {
                Restaurant box = storage.copyFromRealm(cachedRestaurant);
                restaurant.setHasDetails(box.hasDetails());
                restaurant.setTimeZone(box.getTimeZone());
                restaurant.setUrl(box.getUrl());
                restaurant.setCatalog(box.getCatalog());
                restaurant.setOrderInformation(box.getOrderInformation());
                restaurant.setStoreId(box.getStoreId());
                restaurant.setStoreIdentifierType(box.getStoreIdentifierType());
                restaurant.setGblNumber(box.getGblNumber());
                restaurant.setStoreType(box.getStoreType());
                // The raw RealmList casts let the stored lists be assigned directly; the same
                // lists are shared with the detached copy.
                restaurant.setAvailableMenuProducts((RealmList) box.getAvailableMenuProducts());
                restaurant.setServicePayments((RealmList) box.getServicePayments());
                restaurant.setNowInStoreLocalTime(box.getNowInStoreLocalTime());
                restaurant.setOfferConfigurations(box.getOfferConfigurations());
                restaurant.setDeposits((RealmList) box.getDeposits());
                restaurant.setAreas(box.getAreas());
                restaurant.setWeekOpeningHours((RealmList) box.getWeekOpeningHours());
            }
        }
        storage.close();
        manager.close();
    }
}
