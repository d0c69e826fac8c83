/*
 * A () -> Unit that, when invoked, navigates the stored controller to the JumpingArchesOverlay
 * route.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToJumpingArchesOverlay(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.JumpingArchesOverlay.route)
    }
}
