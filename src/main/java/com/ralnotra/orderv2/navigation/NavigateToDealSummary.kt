/*
 * A () -> Unit that navigates the stored NavHostController to the DealSummary route.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToDealSummary(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.DealSummary.route)
    }
}
