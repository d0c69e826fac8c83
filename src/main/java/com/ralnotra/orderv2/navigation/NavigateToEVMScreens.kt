/*
 * Invoking this callback navigates the held NavHostController to the EVMScreens route.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToEVMScreens(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.EVMScreens.route)
    }
}
