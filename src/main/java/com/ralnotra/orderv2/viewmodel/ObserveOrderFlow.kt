/*
 * Chooses which observer listens to an order flow and which action starts it. The JvmName
 * annotation makes Java callers reach this function through PointOfDeliveryViewModelKt.
 */
@file:JvmName("PointOfDeliveryViewModelKt")

package com.ralnotra.orderv2.viewmodel

import androidx.lifecycle.LifecycleOwner

import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.orderv2.navigation.helpers.FulfillmentAreaUpdatedObserver
import com.ralnotra.orderv2.navigation.helpers.OrderCheckedInObserver

internal fun OrderFlowDomain.observeOrderFlow(
    fulfillmentArea: OrderFulfillmentArea,
    channel: String,
    lifeCycleOwner: LifecycleOwner,
    fulfillmentAreaUpdatedObserver: FulfillmentAreaUpdatedObserver,
    orderCheckedInObserver: OrderCheckedInObserver
) {
    // Runs only when a current state exists and shouldNavigate accepts it. In that case the flow
    // watches for check-in and refreshes the order. A null state takes the else branch and sets
    // the fulfillment area.
    if (this.flowStateLiveData.value?.let { fulfillmentAreaUpdatedObserver.shouldNavigate(it) } == true) {
        this.flowStateLiveData.observe(lifeCycleOwner, orderCheckedInObserver)
        this.refreshOrder()
    } else {
        this.flowStateLiveData.observe(lifeCycleOwner, fulfillmentAreaUpdatedObserver)
        this.setFulfillmentArea(fulfillmentArea, channel)
    }
}
