package com.ralnotra.oneappdelivery.interfaces

/**
 * What the delivery partner's address screen (UberAddressFragment) asks its host activity to do
 * once the address is settled. The fragment picks the call by the request code it was launched with.
 */
interface UberAddressLaunchHandler {

    /** Ends the screen with the result code for the caller. */
    fun finishWithResult(resultCode: Int)

    /** Ends the screen and opens the menu, as a new order or with the menu reloaded. */
    fun proceedToMenu(isNewOrder: Boolean, isReload: Boolean)

    /** Ends the screen telling the caller whether a delivery is now set. */
    fun onDeliveryResult(isDeliverySet: Boolean)

    /** Ends the screen and returns to the fulfillment selector with the choice made. */
    fun proceedToCheckout(isUberAddressSelected: Boolean, isPickupCatalogAvailable: Boolean)

    /** Ends the screen with nothing to report. */
    fun finishFlow()
}
