/*
 * Replaces the current destination with the given route. The pop and the navigate run inside a
 * LaunchedEffect keyed on the back stack entry, so they happen once per entry, not on every
 * recomposition.
 */
package com.ralnotra.orderv2.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Generic pop back and navigate to target screen.
 */
internal class PopAndNavigate(
    private val navController: NavHostController,
    private val route: String,
) {
    @Composable
    fun invoke(it: NavBackStackEntry) {
        LaunchedEffect(it) {
            navController.popBackStack()
            navController.navigate(route)
        }
    }
}
