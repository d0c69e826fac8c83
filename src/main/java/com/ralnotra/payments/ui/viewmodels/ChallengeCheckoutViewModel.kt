/*
 * Drives the 3-D Secure challenge step of checkout. The server's challenge detail is stored and
 * turned into a Threeds2ChallengeAction, the component's result is checked, and the result is
 * packed into a ThreeDsInfo and sent with a repeated checkout call. Each public method builds an
 * AspectJ join point and hands off to a static advice function in the companion; that function
 * runs the matching body function and then reports the result to the telemetry manager.
 * setChallengeDetail must receive a non-null detail before getChallengeAction is called.
 * sendChallengeDetailsToServer goes through getSecureComponentFromChallengeAction, so one send
 * triggers two tracking calls when a manager exists.
 */
package com.ralnotra.payments.ui.viewmodels

import android.util.Pair
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.components.model.payments.response.Threeds2ChallengeAction
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.security.network.model.request.AdyenParam
import com.ralnotra.androidsdk.security.network.model.request.ChallengeParam
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfo
import com.ralnotra.androidsdk.security.network.model.response.ChallengeDetail
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.util.CheckoutThreeDSResponseHandler
import com.ralnotra.payments.aop.AspectLogging
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.json.JSONObject

/**
 * getCheckoutObserver, used as the subscriber for the resent checkout, comes from
 * CommonChallengeIdentifyRedirectCheckoutVM.
 */
class ChallengeCheckoutViewModel : CommonChallengeIdentifyRedirectCheckoutVM() {

    /**
     * Read by challengeActionBody, which dereferences it with !!. It stays null until
     * setChallengeDetail runs, so a getChallengeAction call before that throws a
     * NullPointerException.
     */
    @JvmField
    var challengeDetail: ChallengeDetail? = null

    /**
     * Returns true only when the component data, its details JSON and the threeds2.challengeResult
     * value are all present and AppCoreUtils.isNotEmpty accepts that value. A null argument gives
     * false rather than an exception. The advice returns a boxed Boolean, which
     * Conversions.booleanValue unboxes here.
     */
    fun isValidChallengeResult(actionComponentData: ActionComponentData?): Boolean {
        val point = Factory.makeJP(isValidChallengeResultJoinPoint, this, this, actionComponentData)
        return Conversions.booleanValue(
            validChallengeResultAdvice(
                this,
                actionComponentData,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            )
        )
    }

    /**
     * Builds a fresh action from challengeDetail's token and payment data on every call; nothing
     * is cached between calls.
     */
    fun getChallengeAction(): Action {
        val point = Factory.makeJP(getChallengeActionJoinPoint, this, this)
        return challengeActionAdvice(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as Action
    }

    /**
     * Goes through the advice so the assignment is tracked; passing null clears the stored detail.
     */
    fun setChallengeDetail(challengeDetail: ChallengeDetail?) {
        val point = Factory.makeJP(setChallengeDetailJoinPoint, this, this, challengeDetail)
        setChallengeDetailAdvice(
            this,
            challengeDetail,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Copies only the threeds2.challengeResult field of details and the component's paymentData.
     * If the result key is missing, optString yields an empty string instead of throwing.
     */
    fun getSecureComponentFromChallengeAction(actionComponentData: ActionComponentData): ThreeDsInfo {
        val point = Factory.makeJP(getSecureComponentJoinPoint, this, this, actionComponentData)
        return secureComponentAdvice(
            this,
            actionComponentData,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as ThreeDsInfo
    }

    /**
     * Returns as soon as the checkout call is subscribed. The outcome reaches the checkout
     * observer later on the main thread, so the telemetry for this method is sent before that
     * outcome exists.
     */
    fun sendChallengeDetailsToServer(actionComponentData: ActionComponentData) {
        val point = Factory.makeJP(sendChallengeDetailsJoinPoint, this, this, actionComponentData)
        sendChallengeDetailsAdvice(
            this,
            actionComponentData,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * For each wrapped method there is a body function holding the real logic and an advice
     * function that calls the body and then telemetry, plus the join point static parts they
     * share.
     */
    companion object {
        /**
         * Set once by initJoinPoints. Because these are lateinit, reading any of them before that
         * throws.
         */
        lateinit var setChallengeDetailJoinPoint: JoinPoint.StaticPart
        lateinit var sendChallengeDetailsJoinPoint: JoinPoint.StaticPart
        lateinit var isValidChallengeResultJoinPoint: JoinPoint.StaticPart
        lateinit var getChallengeActionJoinPoint: JoinPoint.StaticPart
        lateinit var getSecureComponentJoinPoint: JoinPoint.StaticPart

        /**
         * Runs when the companion is first loaded, so the static parts exist before any wrapper
         * reaches Factory.makeJP.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun challengeActionBody(model: ChallengeCheckoutViewModel, point: JoinPoint): Action {
            // Both reads of challengeDetail use !!, so a null detail fails here before any action
            // is built.
            val action: Action = Threeds2ChallengeAction(model.challengeDetail!!.challengeToken)
            action.paymentData = model.challengeDetail!!.paymentData
            // The type is set explicitly, so the action carries it along with the token and the
            // paymentData copied above.
            action.type = "threeDS2Challenge"
            return action
        }

        // Around advice: runs the method body and reports its result to telemetry.
        @JvmStatic
        fun challengeActionAdvice(
            model: ChallengeCheckoutViewModel,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val action = challengeActionBody(model, joinPoint)
            // When no telemetry manager is available, tracking is skipped and the action is still
            // returned; every advice function below follows the same pattern.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, action)
            return action
        }

        @JvmStatic
        fun secureComponentBody(
            model: ChallengeCheckoutViewModel,
            data: ActionComponentData,
            point: JoinPoint
        ): ThreeDsInfo {
            val details: JSONObject = data.details
            // The result is nested as ThreeDsInfo.adyen.challenge, with challengeResult taken from
            // details and paymentData taken from the component data.
            val param = ChallengeParam()
            param.challengeResult = details.optString("threeds2.challengeResult")
            param.paymentData = data.paymentData
            val adyenParam = AdyenParam()
            adyenParam.challenge = param
            val info = ThreeDsInfo()
            info.adyen = adyenParam
            return info
        }

        @JvmStatic
        fun secureComponentAdvice(
            model: ChallengeCheckoutViewModel,
            data: ActionComponentData,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The advice ignores its point argument and passes joinPoint to the body; the wrapper
            // supplies the same object for both.
            val info = secureComponentBody(model, data, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, info)
            return info
        }

        @JvmStatic
        fun validChallengeResultBody(
            model: ChallengeCheckoutViewModel,
            data: ActionComponentData?,
            point: JoinPoint
        ): Boolean {
            // Example: details {"threeds2.challengeResult": "abc"} gives true. Details without
            // that key make optString return an empty string, and the method returns false.
            if (data != null && data.details != null) {
                return AppCoreUtils.isNotEmpty(data.details.optString("threeds2.challengeResult"))
            }
            return false
        }

        @JvmStatic
        fun validChallengeResultAdvice(
            model: ChallengeCheckoutViewModel,
            data: ActionComponentData?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The result is boxed so it can be handed to telemetry and returned as Any?.
            val result = Conversions.booleanObject(validChallengeResultBody(model, data, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun initJoinPoints() {
            // Factory records the file name and the class, so the static parts created below
            // describe methods of this class.
            Factory(
                "ChallengeCheckoutViewModel.java",
                ChallengeCheckoutViewModel::class.java
            ).apply {
                // Each static part pairs the kind method-execution with a signature built from the
                // method name, declaring type, parameter type, parameter name and return type.
                // getChallengeAction takes no parameters, so its parameter fields are empty
                // strings.
                setChallengeDetailJoinPoint = makeSJP(
                    "method-execution",
                    makeMethodSig(
                        "1",
                        "setChallengeDetail",
                        "com.ralnotra.payments.ui.viewmodels.ChallengeCheckoutViewModel",
                        ChallengeDetail::class.java.name,
                        "challengeDetail",
                        "",
                        "void"
                    ),
                    37
                )
                sendChallengeDetailsJoinPoint =
                    makeSJP(
                        "method-execution",
                        makeMethodSig(
                            "1",
                            "sendChallengeDetailsToServer",
                            "com.ralnotra.payments.ui.viewmodels.ChallengeCheckoutViewModel",
                            ActionComponentData::class.java.name,
                            "actionComponentData",
                            "",
                            "void"
                        ),
                        46
                    )
                isValidChallengeResultJoinPoint =
                    makeSJP(
                        "method-execution",
                        makeMethodSig(
                            "1",
                            "isValidChallengeResult",
                            "com.ralnotra.payments.ui.viewmodels.ChallengeCheckoutViewModel",
                            ActionComponentData::class.java.name,
                            "actionComponentData",
                            "",
                            "boolean"
                        ),
                        60
                    )
                getChallengeActionJoinPoint =
                    makeSJP(
                        "method-execution",
                        makeMethodSig(
                            "1",
                            "getChallengeAction",
                            "com.ralnotra.payments.ui.viewmodels.ChallengeCheckoutViewModel",
                            "",
                            "",
                            "",
                            Action::class.java.name
                        ),
                        74
                    )
                getSecureComponentJoinPoint =
                    makeSJP(
                        "method-execution",
                        makeMethodSig(
                            "2",
                            "getSecureComponentFromChallengeAction",
                            "com.ralnotra.payments.ui.viewmodels.ChallengeCheckoutViewModel",
                            ActionComponentData::class.java.name,
                            "actionComponentData",
                            "",
                            ThreeDsInfo::class.java.name
                        ),
                        86
                    )
            }
        }

        @JvmStatic
        fun sendChallengeDetailsBody(
            model: ChallengeCheckoutViewModel,
            data: ActionComponentData,
            point: JoinPoint
        ) {
            // The observer comes from the superclass, which decides what happens with the
            // resulting (Order, OrderInfo) pair or an error.
            val observer: McDObserver<Pair<Order, OrderInfo>> = model.getCheckoutObserver()
            // The secure component is built through the public wrapper, so its own advice and
            // telemetry run as well. The network call runs on the IO scheduler and its result is
            // delivered on the Android main thread.
            CheckoutThreeDSResponseHandler.getInstance()
                .reSendCheckoutCallAfterThreeDsVerification(model.getSecureComponentFromChallengeAction(data))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

        @JvmStatic
        fun sendChallengeDetailsAdvice(
            model: ChallengeCheckoutViewModel,
            data: ActionComponentData,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            sendChallengeDetailsBody(model, data, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Reports null as the tracked result because the wrapped method returns nothing.
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setChallengeDetailBody(
            model: ChallengeCheckoutViewModel,
            challengeDetail: ChallengeDetail?,
            point: JoinPoint
        ) {
            // Overwrites any earlier detail without checking the new value.
            model.challengeDetail = challengeDetail
        }

        @JvmStatic
        fun setChallengeDetailAdvice(
            model: ChallengeCheckoutViewModel,
            challengeDetail: ChallengeDetail?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setChallengeDetailBody(model, challengeDetail, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
