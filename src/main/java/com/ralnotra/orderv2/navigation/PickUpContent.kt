/*
 * Shows a Pick Up placeholder whose action builds a navigation callback from the controller and
 * calls it at once.
 */
package com.ralnotra.orderv2.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class PickUpContent(
    private val navController: NavHostController,
) {
    @Composable
    fun pickUpContent(it: NavBackStackEntry) {
        PlaceholderComposable(screenName = "Pick Up") { NavigateToGoToMcDonalds(navController)() }
    }
}
