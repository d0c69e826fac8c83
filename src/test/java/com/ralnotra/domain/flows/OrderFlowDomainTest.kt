package com.ralnotra.domain.flows

import com.ralnotra.androidsdk.order_2_0.network.model.Order
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.utils.OrderRestaurantRepo
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The order flow job: OrderFlowDomainImpl keeps and saves the flow state and hands it to the
 * check-in flow, which refuses steps whose inputs are missing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderFlowDomainTest {

    private class MemorySaver<T> : DataSaver<T> {
        var saved: T? = null
        override fun save(data: T?) {
            saved = data
        }
        override fun load(): T? = saved
    }

    private val stateSaver = MemorySaver<OrderFlowState>()
    private val userSaver = MemorySaver<UserProvidedData>()
    private val restaurantRepo = Proxy.newProxyInstance(
        OrderRestaurantRepo::class.java.classLoader, arrayOf(OrderRestaurantRepo::class.java)
    ) { _, _, _ -> null } as OrderRestaurantRepo
    private val domain = OrderFlowDomainImpl(stateSaver, userSaver, restaurantRepo)

    @Test
    fun stateIsKeptSavedAndDispatchedToTheCheckInFlow() {
        // Nothing to advance before an order or cart exists.
        assertThrows(OrderFlowException::class.java) { domain.refreshOrder() }

        val order = Order().apply { setState("INITIALIZED") }
        domain.updateCurrentOrder(order = order)
        assertEquals(OrderState.INITIALIZED, domain.currentState)
        assertEquals(order, stateSaver.saved?.order)

        // An initialized order PATCHes its fulfillment area, which must have been chosen first.
        val error = assertThrows(OrderFlowException::class.java) { domain.refreshOrder() }
        assertEquals("You must call setFulfillmentArea before PATCHing FulfillmentArea", error.message)

        val area = OrderFulfillmentArea().apply { storeArea = "DRIVE_THRU" }
        domain.setFulfillmentArea(area, doNotCallApi = true)
        assertEquals(area, userSaver.saved?.fulfillmentArea)
        assertEquals("GMA_PICKUP", userSaver.saved?.channel)

        // All-null clears the state and its saved copy.
        domain.updateCurrentOrder()
        assertNull(domain.flowStateLiveData.value)
        assertNull(stateSaver.saved)
    }
}
