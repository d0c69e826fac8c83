/*
 * Backs a test screen that picks a mock restaurant, loads its channel menu, edits the basket and
 * can set the location cache to the chosen store. Basket edits run on the Default dispatcher
 * through basketDomain.db, and basketItems maps the domain's cart LiveData back to the UI. Menu
 * queries go through loadMenu. loadMenuForDropdown uses the selected restaurantId, while
 * runIfMenuLoaded uses the repo's current restaurant.
 */
package com.ralnotra.orderv2.basket

import android.content.Context
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartItem
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.RestaurantDomain
import com.ralnotra.multiplatform.models.LightProduct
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
class TestAddtoBasketViewModel @Inject constructor(
    private val basketDomain: BasketDomain,
    private val channelMenuDomain: ChannelMenuDomain,
    private val orderRestaurantRepo: OrderRestaurantRepo,
    private val restaurantDomain: RestaurantDomain,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Starts at the first enum constant, so a selection exists from the start.
     */
    val initializationData = MutableLiveData<MockLightProductInitializationData>(
        MockLightProductInitializationData.values().first()
    )

    /**
     * This stays empty unless init finds a current mock restaurant or the UI sets one. While it is
     * null, loadMenuForDropdown and setMockLocation do nothing.
     */
    val restaurantId = MutableLiveData<Long>()

    val menuLoading = MutableLiveData<Boolean>(false)

    val mockLocationSetting = MutableLiveData<Boolean>(false)

    /**
     * A null cart or null item list becomes an empty list, so observers never receive null.
     */
    val basketItems: LiveData<List<OrderRequestCartItem>> = Transformations.map(basketDomain.getCartLiveData()) { cart ->
        cart?.items?.toMutableList() ?: mutableListOf()
    }

    fun deleteAllItemsFromBasket() {
        viewModelScope.launch(Dispatchers.Default) {
            basketDomain.db.clearCart()
        }
    }

    init {
        // Preselect the current restaurant only if it is one of the mock restaurants
        orderRestaurantRepo.getRestaurantLiveData().value?.id?.let { currentRestaurantId ->
            if (MockRestaurant.values().map { it.id }.contains(currentRestaurantId))
                restaurantId.postValue(currentRestaurantId)
        }
    }

    /**
     * Sets menuLoading around the query and returns its result unchanged. On success it also makes
     * the repo fetch that restaurant.
     */
    suspend fun loadMenu(restaurantId: Long): Result<ChannelMenu?> {
        menuLoading.postValue(true)
        val channelMenuResult = channelMenuDomain.queryChannelMenu(restaurantId)
        if (channelMenuResult.isSuccess) {
            // Switches to the main thread only to show the toast, then returns to the caller's
            // dispatcher.
            withContext(Dispatchers.Main) { Toast.makeText(context, "Menu Loaded", Toast.LENGTH_SHORT).show() }
            orderRestaurantRepo.fetchRestaurantById(restaurantId)
        } else {
            withContext(Dispatchers.Main) { Toast.makeText(context, "Error Loading Menu", Toast.LENGTH_SHORT).show() }
        }
        menuLoading.postValue(false)
        return channelMenuResult
    }

    fun loadMenuForDropdown() {
        viewModelScope.launch(Dispatchers.Default) {
            restaurantId.value?.let { restaurantId -> loadMenu(restaurantId) }
        }
    }

    suspend fun runIfMenuLoaded(
        ifMenuLoaded: () -> Unit = {},
    ) {
        // Toast.makeText needs a Looper on the calling thread. Preparing one lets the toasts below
        // run from a background coroutine.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        orderRestaurantRepo.getRestaurant()?.id?.let { restaurantId ->
            val menuLoadedResult = loadMenu(restaurantId)

            if (menuLoadedResult.isSuccess) {
                // The callback runs on the main dispatcher and only after a successful load. With
                // no restaurant or a failed load, only a toast is shown.
                viewModelScope.launch(Dispatchers.Main) {
                    ifMenuLoaded()
                }
            } else { Toast.makeText(context, "No Menu is loaded, cannot continue", Toast.LENGTH_SHORT).show() }
        } ?: Toast.makeText(context, "No Restaurant is selected, cannot continue", Toast.LENGTH_SHORT).show()
    }

    fun setMockLocation() {
        // Stays true during the fetch and cache update, and is reset even when restaurantId is
        // null or the fetch returns null.
        mockLocationSetting.postValue(true)
        viewModelScope.launch(Dispatchers.Default) {
            restaurantId.value?.let { currentRestaurantId ->
                if (Looper.myLooper() == null) {
                    Looper.prepare()
                }
                orderRestaurantRepo.fetchRestaurantById(currentRestaurantId)?.let { restaurant ->
                    Toast.makeText(context, "Set Mock Location as store ${restaurant.id}", Toast.LENGTH_SHORT).show()
                    restaurantDomain.updateLocationCache(restaurant)
                }
            }
            mockLocationSetting.postValue(false)
        }
    }

    fun addItemToBasket(
        lightProduct: LightProduct
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            basketDomain.db.addProduct(lightProduct)
        }
    }
}
