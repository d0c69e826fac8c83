/*
 * Supplies an ObserverInteractor<OfferRedemption> to Dagger by passing LoyaltyQRCodeHelperModule
 * three dependencies, each pulled from its own provider: a MutableLiveData<McDException>, a
 * MutableLiveData<LoyaltyOfferRedemption> and an OfferRedemptionMapper. The two LiveData types
 * match what the exception and redemption factories in this package supply, and the result type
 * matches what the McdObserverOfferRedemption factory's provider yields. get() runs
 * invokeFactoryWithTelemetry → invokeFactory → provideObserverInteractor →
 * callModuleProviderWithTelemetry → callModuleProvider, so a successful call logs to telemetry
 * twice, inner join point first. The companion's init sets the static parts before get() needs
 * them. All four lateinit fields must be assigned before get() is called.
 */
package com.ralnotra.loyalty.dashboard.datasource

import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.contract.LoyaltyObserversContracts
import com.ralnotra.loyalty.dashboard.mapper.OfferRedemptionMapper
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption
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
 * Stores only the module and three providers. Each get() queries every provider again and caches
 * nothing itself.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class LoyaltyQRCodeHelperModule_GetObserverInteractorFactory : Factory<LoyaltyObserversContracts.ObserverInteractor<OfferRedemption>> {
    /**
     * lateinit, like the three providers below; reading any of them before assignment throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var module: LoyaltyQRCodeHelperModule

    /**
     * Queried first in invokeFactory, for the LiveData that carries McDException values into the
     * module.
     */
    public lateinit var mcDExceptionMutableLiveDataProvider: Provider<MutableLiveData<McDException>>

    /**
     * Queried second, for the LiveData of LoyaltyOfferRedemption handed to the module.
     */
    public lateinit var loyaltyOfferRedemptionMutableLiveDataProvider: Provider<MutableLiveData<LoyaltyOfferRedemption>>

    /**
     * Queried last, for the mapper passed to the module alongside the two LiveData objects.
     */
    public lateinit var offerRedemptionMapperProvider: Provider<OfferRedemptionMapper>

    public override fun get(): LoyaltyObserversContracts.ObserverInteractor<OfferRedemption> {
        // The get join point uses this factory as both the executing object and the target.
        val point = org.aspectj.runtime.reflect.Factory.makeJP(getJoinPointPart, this, this)
        // The Any from the wrapper is cast back to the interactor type. The ProceedingJoinPoint
        // cast depends on the runtime join point also implementing that interface.
        return invokeFactoryWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LoyaltyObserversContracts.ObserverInteractor<OfferRedemption>
    }

    public companion object {
        @JvmStatic
        public lateinit var getJoinPointPart: JoinPoint.StaticPart

        @JvmStatic
        public lateinit var createJoinPointPart: JoinPoint.StaticPart

        @JvmStatic
        public lateinit var provideJoinPointPart: JoinPoint.StaticPart

        /**
         * Runs on first companion access, which get() causes when it reads getJoinPointPart.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        public fun initStaticParts() {
            org.aspectj.runtime.reflect.Factory("LoyaltyQRCodeHelperModule_GetObserverInteractorFactory.java", LoyaltyQRCodeHelperModule_GetObserverInteractorFactory::class.java).let {
                getJoinPointPart = it.makeSJP("method-execution", it.makeMethodSig("1", "get", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetObserverInteractorFactory", "", "", "", "com.ralnotra.loyalty.dashboard.contract.LoyaltyObserversContracts\$ObserverInteractor"), 49)
                // The parameter type and name lists are colon-separated and line up by position:
                // the module, then three Provider parameters named after the fields.
                createJoinPointPart = it.makeSJP("method-execution", it.makeMethodSig("9", "create", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetObserverInteractorFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule:javax.inject.Provider:javax.inject.Provider:javax.inject.Provider", "module:mcDExceptionMutableLiveDataProvider:loyaltyOfferRedemptionMutableLiveDataProvider:offerRedemptionMapperProvider", "", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetObserverInteractorFactory"), 57)
                // The provide signature names its parameters instance,
                // mcDExceptionMutableLiveData, loyaltyOfferRedemptionMutableLiveData and
                // offerRedemptionMapper, in the same order as the module call.
                provideJoinPointPart = it.makeSJP("method-execution", it.makeMethodSig("9", "getObserverInteractor", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetObserverInteractorFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule:androidx.lifecycle.MutableLiveData:androidx.lifecycle.MutableLiveData:com.ralnotra.loyalty.dashboard.mapper.OfferRedemptionMapper", "instance:mcDExceptionMutableLiveData:loyaltyOfferRedemptionMutableLiveData:offerRedemptionMapper", "", "com.ralnotra.loyalty.dashboard.contract.LoyaltyObserversContracts\$ObserverInteractor"), 64)
            }
        }

        @JvmStatic
        public fun provideObserverInteractor(module: LoyaltyQRCodeHelperModule, mcDExceptionMutableLiveData: MutableLiveData<McDException>, loyaltyOfferRedemptionMutableLiveData: MutableLiveData<LoyaltyOfferRedemption>, offerRedemptionMapper: OfferRedemptionMapper): LoyaltyObserversContracts.ObserverInteractor<OfferRedemption> {
            // With four arguments, the join point receives them as one array. The one- and
            // two-argument factories in this package pass their arguments directly.
            val point = org.aspectj.runtime.reflect.Factory.makeJP(provideJoinPointPart, null, null, arrayOf<Any?>(module, mcDExceptionMutableLiveData, loyaltyOfferRedemptionMutableLiveData, offerRedemptionMapper))
            return callModuleProviderWithTelemetry(module, mcDExceptionMutableLiveData, loyaltyOfferRedemptionMutableLiveData, offerRedemptionMapper, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LoyaltyObserversContracts.ObserverInteractor<OfferRedemption>
        }

        @JvmStatic
        public fun callModuleProvider(module: LoyaltyQRCodeHelperModule, mcDExceptionMutableLiveData: MutableLiveData<McDException>, loyaltyOfferRedemptionMutableLiveData: MutableLiveData<LoyaltyOfferRedemption>, offerRedemptionMapper: OfferRedemptionMapper, thisJoinPoint: JoinPoint): LoyaltyObserversContracts.ObserverInteractor<OfferRedemption> {
            // The arguments are forwarded in declared order, and checkNotNullFromProvides throws
            // NullPointerException if the module returns null.
            return Preconditions.checkNotNullFromProvides(module.getObserverInteractor(mcDExceptionMutableLiveData, loyaltyOfferRedemptionMutableLiveData, offerRedemptionMapper))
        }

        // Runs the module provider and reports the execution to telemetry.
        @JvmStatic
        public fun callModuleProviderWithTelemetry(module: LoyaltyQRCodeHelperModule, mcDExceptionMutableLiveData: MutableLiveData<McDException>, loyaltyOfferRedemptionMutableLiveData: MutableLiveData<LoyaltyOfferRedemption>, offerRedemptionMapper: OfferRedemptionMapper, thisJoinPoint: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // The interactor is built before telemetry, so a throw from the module leaves nothing
            // logged.
            val interactor = callModuleProvider(module, mcDExceptionMutableLiveData, loyaltyOfferRedemptionMutableLiveData, offerRedemptionMapper, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // If no telemetry manager exists, the interactor is returned without logging.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, interactor)
            }
            return interactor
        }

        @JvmStatic
        public fun invokeFactory(self: LoyaltyQRCodeHelperModule_GetObserverInteractorFactory, thisJoinPoint: JoinPoint): LoyaltyObserversContracts.ObserverInteractor<OfferRedemption> {
            // The providers are called left to right: exception LiveData, redemption LiveData,
            // then mapper. A throw from any of them stops the call before the module runs and
            // before any telemetry.
            return provideObserverInteractor(self.module, self.mcDExceptionMutableLiveDataProvider.get(), self.loyaltyOfferRedemptionMutableLiveDataProvider.get(), self.offerRedemptionMapperProvider.get())
        }

        // Runs the factory and reports the execution to telemetry.
        @JvmStatic
        public fun invokeFactoryWithTelemetry(self: LoyaltyQRCodeHelperModule_GetObserverInteractorFactory, thisJoinPoint: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // Through provideObserverInteractor, one get() produces two logExecution calls, the
            // provide join point first and this get join point second.
            val interactor = invokeFactory(self, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Logs the same interactor instance that the inner provide call already reported.
                manager.logExecution(joinPoint, 0L, 0L, interactor)
            }
            return interactor
        }
    }
}
