/*
 * Plain model of a customer's favorites as two lists, product and restaurant, each read and
 * replaced as a whole.
 */
package com.ralnotra.androidsdk.favorite.network.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's favorites, split into products and restaurants.
 */
public class Favorite {

    /**
     * Both lists start as empty ArrayLists, so a Favorite built without setters reads as having no
     * favorites.
     */
    @NonNull
    private List<FavoriteProduct> favoriteProducts = new ArrayList<>();

    @NonNull
    private List<FavoriteRestaurant> favoriteRestaurants = new ArrayList<>();

    @NonNull
    public List<FavoriteProduct> getFavoriteProducts() {
        return favoriteProducts;
    }

    /**
     * Keeps the passed list itself rather than a copy, so the getter shows any later change the
     * caller makes to it.
     */
    public void setFavoriteProducts(@NonNull List<FavoriteProduct> favoriteProducts) {
        this.favoriteProducts = favoriteProducts;
    }

    @NonNull
    public List<FavoriteRestaurant> getFavoriteRestaurants() {
        return favoriteRestaurants;
    }

    public void setFavoriteRestaurants(@NonNull List<FavoriteRestaurant> favoriteRestaurants) {
        this.favoriteRestaurants = favoriteRestaurants;
    }
}
