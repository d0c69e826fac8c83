/*
 * Receives a single RxJava LightProduct load for a bonus and hands the product to
 * LoyaltyBonusDetailViewModel.handleSuccessOrderV2. Alongside it goes currency information looked
 * up with the id and ChannelMenuDomain given at construction. Each SingleObserver callback wraps
 * its argument in an AspectJ join point built from one of three static parts set up in the
 * companion. It then calls a WithTelemetry wrapper that runs the plain handler and logs the join
 * point through GTManager when present. Errors are only reported to PerfAnalyticsInteractor; the
 * model's loading and error state are not changed on that path.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import androidx.annotation.NonNull
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichCurrency
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.HashMap
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class LoyaltyBonusProductObserver(
    val model: LoyaltyBonusDetailViewModel,
    val id: Long,
    val channelMenuDomain: ChannelMenuDomain
) : SingleObserver<LightProduct> {
    companion object {
        lateinit var subscribeJoinPoint: JoinPoint.StaticPart
        lateinit var successJoinPoint: JoinPoint.StaticPart
        lateinit var errorJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        fun reportError(
            observer: LoyaltyBonusProductObserver,
            throwable: Throwable,
            aspectJoinPoint: JoinPoint
        ) {
            // The Throwable is wrapped in a new Exception so it can be passed to recordException,
            // with an empty map as the extra data.
            PerfAnalyticsInteractor.getInstance().recordException(Exception(throwable), HashMap())
        }

        @JvmStatic
        fun reportErrorWithTelemetry(
            observer: LoyaltyBonusProductObserver,
            throwable: Throwable,
            aspectJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            reportError(observer, throwable, proceedingJoinPoint)
            // Telemetry is logged only after reportError returns.
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Has no body, so onSubscribe contributes only the telemetry log from its wrapper, and the
         * Disposable is not stored.
         */
        @JvmStatic
        fun handleSubscribe(
            observer: LoyaltyBonusProductObserver,
            disposable: Disposable?,
            aspectJoinPoint: JoinPoint
        ) {
        }

        @JvmStatic
        fun handleSubscribeWithTelemetry(
            observer: LoyaltyBonusProductObserver,
            disposable: Disposable?,
            aspectJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            handleSubscribe(observer, disposable, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun applyProduct(
            observer: LoyaltyBonusProductObserver,
            lightProduct: LightProduct,
            aspectJoinPoint: JoinPoint
        ) {
            // getCurrencyLocale must return a value for this id and ChannelMenuDomain. A null
            // result throws NullPointerException at the force-unwrap, before handleSuccessOrderV2
            // runs, so the product is never applied.
            val priceCalorieViewModel: RichCurrency = observer.model.productHelper.getCurrencyLocale(observer.id, observer.channelMenuDomain)!!
            observer.model.handleSuccessOrderV2(lightProduct, priceCalorieViewModel)
        }

        @JvmStatic
        fun applyProductWithTelemetry(
            observer: LoyaltyBonusProductObserver,
            lightProduct: LightProduct,
            aspectJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            applyProduct(observer, lightProduct, proceedingJoinPoint)
            // Reached only when applyProduct completes, so a failed currency lookup leaves no
            // telemetry entry for this call.
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        // Builds the AspectJ static parts for the woven callbacks.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("LoyaltyBonusDetailViewModel.java", LoyaltyBonusProductObserver::class.java)
            subscribeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSubscribe", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$2", "io.reactivex.disposables.Disposable", "d", "", "void"), 244)
            successJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$2", "com.ralnotra.multiplatform.models.LightProduct", "lightProduct", "", "void"), 248)
            errorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$2", "java.lang.Throwable", "ex", "", "void"), 254)
        }

        /**
         * Sets all three static parts during companion initialization, before any callback on an
         * instance can use them.
         */
        init {
            initJoinPoints()
        }
    }

    override fun onSuccess(@NonNull lightProduct: LightProduct) {
        // The LightProduct becomes the join point's only argument. The cast throws
        // ClassCastException if the runtime returns a JoinPoint that is not a ProceedingJoinPoint.
        val aspectJoinPoint = Factory.makeJP(successJoinPoint, this, this, lightProduct)
        applyProductWithTelemetry(this, lightProduct, aspectJoinPoint, AspectLogging.aspectOf(), aspectJoinPoint as ProceedingJoinPoint)
    }

    override fun onSubscribe(disposable: Disposable) {
        // Passes the Disposable as the single join point argument, only so the subscription shows
        // up in telemetry.
        val aspectJoinPoint = Factory.makeJP(subscribeJoinPoint, this, this, disposable)
        handleSubscribeWithTelemetry(this, disposable, aspectJoinPoint, AspectLogging.aspectOf(), aspectJoinPoint as ProceedingJoinPoint)
    }

    override fun onError(@NonNull throwable: Throwable) {
        // The Throwable is the join point's single argument, and reporting goes through the same
        // wrapper pattern as the other callbacks.
        val aspectJoinPoint = Factory.makeJP(errorJoinPoint, this, this, throwable)
        reportErrorWithTelemetry(this, throwable, aspectJoinPoint, AspectLogging.aspectOf(), aspectJoinPoint as ProceedingJoinPoint)
    }
}
