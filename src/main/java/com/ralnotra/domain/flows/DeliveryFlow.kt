/*
 * Gives delivery orders empty handlers for five states, so dispatching any of those states does
 * nothing, the same as the base stubs.
 */
package com.ralnotra.domain.flows

/**
 * The order flow for delivery orders
 */
class DeliveryFlow(val domain: OrderFlowDomain): OrderFlow() {
    override fun onSubmittable() {}
    override fun onSubmittablePendingPayment() {}
    override fun onSubmittedPendingPayment() {}
    override fun onPullable() {}
    override fun onFulfillingSubmittablePendingPayment() {}
}
