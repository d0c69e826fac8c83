/*
 * Supplies a McdObserverOfferRedemption to Dagger by asking LoyaltyQRCodeHelperModule for one,
 * passing it an ObserverInteractor<OfferRedemption> taken from an injected provider. Both the
 * factory's get() and the module call are wrapped in AspectJ join points, and each is reported to
 * the telemetry manager. Control runs get() → invokeFactoryWithTelemetry → invokeFactory →
 * provideMcdObserverOfferRedemption → callModuleProviderWithTelemetry → callModuleProvider → the
 * module method. The companion builds the three join point static parts once in its init block, so
 * they exist before get() reads them. module and observerInteractorProvider must be assigned
 * before get() is called.
 */
package com.ralnotra.loyalty.dashboard.datasource

import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.contract.LoyaltyObserversContracts
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl.McdObserverOfferRedemption
import com.ralnotra.mcdglobaltelemetry.GTManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

/**
 * Only the module and the interactor provider are kept. Nothing is cached, so each get() builds a
 * fresh join point and asks the provider again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class LoyaltyQRCodeHelperModule_GetMcdObserverOfferRedemptionFactory : Factory<McdObserverOfferRedemption> {
    /**
     * Must be assigned before get(). Because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var module: LoyaltyQRCodeHelperModule

    /**
     * Queried once per get(), inside invokeFactory, for the interactor that is handed to the
     * module.
     */
    public lateinit var observerInteractorProvider: Provider<LoyaltyObserversContracts.ObserverInteractor<OfferRedemption>>

    public override fun get(): McdObserverOfferRedemption {
        // The join point records this factory as both the executing object and the target, and is
        // tagged with the static part for get.
        val point = org.aspectj.runtime.reflect.Factory.makeJP(getJoinPointPart, this, this)
        // The telemetry wrapper returns Any, so its result is cast back to the bound type. The
        // ProceedingJoinPoint cast works only because the runtime join point object also
        // implements that interface.
        return invokeFactoryWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McdObserverOfferRedemption
    }

    public companion object {
        @JvmStatic
        public lateinit var getJoinPointPart: JoinPoint.StaticPart

        @JvmStatic
        public lateinit var createJoinPointPart: JoinPoint.StaticPart

        @JvmStatic
        public lateinit var provideJoinPointPart: JoinPoint.StaticPart

        /**
         * Runs on first use of the companion, which get() triggers when it reads getJoinPointPart,
         * so the lateinit static parts are set before anything needs them.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        public fun initStaticParts() {
            org.aspectj.runtime.reflect.Factory("LoyaltyQRCodeHelperModule_GetMcdObserverOfferRedemptionFactory.java", LoyaltyQRCodeHelperModule_GetMcdObserverOfferRedemptionFactory::class.java).let {
                // makeMethodSig takes modifiers, name, declaring type, parameter types, parameter
                // names, exception types and return type. Lists inside one of these strings are
                // colon-separated, as in module:observerInteractorProvider, and get has empty
                // parameter strings because it takes no arguments.
                getJoinPointPart = it.makeSJP("method-execution", it.makeMethodSig("1", "get", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetMcdObserverOfferRedemptionFactory", "", "", "", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl\$McdObserverOfferRedemption"), 39)
                createJoinPointPart = it.makeSJP("method-execution", it.makeMethodSig("9", "create", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetMcdObserverOfferRedemptionFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule:javax.inject.Provider", "module:observerInteractorProvider", "", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetMcdObserverOfferRedemptionFactory"), 45)
                provideJoinPointPart = it.makeSJP("method-execution", it.makeMethodSig("9", "getMcdObserverOfferRedemption", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetMcdObserverOfferRedemptionFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule:com.ralnotra.loyalty.dashboard.contract.LoyaltyObserversContracts\$ObserverInteractor", "instance:observerInteractor", "", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl\$McdObserverOfferRedemption"), 51)
            }
        }

        @JvmStatic
        public fun provideMcdObserverOfferRedemption(module: LoyaltyQRCodeHelperModule, observerInteractor: LoyaltyObserversContracts.ObserverInteractor<OfferRedemption>): McdObserverOfferRedemption {
            // The call is static, so the executing object and the target are both null, and module
            // and observerInteractor go in as the join point's two arguments.
            val point = org.aspectj.runtime.reflect.Factory.makeJP(provideJoinPointPart, null, null, module, observerInteractor)
            return callModuleProviderWithTelemetry(module, observerInteractor, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McdObserverOfferRedemption
        }

        @JvmStatic
        public fun callModuleProvider(module: LoyaltyQRCodeHelperModule, observerInteractor: LoyaltyObserversContracts.ObserverInteractor<OfferRedemption>, thisJoinPoint: JoinPoint): McdObserverOfferRedemption {
            // checkNotNullFromProvides throws NullPointerException when the module returns null,
            // so no caller ever receives null from here.
            return Preconditions.checkNotNullFromProvides(module.getMcdObserverOfferRedemption(observerInteractor))
        }

        // Runs the module provider and reports the execution to telemetry.
        @JvmStatic
        public fun callModuleProviderWithTelemetry(module: LoyaltyQRCodeHelperModule, observerInteractor: LoyaltyObserversContracts.ObserverInteractor<OfferRedemption>, thisJoinPoint: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // Telemetry is logged only after the provider returns. If the provider throws, nothing
            // is logged and the exception propagates.
            val redemption = callModuleProvider(module, observerInteractor, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // With no telemetry manager available, the value is still returned, just without being
            // logged.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, redemption)
            }
            return redemption
        }

        @JvmStatic
        public fun invokeFactory(self: LoyaltyQRCodeHelperModule_GetMcdObserverOfferRedemptionFactory, thisJoinPoint: JoinPoint): McdObserverOfferRedemption {
            // Because this goes through provideMcdObserverOfferRedemption rather than
            // callModuleProvider, one get() makes two logExecution calls: first for the provide
            // join point, then for get's own.
            return provideMcdObserverOfferRedemption(self.module, self.observerInteractorProvider.get())
        }

        // Runs the factory and reports the execution to telemetry.
        @JvmStatic
        public fun invokeFactoryWithTelemetry(self: LoyaltyQRCodeHelperModule_GetMcdObserverOfferRedemptionFactory, thisJoinPoint: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val redemption = invokeFactory(self, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // The outer log happens only after the inner provide call, and its own logging, have
            // finished without throwing.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, redemption)
            }
            return redemption
        }
    }
}
