/*
 * Supplies the RxJava Scheduler that LoyaltyQRCodeHelperModule returns from getSubscribeOnThread,
 * with telemetry logging at two levels. A call to get goes through getWithTelemetry and
 * provideFromFactory to the static getSubscribeOnThread, then through invokeWithTelemetry and
 * provideSubscribeOnThread to the module. Each level makes its own AspectJ join point from static
 * parts set once by the companion, and logs its result only after the level below it returns. The
 * module field must be set before get is called.
 */
package com.ralnotra.loyalty.dashboard.datasource

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.reactivex.Scheduler
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LoyaltyQRCodeHelperModule_GetSubscribeOnThreadFactory : Factory<Scheduler> {
    /**
     * Dereferenced with !! in provideFromFactory, so get throws NullPointerException if this is
     * still null.
     */
    @JvmField
    var module: LoyaltyQRCodeHelperModule? = null

    override fun get(): Scheduler {
        // The instance serves as both this and target, with no arguments; the point is then used
        // both plainly and cast to ProceedingJoinPoint.
        val point = org.aspectj.runtime.reflect.Factory.makeJP(getPoint, this, this)
        return getWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Scheduler
    }

    companion object {
        lateinit var getPoint: JoinPoint.StaticPart

        lateinit var createPoint: JoinPoint.StaticPart

        lateinit var getSubscribeOnThreadPoint: JoinPoint.StaticPart

        /**
         * Runs initJoinPoints once when the companion initialises, so the lateinit static parts
         * are set before any method reads them.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory: org.aspectj.runtime.reflect.Factory = org.aspectj.runtime.reflect.Factory("LoyaltyQRCodeHelperModule_GetSubscribeOnThreadFactory.java", LoyaltyQRCodeHelperModule_GetSubscribeOnThreadFactory::class.java)
            getPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetSubscribeOnThreadFactory", "", "", "", "io.reactivex.Scheduler"), 31)
            createPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetSubscribeOnThreadFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule", "module", "", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetSubscribeOnThreadFactory"), 36)
            getSubscribeOnThreadPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSubscribeOnThread", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetSubscribeOnThreadFactory", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule", "instance", "", "io.reactivex.Scheduler"), 40)
        }

        @JvmStatic
        fun getSubscribeOnThread(module: LoyaltyQRCodeHelperModule): Scheduler {
            // The single join point argument is the module that supplies the scheduler.
            val point = org.aspectj.runtime.reflect.Factory.makeJP(getSubscribeOnThreadPoint, null, null, module)
            return invokeWithTelemetry(module, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Scheduler
        }

        @JvmStatic
        fun provideSubscribeOnThread(module: LoyaltyQRCodeHelperModule, point: JoinPoint): Scheduler {
            // checkNotNullFromProvides throws NullPointerException if the module returns null.
            return Preconditions.checkNotNullFromProvides(module.getSubscribeOnThread())
        }

        /** Around advice: runs the wrapped call and reports its result to telemetry. */
        @JvmStatic
        fun invokeWithTelemetry(module: LoyaltyQRCodeHelperModule, point: JoinPoint, methodLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any {
            val response = provideSubscribeOnThread(module, thisJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Without a GTManager the scheduler is returned unlogged. With one, the join point and
            // scheduler are logged with zero for both long values.
            manager?.logExecution(thisJoinPoint, 0L, 0L, response)
            return response
        }

        @JvmStatic
        fun provideFromFactory(factory: LoyaltyQRCodeHelperModule_GetSubscribeOnThreadFactory, point: JoinPoint): Scheduler {
            return getSubscribeOnThread(factory.module!!)
        }

        /** Around advice for [get]: runs the wrapped call and reports its result to telemetry. */
        @JvmStatic
        fun getWithTelemetry(factory: LoyaltyQRCodeHelperModule_GetSubscribeOnThreadFactory, point: JoinPoint, methodLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any {
            // A failure in provideFromFactory propagates before the manager is looked up, so
            // nothing is logged for that get.
            val response = provideFromFactory(factory, thisJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(thisJoinPoint, 0L, 0L, response)
            return response
        }
    }
}
