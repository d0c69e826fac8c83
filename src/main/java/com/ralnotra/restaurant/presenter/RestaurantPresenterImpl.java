/*
 * Keeps a map from restaurant id to stored favourite. loadRestaurants fills the map from the
 * server, updateFavorite adds entries and removeFavorite deletes them, while isFavorite and
 * getFavorite read it. Every server call runs on an IO thread and calls back on the main thread,
 * where the map is changed and the listener is told. Only one listener is held, and the last
 * registerListener call replaces the one before. applyFilters marks the given store models in
 * place and records whether any filter was active.
 */
package com.ralnotra.restaurant.presenter;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.favorite.network.model.Favorite;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteRestaurant;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcduikit.widget.util.AlertType;
import com.ralnotra.restaurant.listener.RestaurantListener;
import com.ralnotra.restaurant.model.RestaurantFilterModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The restaurant search's presenter: it keeps the guest's favourite restaurants (the stored
 * favourite of each, by restaurant id) and marks which stores match the chosen amenities and search
 * text. Results go to the registered listener.
 */
public class RestaurantPresenterImpl implements RestaurantPresenter {

    /**
     * Keyed by the favourite's resource id, which is the restaurant's id. Entries with a null
     * resource id are never stored, and the map changes only inside main-thread callbacks.
     */
    private final Map<Long, FavoriteRestaurant> favorites = new HashMap<>();
    /**
     * Null until registerListener is called. Every callback checks it, so results that arrive
     * earlier still update the map but notify no one.
     */
    private RestaurantListener listener;
    private boolean filterApplied;

    /**
     * Loads the favourite restaurants of the signed-in guest, as stored on the server.
     */
    @Override
    public void loadRestaurants() {
        DataSourceHelper.getAccountFavoriteInteractor().getFavorites(new String[]{"restaurant"}, false, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McDObserver<Favorite>() {
                    @Override
                    public void onResponse(Favorite favorite) {
                        // Cleared before refilling, so a favourite removed on the server stops
                        // counting here. When two entries share a resource id, the later one
                        // replaces the earlier.
                        favorites.clear();
                        for (FavoriteRestaurant restaurant : favorite.getFavoriteRestaurants()) {
                            if (restaurant.getResourceId() != null) {
                                favorites.put(restaurant.getResourceId(), restaurant);
                            }
                        }
                        if (listener != null) {
                            listener.onDataRefreshed();
                        }
                    }

                    @Override
                    public void onError(McDException exception) {
                        if (listener != null) {
                            listener.onRestaurantError(exception);
                        }
                    }
                });
    }

    @Override
    public boolean isFavorite(long restaurantId) {
        // The long is boxed to a Long key, which matches the map's key type.
        return favorites.containsKey(restaurantId);
    }

    /** The stored favourite of the restaurant, which its removal names; null when it is none. */
    public FavoriteRestaurant getFavorite(long restaurantId) {
        return favorites.get(restaurantId);
    }

    @Override
    public void updateFavorite(Restaurant restaurant, FavoriteRestaurant favoriteItem) {
        // The name sent is the existing favourite's name when one is given, otherwise the
        // restaurant's name. The same rule names the local entry on success.
        DataSourceHelper.getAccountFavoriteInteractor().addFavorite(restaurant, favoriteItem != null ? favoriteItem.getName() : restaurant.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McDObserver<String>() {
                    @Override
                    public void onResponse(String response) {
                        FavoriteRestaurant favorite = new FavoriteRestaurant();
                        // The server's response becomes the entry's id, which removeFavorite later
                        // passes to deleteFavorite.
                        favorite.setId(response);
                        favorite.setName(favoriteItem != null ? favoriteItem.getName() : restaurant.getName());
                        favorite.setResourceId(restaurant.getId());
                        favorite.setItem(restaurant);
                        // Replaces any earlier entry for the same restaurant id.
                        favorites.put(restaurant.getId(), favorite);
                        if (listener != null) {
                            listener.onDataRefreshed();
                        }
                    }

                    @Override
                    public void onError(McDException exception) {
                        if (listener != null) {
                            listener.onStoreError(exception);
                        }
                    }
                });
    }

    @Override
    public void removeFavorite(FavoriteRestaurant favoriteItem) {
        // favoriteItem must not be null; its id is the server-side favourite id. Nothing changes
        // locally until the server answers.
        DataSourceHelper.getAccountFavoriteInteractor().deleteFavorite(favoriteItem.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McDObserver<HashMapResponse>() {
                    @Override
                    public void onResponse(HashMapResponse response) {
                        // The local entry goes only after the server confirms, so on error the
                        // restaurant still counts as a favourite. This path reports through
                        // onUpdateResponse rather than onDataRefreshed.
                        if (favoriteItem.getResourceId() != null) {
                            favorites.remove(favoriteItem.getResourceId());
                        }
                        if (listener != null) {
                            listener.onUpdateResponse(response);
                        }
                    }

                    @Override
                    public void onError(McDException exception) {
                        if (listener != null) {
                            listener.onStoreError(exception);
                        }
                    }
                });
    }

    @Override
    public void registerListener(RestaurantListener restaurantListener) {
        this.listener = restaurantListener;
    }

    @Override
    public boolean isFilterApplied() {
        return filterApplied;
    }

    /**
     * A store matches when it offers every chosen amenity and, with a search text, its name or
     * address contains that text (case ignored).
     */
    @Override
    public void applyFilters(List<String> amenityIds, List<RestaurantFilterModel> hours, String query) {
        // For example, " Main St " becomes "main st", and a null query becomes empty, which means
        // no text filter.
        String text = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        // True when at least one amenity is chosen or the trimmed text is non-empty; for example,
        // an empty amenity list with the query "  " gives false.
        filterApplied = (amenityIds != null && !amenityIds.isEmpty()) || !text.isEmpty();
        // A null list skips the marking, but the listener is still told.
        if (hours != null) {
            for (RestaurantFilterModel model : hours) {
                Restaurant restaurant = model.getRestaurant();
                // For example, the amenities [WIFI, DRIVE_THRU] against facilities [WIFI] give
                // false, and against [WIFI, DRIVE_THRU, LOYALTY] give true. A store with null
                // facilities fails whenever any amenity is chosen.
                boolean matched = amenityIds == null || amenityIds.isEmpty()
                        || (restaurant.getFacilities() != null && restaurant.getFacilities().containsAll(amenityIds));
                // The text is checked only for stores that passed the amenity test.
                if (matched && !text.isEmpty()) {
                    String name = restaurant.getName() == null ? "" : restaurant.getName().toLowerCase(Locale.ROOT);
                    String address = restaurant.getAddress() == null || restaurant.getAddress().getAddressLine1() == null
                            ? "" : restaurant.getAddress().getAddressLine1().toLowerCase(Locale.ROOT);
                    // A substring match on the lowercased name or first address line; for example,
                    // "main" matches "12 Main Street".
                    matched = name.contains(text) || address.contains(text);
                }
                model.setMatched(matched);
            }
        }
        // Told even when no model changed, so the screen always redraws after a filter call.
        if (listener != null) {
            listener.onDataRefreshed();
        }
    }

    @Override
    public void showAlertMessage(String message, boolean autoDismiss, AlertType type) {
        // Without a registered listener the alert is dropped.
        if (listener != null) {
            listener.showAlert(message, autoDismiss, type);
        }
    }
}
