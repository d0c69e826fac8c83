/*
 * Shows a test screen that supplies a product id, a language tag and a restaurant id through its
 * callback. The callback logs the three values and then navigates to the test selection route
 * built from them. The view model comes from Hilt and is passed straight to the screen.
 */
package com.ralnotra.orderv2.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.orderv2.navigation.testScreens.evm.EVMSelectionTestScreen
import com.ralnotra.orderv2.navigation.testScreens.evm.EVMSelectionTestScreenViewModel

class TestEVMSelectionDestination(
    private val navController: NavHostController
) {

    @Composable
    fun content(
        backStackEntry: NavBackStackEntry
    ) {
        val viewModel = hiltViewModel<EVMSelectionTestScreenViewModel>()
        EVMSelectionTestScreen(viewModel) { productId, languageTag, restaurantId ->
            McDLog.log("EVMMockTestClick  ${productId}  ${languageTag} ${restaurantId}")
            // Each callback call pushes a new back-stack entry, so repeated clicks stack several
            // copies of the destination.
            navController.navigate(OrdersV2Screens.TestEVMSelection.createRoute(productId, languageTag, restaurantId))
        }
    }

}
