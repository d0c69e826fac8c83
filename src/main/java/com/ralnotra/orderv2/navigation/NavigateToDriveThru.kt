/*
 * On invocation navigates to the DriveThru route, built by createRoute with the fixed argument
 * "TEST".
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToDriveThru(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.DriveThru.createRoute("TEST"))
    }
}
