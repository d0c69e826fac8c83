package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

/**
 * Instances are stateless apart from the captured controller, so one can be reused.
 */
private class NavigateToGoToMcDonalds(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.GoToMcDonalds.route)
    }
}
