/*
 * Holds a NavHostController and, each time it is invoked, navigates to the AddItemToBasket route.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToAddItemToBasket(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.AddItemToBasket.route)
    }
}
