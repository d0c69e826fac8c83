/*
 * Formats the pickup bag fee for the restaurant in the current order flow. The restaurant id
 * follows the flow state, the fee follows the id through the repo, and each id starts a currency
 * lookup whose result drives formattedFee. observeRestaurantId must be called with a lifecycle
 * owner before any of this runs.
 */
package com.ralnotra.orderv2.bagFee

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.domain.FeeDomain
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.fee.FeeRepo
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.utils.formatPrice
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BagFeeYesNoViewModel @Inject constructor(
    val feeDomain: FeeDomain,
    private val feeRepo: FeeRepo,
    private val channelMenuDomain: ChannelMenuDomain,
    orderFlowDomain: OrderFlowDomain
) : ViewModel() {

    private val restaurantId: LiveData<Long?> =
        Transformations.map(orderFlowDomain.flowStateLiveData) { orderFlowState ->
            orderFlowState?.restaurantId
        }

    private val fee = Transformations.map(restaurantId) {
        it?.let { feeRepo.getBagFee(it, Channel.PICKUP.channelString) }
    }
    private val currency = MutableLiveData<RichCurrency>()

    /**
     * The formatted fee again each time the currency arrives, which follows each restaurant id.
     */
    val formattedFee: LiveData<String> = Transformations.map(currency) { getFormattedFee() }

    fun observeRestaurantId(lifecycleOwner: LifecycleOwner) {
        // Transformations.map results are computed only while observed, so this empty observer
        // keeps fee.value current for getFormattedFee.
        fee.observe(lifecycleOwner) { }
        restaurantId.observe(lifecycleOwner) {
            // Each restaurant id launches its own currency lookup; a null id posts nothing.
            viewModelScope.launch {
                it?.let {
                    currency.postValue(channelMenuDomain.queryCurrencyLocale(it).data)
                }
            }
        }
    }

    /**
     * Returns an empty string when the fee is null or the currency has not arrived yet.
     */
    fun getFormattedFee() =
        fee.value?.let { formatPrice(feeDomain.getAmount(it)) }.orEmpty()

    /**
     * The Long amount is narrowed with toInt before formatting.
     */
    private fun formatPrice(amount: Long): String =
        currency.value?.let { amount.toInt().formatPrice(it) }.orEmpty()

}
