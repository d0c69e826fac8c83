/*
 * Sets a navigation argument's type to Long, matching the getLong read in the selection
 * destination.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ProductIdArgument {
    fun configureArgument(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.LongType
    }
}
