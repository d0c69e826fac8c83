/*
 * Holds the cart data source, checks basket limits and reports bag changes to the UI as
 * BagViewState values through LiveData. Construction fetches the restaurant's channel menu and
 * waits for it, builds a MenuConverterV2 from the JSON, then hands that converter to
 * OutageManager. Calling markItemAddPending makes the next updateBagVisibility report an item
 * added instead of a plain visibility change. States are sent with postValue, so methods can be
 * called off the main thread.
 */
package com.ralnotra.orderv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralnotra.androidsdk.channelmenu.ChannelMenuManager
import com.ralnotra.androidsdk.channelmenu.network.model.cart.CartItem
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.orderv2.model.MenuConverterV2
import com.ralnotra.orderv2.ui.datasource.CartDataSource
import com.ralnotra.orderv2.ui.datasource.ICartDataSource
import com.ralnotra.orderv2.ui.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.util.product.OutageManager

class BagViewModel : ViewModel() {
    val cartDataSource: ICartDataSource = CartDataSource()
    private val mutableViewState = MutableLiveData<BagViewState>()
    val viewState: LiveData<BagViewState> = mutableViewState

    private lateinit var menuConverterV2: MenuConverterV2
    private lateinit var outageManager: OutageManager
    /**
     * Set by markItemAddPending and cleared only by updateBagVisibility once the bag holds at
     * least one item.
     */
    var bagItemAddPending: Boolean = false
    private val gson: Gson = GsonBuilder().create()

    /**
     * The converter must be loaded first, because OutageManager.init receives it.
     */
    init {
        menuConverterV2 = loadMenuConverter()
        outageManager = OutageManager.init(menuConverterV2)
    }

    /**
     * A count above zero with a pending add clears the flag and posts SetBagItemAdded. A count
     * above zero without one posts Visible(true), and zero posts Visible(false). A negative count
     * posts nothing.
     */
    fun updateBagVisibility() {
        val bagItemCount = getBagItemCount()
        if (bagItemCount >0 && bagItemAddPending) {
            bagItemAddPending = false
            mutableViewState.postValue(BagViewState.SetBagItemAdded(getCartItemCount()))
        } else if (bagItemCount > 0) {
            setBagVisible(true)
        } else if (bagItemCount == 0) {
            setBagVisible(false)
        }
    }

    /**
     * blockingGet holds the calling thread until the menu response arrives and throws if the
     * request fails. A null restaurant id is requested as 0.
     */
    fun loadMenuConverter(): MenuConverterV2 {
        val storeId =
             RestaurantMenuDataSourceImpl().getRestaurantId()

        val channelMenuStringResponse = ChannelMenuManager.createChannelMenuRequest()
                .getChannelMenu(storeId ?: 0L)
                .blockingGet()
                .restaurantJson

        return MenuConverterV2(channelMenuStringResponse)
    }

    fun findProductById(productId: String?): Product? {
        if(productId?.isNotEmpty() == true || ::menuConverterV2.isInitialized) {
            return menuConverterV2.getProductById(productId);
        } else {
            return null;
        }
    }


    fun requestCheckout() = mutableViewState.postValue(BagViewState.SetBagCheckoutNow)

    fun markItemAddPending() {
        bagItemAddPending = true
    }

    fun setBagVisible(isVisible: Boolean, count: Int? = null) {
        mutableViewState.postValue(BagViewState.Visible(isVisible))
    }

    /**
     * The posted value is the cart's total quantity after the update, not the index or the item's
     * own quantity.
     */
    fun addItem(cartItem: CartItem, addItemIndex: Int) {
        cartDataSource.updateItem(cartItem, addItemIndex)
        mutableViewState.postValue(BagViewState.SetBagItemAdded(getCartItemCount()))
    }

    fun removeItem(cartItem: CartItem) {
        cartDataSource.addItem(cartItem)
        mutableViewState.postValue(BagViewState.SetBagItemAdded(getCartItemCount()))
    }

    fun isWithinBagLimit(cartItem: CartItem, bagCountLimit: Int): Boolean {
        return cartDataSource.exceedsBagLimit(cartItem, bagCountLimit)
    }

    /**
     * Both checks always run. The bag limit comes from the "appParams.maxQttyOnBasket" config key,
     * and the per-product limit is fixed at 10. If both are exceeded, the product code wins
     * because it is assigned last. Null means neither limit was hit.
     */
    fun getBasketErrorCode(cartItem: CartItem, isEditFlow: Boolean): BasketErrorCodes? {
        var basketErrorCode: BasketErrorCodes? = null
        val isExceedCount = this.isWithinBagLimit(cartItem, AppConfigurationManager.getInstance().getIntForKey("appParams.maxQttyOnBasket"))
        if (isExceedCount) {
            basketErrorCode = BasketErrorCodes.MAX_BAG_QTY_LIMIT_REACHED
        }
        val isExceedQuantity = this.isWithinProductLimit(cartItem, 10, isEditFlow)
        if (isExceedQuantity) {
            basketErrorCode = BasketErrorCodes.MAX_PRODUCT_QTY_LIMIT_REACHED
        }
        return basketErrorCode
    }

    fun isWithinProductLimit(cartItem: CartItem, quantityLimit: Int, isEditFlow: Boolean): Boolean {
        return cartDataSource.exceedsProductLimit(cartItem, quantityLimit, isEditFlow)
    }

    enum class BasketErrorCodes {
        MAX_PRODUCT_QTY_LIMIT_REACHED,
        MAX_BAG_QTY_LIMIT_REACHED
    }

    /**
     * Gives the same total quantity as getCartItemCount.
     */
    fun getBagItemCount(): Int {
        return cartDataSource.getTotalQuantity()
    }

    fun getCartItemCount(): Int {
        return cartDataSource.getTotalQuantity()
    }

    sealed class BagViewState {
        object SetBagCheckoutNow : BagViewState()
        data class SetBagItemAdded(val newValue: Int) : BagViewState()
        data class Visible(val isVisible: Boolean) : BagViewState()
        data class VisibleErrorIcon(val isVisible: Boolean) : BagViewState()
        object SetClearBag : BagViewState()
        data class SetBagItemRemoved(val newValue: Int) : BagViewState()
        object SetBagReopenOrder : BagViewState()
    }
}
