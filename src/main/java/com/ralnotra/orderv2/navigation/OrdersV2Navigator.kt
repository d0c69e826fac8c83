/*
 * Builds the navigation graph for the orders flow as a full-size NavHost on a white background,
 * mixing inline composable routes with routes added by helper extension functions. Every
 * destination shares one NavHostController, and the routes that leave the flow get callbacks built
 * from the caller's onBack lambda and the current Context. When redirect is true the graph opens
 * on a redirect route that forwards to startDestination; otherwise it opens on startDestination
 * directly. A separate launchHomeScreen function starts the home screen through DataSourceHelper's
 * home helper. The change-selection test route builds its view model and dependencies by hand
 * inside composition rather than through Hilt.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import com.ralnotra.components.composables.OrderTracker
import com.ralnotra.components.style.defaultSpacing
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.orderv2.animations.AnimationPreviewDemo
import com.ralnotra.orderv2.animations.BagBarAnimation
import com.ralnotra.orderv2.dealsummary.DealSummaryScreenWithViewModel
import com.ralnotra.orderv2.navigation.testScreens.checkin.CheckInFlowDemo
import com.ralnotra.orderv2.navigation.testScreens.menuLoad.LoadMenuViewmodel
import com.ralnotra.orderv2.navigation.testScreens.menuLoad.LoadViewMenuContent
import com.ralnotra.orderv2.navigation.testScreens.testAddFavorites.AddToFavoritesTestScreen
import com.ralnotra.orderv2.ui.component.overlays.JumpingArchesTestScreen
import com.ralnotra.orderv2.ui.component.overlays.JumpingFriesTestScreen
import com.ralnotra.orderv2.ui.component.toastMessage.ToastMessageTestScreen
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
import com.ralnotra.orderv2.choices.ChoiceScreen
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
 * Hosts every orders route on the given controller. onBack is nullable and each close or home
 * callback wraps it as onBack?.invoke(), so passing null turns that call into a no-op inside the
 * callback while the rest of the wrapper still receives context. By default the graph starts at
 * the test screen selector.
 */
@Composable
fun OrdersV2Navigation(
    navController: NavHostController,
    startDestination: String = OrdersV2Screens.TestScreenSelector.route,
    redirect: Boolean = true,
    onBack: (() -> Unit)? = {},
) {
    // Read once per composition of this function and handed to every destination or callback that
    // needs a Context.
    val context = LocalContext.current

    // When redirecting, the graph starts on the redirect screen, which then forwards to startDestination
    val initialDestination = if (redirect) {
        OrdersV2Screens.StartDestinationRedirect.route
    } else {
        startDestination
    }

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
            // Nested graphs are registered before the flat routes; all routes in one NavHost share
            // a single namespace.
            orderWallNavGraph(navController)
            evmGraph(navController)

            composable(
                route = OrdersV2Screens.TestScreenSelector.route,
            ) {
                // The default start destination, reached directly when redirect is false or
                // through the redirect route otherwise.
                TestScreenSelectorRoute(navController).composeTestScreenSelector(it)
            }

            composable(
                route = OrdersV2Screens.TestAnimation.route,
            ) {
                BagBarAnimation()
            }

            composable(
                route = OrdersV2Screens.ToastMessageTestScreen.route,
            ) {
                ToastMessageTestScreen()
            }

            // Navigation converts productId from the path into a Long and reads the other two as
            // strings, so a non-numeric productId cannot be parsed as this argument.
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
                // The checkout entry point shows no content.
            }

            composable(
                route = OrdersV2Screens.BagBar.route,
            ) {
                // The bag bar destination receives only the controller, while the bag fee and
                // basket destinations below also take the context.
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

            // Adds the ChangeSelectionTest route defined at the end of this file.
            setupTestSelectChoiceRoute(this, navController)
            setupNavigationToCurbsideSelectionScreen(navController)
            // Curbside waiting receives a callback built from onBack and context instead of the
            // controller.
            setupNavigationToCurbsideWaitingScreen(LaunchHomeAfterCallback({ onBack?.invoke() }, context))
            // Drive-thru receives a click action built the same way from onBack and context.
            setupNavigationToDriveThruScreen(LaunchHomeOnClick({ onBack?.invoke() }, context))

            composable(
                route = OrdersV2Screens.CheckInFlowDemo.route,
            ) {
                CheckInFlowDemo()
            }

            composable(
                route = OrdersV2Screens.DealSummary.route,
            ) {
                DealSummaryScreenWithViewModel()
            }

            composable(
                route = OrdersV2Screens.FulfillmentSelectorActivity.route,
            ) {
                // The fulfillment, restaurant search and address entry routes each build a holder
                // from context and controller and let it run the effect for the back stack entry.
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
                JumpingArchesTestScreen()
            }

            composable(
                route = OrdersV2Screens.JumpingFriesOverlay.route,
            ) {
                JumpingFriesTestScreen()
            }

            composable(
                route = OrdersV2Screens.AnimationPreviewDemo.route,
            ) {
                AnimationPreviewDemo()
            }

            composable(
                route = OrdersV2Screens.OrderDetail.route,
            ) {
                // Order Detail, Pickup Issues and PickupOrDelivery render only a placeholder
                // labelled with the given text.
                PlaceholderComposable("Order Detail")
            }

            composable(
                route = OrdersV2Screens.OrderDetailsReceipt.route,
            ) {
                // The receipt destination gets the onBack wrapper along with context and
                // controller, so it can leave the flow as well as navigate within it.
                OrderReceiptContentLambda({ onBack?.invoke() }, context, navController).OrderReceiptContent(it)
            }

            composable(
                route = OrdersV2Screens.OrderSummary.route,
            ) {
                // Order summary takes the same three inputs as the receipt, in a different order:
                // controller, context, then the onBack wrapper.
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
                PlaceholderComposable("Pickup Issues")
            }

            composable(
                route = OrdersV2Screens.PickupOrDelivery.route,
            ) {
                PlaceholderComposable("PickupOrDelivery")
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
                // Registered even when redirect is false, so it stays reachable by direct
                // navigation; it forwards to the startDestination captured by this composition.
                PopAndNavigate(navController, startDestination).invoke(it)
            }

            setupNavigationToTableServiceSelectionScreen(navController)
            // Table service waiting gets its own home-launching callback from onBack and context,
            // while table service selection above uses the controller.
            setupNavigationToTableServiceWaitingScreen(LaunchHomeAfterCallbackSecond({ onBack?.invoke() }, context))
            composable(
                route = OrdersV2Screens.TestGoToMcDonalds.route,
            ) {
                TestGoToMcDonaldsDestination(context).content(it)
            }

            // The route is the base route plus three path segments; for a path of
            // base/123/en-US/57, productID is read as 123L, languageTag as "en-US" and
            // restaurantId as 57L. Argument keys are case-sensitive, so productID here is a
            // different key from productId in the EVMSelection route.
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
                AddToFavoritesTestScreen()
            }

            composable(
                route = OrdersV2Screens.EVMSelectionTestScreen.route,
            ) {

                TestEVMSelectionDestination(navController).content(it)
            }

            setupNavigationToInStorePickUpSelection(navController)
            setupNavigationToInStorePickUp(LaunchHomeOnAction({ onBack?.invoke() }, context))
            setupNavigationToInStorePickUpSelection(navController)
            // The last three registrations go through thin wrappers defined below.
            setupTrackerWidgetsRoute(this)
            setupLoadViewMenuRoute(this)
            setupEVMSelectionRoute(navController = navController)
        }
    }
}

/**
 * Delegates to setupNavigationToEVMPage on the same builder receiver.
 */
private fun NavGraphBuilder.setupEVMSelectionRoute(navController: NavHostController) {
    setupNavigationToEVMPage(navController)
}

/**
 * Takes the builder as a parameter rather than as a receiver and calls the extension on it.
 */
private fun setupLoadViewMenuRoute(navHostBuilder: NavGraphBuilder) {
    navHostBuilder.setupNavigationToLoadViewMenu()
}

private fun setupTrackerWidgetsRoute(navHostBuilder: NavGraphBuilder) {
    navHostBuilder.setupNavigationToTrackerWidgets()
}

/**
 * Passes the controller through because the choice screen pops the back stack when it finishes.
 */
private fun setupTestSelectChoiceRoute(
    navHostBuilder: NavGraphBuilder,
    navController: NavHostController,
) {
    navHostBuilder.setupNavigationToTestSelectChoiceScreen(navController)
}

/**
 * Builds an empty Intent with FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_REORDER_TO_FRONT combined
 * by bitwise or, then passes it to the home helper with the "HOME" key, the context, -1 and false.
 */
fun launchHomeScreen(context: Context) {
    val launchIntent = Intent()
    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    DataSourceHelper.getHomeHelper()
        .launch("HOME", launchIntent, context, -1, false)
}


private fun NavGraphBuilder.setupNavigationToEVMPage(navController: NavHostController) {
    // productId is declared as Long and isMealSelection as Boolean, both read from the same path.
    composable(
        route = "${OrdersV2Screens.EVMSelection.route}/{productId}/{isMealSelection}",
        arguments = listOf(
            navArgument("productId") { type = NavType.LongType },
            navArgument("isMealSelection") { type = NavType.BoolType },
        ),
    ) { backStackEntry ->
        backStackEntry.arguments?.let {
            // Runs only when the entry carries arguments; if arguments is null the destination
            // composes nothing. hiltViewModel scopes the view model to this back stack entry, and
            // the products request takes its identifier from the path while language and store are
            // fixed values.
            val viewModel: EVMViewModel = hiltViewModel()
            viewModel.getEVMProducts(identifier = it.getLong("productId"), language = "en-US", storeId = 4447)

            // The Boolean read from the path is passed positionally; customization, view-all and
            // close each get an action object wrapping the controller.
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

/**
 * Registers the load-menu route with a Hilt view model scoped to its back stack entry.
 */
private fun NavGraphBuilder.setupNavigationToLoadViewMenu() {
    composable(
        route = OrdersV2Screens.LoadViewMenu.route,
    ) {
        val viewModel = hiltViewModel<LoadMenuViewmodel>()
        LoadViewMenuContent(viewModel)
    }
}

/**
 * Stacks six trackers separated by defaultSpacing: the three statuses first with the back chevron
 * icon, its description and an empty click handler, then the same three statuses again with only
 * the status set.
 */
private fun NavGraphBuilder.setupNavigationToTrackerWidgets() {
    composable(
        route = OrdersV2Screens.TrackerWidgets.route,
    ) {
        Column {
            OrderTracker(
                OrderTracker.State(
                    OrderTracker.Status.PLACE_ORDER,
                    R.drawable.back_chevron,
                    R.string.back_button_desc,
                    {}
                )
            )
            Spacer(Modifier.height(defaultSpacing))
            OrderTracker(
                OrderTracker.State(
                    OrderTracker.Status.GO_TO_MCDONALDS,
                    R.drawable.back_chevron,
                    R.string.back_button_desc,
                    {}
                )
            )
            Spacer(Modifier.height(defaultSpacing))
            OrderTracker(
                OrderTracker.State(
                    OrderTracker.Status.PICK_UP,
                    R.drawable.back_chevron,
                    R.string.back_button_desc,
                    {}
                )
            )
            Spacer(Modifier.height(defaultSpacing))
            // Builds the state from the status alone, so every other field takes the default
            // declared on OrderTracker.State.
            OrderTracker(OrderTracker.State(OrderTracker.Status.PLACE_ORDER))
            Spacer(Modifier.height(defaultSpacing))
            OrderTracker(OrderTracker.State(OrderTracker.Status.GO_TO_MCDONALDS))
            Spacer(Modifier.height(defaultSpacing))
            OrderTracker(OrderTracker.State(OrderTracker.Status.PICK_UP))
        }
    }
}

private fun NavGraphBuilder.setupNavigationToTestSelectChoiceScreen(
    navController: NavHostController,
) {
    composable(
        route = OrdersV2Screens.ChangeSelectionTest.route,
    ) {
        // Fetched through getOrCreateInstance on every recomposition, but only the first value is
        // captured by the remember block below.
        val menuDomain: MenuDomain = MenuDomainImpl.getOrCreateInstance()
        // The preferences lookup also runs on every recomposition; the key-less remember below
        // keeps the instance from the first composition.
        val sharedPrefs = LocalContext.current.getSharedPreferences("com.mcd", Context.MODE_PRIVATE)
        // One repository instance is remembered and shared by the view model and the outage test
        // repository, so both read the same restaurant data.
        val orderRestaurantRepo = remember { OrderRestaurantRepoImpl(RestaurantManagerDomainImpl()) }
        val evmDomain = remember {
            ChannelMenuDomainImpl(
                menuDomain,
                RefreshChannelMenuUseCase(domain = menuDomain),
                sharedPrefs,
            )
        }
        // Created with remember rather than hiltViewModel, so it is kept across recompositions but
        // not held in a ViewModelStore; it is rebuilt whenever this destination leaves and
        // re-enters composition.
        val viewModel = remember {
            ChoiceScreenViewModel(
                channelMenuDomain = evmDomain,
                restaurantRepo = orderRestaurantRepo,
                outageDomain = OutageDomainImpl(OutageTestRepo(orderRestaurantRepo)),
            )
        }
        // Requested once per composition with fixed product, language and restaurant values; later
        // recompositions reuse the same state object.
        val screenState = remember {
            viewModel.getSelectionState(productId = 7780L, language = "en-US", restaurantId = 57L)
        }
        // Exiting leaves the screen, as the EVM change-selection route does; a choice goes to the
        // view model.
        ChoiceScreen(screenState) {
            navController.popBackStack()
            // The pop happens before the selection, and a null result means the screen closes
            // without calling selectProduct.
            it?.let { item -> viewModel.selectProduct(item) }
        }
    }
}
