/*
 * Stores the HIDE animation value in the current entry's saved state, then pops the stack,
 * ignoring whether the pop succeeded.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController
import com.ralnotra.orderv2.util.AnimationStates

class BasketCloseAction(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "ANIMATION",
            AnimationStates.HIDE.name
        )
        navController.popBackStack()
    }
}
