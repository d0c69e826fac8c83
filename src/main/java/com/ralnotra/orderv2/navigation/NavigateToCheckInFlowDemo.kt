/*
 * Callback form of navigation: invoking it pushes the CheckInFlowDemo route onto the held
 * controller.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToCheckInFlowDemo(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.CheckInFlowDemo.route)
    }
}
