package com.ralnotra.orderv2.navigation.testScreens.menuLoad

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.ralnotra.components.composables.McText

/**
 * ComposableSingletons holds the shared composable lambdas of the menu load test screen.
 */
internal object ComposableSingletons {

    /**
     * Button content showing the "Load Menu Data" label.
     */
    internal var lambda1: @Composable RowScope.() -> Unit = {
        McText(
            text = "Load Menu Data",
        )
    }

    /**
     * Menu load content without a modifier, showing the empty state and ignoring load clicks.
     */
    internal var lambda2: @Composable () -> Unit = {
        // No result: the empty state; the load click does nothing.
        LoadViewMenuContentDisplay(onStoreSelected = {})
    }
}
