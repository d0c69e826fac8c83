package com.ralnotra.orderv2.navigation.helpers

import androidx.lifecycle.Observer
import com.ralnotra.androidsdk.order_2_0.util.CartError
import com.ralnotra.androidsdk.order_2_0.util.OrderError
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowDomainImpl
import com.ralnotra.domain.flows.OrderFlowState

/**
 * Follows one order flow. The first terminal event (error, failure state or navigation) detaches
 * it, so each callback fires at most once per registration.
 */
internal abstract class OrderFlowObserver(val orderFlowDomain: OrderFlowDomain) : Observer<OrderFlowState?> {

    /**
     * Callback invoked when the Order Flow State Changes
     * @param orderFlowState   Current state of the Order flow
     **/
    override fun onChanged(orderFlowState: OrderFlowState?) {
        if (orderFlowState == null) return
        // Branch order sets priority: exception, then order error, then cart error, then failure
        // state. Only the first match is reported.
        when {
            orderFlowState.exception != null -> {
                // If there is an exception we remove listener and report the exception
                orderFlowDomain.flowStateLiveData.removeObserver(this)
                orderFlowState.exception?.let {
                    onException(it)
                }
                // Error fields are reset only after the callback has received them.
                orderFlowDomain.updateErrorInformation(
                    null,
                    null
                )
            }
            orderFlowState.orderError != null -> {
                // If there is order error we remove listener and report the order error
                orderFlowDomain.flowStateLiveData.removeObserver(this)
                orderFlowState.orderError?.let {
                    onCartError(it, null)
                }
                orderFlowDomain.updateErrorInformation(
                    null,
                    null
                )
            }
            orderFlowState.cartError != null -> {
                // If there is cart error we remove listener and report the cart error
                orderFlowDomain.flowStateLiveData.removeObserver(this)
                orderFlowState.cartError?.let { onCartError(null, it) }
                orderFlowDomain.updateErrorInformation(
                    null,
                    null
                )
            }
            // A failure in either the order state or the summary state is enough.
            OrderFlowDomainImpl.failureStates.contains(orderFlowState.orderState) || OrderFlowDomainImpl.failureStates.contains(
                orderFlowState.summaryOrderState
            ) -> {
                // If the order reached a failure state
                // we remove listener and check if the payment failed and trigger appropriate callbacks
                orderFlowDomain.flowStateLiveData.removeObserver(this)
                // Nullable equals is case-sensitive and false for a null status, so a missing
                // payment result counts as order completed.
                if (orderFlowState.order?.paymentData?.channelPaymentResult?.status.equals(
                        "PAYMENT_FAILED"
                    )
                ) {
                    onPaymentFailed(orderFlowState)
                } else {
                    onOrderCompleted()
                }
            }
            else -> {
                // Any other state keeps the observer attached to wait for a later update.
                if (shouldNavigate(orderFlowState)) {
                    orderFlowDomain.flowStateLiveData.removeObserver(this)
                    navigateToNextScreen(orderFlowState)
                }
            }
        }
    }

    abstract fun shouldNavigate(orderFlowState: OrderFlowState): Boolean
    abstract fun onCartError(orderError: OrderError?, cartError: CartError?)
    abstract fun onPaymentFailed(orderFlowState: OrderFlowState)
    abstract fun onException(exception: Exception)
    abstract fun onOrderCompleted()
    abstract fun navigateToNextScreen(orderFlowState: OrderFlowState)
}
