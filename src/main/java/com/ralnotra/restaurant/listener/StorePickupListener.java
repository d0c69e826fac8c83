/*
 * Pickup outcome: the chosen Restaurant, or a failure message paired with its McDException.
 */
package com.ralnotra.restaurant.listener;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

public interface StorePickupListener {

    void onStorePickupSelected(Restaurant restaurant);

    void onStorePickupError(String failedMessage, McDException mcDException);
}
