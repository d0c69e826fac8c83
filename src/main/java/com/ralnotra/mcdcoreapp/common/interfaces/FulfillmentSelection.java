package com.ralnotra.mcdcoreapp.common.interfaces;

import androidx.lifecycle.MutableLiveData;

/**
 * Switches a deal's order between pickup and delivery from outside the order module (the order
 * module hands it out for a fragment), and tells the caller how the switch goes.
 */
public interface FulfillmentSelection {

    /** Set to true when the restaurant's catalog could not be loaded for delivery. */
    MutableLiveData<Boolean> onCatalogFailure();

    /** Switches to pickup at the current restaurant. */
    void switchToPickupFromDeal();

    /** Whether the delivery side is busy. */
    MutableLiveData<Boolean> getProgressBarForDelivery();

    /** Set to true when the switch is done. */
    MutableLiveData<Boolean> onFulfillmentSwitchComplete();

    /** Whether a pickup restaurant is there to switch to. */
    MutableLiveData<Boolean> isPickupRestaurantAvailable();

    /** Set to true when the customer must pick a delivery address first. */
    MutableLiveData<Boolean> openUberAddressSelection();

    /** Switches to delivery for the named offer. */
    void switchToDeliveryFromDeal(String offerName, Long offerID);

    /** Switches to delivery. */
    void switchToDeliveryFromDeal();

    /** Whether the pickup side is busy. */
    MutableLiveData<Boolean> getProgressBarForPickup();

    /** Finishes the switch to pickup once a restaurant was selected. */
    void switchToPickupAfterRestaurantSelection();

    /** Set to true when the customer must agree to share data before delivery. */
    MutableLiveData<Boolean> getOnDataConsentRequired();
}
