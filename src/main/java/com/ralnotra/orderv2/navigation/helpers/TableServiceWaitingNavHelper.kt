/*
 * Registers the table-service waiting destination on a navigation graph: it reads the TABLE_NUMBER
 * route argument, decodes it, and shows the shared confirmation screen in table-service mode,
 * passing onDone through unchanged.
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

fun NavGraphBuilder.setupNavigationToTableServiceWaitingScreen(
    onDone: () -> Unit
) {
    composable(
        route = OrdersV2Screens.TableServiceWaiting.getRoutePattern(),
        arguments = listOf(
            navArgument("TABLE_NUMBER") {
                // The table number is carried and handed on as a string, so it is never parsed as
                // a number here.
                type = NavType.StringType
                nullable = false
                // Used when the route omits the table number; an empty string reaches the screen
                // only if arguments or decodeRoute() give null.
                defaultValue = "0"
            }),
        content = { navBackStackEntry ->
            val tableNumber = navBackStackEntry.arguments?.getString("TABLE_NUMBER")?.decodeRoute() ?: ""
            CurbsideAndTableServiceConfirmationScreen(
                PointOfDeliveryFlag.TABLE_SERVICE,
                tableNumber,
                onDone
            )
        }
    )


}
