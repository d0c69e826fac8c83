/*
 * Builds OrderDetailsReceiptViewModel from proxies that answer only the methods listed in their
 * maps, with a flow state holding an empty cart update result and no order. It then checks that
 * the first screen state reports SUBMITTED with modify, cancel and edit all enabled.
 */
package com.ralnotra.orderv2.orderDetailsReceipt

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.internal.CoreManager
import com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.orderv2.orderDetailsReceipt.viewmodel.OrderDetailsReceiptViewModel
import com.ralnotra.utils.OrderRestaurantRepo
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A cart that was submitted but is not yet an order shows the receipt as SUBMITTED, editable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsReceiptViewModelTest {

    /**
     * Answers each method named in answers with its mapped value, null included; any unlisted call
     * throws UnsupportedOperationException naming the method.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answers: Map<String, Any?>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.name in answers) answers[method.name] else throw UnsupportedOperationException(method.name)
        } as T

    @Test
    fun submittedCartWithoutOrderIsSubmittedAndEditable() {
        val app = RuntimeEnvironment.getApplication()
        // The application context and CoreManager are set before the model is built.
        ApplicationContext.setContext(app, false)
        CoreManager.init(app)
        // The basket's database answers getTotals with null.
        val db = fake(BasketDomain.DB::class.java, mapOf("getTotals" to null))
        val basket = fake(BasketDomain::class.java, mapOf("getDb" to db))
        val flow = fake(
            OrderFlowDomain::class.java,
            mapOf("getFlowStateLiveData" to MutableLiveData(OrderFlowState(cartUpdateResult = CartUpdateResult())))
        )
        // No repository method is answered, so a call to any of them would throw.
        val repo = fake(OrderRestaurantRepo::class.java, emptyMap())

        // screenState is read right after construction, so its value must be set while the model
        // is built.
        val state = OrderDetailsReceiptViewModel(basket, flow, repo).screenState.value!!

        assertEquals(OrderReceiptStatus.SUBMITTED, state.orderReceiptStatus)
        assertTrue(state.enableModifyOrder && state.enableCancel && state.enableEdit)
    }
}
