/*
 * Handles the basket's fulfillment choice: true starts a separate fulfillment selection activity,
 * false navigates within the graph to the order summary route.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.orderv2.readyonarrival.fulfillment.view.FulfillmentSelectionActivityV2

class BasketFulfillmentAction(
    private val context: Context,
    private val navController: NavHostController
) : (Boolean) -> Unit {

    override operator fun invoke(openFulfillmentSelection: Boolean) {
        if (openFulfillmentSelection) {
            val intent = Intent(context, FulfillmentSelectionActivityV2::class.java).apply {
                // The extra is the current restaurant's id, or null when no current restaurant is
                // set.
                putExtra("POD_STORE", StoreHelper.currentRestaurant?.id)
            }
            context.startActivity(intent)
        } else {
            navController.navigate(OrdersV2Screens.OrderSummary.route)
        }

    }
}
