package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

/**
 * Formats a restaurant's address for display.
 */
public interface AddressFormatterInteractor {

    /**
     * The restaurant's city, state and postal code in the market's address format.
     */
    String formatAddressWithZipCode(Restaurant restaurant);

    /**
     * The same formatted address, under the name some callers use.
     */
    default String formatAddress(Restaurant restaurant) {
        return formatAddressWithZipCode(restaurant);
    }
}
