/*
 * Invoking this callback navigates the held NavHostController to the PickupIssues route.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToPickupIssues(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.PickupIssues.route)
    }
}
