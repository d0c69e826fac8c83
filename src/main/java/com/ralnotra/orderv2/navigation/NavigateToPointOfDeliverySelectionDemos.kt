/*
 * Invoking this callback navigates the held NavHostController to the PointOfDeliverySelectionDemos
 * route, once per call.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToPointOfDeliverySelectionDemos(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.PointOfDeliverySelectionDemos.route)
    }
}
