/*
 * Registers two composable destinations on the navigation graph. One is a check-in screen that
 * reads an order code and a take-out flag from its route arguments. The other is a selection
 * screen offering eat-in and take-out. Picking an option on the selection screen navigates to the
 * check-in route with a fixed code and the matching flag. The onDone callback passes straight
 * through to the check-in screen.
 */
package com.ralnotra.orderv2.navigation.helpers

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery
import com.ralnotra.orderv2.inStoreCheckIn.inStoreCheckInScreen
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.pointOfDeliverySelection.PointOfDeliverySelector

internal fun NavGraphBuilder.setupNavigationToInStorePickUp(onDone:() -> Unit) {
    composable(
        route = OrdersV2Screens.InStorePickup.getRoutePattern(),
        arguments = listOf(navArgument("ORDER_CODE") {
            type = NavType.StringType
            nullable = false
            // This default is used when the route omits ORDER_CODE.
            defaultValue = "0001"
        }, navArgument("IS_TAKE_OUT") {
            type = NavType.StringType
            nullable = false
        }),
    ) { backStackEntry ->
        val orderCode =
            backStackEntry.arguments?.getString("ORDER_CODE")
                ?: ""
        // String?.toBoolean() gives true only for "true", ignoring case, so a missing argument or
        // any other text means eat-in.
        val isTakeOut = backStackEntry.arguments?.getString("IS_TAKE_OUT").toBoolean()
       inStoreCheckInScreen(orderCode,isTakeOut,onDone)
    }
}

internal fun NavGraphBuilder.setupNavigationToInStorePickUpSelection(navController: NavController) {

    composable(
        OrdersV2Screens.InStorePickupSelection.route
    ) {
        // Only EAT_IN and TAKE_OUT are offered here, so the else branch below handles no listed
        // option.
        PointOfDeliverySelector(listOf(
            PointOfDelivery.EAT_IN, PointOfDelivery.TAKE_OUT
        ), onPointOfDeliveryClick = { _, pointOfDelivery ->

            when (pointOfDelivery) {
                PointOfDelivery.EAT_IN -> {
                    // Eat-in passes false as the take-out flag, so the check-in screen reads it
                    // back as false through toBoolean().
                    navController.navigate(OrdersV2Screens.InStorePickup.createRoute("1218", false))
                }

                PointOfDelivery.TAKE_OUT -> {
                    navController.navigate(OrdersV2Screens.InStorePickup.createRoute("4533", true))
                }

                else -> {}
            }
        })
    }
}
