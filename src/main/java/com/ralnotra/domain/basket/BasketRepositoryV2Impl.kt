/*
 * Keeps cart, totalization and error LiveData in memory and mirrors cart reads and writes to
 * OrdersManager's storage, touching storage only while it is open. Cart changes are posted to
 * LiveData before storage is written, so observers update even when the storage step is skipped.
 * submitCart totalizes on an io thread and posts either the result or the error. When storage is
 * closed, reads return null.
 */
package com.ralnotra.domain.basket

import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.CartTotalizationRealmSaver
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResult
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart
import com.ralnotra.androidsdk.order_2_0.util.CartTotalizationErrorWithObject
import com.ralnotra.androidsdk.order_2_0.util.McDCartsObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class BasketRepositoryV2Impl : BasketRepositoryV2 {

    private val cartLiveDataStore = MutableLiveData<OrderRequestCart>()
    private val errorLiveData = MutableLiveData<McDException>()
    private val totalizationLiveData = MutableLiveData<CartTotalizationResult>()

    /**
     * Seeds the cart LiveData from storage when it holds no cart or a cart whose items are null;
     * postValue delivers later, so the returned LiveData may still be empty right after this call.
     */
    override fun getCartLiveData(): MutableLiveData<OrderRequestCart> {
        if (cartLiveDataStore.value == null || cartLiveDataStore.value?.items == null) {
            cartLiveDataStore.postValue(getCart())
        }

        return cartLiveDataStore
    }

    /**
     * Observers are emptied first, so they see a cleared cart and totals even when storage is
     * closed and nothing is deleted.
     */
    override fun clearCart() {
        cartLiveDataStore.postValue(null)
        totalizationLiveData.postValue(null)
        // The stored cart is only touched while the storage is open.
        val storageManager = OrdersManager.getInstance().disk
        if (!storageManager.storage.isClosed) {
            OrdersManager.getInstance().clearCart()
        }
    }

    override fun getCart(): OrderRequestCart? {
        val storageManager = OrdersManager.getInstance().disk
        return if (!storageManager.storage.isClosed) OrdersManager.getInstance().getCart() else null
    }

    override fun getTotals(): CartTotalizationResult? {
        val storageManager = OrdersManager.getInstance().disk
        if (!storageManager.storage.isClosed) {
            // Reads the saved totalization through a new CartTotalizationRealmSaver on each call.
            return CartTotalizationRealmSaver().getCartTotalization()
        }
        return null
    }

    override fun getErrorLiveData(): MutableLiveData<McDException> = errorLiveData

    override fun getTotalizationLiveData(): MutableLiveData<CartTotalizationResult> = totalizationLiveData

    override fun updateCart(orderRequestCart: OrderRequestCart): OrderRequestCart? {
        // Posted before the storage check, so observers get the new cart even when storage is
        // closed and this returns null.
        cartLiveDataStore.postValue(orderRequestCart)
        val storageManager = OrdersManager.getInstance().disk
        if (!storageManager.storage.isClosed) {
            return OrdersManager.getInstance().replaceCart(orderRequestCart)
        }
        return null
    }

    override fun submitCart(orderRequest: OrderRequestCart,
                            channel: String,
                            locale: Locale,
                            restaurantId: Long) {
        // Totalization runs on Schedulers.io() and callbacks arrive on the main thread.
        OrdersManager.getInstance().totalizeCart(orderRequest, channel, locale, restaurantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : McDCartsObserver<CartTotalizationResult>() {
                    override fun onResponse(response: CartTotalizationResult) {
                        // Each successful totalization replaces the previous LiveData value.
                        totalizationLiveData.postValue(response)
                    }

                    // Business errors are only logged and never reach errorLiveData, so observers
                    // get no update for them.
                    override fun onBusinessExceptionError(cartTotalizationErrorWithObject: CartTotalizationErrorWithObject) {
                        McDLog.error("onBusinessExceptionError Exception", cartTotalizationErrorWithObject.toString())
                    }

                    override fun onError(mcDException: McDException) {
                        errorLiveData.postValue(mcDException)
                    }
                })
    }

    companion object
}
