package com.ralnotra.androidsdk.favorite.network.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.favorite.network.model.Favorite;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.multiplatform.models.CartItem;

import java.util.List;

import io.reactivex.Single;

/**
 * The customer's favorites on the server: list, add, delete, and look up products and restaurants.
 */
public interface FavoriteRequest {

    /** @return the id of the new favorite. */
    Single<String> addFavorite(@NonNull Restaurant restaurant, @Nullable String nickName);

    Single<String> addFavorite(@NonNull CartProduct cartProduct, @Nullable String nickName);

    Single<String> addFavorite(@NonNull CartItem cartItem, @Nullable String nickName);

    Single<HashMapResponse> deleteFavorite(@NonNull String favoriteId);

    /** @param types the favorite types to list ("product", "restaurant"); null lists all. */
    Single<Favorite> getFavorites(@Nullable String[] types, @Nullable Boolean summary, @Nullable Integer limit,
                                  @Nullable Integer offset);

    Single<List<FavoriteCartItem>> getFavoriteCartItems(@Nullable Boolean summary, @Nullable Integer limit,
                                                        @Nullable Integer offset);

    Single<FavoriteProduct> getFavoriteProduct(long productId);

    /** Loads the favorite's details and sets the product or restaurant it stands for on it. */
    <T extends FavoriteItem> Single<T> getItem(@NonNull T favorite);

    Single<Boolean> isFavoritedProduct(long productId);

    Single<Boolean> isFavoritedRestaurant(long restaurantId);
}
