/*
 * Pops the navigation back stack once per call, discarding whether anything was popped.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController

class EvmPopBackStackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
