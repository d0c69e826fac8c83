/*
 * Supplies the deals interactor from a LoyaltyQRCodeHelperModule as a Dagger Factory, and wraps
 * both the instance get() and the static provideDealsDataSource so each call is reported to
 * telemetry. get() runs aroundProvideFromDealsFactory, which calls provideFromDealsFactory, which
 * passes the module to provideDealsDataSource. That call goes through aroundProvideDealsDataSource
 * to getCheckedDealsDataSource, which asks the module and checks the result for null. One get()
 * therefore produces two reports: the inner provide call first and get() second. The module field
 * must be set before get(), and the companion's init block prepares the static parts.
 */
package com.ralnotra.loyalty.dashboard.datasource

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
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
class LoyaltyQRCodeHelperModule_GetDealsDataSourceFactory : Factory<DealModuleInteractor> {
    /**
     * Module that owns the interactor; get() dereferences it with !!, so a null module throws
     * NullPointerException before anything is reported.
     */
    @JvmField
    var module: LoyaltyQRCodeHelperModule? = null

    /**
     * The result is the module's interactor; the cast from Any? holds because the around method
     * returns what getCheckedDealsDataSource gave.
     */
    override fun get(): DealModuleInteractor {
        val point = org.aspectj.runtime.reflect.Factory.makeJP(getDealsDataSourceJoinPoint, this, this)
        return aroundProvideFromDealsFactory(
            this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        ) as DealModuleInteractor
    }

    companion object {
        @JvmStatic
        fun provideDealsDataSource(instance: LoyaltyQRCodeHelperModule): DealModuleInteractor {
            // A static method has no this or target, so both are null and the module is recorded
            // as the only argument.
            val point = org.aspectj.runtime.reflect.Factory.makeJP(provideFromDealsFactoryJoinPoint, null, null, instance)
            return aroundProvideDealsDataSource(
                instance, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
            ) as DealModuleInteractor
        }

        @JvmStatic
        fun getCheckedDealsDataSource(instance: LoyaltyQRCodeHelperModule, jp: JoinPoint): DealModuleInteractor {
            // Dagger's check throws when the module returns null, so callers never receive a null
            // interactor.
            return Preconditions.checkNotNullFromProvides(instance.getDealsDataSource())
        }

        @JvmStatic
        fun provideFromDealsFactory(instance: LoyaltyQRCodeHelperModule_GetDealsDataSourceFactory, jp: JoinPoint): DealModuleInteractor {
            return provideDealsDataSource(instance.module!!)
        }

        // Runs get() and reports the execution to telemetry.
        @JvmStatic
        fun aroundProvideFromDealsFactory(
            instance: LoyaltyQRCodeHelperModule_GetDealsDataSourceFactory,
            jp: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The whole nested provide chain, including its own report, finishes before this outer
            // call is reported.
            val interactor = provideFromDealsFactory(instance, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // With no telemetry manager, the interactor is returned untracked.
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, interactor)
            }
            return interactor
        }

        /**
         * Static parts for get(), create and getDealsDataSource. They are lateinit, so
         * initJoinPoints sets them before first use.
         */
        lateinit var getDealsDataSourceJoinPoint: JoinPoint.StaticPart
        lateinit var createDealsDataSourceJoinPoint: JoinPoint.StaticPart
        lateinit var provideFromDealsFactoryJoinPoint: JoinPoint.StaticPart

        // Reads the module's deals data source and reports the execution to telemetry.
        @JvmStatic
        fun aroundProvideDealsDataSource(
            instance: LoyaltyQRCodeHelperModule,
            jp: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val interactor = getCheckedDealsDataSource(instance, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, interactor)
            }
            return interactor
        }

        /**
         * Describes each method by name, declaring type, parameter type and name, and return type;
         * get() and the static provide path read the results.
         */
        @JvmStatic
        fun initJoinPoints() {
            val factory =
                org.aspectj.runtime.reflect.Factory("LoyaltyQRCodeHelperModule_GetDealsDataSourceFactory.java", LoyaltyQRCodeHelperModule_GetDealsDataSourceFactory::class.java)
            getDealsDataSourceJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "get",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetDealsDataSourceFactory",
                    "",
                    "",
                    "",
                    "com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor"
                ),
                31
            )
            createDealsDataSourceJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "create",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetDealsDataSourceFactory",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule",
                    "module",
                    "",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetDealsDataSourceFactory"
                ),
                36
            )
            provideFromDealsFactoryJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "getDealsDataSource",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetDealsDataSourceFactory",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule",
                    "instance",
                    "",
                    "com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor"
                ),
                40
            )

        }

        /**
         * Runs when the factory class is initialised, so the static parts exist before the first
         * get().
         */
        init {
            initJoinPoints()
        }
    }
}
