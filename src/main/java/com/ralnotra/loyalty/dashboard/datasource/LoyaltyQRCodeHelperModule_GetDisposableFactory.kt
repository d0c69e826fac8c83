/*
 * Hands out the module's CompositeDisposable through Dagger's Factory interface and reports each
 * step to telemetry. get() goes through aroundProvideFromDisposableFactory to
 * provideFromDisposableFactory, which calls the static provideDisposable with the stored module.
 * That call wraps getCheckedDisposable, which reads the module's disposable and rejects null.
 * Because the static path is wrapped as well, a single get() makes two reports, with the static
 * call's report first. The module field has to be assigned before get(), and the static parts come
 * from initJoinPoints, which the companion's init block runs.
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
import io.reactivex.disposables.CompositeDisposable
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LoyaltyQRCodeHelperModule_GetDisposableFactory : Factory<CompositeDisposable> {
    /**
     * Source of the disposable; a null value fails at the !! in provideFromDisposableFactory
     * before any tracking happens.
     */
    @JvmField
    var module: LoyaltyQRCodeHelperModule? = null

    /**
     * Returns the module's disposable, cast back from the Any? that the around method yields.
     */
    override fun get(): CompositeDisposable {
        val point = org.aspectj.runtime.reflect.Factory.makeJP(getDisposableJoinPoint, this, this)
        return aroundProvideFromDisposableFactory(
            this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        ) as CompositeDisposable
    }

    companion object {
        @JvmStatic
        fun provideDisposable(instance: LoyaltyQRCodeHelperModule): CompositeDisposable {
            // This static call has no receiver, so this and target are null and the module is the
            // single argument.
            val point = org.aspectj.runtime.reflect.Factory.makeJP(provideFromDisposableFactoryJoinPoint, null, null, instance)
            return aroundProvideDisposable(
                instance, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
            ) as CompositeDisposable
        }

        @JvmStatic
        fun getCheckedDisposable(instance: LoyaltyQRCodeHelperModule, jp: JoinPoint): CompositeDisposable {
            // checkNotNullFromProvides turns a null from the module into an exception rather than
            // a null result.
            return Preconditions.checkNotNullFromProvides(instance.getDisposable())
        }

        @JvmStatic
        fun provideFromDisposableFactory(instance: LoyaltyQRCodeHelperModule_GetDisposableFactory, jp: JoinPoint): CompositeDisposable {
            return provideDisposable(instance.module!!)
        }

        // Runs get() and reports the execution to telemetry.
        @JvmStatic
        fun aroundProvideFromDisposableFactory(
            instance: LoyaltyQRCodeHelperModule_GetDisposableFactory,
            jp: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The inner call, with its own report, completes first; only then is get() tracked
            // with the same disposable.
            val disposable = provideFromDisposableFactory(instance, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // A missing telemetry manager means no report, but the disposable is still returned.
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, disposable)
            }
            return disposable
        }

        /**
         * Three lateinit static parts that initJoinPoints fills; get() reads the first and
         * provideDisposable the third.
         */
        lateinit var getDisposableJoinPoint: JoinPoint.StaticPart
        lateinit var createDisposableJoinPoint: JoinPoint.StaticPart
        lateinit var provideFromDisposableFactoryJoinPoint: JoinPoint.StaticPart

        // Reads the module's disposable and reports the execution to telemetry.
        @JvmStatic
        fun aroundProvideDisposable(
            instance: LoyaltyQRCodeHelperModule,
            jp: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val disposable = getCheckedDisposable(instance, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, disposable)
            }
            return disposable
        }

        /**
         * Creates the static parts from the method names, the declaring factory type, parameter
         * type and name, and return type.
         */
        @JvmStatic
        fun initJoinPoints() {
            val factory =
                org.aspectj.runtime.reflect.Factory("LoyaltyQRCodeHelperModule_GetDisposableFactory.java", LoyaltyQRCodeHelperModule_GetDisposableFactory::class.java)
            getDisposableJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "get",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetDisposableFactory",
                    "",
                    "",
                    "",
                    "io.reactivex.disposables.CompositeDisposable"
                ),
                31
            )
            createDisposableJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "create",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetDisposableFactory",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule",
                    "module",
                    "",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetDisposableFactory"
                ),
                36
            )
            provideFromDisposableFactoryJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "getDisposable",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule_GetDisposableFactory",
                    "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule",
                    "instance",
                    "",
                    "io.reactivex.disposables.CompositeDisposable"
                ),
                40
            )
        }

        /**
         * The companion is initialised with the class, which prepares the static parts ahead of
         * the first get().
         */
        init {
            initJoinPoints()
        }
    }
}
