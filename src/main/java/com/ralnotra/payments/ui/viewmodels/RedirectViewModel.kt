/*
 * Holds the redirect Intent and deep-link Uri for a card payment redirect, and turns the redirect
 * result into a request to the server. sendRedirectResponseToServer calls
 * getSecureComponentFromActionComponentData to build a ThreeDsInfoV2 from the PaRes and MD
 * details. A null result posts a generic error and marks 3DS progress as completed. Otherwise the
 * request is sent, and its CardResult goes to the observer from getCardResultObserver. Each traced
 * method builds its join point from a static part that the companion's init block sets, then
 * reports to the telemetry manager once its work is done.
 */
package com.ralnotra.payments.ui.viewmodels

import android.content.Intent
import android.net.Uri

import com.adyen.checkout.components.ActionComponentData
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.security.network.model.request.AdyenParam
import com.ralnotra.androidsdk.security.network.model.request.RedirectParam
import com.ralnotra.androidsdk.security.network.model.request.RedirectParamDetails
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.aop.AspectLogging
import com.ralnotra.payments.core.PaymentConstants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory
import org.json.JSONObject

/**
 * Each traced call builds its join point, looks up the logging aspect and reports
 * its result to the telemetry manager, when one is available.
 */
open class RedirectViewModel : CommonChallengeIdentifyRedirectCheckoutVM() {

    /**
     * This is a public field, so a write that does not go through setRedirectDeepLink is not
     * reported to telemetry.
     */
    @JvmField
    var redirectDeepLink: Uri? = null

    /**
     * getRedirectIntent and setRedirectIntent read and write this field directly; an assignment
     * made without them skips the telemetry report.
     */
    @JvmField
    var redirectIntent: Intent? = null

    /**
     * The join point takes no arguments, and the intent read after it is passed as the tracked
     * result, so the report shows exactly what is returned, null included.
     */
    open fun getRedirectIntent(): Intent? {
        val joinPoint = Factory.makeJP(redirectIntentGetPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val intent = redirectIntent
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, intent)
        return intent
    }

    /**
     * The join point records the incoming intent before the field changes; the report passes null
     * as the result because the method returns nothing.
     */
    open fun setRedirectIntent(intent: Intent?) {
        val joinPoint = Factory.makeJP(redirectIntentSetPoint, this, this, intent) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        redirectIntent = intent
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, null)
    }

    open fun setRedirectDeepLink(uri: Uri?) {
        val joinPoint = Factory.makeJP(redirectDeepLinkSetPoint, this, this, uri) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        redirectDeepLink = uri
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * The observer is fetched before the request is built. A null actionComponentData, a missing
     * details or paymentData, or a null detailsMD or paRes gives null data and takes the error
     * branch.
     */
    open fun sendRedirectResponseToServer(actionComponentData: ActionComponentData?) {
        val joinPoint = Factory.makeJP(sendRedirectResponsePoint, this, this, actionComponentData) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val observer: McDObserver<CardResult>? = getCardResultObserver()
        val data: ThreeDsInfoV2? = getSecureComponentFromActionComponentData(actionComponentData)
        // No request is sent on this branch; the error value and the COMPLETED progress are the
        // only signal the caller gets.
        if (data == null) {
            errorLiveData.value = PaymentUtils.getGenericError()
            threeDsProgress.value = PaymentConstants.ThreeDSProgress.COMPLETED
        } else {
            // The send runs on Schedulers.io() and delivers to the observer on the main thread, so
            // the observer can touch UI state directly.
            AccountDataSourceConnector.getInstance().sendRedirectRequest(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }
        // This runs on both branches right after the request is subscribed or the error is posted,
        // before any server response arrives.
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Builds the nested request ThreeDsInfoV2, then AdyenParam, then RedirectParam, then
     * RedirectParamDetails, or returns null. Example: details {PaRes: "x", MD: "y"} with
     * paymentData "p" give paRes x and detailsMD y inside a RedirectParam with paymentData p.
     */
    fun getSecureComponentFromActionComponentData(actionComponentData: ActionComponentData?): ThreeDsInfoV2? {
        val joinPoint = Factory.makeJP(secureComponentPoint, this, this, actionComponentData) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        var adyenInfo: ThreeDsInfoV2? = null
        // Both details and paymentData must be non-null; otherwise adyenInfo stays null and
        // sendRedirectResponseToServer posts a generic error.
        if (actionComponentData?.details != null && actionComponentData.paymentData != null) {
            val details: JSONObject? = actionComponentData.details
            val redirectParamDetails = RedirectParamDetails()
            redirectParamDetails.setPaRes(details?.optString("PaRes"))
            redirectParamDetails.detailsMD = details?.optString("MD")
            if (redirectParamDetails.detailsMD != null && redirectParamDetails.paRes != null) {
                val redirectParam: RedirectParam = com.ralnotra.androidsdk.security.network.model.request.RedirectParam()
                redirectParam.redirectParamDetails = redirectParamDetails
                redirectParam.paymentData = actionComponentData.paymentData
                // clientInfo is attached only when SiftHelper reports that it is enabled;
                // otherwise it is left unset on the RedirectParam.
                if (SiftHelper.getInstance().isEnabled()) {
                    redirectParam.clientInfo = SiftHelper.getInstance().getClientInfo()
                }
                val adyenParam = AdyenParam()
                adyenParam.setRedirect(redirectParam)
                adyenInfo = ThreeDsInfoV2()
                adyenInfo.setAdyen(adyenParam)
            }
        }
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, adyenInfo)
        return adyenInfo
    }

    companion object {
        @JvmField
        var redirectDeepLinkGetPoint: JoinPoint.StaticPart? = null

        @JvmField
        var redirectDeepLinkSetPoint: JoinPoint.StaticPart? = null

        @JvmField
        var redirectIntentGetPoint: JoinPoint.StaticPart? = null

        @JvmField
        var redirectIntentSetPoint: JoinPoint.StaticPart? = null

        @JvmField
        var sendRedirectResponsePoint: JoinPoint.StaticPart? = null

        @JvmField
        var secureComponentPoint: JoinPoint.StaticPart? = null

        /**
         * Runs preClinit when the class is initialized, so every static part is set before any
         * instance method passes it to Factory.makeJP.
         */
        init {
            preClinit()
        }

        @JvmStatic
        fun preClinit() {
            // Each static part pairs the method-execution kind with a signature built from
            // modifiers, name, declaring type, parameter types and names, exception types and
            // return type; the last argument is stored with it as given.
            val factory = Factory("RedirectViewModel.java", RedirectViewModel::class.java)
            redirectDeepLinkGetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRedirectDeepLink", "com.ralnotra.payments.ui.viewmodels.RedirectViewModel", "", "", "", "android.net.Uri"), 38)
            redirectDeepLinkSetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRedirectDeepLink", "com.ralnotra.payments.ui.viewmodels.RedirectViewModel", "android.net.Uri", "redirectDeepLink", "", "void"), 42)
            redirectIntentGetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRedirectIntent", "com.ralnotra.payments.ui.viewmodels.RedirectViewModel", "", "", "", "android.content.Intent"), 46)
            redirectIntentSetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRedirectIntent", "com.ralnotra.payments.ui.viewmodels.RedirectViewModel", "android.content.Intent", "redirectIntent", "", "void"), 50)
            sendRedirectResponsePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendRedirectResponseToServer", "com.ralnotra.payments.ui.viewmodels.RedirectViewModel", "com.adyen.checkout.components.ActionComponentData", "actionComponentData", "", "void"), 59)
            secureComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSecureComponentFromActionComponentData", "com.ralnotra.payments.ui.viewmodels.RedirectViewModel", "com.adyen.checkout.components.ActionComponentData", "actionComponentData", "", "com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2"), 83)
        }
    }

}
