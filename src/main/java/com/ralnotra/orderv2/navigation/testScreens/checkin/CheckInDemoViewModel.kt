/*
 * Holds the selection state for a check-in demo screen and keeps an order flow domain in a known
 * starting state. Each selectable option is mutable LiveData seeded with the last constant of its
 * enum, while the flow state is read directly from the domain. reset() restores every selection to
 * those defaults and reapplies the matching setup to the domain; it also runs once during
 * construction.
 */
package com.ralnotra.orderv2.navigation.testScreens.checkin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.order_2_0.util.OrderError
import com.ralnotra.domain.flows.Flow
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.orderv2.navigation.testScreens.MockFulfillmentArea
import com.ralnotra.orderv2.navigation.testScreens.MockFundingSource
import com.ralnotra.orderv2.navigation.testScreens.MockOrderInitializationData
import com.ralnotra.orderv2.navigation.testScreens.MockRestaurant
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckInDemoViewModel @Inject constructor(val orderFlowDomain: OrderFlowDomain) : ViewModel() {
    val orderInitializationData: MutableLiveData<MockOrderInitializationData>
    val fundingSources: MutableLiveData<MockFundingSource>
    val fulfillmentAreas: MutableLiveData<MockFulfillmentArea>
    val restaurants: MutableLiveData<MockRestaurant>
    /**
     * This is the same object as the domain's flowStateLiveData, exposed read-only, so observers
     * see domain updates directly.
     */
    val orderFlowState: LiveData<OrderFlowState>
    val orderErrors: MutableLiveData<OrderError>
    init {
        // Runs before the live data fields are assigned, hence the null-safe calls in reset()
        reset()

        // values().last() throws NoSuchElementException if an enum has no constants.
        orderInitializationData = MutableLiveData(MockOrderInitializationData.values().last())
        fundingSources = MutableLiveData(MockFundingSource.values().last())
        fulfillmentAreas = MutableLiveData(MockFulfillmentArea.values().last())
        restaurants = MutableLiveData(MockRestaurant.values().last())

        orderFlowState = orderFlowDomain.flowStateLiveData

        orderErrors = MutableLiveData(OrderError.values().last())
    }

    fun reset(){
        orderInitializationData?.value = MockOrderInitializationData.values().last()
        restaurants?.value = MockRestaurant.values().last()
        fundingSources?.value = MockFundingSource.values().last()
        fulfillmentAreas?.value = MockFulfillmentArea.values().last()
        orderErrors?.value = OrderError.values().last()

        // The domain is given the same last fulfillment area and funding source that seed the
        // LiveData, so the screen's defaults and the domain stay in step after each reset.
        orderFlowDomain.clearOrder()
        orderFlowDomain.setFlow(Flow.FCI)
        orderFlowDomain.setFulfillmentArea(MockFulfillmentArea.values().last().orderFulfillmentArea, doNotCallApi = false)
        orderFlowDomain.setFundingSource(MockFundingSource.values().last().preselectedFundingSource)
    }
}
