/*
 * On each invocation, navigates the stored NavHostController to the TableServiceSelection screen
 * route.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

private class NavigateToTableServiceSelection(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(OrdersV2Screens.TableServiceSelection.route)
    }
}
