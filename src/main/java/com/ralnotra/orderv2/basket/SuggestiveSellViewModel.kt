/*
 * Offers up to three suggested products for the current basket and adds chosen ones to it.
 * observeBasket must be called first: it keeps basketItems and finalTotal up to date from the
 * basket screen state and the totals, and each update runs tryFetchSuggestions. A fetch's result
 * returns through suggestionsResource, not as a return value. handleSuggestiveSellItems filters
 * that result and publishes it to suggestions and addedFlag.
 */
package com.ralnotra.orderv2.basket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.ralnotra.common.Resource
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.usecase.orders.FilterByOutageAndDayPartUseCase
import com.ralnotra.usecase.orders.GetSuggestionsUseCase
import com.ralnotra.utils.toDecimalPrice

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SuggestiveSellViewModel @Inject constructor(
    private val getSuggestionsUseCase: GetSuggestionsUseCase,
    private val basketDomain: BasketDomain,
    private val filterByOutageAndDayPartUseCase: FilterByOutageAndDayPartUseCase
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts empty and only ever receives lists of at most three products.
     */
    private val suggestionsLiveData = MutableLiveData<List<LightProduct>>(emptyList())
    val suggestions: LiveData<List<LightProduct>> = suggestionsLiveData

    private val addedFlagLiveData = MutableLiveData(false)
    /**
     * Exposes the mutable instance, so observers can also reset it; this class only sets it to
     * true.
     */
    val addedFlag = addedFlagLiveData

    /**
     * Stays 0.0 until the first totalization arrives, and is compared inclusively against the
     * display limit.
     */
    private var finalTotal = 0.0

    /**
     * Resource filled with fetched suggestions
     */
    private val suggestionsResource = getSuggestionsUseCase.suggestions.asLiveData()

    /**
     * Limit above which we should not display suggestions
     */
    private val suggestiveSellDisplayLimit: Double by lazy {
        // Read only on the first check that reaches the limit comparison, because the && chain
        // before it short-circuits.
        AppConfigurationManager.getInstance().getDouble("user_interface.suggestive_sell_basket_total_limit")
    }

    /**
     * Current basket items list.
     */
    private var basketItems: List<BasketItem> = emptyList()

    /**
     * Adds suggested products to basket
     */
    fun addProductToBasket(listProducts: List<LightProduct>) {
        // Adds the products one after another in list order, within a single coroutine.
        viewModelScope.launch {
            listProducts.forEach { product ->
                basketDomain.db.addProduct(product)
            }
        }
    }

    /**
     * Fetches suggestions when the basket is not empty, its total is within the limit and nothing is loading
     */
    private fun tryFetchSuggestions() {
        // Fetches only when the resource is Loading with loading false. A Success, or a request
        // already in flight, skips the fetch.
        if (basketDomain.isEnabled && basketItems.isNotEmpty() && finalTotal <= suggestiveSellDisplayLimit && suggestionsResource.value is Resource.Loading && !(suggestionsResource.value as Resource.Loading<*>).loading) {
            fetchSuggestiveSell(basketItems)
        }
    }

    /**
     * Requests suggestions with a non empty items list
     */
    private fun fetchSuggestiveSell(basketItemList: List<BasketItem>) {
        val itemsIds = ArrayList<Long>()
        basketItemList.forEach { itemsIds.add(it.id) }
        // Basket items that are present always give a non-empty id list, so this guards direct
        // calls with an empty list.
        if (itemsIds.isEmpty()) return
        viewModelScope.launch {
            // The result is not used here; it arrives through suggestionsResource.
            getSuggestionsUseCase(itemsIds)
        }
    }

    /**
     * Publishes at most three filtered suggestions
     */
    private fun handleSuggestiveSellItems(suggestions: Resource<List<LightProduct>>) {
        // All non-Success states are ignored, and a Success with null data is dropped.
        if (suggestions is Resource.Success<List<LightProduct>>) {
            val suggestionsFlow = suggestions.data ?: return
            viewModelScope.launch {
                val filteredItems = filterByOutageAndDayPartUseCase.invoke(suggestionsFlow)
                if (filteredItems.isNotEmpty()) {
                    // Runs only when at least one product survives filtering.
                    basketDomain.setShouldShow(false)
                    // For example, five filtered products publish the first three; postValue is
                    // used because this runs inside a coroutine.
                    if (filteredItems.size > 3) {
                        suggestionsLiveData.postValue(filteredItems.subList(0, 3))
                    } else {
                        suggestionsLiveData.postValue(filteredItems)
                    }
                    addedFlagLiveData.postValue(true)
                }
            }
        }
    }

    fun observeBasket(lifecycleOwner: LifecycleOwner, basketViewModel: BasketViewModel) {
        basketViewModel.screenStateFlow.asLiveData().observe(lifecycleOwner) { screenState ->
            basketItems = screenState.cartList.basketItems
            tryFetchSuggestions()
        }
        basketDomain.getTotalizationLiveData().observe(lifecycleOwner) {
            // A missing totalization or amount counts as 0, and a missing currency defaults to two
            // decimal digits.
            finalTotal = (it?.cartTotal?.finalAmount ?: 0).toDecimalPrice(basketDomain.getCurrency()?.decimalDigits ?: 2)
            tryFetchSuggestions()
        }
        // Each emission is handled, so every Success republishes the suggestions.
        suggestionsResource.observe(lifecycleOwner) {
            handleSuggestiveSellItems(it)
        }
    }

    fun formatPrice(price: Int): String {
        // Uses the basket's current currency, which may be null.
        return com.ralnotra.utils.formatCurrency(price, basketDomain.getCurrency())
    }
}
