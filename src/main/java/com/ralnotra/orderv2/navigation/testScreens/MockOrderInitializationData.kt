/*
 * Starts a test order and watches it until it reaches a wanted state. initializeOrder resets the
 * order domain, sets its flow, funding source and fulfillment area, and then sends the create or
 * initialize request that fits the restaurant's flow type. It then observes flowStateLiveData: the
 * observer detaches on the wanted state or on a terminal state, and asks for a refresh on any
 * other non-null state. MockOrderInitializationData builds the cart request and area objects once
 * for each constant.
 */
package com.ralnotra.orderv2.navigation.testScreens

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralnotra.domain.flows.Flow
import com.ralnotra.domain.flows.OrderFlow
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.domain.flows.OrderState
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartItem
import com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea

/**
 * Each call that leaves the defaults in place picks the order data, funding source and restaurant
 * at random.
 */
fun initializeOrder(
    orderFlowDomain: OrderFlowDomain,
    lifecycleOwner: LifecycleOwner,
    desiredOrderState: OrderState,
    mockFulfillmentArea: MockFulfillmentArea,
    channel: String = "GMA_PICKUP",
    mockOrderInitializationData: MockOrderInitializationData = MockOrderInitializationData.values()
        .random(),
    mockFundingSource: MockFundingSource = MockFundingSource.values().random(),
    deliveryInformation: MockDeliveryInformation? = null,
    mockRestaurant: MockRestaurant = MockRestaurant.values().random()
) {
    // Runs before the setters below, so the reset cannot undo what they set.
    orderFlowDomain.clearOrder()

    orderFlowDomain.setFlow(mockRestaurant.flowType)
    orderFlowDomain.setFundingSource(mockFundingSource.preselectedFundingSource)
    // The domain and the API calls below both get the area from mockFulfillmentArea.
    orderFlowDomain.setFulfillmentArea(
        mockFulfillmentArea.orderFulfillmentArea,
        channel
    )

    // FCI calls initializeOrder, which passes the area before the funding source; ROA and DEL call
    // createOrder with the restaurant id second. Any other flow sends no request, but the observer
    // is still attached.
    when (mockRestaurant.flowType) {
        Flow.FCI -> orderFlowDomain.api.initializeOrder(
            channel,
            mockOrderInitializationData.orderRequest,
            mockFulfillmentArea.orderFulfillmentArea,
            mockFundingSource.preselectedFundingSource,
            deliveryInformation?.deliveryInformation,
            mockRestaurant.id
        )
        Flow.ROA -> orderFlowDomain.api.createOrder(
            channel,
            mockRestaurant.id,
            mockFundingSource.preselectedFundingSource,
            mockOrderInitializationData.orderRequest,
            deliveryInformation?.deliveryInformation,
            mockFulfillmentArea.orderFulfillmentArea
        )
        // Delivery ignores the channel parameter and always sends the Delivery area's channel
        // string.
        Flow.DEL -> orderFlowDomain.api.createOrder(
            FulfillmentArea.Delivery.channel.channelString,
            mockRestaurant.id,
            mockFundingSource.preselectedFundingSource,
            mockOrderInitializationData.orderRequest,
            deliveryInformation?.deliveryInformation,
            mockFulfillmentArea.orderFulfillmentArea
        )
        else -> Unit
    }

    // A null state matches none of the branches, because the third branch requires a non-null
    // state, so it is ignored.
    val observer = object: Observer<OrderFlowState?> {
        override fun onChanged(orderFlowState: OrderFlowState?) {
            when {
                orderFlowState?.orderState == desiredOrderState -> {
                    orderFlowDomain.flowStateLiveData.removeObserver(this)
                }
                // Checked after the wanted-state test, so a wanted state that is also terminal is
                // handled by the first branch.
                OrderFlow.terminalStates.contains(orderFlowState?.orderState) -> {
                    orderFlowDomain.flowStateLiveData.removeObserver(this)
                }
                (orderFlowState?.orderState ?: null) != desiredOrderState
                        && orderFlowState != null -> {
                    // A refresh is requested on every non-null state that is neither the wanted
                    // one nor terminal.
                    orderFlowDomain.refreshOrder()
                }
            }
        }
    }
    // Because the observer is bound to lifecycleOwner, LiveData also removes it when that owner is
    // destroyed, even if no wanted or terminal state has arrived.
    orderFlowDomain.flowStateLiveData.observe(lifecycleOwner, observer)
}

/**
 * Orders a test screen starts: the cart that is sent (product id and quantity) and the store area
 * the order names.
 */
enum class MockOrderInitializationData(productId: Long, quantity: Int, fulfillmentArea: FulfillmentArea) {
    ONE_MEAL_FRONT_COUNTER(7780L, 1, FulfillmentArea.LobbyPickup),
    TWO_ITEMS_DRIVE_THRU(8939L, 2, FulfillmentArea.DriveThrough);

    /**
     * Example: TWO_ITEMS_DRIVE_THRU yields a cart with a single item, ID 8939 and quantity 2.
     */
    val orderRequest: OrderInitializationDataOrderRequest = OrderInitializationDataOrderRequest().apply {
        cart = OrderRequestCart().addItemsItem(OrderRequestCartItem().ID(productId).quantity(quantity))
    }

    /**
     * Only storeArea is filled, taken from the area's storeArea value.
     */
    val orderFulfillmentArea: OrderFulfillmentArea =
        OrderFulfillmentArea().apply { storeArea = fulfillmentArea.storeArea.value }

    val channel: String = fulfillmentArea.channel.channelString
}
