/*
 * Stores the HIDE animation value in the current back stack entry's saved state, then pops the
 * stack and returns whether anything was popped.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavHostController
import com.ralnotra.orderv2.util.AnimationStates

class BasketBackAction(
    private val navController: NavHostController
): () -> Boolean {

    override fun invoke(): Boolean {
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "ANIMATION",
            AnimationStates.HIDE.name
        )
        return navController.popBackStack()
    }
}
