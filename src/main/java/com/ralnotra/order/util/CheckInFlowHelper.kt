package com.ralnotra.order.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import android.content.Intent
import android.os.Bundle
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.readyonarrival.view.fragment.ordersummary.OrderTotalSummaryReviewFragment
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.orderv2.navigation.OrdersV2Screens

/**
 * Reads the answer of a check-in: the error code a checked-out cart carries, and whether a code is one
 * of a list of payment error codes.
 */
object CheckInFlowHelper {

    /**
     * Shows the ready-on-arrival order summary in the screen's container, entering with the given
     * animation (0: none).
     */
    @JvmStatic
    fun launchROAEnableOrderSummaryScreen(activity: BaseActivity, enterAnimation: Int) {
        val fragment = OrderTotalSummaryReviewFragment()
        fragment.arguments = Bundle()
        activity.replaceFragment(fragment, enterAnimation, 0, 0, 0)
    }

    /**
     * Opens the bag fee question (the orders navigation's BagFeeYesNo route) in the navigation host,
     * with the extras NavHostActivity.createIntent sets, for a result under the given request code.
     * The host is named by its class name: it reads the route from "ROUTE".
     */
    @JvmStatic
    fun launchBagFeeScreen(activity: McDBaseActivity, restaurantId: Long, requestCode: Int) {
        val intent = Intent().setClassName(activity, "com.ralnotra.orderv2.navigation.entry_points.NavHostActivity")
        intent.putExtra("ROUTE", OrdersV2Screens.BagFeeYesNo.route)
        intent.putExtra("USE_REDIRECT", true)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * The code of the restaurant's answer that the cart carries.
     */
    @JvmStatic
    fun getErrorCode(response: Cart): Int = response.resultCode

    /**
     * The answer of a delivery order's check-out: the checked-out cart becomes the order's; a failure
     * is shown on the screen with the middleware's message for it.
     */
    @JvmStatic
    fun handleDeliveryCheckedOutOrderResponse(activity: McDBaseActivity?, cart: Cart?, exception: McDException?) {
        if (exception == null && cart != null) {
            OrderHelper.setCheckedOutOrderCart(cart)
            return
        }
        val message = exception?.let { OrderDataSourceConnector().handleMWErrors(it) }
        if (activity != null) {
            if (message.isNullOrEmpty()) {
                activity.showErrorNotification(R.string.generic_error_message, false, true, AlertType.ERROR)
            } else {
                activity.showErrorNotification(message, false, true, AlertType.ERROR)
            }
        }
    }

    /**
     * Whether the restaurant's answer carries an error: no answer, or a result code other than none
     * (0) and success (1).
     */
    @JvmStatic
    fun isErrorInResponse(response: Cart?): Boolean = response == null || (response.resultCode != 0 && response.resultCode != 1)

    @JvmStatic
    fun isPaymentFailureErrorCodes(errorCode: Int, errorCodes: IntArray?): Boolean =
        errorCodes != null && errorCodes.contains(errorCode)
}
