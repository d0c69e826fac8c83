/*
 * Reacts to order flow state after check-in and routes the user according to the chosen point of
 * delivery. It fills in the hooks that OrderFlowObserver.onChanged uses. onChanged first handles
 * exceptions, order and cart errors, and failure states, and only then calls shouldNavigate. If
 * that returns true, onChanged removes the observer and calls navigateToNextScreen. Drive-thru
 * waits for the order to reach PULLABLE. The other supported types wait for a fulfilled or
 * fulfilling summary state that carries a restaurant ORB code. Each override clears the
 * jumping-fries loading state before it acts or delegates to the superclass.
 */
package com.ralnotra.orderv2.navigation.helpers

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.ralnotra.androidsdk.order_2_0.util.CartError
import com.ralnotra.androidsdk.order_2_0.util.OrderError
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.domain.flows.OrderState
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.viewmodel.JumpingFriesHandler

internal class OrderCheckedInObserver(context: Context, val friesHandler: JumpingFriesHandler,
                                      orderFlowDomain: OrderFlowDomain, val pointOfDelivery: PointOfDelivery,
                                      navController: NavController) : OrderFlowObserverWithErrorHandling(orderFlowDomain,
    navController,
    context) {
    companion object {
        /**
         * These are stored as enum names because they are compared with the string orderState on
         * the order summary.
         */
        val fulfilledOrderStates = listOf(
            OrderState.FULFILLED.name,
            OrderState.FULFILLING_PREPARING.name,
            OrderState.FULFILLING_READY.name,
            OrderState.FULFILLING_SERVING.name
        )
        /**
         * DRIVE_THRU is left out because shouldNavigate checks it separately, and any value in
         * neither group yields false.
         */
        val supportedDeliveryTypes = listOf(
            PointOfDelivery.EAT_IN,
            PointOfDelivery.TAKE_OUT,
            PointOfDelivery.CURBSIDE,
            PointOfDelivery.TABLE_SERVICE
        )

    }

    override fun shouldNavigate(orderFlowState: OrderFlowState): Boolean {
       return when(pointOfDelivery) {
            // Drive-thru reads the state on the order itself, while the other types read the order
            // summary.
            PointOfDelivery.DRIVE_THRU -> orderFlowState.order?.state == OrderState.PULLABLE.name
            in supportedDeliveryTypes -> fulfilledOrderStates.contains(orderFlowState.orderSummary?.orderState) &&
                    orderFlowState.orderSummary?.restaurantORBCode != null
            else -> false
        }
    }

    override fun onCartError(orderError: OrderError?, cartError: CartError?) {
        friesHandler.clearLoading()
        super.onCartError(orderError, cartError)
    }

    override fun onException(exception: Exception) {
        friesHandler.clearLoading()
        super.onException(exception)
    }

    override fun onOrderCompleted() {
        friesHandler.clearLoading()
        // The home destination is launched with CLEAR_TOP and REORDER_TO_FRONT so that an existing
        // home activity is brought forward instead of being stacked again.
        DataSourceHelper.getHomeHelper().launch(
            "HOME",
            Intent().apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            },
            context,
            -1,
            false
        )
        // Superclass handling runs only after the home launch has been requested.
        super.onOrderCompleted()
    }

    override fun navigateToNextScreen(orderFlowState: OrderFlowState) {
        friesHandler.clearLoading()
        when (pointOfDelivery) {
            PointOfDelivery.DRIVE_THRU -> navController.navigate(
                OrdersV2Screens.DriveThru.createRoute(orderFlowState.shortCode)
            )

            // shouldNavigate already required a non-null ORB code for eat-in, so this let normally
            // runs. The ORB code becomes the check-in route's order code, with the take-out flag
            // set to false.
            PointOfDelivery.EAT_IN -> orderFlowState.orderSummary?.restaurantORBCode?.let {
                navController.navigate(
                    OrdersV2Screens.InStorePickup.createRoute(it,false)
                )
            }

            // Take-out uses the same check-in route as eat-in, with the flag set to true.
            PointOfDelivery.TAKE_OUT -> orderFlowState.orderSummary?.restaurantORBCode?.let {
                navController.navigate(
                    OrdersV2Screens.InStorePickup.createRoute(it,true)
                )
            }
            // shouldNavigate never checks the location identifier, so a null identifier here means
            // nothing is navigated.
            PointOfDelivery.CURBSIDE -> orderFlowState.order?.fulfillmentArea?.locationIdentifier?.let {
                navController.navigate(
                    OrdersV2Screens.CurbsideWaiting.createRoute(it)
                )
            }
            // Table service follows the same rule as curbside: a null location identifier means no
            // navigation.
            PointOfDelivery.TABLE_SERVICE -> orderFlowState.order?.fulfillmentArea?.locationIdentifier?.let {
                navController.navigate(
                    OrdersV2Screens.TableServiceWaiting.createRoute(it)
                )
            }

            else -> {
                // Do Nothing.
            }
        }
    }

    override fun onPaymentFailed(orderFlowState: OrderFlowState) {
        friesHandler.clearLoading()
        super.onPaymentFailed(orderFlowState)
    }
}
