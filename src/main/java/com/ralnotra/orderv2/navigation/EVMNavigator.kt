/*
 * Builds a nested navigation graph for the EVM flow with three screens: selection, view-all
 * choices and customization. Each screen looks up the graph's own back stack entry and gets an
 * EVMViewModel from Hilt scoped to that entry, so all three share one instance while the graph is
 * on the stack. The choice and customization screens return by popping the back stack and setting
 * isCustomizing to true on the shared model.
 */
package com.ralnotra.orderv2.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import androidx.compose.runtime.remember
import com.ralnotra.orderv2.choices.ChoiceScreen
import com.ralnotra.orderv2.customization.CustomizationViewModel
import com.ralnotra.orderv2.customization.components.CustomizationScreen
import com.ralnotra.orderv2.evm.EVMViewModel
import com.ralnotra.orderv2.evm.EVMSelectionContent

fun NavGraphBuilder.evmGraph(
    navController: NavController
) = navigation(
    startDestination = "${OrdersV2Screens.EVM3KeyScreen.route}/{isMealSelection}",
    route = OrdersV2Screens.EVMScreens.route
) {

    composable(
        route = "${OrdersV2Screens.EVM3KeyScreen.route}/{isMealSelection}",
        arguments = listOf(
            navArgument("isMealSelection") {
                type = NavType.BoolType
                // This default of true is used when the screen is reached without a value, for
                // example when the graph opens at its start destination.
                defaultValue = true
                nullable = false
            }
        )
    ) {
        // The EVMViewModel is scoped to the EVM graph so all its screens share one instance
        val parentEntry = remember(it) {
            // Keying remember on the entry means the lookup runs once per entry. getBackStackEntry
            // throws if the graph route is not on the back stack.
            navController.getBackStackEntry(OrdersV2Screens.EVMScreens.route)
        }
        val viewmodel = hiltViewModel<EVMViewModel>(parentEntry)
        // If the arguments bundle is null, nothing is drawn.
        it.arguments?.let { bundle ->
            EVMSelectionContent(
                viewModel = viewmodel,
                isSelectionState = bundle.getBoolean("isMealSelection"),
                onCustomizationClicked = {
                    navController.navigate(OrdersV2Screens.EVMCustomization.route)
                },
                viewAllClicked = {
                    navController.navigate(OrdersV2Screens.ChangeSelection.route)
                },
                onCloseClick = {
                    navController.popBackStack()
                }
            )
        }
    }

    composable(OrdersV2Screens.ChangeSelection.route) {
        val parentEntry = remember(it) {
            navController.getBackStackEntry(OrdersV2Screens.EVMScreens.route)
        }
        val viewmodel = hiltViewModel<EVMViewModel>(parentEntry)
        // The callback's item may be null. The screen is always popped and the flag set, but an
        // item is added only when one was picked.
        ChoiceScreen(viewmodel.getChoiceScreenState()) {
            navController.popBackStack()
            viewmodel.isCustomizing.value = true
            it?.let { item -> viewmodel.addSelectedProductItem(item) }
        }
    }

    composable(OrdersV2Screens.EVMCustomization.route) {
        val parentEntry = remember(it) {
            navController.getBackStackEntry(OrdersV2Screens.EVMScreens.route)
        }
        val viewmodel = hiltViewModel<EVMViewModel>(parentEntry)
        val viewModelStoreOwner =
            LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // This model is scoped to this destination's own entry, not the graph, so it is cleared
        // when the screen is popped.
        val customizationViewModel = hiltViewModel<CustomizationViewModel>(viewModelStoreOwner)

        CustomizationScreen(
            viewModel = customizationViewModel,
            popBackStackListener = {
                navController.popBackStack()
                viewmodel.isCustomizing.value = true
            }
        )
    }
}
