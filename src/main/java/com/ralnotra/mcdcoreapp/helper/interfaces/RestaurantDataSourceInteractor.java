package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

import io.reactivex.Single;

/**
 * Restaurants from the restaurant data source.
 */
public interface RestaurantDataSourceInteractor {

    /**
     * The restaurant with the id.
     */
    Single<Restaurant> getRestaurant(long restaurantId);

    /**
     * The opening and closing time ("HH:mm:ss") of the restaurant on the week day.
     */
    String[] getRestaurantOpeningHours(Restaurant restaurant, int weekOfDay);
}
