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

import io.reactivex.Single;

import java.util.List;

/**
 * The favorites of the signed-in customer: products, cart items and restaurants.
 */
public interface FavoriteRequest {

    /**
     * @return the customer's favorites of the given types (all types when null).
     */
    @NonNull
    Single<Favorite> getFavorites(@Nullable String[] types, @Nullable Boolean summary, @Nullable Integer limit,
                                  @Nullable Integer offset);

    /**
     * @return the product favorites as cart items.
     */
    @NonNull
    Single<List<FavoriteCartItem>> getFavoriteCartItems(@Nullable Boolean summary, @Nullable Integer limit,
                                                        @Nullable Integer offset);

    /**
     * @return the favorite with its details read into its item.
     */
    @NonNull
    <T extends FavoriteItem> Single<T> getItem(@NonNull T favoriteItem);

    /**
     * @return the product favorite of the product (an error when there is none).
     */
    @NonNull
    Single<FavoriteProduct> getFavoriteProduct(long productId);

    @NonNull
    Single<Boolean> isFavoritedProduct(long productId);

    @NonNull
    Single<Boolean> isFavoritedRestaurant(long restaurantId);

    /**
     * @return the id of the new favorite.
     */
    @NonNull
    Single<String> addFavorite(@NonNull CartProduct cartProduct, @Nullable String nickName);

    @NonNull
    Single<String> addFavorite(@NonNull CartItem cartItem, @Nullable String nickName);

    @NonNull
    Single<String> addFavorite(@NonNull Restaurant restaurant, @Nullable String nickName);

    @NonNull
    Single<HashMapResponse> deleteFavorite(@NonNull String favoriteId);
}
