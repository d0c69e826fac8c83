/*
 * Gives every order state an empty, overridable hook and routes an OrderFlowState to the matching
 * one. A flow subclass overrides only the states where it acts, and dispatch is the single entry
 * point that picks the hook. A pending cart update wins over the order state, which OrderFlowState
 * parses from the order. Hooks marked @Throws may raise OrderFlowException, and dispatch lets it
 * pass to its caller.
 */
package com.ralnotra.domain.flows

/**
 * The base OrderFlow has an empty stub for handling all of the order states.
 */
open class OrderFlow {
    /**
     * dispatch never calls updateSelection or updateRestaurant. Of the three non-state methods, it
     * reaches only onPreorderCartUpdated.
     */
    @Throws(OrderFlowException::class) open fun onInitialized() {}
    open fun updateSelection() {}
    open fun updateRestaurant(id: Long) {}
    open fun onPreorderCartUpdated() {}
    @Throws(OrderFlowException::class) open fun onPullable() {}
    open fun onPulled() {}
    open fun onSubmittable() {}
    @Throws(OrderFlowException::class) open fun onSubmittablePendingPayment() {}
    open fun onSubmitted() {}
    @Throws(OrderFlowException::class) open fun onSubmittedPendingPayment() {}
    open fun onFulfillingSubmittable() {}
    @Throws(OrderFlowException::class) open fun onFulfillingSubmittablePendingPayment() {}
    open fun onFulfillingWaiting() {}
    open fun onFulfillingSubmitting() {}
    @Throws(OrderFlowException::class) open fun onFulfillingPreparing() {}
    @Throws(OrderFlowException::class) open fun onFulfillingReady() {}
    @Throws(OrderFlowException::class) open fun onFulfillingServingPendingFulfillmentArea() {}
    open fun onFulfillingServing() {}
    open fun onMonitoringForReconciliation() {}
    open fun onFulfilledPendingPaymentReversal() {}
    open fun onFailedToFulfillPendingPaymentReversal() {}
    open fun onCancelledPendingPaymentReversal() {}

    @Throws(OrderFlowException::class)
    fun dispatch(orderFlowState: OrderFlowState) {
        // A cart update result takes priority. For a state holding both a cart update and a
        // PULLABLE order, only onPreorderCartUpdated runs.
        if (orderFlowState.cartUpdateResult != null) {
            this.onPreorderCartUpdated()
        } else {
            // With no order, or an order without a state, dispatch returns without calling any
            // hook. An unrecognised state name makes the orderState getter throw
            // IllegalArgumentException here.
            when (
                orderFlowState.orderState ?: return
            ) {
                OrderState.INITIALIZED -> this.onInitialized()
                OrderState.PULLABLE -> this.onPullable()
                OrderState.PULLED -> this.onPulled()
                OrderState.SUBMITTABLE -> this.onSubmittable()
                OrderState.SUBMITTABLE_PENDING_PAYMENT -> this.onSubmittablePendingPayment()
                OrderState.SUBMITTED -> this.onSubmitted()
                OrderState.SUBMITTED_PENDING_PAYMENT -> this.onSubmittedPendingPayment()
                OrderState.FULFILLING_SUBMITTABLE -> this.onFulfillingSubmittable()
                OrderState.FULFILLING_SUBMITTABLE_PENDING_PAYMENT -> this.onFulfillingSubmittablePendingPayment()
                OrderState.FULFILLING_WAITING -> this.onFulfillingWaiting()
                OrderState.FULFILLING_SUBMITING -> this.onFulfillingSubmitting()
                OrderState.FULFILLING_PREPARING -> this.onFulfillingPreparing()
                OrderState.FULFILLING_READY -> this.onFulfillingReady()
                OrderState.FULFILLING_SERVING_PENDING_FULFILLMENT_AREA -> this.onFulfillingServingPendingFulfillmentArea()
                OrderState.FULFILLING_SERVING -> this.onFulfillingServing()
                OrderState.MONITORING_FOR_RECONCILIATION -> this.onMonitoringForReconciliation()
                OrderState.FULFILLED_PENDING_PAYMENT_REVERSAL -> this.onFulfilledPendingPaymentReversal()
                OrderState.FAILED_TO_FULFILL_PENDING_PAYMENT_REVERSAL -> this.onFailedToFulfillPendingPaymentReversal()
                OrderState.CANCELLED_PENDING_PAYMENT_REVERSAL -> this.onCancelledPendingPaymentReversal()
                else -> {}
            }
        }
    }
    companion object {
        /**
         * Lists the final states. dispatch has no hook for them, so they fall to its empty else
         * branch and nothing runs.
         */
        val terminalStates = listOf(
            OrderState.FULFILLED,
            OrderState.FAILED_TO_FULFILL,
            OrderState.CANCELLED
        )
    }
}
