/*
 * Declares lookups of a restaurant's daypart support and menu-type calendars, plus two change
 * checks. fetchDaypartCalendar reports a Restaurant to an McDObserver, while loadDayparts takes a
 * restaurant id and menu type id and returns nothing.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar;

/**
 * The menu dayparts (breakfast, regular menu) of a restaurant.
 */
public interface DaypartManagerInteractor {

    boolean isDaypartSupported(Restaurant restaurant);

    StoreMenuTypeCalendar getDaypartCalendar(Restaurant restaurant);

    StoreMenuTypeCalendar getCurrentMenuTypeCalendar(Restaurant restaurant);

    /**
     * isDaypartChanged and hasDaypartChanged are declared separately, and nothing here says they
     * agree.
     */
    boolean isDaypartChanged(Restaurant restaurant);

    boolean hasDaypartChanged(Restaurant restaurant);

    void fetchDaypartCalendar(long restaurantId, McDObserver<Restaurant> observer);

    void loadDayparts(long restaurantId, int menuTypeId);
}
