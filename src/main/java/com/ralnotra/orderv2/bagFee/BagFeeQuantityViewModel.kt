/*
 * Holds the state of a bag quantity picker for pickup orders. On construction it reads the
 * restaurant id from the current order flow state and loads that restaurant's bag fee, failing
 * with BagFeeNotLoadedException when either is missing. selectedIndex picks one of the fee's
 * options and is moved by increment and decrement. The price texts are formatted only after
 * initializeFeeInfo has loaded the restaurant's currency.
 */
package com.ralnotra.orderv2.bagFee

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.ralnotra.domain.FeeDomain
import com.ralnotra.domain.parseAmount
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.fee.FeeRepo
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.multiplatform.models.RichFee
import com.ralnotra.multiplatform.models.RichOption
import com.ralnotra.utils.formatPrice
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BagFeeQuantityViewModel @Inject constructor(
    val feeRepo: FeeRepo,
    val feeDomain: FeeDomain,
    private val channelMenuDomain: ChannelMenuDomain,
    orderFlowDomain: OrderFlowDomain,
) : ViewModel() {

    /**
     * Read once at construction, so later changes to the flow state are not picked up.
     */
    private val restaurantId: Long? = orderFlowDomain.flowStateLiveData.value?.restaurantId
    val selectedIndex = MutableLiveData<Int>(0)

    /**
     * Throws when no restaurant id is known or the repo returns no pickup bag fee, so the view
     * model cannot be built in either case.
     */
    private val fee: RichFee = feeRepo.getBagFee(
        restaurantId = restaurantId ?: throw BagFeeNotLoadedException(),
        channel = Channel.PICKUP.channelString
    ) ?: throw BagFeeNotLoadedException()

    init {
        // postValue applies later on the main thread, so selectedIndex.value stays 0 until then.
        selectedIndex.postValue(fee.default ?: 0)
    }

    val selectedOption: LiveData<RichOption> = Transformations.map(selectedIndex) { fee.options[it] }
    val selectedCurrency = MutableLiveData<RichCurrency>()

    fun initializeFeeInfo(lifecycleOwner: LifecycleOwner) {
        viewModelScope.launch {
            restaurantId?.let {
                selectedCurrency.postValue(channelMenuDomain.queryCurrencyLocale(it).data)
            }
        }
    }

    fun increment() {
        val currentValue = selectedIndex.value ?: 0
        // The bounds keep the index within 0..getMaxIndex; with three options the highest index is
        // 2.
        if (currentValue < getMaxIndex()) {
            selectedIndex.postValue(selectedIndex.value?.plus(1))
        }
    }

    fun decrement() {
        val currentValue = selectedIndex.value ?: 0
        if (currentValue > 0) {
            selectedIndex.postValue(selectedIndex.value?.minus(1))
        }
    }

    /**
     * Formats the amount feeDomain gives for the fee, not the selected total, each time a currency
     * arrives.
     */
    val priceText = Transformations.map(selectedCurrency) { formatFeeTotal(it) }

    fun getMaxIndex() = fee.options.size - 1

    fun getTotalText(): String {
        // Multiplies quantity by unit amount, each falling back to 0; quantity 2 and amount 50
        // give 100. The result is an empty string until the currency is loaded.
        val selectedQuantity = selectedOption.value?.quantity?.parseAmount() ?: 0
        val selectedAmount = selectedOption.value?.amount?.parseAmount() ?: 0
        val itemTotal = selectedQuantity * selectedAmount
        return selectedCurrency.value?.let { formatPrice(it, itemTotal) } ?: ""
    }

    fun formatPrice(richCurrency: RichCurrency, amount: Int): String? =
        amount.formatPrice(richCurrency)

    private fun formatFeeTotal(currency: RichCurrency?): String? =
        currency?.let { formatPrice(it, feeDomain.getAmount(fee).toInt()) }


}
