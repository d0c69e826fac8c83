/*
 * Supplies a MutableLiveData<LoyaltyOfferRedemption> to Dagger by asking LoyaltyQRCodeHelperModule
 * for it, needing nothing besides the module. A call to get() runs invokeFactoryWithTelemetry →
 * invokeFactory → provideObservableOfferRedemption → callModuleProviderWithTelemetry →
 * callModuleProvider → the module method. Each of the two telemetry wrappers logs its own join
 * point with the result once the inner work returns, provided a telemetry manager exists. The
 * static parts are created by the companion's init on first companion access, and module must be
 * assigned before get().
 */
package com.ralnotra.loyalty.dashboard.datasource

import androidx.lifecycle.MutableLiveData
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption
import com.ralnotra.mcdglobaltelemetry.GTManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

/**
 * Holds only the module and caches nothing, so any sharing of the LiveData between get() calls
 * comes from the module method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionFactory : Factory<MutableLiveData<LoyaltyOfferRedemption>> {
    /**
     * lateinit; an unassigned module makes get() throw UninitializedPropertyAccessException.
     */
    public lateinit var module: LoyaltyQRCodeHelperModule

    public override fun get(): MutableLiveData<LoyaltyOfferRedemption> {
        // The get join point takes this factory as both the executing object and the target.
        val point = org.aspectj.runtime.reflect.Factory.makeJP(getJoinPointPart, this, this)
        // The Any returned by the wrapper is cast back. Under erasure, only the raw
        // MutableLiveData type is checked at runtime.
        return invokeFactoryWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MutableLiveData<LoyaltyOfferRedemption>
    }

    public companion object {
        @JvmStatic
        public lateinit var getJoinPointPart: JoinPoint.StaticPart

        @JvmStatic
        public lateinit var createJoinPointPart: JoinPoint.StaticPart

        @JvmStatic
        public lateinit var provideJoinPointPart: JoinPoint.StaticPart

        /**
         * Fills the three lateinit static parts the first time the companion is touched, which
         * get() does before using them.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        public fun initStaticParts() {
            org.aspectj.runtime.reflect.Factory("LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionFactory.java", LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionFactory::class.java).let {
                // get takes no arguments, hence the empty parameter type and name strings. The
                // create and provide signatures list the module under the names module and
                // instance.
                getJoinPointPart = it.makeSJP("method-execution", it.makeMethodSig("1", "get", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionFactory", "", "", "", "androidx.lifecycle.MutableLiveData"), 33)
                createJoinPointPart = it.makeSJP("method-execution", it.makeMethodSig("9", "create", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule", "module", "", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionFactory"), 38)
                provideJoinPointPart = it.makeSJP("method-execution", it.makeMethodSig("9", "getObservableOfferRedemption", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule", "instance", "", "androidx.lifecycle.MutableLiveData"), 43)
            }
        }

        @JvmStatic
        public fun provideObservableOfferRedemption(module: LoyaltyQRCodeHelperModule): MutableLiveData<LoyaltyOfferRedemption> {
            // No executing object or target exists for this static call, so both are null and the
            // module is the single argument.
            val point = org.aspectj.runtime.reflect.Factory.makeJP(provideJoinPointPart, null, null, module)
            return callModuleProviderWithTelemetry(module, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MutableLiveData<LoyaltyOfferRedemption>
        }

        @JvmStatic
        public fun callModuleProvider(module: LoyaltyQRCodeHelperModule, thisJoinPoint: JoinPoint): MutableLiveData<LoyaltyOfferRedemption> {
            // Throws NullPointerException if the module returns null, so this factory never
            // supplies a null LiveData.
            return Preconditions.checkNotNullFromProvides(module.getObservableOfferRedemption())
        }

        // Runs the module provider and reports the execution to telemetry.
        @JvmStatic
        public fun callModuleProviderWithTelemetry(module: LoyaltyQRCodeHelperModule, thisJoinPoint: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // Logging follows the module call, so a failure there leaves no telemetry record.
            val data = callModuleProvider(module, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // When getGtManager returns null, logging is skipped and the value is still returned.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, data)
            }
            return data
        }

        @JvmStatic
        public fun invokeFactory(self: LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionFactory, thisJoinPoint: JoinPoint): MutableLiveData<LoyaltyOfferRedemption> {
            // Routing through provideObservableOfferRedemption gives two telemetry entries per
            // get(), the provide one first.
            return provideObservableOfferRedemption(self.module)
        }

        // Runs the factory and reports the execution to telemetry.
        @JvmStatic
        public fun invokeFactoryWithTelemetry(self: LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionFactory, thisJoinPoint: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // The result is the LiveData already checked non-null by callModuleProvider.
            val data = invokeFactory(self, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, data)
            }
            return data
        }
    }
}
