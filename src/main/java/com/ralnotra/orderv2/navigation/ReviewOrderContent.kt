/*
 * Shows a Review Order placeholder whose action builds a navigation callback toward pick up and
 * calls it at once.
 */
package com.ralnotra.orderv2.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ReviewOrderContent(
    private val navController: NavHostController,
) {
    @Composable
    fun reviewOrderContent(it: NavBackStackEntry) {
        PlaceholderComposable(screenName = "Review Order") { NavigateToPickUp(navController)() }
    }
}
