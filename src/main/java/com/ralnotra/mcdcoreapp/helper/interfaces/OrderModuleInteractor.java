package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

/**
 * The ordering module and its screens.
 */
public abstract class OrderModuleInteractor extends McdModuleInteractor {

    public abstract boolean isFoundationalCheckIn();

    /** Whether an order waits for its check-in (a sign-out clears it). */
    public abstract void setPendingOrderForCheckinAvailable(boolean availablePendingOrderForCheckIn);
    /** The restaurant that orders go to now, or null. */
    public abstract Restaurant getCurrentRestaurant();

    /** The point of distribution of the current order (11 is pickup). */
    public abstract int getCurrentPODType();
}
