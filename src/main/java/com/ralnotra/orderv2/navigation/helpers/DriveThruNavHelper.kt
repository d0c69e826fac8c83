/*
 * Adds the drive-thru destination to a navigation graph. It decodes ORDER_CODE from the route and
 * shows it as the pick-up code on the drive-thru screen, whose close action runs the caller's
 * onClick.
 */
package com.ralnotra.orderv2.navigation.helpers

import android.widget.Toast
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.ralnotra.orderv2.driveThruCheckIn.driveThruScreen
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.decodeRoute

fun NavGraphBuilder.setupNavigationToDriveThruScreen(
    onClick: () -> Unit
) {
    composable(
        route = OrdersV2Screens.DriveThru.getRoutePattern(),
        arguments = listOf(
            navArgument("ORDER_CODE") {
                type = NavType.StringType
                nullable = false
                // A route without ORDER_CODE shows the literal "TEST" as the pick-up code.
                defaultValue = "TEST"
            }
        )
    ) { entry ->
        val orderCode = entry.arguments?.getString("ORDER_CODE")?.decodeRoute() ?: ""

        // The context is read during composition because the help callback runs later, outside
        // composition, where LocalContext cannot be read.
        val context = LocalContext.current
        driveThruScreen(
            pickUpCode = orderCode,
            needHelpAction =
            {
                Toast.makeText(
                    context,
                    "not implemented", // todo: implement drive thru check in
                    Toast.LENGTH_SHORT,
                ).show()
            },
            closeAction = onClick
        )
    }
}
