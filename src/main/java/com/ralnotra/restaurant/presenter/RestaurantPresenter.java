/*
 * Presenter contract for a restaurant list: loading restaurants, checking and changing favorites
 * by restaurant id or FavoriteRestaurant, and filtering by amenity ids, RestaurantFilterModel
 * hours and a text query.
 */
package com.ralnotra.restaurant.presenter;

import com.ralnotra.androidsdk.favorite.network.model.FavoriteRestaurant;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcduikit.widget.util.AlertType;
import com.ralnotra.restaurant.listener.RestaurantListener;
import com.ralnotra.restaurant.model.RestaurantFilterModel;

import java.util.List;

public interface RestaurantPresenter {

    void loadRestaurants();

    boolean isFavorite(long restaurantId);

    void updateFavorite(Restaurant restaurant, FavoriteRestaurant favoriteItem);

    void removeFavorite(FavoriteRestaurant favoriteItem);

    /**
     * Takes the RestaurantListener for outcomes; its showAlert takes the same message,
     * auto-dismiss flag and AlertType as showAlertMessage.
     */
    void registerListener(RestaurantListener restaurantListener);

    boolean isFilterApplied();

    void applyFilters(List<String> amenityIds, List<RestaurantFilterModel> hours, String query);

    void showAlertMessage(String message, boolean autoDismiss, AlertType type);
}
