/*
 * Navigates to the EVM customization route on every call, passing no arguments.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

class EvmCustomizationAction(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.navigate(OrdersV2Screens.EVMCustomization.route)
    }

}
