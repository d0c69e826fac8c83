/*
 * Supplies an McDObserver of OfferRedemption to Dagger by passing the module a
 * McdObserverOfferRedemption and a CompositeDisposable, each taken from its own provider. A call
 * to get goes through getWithTelemetry and provideFromFactory, which pulls one value from each
 * provider. The call then passes through the static getRedeemObserver and invokeWithTelemetry to
 * provideRedeemObserver, which asks the module for the observer. Each wrapper logs its result
 * through telemetry once the call beneath it returns, so the inner module call is reported before
 * get. All three fields must be set before get is called.
 */
package com.ralnotra.loyalty.dashboard.datasource

import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl.McdObserverOfferRedemption
import com.ralnotra.mcdglobaltelemetry.GTManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LoyaltyQRCodeHelperModule_GetRedeemObserverFactory : Factory<McDObserver<OfferRedemption>> {
    @JvmField
    var module: LoyaltyQRCodeHelperModule? = null

    /**
     * Read again on every get, so each observer is built from whatever instance this provider
     * returns at that moment.
     */
    @JvmField
    var observerOfferRedemptionProvider: Provider<McdObserverOfferRedemption>? = null

    /**
     * Like the observer provider, it is asked for a fresh value on every get and must not be null
     * when get runs.
     */
    @JvmField
    var compositeDisposableProvider: Provider<CompositeDisposable>? = null

    @Suppress("UNCHECKED_CAST")
    override fun get(): McDObserver<OfferRedemption> {
        // Has no arguments and uses the factory instance as both this and target. This point later
        // goes to getWithTelemetry both as a plain join point and cast to ProceedingJoinPoint.
        val point = org.aspectj.runtime.reflect.Factory.makeJP(getPoint, this, this)
        return getWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McDObserver<OfferRedemption>
    }

    companion object {
        /**
         * All three static parts are filled in by initJoinPoints when the companion initialises,
         * before get or getRedeemObserver can use them.
         */
        lateinit var getPoint: JoinPoint.StaticPart

        lateinit var createPoint: JoinPoint.StaticPart

        lateinit var getRedeemObserverPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Each static part records a method's modifiers, name, declaring type, colon-separated
            // parameter types and names, and return type. For example, the getRedeemObserver
            // signature lists the module, the McdObserverOfferRedemption and the
            // CompositeDisposable in that order.
            val factory: org.aspectj.runtime.reflect.Factory = org.aspectj.runtime.reflect.Factory("LoyaltyQRCodeHelperModule_GetRedeemObserverFactory.java", LoyaltyQRCodeHelperModule_GetRedeemObserverFactory::class.java)
            getPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetRedeemObserverFactory", "", "", "", "com.ralnotra.androidsdk.core.observer.McDObserver"), 43)
            createPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetRedeemObserverFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule:javax.inject.Provider:javax.inject.Provider", "module:observerOfferRedemptionProvider:compositeDisposableProvider", "", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetRedeemObserverFactory"), 50)
            getRedeemObserverPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRedeemObserver", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetRedeemObserverFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule:com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl\$McdObserverOfferRedemption:io.reactivex.disposables.CompositeDisposable", "instance:observerOfferRedemption:compositeDisposable", "", "com.ralnotra.androidsdk.core.observer.McDObserver"), 55)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getRedeemObserver(module: LoyaltyQRCodeHelperModule, observerOfferRedemption: McdObserverOfferRedemption, compositeDisposable: CompositeDisposable): McDObserver<OfferRedemption> {
            // The arguments are packed into one array in parameter order, so telemetry sees
            // module, observer and disposable as three separate arguments.
            val point = org.aspectj.runtime.reflect.Factory.makeJP(getRedeemObserverPoint, null, null, arrayOf<Any?>(module, observerOfferRedemption, compositeDisposable))
            return invokeWithTelemetry(module, observerOfferRedemption, compositeDisposable, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McDObserver<OfferRedemption>
        }

        @JvmStatic
        fun provideRedeemObserver(module: LoyaltyQRCodeHelperModule, observerOfferRedemption: McdObserverOfferRedemption, compositeDisposable: CompositeDisposable, point: JoinPoint): McDObserver<OfferRedemption> {
            // The observer and disposable are passed through unchanged. checkNotNullFromProvides
            // throws NullPointerException if the module returns null.
            return Preconditions.checkNotNullFromProvides(module.getRedeemObserver(observerOfferRedemption, compositeDisposable))
        }

        /** Around advice: runs the wrapped call and reports its result to telemetry. */
        @JvmStatic
        fun invokeWithTelemetry(module: LoyaltyQRCodeHelperModule, observerOfferRedemption: McdObserverOfferRedemption, compositeDisposable: CompositeDisposable, point: JoinPoint, methodLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any {
            val response = provideRedeemObserver(module, observerOfferRedemption, compositeDisposable, thisJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Logging is skipped when no GTManager is available; the observer is returned either
            // way.
            manager?.logExecution(thisJoinPoint, 0L, 0L, response)
            return response
        }

        @JvmStatic
        fun provideFromFactory(factory: LoyaltyQRCodeHelperModule_GetRedeemObserverFactory, point: JoinPoint): McDObserver<OfferRedemption> {
            // Arguments are evaluated left to right. A null module field fails before either
            // provider is asked, and a null observer provider fails before the disposable provider
            // is read.
            return getRedeemObserver(factory.module!!, factory.observerOfferRedemptionProvider!!.get(), factory.compositeDisposableProvider!!.get())
        }

        /** Around advice for [get]: runs the wrapped call and reports its result to telemetry. */
        @JvmStatic
        fun getWithTelemetry(factory: LoyaltyQRCodeHelperModule_GetRedeemObserverFactory, point: JoinPoint, methodLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any {
            // If any provider or the module throws, the exception passes through without being
            // caught, and this level logs nothing.
            val response = provideFromFactory(factory, thisJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(thisJoinPoint, 0L, 0L, response)
            return response
        }
    }
}
