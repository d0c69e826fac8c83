package com.ralnotra.order.util

import android.app.Activity
import android.content.Context
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.Payment
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo
import com.ralnotra.androidsdk.ordering.network.model.request.OrderPayment
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.ralnotra.order.model.OrderQRCodeSaleType
import java.util.Calendar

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

    // ---- the checkout at the restaurant: totalize, pay, check in (TotalizeCheckoutObserver,
    // TableServiceCheckoutObserver, CheckInTotalizeObserver, OrderPaymentObserver)

    /**
     * The check-in code of a location at the store: the same form as the ready-on-arrival check-in
     * data (store, pod, location type, location number, sale type).
     */
    @JvmStatic
    fun generateCheckInCode(storeId: Int, pod: Int, locationType: Int, locationNumber: Int, saleType: Int): String =
        ROAReleaseOrderHelper.generateCheckInData(storeId, pod, locationType, locationNumber, saleType)

    /**
     * A failed totalize, payment or check-in: the check-in is no longer under way and the caller
     * gets the exception.
     */
    @JvmStatic
    fun handleOrderError(manager: FoundationalOrderManager, e: McDException, responseCallback: McDListener<*>) {
        McDLog.error(e)
        manager.isCheckinInProgress = false
        @Suppress("UNCHECKED_CAST")
        (responseCallback as McDListener<Any?>).onResponse(null, e, null)
    }

    /**
     * The totalized cart of a check-in at a numbered location: kept as the checked-out cart, its
     * check-in code and model stored, then the order is submitted from the front counter.
     */
    @JvmStatic
    fun handleTotalizeResponse(manager: FoundationalOrderManager, response: androidx.core.util.Pair<Cart, CartInfo>, storeId: Int,
                               checkInLocationNumber: Int, saleType: OrderQRCodeSaleType, cvv: String?, priceType: Int,
                               responseCallback: McDListener<*>, activityContext: Activity) {
        OrderHelper.setCart(response)
        OrderHelper.setCheckedOutOrderCart(response.first)
        val pod = AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER
        val checkInIdentifier = generateCheckInCode(storeId, pod.integerValue(), 1, checkInLocationNumber, saleType.integerValue())
        val checkInDataModel = CheckInDataModel(checkInIdentifier, checkInLocationNumber, pod.name, Calendar.getInstance().timeInMillis.toString(), false)
        setCheckInData(checkInDataModel, checkInIdentifier)
        val orderFulfillmentInfo = OrderPaymentHelper.getClientInfoForOrderRequest(
            buildOrderFulfilmentInfo(manager, cvv, priceType, checkInIdentifier, pod.integerValue(), null),
            manager.getDeviceDataViaBrainTree(activityContext))
        submitOrder(manager, response.first, cvv, pod.integerValue(), orderFulfillmentInfo, responseCallback, checkInIdentifier,
            checkInDataModel, activityContext)
    }

    /**
     * The fulfilment info of the check-in: the customer's chosen payment (the cached payment method
     * ids) for the given point of distribution, with changes to the order accepted. The cvv and the
     * price type go with the order's payment request (submitOrder), not here.
     */
    @JvmStatic
    fun buildOrderFulfilmentInfo(manager: FoundationalOrderManager, cvv: String?, priceType: Int, checkInCode: String?, pod: Int,
                                 @Suppress("UNUSED_PARAMETER") extra: Any?): OrderFulfilmentInfo {
        val info = OrderFulfilmentInfo()
        val payment = OrderPayment()
        payment.setPaymentMethodId(LocalCacheManager.getSharedInstance().getInt("paymentMethodId", 0))
        payment.setCustomerPaymentMethodId(LocalCacheManager.getSharedInstance().getInt("customerPaymentMethodId", 0))
        payment.setPod(pod.toString())
        info.orderPayments = listOf(payment)
        info.isOrderChangesAccepted = true
        return info
    }

    /**
     * The payments that the paid order names, as the check-in sends them (for the given point of
     * distribution).
     */
    @JvmStatic
    fun getOrderPayments(manager: FoundationalOrderManager, podType: Int, payments: List<Payment>, cvv: String?): List<OrderPayment> =
        payments.map { payment ->
            val orderPayment = OrderPayment()
            orderPayment.setPaymentMethodId(payment.paymentMethodId)
            orderPayment.setCustomerPaymentMethodId(payment.customerPaymentMethodId)
            orderPayment.setPod(podType.toString())
            orderPayment
        }

    /**
     * Pays for the totalized cart (the order request with the fulfilment info's payment and client
     * info); OrderPaymentObserver then checks the paid order in. The check-in code and model were
     * stored by the caller.
     */
    @JvmStatic
    fun submitOrder(manager: FoundationalOrderManager, cart: Cart, cvv: String?, podType: Int, orderFulfilmentInfo: OrderFulfilmentInfo,
                    responseCallback: McDListener<*>, checkInCode: String?, checkInDataModel: CheckInDataModel?, activity: Activity) {
        val orderRequestInfo = OrderRequestInfo()
        orderRequestInfo.setPayment(orderFulfilmentInfo.orderPayments?.firstOrNull() ?: OrderPayment())
        if (cart.priceType > 0) {
            orderRequestInfo.setPriceType(cart.priceType)
        }
        orderRequestInfo.setClientInfo(orderFulfilmentInfo.clientInfo)
        manager.isCheckinInProgress = true
        OrderingManager.getInstance().placeOrder(orderRequestInfo, cart.storeId?.toIntOrNull() ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderPaymentObserver(manager, orderFulfilmentInfo, podType, cvv, cart, responseCallback, activity))
    }

    /**
     * Checks the paid order in (the unattended check-in with the fulfilment info); the caller gets
     * the checked-out order.
     */
    @JvmStatic
    fun placeOrder(manager: FoundationalOrderManager, cart: Cart, responseCallback: McDListener<*>, orderFulfilmentInfo: OrderFulfilmentInfo,
                   checkInCode: String?, checkInDataModel: CheckInDataModel?, storeId: String?, activity: Activity) {
        lastOrderPlacedTime = System.currentTimeMillis()
        makeUnAttendedCheckIn(false, orderFulfilmentInfo, responseCallback, checkInCode ?: getCheckInCode(),
            checkInDataModel ?: DataSourceHelper.getLocalCacheManagerDataSource().getObject(CHECK_IN_MODEL_KEY, CheckInDataModel::class.java),
            storeId ?: cart.storeId, activity)
    }

    /**
     * The device data that the payment provider's fraud check collects. Its SDK (Braintree) is not
     * in this build: no device data is collected.
     */
    fun getDeviceDataViaBrainTree(activity: Activity): String? = null
}
