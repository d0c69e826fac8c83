/*
 * Hosts the point-of-delivery test screens. The level-one and level-two buttons are wired to
 * callbacks that navigate to point-of-delivery selection with 1 and 2 respectively.
 */
package com.ralnotra.orderv2.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.navigation.testScreens.PointOfDeliveryTestScreens

internal class PointOfDeliveryContent(
    private val navController: NavHostController,
) {
    @Composable
    fun pointOfDeliveryContent(it: NavBackStackEntry) {
        PointOfDeliveryTestScreens(
            onLevelOne = NavigateToLevelOnePointsOfDelivery(navController),
            onLevelTwo = NavigateToLevelTwoPointsOfDelivery(navController),
        )
    }
}
