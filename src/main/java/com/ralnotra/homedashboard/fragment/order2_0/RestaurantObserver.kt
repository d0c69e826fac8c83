/*
 * Copies each emitted restaurant onto the fragment and reports its id to analytics.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import androidx.lifecycle.Observer
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper

internal class RestaurantObserver(val fragment: OrdersHomeDashBoardCheckInFragment) : Observer<Restaurant> {

    override fun onChanged(store: Restaurant?) {
        // Null is stored as well, clearing the fragment's restaurant; tracking happens only for a
        // non-null store.
        fragment.restaurant = store
        store?.let {
            AnalyticsHelper.getInstance().trackRestaurantId(store.id.toString())
        }
    }

}
