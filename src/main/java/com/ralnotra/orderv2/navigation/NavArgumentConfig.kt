/*
 * Configures a navigation argument builder so that the argument is typed as Long and declared
 * non-nullable.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * NavArgument configuration for a non-nullable argument.
 */
internal object NavArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.LongType
        builder.nullable = false
    }
}
