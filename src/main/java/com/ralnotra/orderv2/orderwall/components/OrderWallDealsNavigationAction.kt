/*
 * Opens the deals screen for the view model's current restaurant location and id, using the
 * context as the host activity.
 */
package com.ralnotra.orderv2.orderwall.components

import android.content.Context

import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.orderv2.orderwall.DealsNavigatorHelper
import com.ralnotra.orderv2.orderwall.OrderWallViewModel

internal class OrderWallDealsNavigationAction(
    private val context: Context,
    private val model: OrderWallViewModel,
) {
    fun run() {
        // The cast throws ClassCastException unless context is a BaseActivity.
        DealsNavigatorHelper.navigateToDeals(
            context as BaseActivity,
            model.restaurantLocation.value,
            model.restaurantId.value,
        )
    }
}
