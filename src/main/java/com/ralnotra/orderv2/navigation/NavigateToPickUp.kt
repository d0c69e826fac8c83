/*
 * An internal callback that navigates the held NavHostController to the PickUp route.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

internal class NavigateToPickUp(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.PickUp.route)
    }
}
