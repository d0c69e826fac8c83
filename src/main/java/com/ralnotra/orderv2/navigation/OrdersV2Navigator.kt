package com.ralnotra.orderv2.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.ralnotra.androidsdk.channelmenu.kmm.RefreshChannelMenuUseCase
import com.ralnotra.domain.channelmenu.ChannelMenuDomainImpl
import com.ralnotra.domain.orders.OutageDomainImpl
import com.ralnotra.domain.orders.OutageTestRepo
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.multiplatform.data.MenuDomain
import com.ralnotra.multiplatform.data.MenuDomainImpl
import com.ralnotra.orderv2.choices.ChoiceScreenFactory
import com.ralnotra.orderv2.choices.ChoiceScreenState
import com.ralnotra.orderv2.choices.ChoiceScreenViewModel
import com.ralnotra.orderv2.evm.EVMSelectionScreen
import com.ralnotra.orderv2.evm.EVMViewModel
import com.ralnotra.orderv2.navigation.graphs.OrderWallNavGraph
import com.ralnotra.orderv2.navigation.helpers.CurbsideSelectionNavHelper
import com.ralnotra.orderv2.navigation.helpers.CurbsideWaitingNavHelper
import com.ralnotra.orderv2.navigation.helpers.DriveThruNavHelper
import com.ralnotra.orderv2.navigation.helpers.InStorePickUpNavHelper
import com.ralnotra.orderv2.navigation.helpers.InStorePickUpSelectionNavHelper
import com.ralnotra.orderv2.navigation.helpers.PointOfDeliverySelectionNavHelper
import com.ralnotra.orderv2.navigation.helpers.TableServiceSelectionNavHelper
import com.ralnotra.orderv2.navigation.helpers.TableServiceWaitingNavHelper
import com.ralnotra.utils.OrderRestaurantRepoImpl
import com.ralnotra.utils.RestaurantManagerDomainImpl

/**
 * Hosts every Orders V2 route in one NavHost. startDestination defaults to the test selector. With
 * redirect, the graph enters through a redirect screen; without it, the graph starts directly on
 * startDestination. onBack is handed to flows that leave this graph.
 */
@Composable
fun OrdersV2Navigation(
    navController: NavHostController,
    startDestination: String = OrdersV2Screens.TestScreenSelector.route,
    redirect: Boolean = true,
    onBack: (() -> Unit)? = {},
) {
    // Captured once and passed to helpers that start activities or show system UI, since they run
    // outside composition.
    val context = LocalContext.current

    // When redirecting, the graph starts on the redirect screen, which then forwards to startDestination
    val initialDestination = if (redirect) {
        OrdersV2Screens.StartDestinationRedirect.route
    } else {
        startDestination
    }

    // Fills the screen with a white backdrop behind the NavHost and centres its content.
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        NavHost(
            navController = navController,
            startDestination = initialDestination,
            modifier = Modifier
                .fillMaxSize()
                .semantics { },
        ) {
            OrderWallNavGraph(navigator = navController)
            evmGraph(navigator = navController)

            composable(
                route = OrdersV2Screens.TestScreenSelector.route,
            ) {
                // These compose* helpers return a function of the back-stack entry, so it is
                // invoked with it.
                composeTestScreenSelector(
                    navController = navController,
                )(it)
            }

            composable(
                route = OrdersV2Screens.TestAnimation.route,
            ) {
                AnimationTestScreen()
            }

            composable(
                route = OrdersV2Screens.ToastMessageTestScreen.route,
            ) {
                ToastMessageTestScreen()
            }

            // The three arguments are typed here; a productId that does not parse as Long fails
            // route matching.
            composable(
                route = OrdersV2Screens.ProductDetailsScreen.route,
                arguments = listOf(
                    navArgument("productId") { type = NavType.LongType },
                    navArgument("richProductDataPassKey") { type = NavType.StringType },
                    navArgument("favoriteId") { type = NavType.StringType },
                ),
            ) {
                composeProductDetailsContent(
                    navController = navController,
                )(it)
            }

            composable(
                route = OrdersV2Screens.CheckoutEntryPoint.route,
            ) {
                CheckoutContainer()
            }

            composable(
                route = OrdersV2Screens.BagBar.route,
            ) {
                composeBagBarContent(
                    navController = navController,
                )(it)
            }

            composable(
                route = OrdersV2Screens.BagFeeYesNo.route,
            ) {
                composeBagFeeYesNoContent(
                    navController = navController,
                    context = context,
                )(it)
            }

            composable(
                route = OrdersV2Screens.BagFeeQuantitySelection.route,
            ) {
                // Needs the Context as well as the controller, unlike the pure in-graph screens.
                showBagQuantityScreen(
                    navController = navController,
                    context = context,
                )(it)
            }

            composable(
                route = OrdersV2Screens.BasketScreen.route,
            ) {
                showBasketScreen(
                    navController = navController,
                    activity = context,
                )(it)
            }

            composable(
                route = OrdersV2Screens.AddItemToBasket.route,
            ) {
                composeAddToBasket(
                    navController = navController,
                )(it)
            }

            // Helpers from here on register their own routes into this same builder, so route
            // strings must stay unique across them.
            setupTestSelectChoiceRoute(this, navController)
            CurbsideSelectionNavHelper(navHostBuilder = this, navigator = navController)
            // Waiting and drive-thru screens get navigation built from onBack and context rather
            // than the controller, because their exits leave this graph.
            CurbsideWaitingNavHelper(
                navHostBuilder = this,
                navigation = ordersV2NavigationCurbside(onBack, context),
            )
            DriveThruNavHelper(
                navHostBuilder = this,
                navigation = ordersV2NavigationDriveThru(onBack, context),
            )

            composable(
                route = OrdersV2Screens.CheckInFlowDemo.route,
            ) {
                CheckInFlowDemo()
            }

            composable(
                route = OrdersV2Screens.DealSummary.route,
            ) {
                DealsSummary()
            }

            composable(
                route = OrdersV2Screens.FulfillmentSelectorActivity.route,
            ) {
                FulfillmentSelectorEffect(
                    context = context,
                    navController = navController,
                ).invoke(it)
            }

            composable(
                route = OrdersV2Screens.RestaurantChangeLocationActivity.route,
            ) {
                RestaurantSearchEffect(
                    navController = navController,
                    context = context,
                ).invoke(it)
            }

            composable(
                route = OrdersV2Screens.AddressEntryScreen.route,
            ) {
                FeeAndEtaEffect(
                    navController = navController,
                    context = context,
                ).invoke(it)
            }

            composable(
                route = OrdersV2Screens.JumpingArchesOverlay.route,
            ) {
                JumpingArchesOverlay()
            }

            composable(
                route = OrdersV2Screens.JumpingFriesOverlay.route,
            ) {
                JumpingFriesOverlay()
            }

            composable(
                route = OrdersV2Screens.AnimationPreviewDemo.route,
            ) {
                AnimationPreviewDemo()
            }

            composable(
                route = OrdersV2Screens.OrderDetail.route,
            ) {
                OrderDetails()
            }

            composable(
                route = OrdersV2Screens.OrderDetailsReceipt.route,
            ) {
                // Invoked with onBack instead of the back-stack entry.
                OrderReceiptContent(
                    navigator = navController,
                    context = context,
                ).invoke(onBack)
            }

            composable(
                route = OrdersV2Screens.OrderSummary.route,
            ) {
                content(navigator = navController, context= context, onBack)(it)
            }

            composable(
                route = OrdersV2Screens.PickUp.route,
            ) {
                pickUpContent(
                    navigator = navController,
                )(it)
            }

            composable(
                route = OrdersV2Screens.PickupIssues.route,
            ) {
                PickupIssuesComposable()
            }

            composable(
                route = OrdersV2Screens.PickupOrDelivery.route,
            ) {
                PickupOrDelivery()
            }

            composable(
                route = OrdersV2Screens.PointOfDeliverySelectionDemos.route,
            ) {

                pointOfDeliveryContent(
                    navigator = navController,
                )(it)
            }

            // Selections navigate inside this controller; back is routed through onBack and
            // context.
            PointOfDeliverySelectionNavHelper(
                navHostBuilder = this,
                navigator = navController,
                onSelection = ordersV2NavigationPodSelect(navController),
                back = ordersV2NavigationPodBack(onBack, context),
            )

            composable(
                route = OrdersV2Screens.ReviewOrder.route,
            ) {
                reviewOrderContent(
                    navigator = navController,
                )(it)
            }

            composable(
                route = OrdersV2Screens.StartDestinationRedirect.route,
            ) {
                // Pops this redirect entry and navigates to startDestination, so Back from the
                // real first screen skips the redirect. The NavHost start route must be registered
                // in this builder, which is why this composable exists whenever redirect is true.
                popAndNavigate(navigator = navController, destination = startDestination)(it)
            }

            TableServiceSelectionNavHelper(navHostBuilder = this, navigator = navController)
            TableServiceWaitingNavHelper(
                navHostBuilder = this,
                navigation = ordersV2NavigationTableWaiting(onBack, context),
            )
            composable(
                route = OrdersV2Screens.TestGoToMcDonalds.route,
            ) {
                ordersV2NavigationGoToMcDonalds(context)(it)
            }

            // Navigating here needs all three path segments after the base route. productID and
            // restaurantId must parse as Long, and the placeholder names are case-sensitive, so
            // "productID" differs from the "productId" used by other routes.
            composable(
                route = "${OrdersV2Screens.TestEVMSelection.route}/{productID}/{languageTag}/{restaurantId}",
                arguments = listOf(
                    navArgument("productID") { type = NavType.LongType },
                    navArgument("languageTag") { type = NavType.StringType },
                    navArgument("restaurantId") { type = NavType.LongType },
                ),
            ) {
                composeTestEVMSelection(
                    navController = navController,
                )(it)
            }

            composable(
                route = OrdersV2Screens.TestAddToFavorites.route,
            ) {
                AddToFavoritesTestScreen()
            }

            composable(
                route = OrdersV2Screens.EVMSelectionTestScreen.route,
            ) {

                composeEVMSelectionTest(
                    navController = navController,
                )(it)
            }

            InStorePickUpSelectionNavHelper(navHostBuilder = this, navigation = navController)
            InStorePickUpNavHelper(
                navHostBuilder = this,
                navigation = ordersV2NavigationInStorePickUp(onBack = onBack, context = context),
            )
            InStorePickUpSelectionNavHelper(navHostBuilder = this, navigation = navController)
            // These routes are added last but match by route string, so registration order does
            // not affect navigation.
            setupTrackerWidgetsRoute(this)
            setupLoadViewMenuRoute(this)
            setupEVMSelectionRoute(navController = navController)
        }
    }
}

/**
 * Thin wrappers keep the NavHost body to one call per route group.
 */
private fun NavGraphBuilder.setupEVMSelectionRoute(navController: NavHostController) {
    setupNavigationToEVMPage(navController)
}

private fun setupLoadViewMenuRoute(navHostBuilder: NavGraphBuilder) {
    navHostBuilder.setupNavigationToLoadViewMenu()
}

private fun setupTrackerWidgetsRoute(navHostBuilder: NavGraphBuilder) {
    navHostBuilder.setupNavigationToTrackerWidgets()
}

private fun setupTestSelectChoiceRoute(
    navHostBuilder: NavGraphBuilder,
    navController: NavHostController,
) {
    navHostBuilder.setupNavigationToTestSelectChoiceScreen(navController)
}

/**
 * Opens the home screen through the shared home helper, reusing an existing instance where one is
 * already in the task.
 */
fun launchHomeScreen(context: Context) {
    val launchIntent = Intent()
    // CLEAR_TOP removes activities above an existing home instance instead of stacking a new one
    // on top.
    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    DataSourceHelper.getHomeHelper()
        .launch("HOME", launchIntent, context, -1, false)
}


private fun NavGraphBuilder.setupNavigationToEVMPage(navController: NavHostController) {
    // Only productId is declared with a type. isMealSelection is read from the same path but has
    // no declared argument.
    composable(
        route = "${OrdersV2Screens.EVMSelection.route}/{productId}/{isMealSelection}",
        arguments = listOf(navArgument("productId") { type = NavType.LongType }),
    ) { backStackEntry ->
        backStackEntry.arguments?.let {
            val viewModel: EVMViewModel = hiltViewModel()
            // Only productId comes from the route; the language tag and restaurant id are fixed
            // here.
            viewModel.loadProduct(productId = it.getLong("productId"), languageTag = "en-US", restaurantID = 4447)

            EVMSelectionScreen(
                viewModel,
                it.getBoolean("isMealSelection"),
                evmNavigateBack(navController),
                evmNavigateForward(navController),
                evmNavigateToSelection(navController),
            )
        }
    }
}

private fun NavGraphBuilder.setupNavigationToLoadViewMenu() {
    composable(
        route = OrdersV2Screens.LoadViewMenu.route,
    ) {
        LoadViewMenuScreen()
    }
}

private fun NavGraphBuilder.setupNavigationToTrackerWidgets() {
    composable(
        route = OrdersV2Screens.TrackerWidgets.route,
    ) {
        TrackerWidgetsScreen()
    }
}

private fun NavGraphBuilder.setupNavigationToTestSelectChoiceScreen(
    navController: NavHostController,
) {
    composable(
        route = OrdersV2Screens.ChangeSelectionTest.route,
    ) {
        val menuDomain: MenuDomain = MenuDomainImpl.getInstance()
        // Private preferences file "com.mcd"; other code using the same file name shares these
        // values.
        val sharedPrefs = LocalContext.current.getSharedPreferences("com.mcd", Context.MODE_PRIVATE)
        val orderRestaurantRepo = OrderRestaurantRepoImpl(RestaurantManagerDomainImpl())
        val evmDomain =
            ChannelMenuDomainImpl(
                menuDomain,
                RefreshChannelMenuUseCase(menuDomain = menuDomain),
                sharedPrefs,
            )
        // Dependencies are built by hand here rather than through hiltViewModel; the outage domain
        // wraps the same orderRestaurantRepo instance the view model gets.
        val viewModel =
            ChoiceScreenViewModel(
                evmDomain = evmDomain,
                orderRestaurantRepo = orderRestaurantRepo,
                outageDomain = OutageDomainImpl(OutageTestRepo(orderRestaurantRepo)),
            )
        val screenState = viewModel.getSelectionState(productId = 7780L, languageTag = "en-US", restaurantId = 57L)
        // Every emitted state is passed to updateState first; only a SelectedState also navigates,
        // to the route it carries.
        ChoiceScreenFactory(screenState) {
            viewModel.updateState(it)
            if (it is ChoiceScreenState.SelectedState) {
                navController.navigate(it.route)
            }
        }
    }
}
