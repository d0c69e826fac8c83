/*
 * Invoking this callback navigates the held NavHostController to the LoadViewMenu route.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToLoadViewMenu(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.LoadViewMenu.route)
    }
}
