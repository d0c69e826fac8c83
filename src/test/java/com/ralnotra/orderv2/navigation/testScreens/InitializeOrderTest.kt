/*
 * Calls initializeOrder with reflective proxies for the order flow domain and its API. Both
 * proxies record each call's name and arguments in one shared list. The test checks the calls made
 * up front, then pushes order states into the flow state live data and checks the refreshes they
 * cause. A lifecycle owner already in RESUMED lets initializeOrder observe that live data and
 * receive each pushed value.
 */
package com.ralnotra.orderv2.navigation.testScreens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.order_2_0.network.model.Order
import com.ralnotra.domain.flows.Flow
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.domain.flows.OrderState
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The test screens' order start: initializeOrder sets the order flow up from the mock data, asks the
 * API for the order the restaurant's flow calls for, and refreshes until the wanted state shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InitializeOrderTest {

    @Test
    fun anOrderAheadRestaurantCreatesTheOrderAndRefreshesUntilTheWantedState() {
        val calls = mutableListOf<String>()
        val states = MutableLiveData<OrderFlowState>()
        // Each API call is recorded and answered with null; a fulfillment area argument is
        // recorded by its storeArea, so the list reads CURBSIDE rather than the object.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderFlowDomain.API::class.java)) { _, m, args ->
            calls += m.name + args.orEmpty().map { (it as? com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea)?.storeArea ?: it }
            null
        } as OrderFlowDomain.API
        // getApi and getFlowStateLiveData hand back the recording API and the live data the test
        // drives; every other domain call is recorded and answers null.
        val domain = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderFlowDomain::class.java)) { _, m, args ->
            when (m.name) {
                "getApi" -> api
                "getFlowStateLiveData" -> states
                else -> {
                    calls += m.name + args.orEmpty().map { (it as? com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea)?.storeArea ?: it }
                    null
                }
            }
        } as OrderFlowDomain
        val owner = object : LifecycleOwner {
            // RESUMED counts as active for LiveData, so observers tied to this owner get each
            // value as soon as it is set.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }

        initializeOrder(
            domain, owner, OrderState.SUBMITTABLE, MockFulfillmentArea.CURBSIDE,
            mockOrderInitializationData = MockOrderInitializationData.ONE_MEAL_FRONT_COUNTER,
            mockFundingSource = MockFundingSource.CASH,
            mockRestaurant = MockRestaurant.ROA_STORE,
        )
        // The expected createOrder arguments reuse the mock's own request and funding source, so
        // their string forms match the recorded ones.
        val request = MockOrderInitializationData.ONE_MEAL_FRONT_COUNTER.orderRequest
        val cash = MockFundingSource.CASH.preselectedFundingSource
        assertEquals(
            listOf(
                "clearOrder[]",
                "setFlow[${Flow.ROA}]",
                "setFundingSource[$cash]",
                "setFulfillmentArea[CURBSIDE, GMA_PICKUP, false]",
                "createOrder[GMA_PICKUP, 58, $cash, $request, null, CURBSIDE]",
            ),
            calls,
        )

        // From here, only calls caused by the state changes are counted.
        calls.clear()
        // INITIALIZED falls short of the SUBMITTABLE asked for, so it is expected to cause the one
        // refresh.
        states.value = OrderFlowState(order = Order().apply { setState("INITIALIZED") })
        states.value = OrderFlowState(order = Order().apply { setState("SUBMITTABLE") })
        // Pushed after the wanted state to show that initializeOrder no longer reacts, rather than
        // that a refresh simply hasn't come yet.
        states.value = OrderFlowState(order = Order().apply { setState("INITIALIZED") })
        // Refreshed once for the state on the way; nothing after the wanted state.
        assertEquals(listOf("refreshOrder[]"), calls)
    }
}
