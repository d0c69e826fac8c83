/*
 * Links the dashboard activity to an order flow. Navigation is accepted only for states that hold
 * an order, and it is answered by resetting the activity's flow state. Cart errors, exceptions,
 * completion and payment failures are left unhandled.
 */
package com.ralnotra.homedashboard.activity

import com.ralnotra.androidsdk.order_2_0.util.CartError
import com.ralnotra.androidsdk.order_2_0.util.OrderError
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.orderv2.navigation.helpers.OrderFlowObserver

internal class DashboardOrderFlowObserver(
    private val activity: HomeDashboardActivity,
    orderFlowDomain: OrderFlowDomain
) : OrderFlowObserver(orderFlowDomain) {

    /**
     * A state whose order is null returns false, so navigation is declined.
     */
    override fun shouldNavigate(orderFlowState: OrderFlowState): Boolean {
        return orderFlowState.order != null
    }

    override fun onCartError(orderError: OrderError?, cartError: CartError?) {
        // NoOP
    }

    override fun onException(exception: Exception) {
    }

    override fun onOrderCompleted() {
        // NoOp
    }

    override fun navigateToNextScreen(orderFlowState: OrderFlowState) {
        // No screen is opened here; the reset is the only effect.
        activity.orderFlowDomain.resetFlowState()
    }

    override fun onPaymentFailed(orderFlowState: OrderFlowState) {
        // NoOp
    }
}
