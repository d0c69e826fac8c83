package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.mcdcoreapp.listeners.LocationFetcher;

/**
 * Creates the restaurant screens and views.
 */
public interface RestaurantFactory {

    /**
     * The location fetcher of the restaurant module, or null when it has none.
     */
    LocationFetcher getLocationFetcher();

    /**
     * The restaurant module that the restaurant searches go through, or null when the app has none.
     */
    default RestaurantModuleInteractor getRestaurantModule() {
        return com.ralnotra.mcdcoreapp.common.model.DataSourceHelper.getRestaurantModuleInteractor();
    }
}
