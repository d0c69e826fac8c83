/*
 * Shows the product selection screen. It reads the product, language and restaurant arguments from
 * the back-stack entry and asks the view model to load products once, when the screen is first
 * composed. It then passes the view model to the selection content and turns that content's
 * callbacks into navigation: customization and view-all push new routes, and close pops this
 * entry.
 */
package com.ralnotra.orderv2.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.orderv2.evm.EVMViewModel
import com.ralnotra.orderv2.evm.EVMSelectionContent

class EVMSelectionDestination(
    private val navController: NavHostController
) {

    @Composable
    fun content(
        backStackEntry: NavBackStackEntry
    ) {
        // If the arguments bundle exists but lacks a key, Bundle.getLong returns 0. So each
        // fallback default applies only when arguments itself is null.
        val productId = backStackEntry.arguments?.getLong("productID") ?: 8939L
        val languageTag = backStackEntry.arguments?.getString("languageTag") ?: "en-US"
        val restaurantId = backStackEntry.arguments?.getLong("restaurantId") ?: 57L
        val viewModel = hiltViewModel<EVMViewModel>()

        // The Unit key makes the load run once when the screen enters composition, not again on
        // each recomposition.
        LaunchedEffect(key1 = Unit) {
            McDLog.log("TestEVMSelection Flow  ${productId}  ${languageTag} ${restaurantId}")
            viewModel.getEVMProducts(identifier = productId, language = languageTag, storeId = restaurantId)

        }

        EVMSelectionContent(
            viewModel = viewModel,
            isSelectionState = false,
            onCustomizationClicked = {
                navController.navigate(OrdersV2Screens.EVMCustomization.route)
            },
            viewAllClicked = {
                navController.navigate(OrdersV2Screens.ChangeSelection.route)
            },
            onCloseClick = {
                navController.popBackStack()
            },
        )
    }

}
