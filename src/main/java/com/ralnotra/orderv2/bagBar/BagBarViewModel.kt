/*
 * Turns basket and order-flow data into the bag bar's display state: item count, presence of
 * items, pending totalization and cart-only FCI. The shouldShow flag flips on creation and, after
 * observe, on each item-count emission.
 */
package com.ralnotra.orderv2.bagBar

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.channelmenu.network.model.cartresult.CartResult
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.flows.Flow
import com.ralnotra.domain.flows.OrderFlowDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BagBarViewModel
@Inject constructor(
    basketDomain: BasketDomain,
    orderFlowDomain: OrderFlowDomain,
) : ViewModel() {

    // Sums quantities over all items, so quantities 2 and 3 give 5; a null cart or a null item
    // list gives 0.
    val itemCount: LiveData<Int> =
        Transformations.map(basketDomain.getCartLiveData()) { cart ->
            cart?.items?.sumOf { it.quantity.toInt() } ?: 0
        }

    val hasItems: LiveData<Boolean> = Transformations.map(itemCount) { quantity -> quantity > 0 }

    // False while no totalization result exists, and true for any result value other than the
    // totalized one.
    val totalizationPending: LiveData<Boolean> =
        Transformations.map(basketDomain.getTotalizationLiveData()) { result ->
            result != null && result.result != CartResult.TOTALIZED.value
        }

    val shouldShow = MutableLiveData(false)

    // The flow type is read from the domain only when the state emits, so a change of flow alone
    // does not recompute this.
    val cartOnlyFci: LiveData<Boolean> =
        Transformations.map(orderFlowDomain.flowStateLiveData) { state ->
            orderFlowDomain.flow == Flow.FCI &&
                    state?.isCartOnly() == true
        }

    init {
        refresh()
    }

    fun refresh() {
        // The bar's animations restart on each change of the value; a true then false set at once
        // reaches the screen as no change, so each refresh flips it.
        shouldShow.value = shouldShow.value != true
    }

    fun observe(lifecycleOwner: LifecycleOwner) {
        itemCount.observe(lifecycleOwner) { refresh() }
    }
}
