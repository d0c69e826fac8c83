/*
 * Two callbacks, a click and a selection, each carrying the chosen Restaurant.
 */
package com.ralnotra.restaurant.listener;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

public interface OrderHereClickListener {
    void onOrderHereClick(Restaurant store);

    void onOrderHereSelected(Restaurant store);
}
