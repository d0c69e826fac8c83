/*
 * Runs the 3DS2 fingerprint step of a checkout. It stores an IdentifyDetail, turns it into a
 * Threeds2FingerprintAction for the Adyen component, and takes the component's result. From that
 * result it builds a ThreeDsInfo holding the fingerprint and payment data, then re-sends the
 * checkout call. Each public method builds a join point from a static descriptor and passes it to
 * a companion Around function. That function runs the matching Body function, then hands the join
 * point and result to the telemetry GTManager when one exists. setIdentifyDetail must run before
 * getIdentifyAction, because the action body dereferences identifyDetail with !!.
 */
package com.ralnotra.payments.ui.viewmodels

import android.util.Pair

import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.components.model.payments.response.Threeds2FingerprintAction
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.security.network.model.request.AdyenParam
import com.ralnotra.androidsdk.security.network.model.request.IdentifyParam
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfo
import com.ralnotra.androidsdk.security.network.model.response.IdentifyDetail
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.util.CheckoutThreeDSResponseHandler
import com.ralnotra.payments.aop.AspectLogging

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The inherited getCheckoutObserver supplies the observer that receives the re-sent checkout's
 * Pair of Order and OrderInfo.
 */
open class IdentifyCheckoutViewModel : CommonChallengeIdentifyRedirectCheckoutVM() {

    /**
     * Holds the fingerprint token and payment data from the identify response; it is null until
     * setIdentifyDetail runs, and getIdentifyAction throws NullPointerException while it stays
     * null.
     */
    @JvmField
    var identifyDetail: IdentifyDetail? = null

    /**
     * Stores the argument through setIdentifyDetailBody; passing null clears any earlier detail.
     */
    open fun setIdentifyDetail(identifyDetail: IdentifyDetail?) {
        val point = Factory.makeJP(setIdentifyDetailPart, this, this, identifyDetail)
        setIdentifyDetailAround(this, identifyDetail, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Builds a new action on every call from the current identifyDetail; the Around function
     * returns Any?, so the result is cast back to Action.
     */
    open fun getIdentifyAction(): Action {
        val point = Factory.makeJP(identifyActionPart, this, this)
        return identifyActionAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Action
    }

    /**
     * Throws NullPointerException when actionComponentData is null, because the body dereferences
     * it with !!.
     */
    fun getSecureComponentFromAction(actionComponentData: ActionComponentData?): ThreeDsInfo {
        val point = Factory.makeJP(secureComponentPart, this, this, actionComponentData)
        return secureComponentAround(
            this,
            actionComponentData,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as ThreeDsInfo
    }

    /**
     * Subscribes to the re-sent checkout and returns at once; the outcome reaches the checkout
     * observer, not the caller.
     */
    open fun sendFingerPrintToServer(actionComponentData: ActionComponentData?) {
        val point = Factory.makeJP(sendFingerPrintPart, this, this, actionComponentData)
        sendFingerPrintAround(this, actionComponentData, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        /**
         * Static descriptors, one per wrapped method; each stays null until initJoinPoints runs
         * from the companion init block.
         */
        @JvmField
        var setIdentifyDetailPart: JoinPoint.StaticPart? = null

        @JvmField
        var sendFingerPrintPart: JoinPoint.StaticPart? = null

        @JvmField
        var identifyActionPart: JoinPoint.StaticPart? = null

        @JvmField
        var secureComponentPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun identifyActionBody(model: IdentifyCheckoutViewModel, point: JoinPoint?): Action {
            // Both the token and the payment data come from the same stored detail, read twice
            // through !!.
            val action: Action = Threeds2FingerprintAction(model.identifyDetail!!.fingerprintToken)
            action.paymentData = model.identifyDetail!!.paymentData
            action.type = "threeDS2Fingerprint"
            return action
        }

        // Runs the method body and reports its result to telemetry.
        @JvmStatic
        fun identifyActionAround(
            model: IdentifyCheckoutViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body runs before logging, so a NullPointerException from a missing
            // identifyDetail propagates and no telemetry entry is written.
            val action = identifyActionBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            // Telemetry is optional: with no GTManager the action is still returned, just
            // unlogged.
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, action)
            }
            return action
        }

        @JvmStatic
        fun secureComponentBody(
            model: IdentifyCheckoutViewModel,
            actionComponentData: ActionComponentData?,
            point: JoinPoint?
        ): ThreeDsInfo {
            val identifyParam = IdentifyParam()
            // optString gives a default instead of throwing when the details JSON lacks the
            // threeds2.fingerprint key, so only a null actionComponentData fails here.
            identifyParam.deviceFingerprint = actionComponentData!!.details.optString("threeds2.fingerprint")
            identifyParam.paymentData = actionComponentData.paymentData

            // The payload nests as ThreeDsInfo.adyen.identify, with fingerprint and paymentData on
            // the innermost object.
            val adyenParam = AdyenParam()
            adyenParam.identify = identifyParam

            val threeDsInfo = ThreeDsInfo()
            threeDsInfo.adyen = adyenParam
            return threeDsInfo
        }

        @JvmStatic
        fun secureComponentAround(
            model: IdentifyCheckoutViewModel,
            actionComponentData: ActionComponentData?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The finished payload object is the value handed to telemetry as the logged result.
            val threeDsInfo = secureComponentBody(model, actionComponentData, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, threeDsInfo)
            }
            return threeDsInfo
        }

        @JvmStatic
        fun sendFingerPrintBody(
            model: IdentifyCheckoutViewModel,
            actionComponentData: ActionComponentData?,
            point: JoinPoint?
        ) {
            // getSecureComponentFromAction is called through its public wrapper, so building the
            // payload is logged as a separate entry before the request is subscribed.
            val observer: McDObserver<Pair<Order, OrderInfo>> = model.getCheckoutObserver()
            // The request is subscribed on the IO scheduler and its results are observed on the
            // Android main thread, so the observer receives them on the UI thread.
            CheckoutThreeDSResponseHandler.getInstance()
                .reSendCheckoutCallAfterThreeDsVerification(model.getSecureComponentFromAction(actionComponentData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        @JvmStatic
        fun sendFingerPrintAround(
            model: IdentifyCheckoutViewModel,
            actionComponentData: ActionComponentData?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Logging follows right after subscribe returns, so this entry marks the request being
            // started, not its result; null is logged because the method returns nothing.
            sendFingerPrintBody(model, actionComponentData, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setIdentifyDetailBody(
            model: IdentifyCheckoutViewModel,
            identifyDetail: IdentifyDetail?,
            point: JoinPoint?
        ) {
            // Plain assignment with no check; a later call overwrites the earlier detail.
            model.identifyDetail = identifyDetail
        }

        @JvmStatic
        fun setIdentifyDetailAround(
            model: IdentifyCheckoutViewModel,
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
            // method-execution kind with a signature naming the method, declaring type, parameter
            // types, parameter names and return type.
            val factory = Factory(
                "IdentifyCheckoutViewModel.java",
                IdentifyCheckoutViewModel::class.java
            )
            setIdentifyDetailPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "setIdentifyDetail",
                    "com.ralnotra.payments.ui.viewmodels.IdentifyCheckoutViewModel",
                    "com.ralnotra.androidsdk.security.network.model.response.IdentifyDetail",
                    "identifyDetail",
                    "",
                    "void"
                ),
                35
            )
            sendFingerPrintPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "sendFingerPrintToServer",
                    "com.ralnotra.payments.ui.viewmodels.IdentifyCheckoutViewModel",
                    "com.adyen.checkout.components.ActionComponentData",
                    "actionComponentData",
                    "",
                    "void"
                ),
                44
            )
            identifyActionPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "getIdentifyAction",
                    "com.ralnotra.payments.ui.viewmodels.IdentifyCheckoutViewModel",
                    "",
                    "",
                    "",
                    "com.adyen.checkout.components.model.payments.response.Action"
                ),
                59
            )
            secureComponentPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2",
                    "getSecureComponentFromAction",
                    "com.ralnotra.payments.ui.viewmodels.IdentifyCheckoutViewModel",
                    "com.adyen.checkout.components.ActionComponentData",
                    "actionComponentData",
                    "",
                    "com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfo"
                ),
                72
            )
        }

        /**
         * Runs when the class is initialized, so the descriptors are set before any instance
         * method builds a join point from them.
         */
        init {
            initJoinPoints()
        }
    }
}
