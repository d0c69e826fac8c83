package com.ralnotra.order.util

import android.app.Activity
import android.content.Intent
import android.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfo
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.payments.ui.activity.ThreeDsHandlerActivity
import io.reactivex.Single

/**
 * The 3-D Secure step of a checkout: an order that the payment provider wants verified opens the
 * 3-D Secure screen, and the verified order request is sent again with the verification's
 * result. The screen answers the request code 20020 with 5000 (order placed), 6000 (cancelled) or
 * 7000 (error).
 */
class CheckoutThreeDSResponseHandler private constructor() {

    private var orderRequestInfo: OrderRequestInfo? = null
    private var type = 0

    fun setOrderRequestInfo(orderRequestInfo: OrderRequestInfo?) {
        this.orderRequestInfo = orderRequestInfo
    }

    fun setType(type: Int) {
        this.type = type
    }

    /** Opens the 3-D Secure screen for the order's verification, as a checkout (launcher 4). */
    fun openThreeDsHandlerFromActivity(activity: Activity, order: Order) {
        val intent = Intent(activity, ThreeDsHandlerActivity::class.java)
        intent.putExtra("launcher", 4)
        intent.putExtra("threeDsResultCode", order.resultCode)
        intent.putExtra("secureComponent", DataPassUtils.getInstance().putData(order.threeDs2?.adyenDetails))
        activity.startActivityForResult(intent, THREE_DS_REQUEST_CODE)
    }

    /** Places the kept order request again with the verification's result, paired with its order info. */
    fun reSendCheckoutCallAfterThreeDsVerification(threeDsInfo: ThreeDsInfo?): Single<Pair<Order, OrderInfo>> {
        val request = orderRequestInfo ?: return Single.error(McDException(-1))
        request.threeDs = threeDsInfo
        val orderingManager = OrderingManager.getInstance()
        return orderingManager.placeOrder(request, type)
            .flatMap { order -> orderingManager.fetchOrderInfo().map { info -> Pair(order, info) } }
    }

    companion object {
        private const val THREE_DS_REQUEST_CODE = 20020
        private val instance = CheckoutThreeDSResponseHandler()

        @JvmStatic
        fun getInstance(): CheckoutThreeDSResponseHandler = instance

        /** The provider's identify-shopper, challenge and redirect answers. */
        @JvmStatic
        fun isThreeDsVerificationRequired(resultCode: Int): Boolean =
            resultCode == 30964 || resultCode == 30965 || resultCode == 30966

        /** The order and its info that the 3-D Secure screen sent back. */
        @JvmStatic
        fun getOrderInfoPair(data: Intent?): Pair<Order, OrderInfo> {
            val order = DataPassUtils.getInstance().getData(data?.getIntExtra("orderResult", 0) ?: 0) as Order?
            val orderInfo = DataPassUtils.getInstance().getData(data?.getIntExtra("orderInfoResult", 0) ?: 0) as OrderInfo?
            return Pair(order, orderInfo)
        }
    }
}
