/*
 * Carries out the favorite calls against the server. Each call builds a request, fills in its
 * params, and runs it through a FetchRequest on a fresh storage manager from FavoriteManager,
 * wrapped by switchThreadOnDemand. Listing goes through list, which sends the types as one
 * comma-joined param and then filters the answer by type again; the public lookups map those raw
 * responses to products, restaurants or cart items. Adding or deleting a favorite clears the
 * locally kept favorites through purgeFavorites once the server call succeeds. Details travel as
 * JSON text: Gson for restaurants and cart products, kotlinx.serialization for CartItem.
 */
package com.ralnotra.androidsdk.favorite.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;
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
import com.ralnotra.multiplatform.models.JsonConfigurer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.Single;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * The favorites calls on the server (the favorite module's viewFavorites, viewFavoriteDetail,
 * addFavorite and deleteFavorite endpoints). A favorite is a product or a restaurant: its type,
 * the id of the product or restaurant (resourceId), a nick name and its details as JSON.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FavoriteAPIManager implements FavoriteRequest {

    /**
     * These type strings are sent to the server and compared with the type in its answers. Every
     * comparison here ignores case.
     */
    public static final String TYPE_PRODUCT = "product";
    public static final String TYPE_RESTAURANT = "restaurant";

    /**
     * A kotlinx Json built from the default settings and adjusted by JsonConfigurer. The CartItem
     * overload of addFavorite and getFavoriteCartItems both use it, so a CartItem written here is
     * read back with the same settings.
     */
    private static final Json CART_ITEM_JSON = JsonKt.Json(Json.Default, JsonConfigurer.INSTANCE);

    @Override
    public Single<String> addFavorite(@NonNull Restaurant restaurant, @Nullable String nickName) {
        // The restaurant's id becomes resourceId, and the whole restaurant, as Gson JSON, becomes
        // details.
        return add(TYPE_RESTAURANT, restaurant.getId(), nickName, McDUtils.getGson().toJson(restaurant));
    }

    @Override
    public Single<String> addFavorite(@NonNull CartProduct cartProduct, @Nullable String nickName) {
        // For a cart product, the product code is sent as resourceId and the Gson JSON of the
        // product as details.
        return add(TYPE_PRODUCT, cartProduct.getProductCode(), nickName, McDUtils.getGson().toJson(cartProduct));
    }

    @Override
    public Single<String> addFavorite(@NonNull CartItem cartItem, @Nullable String nickName) {
        // The CartItem's id is used as resourceId, and its details are written with the kotlinx
        // serializer rather than Gson.
        return add(TYPE_PRODUCT, cartItem.getId(), nickName,
                CART_ITEM_JSON.encodeToString(CartItem.Companion.serializer(), cartItem));
    }

    /**
     * Posts the favorite and gives the id that the server gave it. The favorites kept from the last
     * list are dropped (as after a delete), so the next list reads the server's.
     */
    private Single<String> add(@NonNull String type, long resourceId, @Nullable String nickName, @NonNull String details) {
        // defer builds a new request for each subscription, so subscribing again sends a fresh
        // post with freshly filled params.
        return Single.defer(() -> {
            final Request request = new AddFavoriteRequest<HashMapResponse>();
            request.getParams().put("type", type);
            request.getParams().put("resourceId", resourceId);
            // When nickName is null, the name param is left out entirely rather than sent empty.
            if (nickName != null) {
                request.getParams().put("name", nickName);
            }
            request.getParams().put("details", details);
            // purgeFavorites runs only on success, before the id is read. A missing id comes back
            // as "", because Objects.toString returns the given default for null; for example
            // {"id":"abc"} gives "abc".
            return this.<HashMapResponse>toSingle(request)
                    .doOnSuccess(response -> FavoriteManager.getInstance().purgeFavorites())
                    .map(response -> Objects.toString(response.get("id"), ""));
        });
    }

    @Override
    public Single<HashMapResponse> deleteFavorite(@NonNull String favoriteId) {
        // The purge is attached to the deferred Single, so it runs after each successful delete
        // regardless of what the response holds.
        return Single.defer(() -> this.<HashMapResponse>toSingle(new DeleteFavoriteRequest<HashMapResponse>(favoriteId)))
                .doOnSuccess(response -> FavoriteManager.getInstance().purgeFavorites());
    }

    @Override
    public Single<Favorite> getFavorites(@Nullable String[] types, @Nullable Boolean summary, @Nullable Integer limit,
                                         @Nullable Integer offset) {
        // Splits the list by type. Restaurant entries go to the restaurant list and product
        // entries to the product list, keeping the server's order; entries with any other type, or
        // a null type, are dropped. For example, "RESTAURANT" counts as a restaurant.
        return list(types, summary, limit, offset).map(responses -> {
            final Favorite favorite = new Favorite();
            final List<FavoriteProduct> products = new ArrayList<>();
            final List<FavoriteRestaurant> restaurants = new ArrayList<>();
            for (final FavoriteResponse response : responses) {
                if (TYPE_RESTAURANT.equalsIgnoreCase(response.getType())) {
                    restaurants.add(toRestaurant(response));
                } else if (TYPE_PRODUCT.equalsIgnoreCase(response.getType())) {
                    products.add(toProduct(response));
                }
            }
            // Both lists are always passed to the favorite, empty when nothing matched.
            favorite.setFavoriteProducts(products);
            favorite.setFavoriteRestaurants(restaurants);
            return favorite;
        });
    }

    @Override
    public Single<List<FavoriteCartItem>> getFavoriteCartItems(@Nullable Boolean summary, @Nullable Integer limit,
                                                               @Nullable Integer offset) {
        // Asks only for product favorites. A null id becomes "", and an entry with null details is
        // added with no item set.
        return list(new String[]{TYPE_PRODUCT}, summary, limit, offset).map(responses -> {
            final List<FavoriteCartItem> items = new ArrayList<>();
            for (final FavoriteResponse response : responses) {
                final FavoriteCartItem item = new FavoriteCartItem();
                item.setId(response.getId() != null ? response.getId() : "");
                item.setName(response.getName());
                if (response.getDetails() != null) {
                    // A decoding error thrown here fails the whole Single, not just this one item.
                    item.setItem(CART_ITEM_JSON.decodeFromString(CartItem.Companion.serializer(), response.getDetails()));
                }
                items.add(item);
            }
            return items;
        });
    }

    @Override
    public Single<FavoriteProduct> getFavoriteProduct(long productId) {
        // Lists all product favorites and emits the first one whose resourceId matches. With no
        // match, firstOrError fails with NoSuchElementException.
        return getFavorites(new String[]{TYPE_PRODUCT}, null, null, null)
                .flatMap(favorite -> Observable.fromIterable(favorite.getFavoriteProducts())
                        .filter(product -> product.getResourceId() != null && product.getResourceId() == productId)
                        .firstOrError());
    }

    @Override
    public Single<Boolean> isFavoritedProduct(long productId) {
        return isFavorited(TYPE_PRODUCT, productId);
    }

    @Override
    public Single<Boolean> isFavoritedRestaurant(long restaurantId) {
        return isFavorited(TYPE_RESTAURANT, restaurantId);
    }

    private Single<Boolean> isFavorited(@NonNull String type, long resourceId) {
        // Fetches the full list of that type and scans it. It returns true at the first equal
        // resourceId, and false when none match or the list is empty. The null check comes first
        // because unboxing a null Long would throw.
        return list(new String[]{type}, null, null, null).map(responses -> {
            for (final FavoriteResponse response : responses) {
                if (response.getResourceId() != null && response.getResourceId() == resourceId) {
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public <T extends FavoriteItem> Single<T> getItem(@NonNull T favorite) {
        return Single.defer(() -> {
            // The favorite's id is used as the path argument, so the detail call addresses that
            // one favorite.
            final Request request = new FavoriteDetailRequest<FavoriteResponse>();
            ((FavoriteDetailRequest<?>) request).pathArgument = favorite.getId();
            return this.<FavoriteResponse>toSingle(request).map(response -> {
                final String details = response.getDetails();
                // Details decode as a Restaurant when the favorite is a FavoriteRestaurant, and as
                // a CartProduct for any other FavoriteItem. Without details, the favorite is
                // emitted with its item unchanged. Either way, the same object that was passed in
                // is emitted.
                if (details != null) {
                    final Class<?> itemClass = favorite instanceof FavoriteRestaurant ? Restaurant.class : CartProduct.class;
                    favorite.setItem(McDUtils.getGson().fromJson(details, itemClass));
                }
                return favorite;
            });
        });
    }

    /** The favorites of the given types (all when null), as the server lists them. */
    private Single<List<FavoriteResponse>> list(@Nullable String[] types, @Nullable Boolean summary,
                                                @Nullable Integer limit, @Nullable Integer offset) {
        return Single.defer(() -> {
            final Request request = new ViewFavoriteRequest<List<FavoriteResponse>>();
            // Types are sent as one comma-joined param; for example, {"product", "restaurant"}
            // becomes "product,restaurant". A null or empty array sends no type param.
            if (types != null && types.length > 0) {
                request.getParams().put("type", String.join(",", types));
            }
            // summary, limit and offset are each added only when given, so the request omits any
            // that are null.
            if (summary != null) {
                request.getParams().put("summary", summary);
            }
            if (limit != null) {
                request.getParams().put("limit", limit);
            }
            if (offset != null) {
                request.getParams().put("offset", offset);
            }
            // Unlike toSingle, this fetch keeps its result as a list, with no ListToItem.
            final FetchRequest<FavoriteResponse, FavoriteResponse> fetch =
                    new FetchRequest<>(FavoriteManager.getInstance().createStorageManager(), request, null);
            // ofTypes filters again on this side, so entries of other types never reach callers,
            // even if the server returns them.
            return McDHelper.switchThreadOnDemand(fetch).map(responses -> ofTypes(responses, types));
        });
    }

    /** Keeps the favorites of the given types (all when none is given). */
    @NonNull
    private static List<FavoriteResponse> ofTypes(@NonNull List<FavoriteResponse> responses, @Nullable String[] types) {
        // With no types there is no filtering, and the same list object is returned, not a copy.
        if (types == null || types.length == 0) {
            return responses;
        }
        final List<FavoriteResponse> kept = new ArrayList<>();
        for (final FavoriteResponse response : responses) {
            // Each entry is kept once, at its first matching type, so a repeated type does not
            // duplicate it. For example, types {"product","PRODUCT"} and an entry of type
            // "Product" keep a single copy.
            for (final String type : types) {
                if (type.equalsIgnoreCase(response.getType())) {
                    kept.add(response);
                    break;
                }
            }
        }
        return kept;
    }

    private <R> Single<R> toSingle(@NonNull Request request) {
        // Shared by the add, delete and detail calls: ListToItem turns the fetch's list result
        // into the single item the Single emits.
        final FetchRequest<R, R> fetch = new FetchRequest<>(FavoriteManager.getInstance().createStorageManager(), request, null);
        return McDHelper.switchThreadOnDemand(fetch.map(new ListToItem<>()));
    }

    @NonNull
    private static FavoriteProduct toProduct(@NonNull FavoriteResponse response) {
        // Copies the five shared fields one to one. toRestaurant does the same for the restaurant
        // type.
        final FavoriteProduct product = new FavoriteProduct();
        product.setId(response.getId());
        product.setName(response.getName());
        product.setDetails(response.getDetails());
        product.setResourceId(response.getResourceId());
        product.setType(response.getType());
        return product;
    }

    @NonNull
    private static FavoriteRestaurant toRestaurant(@NonNull FavoriteResponse response) {
        final FavoriteRestaurant restaurant = new FavoriteRestaurant();
        restaurant.setId(response.getId());
        restaurant.setName(response.getName());
        restaurant.setDetails(response.getDetails());
        restaurant.setResourceId(response.getResourceId());
        restaurant.setType(response.getType());
        return restaurant;
    }
}
