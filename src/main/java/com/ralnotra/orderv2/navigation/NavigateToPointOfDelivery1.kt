package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

/**
 * Navigation callback for test buttons - Screen 1
 */
internal class NavigateToPointOfDelivery1(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Argument 1 is built into the route string; the current screen stays below.
        navController.navigate(
            route = OrdersV2Screens.PointOfDeliverySelection.createRoute(1)
        )
    }
}
