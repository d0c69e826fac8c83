/*
 * Makes a navigation argument an integer and explicitly non-nullable, and leaves its other
 * settings, such as a default, untouched.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NonNullableArgument {
    fun configureArgument(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
        navArgument.nullable = false
    }
}
