package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Restaurants from the SDK.
 */
public interface RestaurantSDKDataSourceInteractor {
}
