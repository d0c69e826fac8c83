/*
 * Registers the curbside selection destination in a navigation graph. On composition it takes the
 * screen's view model and order flow domain and builds two observers, then shows the number-entry
 * screen. When a number is submitted, it builds a curbside fulfillment area and passes it to
 * observeOrderFlow along with the channel, the lifecycle owner and both observers.
 */
package com.ralnotra.orderv2.navigation.helpers

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea
import com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery
import com.ralnotra.orderv2.curbsideAndTableServiceCheckIn.CurbsideAndTableServiceEnterNumberScreen
import com.ralnotra.orderv2.curbsideAndTableServiceCheckIn.CurbsideAndTableServiceViewModel
import com.ralnotra.orderv2.curbsideAndTableServiceCheckIn.PointOfDeliveryFlag
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.viewmodel.observeOrderFlow

fun NavGraphBuilder.setupNavigationToCurbsideSelectionScreen(
    navController: NavController
) {
    composable(route = OrdersV2Screens.CurbsideSelection.route) {
        val viewModel = hiltViewModel<CurbsideAndTableServiceViewModel>()
        val orderFlowDomain = viewModel.orderFlowDomain

        val context = LocalContext.current
        val owner = LocalLifecycleOwner.current

        // This observer must exist before the next one, because the fulfillment-area observer
        // receives it as an argument.
        val orderCheckedInObserver = OrderCheckedInObserver(
            context,
            viewModel,
            orderFlowDomain,
            PointOfDelivery.CURBSIDE,
            navController
        )
        // This observer also gets the lifecycle owner and the check-in observer, so it holds
        // everything the update handling needs.
        val orderFulfillmentUpdatedObserver = FulfillmentAreaUpdatedObserver(
            context,
            orderFlowDomain,
            viewModel,
            PointOfDelivery.CURBSIDE,
            navController,
            owner,
            orderCheckedInObserver
        )

        CurbsideAndTableServiceEnterNumberScreen(
            PointOfDeliveryFlag.CURBSIDE,
            onBackClick = {
                navController.popBackStack()
            },
            { curbsideNumber ->
                val orderFulfillmentAreaModel = OrderFulfillmentArea().apply {
                    // The store area comes from the Curbside fulfillment area, and the entered
                    // number is stored unchanged as the location identifier.
                    storeArea = FulfillmentArea.Curbside.storeArea.value
                    locationIdentifier = curbsideNumber
                }
                // The same two observers go here as well, so both the area update and the check-in
                // reach the objects built above.
                viewModel.orderFlowDomain.observeOrderFlow(
                    orderFulfillmentAreaModel,
                    FulfillmentArea.Curbside.channel.channelString,
                    owner,
                    orderFulfillmentUpdatedObserver,
                    orderCheckedInObserver
                )

            }
        )
    }
}
