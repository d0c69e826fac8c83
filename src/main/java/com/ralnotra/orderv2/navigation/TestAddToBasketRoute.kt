/*
 * Builds the add-to-basket test destination: it gets a Hilt-provided view model and shows
 * TestAddtoBasket, whose basket callback pushes the basket screen route onto the held
 * NavHostController.
 */
package com.ralnotra.orderv2.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.basket.TestAddtoBasket
import com.ralnotra.orderv2.basket.TestAddtoBasketViewModel

class TestAddToBasketRoute(
    private val navController: NavHostController
) {
    @Composable
    fun composeTestAddToBasket(
        backStackEntry: NavBackStackEntry
    ) {
        // hiltViewModel scopes this instance to the current navigation back stack entry by
        // default.
        val addTestAddToBasketViewModel: TestAddtoBasketViewModel = hiltViewModel()
        TestAddtoBasket(
            viewModel = addTestAddToBasketViewModel,
            navigateToBasket = { navController.navigate(OrdersV2Screens.BasketScreen.route) })
    }
}
