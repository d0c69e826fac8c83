/*
 * Invoking this callback navigates the held NavHostController to the BagBar screen route.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToBagBar(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.BagBar.route)
    }
}
