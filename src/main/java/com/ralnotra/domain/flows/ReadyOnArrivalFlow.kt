/*
 * Maps the OrderFlow state hooks onto API calls through the shared OrderFlowDomain. The pullable
 * hook, and every payment-pending hook, send a payment patch. The submittable hook releases the
 * order to the kitchen, and the fulfilling-submittable hook refreshes the store area.
 */
package com.ralnotra.domain.flows

import javax.inject.Singleton

@Singleton
class ReadyOnArrivalFlow(private val orderFlowDomain: OrderFlowDomain) : OrderFlow() {

    companion object {
        /**
         * Only these states permit updateSelection. Once the order reaches PULLED or any submitted
         * or fulfilling state, changing the area throws.
         */
        private val allowedStates = listOf(
                OrderState.INITIALIZED,
                OrderState.SUBMITTABLE,
                OrderState.SUBMITTABLE_PENDING_PAYMENT
            )
    }

    override fun onPullable() {
        patchPayment()
    }

    override fun onSubmittable() {
        patchOrder()
    }

    override fun onSubmittablePendingPayment() {
        // PATCH payment information
        patchPayment()
    }

    override fun onFulfillingSubmittable() {
        orderFlowDomain.api.refreshStoreArea()
    }

    override fun onSubmittedPendingPayment() {
        patchPayment()
    }

    override fun onFulfillingSubmittablePendingPayment() {
        patchPayment()
    }

    fun patchOrder() {
        orderFlowDomain.api.patchReleaseToKitchen()
    }

    fun patchPayment() {
        // The check runs before any network call. Without a funding source, every payment hook
        // fails with OrderFlowException instead of sending a patch.
        if (orderFlowDomain.fundingSource == null) {
            throw OrderFlowException("You must call setFundingSource before PATCHING payment")
        }

        orderFlowDomain.api.patchPayment()
    }

    override fun updateSelection() {
        // check if the selection can be made, if not, throw exceptions
        if (orderFlowDomain.currentState !in allowedStates) {
            throw OrderFlowException("The fulfillment area cannot be updated at this stage")
        }
        orderFlowDomain.api.patchFulfillmentArea()
    }
}
