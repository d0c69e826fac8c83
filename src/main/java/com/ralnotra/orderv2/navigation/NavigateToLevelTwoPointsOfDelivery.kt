/*
 * Navigates to the point-of-delivery selection screen. Its route is built by passing 2 to
 * createRoute each time the callback runs.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

/**
 * Navigation callback for the level-two test button
 */
internal class NavigateToLevelTwoPointsOfDelivery(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            route = OrdersV2Screens.PointOfDeliverySelection.createRoute(2)
        )
    }
}
