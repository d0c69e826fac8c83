/*
 * Builds the product details destination. It reads a product id, a data pass key and a favorite id
 * from the back stack entry's arguments, gets a Hilt view model scoped to the current
 * ViewModelStoreOwner, asks it to load the product, and renders the screen. Cancel and add-to-bag
 * first write an "ANIMATION" value (HIDE, or the product's image resource) into the previous
 * entry's saved state and then pop, so the screen underneath can read that value. Meal selection
 * and customization push new routes.
 */
package com.ralnotra.orderv2.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.productDetails.ProductDetailsViewModel
import com.ralnotra.orderv2.productDetails.components.ProductDetailsScreen
import com.ralnotra.orderv2.util.AnimationStates

class ProductDetailsDestination(
    private val controller: NavHostController
) {

    @Composable
    fun ProductDetailsContent(entry: NavBackStackEntry) {
        // When an argument is missing, the numeric ids fall back to -1 and favoriteId stays null.
        val productId = entry.arguments?.getLong("productId") ?: -1L
        val richGroupDataPassKey =
            entry.arguments?.getInt("richProductDataPassKey") ?: -1
        val favoriteId = entry.arguments?.getString("favoriteId")

        // Throws IllegalStateException with this message when the composition provides no owner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val productDetailsViewModel = hiltViewModel<ProductDetailsViewModel>(
            viewModelStoreOwner = viewModelStoreOwner
        )
        // isFavorited is true for any favoriteId other than the string "-1", including null when
        // the argument is absent. This call sits in the composable body, so it runs again on each
        // recomposition.
        productDetailsViewModel.loadRichGroup(
            productId, richGroupDataPassKey,
            isFavorited = favoriteId != "-1"
        )

        // The animation state is handed to the back stack entry before popping
        ProductDetailsScreen(productDetailsViewModel,
            onMealSelected = { fromBagSummary: Boolean, richGroupDataPassKey: Long ->
                controller.navigate(
                    OrdersV2Screens.EVMSelection.createRoute(
                        richGroupDataPassKey,
                        fromBagSummary
                    )
                )
            },
            onCancelClick = {
                controller.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("ANIMATION", AnimationStates.HIDE.name)
                controller.popBackStack()
            },
            onAddToBagClick = {
                controller.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("ANIMATION", productDetailsViewModel.productDetails.value?.imageResource)
                controller.popBackStack()
            },
            onCustomizeClick = {
                controller.navigate(
                    route = OrdersV2Screens.EVMCustomization.route
                )
            })
    }
}
