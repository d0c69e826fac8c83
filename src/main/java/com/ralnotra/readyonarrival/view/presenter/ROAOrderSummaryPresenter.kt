package com.ralnotra.readyonarrival.view.presenter

import android.app.Activity
import android.util.Pair
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.ordering.network.model.request.OrderPayment
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.mcdcoreapp.payment.model.PaymentMethod
import com.ralnotra.mcdcoreapp.common.util.SphericalUtil
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.presenter.OrderSummaryPresenter
import com.ralnotra.order.util.CheckoutThreeDSResponseHandler
import com.ralnotra.readyonarrival.view.fragment.view.ROAOrderSummaryView
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Locale

/**
 * Places a ready-on-arrival order at check-in: finds the payment method to charge, takes the
 * customer's check-in choice (card, cash, Google Pay or a payment account), places the order and
 * hands the result to the view. The view answers each step: showCard / onPaymentAccountSelected
 * lead to checkIn, showMessage to the placement, showOrder / showOrderInfo to the placed order,
 * onOrderCancelled to the confirmation, showCancelError to a failed placement.
 */
class ROAOrderSummaryPresenter(private var view: ROAOrderSummaryView?) {

    /** The order request as it was placed, with the placement type, for the 3-D Secure step. */
    class OrderRequestData(@JvmField val orderRequestInfo: OrderRequestInfo?, @JvmField val type: Int)

    private var intermediateFlow = false
    private var orderTotalZero = false
    private var orderTotal = 0.0
    private var checkinData: OrderSummaryPresenter.CheckinData? = null
    private var orderRequestData = OrderRequestData(null, 0)

    fun setIntermediateFlow(intermediateFlow: Boolean) {
        this.intermediateFlow = intermediateFlow
    }

    fun setOrderTotalZero(orderTotalZero: Boolean) {
        this.orderTotalZero = orderTotalZero
    }

    /** The total that the price text shows (written with the default locale's currency format), or 0. */
    fun getOrderTotal(priceText: String?): Double {
        if (priceText.isNullOrEmpty()) return 0.0
        return try {
            NumberFormat.getCurrencyInstance(Locale.getDefault()).parse(priceText)?.toDouble() ?: 0.0
        } catch (e: java.text.ParseException) {
            0.0
        }
    }

    fun setOrderTotal(orderTotal: Double) {
        this.orderTotal = orderTotal
    }

    /**
     * Finds the stored payment method to charge in the customer's wallet: the one with the given
     * id, else the preferred card or account. With none, the placement goes on without one (cash,
     * zero total).
     */
    fun fetchPreferredCard(preferredCardId: Int) {
        AccountDataSourceConnector.getInstance().getPaymentWallet()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ wallet ->
                val cards: List<PaymentCard> = wallet.paymentCards ?: emptyList()
                val accounts: List<PaymentAccount> = wallet.paymentAccounts ?: emptyList()
                val card = cards.firstOrNull { it.customerPaymentMethodId == preferredCardId }
                val account = accounts.firstOrNull { it.customerPaymentMethodId == preferredCardId }
                when {
                    card != null -> view?.showCard(card)
                    account != null -> view?.onPaymentAccountSelected(account)
                    cards.any { it.isPreferred } -> view?.showCard(cards.first { it.isPreferred })
                    accounts.any { it.isPreferred } -> view?.onPaymentAccountSelected(accounts.first { it.isPreferred })
                    else -> view?.showMessage(null)
                }
            }, { error -> view?.showCancelError(toMcDException(error)) })
    }

    /** Takes the customer's payment choice for the check-in, then asks the view to place the order. */
    fun checkIn(data: OrderSummaryPresenter.CheckinData) {
        checkinData = data
        view?.showMessage(DataSourceHelper.getFoundationalOrderManagerHelper()?.getCheckInCode())
    }

    /** True when the check-in pays with a card or cash, so the card placement is used. */
    fun isPaymentCardFlow(): Boolean {
        val data = checkinData ?: return false
        return data.paymentCard != null || data.isCashSelected
    }

    /** The location number of the cached check-in (spot or table), or 0. */
    fun getDefaultLocationNumber(sourceType: Int): Int {
        val model = DataSourceHelper.getLocalCacheManagerDataSource()
            .getObject("CHECK_IN_MODEL", CheckInDataModel::class.java)
        return model?.locationNumber?.toIntOrNull() ?: 0
    }

    fun placeOrderWithPaymentAccount(paymentAccount: PaymentAccount?, sourceType: Int, activity: Activity, locationNumber: Int) {
        val request = if (orderTotalZero) {
            OrderDataSourceConnector().getOrderRequestInfoForZeroValueOrder(0)
        } else {
            newOrderRequest(paymentAccount?.paymentMethodId ?: 0, paymentAccount?.customerPaymentMethodId ?: 0).also {
                // The instrument is named for the two account schemas, as the order's connector does.
                val schema = paymentAccount?.schema
                if ("PAYPAL".equals(schema, true) || "VENMO".equals(schema, true)) {
                    it.payment.setInstrument(schema!!.uppercase(Locale.ROOT))
                }
            }
        }
        placeOrder(request, sourceType, OrderDataSourceConnector().placeOrder(request, sourceType, ""))
    }

    fun placeOrderWithPaymentCard(paymentCard: PaymentCard?, sourceType: Int, googlePayToken: String?, locationNumber: Int, activity: Activity) {
        // Without a check-in choice (no stored method: the wallet answered showMessage at once) and
        // without a card, the placing screen comes here only for cash.
        val cash = checkinData?.isCashSelected ?: (paymentCard == null)
        val request = if (orderTotalZero || googlePayToken != null) {
            OrderDataSourceConnector().getOrderRequestInfoForZeroValueOrder(0)
        } else if (cash) {
            // Paid at the restaurant: the order names the market's cash payment method, not a card.
            newOrderRequest(DataSourceHelper.getPaymentModuleInteractor().getPaymentMethod(PaymentMethod.PaymentMode.CASH)?.paymentMethodId ?: 0, 0)
        } else {
            newOrderRequest(paymentCard?.paymentMethodId ?: 0, paymentCard?.customerPaymentMethodId ?: 0)
        }
        if (googlePayToken != null) {
            request.payment.setPaymentToken(googlePayToken)
        }
        val placement = if (cash) {
            OrderDataSourceConnector().placeOrderForCash(request, sourceType)
        } else {
            OrderDataSourceConnector().placeOrder(request, sourceType, paymentCard?.cardHolderName ?: "")
        }
        placeOrder(request, sourceType, placement)
    }

    /** The order and its info back from the 3-D Secure screen: the verified order, or an error. */
    fun handleThreeDsOrderInfo(orderInfo: Pair<Order, OrderInfo>) {
        val order = orderInfo.first
        if (order == null) {
            view?.showCancelError(McDException(-1))
        } else {
            view?.showOrder(order)
        }
    }

    fun getOrderRequestData(): OrderRequestData = orderRequestData

    /** Keeps the placed order as the checked-out one and lets the view go on to the confirmation. */
    fun handleOrderPlaced(order: Order, orderInfo: OrderInfo?) {
        CartViewModel.getInstance().checkedOutOrder = order
        DataSourceHelper.getFoundationalOrderManagerHelper()?.setLastOrderPlacedTime(System.currentTimeMillis())
        view?.onOrderCancelled()
    }

    /** Drops the check-in that has now been placed. */
    fun clearCheckInData(sourceType: Int, locationNumber: String?) {
        DataSourceHelper.getFoundationalOrderManagerHelper()?.setCheckInData(null, null)
        DataSourceHelper.getFoundationalOrderManagerHelper()?.setIsCheckinInProgress(false)
    }

    /**
     * Whether the customer is at the restaurant: inside the geofence that the store's areas give
     * (area type GEOFENCING, its capacity the radius in metres) at the last known location.
     */
    fun checkOnPremise(storeId: Long, listener: McDListener<Boolean>) {
        RestaurantDataSourceImpl().getRestaurantById(storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ restaurant ->
                val radius = restaurant.areas?.lastOrNull { "GEOFENCING".equals(it.areaType, true) }?.capacity?.toDoubleOrNull()
                val storeLocation = restaurant.location
                McdLocationManager.getLastKnownLocationLatLng(ApplicationContext.getContext()) { location ->
                    val inside = location != null && radius != null && storeLocation != null &&
                        SphericalUtil.computeDistanceBetween(LatLng(location.latitude, location.longitude),
                            LatLng(storeLocation.latitude, storeLocation.longitude)) <= radius
                    listener.onResponse(inside, null, null)
                }
            }, { error -> listener.onResponse(false, toMcDException(error), null) })
    }

    private fun newOrderRequest(paymentMethodId: Int, customerPaymentMethodId: Int): OrderRequestInfo {
        val request = OrderRequestInfo()
        val payment = OrderPayment()
        payment.setPaymentMethodId(paymentMethodId)
        payment.setCustomerPaymentMethodId(customerPaymentMethodId)
        payment.setPaymentDataId(-1)
        request.setPayment(payment)
        if (SiftHelper.getInstance().isSiftEnabled()) {
            request.setClientInfo(SiftHelper.getInstance().getClientInfo())
        }
        return request
    }

    /**
     * An order that needs 3-D Secure goes to the view with its info (the view opens the 3-D
     * Secure screen with this request); any other placed order goes to the view as it is.
     */
    private fun placeOrder(request: OrderRequestInfo, type: Int,
                           placement: Single<androidx.core.util.Pair<Order, OrderInfo>>) {
        orderRequestData = OrderRequestData(request, type)
        placement
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val order = result.first
                if (order == null) {
                    view?.showCancelError(McDException(-1))
                } else if (CheckoutThreeDSResponseHandler.isThreeDsVerificationRequired(order.resultCode)) {
                    view?.showOrderInfo(result)
                } else {
                    view?.showOrder(order)
                }
            }, { error -> view?.showCancelError(toMcDException(error)) })
    }

    private fun toMcDException(error: Throwable): McDException = error as? McDException ?: McDException(-1, error)
}
