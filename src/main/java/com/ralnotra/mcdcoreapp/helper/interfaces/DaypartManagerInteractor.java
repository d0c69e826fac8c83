package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The menu dayparts (breakfast, regular menu) of a restaurant.
 */
public interface DaypartManagerInteractor {
}
