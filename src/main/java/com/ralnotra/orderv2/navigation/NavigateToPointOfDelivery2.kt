package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

/**
 * Navigation callback for test buttons - Screen 2
 */
internal class NavigateToPointOfDelivery2(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Argument 2 is built into the route string; the current screen stays below.
        navController.navigate(
            route = OrdersV2Screens.PointOfDeliverySelection.createRoute(2)
        )
    }
}
