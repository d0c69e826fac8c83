package com.ralnotra.order.util

import android.content.Context
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The order checked out at the restaurant and its check-in: the check-in code and model kept in the
 * local cache ("FOUNDATIONAL_CHECKIN_DATA", "CHECK_IN_MODEL"), the fulfilment info of the last
 * check-in, and the check-in itself (the fulfilment sent for the checked-out order).
 */
object FoundationalOrderManager {

    private const val CHECK_IN_CODE_KEY = "FOUNDATIONAL_CHECKIN_DATA"
    private const val CHECK_IN_MODEL_KEY = "CHECK_IN_MODEL"
    private const val CHECKED_OUT_ORDER_KEY = "FOUNDATIONAL_CHECKEDOUT_ORDER_RESPONSE"

    /** The error codes of a deal that can't be checked in (the deal check-in dialog's codes). */
    private val DEAL_ERROR_CODES = listOf(-8001, -8008, -8020, -8206)

    /** The error codes that the payment error dialog answers (declined card, insufficient funds). */
    private val PAYMENT_ERROR_CODES = listOf(50064, 51762, 31079, 31080, 31081)

    private var orderFulfilmentInfo: OrderFulfilmentInfo? = null
    private var isCheckinInProgress = false
    private var foErrorExists = false
    private var lastOrderPlacedTime = 0L

    /** The checked-out order, or the one kept in the cache since the app started again. */
    @JvmStatic
    fun getCurrentCheckedOutOrder(): Order? = CartViewModel.getInstance().checkedOutOrder
        ?: DataSourceHelper.getLocalCacheManagerDataSource().getObject(CHECKED_OUT_ORDER_KEY, Order::class.java)

    @JvmStatic
    fun getCheckInCode(): String? = DataSourceHelper.getLocalCacheManagerDataSource().getString(CHECK_IN_CODE_KEY, null)

    @JvmStatic
    fun setCheckInData(checkInDataModel: CheckInDataModel?, checkInCode: String?) {
        DataSourceHelper.getLocalCacheManagerDataSource().putString(CHECK_IN_CODE_KEY, checkInCode)
        DataSourceHelper.getLocalCacheManagerDataSource().putObject(CHECK_IN_MODEL_KEY, checkInDataModel)
    }

    @JvmStatic
    fun getOrderLocationNumberFromCheckInData(checkInDataModel: CheckInDataModel?): String? = checkInDataModel?.locationNumber

    @JvmStatic
    fun getOrderFulfilmentInfo(): OrderFulfilmentInfo? = orderFulfilmentInfo

    @JvmStatic
    fun setIsCheckinInProgress(inProgress: Boolean) {
        isCheckinInProgress = inProgress
    }

    @JvmStatic
    fun getLastOrderPlacedTime(): Long = lastOrderPlacedTime

    @JvmStatic
    fun setLastOrderPlacedTime(time: Long) {
        lastOrderPlacedTime = time
    }

    @JvmStatic
    fun isDealError(errorCode: Int): Boolean = errorCode in DEAL_ERROR_CODES

    /** Whether the last check-in failed (the home screen then shows the check-in error card). */
    @JvmStatic
    fun checkFOErrorExist(): Boolean = foErrorExists

    @JvmStatic
    fun getPaymentErrorCodes(): List<Int> = PAYMENT_ERROR_CODES

    /**
     * Checks the checked-out order in: sends its fulfilment info and keeps the check-in code and
     * model. The listener gets the order, or the exception when the check-in failed.
     */
    @JvmStatic
    fun makeUnAttendedCheckIn(isAttended: Boolean, fulfilmentInfo: OrderFulfilmentInfo?, listener: McDListener<*>?,
                              checkInCode: String?, checkInDataModel: CheckInDataModel?, storeId: String?, context: Context?) {
        @Suppress("UNCHECKED_CAST")
        val orderListener = listener as McDListener<Order>?
        val info = fulfilmentInfo ?: OrderFulfilmentInfo()
        orderFulfilmentInfo = info
        isCheckinInProgress = true
        OrderingManager.getInstance().submitFulfilment(info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ order ->
                isCheckinInProgress = false
                foErrorExists = false
                setCheckInData(checkInDataModel, checkInCode)
                CartViewModel.getInstance().checkedOutOrder = order
                DataSourceHelper.getLocalCacheManagerDataSource().putObject(CHECKED_OUT_ORDER_KEY, order)
                orderListener?.onResponse(order, null, null)
            }, { error ->
                isCheckinInProgress = false
                foErrorExists = true
                orderListener?.onResponse(null, error as? McDException ?: McDException(-1, error), null)
            })
    }
}
