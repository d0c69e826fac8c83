package com.ralnotra.payments.ui.viewmodels

import android.content.Intent
import android.util.Pair
import com.adyen.checkout.components.ActionComponentData
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.security.network.model.request.AdyenParam
import com.ralnotra.androidsdk.security.network.model.request.RedirectParam
import com.ralnotra.androidsdk.security.network.model.request.RedirectParamDetails
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfo
import com.ralnotra.order.util.CheckoutThreeDSResponseHandler
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.core.PaymentConstants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * RedirectCheckoutViewModel is a class implemented to store/manage UI-related data in a lifecycle conscious way. The ViewModel allows data to survive configuration changes such as screen rotations.
 */
open class RedirectCheckoutViewModel:CommonChallengeIdentifyRedirectCheckoutVM() {

    /**
     * private var to hold the intent for three DS out of bound verification
     */
    private var redirectIntent:Intent?=null
    /**
     * Method to get redirectIntent
     */
    fun getRedirectIntent():Intent?{
        return redirectIntent
    }


    /**
     * Builds the three DS info from the PaRes and MD details of the action component data,
     * or returns null if the data, its details or its payment data are missing.
     */
    private fun getSecureComponentFromActionComponentData(actionComponentData: ActionComponentData?):ThreeDsInfo?{
        // All three values must be present; otherwise no three DS info is built and null is
        // returned.
        if (actionComponentData != null && actionComponentData.details != null && actionComponentData.paymentData != null) {
            // The cast throws ClassCastException if details is not a JSONObject.
            val jsonObject = actionComponentData.details as JSONObject
            val redirectParamDetails = RedirectParamDetails()
            // PaRes and MD are read from the details and sent with the original payment data
            // inside the Adyen redirect parameter.
            val paRes = jsonObject.optString("PaRes")
            val details_mD = jsonObject.optString("MD")
            if (paRes != null && details_mD != null) {
                redirectParamDetails.setPaRes(paRes)
                redirectParamDetails.setDetailsMD(details_mD)
                val redirectParam = RedirectParam()
                redirectParam.setRedirectParamDetails(redirectParamDetails)
                redirectParam.setPaymentData(actionComponentData.paymentData)
                val adyenParam = AdyenParam()
                adyenParam.setRedirect(redirectParam)
                // The returned ThreeDsInfo wraps AdyenParam, which wraps the RedirectParam holding
                // the details and payment data.
                val addAdyenBrowserInfoRequest = ThreeDsInfo()
                addAdyenBrowserInfoRequest.setAdyen(adyenParam)
                return addAdyenBrowserInfoRequest
            }
            return null
        }
        return null
    }

    /**
     * Method to set redirectIntent
     */
    fun setRedirectIntent(redirectIntent: Intent?){
        this.redirectIntent = redirectIntent
    }

    /**
     * Method to resend the checkout call with the three DS info from actionComponentData
     *
     * @param actionComponentData actionComponentData
     */
    fun sendRedirectResponseToServer(actionComponentData: ActionComponentData?) {
        val checkoutObserver: McDObserver<Pair<Order, OrderInfo>> = getCheckoutObserver()
        val threeDsInfo: ThreeDsInfo? = getSecureComponentFromActionComponentData(actionComponentData)
        // Without three DS info no checkout call is made; a generic error is published instead.
        if(threeDsInfo==null){
            errorLiveData.setValue(PaymentUtils.getGenericError())
            // Marked COMPLETED on this failure path as well, so anything waiting on this state is
            // released.
            threeDsProgress.value = PaymentConstants.ThreeDSProgress.COMPLETED
            return
        }
        // Only reached with non-null three DS info; the result goes to the shared checkout
        // observer.
        CheckoutThreeDSResponseHandler.getInstance().reSendCheckoutCallAfterThreeDsVerification(threeDsInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(checkoutObserver)
    }

}
