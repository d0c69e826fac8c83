/*
 * Supplies an OfferRedemptionMapper to Dagger by asking LoyaltyQRCodeHelperModule for one, with
 * telemetry logging around each step. A call to get goes through getWithTelemetry and
 * provideFromFactory into the static getOfferRedemptionMapper, then through invokeWithTelemetry
 * and provideOfferRedemptionMapper to the module. Each wrapper builds its own AspectJ join point
 * from a static part that the companion creates once, so one get can log twice: first the module
 * call, then get itself.
 */
package com.ralnotra.loyalty.dashboard.datasource

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.mapper.OfferRedemptionMapper
import com.ralnotra.mcdglobaltelemetry.GTManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LoyaltyQRCodeHelperModule_GetOfferRedemptionMapperFactory : Factory<OfferRedemptionMapper> {
    /**
     * Must be set before get runs, because provideFromFactory dereferences it with !! and throws
     * NullPointerException when it is null.
     */
    @JvmField
    var module: LoyaltyQRCodeHelperModule? = null

    override fun get(): OfferRedemptionMapper {
        // Describes this call to get, with the instance as both the executing object and the
        // target and with no arguments. The same point is passed on both as a plain join point and
        // cast to ProceedingJoinPoint.
        val point = org.aspectj.runtime.reflect.Factory.makeJP(getPoint, this, this)
        return getWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as OfferRedemptionMapper
    }

    companion object {
        /**
         * Set by initJoinPoints from the companion's init block, so it is ready before get can
         * read it.
         */
        lateinit var getPoint: JoinPoint.StaticPart

        lateinit var createPoint: JoinPoint.StaticPart

        lateinit var getOfferRedemptionMapperPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // The static parts built here describe get, create and getOfferRedemptionMapper by
            // modifiers, name, declaring type, parameter types and names, and return type.
            val factory: org.aspectj.runtime.reflect.Factory = org.aspectj.runtime.reflect.Factory("LoyaltyQRCodeHelperModule_GetOfferRedemptionMapperFactory.java", LoyaltyQRCodeHelperModule_GetOfferRedemptionMapperFactory::class.java)
            getPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetOfferRedemptionMapperFactory", "", "", "", "com.ralnotra.loyalty.dashboard.mapper.OfferRedemptionMapper"), 32)
            createPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetOfferRedemptionMapperFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule", "module", "", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetOfferRedemptionMapperFactory"), 37)
            getOfferRedemptionMapperPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getOfferRedemptionMapper", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetOfferRedemptionMapperFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule", "instance", "", "com.ralnotra.loyalty.dashboard.mapper.OfferRedemptionMapper"), 41)
        }

        @JvmStatic
        fun getOfferRedemptionMapper(module: LoyaltyQRCodeHelperModule): OfferRedemptionMapper {
            // Records a join point whose single argument is the module, before the call is handed
            // to invokeWithTelemetry.
            val point = org.aspectj.runtime.reflect.Factory.makeJP(getOfferRedemptionMapperPoint, null, null, module)
            return invokeWithTelemetry(module, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as OfferRedemptionMapper
        }

        @JvmStatic
        fun provideOfferRedemptionMapper(module: LoyaltyQRCodeHelperModule, point: JoinPoint): OfferRedemptionMapper {
            // checkNotNullFromProvides throws NullPointerException if the module returns null, so
            // a null mapper never reaches the caller.
            return Preconditions.checkNotNullFromProvides(module.getOfferRedemptionMapper())
        }

        /** Around advice: runs the wrapped call and reports its result to telemetry. */
        @JvmStatic
        fun invokeWithTelemetry(module: LoyaltyQRCodeHelperModule, point: JoinPoint, methodLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any {
            val response = provideOfferRedemptionMapper(module, thisJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // When getGtManager returns null, the result is returned without logging. Otherwise
            // the join point and the result are logged, with zero for both long values.
            manager?.logExecution(thisJoinPoint, 0L, 0L, response)
            return response
        }

        @JvmStatic
        fun provideFromFactory(factory: LoyaltyQRCodeHelperModule_GetOfferRedemptionMapperFactory, point: JoinPoint): OfferRedemptionMapper {
            return getOfferRedemptionMapper(factory.module!!)
        }

        /** Around advice for [get]: runs the wrapped call and reports its result to telemetry. */
        @JvmStatic
        fun getWithTelemetry(factory: LoyaltyQRCodeHelperModule_GetOfferRedemptionMapperFactory, point: JoinPoint, methodLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any {
            // The provider runs before anything is logged, so if the module fails or the module
            // field is null, the exception propagates and this call logs nothing.
            val response = provideFromFactory(factory, thisJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(thisJoinPoint, 0L, 0L, response)
            return response
        }
    }
}
