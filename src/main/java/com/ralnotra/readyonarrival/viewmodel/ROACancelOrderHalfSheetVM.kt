package com.ralnotra.readyonarrival.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

/**
 * The state behind the ready-on-arrival cancel-order half sheet: the cancel request of the
 * checked-out order and its outcome, the order cancelled or the error of the request.
 */
class ROACancelOrderHalfSheetVM : ViewModel() {

    private val orderCancelledLiveData = MutableLiveData<Boolean>()
    private val cancelOrderErrorLiveData = MutableLiveData<McDException>()

    fun getOrderCancelledLiveData(): LiveData<Boolean> = orderCancelledLiveData

    fun getCancelOrderErrorLiveData(): LiveData<McDException> = cancelOrderErrorLiveData

    /** Sends the cancel request of the checked-out order; the sheet's progress indicator stops with its answer. */
    fun cancelOrder() {
        DataSourceHelper.getOrderModuleInteractor().cancelOrder(object : McDObserver<Boolean>() {
            override fun onResponse(response: Boolean) {
                AppDialogUtilsExtended.stopActivityIndicator()
                clearCheckedOutOrder()
                orderCancelledLiveData.postValue(true)
            }

            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopActivityIndicator()
                cancelOrderErrorLiveData.postValue(exception)
            }
        })
    }

    /** Drops the cached flags of the cancellation (the cancellation toast). */
    fun resetCancelOrderState() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_TOAST_CLICKED_FOR_CANCELLATION")
    }

    /**
     * An error that leaves the order no longer open to cancel: it is recorded, the stored order is
     * dropped and the sheet closes as for a cancelled order.
     */
    fun handleCancelOrderError(errorCode: Int) {
        PerfAnalyticsInteractor.getInstance().recordError(McDException(errorCode), null)
        clearCheckedOutOrder()
        orderCancelledLiveData.postValue(true)
    }

    private fun clearCheckedOutOrder() {
        CartViewModel.getInstance().checkedOutOrder = null
        DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_CHECKEDOUT_ORDER_EXPIRATION")
        DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_PENDING_ORDER")
    }
}
