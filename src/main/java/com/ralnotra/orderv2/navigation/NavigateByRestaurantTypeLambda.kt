/*
 * Serves as a callable that requests restaurants inside the geofence boundary and, in the
 * callback, routes by the derived navigation type. The outcome is either the home screen after
 * onNotHereYet, or a point-of-delivery route, or no action.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import androidx.navigation.NavHostController
import com.ralnotra.mcdcoreapp.common.util.OuterGeoFenceUtil

class NavigateByRestaurantTypeLambda(
        private val onNotHereYet : () -> Unit,
        private val context : Context,
        private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // The exception and errorInfo arguments are ignored; routing depends only on the type
        // computed from restaurantsInBoundary.
        OuterGeoFenceUtil.getRestaurantsInBoundary(true) { restaurantsInBoundary, exception, errorInfo ->
            val type =OuterGeoFenceUtil.getRestaurantNavigationType(restaurantsInBoundary, false)

            // Both sides are uppercased, so matching ignores case; a type matching no branch falls
            // through with no action.
            when (type.uppercase())  {
                "NOT_HERE_YET".uppercase() -> {
                    // The caller's callback runs before the home screen is launched.
                    onNotHereYet()
                    launchHomeScreen(context)
                }

                "ORDER_MULTI_STORE_SELECTION".uppercase() -> {
                    // nothing to do for multi-store selection
                }

                "POD_SELECTION".uppercase() -> {
                    // popBackStack is called before navigating to the point-of-delivery route built with 1.
                    navController.popBackStack()
                    navController.navigate(OrdersV2Screens.PointOfDeliverySelection.createRoute(1))
                }
            }
        }
    }
}
