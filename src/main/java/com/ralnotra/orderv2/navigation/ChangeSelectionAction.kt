/*
 * Navigates to the change selection route on every call, passing no arguments.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

class ChangeSelectionAction(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.navigate(OrdersV2Screens.ChangeSelection.route)
    }

}
