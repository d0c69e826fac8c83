package com.ralnotra.orderv2.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Configures a non-nullable navigation argument.
 */
object NavArgumentConfigurator: (NavArgumentBuilder) -> Unit {
    /**
     * Applied to each argument builder; sets the type to NavType.StringType and forbids null values.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            type = NavType.StringType
            nullable = false
        }
    }

}
