/*
 * Exposes a Restaurant and check-in state: a checked-in flag, a count with its own setter, several
 * status flags and a check-in code.
 */
package com.ralnotra.order.interfaces;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

public interface OrderOptimisationPODView {

    Restaurant getRestaurant();

    boolean isCheckedIn();

    int getCheckInCount();

    void setCheckInCount(int checkInCount);

    boolean isPodEnabled();

    boolean isCheckInAllowed();

    boolean isOrderReady();

    String getCheckInCode();
}
