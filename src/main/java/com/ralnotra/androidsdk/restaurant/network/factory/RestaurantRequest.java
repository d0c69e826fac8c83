package com.ralnotra.androidsdk.restaurant.network.factory;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

import io.reactivex.Single;

import java.util.List;

/**
 * The restaurant requests of the SDK.
 */
public interface RestaurantRequest {

    /**
     * Restaurants near a location; a search made within the marginal distance of this one is
     * answered from the cache.
     *
     * @param location         where to search.
     * @param storeType        the types of restaurant to find, or empty for all.
     * @param distance         search radius.
     * @param marginalDistance how far (km) a cached search may be from this one.
     * @param pageSize         how many restaurants to return at most.
     */
    @NonNull
    Single<List<Restaurant>> getRestaurants(@NonNull Location location, @NonNull String[] storeType, double distance,
                                            double marginalDistance, int pageSize);

    /**
     * Restaurants near a location ordered by distance, from the cache while it is young enough.
     */
    @NonNull
    Single<List<Restaurant>> getRestaurantsByGeoDistance(@NonNull Location location, double distance, int pageSize);

    /**
     * One restaurant with its details.
     *
     * @param storeUniqueIdType the kind of id given (for example "NSN").
     * @param refresh           true to skip the cache.
     * @param dayPart           the menu type whose products are needed, or null.
     */
    @NonNull
    Single<Restaurant> getRestaurantDetails(long restaurantId, @NonNull String storeUniqueIdType, boolean refresh,
                                            @Nullable Integer dayPart);
}
