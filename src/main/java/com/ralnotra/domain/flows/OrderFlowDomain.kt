/*
 * Declares what an order flow reads and what it can trigger. Read-only properties give the current
 * state, order, cart update result, and selected fulfillment area and funding source. Setters
 * record selections, and the nested API lists the calls a flow can start. FoundationalCheckinFlow
 * shows the pattern: it reads these properties to decide, then calls one API method.
 * flowStateLiveData carries OrderFlowState values. Optional parameters default to null or false,
 * so callers pass only what they have.
 */
package com.ralnotra.domain.flows

import androidx.lifecycle.MutableLiveData

import com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResult
import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation
import com.ralnotra.androidsdk.order_2_0.network.model.Order
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest
import com.ralnotra.androidsdk.order_2_0.network.model.OrderSummary
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.androidsdk.order_2_0.util.CartError
import com.ralnotra.androidsdk.order_2_0.util.OrderError
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant

interface OrderFlowDomain {
    /**
     * FoundationalCheckinFlow.updateSelection tests this value against INITIALIZED. It is a
     * separate member from orderState declared below.
     */
    val currentState: OrderState?
    val flowStateLiveData: MutableLiveData<OrderFlowState>
    val order: Order?
    val cartUpdateResult: CartUpdateResult?
    val fulfillmentArea: OrderFulfillmentArea?
    val fundingSource: PreselectedFundingSource?
    val api: API

    // FlowState manipulation
    fun resetFlowState()
    fun updateErrorInformation(
        orderError: OrderError? = null,
        cartError: CartError? = null,
        exception: Exception? = null
    )
    fun clearSelection()
    // order (dys)functions
    fun updateCurrentOrder(
        order: Order? = null,
        cartUpdateResult: CartUpdateResult? = null,
        orderSummary: OrderSummary? = null,
        orderError: OrderError? = null,
        cartError: CartError? = null,
        exception: Exception? = null,
        cartValidationFailureResult: CartValidationResult? = null
    )
    val orderState: OrderState?
    fun setFlow(flow: Flow)
    val flow: Flow
    /**
     * Compared as text with FulfillmentArea.DriveThrough.storeArea.value to choose the
     * release-to-kitchen flag, and with the in-store areas to decide on a store-area refresh.
     */
    fun getStoreArea(): String?
    fun setFundingSource(fundingSource: PreselectedFundingSource)
    fun setRestaurant(restaurant: Restaurant)
    /**
     * FoundationalCheckinFlow.patchFulfillmentArea throws unless the domain's fulfillmentArea is
     * non-null, so a selection must be recorded before the states that patch it.
     */
    fun setFulfillmentArea(
        fulfillmentArea: OrderFulfillmentArea,
        channel: String = "GMA_PICKUP",
        doNotCallApi: Boolean = false
    )
    fun setOrderSummary(orderSummary: OrderSummary?)
    /**
     * Hands the current flow state to the flow, which takes the next step for it.
     */
    fun refreshOrder()
    fun clearOrder()
    fun resetFlow()

    /**
     * Every boolean flag defaults to false. The check-in flow passes true to patchPayment, to
     * patchReleaseToKitchen for non-drive-thru areas, and as convertCartOnSuccess after a cart
     * update.
     */
    interface API {
        fun convertPreorderCart(advanceOnSuccess: Boolean = false)
        fun clearCart()
        fun setCurrentOrder(order: Order)
        fun updatePreorderCart(restaurantId: Long? = null, convertCartOnSuccess: Boolean = false)
        fun patchReleaseToKitchen(advanceOnSuccess: Boolean = false)
        fun patchFulfillmentArea(advanceOnSuccess: Boolean = false)
        fun patchPayment(advanceOnSuccess: Boolean = false)
        fun refreshStoreArea()
        // initializeOrder and createOrder take the same six values in different parameter orders.
        // Named arguments avoid swapping restaurantId, fundingSource and the request between them.
        fun initializeOrder(
            channel: String,
            orderRequest: OrderInitializationDataOrderRequest,
            orderFulfillmentArea: OrderFulfillmentArea,
            fundingSource: PreselectedFundingSource,
            deliveryInformation: DeliveryInformation?,
            restaurantId: Long
        )
        fun createOrder(
            channel: String,
            restaurantId: Long,
            fundingSource: PreselectedFundingSource,
            orderRequest: OrderInitializationDataOrderRequest,
            deliveryInformation: DeliveryInformation?,
            orderFulfillmentArea: OrderFulfillmentArea
        )
    }
}
