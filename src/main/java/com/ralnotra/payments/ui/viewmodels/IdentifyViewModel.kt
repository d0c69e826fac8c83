/*
 * Runs the 3DS2 fingerprint step for a card request. It stores an IdentifyDetail and turns it into
 * a Threeds2FingerprintAction for the Adyen component. It then sends the component's fingerprint,
 * wrapped in a ThreeDsInfoV2, through AccountDataSourceConnector.sendIdentifyRequest, and the
 * CardResult reaches the inherited card result observer. Each public method builds a join point
 * from a static descriptor and hands it to a companion Around function. That function runs the
 * matching Body function, then logs the join point and result to GTManager when one is present.
 * Unlike the checkout flow, the payload can carry Sift client info, and getSuccessResult is
 * wrapped too. setIdentifyDetail must precede getIdentifyAction, since the action body
 * dereferences identifyDetail with !!.
 */
package com.ralnotra.payments.ui.viewmodels

import androidx.lifecycle.MutableLiveData

import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.components.model.payments.response.Threeds2FingerprintAction
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.security.network.model.request.AdyenParam
import com.ralnotra.androidsdk.security.network.model.request.IdentifyParam
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2
import com.ralnotra.androidsdk.security.network.model.response.IdentifyDetail
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.payments.aop.AspectLogging

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The inherited successLiveData and getCardResultObserver tie this model to CardResult updates.
 */
open class IdentifyViewModel : CommonChallengeIdentifyRedirectCheckoutVM() {

    /**
     * Holds the fingerprint token and payment data from the identify response; it stays null until
     * setIdentifyDetail runs, and getIdentifyAction throws NullPointerException while it is null.
     */
    @JvmField
    var identifyDetail: IdentifyDetail? = null

    /**
     * Overrides the inherited getter so the lookup goes through the telemetry wrapper; the body
     * returns successLiveData as MutableLiveData<*>, and the cast here narrows it to CardResult.
     */
    override fun getSuccessResult(): MutableLiveData<CardResult> {
        val point = Factory.makeJP(successResultPart, this, this)
        return successResultAround(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as MutableLiveData<CardResult>
    }

    /**
     * Builds a new action on each call from the current identifyDetail, cast back from the Around
     * function's Any? result.
     */
    open fun getIdentifyAction(): Action {
        val point = Factory.makeJP(identifyActionPart, this, this)
        return identifyActionAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Action
    }

    /**
     * Stores the argument through setIdentifyDetailBody; null is stored as given and clears an
     * earlier detail.
     */
    open fun setIdentifyDetail(identifyDetail: IdentifyDetail?) {
        val point = Factory.makeJP(setIdentifyDetailPart, this, this, identifyDetail)
        setIdentifyDetailAround(this, identifyDetail, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Throws NullPointerException when actionComponentData is null, because the body uses !! on
     * it.
     */
    fun getSecureComponentFromAction(actionComponentData: ActionComponentData?): ThreeDsInfoV2 {
        val point = Factory.makeJP(secureComponentPart, this, this, actionComponentData)
        val threeDsInfoV2 = secureComponentAround(
            this,
            actionComponentData,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
        // The body only ever returns a ThreeDsInfoV2, so this cast of the Around result holds.
        return threeDsInfoV2 as ThreeDsInfoV2
    }

    /**
     * Starts the identify request and returns immediately; its CardResult is delivered to the card
     * result observer, not returned here.
     */
    open fun sendFingerPrintToServer(actionComponentData: ActionComponentData?) {
        val point = Factory.makeJP(sendFingerPrintPart, this, this, actionComponentData)
        sendFingerPrintAround(this, actionComponentData, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        /**
         * Static descriptors for the five wrapped methods; initJoinPoints fills them from the
         * companion init block, and they are null before that.
         */
        @JvmField
        var successResultPart: JoinPoint.StaticPart? = null

        @JvmField
        var setIdentifyDetailPart: JoinPoint.StaticPart? = null

        @JvmField
        var sendFingerPrintPart: JoinPoint.StaticPart? = null

        @JvmField
        var identifyActionPart: JoinPoint.StaticPart? = null

        @JvmField
        var secureComponentPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun identifyActionBody(model: IdentifyViewModel, point: JoinPoint?): Action {
            // Token and payment data are both read from the stored detail, so a missing detail
            // fails on the first !!.
            val action: Action = Threeds2FingerprintAction(model.identifyDetail!!.fingerprintToken)
            action.paymentData = model.identifyDetail!!.paymentData
            action.type = "threeDS2Fingerprint"
            return action
        }

        // Runs the method body and reports its result to telemetry.
        @JvmStatic
        fun identifyActionAround(
            model: IdentifyViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body runs first, so when it throws, the exception propagates and no telemetry
            // entry is written.
            val action = identifyActionBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // With no GTManager available, the action is returned without being logged.
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, action)
            }
            return action
        }

        @JvmStatic
        fun secureComponentBody(
            model: IdentifyViewModel,
            actionComponentData: ActionComponentData?,
            point: JoinPoint?
        ): ThreeDsInfoV2 {
            val identifyParam = IdentifyParam()
            // optString yields a default rather than throwing when the threeds2.fingerprint key is
            // absent from the details JSON.
            identifyParam.deviceFingerprint = actionComponentData!!.details.optString("threeds2.fingerprint")
            identifyParam.paymentData = actionComponentData.paymentData
            // clientInfo is set only while SiftHelper reports enabled; otherwise the field keeps
            // whatever IdentifyParam's constructor gives it.
            if (SiftHelper.getInstance().isEnabled()) {
                identifyParam.clientInfo = SiftHelper.getInstance().getClientInfo()
            }

            // The payload nests as ThreeDsInfoV2.adyen.identify, with fingerprint, paymentData and
            // optional clientInfo on the innermost object.
            val adyenParam = AdyenParam()
            adyenParam.identify = identifyParam

            val threeDsInfoV2 = ThreeDsInfoV2()
            threeDsInfoV2.adyen = adyenParam
            return threeDsInfoV2
        }

        @JvmStatic
        fun secureComponentAround(
            model: IdentifyViewModel,
            actionComponentData: ActionComponentData?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The built payload is logged as the method's result before it is returned.
            val threeDsInfoV2 = secureComponentBody(model, actionComponentData, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, threeDsInfoV2)
            }
            return threeDsInfoV2
        }

        @JvmStatic
        fun successResultBody(model: IdentifyViewModel, point: JoinPoint?): MutableLiveData<*> {
            // Returns the inherited successLiveData object; the wrapper passes it through to
            // getSuccessResult.
            return model.successLiveData
        }

        @JvmStatic
        fun successResultAround(
            model: IdentifyViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The LiveData object is logged as the result, so every call to getSuccessResult adds
            // a telemetry entry.
            val liveData = successResultBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, liveData)
            }
            return liveData
        }

        @JvmStatic
        fun sendFingerPrintBody(
            model: IdentifyViewModel,
            actionComponentData: ActionComponentData?,
            point: JoinPoint?
        ) {
            // The CardResult observer comes from the base class, and the payload is built through
            // the public wrapper, so that step gets its own telemetry entry.
            val observer: McDObserver<CardResult> = model.getCardResultObserver()
            // The request is subscribed on the IO scheduler and observed on the Android main
            // thread, so the observer receives its result on the UI thread.
            AccountDataSourceConnector.getInstance()
                .sendIdentifyRequest(model.getSecureComponentFromAction(actionComponentData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        @JvmStatic
        fun sendFingerPrintAround(
            model: IdentifyViewModel,
            actionComponentData: ActionComponentData?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The log entry is written once subscribe returns, so it records that the request
            // started, not whether it succeeded; null is logged for this void method.
            sendFingerPrintBody(model, actionComponentData, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setIdentifyDetailBody(
            model: IdentifyViewModel,
            identifyDetail: IdentifyDetail?,
            point: JoinPoint?
        ) {
            // Plain assignment with no validation; each call replaces the previous detail.
            model.identifyDetail = identifyDetail
        }

        @JvmStatic
        fun setIdentifyDetailAround(
            model: IdentifyViewModel,
            identifyDetail: IdentifyDetail?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Stores first, then logs, with null as the logged result.
            setIdentifyDetailBody(model, identifyDetail, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Builds the static join point descriptors used by the logging advice.
        @JvmStatic
        fun initJoinPoints() {
            // The factory takes a source file name and the class; each makeSJP pairs the
            // method-execution kind with a signature listing method name, declaring type,
            // parameter types, parameter names and return type.
            val factory = Factory(
                "IdentifyViewModel.java",
                IdentifyViewModel::class.java
            )
            successResultPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "getSuccessResult",
                    "com.ralnotra.payments.ui.viewmodels.IdentifyViewModel",
                    "",
                    "",
                    "",
                    "androidx.lifecycle.MutableLiveData"
                ),
                33
            )
            setIdentifyDetailPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "setIdentifyDetail",
                    "com.ralnotra.payments.ui.viewmodels.IdentifyViewModel",
                    "com.ralnotra.androidsdk.security.network.model.response.IdentifyDetail",
                    "identifyDetail",
                    "",
                    "void"
                ),
                37
            )
            sendFingerPrintPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "sendFingerPrintToServer",
                    "com.ralnotra.payments.ui.viewmodels.IdentifyViewModel",
                    "com.adyen.checkout.components.ActionComponentData",
                    "details",
                    "",
                    "void"
                ),
                46
            )
            identifyActionPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "getIdentifyAction",
                    "com.ralnotra.payments.ui.viewmodels.IdentifyViewModel",
                    "",
                    "",
                    "",
                    "com.adyen.checkout.components.model.payments.response.Action"
                ),
                60
            )
            secureComponentPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2",
                    "getSecureComponentFromAction",
                    "com.ralnotra.payments.ui.viewmodels.IdentifyViewModel",
                    "com.adyen.checkout.components.ActionComponentData",
                    "details",
                    "",
                    "com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2"
                ),
                73
            )
        }

        /**
         * Runs during class initialization, so all five descriptors exist before any instance
         * method passes one to Factory.makeJP.
         */
        init {
            initJoinPoints()
        }
    }
}
