/*
 * Holds the deal summary screen state in a StateFlow and fills its choice list once, at
 * construction, with a fixed deal entry. Price labels are formatted using the basket's currency.
 */
package com.ralnotra.orderv2.dealsummary

import androidx.lifecycle.ViewModel
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.orderv2.R
import com.ralnotra.utils.formatPrice
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class DealSummaryViewModel @Inject constructor(
    private val basket: BasketDomain
) : ViewModel() {

    /**
     * Starts with an empty title, image 0 and loyaltyPoints 0, where the data class would default
     * loyaltyPoints to null.
     */
    private val mutableState = MutableStateFlow(
        DealSummaryState(
            title = "",
            image = 0,
            isReward = false,
            selectionList = ArrayList(),
            expireMessage = null,
            loyaltyHeader = null,
            loyaltyPoints = 0
        )
    )

    /**
     * This read-only view lets only this ViewModel change the state.
     */
    val state = mutableState.asStateFlow()

    init {
        loadDealInfo()
    }

    /**
     * Matches the (Int) -> String shape of labelFor, and reads the currency from the basket on
     * every call.
     */
    fun formatPrice(price: Int): String = price.formatPrice(
        richCurrency = basket.getCurrency()
    )

    private fun loadDealInfo() {
        val choiceList = listOf(
            Choice(
                title = "Deal Info",
                calories = 200,
                customizations = listOf(
                    "1 Happy Meal Toy",
                    "1 KetChup Dip",
                    "1 Small Fries",
                    "1 Robinsons Fruit Shoot Blackcurrant & Apple",
                ),
                selectionExists = true,
                image = R.drawable.icon_meal
            )
        )
        // update applies copy to the current value, so every field other than selectionList stays
        // unchanged.
        mutableState.update {
            it.copy(selectionList = choiceList)
        }
    }
}
