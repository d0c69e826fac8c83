/*
 * Registers the table-service destination, where the user enters a table number before the order
 * flow is observed. The number becomes the location identifier of the order's fulfillment area.
 * Both observers are built in the composable body with TABLE_SERVICE as the point of delivery, and
 * the fulfillment-area observer is handed the checked-in one.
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

/**
 * Function to setup navigation to table service selection screen
 */
fun NavGraphBuilder.setupNavigationToTableServiceSelectionScreen(
    navController: NavController
) {
    composable(OrdersV2Screens.TableServiceSelection.route) {
        val viewModel: CurbsideAndTableServiceViewModel = hiltViewModel()
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // The point of delivery is fixed here instead of coming from a click, because this
        // destination serves only the table-service option.
        val podSelection = PointOfDelivery.TABLE_SERVICE
        val checkedInObserver =
            OrderCheckedInObserver(context,viewModel, viewModel.orderFlowDomain, podSelection,navController)
        val fulfillmentAreaObserver = FulfillmentAreaUpdatedObserver(context,
            viewModel.orderFlowDomain,
            viewModel,
            podSelection,
            navController,
            lifecycleOwner, checkedInObserver)
        // Back only pops this entry, returning to whatever navigated here. On entry, the store
        // area and channel come from FulfillmentArea.TableService, not from a tapped point of
        // delivery, and the entered table number is stored as the location identifier.
        CurbsideAndTableServiceEnterNumberScreen(
            PointOfDeliveryFlag.TABLE_SERVICE,
            onBackClick = {
                navController.popBackStack()
            },
            onNumberEntered = { tableNumber ->
                val order = viewModel.orderFlowDomain
                val orderFulfillmentArea = OrderFulfillmentArea()
                val fulfillmentArea = FulfillmentArea.TableService
                orderFulfillmentArea.storeArea = fulfillmentArea.storeArea.value
                orderFulfillmentArea.locationIdentifier = tableNumber
                order.observeOrderFlow(
                    orderFulfillmentArea,
                    fulfillmentArea.channel.channelString,
                    lifecycleOwner,
                    fulfillmentAreaObserver,
                    checkedInObserver
                )
            }
        )
    }
}
