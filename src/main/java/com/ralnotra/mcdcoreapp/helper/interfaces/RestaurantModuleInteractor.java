package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

/**
 * The restaurant module and its screens.
 */
public abstract class RestaurantModuleInteractor extends McdModuleInteractor {

    /**
     * True when the restaurant is open all day on the week day.
     */
    public abstract boolean isOpen24Hours(Restaurant restaurant, int weekOfDay);
}
