package com.ralnotra.restaurant.model;

import com.ralnotra.androidsdk.favorite.network.model.FavoriteRestaurant;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

/**
 * A restaurant in the store lists, with whether it passes the filters and, for a favourite, the
 * guest's favourite entry.
 */
public class RestaurantFilterModel {

    private final Restaurant restaurant;
    private boolean matched;
    private FavoriteRestaurant restaurantFavoriteModel;

    public RestaurantFilterModel(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public boolean isMatched() {
        return matched;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public FavoriteRestaurant getRestaurantFavoriteModel() {
        return restaurantFavoriteModel;
    }

    public void setRestaurantFavoriteModel(FavoriteRestaurant restaurantFavoriteModel) {
        this.restaurantFavoriteModel = restaurantFavoriteModel;
    }
}
