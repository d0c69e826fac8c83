package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Restaurants from the restaurant data source.
 */
public interface RestaurantDataSourceInteractor {
}
