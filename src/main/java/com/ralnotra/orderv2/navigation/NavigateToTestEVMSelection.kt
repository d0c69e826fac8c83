/*
 * Navigates to the TestEVMSelection route, built by createRoute from two fixed Long values and
 * "en-US".
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToTestEVMSelection(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.TestEVMSelection.createRoute(8931L, "en-US", 57L))
    }
}
