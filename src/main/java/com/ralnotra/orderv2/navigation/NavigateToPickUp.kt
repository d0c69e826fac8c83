package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

/**
 * Navigates to the static route; no back stack entries are popped first.
 */
private class NavigateToPickUp(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.PickUp.route)
    }
}
