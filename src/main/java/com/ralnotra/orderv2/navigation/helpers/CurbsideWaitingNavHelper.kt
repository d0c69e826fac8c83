/*
 * Adds the curbside waiting destination to a navigation graph. It reads the spot number from the
 * route, decodes it and passes it with the curbside flag to the shared confirmation screen. That
 * screen's back action calls the caller's onDone.
 */
package com.ralnotra.orderv2.navigation.helpers

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.ralnotra.orderv2.curbsideAndTableServiceCheckIn.CurbsideAndTableServiceConfirmationScreen
import com.ralnotra.orderv2.curbsideAndTableServiceCheckIn.PointOfDeliveryFlag
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.decodeRoute

/**
 * Registers the curbside waiting route. SPOT_NUMBER is passed through decodeRoute before it
 * reaches the confirmation screen.
 */
fun NavGraphBuilder.setupNavigationToCurbsideWaitingScreen(onDone: () -> Unit) {
    composable(
        route = OrdersV2Screens.CurbsideWaiting.getRoutePattern(),
        arguments = listOf(
            navArgument("SPOT_NUMBER") {
                type = NavType.StringType
                nullable = false
                // A route that omits SPOT_NUMBER gives the screen "0". The empty-string fallback
                // below applies only when the arguments bundle or the value is null.
                defaultValue = "0"
            }
        )
    ) { entry ->
        val spotNumberArg = entry.arguments?.getString("SPOT_NUMBER")?.decodeRoute()
            ?: ""

        CurbsideAndTableServiceConfirmationScreen(
            pointOfDeliveryFlag = PointOfDeliveryFlag.CURBSIDE,
            number = spotNumberArg,
            onBackClick = onDone,
        )
    }
}
