/*
 * A () -> Unit that sends the held NavHostController to the EVMSelectionTestScreen route each
 * call.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToEVMSelectionTestScreen(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.EVMSelectionTestScreen.route)
    }
}
