package com.ralnotra.order.util

import android.content.Intent
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.order.fragment.OrderPaymentDetailsFragment
import com.ralnotra.order.model.OrderQRCodeSaleType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The steps of the payment details screen at the restaurant: the cart it shows, the checkout when
 * the guest finishes (totalize, pay, check in at the counter, the table or the curbside spot) and
 * the order sent screen after it.
 */
object OrderPaymentDetailsHelper {

    /** The screen that the checkout is made from: 2 is the curbside, 1 and 3 the counter or a table. */
    private const val FROM_CURBSIDE = 2

    /** Whether the restaurant's legal owner is shown under its address. */
    @JvmStatic
    fun isShowStoreLegalEntityEnabled(): Boolean =
        ServerConfig.getInstance().getBooleanForKey("user_interface.order.showStoreLegalEntity")

    /**
     * Reads the cart for the screen; the fragment (a listener of the cart) shows the checked-out
     * order once it is there, or the error.
     */
    @JvmStatic
    fun prepareForCheckin(fragment: OrderPaymentDetailsFragment, restaurant: Restaurant?, saleType: OrderQRCodeSaleType?, fromScreen: Int,
                          checkinLocationNumber: String?, checkinLocationType: Int, phone: String?) {
        DataSourceHelper.getBasketHelperInteractor().getCart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cart -> fragment.onResponse(cart, null, null) },
                { error -> fragment.onErrorResponse(null, error as? McDException ?: McDException(-1, error), null) })
    }

    /** The helper opens no screen for a result, so no result is its own. */
    @JvmStatic
    fun onActivityResult(fragment: OrderPaymentDetailsFragment, requestCode: Int, resultCode: Int, data: Intent?, restaurant: Restaurant?,
                         saleType: OrderQRCodeSaleType?): Boolean = false

    /**
     * Finish: the cart is totalized and the order paid and checked in where the guest is: at a
     * table when a table number was given, else at the counter or the curbside spot. The fragment
     * gets the checked-out cart, or the network error.
     */
    @JvmStatic
    fun proceedFromPaymentDetails(fragment: OrderPaymentDetailsFragment, saleType: OrderQRCodeSaleType?, restaurant: Restaurant?, fromScreen: Int,
                                  checkinLocationNumber: String?, phone: String?, checkinLocationType: Int) {
        val activity = fragment.activity
        if (restaurant == null || activity == null) {
            fragment.handleNetworkError(null)
            return
        }
        val listener = object : McDListener<Order> {
            override fun onResponse(response: Order?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                if (response != null && exception == null) {
                    fragment.handleOrderResponseSuccess(response.baseCart as Cart?, checkinLocationNumber)
                } else {
                    fragment.handleNetworkError(telemetryData)
                }
            }
        }
        val storeId = restaurant.id.toInt()
        val sale = saleType ?: OrderQRCodeSaleType.UNUSED
        val priceType = OrderHelperExtended.getPriceType()
        val locationNumber = checkinLocationNumber?.toIntOrNull()
        val observer = if (fromScreen != FROM_CURBSIDE && locationNumber != null) {
            TotalizeCheckoutObserver(FoundationalOrderManager, storeId, locationNumber, sale, null, priceType, activity, listener)
        } else {
            CheckInTotalizeObserver(FoundationalOrderManager, storeId, locationNumber ?: 0, sale, null, priceType, listener, activity)
        }
        DataSourceHelper.getOrderModuleInteractor().validateCart().subscribe(observer)
    }

    /** The order is sent: the order sent screen follows, with where it is picked up. */
    @JvmStatic
    fun handleCheckoutResponse(fragment: OrderPaymentDetailsFragment, fromScreen: Int, checkinLocationNumber: String?, checkinLocationType: Int,
                               checkoutResponse: Cart?) {
        val activity = fragment.activity ?: return
        val intent = Intent()
        intent.putExtra("checkinLocationNumber", checkinLocationNumber)
        intent.putExtra("checkinLocationType", checkinLocationType)
        intent.putExtra("from key", fromScreen)
        DataSourceHelper.getOrderModuleInteractor().launch("ORDER_SENT", intent, activity, -1, true)
        activity.finish()
    }
}
