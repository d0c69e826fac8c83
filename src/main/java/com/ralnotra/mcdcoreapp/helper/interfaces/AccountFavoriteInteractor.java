/*
 * Declares the operations on the customer's favourite restaurants, items and products. Adds,
 * reads, deletes and membership checks return RxJava Singles, so each result or failure reaches a
 * subscriber as a success value or an error. Change notification is a separate path: listeners
 * register and unregister here, and notifyFavoriteChanges calls them. Nothing in these
 * declarations ties that notification to the add or delete calls, so it has to be invoked on its
 * own.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.favorite.network.factory.FavoriteItem;
import com.ralnotra.androidsdk.favorite.network.model.Favorite;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.multiplatform.models.CartItem;

import java.util.List;

import io.reactivex.Single;

/**
 * The customer's favourite restaurants and items.
 */
public interface AccountFavoriteInteractor {

    /**
     * Each overload pairs the thing to save with a nickname, and a failed save shows up as the
     * Single's error, not as a returned value.
     */
    Single<String> addFavorite(Restaurant restaurant, String nickName);

    Single<String> addFavorite(CartItem cartItem, String nickName);

    Single<String> addFavorite(CartProduct cartProduct, String nickName);

    void addFavoriteChangeListener(OnFavoriteItemsChangedListener listener);

    /**
     * Removal refers to the same listener instance that was added through
     * addFavoriteChangeListener.
     */
    void removeFavoriteChangeListener(OnFavoriteItemsChangedListener listener);

    void notifyFavoriteChanges();

    Single<HashMapResponse> deleteFavorite(String favoriteId);

    /**
     * The boxed Boolean and Integer parameters accept null as well as values.
     */
    Single<List<FavoriteCartItem>> getFavoriteCartItems(Boolean summary, Integer limit, Integer offset);

    Single<FavoriteProduct> getFavoriteProduct(long productId);

    Single<Favorite> getFavorites(String[] types, Boolean summary, Integer limit, Integer offset);

    <T extends FavoriteItem> Single<T> getItem(T favorite);

    Single<Boolean> isFavoritedProduct(long productId);

    Single<Boolean> isFavoritedRestaurant(long restaurantId);

    /**
     * Both message methods turn an McDException into a display String; the LAMV form is declared
     * apart from the plain one.
     */
    String getLAMVLocalizedMessage(McDException mcdException);

    String getLocalizedMessage(McDException mcdException);

    /** Hears that the customer's favourites changed. */
    interface OnFavoriteItemsChangedListener {
        void onFavoriteItemsChanged();
    }
}
