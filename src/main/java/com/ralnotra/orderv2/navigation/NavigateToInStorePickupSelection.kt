/*
 * Invoking this callback navigates the held NavHostController to the InStorePickupSelection route
 * each time.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToInStorePickupSelection(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.InStorePickupSelection.route)
    }
}
