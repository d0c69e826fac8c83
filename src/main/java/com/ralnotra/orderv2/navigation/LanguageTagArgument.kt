/*
 * Sets a navigation argument's type to string and leaves its nullability and default untouched.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object LanguageTagArgument {
    fun configureArgument(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
