/*
 * Declares the ordering flow's store state and lookups. It covers the current and pickup
 * restaurant, the nearest store id, the selected menu type and day part, and whether the store was
 * chosen manually. Restaurant details come back asynchronously, through an McDListener callback or
 * as an RxJava Single. Pod-level calls give opening hours and closed status for a restaurant
 * passed in.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar;
import com.ralnotra.mcdcoreapp.listeners.McDListener;
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo;

import io.reactivex.Single;

/**
 * The selected and nearest restaurants of the ordering flow.
 */
public interface StoreHelperInteractor {

    /**
     * Forgets the nearest restaurant that was found closed.
     */
    void removeClosedNearestStoreId();

    Restaurant getCurrentRestaurant();

    void setCurrentRestaurant(Restaurant restaurant);

    void setRestaurant(Restaurant restaurant);

    Restaurant getRestaurantInformation();

    Restaurant getCurrentPickUpRestaurant();

    long getFulfillmentPickupRestaurantId();

    int getSelectedMenuTypeID();

    String getMenuTypeName(int menuTypeId);

    StoreMenuTypeCalendar getSelectedRestaurantDayPart();

    void setSelectedDayPart(StoreMenuTypeCalendar dayPart);

    long getNearestStoreId();

    void setNearestStoreId(long storeId);

    boolean isManualSelectedStoreAvailable();

    void setStoreSelectedManually(boolean isStoreManuallySelected);

    long getStoreId();

    void setFetchFavourite(boolean fetchFavourite);

    boolean isStoreChangeHappened(long restaurantId);

    boolean isOpenNowStoreCheckedOut();

    /**
     * Takes an int id, while getStoreId and getFulfillmentPickupRestaurantId return long, so such
     * an id must be cast to int to be passed here.
     */
    void getRestaurantDetails(int restaurantId, McDListener<Restaurant> listener);

    void fetchDayPartForRestaurant(int restaurantId, McDListener<Restaurant> listener);

    void getNearestRestaurantDistance(McDListener<Double> listener);

    /**
     * Unlike the listener-based lookups above, its result arrives by subscribing to the returned
     * Single, not through a callback.
     */
    Single<Restaurant> getSelectedOrNearbyRestaurant();

    String[] getPodOpeningHours(int podId, int weekOfDay, Restaurant restaurant);

    boolean isRestaurantClosed(int podId, Restaurant restaurant);

    StoreStatusInfo isStoreClosedBasedOnInfo(int podId, Restaurant restaurant);

    String getPodOrderCodeData();
}
