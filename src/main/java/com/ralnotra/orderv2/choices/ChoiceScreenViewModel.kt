package com.ralnotra.orderv2.choices

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.common.Resource
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.orderv2.evm.ChoiceInChoiceSelection
import com.ralnotra.orderv2.evm.models.SelectedProductItem
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChoiceScreenViewModel @Inject constructor(
    private val channelMenuDomain: ChannelMenuDomain,
    private val restaurantRepo: OrderRestaurantRepo,
    private val outageDomain: OutageDomain
): ViewModel(), ChoiceInChoiceSelection{
    /**
     * Returns at once with a state that starts as null. The product loads in viewModelScope and is
     * written into that state later, together with its outage map. Each call starts a new query.
     */
    fun getSelectionState(productId: Long, language: String, restaurantId: Long): ChoiceScreenState {
        val selectionState = mutableStateOf<RichProduct?>(null)
        // Falls back to the general outage codes while no product has been loaded yet
        val outages = outageDomain.getOutageProductCodes()

        viewModelScope.launch {
            val query = MenuQuery.MenuProductQuery(
                productId = productId,
                channelName = restaurantRepo.getSelectedChannel().channelString,
                language = language,
                restaurantId = restaurantId
            )
            val result = channelMenuDomain.queryMenuProduct(query, useCacheOnly = false)
            handleResource(result,selectionState)
            // The loaded product's own outage map replaces the general codes in the state's map
            selectionState.value?.let { product ->
                outages.clear()
                outages.putAll(outageDomain.buildOutageMap(product))
            }
        }

        return ChoiceScreenState(
            outages,
            selectionState
        )
    }

    private fun handleResource(
        resource: Resource<RichProduct?>,
        result: MutableState<RichProduct?>
    ) {
        // Loading leaves the current value as it is, and Error only logs. If Success never
        // arrives, the state stays null.
        when(resource) {
            is Resource.Success ->
                result.value = resource.data
            is Resource.Loading -> Unit
            is Resource.Error -> {
                McDLog.e(resource)
            }
        }
    }

    fun selectProduct(selectedProductHolder: SelectedProductItem) {
        TODO("Not yet implemented")
    }
}
