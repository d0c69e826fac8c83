/*
 * Turns the payment wallet result for a ReviewAndPayVM into view-model state, and reports each
 * callback to telemetry. onResponse and onError each build a join point from a static part held in
 * the companion, then pass it to the matching advice method. That method runs the body method
 * first and then hands the same join point to the telemetry manager. A success stores the wallet
 * on the view model, sets the client key from it and publishes a success resource. A failure
 * publishes an error resource and logs it.
 */
package com.ralnotra.oneappdelivery.viewmodel

import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.oneappdelivery.aop.AspectLogging
import com.ralnotra.oneappdelivery.model.Resource
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ApplyWalletObserver(
    private val vm: ReviewAndPayVM
) : McDObserver<PaymentWallet>() {

    override fun onResponse(response: PaymentWallet) {
        // makeJP records this observer as both the executing object and the target, with the
        // response as the only argument, which matches the one-parameter signature built into
        // onResponsePart.
        val point = Factory.makeJP(onResponsePart, this, this, response)
        applyWalletAdvice(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(onErrorPart, this, this, ex)
        reportErrorAdvice(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        /**
         * Both parts are assigned by initJoinPoints from the companion initializer, which runs
         * when the class is initialized, so they are set before any callback reads them; reading a
         * lateinit before assignment would throw.
         */
        lateinit var onResponsePart: JoinPoint.StaticPart
        lateinit var onErrorPart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Builds the static join point parts used for execution tracing.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("ReviewAndPayVM.java", ApplyWalletObserver::class.java)
            onResponsePart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onResponse", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM\$2",
                    "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "response", "", "void"
                ), 707
            )
            onErrorPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onError", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM\$2",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"
                ), 714
            )
        }

        @JvmStatic
        fun reportError(obs: ApplyWalletObserver, ex: McDException, pjp: JoinPoint) {
            // On failure, paymentWallet and the client key keep their prior values. Only the
            // error is published, then logged.
            obs.vm.getPaymentWalletResponse().value = Resource.error(ex, null, null)
            PerfAnalyticsInteractor.getInstance().logError(ex, "")
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun reportErrorAdvice(
            obs: ApplyWalletObserver,
            ex: McDException,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            reportError(obs, ex, joinPoint)
            // A null manager only skips tracking; the view-model update has already run by this
            // point.
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun applyWallet(obs: ApplyWalletObserver, response: PaymentWallet, pjp: JoinPoint) {
            // The wallet is stored first because the next line reads it back from the view model
            // rather than from the parameter.
            obs.vm.paymentWallet = response
            AppCoreUtils.setClientKey(obs.vm.paymentWallet)
            // The success resource is published last, so the client key is already set when it
            // goes out.
            obs.vm.getPaymentWalletResponse().value = Resource.success(response)
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun applyWalletAdvice(
            obs: ApplyWalletObserver,
            response: PaymentWallet,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body runs before tracking and outside any try block, so if it throws,
            // trackJoinPoint is never reached and the exception propagates out of onResponse.
            applyWallet(obs, response, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

}
