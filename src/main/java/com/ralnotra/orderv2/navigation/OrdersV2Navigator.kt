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
import com.ralnotra.orderv2.evm.EVMSelectionContent
import com.ralnotra.orderv2.evm.EVMViewModel
import com.ralnotra.orderv2.navigation.graphs.orderWallNavGraph
import com.ralnotra.orderv2.navigation.helpers.setupNavigationToCurbsideSelectionScreen
import com.ralnotra.orderv2.navigation.helpers.setupNavigationToCurbsideWaitingScreen
import com.ralnotra.orderv2.navigation.helpers.setupNavigationToDriveThruScreen
import com.ralnotra.orderv2.navigation.helpers.setupNavigationToInStorePickUp
import com.ralnotra.orderv2.navigation.helpers.setupNavigationToInStorePickUpSelection
import com.ralnotra.orderv2.navigation.helpers.setupNavigationToPodSelectionScreen
import com.ralnotra.orderv2.navigation.helpers.setupNavigationToTableServiceSelectionScreen
import com.ralnotra.orderv2.navigation.helpers.setupNavigationToTableServiceWaitingScreen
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
            orderWallNavGraph(navController)
            evmGraph(navController)

            composable(
                route = OrdersV2Screens.TestScreenSelector.route,
            ) {
                // These compose* helpers return a function of the back-stack entry, so it is
                // invoked with it.
                TestScreenSelectorRoute(navController).composeTestScreenSelector(it)
            }

            composable(
                route = OrdersV2Screens.TestAnimation.route,
            ) {
                ComposableSingletons.OrdersV2NavigatorKt.`lambda-1`(it)
            }

            composable(
                route = OrdersV2Screens.ToastMessageTestScreen.route,
            ) {
                ComposableSingletons.OrdersV2NavigatorKt.`lambda-2`(it)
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
                ProductDetailsDestination(navController).ProductDetailsContent(it)
            }

            composable(
                route = OrdersV2Screens.CheckoutEntryPoint.route,
            ) {
                ComposableSingletons.OrdersV2NavigatorKt.`lambda-3`(it)
            }

            composable(
                route = OrdersV2Screens.BagBar.route,
            ) {
                BagBarDestination(navController).BagBarContent(it)
            }

            composable(
                route = OrdersV2Screens.BagFeeYesNo.route,
            ) {
                BagFeeYesNoDestination(navController, context).BagFeeYesNoContent(it)
            }

            composable(
                route = OrdersV2Screens.BagFeeQuantitySelection.route,
            ) {
                // Needs the Context as well as the controller, unlike the pure in-graph screens.
                BagQuantityScreenDestination(navController, context).showBagQuantityScreen(it)
            }

            composable(
                route = OrdersV2Screens.BasketScreen.route,
            ) {
                BasketDestination(navController, context).showBasketScreen(it)
            }

            composable(
                route = OrdersV2Screens.AddItemToBasket.route,
            ) {
                TestAddToBasketRoute(navController).composeTestAddToBasket(it)
            }

            // Helpers from here on register their own routes into this same builder, so route
            // strings must stay unique across them.
            setupTestSelectChoiceRoute(this, navController)
            setupNavigationToCurbsideSelectionScreen(navController)
            // Waiting and drive-thru screens get navigation built from onBack and context rather
            // than the controller, because their exits leave this graph.
            setupNavigationToCurbsideWaitingScreen(LaunchHomeAfterCallback({ onBack?.invoke() }, context))
            setupNavigationToDriveThruScreen(LaunchHomeOnClick({ onBack?.invoke() }, context))

            composable(
                route = OrdersV2Screens.CheckInFlowDemo.route,
            ) {
                ComposableSingletons.OrdersV2NavigatorKt.`lambda-4`(it)
            }

            composable(
                route = OrdersV2Screens.DealSummary.route,
            ) {
                ComposableSingletons.OrdersV2NavigatorKt.`lambda-5`(it)
            }

            composable(
                route = OrdersV2Screens.FulfillmentSelectorActivity.route,
            ) {
                FulfillmentSelectorEffectLambda(context, navController).FulfillmentSelectorEffect(it)
            }

            composable(
                route = OrdersV2Screens.RestaurantChangeLocationActivity.route,
            ) {
                RestaurantSearchEffectLambda(context, navController).RestaurantSearchEffect(it)
            }

            composable(
                route = OrdersV2Screens.AddressEntryScreen.route,
            ) {
                FeeAndEtaEffectLambda(context, navController).FeeAndEtaEffect(it)
            }

            composable(
                route = OrdersV2Screens.JumpingArchesOverlay.route,
            ) {
                ComposableSingletons.OrdersV2NavigatorKt.`lambda-6`(it)
            }

            composable(
                route = OrdersV2Screens.JumpingFriesOverlay.route,
            ) {
                ComposableSingletons.OrdersV2NavigatorKt.`lambda-7`(it)
            }

            composable(
                route = OrdersV2Screens.AnimationPreviewDemo.route,
            ) {
                ComposableSingletons.OrdersV2NavigatorKt.`lambda-8`(it)
            }

            composable(
                route = OrdersV2Screens.OrderDetail.route,
            ) {
                ComposableSingletons.OrdersV2NavigatorKt.`lambda-9`(it)
            }

            composable(
                route = OrdersV2Screens.OrderDetailsReceipt.route,
            ) {
                OrderReceiptContentLambda({ onBack?.invoke() }, context, navController).OrderReceiptContent(it)
            }

            composable(
                route = OrdersV2Screens.OrderSummary.route,
            ) {
                OrderSummaryContent(navController, context, { onBack?.invoke() }).content(it)
            }

            composable(
                route = OrdersV2Screens.PickUp.route,
            ) {
                PickUpContent(navController).pickUpContent(it)
            }

            composable(
                route = OrdersV2Screens.PickupIssues.route,
            ) {
                ComposableSingletons.OrdersV2NavigatorKt.`lambda-10`(it)
            }

            composable(
                route = OrdersV2Screens.PickupOrDelivery.route,
            ) {
                ComposableSingletons.OrdersV2NavigatorKt.`lambda-11`(it)
            }

            composable(
                route = OrdersV2Screens.PointOfDeliverySelectionDemos.route,
            ) {

                PointOfDeliveryContent(navController).pointOfDeliveryContent(it)
            }

            // The back button pops inside this controller; close is routed through onBack and
            // context.
            setupNavigationToPodSelectionScreen(
                navController,
                onBackButtonClick = PopBackStack(navController),
                onCloseButtonClick = LaunchHomeScreenAction({ onBack?.invoke() }, context),
            )

            composable(
                route = OrdersV2Screens.ReviewOrder.route,
            ) {
                ReviewOrderContent(navController).reviewOrderContent(it)
            }

            composable(
                route = OrdersV2Screens.StartDestinationRedirect.route,
            ) {
                // Pops this redirect entry and navigates to startDestination, so Back from the
                // real first screen skips the redirect. The NavHost start route must be registered
                // in this builder, which is why this composable exists whenever redirect is true.
                PopAndNavigate(navController, startDestination).invoke(it)
            }

            setupNavigationToTableServiceSelectionScreen(navController)
            setupNavigationToTableServiceWaitingScreen(LaunchHomeAfterCallbackSecond({ onBack?.invoke() }, context))
            composable(
                route = OrdersV2Screens.TestGoToMcDonalds.route,
            ) {
                TestGoToMcDonaldsDestination(context).content(it)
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
                EVMSelectionDestination(navController).content(it)
            }

            composable(
                route = OrdersV2Screens.TestAddToFavorites.route,
            ) {
                ComposableSingletons.OrdersV2NavigatorKt.`lambda-12`(it)
            }

            composable(
                route = OrdersV2Screens.EVMSelectionTestScreen.route,
            ) {

                TestEVMSelectionDestination(navController).content(it)
            }

            setupNavigationToInStorePickUpSelection(navController)
            setupNavigationToInStorePickUp(LaunchHomeOnAction({ onBack?.invoke() }, context))
            setupNavigationToInStorePickUpSelection(navController)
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

            EVMSelectionContent(
                viewModel,
                it.getBoolean("isMealSelection"),
                onCustomizationClicked = EvmCustomizationAction(navController),
                viewAllClicked = ChangeSelectionAction(navController),
                onCloseClick = EvmPopBackStackAction(navController),
            )
        }
    }
}

private fun NavGraphBuilder.setupNavigationToLoadViewMenu() {
    composable(
        route = OrdersV2Screens.LoadViewMenu.route,
    ) {
        ComposableSingletons.OrdersV2NavigatorKt.`lambda-14`(it)
    }
}

private fun NavGraphBuilder.setupNavigationToTrackerWidgets() {
    composable(
        route = OrdersV2Screens.TrackerWidgets.route,
    ) {
        ComposableSingletons.OrdersV2NavigatorKt.`lambda-13`(it)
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
