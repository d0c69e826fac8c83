/*
 * Wraps popping the navigation back stack as a no-argument callback.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

internal class PopBackStack(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
