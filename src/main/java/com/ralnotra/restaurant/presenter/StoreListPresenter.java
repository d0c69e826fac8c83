package com.ralnotra.restaurant.presenter;

import com.ralnotra.androidsdk.favorite.network.model.FavoriteRestaurant;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.restaurant.model.RecentFavUnFavStore;
import com.ralnotra.restaurant.model.RestaurantFilterModel;

import java.util.List;

/**
 * The actions of the store list rows (StoreListAdapter): favourites, order here, details and row taps.
 */
public interface StoreListPresenter {

    boolean isFavoriteStore(RestaurantFilterModel store);

    /**
     * The position of the row to refresh after a favourite change answered.
     */
    int getFavUnFavStorePosition(List<RestaurantFilterModel> storeList, RecentFavUnFavStore recentFavUnFavStore,
                                 boolean isSuccess, int nickNameMaxLength);

    void onOrderHereClicked(Restaurant store);

    void onViewDetailsClicked(RestaurantFilterModel store);

    void showLoginForFavorite(Restaurant restaurant);

    void addFavoriteStore(RestaurantFilterModel store, FavoriteRestaurant favoriteRestaurant, boolean isNearBy,
                          List<RestaurantFilterModel> favRestaurants);

    void removeFavoriteStore(RestaurantFilterModel store, boolean isNearBy, List<RestaurantFilterModel> storeList);

    void onStoreItemClicked(RestaurantFilterModel store);
}
