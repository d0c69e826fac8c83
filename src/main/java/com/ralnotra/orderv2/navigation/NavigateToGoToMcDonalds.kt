/*
 * An internal () -> Unit that navigates the held NavHostController to its OrdersV2Screens route.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

internal class NavigateToGoToMcDonalds(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.GoToMcDonalds.route)
    }
}
