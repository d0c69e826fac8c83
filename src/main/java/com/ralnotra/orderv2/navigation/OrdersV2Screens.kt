/*
 * Defines the app's order-flow navigation destinations as a closed set of singletons, each holding
 * a route string, most under a custom URI scheme. Destinations that take values pair
 * getRoutePattern, the placeholder template to register a destination under, with createRoute,
 * which fills the same slash-separated positions with concrete values when navigating. The two
 * must keep their segments in the same order and count. ProductDetailsScreen instead embeds its
 * placeholders in the route itself and lists typed arguments for them.
 */
package com.ralnotra.orderv2.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * route is the base string each object passes in; the objects with parameters build both their
 * pattern and their concrete routes by appending slash segments to it.
 */
sealed class OrdersV2Screens(open val route: String) {
    object TestScreenSelector: OrdersV2Screens("mcdmobileapp://testScreens")

    object AnimationPreviewDemo: OrdersV2Screens("mcdmobileapp://animations")

    object CheckoutEntryPoint: OrdersV2Screens("mcdmobileapp://checkoutEntryPoint")

    object BagBar: OrdersV2Screens("mcdmobileapp://bagBar")

    object BagFeeYesNo: OrdersV2Screens("mcdmobileapp://bagFeeYesNo")

    object BagFeeQuantitySelection: OrdersV2Screens("mcdmobileapp://bagFeeQuantity")

    object EVMCustomization: OrdersV2Screens("mcdmobileapp://Customization")

    object LoadViewMenu: OrdersV2Screens("mcdmobileapp://loadViewMenu")

    object TestAddToFavorites: OrdersV2Screens("mcdmobileapp://testAddToFavorites")

    object ChangeSelection: OrdersV2Screens("mcdmobileapp://changeSelection")

    object ChangeSelectionTest: OrdersV2Screens("mcdmobileapp://changeSelectionTest")

    object CurbsideSelection: OrdersV2Screens("mcdmobileapp://curbsideSelection")

    object CurbsideWaiting: OrdersV2Screens("mcdmobileapp://curbsideWaiting") {
        fun getRoutePattern() = "$route/{SPOT_NUMBER}"

        fun createRoute(curbsideNo: String) = "$route/$curbsideNo"
    }

    object CheckInFlowDemo: OrdersV2Screens("mcdmobileapp://checkInFlowDemo")

    object DealSummary: OrdersV2Screens("mcdmobileapp://dealSummary")

    object DriveThru: OrdersV2Screens("mcdmobileapp://driveThru") {
        fun getRoutePattern() = "$route/{ORDER_CODE}"

        fun createRoute(orderCode: String?) = "$route/$orderCode"
    }

    object FulfillmentSelectorActivity: OrdersV2Screens("mcdmobileapp://fulfillmentSelectorActivity")

    object RestaurantChangeLocationActivity: OrdersV2Screens("mcdmobileapp://restaurantChangeLocationActivity")

    object GoToMcDonalds: OrdersV2Screens("mcdmobileapp://goToMcdonalds")

    object JumpingArchesOverlay: OrdersV2Screens("mcdmobileapp://jumpingArches")

    object JumpingFriesOverlay: OrdersV2Screens("mcdmobileapp://jumpingFries")

    object OrderDetail: OrdersV2Screens("mcdmobileapp://orderDetail")

    object OrderDetailsReceipt: OrdersV2Screens("mcdmobileapp://orderDetailsReceipt")

    object OrderSummary: OrdersV2Screens("mcdmobileapp://orderSummary")

    object PickUp: OrdersV2Screens("mcdmobileapp://pickup")

    object PickupIssues: OrdersV2Screens("mcdmobileapp://pickupIssues")

    object PickupOrDelivery: OrdersV2Screens("mcdmobileapp://pickupOrDelivery")

    object PointOfDeliverySelectionDemos: OrdersV2Screens("mcdmobileapp://pointOfDeliveryDemos")

    object PointOfDeliverySelection: OrdersV2Screens("mcdmobileapp://pointOfDelivery") {
        fun getRoutePattern() = "$route/{LEVEL}"

        fun createRoute(level: Int): String {
            require(level == 1 || level == 2) { "Level must be 1 or 2" }
            return "$route/$level"
        }
    }

    object ReviewOrder: OrdersV2Screens("mcdmobileapp://reviewOrder")

    object StartDestinationRedirect: OrdersV2Screens("mcdmobileapp://startDestination")

    object TableServiceSelection: OrdersV2Screens("mcdmobileapp://tableServiceSelection")

    object TableServiceWaiting: OrdersV2Screens("mcdmobileapp://tableServiceWaiting") {
        fun getRoutePattern() = "$route/{TABLE_NUMBER}"

        fun createRoute(tableNo: String) = "$route/$tableNo"
    }

    object ToastMessageTestScreen: OrdersV2Screens("mcdmobileapp://toastmessagescreen")

    object TrackerWidgets: OrdersV2Screens("mcdmobileapp://trackerwidgets")

    object InStorePickup: OrdersV2Screens("mcdmobileapp://instorepickup") {
        /**
         * Two placeholders, order code first and take-out flag second, matching the segment order
         * createRoute writes.
         */
        fun getRoutePattern() = "$route/{ORDER_CODE}/{IS_TAKE_OUT}"

        fun createRoute(orderCode: String, isTakeOut: Boolean?) = "$route/$orderCode/$isTakeOut"
    }

    object InStorePickupSelection: OrdersV2Screens("mcdmobileapp://instorepickupselection")

    object TestGoToMcDonalds: OrdersV2Screens("mcdmobileapp://testgotomcdonalds")

    object EVMSelection: OrdersV2Screens("mcdmobileapp://evmselection"){
        fun createRoute(productId: Long, isMealSelection: Boolean?) = "$route/$productId/$isMealSelection"
    }

    object TestEVMSelection: OrdersV2Screens("mcdmobileapp://testevmselection"){
        fun createRoute(productID: Long, languageTag: String, restaurantId: Long) = "$route/$productID/$languageTag/$restaurantId"
    }

    object BasketScreen: OrdersV2Screens("mcdmobileapp://basketScreen")

    object EVM3KeyScreen: OrdersV2Screens("mcdmobileapp://evm3keyscreen")

    object EVMScreens: OrdersV2Screens("mcdmobileapp://evm")

    object AddItemToBasket: OrdersV2Screens("mcdmobileapp://additemtobasket")

    /**
     * Any reference to this object draws a deprecation warning at compile time; its route carries
     * no scheme prefix.
     */
    @Deprecated("No Longer used")
    object OrderWall: OrdersV2Screens("orderWall")

    object TestAnimation: OrdersV2Screens("TestAnimationStuff")

    /**
     * The route holds three placeholders whose names match the navArgument names in args.
     */
    object ProductDetailsScreen : OrdersV2Screens("mcdmobileapp:///productDetails/{productId}/favorite/{richProductDataPassKey}/{favoriteId}") {
        // Non-nullable navigation arguments matching the placeholders of the route
        val args: List<NamedNavArgument>
            get() = listOf(
                navArgument("productId") {
                    // The productId segment is read back as a Long.
                    type = NavType.LongType
                    nullable = false
                },
                navArgument("richProductDataPassKey") {
                    // The pass key segment is read back as an Int.
                    type = NavType.IntType
                    nullable = false
                },
                navArgument("favoriteId") {
                    type = NavType.StringType
                    nullable = false
                }
            )

        fun createRoute(
            productId: Long,
            richProductDataPassKey: Int = -1,
            favoriteId: String = "-1"
        ) = "mcdmobileapp://orders/productDetails/$productId/favorite/$richProductDataPassKey/$favoriteId"
    }

    object AddressEntryScreen: OrdersV2Screens("mcdmobileapp://AddressEntryScreen")

    object EVMSelectionTestScreen: OrdersV2Screens("mcdmobileapp://EVMSelectionTestScreen")

    /**
     * The empty companion gives the type a named OrdersV2Screens.Companion that extension members
     * can be attached to.
     */
    companion object

}
