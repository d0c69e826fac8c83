package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The restaurant module and its screens.
 */
public abstract class RestaurantModuleInteractor extends McdModuleInteractor {

    /**
     * True when the restaurant search slides up from the bottom as it opens.
     */
    public abstract boolean isRestaurantSearchSlideUpEnabled();
}
