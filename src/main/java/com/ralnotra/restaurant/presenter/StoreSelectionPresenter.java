/*
 * Presenter contract for store selection: loading and refreshing stores, reacting to location
 * changes and Intents, selecting a Restaurant and filtering store ids, with boolean checks for
 * nearby stores and location permission.
 */
package com.ralnotra.restaurant.presenter;

import android.content.Intent;
import android.location.Location;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.restaurant.model.FilterStore;

import java.util.List;

public interface StoreSelectionPresenter {

    void loadStores();

    void refreshStores();

    void onLocationChanged(Location locationData);

    boolean hasStoresNearby();

    boolean hasLocationPermission();

    void handleIntent(Intent intent);

    void selectStore(Restaurant store);

    /**
     * Takes a Location and a separate double, mLat; the interface does not say how the two
     * combine.
     */
    void updateDistance(Location lastKnownLocation, double mLat);

    FilterStore createFilterStore(List<String> filter);

    List<Integer> filterStoreIds(List<Integer> returnStoreIds);
}
