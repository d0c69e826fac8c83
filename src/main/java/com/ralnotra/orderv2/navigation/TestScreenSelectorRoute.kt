/*
 * Connects the test screen selector to navigation: each callback handed to TestScreenSelector
 * pushes one fixed destination onto the held NavHostController. Most targets are plain route
 * strings from OrdersV2Screens, a few build a route with arguments through createRoute, and the
 * order wall comes from OrderWallRoutes instead. All calls are navigate with no options, so each
 * selection is pushed on top of the selector.
 */
package com.ralnotra.orderv2.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.navigation.graphs.OrderWallRoutes
import com.ralnotra.orderv2.navigation.testScreens.TestScreenSelector

/**
 * Keeps the controller so the composable and every lambda it creates navigate within the same
 * host.
 */
class TestScreenSelectorRoute(
    private val navController: NavHostController
) {
    /**
     * Composing only builds the lambdas; navigation happens only when TestScreenSelector invokes
     * one of them, so recomposition causes no navigation.
     */
    @Composable
    fun composeTestScreenSelector(
        backStackEntry: NavBackStackEntry
    ) {
        // Routes with arguments get fixed values: curbside waiting and table service waiting pass
        // the string "0", drive-thru passes "TEST", and the EVM test screen passes two longs with
        // the locale tag "en-US", so a changed createRoute signature in OrdersV2Screens must be
        // matched here. Callback and route names mostly line up, but onEvm3KeyTest opens
        // EVMScreens, onEvmTestScreen opens TestEVMSelection, and onBasketFlow opens
        // AddItemToBasket.
        TestScreenSelector(
            onBasketFlow = { navController.navigate(OrdersV2Screens.AddItemToBasket.route) },
            onAnimationsDemo = { navController.navigate(OrdersV2Screens.AnimationPreviewDemo.route) },
            onBagBar = { navController.navigate(OrdersV2Screens.BagBar.route) },
            onBagFee = { navController.navigate(OrdersV2Screens.BagFeeYesNo.route) },
            onBasketScreen = { navController.navigate(OrdersV2Screens.BasketScreen.route) },
            onChangeSelection = { navController.navigate(OrdersV2Screens.ChangeSelectionTest.route) },
            onCurbsideSelection = { navController.navigate(OrdersV2Screens.CurbsideSelection.route) },
            onCurbsideWaiting = { navController.navigate(OrdersV2Screens.CurbsideWaiting.createRoute("0")) },
            onDealSummary = { navController.navigate(OrdersV2Screens.DealSummary.route) },
            onDriveThru = { navController.navigate(OrdersV2Screens.DriveThru.createRoute("TEST")) },
            onEvmTestSelectionScreen = { navController.navigate(OrdersV2Screens.EVMSelectionTestScreen.route) },
            onEvm3KeyTest = { navController.navigate(OrdersV2Screens.EVMScreens.route) },
            onEvmTestScreen = { navController.navigate(OrdersV2Screens.TestEVMSelection.createRoute(8931L, "en-US", 57L)) },
            onCheckinFlowApiTest = { navController.navigate(OrdersV2Screens.CheckInFlowDemo.route) },
            onFulfillmentSelectorActivity = { navController.navigate(OrdersV2Screens.FulfillmentSelectorActivity.route) },
            onGoToStore = { navController.navigate(OrdersV2Screens.GoToMcDonalds.route) },
            onJumpingArchesOverlay = { navController.navigate(OrdersV2Screens.JumpingArchesOverlay.route) },
            onJumpingFriesOverlay = { navController.navigate(OrdersV2Screens.JumpingFriesOverlay.route) },
            onLoadAndViewMenuData = { navController.navigate(OrdersV2Screens.LoadViewMenu.route) },
            onOrderDetail = { navController.navigate(OrdersV2Screens.OrderDetail.route) },
            onOrderSummary = { navController.navigate(OrdersV2Screens.OrderSummary.route) },
            onOrderWall = { navController.navigate(OrderWallRoutes.OrderWall.route) },
            onPickUp = { navController.navigate(OrdersV2Screens.PickUp.route) },
            onPickupIssues = { navController.navigate(OrdersV2Screens.PickupIssues.route) },
            onPickupOrDelivery = { navController.navigate(OrdersV2Screens.PickupOrDelivery.route) },
            onInStorePickUp = { navController.navigate(OrdersV2Screens.InStorePickupSelection.route) },
            onPointOfDeliverySelection = { navController.navigate(OrdersV2Screens.PointOfDeliverySelectionDemos.route) },
            onReviewOrder = { navController.navigate(OrdersV2Screens.ReviewOrder.route) },
            onTableServiceSelection = { navController.navigate(OrdersV2Screens.TableServiceSelection.route) },
            onTableServiceWaiting = { navController.navigate(OrdersV2Screens.TableServiceWaiting.createRoute("0")) },
            onTestAnimations = { navController.navigate(OrdersV2Screens.TestAnimation.route) },
            onTestAddToFavorites = { navController.navigate(OrdersV2Screens.TestAddToFavorites.route) },
            onTestGoToStore = { navController.navigate(OrdersV2Screens.TestGoToMcDonalds.route) },
            onToastMessageNotification = { navController.navigate(OrdersV2Screens.ToastMessageTestScreen.route) },
            onTrackerStatusWidgets = { navController.navigate(OrdersV2Screens.TrackerWidgets.route) }
        )
    }
}
