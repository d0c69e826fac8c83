/*
 * Navigates from the basket to the fulfillment selector route on every call, passing no arguments.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

class BasketFulfillmentSelectorAction(
    private val navController: NavHostController
): () -> Unit  {

    override fun invoke() {
        navController.navigate(OrdersV2Screens.FulfillmentSelectorActivity.route)
    }

}
