/*
 * Drives the EVM selection test screen by holding the chosen mock product data and restaurant as
 * LiveData and loading a channel menu on demand. loadMenuForDropdown runs loadMenu on the IO
 * dispatcher. loadMenu sets the loading flag around the query, shows the outcome in a toast, and
 * on success asks the repository to fetch that restaurant.
 */
package com.ralnotra.orderv2.navigation.testScreens.evm

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.helpers.LocaleDomain
import com.ralnotra.orderv2.navigation.testScreens.MockLightProductInitializationData
import com.ralnotra.orderv2.navigation.testScreens.MockRestaurant
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class EVMSelectionTestScreenViewModel @Inject constructor(
    private val channelMenuDomain: ChannelMenuDomain,
    private val orderRestaurantRepo: OrderRestaurantRepo,
    private val localeDomain: LocaleDomain,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Starts at the first MockLightProductInitializationData entry.
     */
    val productInitData = MutableLiveData(MockLightProductInitializationData.values().first())
    /**
     * Stays null until init or the screen sets it; while it is null, loadMenuForDropdown does
     * nothing.
     */
    val selectedRestaurantId = MutableLiveData<Long?>()

    val locale get() = localeDomain.getLanguageTag()

    // Falls back to restaurant 57 when no restaurant is set
    val restaurantId get() =
        orderRestaurantRepo.getRestaurantLiveData().value?.id ?: 57L

    /**
     * Set to true just before the menu query and back to false once it finishes, whether it
     * succeeds or fails.
     */
    val loading = MutableLiveData(false)

    init {
        // Preselect the current restaurant only if it is one of the mock restaurants
        orderRestaurantRepo.getRestaurantLiveData().value?.id?.run {
            if (MockRestaurant.values().map { it.id }.contains(this)) {
                // postValue delivers the value later on the main thread, so reading the value
                // right after init may still give null.
                selectedRestaurantId.postValue(this)
            }
        }
    }

    /**
     * Returns the query's Result unchanged; both also blocks only add side effects.
     */
    private suspend fun loadMenu(restaurantId: Long): Result<ChannelMenu?> {
        loading.postValue(true)

        // Toasts are shown on the main thread, which has a running Looper

        return (channelMenuDomain.queryChannelMenu(
            restaurantId
        )).also { channelMenuResult ->
            if(channelMenuResult.isSuccess) {
                withContext(Dispatchers.Main) { Toast.makeText(context, "Menu Loaded", Toast.LENGTH_SHORT).show() }
                // The restaurant is fetched only after a successful menu query.
                orderRestaurantRepo.fetchRestaurantById(restaurantId)
            } else {
                withContext(Dispatchers.Main) { Toast.makeText(context, "Error Loading Menu", Toast.LENGTH_SHORT).show() }
            }
        }.also { loading.postValue(false) }
    }

    fun loadMenuForDropdown() {
        viewModelScope.launch(Dispatchers.IO) {
            // When no restaurant is selected, no query runs and loading is never touched.
            selectedRestaurantId.value?.run {
                loadMenu(this)
            }
        }
    }
}
