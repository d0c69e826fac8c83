package com.ralnotra.orderv2.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.navigation.testScreens.TestScreenSelector

/**
 * Builds the test-screen menu, wiring each entry to a destination on the shared navController.
 */
class TestScreenSelectorRoute(
    private val navController: NavHostController
) {
    @Composable
    fun composeTestScreenSelector(
        backStackEntry: NavBackStackEntry
    ) {
        // navigate() pushes onto the back stack without popping, so Back from any test screen
        // returns to this selector.
        TestScreenSelector(
            navigateToAddAddModifiersTestScreen = TestScreenAction1(navController),
            navigateToAppKitTestScreen = TestScreenAction2(navController),
            navigateTestFrictionMultiStepForm = TestScreenAction3(navController),
            navigateToAskAPro = { navController.navigate(OrdersV2Screens.BagFeeYesNo.route) },
            navigateToBasket = { navController.navigate(OrdersV2Screens.BasketScreen.route) },
            navigateToChangeSelection = { navController.navigate(OrdersV2Screens.ChangeSelectionTest.route) },
            navigateToCheckout = { navController.navigate(OrdersV2Screens.CheckoutEntryPoint.route) },
            navigateToCurbsideTest = { navController.navigate(OrdersV2Screens.CurbsideSelection.route) },
            navigateToCurbsideWaiting = { navController.navigate(OrdersV2Screens.CurbsideWaiting.createRoute("0")) },
            navigateToCustomizationTest = TestScreenAction10(navController),
            navigateToDataScienceTest = TestScreenAction11(navController),
            navigateToDeliveryTest = TestScreenAction12(navController),
            navigateToHMDTest = TestScreenAction13(navController),
            navigateToHMDUnified = TestScreenAction14(navController),
            navigateToImageLoadingTest = TestScreenAction15(navController),
            navigateToImageLoadingTest2 =TestScreenAction16(navController),
            navigateToMarketingUWU = TestScreenAction17(navController),
            navigateToMarketingUWU2 = TestScreenAction18(navController),
            navigateToMarketingUWUTest = TestScreenAction19(navController),
            navigateToModifierTest = TestScreenAction20(navController),
            navigateToMWOFeedbackTest = TestScreenAction21(navController),
            navigateToNativeRichPushTestScreen = TestScreenAction22(navController),
            navigateToNotesTest = TestScreenAction23(navController),
            navigateToNutritionPersonalizationTest = TestScreenAction24(navController),
            navigateToOpticalImageLoadingTest = TestScreenAction25(navController),
            navigateToOpticalOrderingTest = TestScreenAction26(navController),
            navigateToPaymentTest = TestScreenAction27(navController),
            navigateToPhysicalGiftCardTest = TestScreenAction28(navController),
            navigateToTestHappyMealGiftFlowScreen = TestScreenAction29(navController),
            navigateToTableServiceTest = { navController.navigate(OrdersV2Screens.TableServiceWaiting.createRoute("0")) },
            navigateToTestAnimations = { navController.navigate(OrdersV2Screens.TestAnimation.route) },
            navigateToTestAddToFavorites = { navController.navigate(OrdersV2Screens.TestAddToFavorites.route) },
            navigateToTestGoToMcDonalds = { navController.navigate(OrdersV2Screens.TestGoToMcDonalds.route) },
            navigateToToastMessage = { navController.navigate(OrdersV2Screens.ToastMessageTestScreen.route) },
            navigateToTrackerWidgets = { navController.navigate(OrdersV2Screens.TrackerWidgets.route) }
        )
    }
}
