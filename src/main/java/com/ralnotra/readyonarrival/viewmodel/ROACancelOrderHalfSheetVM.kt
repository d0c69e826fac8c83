package com.ralnotra.readyonarrival.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.order.datasource.OrderDataSourceConnector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The state behind the ready-on-arrival cancel-order half sheet: the cancel request of the
 * checked-out order and its outcome, the order cancelled or the error of the request.
 */
class ROACancelOrderHalfSheetVM : ViewModel() {

    private val orderCancelledLiveData = MutableLiveData<Boolean>()
    private val cancelOrderErrorLiveData = MutableLiveData<McDException>()

    fun getOrderCancelledLiveData(): LiveData<Boolean> = orderCancelledLiveData

    fun getCancelOrderErrorLiveData(): LiveData<McDException> = cancelOrderErrorLiveData

    /**
     * Sends the cancel request of the checked-out (paid) order to the server by its check-in code,
     * then deletes the order kept on the device; the sheet's progress indicator stops with the
     * answer. No checked-out order: not found (40062).
     */
    fun cancelOrder() {
        val checkInCode = CartViewModel.getInstance().checkedOutOrder?.baseCart?.checkInCode
        if (checkInCode == null) {
            AppDialogUtilsExtended.stopActivityIndicator()
            cancelOrderErrorLiveData.postValue(McDException(40062))
            return
        }
        val deleted = object : McDObserver<Boolean>() {
            override fun onResponse(response: Boolean) {
                AppDialogUtilsExtended.stopActivityIndicator()
                clearCheckedOutOrder()
                // After the clearing, which resets it: home's card tells of the cancelled order.
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ROA_ORDER_CANCELLED", true)
                orderCancelledLiveData.postValue(true)
            }

            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopActivityIndicator()
                cancelOrderErrorLiveData.postValue(exception)
            }
        }
        OrderDataSourceConnector().cancelROAPaidOrder(checkInCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<HashMapResponse>() {
                override fun onResponse(response: HashMapResponse) {
                    DataSourceHelper.getOrderModuleInteractor().cancelOrder(deleted)
                }

                override fun onError(exception: McDException) {
                    deleted.onError(exception)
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
        DataSourceHelper.getOrderModuleInteractor().clearCacheData()
    }
}
