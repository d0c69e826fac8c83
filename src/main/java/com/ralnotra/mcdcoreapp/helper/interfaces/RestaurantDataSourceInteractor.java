package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.location.Location;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

import java.util.List;

import io.reactivex.Single;

/**
 * Restaurants from the restaurant data source.
 */
public interface RestaurantDataSourceInteractor {

    /**
     * One restaurant with its details.
     */
    Single<Restaurant> getRestaurant(long restaurantId);

    default Single<Restaurant> getRestaurantById(long restaurantId) {
        return getRestaurant(restaurantId);
    }

    default Single<Restaurant> getRestaurantDetails(long restaurantId) {
        return getRestaurant(restaurantId);
    }

    /**
     * The restaurants with these ids, in the order of the ids.
     */
    Single<List<Restaurant>> getRestaurantsByIds(long[] restaurantIds, double marginalDistance);

    /**
     * Restaurants of the store types (all when empty) within distance km of the location, at most
     * pageSize; a search within marginalDistance km of a cached one is answered from the cache.
     */
    Single<List<Restaurant>> getNearestRestaurants(Location location, String[] storeTypes, Double distance,
                                                   Double marginalDistance, Integer pageSize);

    default Single<List<Restaurant>> getNearByRestaurants(Location location, String[] storeTypes, double distance,
                                                          double marginalDistance, int pageSize) {
        return getNearestRestaurants(location, storeTypes, distance, marginalDistance, pageSize);
    }

    default Single<List<Restaurant>> getRestaurantsNearLocation(Location location, String[] storeTypes, double distance,
                                                                double marginalDistance, int pageSize) {
        return getNearestRestaurants(location, storeTypes, distance, marginalDistance, pageSize);
    }

    /**
     * How far (km) a restaurant search may be from a cached one and still be answered from it.
     */
    double getMarginalDistance();

    default double getAvailability() {
        return getMarginalDistance();
    }

    default double getStoreCount() {
        return getMarginalDistance();
    }

    default double getBrandFilter() {
        return getMarginalDistance();
    }

    /**
     * True when the restaurant takes mobile orders.
     */
    boolean isMobileOrderingSupported(Restaurant restaurant);

    default boolean isMobileOrderSupported(Restaurant restaurant) {
        return isMobileOrderingSupported(restaurant);
    }

    /**
     * True when the guest can be checked in at the restaurant (it takes mobile orders).
     */
    boolean isRestaurantEligible(Restaurant restaurant);

    /**
     * True when the restaurant is open and takes mobile orders, so a deal can be used there now.
     */
    boolean isStoreAvailable(Restaurant restaurant);

    /**
     * True when a deal can be used at the restaurant: it takes mobile orders.
     */
    boolean isRestaurantSupported(Restaurant restaurant);

    /**
     * The restaurant's opening and closing time on the week day (1 to 7) given, or an empty array
     * when it has no hours for that day.
     */
    String[] getRestaurantOpeningHours(Restaurant restaurant, int dayOfWeek);

    default String[] getOpenHours(Restaurant restaurant, int dayOfWeek) {
        return getRestaurantOpeningHours(restaurant, dayOfWeek);
    }

    /**
     * True when the restaurant takes part in the loyalty programme.
     */
    boolean isLoyaltySupported(Restaurant restaurant);

    default boolean isLoyaltyRestaurant(Restaurant restaurant) {
        return isLoyaltySupported(restaurant);
    }

    /**
     * True when the restaurant takes the voice code (its VOICE_CODE facility).
     */
    boolean h(Restaurant restaurant);

    /**
     * True when the restaurant takes a linked payment with the code (its LINKED_PAYMENT facility).
     */
    boolean isLinkedPaymentEnabled(Restaurant restaurant);

    /**
     * The restaurant to hold as the selected one.
     */
    Restaurant i(Restaurant restaurant);

    /**
     * The message shown for an error of the restaurant requests.
     */
    String getLocalizedMessage(McDException exception);
}
