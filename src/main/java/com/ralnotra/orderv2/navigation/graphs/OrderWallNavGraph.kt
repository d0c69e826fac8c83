/*
 * Builds a nested navigation graph that starts on the order wall and holds a product listing and a
 * product details destination. A chosen category id is encoded into the listing route, read back
 * from the entry's arguments, and matched against the categories held by the order wall's view
 * model. The result is handed to the listing's own view model. Product details reads its ids from
 * its route and loads its data, then reports back to the entry below it through the "ANIMATION"
 * saved-state key before popping.
 */
package com.ralnotra.orderv2.navigation.graphs

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.ralnotra.orderv2.animations.BagBarAnimationViewModel
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.orderwall.OrderWallViewModel
import com.ralnotra.orderv2.orderwall.components.OrderWallComposeUI
import com.ralnotra.orderv2.productDetails.ProductDetailsViewModel
import com.ralnotra.orderv2.productDetails.components.ProductDetailsScreen
import com.ralnotra.orderv2.productListing.ProductListingViewModel
import com.ralnotra.orderv2.productListing.components.ProductListingScreen
import com.ralnotra.orderv2.util.AnimationStates

fun NavGraphBuilder.orderWallNavGraph(navController: NavController) {
    // Navigating to the graph route lands on the order wall, because it is the start destination.
    navigation(
        startDestination = OrderWallRoutes.OrderWall.route,
        route = OrderWallRoutes.Graph.route
    ) {
        composable(OrderWallRoutes.OrderWall.route) {
            OrderWallComposeUI.OrderWallScreen(
                onChangeMenuClicked = {
                    navController.navigate(OrdersV2Screens.RestaurantChangeLocationActivity.route)
                },
                onMenuCategorySelected = { categoryId ->
                    navController.navigate(OrderWallRoutes.ProductListing().buildRoute(categoryId))
                },
                onDealSelected = {
                    navController.navigate(OrdersV2Screens.AddressEntryScreen.route)

                }
            )
        }

        composable(OrderWallRoutes.ProductListing().route, OrderWallRoutes.ProductListing().navArguments) { backStackEntry ->
            // Shares the order wall's view model by scoping it to the order wall back stack entry
            val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(OrderWallRoutes.OrderWall.route) }
            // This lookup needs the order wall entry on the back stack, since getBackStackEntry
            // throws when the route is absent; categories loaded there are read here.
            val orderWallViewModel = hiltViewModel<OrderWallViewModel>(parentEntry)
            // With no owner passed, both of these view models are scoped to this listing entry, so
            // each listing entry gets its own instances.
            val productListingViewModel = hiltViewModel<ProductListingViewModel>()
            val bagViewModel = hiltViewModel<BagBarAnimationViewModel>()

            // The fallback applies only when there is no arguments bundle, because Bundle.getLong
            // returns 0 for a missing key.
            val categoryId = backStackEntry.arguments?.getLong("categoryId") ?: Long.MIN_VALUE
            // This is read during composition, not taken from backStackEntry, so the handle passed
            // belongs to whichever entry is on top at that moment.
            val currentBackStackEntry = navController.currentBackStackEntry

            // Keyed on categoryId, so it runs once per id. If categories are still null or lack
            // the id, nothing is posted and it is not retried.
            LaunchedEffect(categoryId) {
                orderWallViewModel.categories.value?.firstOrNull { it.id == categoryId }?.let {
                    // postValue sets the value asynchronously on the main thread.
                    productListingViewModel.category.postValue(it)
                }
            }

            // onViewAllClicked pops the existing order wall inclusively before navigating to it, so one
            // fresh order wall entry is left and this listing is removed.
            ProductListingScreen(
                viewModel = productListingViewModel,
                onProductSelected = { productId ->
                    navController.navigate(OrderWallRoutes.ProductDetails().buildRoute(productId))
                },
                onBackNavigation = { navController.popBackStack() },
                savedStateHandle = currentBackStackEntry?.savedStateHandle,
                onBagBarClicked = { navController.navigate(OrdersV2Screens.BasketScreen.route) },
                onViewAllClicked = {
                    navController.navigate(OrderWallRoutes.OrderWall.route, NavOptions.Builder()
                        .setPopUpTo(OrderWallRoutes.OrderWall.route, inclusive = true)
                        .build()
                    )
                }
            )
        }
            composable(OrderWallRoutes.ProductDetails().route, OrderWallRoutes.ProductDetails().navArguments) { backStackEntry ->
                val productId = backStackEntry.arguments?.getLong("productId") ?: -1L
                val richProductDataPassKey = backStackEntry.arguments?.getInt("richProductDataPassKey") ?: -1
                // A null favoriteId differs from "-1", so the flag is true when the argument is
                // absent. For example, "-1" gives false, while "42" and null both give true.
                val favoriteId = backStackEntry.arguments?.getString("favoriteId")
                // This is null if the context is not an AppCompatActivity, and the cancel fallback
                // then does nothing.
                val activity = LocalContext.current as? AppCompatActivity
                val productDetailsViewModel = hiltViewModel<ProductDetailsViewModel>()
                // This is called directly in composition rather than in an effect, so it runs
                // again on every recomposition of this destination.
                productDetailsViewModel.loadRichGroup(productId, richProductDataPassKey, favoriteId != "-1")
                ProductDetailsScreen(
                    model = productDetailsViewModel,
                    onMealSelected = {isFavorite, id ->
                        navController.navigate(OrdersV2Screens.EVMSelection.createRoute(id, isFavorite))
                    },
                    onCancelClick = {
                        navController.previousBackStackEntry?.let {
                            // The entry below receives the HIDE state name as a string. When there
                            // is no previous entry, cancel goes through the activity's back
                            // dispatcher instead of popping.
                            it.savedStateHandle.set("ANIMATION", AnimationStates.HIDE.name)
                            navController.popBackStack()
                        } ?: activity?.onBackPressedDispatcher?.onBackPressed()
                    },
                    onAddToBagClick = {
                        navController.previousBackStackEntry?.let {
                            // Unlike onCancelClick, this stores the image resource under the same key,
                            // possibly null, and pops even when there is no previous entry.
                            it.savedStateHandle["ANIMATION"] = productDetailsViewModel.productDetails.value?.imageResource
                        }
                        navController.popBackStack()
                    },
                    onCustomizeClick = {
                        navController.navigate(OrdersV2Screens.EVMCustomization.route)
                    }
                )
            }
        }
}
