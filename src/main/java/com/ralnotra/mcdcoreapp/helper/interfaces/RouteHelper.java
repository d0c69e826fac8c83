package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Routes of the delivery flow.
 */
public interface RouteHelper {

    /**
     * The screen the "DELIVERY" route opens.
     */
    Class<?> handleRoute();

    /**
     * The address entry screen of the delivery partner (the "UBER_ADDRESS_ENTRY" route).
     */
    Class<?> handleOneAppDeliveryRoute();
}
