/*
 * Singleton argument configurator that makes a navigation argument a Boolean defaulting to false,
 * so a route still resolves when the value is omitted.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object EvmNavArgument: (NavArgumentBuilder)-> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        configureEVMArgument(builder)
    }

    private fun configureEVMArgument(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        navArgument.defaultValue = false

    }
}
