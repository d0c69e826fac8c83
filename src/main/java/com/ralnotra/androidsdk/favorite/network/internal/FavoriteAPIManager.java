package com.ralnotra.androidsdk.favorite.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.favorite.FavoriteManager;
import com.ralnotra.androidsdk.favorite.network.factory.FavoriteItem;
import com.ralnotra.androidsdk.favorite.network.factory.FavoriteRequest;
import com.ralnotra.androidsdk.favorite.network.model.Favorite;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteProduct;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteResponse;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteRestaurant;
import com.ralnotra.androidsdk.favorite.network.request.AddFavoriteRequest;
import com.ralnotra.androidsdk.favorite.network.request.DeleteFavoriteRequest;
import com.ralnotra.androidsdk.favorite.network.request.FavoriteDetailRequest;
import com.ralnotra.androidsdk.favorite.network.request.ViewFavoriteRequest;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.multiplatform.models.CartItem;

import io.reactivex.Single;
import kotlinx.serialization.json.Json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs the favorite requests. A favorite has a type ({@link #TYPE_PRODUCT} or
 * {@link #TYPE_RESTAURANT}), the id of what it stands for (resourceId), the customer's name for it
 * and its details: the JSON of the cart product, cart item or restaurant.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FavoriteAPIManager implements FavoriteRequest {

    public static final String TYPE_PRODUCT = "PRODUCT";
    public static final String TYPE_RESTAURANT = "RESTAURANT";

    /**
     * The favorite that was looked for does not exist.
     */
    public static final int ERROR_NOT_FOUND = -13200;

    @NonNull
    @Override
    public Single<Favorite> getFavorites(@Nullable final String[] types, @Nullable final Boolean summary,
                                         @Nullable final Integer limit, @Nullable final Integer offset) {
        return viewFavorites(types, summary, limit, offset).map(FavoriteAPIManager::toFavorite);
    }

    @NonNull
    @Override
    public Single<List<FavoriteCartItem>> getFavoriteCartItems(@Nullable final Boolean summary,
                                                               @Nullable final Integer limit,
                                                               @Nullable final Integer offset) {
        return viewFavorites(new String[]{TYPE_PRODUCT}, summary, limit, offset).map(responses -> {
            final List<FavoriteCartItem> items = new ArrayList<>();
            for (final FavoriteResponse response : responses) {
                final FavoriteCartItem item = new FavoriteCartItem();
                copy(response, item);
                if (EmptyChecker.isNotEmpty(response.getDetails())) {
                    item.setItem(Json.Default.decodeFromString(CartItem.Companion.serializer(), response.getDetails()));
                }
                items.add(item);
            }
            return items;
        });
    }

    @NonNull
    @Override
    public <T extends FavoriteItem> Single<T> getItem(@NonNull final T favoriteItem) {
        final FavoriteDetailRequest<FavoriteResponse> request = new FavoriteDetailRequest<>();
        request.pathArgument = favoriteItem.getId();
        return McDHelper.switchThreadOnDemand(fetch(request, true).map(new ListToItem<>()).map(response -> {
            final FavoriteResponse detail = response;
            if (favoriteItem instanceof FavoriteCartItem) {
                favoriteItem.setItem(Json.Default.decodeFromString(CartItem.Companion.serializer(), detail.getDetails()));
            } else if (favoriteItem instanceof FavoriteRestaurant) {
                favoriteItem.setItem(McDUtils.getGson().fromJson(detail.getDetails(), Restaurant.class));
            } else {
                favoriteItem.setItem(McDUtils.getGson().fromJson(detail.getDetails(), CartProduct.class));
            }
            return favoriteItem;
        }));
    }

    @NonNull
    @Override
    public Single<FavoriteProduct> getFavoriteProduct(final long productId) {
        return getFavorites(new String[]{TYPE_PRODUCT}, null, null, null).map(favorite -> {
            for (final FavoriteProduct product : favorite.getFavoriteProducts()) {
                if (product.getResourceId() != null && product.getResourceId() == productId) {
                    return product;
                }
            }
            throw new McDException(ERROR_NOT_FOUND);
        });
    }

    @NonNull
    @Override
    public Single<Boolean> isFavoritedProduct(final long productId) {
        return isFavorited(TYPE_PRODUCT, productId);
    }

    @NonNull
    @Override
    public Single<Boolean> isFavoritedRestaurant(final long restaurantId) {
        return isFavorited(TYPE_RESTAURANT, restaurantId);
    }

    @NonNull
    @Override
    public Single<String> addFavorite(@NonNull final CartProduct cartProduct, @Nullable final String nickName) {
        final FavoriteProduct favorite = new FavoriteProduct();
        favorite.setType(TYPE_PRODUCT);
        favorite.setResourceId(cartProduct.getProductCode());
        favorite.setName(nickName == null ? "" : nickName);
        favorite.setDetails(McDUtils.getGson().toJson(cartProduct));
        return add(favorite);
    }

    @NonNull
    @Override
    public Single<String> addFavorite(@NonNull final CartItem cartItem, @Nullable final String nickName) {
        final FavoriteCartItem favorite = new FavoriteCartItem();
        favorite.setType(TYPE_PRODUCT);
        favorite.setResourceId(cartItem.getId());
        favorite.setName(nickName);
        favorite.setDetails(Json.Default.encodeToString(CartItem.Companion.serializer(), cartItem));
        return add(favorite);
    }

    @NonNull
    @Override
    public Single<String> addFavorite(@NonNull final Restaurant restaurant, @Nullable final String nickName) {
        final FavoriteRestaurant favorite = new FavoriteRestaurant();
        favorite.setType(TYPE_RESTAURANT);
        favorite.setResourceId(restaurant.getId());
        favorite.setName(nickName == null ? restaurant.getName() : nickName);
        favorite.setDetails(McDUtils.getGson().toJson(restaurant));
        return add(favorite);
    }

    @NonNull
    @Override
    public Single<HashMapResponse> deleteFavorite(@NonNull final String favoriteId) {
        return McDHelper.switchThreadOnDemand(
                fetch(new DeleteFavoriteRequest<HashMapResponse>(favoriteId), true).map(new ListToItem<>()));
    }

    /**
     * Sends the favorite (its type, resource id, name and details) and emits the id the server
     * gave it.
     */
    @NonNull
    private Single<String> add(@NonNull final FavoriteItem favorite) {
        final Request<HashMapResponse> request = new AddFavoriteRequest<>();
        final Map<String, Object> body = request.getParams();
        body.put("type", favorite.getType());
        body.put("resourceId", favorite.getResourceId());
        body.put("name", favorite.getName());
        body.put("details", favorite.getDetails());
        return McDHelper.switchThreadOnDemand(fetch(request, true).map(new ListToItem<>()).map(response -> {
            final Object id = response.get("id");
            if (id == null) {
                throw new McDException(ERROR_NOT_FOUND);
            }
            return String.valueOf(id);
        }));
    }

    @NonNull
    private Single<Boolean> isFavorited(@NonNull final String type, final long resourceId) {
        return viewFavorites(new String[]{type}, true, null, null).map(responses -> {
            for (final FavoriteResponse response : responses) {
                if (response.getResourceId() != null && response.getResourceId() == resourceId) {
                    return true;
                }
            }
            return false;
        });
    }

    @NonNull
    private Single<List<FavoriteResponse>> viewFavorites(@Nullable final String[] types, @Nullable final Boolean summary,
                                                         @Nullable final Integer limit, @Nullable final Integer offset) {
        final Request<FavoriteResponse> request = new ViewFavoriteRequest<>();
        final Map<String, Object> params = request.getParams();
        if (types != null && types.length > 0) {
            params.put("type", String.join(",", types));
        }
        if (summary != null) {
            params.put("summary", summary);
        }
        if (limit != null) {
            params.put("limit", limit);
        }
        if (offset != null) {
            params.put("offset", offset);
        }
        return McDHelper.switchThreadOnDemand(fetch(request, false));
    }

    /**
     * Splits the answer by type; a favorite's details are read into its item.
     */
    @NonNull
    private static Favorite toFavorite(@NonNull final List<FavoriteResponse> responses) {
        final Favorite favorite = new Favorite();
        for (final FavoriteResponse response : responses) {
            if (TYPE_RESTAURANT.equalsIgnoreCase(response.getType())) {
                final FavoriteRestaurant restaurant = new FavoriteRestaurant();
                copy(response, restaurant);
                if (EmptyChecker.isNotEmpty(response.getDetails())) {
                    restaurant.setItem(McDUtils.getGson().fromJson(response.getDetails(), Restaurant.class));
                }
                favorite.getFavoriteRestaurants().add(restaurant);
            } else if (response.getId() != null) {
                final FavoriteProduct product = new FavoriteProduct();
                copy(response, product);
                if (EmptyChecker.isNotEmpty(response.getDetails())) {
                    product.setItem(McDUtils.getGson().fromJson(response.getDetails(), CartProduct.class));
                }
                favorite.getFavoriteProducts().add(product);
            }
        }
        return favorite;
    }

    private static void copy(@NonNull final FavoriteResponse from, @NonNull final FavoriteProduct to) {
        to.setId(from.getId());
        to.setName(from.getName() == null ? "" : from.getName());
        to.setType(from.getType());
        to.setResourceId(from.getResourceId());
        if (from.getDetails() != null) {
            to.setDetails(from.getDetails());
        }
    }

    private static void copy(@NonNull final FavoriteResponse from, @NonNull final FavoriteRestaurant to) {
        to.setId(from.getId());
        to.setName(from.getName());
        to.setType(from.getType());
        to.setResourceId(from.getResourceId());
        to.setDetails(from.getDetails());
    }

    private static void copy(@NonNull final FavoriteResponse from, @NonNull final FavoriteCartItem to) {
        to.setId(from.getId());
        to.setName(from.getName());
        to.setType(from.getType());
        to.setResourceId(from.getResourceId());
        to.setDetails(from.getDetails());
    }

    @NonNull
    private static <T> FetchRequest<T, Object> fetch(@NonNull final Request<T> request, final boolean skipCache) {
        final FetchRequest<T, Object> fetchRequest = new FetchRequest<>(FavoriteManager.getInstance().getStorageManager(),
                request, TelemetryManager.getInstance().generateId());
        return skipCache ? fetchRequest.skipCache() : fetchRequest;
    }
}
