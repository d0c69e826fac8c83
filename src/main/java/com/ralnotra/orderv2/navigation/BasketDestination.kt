/*
 * Shows the basket screen with a Hilt view model and gives it one action object per basket event,
 * all sharing the same navigation controller.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.basket.BasketScreen
import com.ralnotra.orderv2.basket.BasketViewModel

class BasketDestination(
    private val navController: NavHostController,
    private val context: Context
) {

    @Composable
    fun showBasketScreen(it: NavBackStackEntry) {
        // hiltViewModel scopes the view model to the current back stack entry by default, so it
        // survives recomposition while this entry stays on the stack.
        val basketViewModel: BasketViewModel = hiltViewModel()
        BasketScreen(
            viewModel = basketViewModel,
            onClose = BasketCloseAction(navController),
            onBack = BasketBackAction(navController),
            onProductSelected = BasketProductAction(navController),
            onFulfillmentSelector = BasketFulfillmentSelectorAction(navController),
            onFulfillmentSelected = (BasketFulfillmentAction(
                context = context,
                navController = navController
            ))
        )
    }
}
