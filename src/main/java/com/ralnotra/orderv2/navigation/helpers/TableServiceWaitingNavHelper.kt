package com.ralnotra.orderv2.navigation.helpers

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.ralnotra.orderv2.curbsideAndTableServiceCheckIn.CurbsideAndTableServiceConfirmationScreen
import com.ralnotra.orderv2.curbsideAndTableServiceCheckIn.PointOfDeliveryFlag
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.routeArgument

/**
 * Registers the table-service waiting destination; onDone is handed unchanged to the confirmation
 * screen.
 */
fun NavGraphBuilder.setupNavigationToTableServiceWaitingScreen(
    onDone: () -> Unit
) {
    composable(
        route = OrdersV2Screens.TableServiceWaiting.routePattern,
        arguments = listOf(
            navArgument("TABLE_NUMBER") {
                type = NavType.StringType
                nullable = false
                // Used when the route omits the table number; an empty string reaches the screen
                // only if arguments or routeArgument() give null.
                defaultValue = "0"
            }),
        content = { navBackStackEntry ->
            val tableNumber = navBackStackEntry.arguments?.getString("TABLE_NUMBER")?.routeArgument() ?: ""
            CurbsideAndTableServiceConfirmationScreen(
                PointOfDeliveryFlag.TABLE_SERVICE,
                tableNumber,
                onDone
            )
        }
    )


}
