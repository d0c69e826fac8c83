package com.ralnotra.orderv2.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.orderDetailsReceipt.compose.OrderDetailsReceiptScreen

class OrderReceiptContentLambda(
    private val onBack: () -> Unit,
    private val context: Context,
    private val navController: NavHostController,
) {
    @Composable
    fun OrderReceiptContent(entry: NavBackStackEntry) {
        // Back runs the caller's onBack first, then launches the home screen. Basket stays in this
        // NavHostController: editing navigates to the BasketScreen route.
        OrderDetailsReceiptScreen(
            onCloseAndCancelCLick = {
                onBack()
                launchHomeScreen(context)
            },
            onEditClick = {
                navController.navigate(OrdersV2Screens.BasketScreen.route)
            }
        )
    }
}
