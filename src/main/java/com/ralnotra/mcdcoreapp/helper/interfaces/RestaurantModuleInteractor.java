package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The restaurant module and its screens.
 */
public abstract class RestaurantModuleInteractor extends McdModuleInteractor {
}
