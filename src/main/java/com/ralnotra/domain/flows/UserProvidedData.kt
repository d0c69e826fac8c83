/*
 * Holds the order inputs the user supplies as a data class. Every field defaults to null except
 * channel, which defaults to GMA_PICKUP, and deliveryInformation cannot be reassigned after
 * construction.
 */
package com.ralnotra.domain.flows

import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource

data class UserProvidedData(
    var fulfillmentArea: OrderFulfillmentArea? = null,
    var channel: String = "GMA_PICKUP",
    var orderRequest: OrderInitializationDataOrderRequest? = null,
    var fundingSource: PreselectedFundingSource? = null,
    val deliveryInformation: DeliveryInformation? = null
)
