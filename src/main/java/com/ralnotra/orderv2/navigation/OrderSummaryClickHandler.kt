/*
 * Turns order summary click events into navigation and order actions. A chevron press pops the
 * back stack. Placing an order asks the view model to place it and, on success, runs a redirection
 * callback built from the navigation controller, context and completion callback. Every other
 * event type is ignored.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.summary.ClickEventType
import com.ralnotra.orderv2.summary.OrderSummaryFragment
import com.ralnotra.orderv2.summary.OrderSummaryViewModel

/**
 * Click handler implementation for order summary.
 */
internal class OrderSummaryClickHandler(
    private val navController: NavHostController,
    private val model: OrderSummaryViewModel,
    private val context: Context,
    private val fragment: OrderSummaryFragment,
    private val onDone: () -> Unit,
) : (ClickEventType) -> Unit {
    override fun invoke(event: ClickEventType) {
        onEvent(event)
    }

    private fun onEvent(event: ClickEventType) {
        when (event) {
            ClickEventType.CHEVRON_PRESS -> {
                navController.popBackStack()
            }

            ClickEventType.PLACE_ORDER -> {
                // Uses the fragment's view lifecycle rather than the fragment's own, so anything
                // placeOrder scopes to it follows the view; reading it before the view exists
                // throws.
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                // Redirection after placing the order is delegated to NavigateByRestaurantTypeLambda,
                // which receives onDone.
                model.placeOrder(
                    context = context,
                    lifecycleOwner = viewLifecycleOwner,
                    onPlaceOrderSuccess = NavigateByRestaurantTypeLambda(
                        onNotHereYet = onDone,
                        context = context,
                        navController = navController,
                    ),
                )
            }

            else -> {}
        }
    }
}
