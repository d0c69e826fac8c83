/*
 * A () -> Unit that navigates the held NavHostController to the ReviewOrder route.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToReviewOrder(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.ReviewOrder.route)
    }
}
