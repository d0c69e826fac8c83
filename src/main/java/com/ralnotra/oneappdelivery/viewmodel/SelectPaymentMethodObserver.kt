package com.ralnotra.oneappdelivery.viewmodel

import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.oneappdelivery.aop.AspectLogging
import com.ralnotra.oneappdelivery.model.Resource
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Picks the wallet entry whose payment method id matches the one given at construction, publishes
 * it to the ReviewAndPayVM, and caches it locally; each callback is also reported to telemetry.
 * Both callbacks build a join point from a companion static part and call an advice method, which
 * runs the body first and then tracks the join point if a manager exists. Accounts are scanned
 * before cards, and every match publishes to its own holder and writes the same cache key. As a
 * result, a later match overwrites the cached object.
 */
class SelectPaymentMethodObserver(
    private val vm: ReviewAndPayVM,
    private val paymentMethodId: Int
) : McDObserver<PaymentWallet>() {

    override fun onResponse(response: PaymentWallet) {
        // The wallet is the single join point argument, matching the one-parameter signature in
        // onResponsePart.
        val point = Factory.makeJP(onResponsePart, this, this, response)
        selectPaymentMethodAdvice(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(onErrorPart, this, this, ex)
        reportErrorAdvice(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        /**
         * Assigned in the companion initializer, so both are set before any callback reads them.
         */
        lateinit var onResponsePart: JoinPoint.StaticPart
        lateinit var onErrorPart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Builds the static join point parts used for execution tracing.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("ReviewAndPayVM.java", SelectPaymentMethodObserver::class.java)
            onResponsePart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onResponse", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM\$1",
                    "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "response", "", "void"
                ), 671
            )
            onErrorPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onError", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM\$1",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"
                ), 689
            )
        }

        @JvmStatic
        fun reportError(obs: SelectPaymentMethodObserver, ex: McDException, pjp: JoinPoint) {
            // A failure publishes an error only to the account holder; getPaymentCard is left as
            // it was.
            obs.vm.getPaymentAccResponse().value = Resource.error(ex, null, null)
            PerfAnalyticsInteractor.getInstance().logError(ex, "")
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun reportErrorAdvice(
            obs: SelectPaymentMethodObserver,
            ex: McDException,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            reportError(obs, ex, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun selectPaymentMethod(obs: SelectPaymentMethodObserver, response: PaymentWallet, pjp: JoinPoint) {
            // Every matching account is handled, not just the first. If two accounts share the id,
            // the second overwrites both the holder value and the cached object. If none match,
            // nothing is published and the cache is untouched.
            response.paymentAccounts.forEach {
                if (it.customerPaymentMethodId == obs.paymentMethodId) {
                    obs.vm.getPaymentAccResponse().value = Resource.success(it)
                    // The cache stores the matched object itself under "PAYMENT_ORDER".
                    DataSourceHelper.getLocalCacheManagerDataSource()
                        .putObject("PAYMENT_ORDER", it as Any)
                }
            }

            // Cards are scanned after accounts. For example, if id 7 matches one account and one
            // card, both holders get a success, but the cached "PAYMENT_ORDER" ends up as the
            // card.
            response.paymentCards.forEach {
                if (it.customerPaymentMethodId == obs.paymentMethodId) {
                    obs.vm.getPaymentCard().value = Resource.success(it)
                    DataSourceHelper.getLocalCacheManagerDataSource()
                        .putObject("PAYMENT_ORDER", it as Any)
                }
            }
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun selectPaymentMethodAdvice(
            obs: SelectPaymentMethodObserver,
            response: PaymentWallet,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body runs before tracking and outside any try block, so an exception from it
            // skips trackJoinPoint.
            selectPaymentMethod(obs, response, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

}
