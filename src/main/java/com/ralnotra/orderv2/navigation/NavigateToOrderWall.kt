/*
 * Navigates to the OrderWall route, taken from OrderWallRoutes in the graphs package rather than
 * OrdersV2Screens.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController
import com.ralnotra.orderv2.navigation.graphs.OrderWallRoutes

private class NavigateToOrderWall(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrderWallRoutes.OrderWall.route)
    }
}
