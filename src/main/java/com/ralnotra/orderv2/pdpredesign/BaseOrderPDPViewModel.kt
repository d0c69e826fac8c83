/*
 * Fetches a menu product by id through ChannelMenuDomain and posts it, wrapped in a PDPDataFacade
 * together with the outage domain, to one of two LiveData streams picked by a deep-link flag.
 * Callers start with loadRichProduct or getRichProduct and observe deepLinkData or productData,
 * while failed queries are only logged. buildCartItem does not use that state: it turns a facade
 * passed in and the customization list into a CartItem.
 */
package com.ralnotra.orderv2.pdpredesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralnotra.androidsdk.channelmenu.network.model.cart.CartItem
import com.ralnotra.androidsdk.channelmenu.network.model.cart.CartProduct
import com.ralnotra.androidsdk.channelmenu.network.model.cart.Reference
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.common.Resource
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.orderv2.RestaurantRepo
import com.ralnotra.orderv2.order.model.network.CartItemHelper
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.ui.model.ChoiceMenuLookup
import com.ralnotra.orderv2.ui.model.Customization
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.lifecycle.HiltViewModel
import io.realm.RealmDictionary
import javax.inject.Inject
import kotlinx.coroutines.launch

@Instrumented
@HiltViewModel
class BaseOrderPDPViewModel @Inject constructor(
    private val outageDomain: OutageDomain,
    val channelMenuDomain: ChannelMenuDomain
) : ViewModel() {

    /**
     * Used only by buildCartItem, to turn each choice menu's modifier map into JSON.
     */
    private val gson = GsonBuilder().create()

    private val mutableDeepLinkData: MutableLiveData<PDPDataFacade> = MutableLiveData()
    val deepLinkData: LiveData<PDPDataFacade> = mutableDeepLinkData

    private val mutableProductData: MutableLiveData<PDPDataFacade> = MutableLiveData()
    val productData: LiveData<PDPDataFacade> = mutableProductData

    /**
     * Sends a result to the stream picked by fromDeepLink; postValue allows calls off the main
     * thread, and a Success with null data posts nothing.
     */
    private fun publishRichProduct(response: Resource<RichProduct?>, fromDeepLink: Boolean) {
        when (response) {
            is Resource.Success -> {
                response.data?.let {
                    if (fromDeepLink) {
                        mutableDeepLinkData.postValue(PDPDataFacade(it, outageDomain = outageDomain))
                    } else {
                        mutableProductData.postValue(PDPDataFacade(it, outageDomain = outageDomain))
                    }
                }
            }
            is Resource.Loading -> {
            }

            is Resource.Error -> {
                McDLog.e(response)
            }
        }
    }

    fun loadRichProduct(mProductId: String, fromDeepLink: Boolean = false) {
        viewModelScope.launch {
            try {
                // For example "123" becomes 123L, while "12a" throws and the load is skipped.
                val longProductId = mProductId.toLong()
                // getRichProduct launches its own coroutine, so this outer launch only covers
                // parsing the id.
                getRichProduct(productId = longProductId, fromDeepLink = fromDeepLink)
            } catch (nfe: NumberFormatException) {
                // non-numeric product ids are ignored
            }
        }
    }

    /**
     * Combines the facade's id and quantity, the customization quantities by id, and one JSON
     * modifier string per choice menu; a null facade gives quantity 1.
     */
    fun buildCartItem(mProductData: PDPDataFacade?, customizationProductList: ArrayList<Customization>): CartItem {
        // The reference id is taken as is and stays null without a facade, while the cart item
        // below uses 0 for the same id.
        val reference = Reference()
        reference.setSource("MENU")
        reference.setId(mProductData?.getProductId())

        // quantities of each customization by id
        val modifierQuantitiesById: RealmDictionary<Int> = RealmDictionary()
        customizationProductList.forEach {
            modifierQuantitiesById[it.id] = it.userSelection.toInt()
        }

        // serialized choices for each choiceMenu, keyed by choiceMenu index
        val modifierLists: RealmDictionary<String> = RealmDictionary()
        mProductData?.getProductLookup()?.choiceMenuList?.forEachIndexed { index, choiceMenuLookup ->

            // Map of keys (by running modifier index) to CartProducts
            val mapOfModifiersByOption: MutableMap<String, CartProduct> = RealmDictionary()
            // Restarts for each choice menu but counts across all of its options, so every
            // selected unit gets its own key.
            var optIndex = 0
            (choiceMenuLookup as ChoiceMenuLookup).items.forEach { choiceOption ->
                // add one modifier to the map for each user selection of the option
                (1..choiceOption.userChoice).forEach { _ ->
                    val modifier = CartProduct()
                    modifier.setID(choiceOption.id?.toLong())
                    mapOfModifiersByOption[(optIndex++).toString()] = modifier
                }

                val modifiersString = if (gson is Gson) GsonInstrumentation.toJson(
                    gson,
                    mapOfModifiersByOption
                ) else gson.toJson(mapOfModifiersByOption)
                // Rewritten after every option, so the string stored for a choice menu's index
                // ends up holding all of that menu's modifiers.
                modifierLists[index.toString()] = modifiersString
            }
        }

        val cartItem = CartItemHelper.getCartItem(
            reference,
            mProductData?.getQuantity() ?: 1,
            mProductData?.getProductId()?.toLong() ?: 0L,
            modifierQuantitiesById,
            modifierLists
        )

        return cartItem
    }

    /**
     * loadRichProduct passes only the id and the deep-link flag, so those requests use the default
     * channel and read the product in the user's language from the order wall's restaurant.
     */
    fun getRichProduct(
        productId: Long,
        channelName: String = "GMA_PICKUP",
        language: String = AppCoreUtilsExtended.getPreferredLanguage(),
        restaurantId: Long = RestaurantRepo.getRestaurant()?.id ?: 4447L,
        fromDeepLink: Boolean = false
    ) {
        viewModelScope.launch {
            // When RestaurantRepo has no restaurant, the default restaurantId falls back to a
            // fixed id.
            val menuQuery = MenuQuery.MenuProductQuery(
                productId = productId,
                channelName = channelName,
                language = language,
                restaurantId = restaurantId
            )
            publishRichProduct(channelMenuDomain.queryMenuProduct(menuQuery), fromDeepLink)
        }
    }
}
