/*
 * Supplies a MutableLiveData<McDException> to Dagger by asking LoyaltyQRCodeHelperModule for it,
 * with no dependency besides the module itself. get() builds an AspectJ join point and runs
 * invokeFactoryWithTelemetry, which calls provideObservableOfferRedemptionException. That method
 * builds a second join point and wraps the module call in callModuleProviderWithTelemetry. Each
 * wrapper reports its join point and result to the telemetry manager when one exists, so a
 * successful get() logs twice, with the inner call logged first. The companion's init fills the
 * static parts before get() reads them, and module must be set before get().
 */
package com.ralnotra.loyalty.dashboard.datasource

import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

/**
 * Holds only the module. Whether repeated get() calls return the same LiveData depends entirely on
 * the module method, because this factory caches nothing.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionExceptionFactory : Factory<MutableLiveData<McDException>> {
    /**
     * lateinit, so calling get() before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var module: LoyaltyQRCodeHelperModule

    public override fun get(): MutableLiveData<McDException> {
        // Uses this factory as both the executing object and the target of the get join point.
        val point = org.aspectj.runtime.reflect.Factory.makeJP(getJoinPointPart, this, this)
        // The wrapper returns Any, so the result is cast back to MutableLiveData<McDException>.
        // Because of type erasure, that cast checks only the raw LiveData type.
        return invokeFactoryWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MutableLiveData<McDException>
    }

    public companion object {
        @JvmStatic
        public lateinit var getJoinPointPart: JoinPoint.StaticPart

        @JvmStatic
        public lateinit var createJoinPointPart: JoinPoint.StaticPart

        @JvmStatic
        public lateinit var provideJoinPointPart: JoinPoint.StaticPart

        /**
         * Triggered by the first companion access, for example get() reading getJoinPointPart, so
         * no lateinit static part is read unset.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        public fun initStaticParts() {
            org.aspectj.runtime.reflect.Factory("LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionExceptionFactory.java", LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionExceptionFactory::class.java).let {
                // The get signature has empty parameter strings because get() takes no arguments.
                // The create and provide signatures each list one module parameter, named module
                // and instance respectively.
                getJoinPointPart = it.makeSJP("method-execution", it.makeMethodSig("1", "get", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionExceptionFactory", "", "", "", "androidx.lifecycle.MutableLiveData"), 33)
                createJoinPointPart = it.makeSJP("method-execution", it.makeMethodSig("9", "create", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionExceptionFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule", "module", "", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionExceptionFactory"), 38)
                provideJoinPointPart = it.makeSJP("method-execution", it.makeMethodSig("9", "getObservableOfferRedemptionException", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionExceptionFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule", "instance", "", "androidx.lifecycle.MutableLiveData"), 43)
            }
        }

        @JvmStatic
        public fun provideObservableOfferRedemptionException(module: LoyaltyQRCodeHelperModule): MutableLiveData<McDException> {
            // Static entry, so this and target are null, and the module is the join point's only
            // argument.
            val point = org.aspectj.runtime.reflect.Factory.makeJP(provideJoinPointPart, null, null, module)
            return callModuleProviderWithTelemetry(module, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MutableLiveData<McDException>
        }

        @JvmStatic
        public fun callModuleProvider(module: LoyaltyQRCodeHelperModule, thisJoinPoint: JoinPoint): MutableLiveData<McDException> {
            // Dagger's checkNotNullFromProvides turns a null from the module into a
            // NullPointerException instead of handing null to consumers.
            return Preconditions.checkNotNullFromProvides(module.getObservableOfferRedemptionException())
        }

        // Runs the module provider and reports the execution to telemetry.
        @JvmStatic
        public fun callModuleProviderWithTelemetry(module: LoyaltyQRCodeHelperModule, thisJoinPoint: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // The module is called first, so a throw here skips telemetry entirely.
            val data = callModuleProvider(module, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // A null manager only skips logging; the LiveData is still returned.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, data)
            }
            return data
        }

        @JvmStatic
        public fun invokeFactory(self: LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionExceptionFactory, thisJoinPoint: JoinPoint): MutableLiveData<McDException> {
            // Going through the provide entry point means its join point is logged before the
            // outer get join point.
            return provideObservableOfferRedemptionException(self.module)
        }

        // Runs the factory and reports the execution to telemetry.
        @JvmStatic
        public fun invokeFactoryWithTelemetry(self: LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionExceptionFactory, thisJoinPoint: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val data = invokeFactory(self, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // This second log reports the same LiveData instance that the inner call already
            // reported.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, data)
            }
            return data
        }
    }
}
