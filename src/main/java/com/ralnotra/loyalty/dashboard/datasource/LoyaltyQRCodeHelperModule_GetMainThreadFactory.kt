/*
 * Provides the module's main-thread Scheduler as a Dagger Factory, wrapping both the instance path
 * and the static path so that telemetry records every call. get() calls
 * aroundProvideFromMainThreadFactory, then provideFromMainThreadFactory, which passes the stored
 * module to provideMainThread. That call goes through aroundProvideMainThread to
 * getCheckedMainThread, where the module's scheduler is fetched and checked for null. A get() call
 * thus leads to two reports, the inner one first. The module has to be set beforehand, and the
 * companion's init block builds the static parts once.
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
class LoyaltyQRCodeHelperModule_GetMainThreadFactory : Factory<Scheduler> {
    /**
     * Module that supplies the scheduler; if it is null, get() fails with a NullPointerException
     * in provideFromMainThreadFactory.
     */
    @JvmField
    var module: LoyaltyQRCodeHelperModule? = null

    /**
     * Cast back to Scheduler from the around method's Any?, which carries the checked scheduler.
     */
    override fun get(): Scheduler {
        val point = org.aspectj.runtime.reflect.Factory.makeJP(getMainThreadJoinPoint, this, this)
        return aroundProvideFromMainThreadFactory(
            this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        ) as Scheduler
    }

    companion object {
        @JvmStatic
        fun provideMainThread(instance: LoyaltyQRCodeHelperModule): Scheduler {
            // Both this and target are null for the static call, and the module is passed as its
            // only argument.
            val point = org.aspectj.runtime.reflect.Factory.makeJP(provideFromMainThreadFactoryJoinPoint, null, null, instance)
            return aroundProvideMainThread(
                instance, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
            ) as Scheduler
        }

        @JvmStatic
        fun getCheckedMainThread(instance: LoyaltyQRCodeHelperModule, jp: JoinPoint): Scheduler {
            // Dagger's null check means a module that returns null raises an exception here
            // instead of handing out a null scheduler.
            return Preconditions.checkNotNullFromProvides(instance.getMainThread())
        }

        @JvmStatic
        fun provideFromMainThreadFactory(instance: LoyaltyQRCodeHelperModule_GetMainThreadFactory, jp: JoinPoint): Scheduler {
            return provideMainThread(instance.module!!)
        }

        // Runs get() and reports the execution to telemetry.
        @JvmStatic
        fun aroundProvideFromMainThreadFactory(
            instance: LoyaltyQRCodeHelperModule_GetMainThreadFactory,
            jp: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The inner provideMainThread reports first; this outer call is tracked afterwards
            // with the same scheduler.
            val scheduler = provideFromMainThreadFactory(instance, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // If no telemetry manager is available, the scheduler is still returned, just not
            // tracked.
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, scheduler)
            }
            return scheduler
        }

        /**
         * Lateinit static parts set by initJoinPoints; reading one earlier would throw.
         */
        lateinit var getMainThreadJoinPoint: JoinPoint.StaticPart
        lateinit var createMainThreadJoinPoint: JoinPoint.StaticPart
        lateinit var provideFromMainThreadFactoryJoinPoint: JoinPoint.StaticPart

        // Reads the module's main thread scheduler and reports the execution to telemetry.
        @JvmStatic
        fun aroundProvideMainThread(
            instance: LoyaltyQRCodeHelperModule,
            jp: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val scheduler = getCheckedMainThread(instance, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, scheduler)
            }
            return scheduler
        }

        /**
         * Each static part describes one method by name, declaring type, parameters and return
         * type.
         */
        @JvmStatic
        fun initJoinPoints() {
            val factory =
                org.aspectj.runtime.reflect.Factory("LoyaltyQRCodeHelperModule_GetMainThreadFactory.java", LoyaltyQRCodeHelperModule_GetMainThreadFactory::class.java)
            getMainThreadJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "get",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetMainThreadFactory",
                    "",
                    "",
                    "",
                    "io.reactivex.Scheduler"
                ),
                31
            )
            createMainThreadJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "create",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetMainThreadFactory",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule",
                    "module",
                    "",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetMainThreadFactory"
                ),
                36
            )
            provideFromMainThreadFactoryJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "getMainThread",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetMainThreadFactory",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule",
                    "instance",
                    "",
                    "io.reactivex.Scheduler"
                ),
                40
            )
        }

        /**
         * Runs on class initialisation, so the static parts are ready before get() or
         * provideMainThread.
         */
        init {
            initJoinPoints()
        }
    }
}
