package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.location.Location;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

import java.util.List;

import io.reactivex.Single;

/**
 * Restaurants from the SDK.
 */
public interface RestaurantSDKDataSourceInteractor {

    /**
     * The restaurants with these ids, in the order of the ids.
     */
    Single<List<Restaurant>> getRestaurantsByIds(long[] restaurantIds, double marginalDistance);

    /**
     * How far (km) a restaurant search may be from a cached one and still be answered from it.
     */
    double getMarginalDistance();

    default double getAvailability() {
        return getMarginalDistance();
    }

    /**
     * Restaurants of the store types (all when null) within radius metres of the location, at most
     * pageSize; marginalDistance (km, the configured one when null) as in getRestaurantsByIds.
     */
    Single<List<Restaurant>> getNearByRestaurants(Location location, String[] storeTypes, Double radius,
                                                  Double marginalDistance, int pageSize);

    /**
     * The restaurant that a screen's arguments carry as the DataPassUtils key "RESTAURANT_INDEX"
     * (as a launch of the restaurant details carries it); null when there is none.
     */
    default Restaurant getRestaurantFromBundle(android.os.Bundle bundle) {
        int key = bundle == null ? 0 : bundle.getInt("RESTAURANT_INDEX", 0);
        Object restaurant = key != 0 ? com.ralnotra.mcdcoreapp.common.util.DataPassUtils.getInstance().getData(key) : null;
        return restaurant instanceof Restaurant ? (Restaurant) restaurant : null;
    }

    /**
     * One restaurant with its details.
     */
    Single<Restaurant> getRestaurantDetails(long restaurantId);
}
