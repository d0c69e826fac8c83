/*
 * Registers the point-of-delivery selection destination, which reads an integer LEVEL route
 * argument, sets the view model's level from it and renders the selection screen. Tapping a point
 * of delivery either starts the order flow on the spot or navigates to a follow-up screen:
 * curbside, bag fee, table service, or this same destination again at level 2 for in-store.
 * Starting the flow shows the loading animation and passes the tapped option's store area and
 * channel to observeOrderFlow. It also passes a fulfillment-area observer that is itself handed
 * the checked-in observer.
 */
package com.ralnotra.orderv2.navigation.helpers

import android.widget.Toast
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.domain.BagFeeConfiguration
import com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.pointOfDeliverySelection.PointOfDeliverySelectionScreen
import com.ralnotra.orderv2.pointOfDeliverySelection.PointOfDeliveryViewModel
import com.ralnotra.orderv2.viewmodel.observeOrderFlow

/**
 * Function to setup navigation to pod selection screen
 */
fun NavGraphBuilder.setupNavigationToPodSelectionScreen(
    navController: NavController,
    onBackButtonClick: () -> Unit = {},
    onCloseButtonClick: () -> Unit = {}
) {
    // LEVEL is declared as a non-null Int argument, and the IN_STORE branch below returns to this
    // destination with createRoute(2).
    composable(route = OrdersV2Screens.PointOfDeliverySelection.getRoutePattern(),
        arguments = listOf(navArgument("LEVEL") {
            type = NavType.IntType
            nullable = false
        })) { backStackEntry ->
        // create a view model for pod
        val level: Int? = backStackEntry.arguments?.getInt("LEVEL")
        // hiltViewModel scopes the view model to this back-stack entry, so the level-1 and level-2
        // destinations each get their own instance.
        val viewModel: PointOfDeliveryViewModel = hiltViewModel()
        // If the entry has no arguments, level is null and neither level call runs; any value
        // other than 1 or 2 also leaves the view model's level untouched.
        if (level == 1) {
            viewModel.selectFirstLevel()
        }
        if(level == 2){
            viewModel.selectSecondLevel()
        }
        // Context and lifecycle owner are read here because the click lambdas below run outside
        // composition, where composition locals cannot be read.
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // The address click only shows a short toast and does not navigate; only point-of-delivery
        // clicks reach the branches below, each building its own fulfillment area and a fresh pair
        // of observers.
        PointOfDeliverySelectionScreen(
            viewModel,
            level,
            onBackButtonClick,
            onCloseButtonClick,
            onAddressClick = {
                Toast.makeText(
                    context,
                    "You're not here?",
                    Toast.LENGTH_SHORT
                ).show()
            },
            onPointOfDeliveryClick = { _, pointOfDelivery ->
                val orderFulfillmentArea = OrderFulfillmentArea()
                orderFulfillmentArea.storeArea = pointOfDelivery.storeArea
                val channel = pointOfDelivery.channel
                val checkedInObserver =
                    OrderCheckedInObserver(context,viewModel, viewModel.orderFlowDomain, pointOfDelivery,navController)
                val fulfillmentAreaObserver = FulfillmentAreaUpdatedObserver(context,
                    viewModel.orderFlowDomain,
                    viewModel,
                    pointOfDelivery,
                    navController,
                    lifecycleOwner, checkedInObserver)
                when (pointOfDelivery) {
                    // Drive-thru and eat-in start the order flow immediately, with the store area
                    // and channel taken from the tapped point of delivery.
                    PointOfDelivery.DRIVE_THRU,PointOfDelivery.EAT_IN -> {
                        // call both functions for drive_thru
                        viewModel.showJumpingFries()
                        viewModel.orderFlowDomain.observeOrderFlow(
                            orderFulfillmentArea,
                            channel,
                            lifecycleOwner,
                            fulfillmentAreaObserver,
                            checkedInObserver
                        )
                    }
                    PointOfDelivery.CURBSIDE -> {
                        // curbside
                        navController.navigate(OrdersV2Screens.CurbsideSelection.route)
                    }
                    // Take-out asks the bag-fee question only when the configuration is
                    // ALL_OPTIONS; a null or any other configuration starts the order flow exactly
                    // as drive-thru does.
                    PointOfDelivery.TAKE_OUT -> {
                        // Show bag fee if configured
                        if (viewModel.bagFeeConfiguration != null
                            && viewModel.bagFeeConfiguration == BagFeeConfiguration.ALL_OPTIONS
                        ) {
                            navController.navigate(OrdersV2Screens.BagFeeYesNo.route)
                        } else {
                            viewModel.showJumpingFries()
                            viewModel.orderFlowDomain.observeOrderFlow(
                                orderFulfillmentArea,
                                channel,
                                lifecycleOwner,
                                fulfillmentAreaObserver,
                                checkedInObserver
                            )

                        }
                    }
                    // In-store does not start the flow; it reopens this destination with LEVEL 2,
                    // so that screen runs selectSecondLevel.
                    PointOfDelivery.IN_STORE -> {
                        navController.navigate(OrdersV2Screens.PointOfDeliverySelection.createRoute(2))
                    }
                    // Table service defers the flow to the number-entry screen, which builds its
                    // own fulfillment area around the table number.
                    PointOfDelivery.TABLE_SERVICE -> {
                        navController.navigate(OrdersV2Screens.TableServiceSelection.route)

                    }
                    else -> {}
                }

            }
        )
    }
}
