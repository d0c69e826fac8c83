/*
 * Drives a foundational check-in order. OrderFlow.dispatch calls these overridden hooks, and each
 * hook makes one call through domain.api: patching the fulfillment area or payment, refreshing the
 * store area, updating the preorder cart, or releasing the order to the kitchen. The two PATCH
 * helpers first check that the domain holds a fulfillment area or a funding source, and throw
 * OrderFlowException if it does not. So setFulfillmentArea and setFundingSource must run before
 * the states that reach them. Restaurant and selection changes are accepted only while a cart
 * update result exists; a selection change is also accepted in INITIALIZED.
 */
package com.ralnotra.domain.flows

import com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea
import com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery

/**
 * The order flow for foundational CheckIn
 */
class FoundationalCheckinFlow(val domain: OrderFlowDomain): OrderFlow() {
    companion object {
        val initializedStates = listOf(OrderState.INITIALIZED)
        /**
         * Store-area values of the four in-store points of delivery. handleInStoreArea matches
         * domain.getStoreArea() against them as text, and any other area skips the refresh.
         */
        val inStoreAreas = listOf(
            PointOfDelivery.EAT_IN.getStoreArea(),
            PointOfDelivery.TAKE_OUT.getStoreArea(),
            PointOfDelivery.CURBSIDE.getStoreArea(),
            PointOfDelivery.TABLE_SERVICE.getStoreArea()
        )
    }
    @Throws(OrderFlowException::class)
    fun patchFulfillmentArea() {
        // if fulfillment is selected, patch it
        val fulfillmentArea = domain.fulfillmentArea ?: throw OrderFlowException("You must call setFulfillmentArea before PATCHing FulfillmentArea")

        // The local value only checks the precondition. The patch is sent with the default
        // advanceOnSuccess of false, while patchPayment passes true.
        domain.api.patchFulfillmentArea()
    }
    @Throws(OrderFlowException::class)
    fun patchPayment() {
        val fundingSource = domain.fundingSource ?: throw OrderFlowException("You must call setFundingSource before PATCHING payment")
        domain.api.patchPayment(true)
    }
    fun handleInStoreArea() {
        if (inStoreAreas.contains(domain.getStoreArea().toString())) {
            domain.api.refreshStoreArea()
        }
    }

    @Throws(OrderFlowException::class)
    override fun onInitialized() {
        patchFulfillmentArea()
    }
    @Throws(OrderFlowException::class)
    override fun onSubmittablePendingPayment() {
        patchPayment()
    }

    @Throws(OrderFlowException::class)
    override fun onSubmittedPendingPayment() {
        patchPayment()
    }

    override fun onFulfillingSubmittable() {
        handleInStoreArea()
    }
    override fun onFulfillingWaiting() {
        handleInStoreArea()
    }
    override fun onFulfillingSubmitting() {
        handleInStoreArea()
    }
    @Throws(OrderFlowException::class)
    override fun onFulfillingPreparing() {
        patchFulfillmentArea()
    }
    @Throws(OrderFlowException::class)
    override fun onFulfillingReady() {
        patchFulfillmentArea()
    }
    @Throws(OrderFlowException::class)
    override fun onFulfillingServingPendingFulfillmentArea() {
        patchFulfillmentArea()
    }
    @Throws(OrderFlowException::class)
    override fun onFulfillingSubmittablePendingPayment() {
        patchPayment()
    }
    /**
     * Picks what to do by stage. With a cart update result, the preorder cart is updated.
     * Otherwise only an INITIALIZED current state allows a fulfillment-area PATCH, so a PULLABLE
     * order, for example, throws.
     */
    override fun updateSelection() {
        // during cart update stage
        if (domain.cartUpdateResult != null) {
            domain.api.updatePreorderCart()
        // when order is only initialized
        } else if (initializedStates.contains(domain.currentState)){
            domain.api.patchFulfillmentArea()
        } else {
            throw OrderFlowException("The fulfillment area cannot be updated at this stage")
        }
    }

    override fun updateRestaurant(id: Long) {
        // only support restaurant switch during cart stage
        if (domain.cartUpdateResult != null) {
            domain.api.updatePreorderCart(id, false)
        } else {
            throw OrderFlowException("The restaurant cannot be updated at this stage")

        }
    }
    override fun onPreorderCartUpdated() {
        // when cart is updated, if the call succeeds, convert it to an order
        domain.api.updatePreorderCart(convertCartOnSuccess = true)
    }
    override fun onPullable() {
        // Only a store area equal to the drive-thru value sends release without advancing. Any
        // other area, including null, sends true.
        val shouldReleaseToKitchen = domain.getStoreArea() == FulfillmentArea.DriveThrough.storeArea.value
        // release to kitchen is used to "submit" orders that require it
        if (shouldReleaseToKitchen) {
            domain.api.patchReleaseToKitchen(false)
        } else {
            // most orders can auto-advance past this stage
            domain.api.patchReleaseToKitchen(true)
        }

    }
}
