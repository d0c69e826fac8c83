package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Creates the restaurant screens and views.
 */
public interface RestaurantFactory {
}
