package com.ralnotra.readyonarrival.viewmodel

import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ROAUtils
import com.ralnotra.mcdcoreapp.listeners.McDListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The state behind the ready-on-arrival cancellation screen: why the order was cancelled (its error
 * type), where the order stands, and what the screen does next.
 */
class OrderCancellationVM : ViewModel() {

    private var errorType: String? = null
    private var confirmationFlow = false

    /**
     * Takes the screen's error type. The confirmation-flow flag is read here, before the screen sets
     * it for itself.
     */
    fun setErrorType(errorType: String?) {
        this.errorType = errorType
        confirmationFlow = AppCoreUtils.getROAOrderCompletionConfirmationFlow()
    }

    /** Whether the screen was opened while an order was in its completion (confirmation) flow. */
    fun isConfirmationFlow(): Boolean = confirmationFlow

    /** After a change from drive thru to another pod, another fulfilment is still open to the guest. */
    fun isFulfilmentAvailable(): Boolean = AppCoreUtils.getDTtoOtherPodChangedStatus()

    /** The time is recorded only for a placed (checked-out) order. */
    fun shouldRecordOrderTime(): Boolean = CartViewModel.getInstance().checkedOutOrder != null

    /** The restaurant closed, the guest did not show, or the pod closed: the order is dropped. */
    fun startErrorFlow() {
        ROAUtils.cancelOrder(true, false)
    }

    /** A failed release or fulfilment change: the basket is kept so the guest can order again. */
    fun handleFulfilmentChange() {
        DataSourceHelper.getOrderModuleInteractor().retainBasketForROAReleaseError(object : McDObserver<Boolean>() {
            override fun onResponse(response: Boolean) {
                McDLog.debug(TAG, "Basket retained: $response")
            }

            override fun onError(exception: McDException) {
                McDLog.error(TAG, "Basket not retained: ${exception.message}")
            }
        })
    }

    /** Fetches the checked-out order's status and lets the order module act on it. */
    fun refreshOrderStatus() {
        val checkInCode = CartViewModel.getInstance().checkedOutOrder?.baseCart?.checkInCode ?: return
        DataSourceHelper.getOrderModuleInteractor().getOrderStatus(checkInCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<OrderStatus>() {
                override fun onResponse(response: OrderStatus) {
                    DataSourceHelper.getOrderModuleInteractor().performOrderStatusSuccessAction(response)
                }

                override fun onError(exception: McDException) {
                    McDLog.error(TAG, "Order status not loaded: ${exception.message}")
                }
            })
    }

    /** The order's status is still pending, so it cannot be released. */
    fun isOrderReleaseBlocked(): Boolean = DataSourceHelper.getOrderModuleInteractor().isROAOrderStatusPending()

    /** The order was sent to the kitchen. */
    fun isOrderActive(): Boolean = DataSourceHelper.getOrderModuleInteractor().isRoaOrderInKitchen()

    /** The order was cancelled for good. */
    fun isOrderTerminal(): Boolean = DataSourceHelper.getOrderModuleInteractor().isROAOrderCancelled()

    /** The pod changed ("4") or closed ("5"): the guest picks another one. */
    fun isPodSwitchNeeded(): Boolean = errorType == "4" || errorType == "5"

    /**
     * Cancels the checked-out order of the restaurant storeId. The listener gets the result of the
     * cancellation, or the exception.
     */
    fun cancelOrder(storeId: Long, listener: McDListener<Boolean>) {
        DataSourceHelper.getOrderModuleInteractor().cancelOrder(object : McDObserver<Boolean>() {
            override fun onResponse(response: Boolean) {
                listener.onResponse(response, null, null)
            }

            override fun onError(exception: McDException) {
                listener.onResponse(null, exception, null)
            }
        })
    }

    /** Drops the cached flags of a failed fulfilment change or spot and of the cancellation toast. */
    fun clearCancellationState() {
        val cache = DataSourceHelper.getLocalCacheManagerDataSource()
        cache.remove("ROA_CHANGE_FULFILLMENT_ERROR")
        cache.remove("ROA_SPOT_ERROR")
        cache.remove("ROA_TOAST_CLICKED_FOR_CANCELLATION")
    }

    companion object {
        private val TAG = OrderCancellationVM::class.java.simpleName
    }
}
