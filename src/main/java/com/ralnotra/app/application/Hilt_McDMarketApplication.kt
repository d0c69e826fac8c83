/*
 * Hilt's base for the app's Application class: it holds the application-wide Dagger component
 * manager, injects the application when it is created, and hands out the generated component.
 * Every overridden or open entry point makes an AspectJ join point from a static part prepared in
 * the companion and passes it to a companion advice. The advice runs the real body, then reports
 * the join point and result to the telemetry manager when one is set. During creation, control
 * runs onCreate, onCreateAdvice, onCreateBody, hiltInternalInject, injectBody, generatedComponent
 * and then componentManager, so the component is built and the application injected before
 * super.onCreate() runs. The injected flag is the only mutable instance state, and it limits
 * injection to one pass.
 */
package com.ralnotra.app.application

import androidx.annotation.CallSuper
import androidx.multidex.MultiDexApplication
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

abstract class Hilt_McDMarketApplication : MultiDexApplication(), GeneratedComponentManagerHolder {
    /**
     * The supplier builds the singleton Dagger component with an ApplicationContextModule wrapping
     * this application; the manager calls it only when the component is requested, not when this
     * field is initialized.
     */
    private val componentManager = ApplicationComponentManager(
            ComponentSupplier {
                DaggerMcDMarketApplication_HiltComponents_SingletonC.builder()
                        .applicationContextModule(ApplicationContextModule(this@Hilt_McDMarketApplication))
                        .build()
            })

    override fun componentManager(): ApplicationComponentManager {
        // A new join point is made on every call; the advice hands back the private manager field,
        // so the cast to ApplicationComponentManager holds.
        val joinPoint = Factory.makeJP(componentManagerPart, this, this) as ProceedingJoinPoint
        return componentManagerAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint) as ApplicationComponentManager
    }

    private fun onCreateBody(joinPoint: JoinPoint) {
        // Injection runs before super.onCreate(), so injected members are already set when the
        // superclass creation logic runs.
        hiltInternalInject()
        super.onCreate()
    }

    /**
     * A subclass that overrides onCreate without calling super skips both injection and the
     * onCreate telemetry report.
     */
    @CallSuper
    override fun onCreate() {
        val joinPoint = Factory.makeJP(onCreatePart, this, this) as ProceedingJoinPoint
        onCreateAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint)
    }

    /**
     * Set before the injector is called, so a repeated or re-entrant hiltInternalInject finds it
     * true and does nothing.
     */
    private var injected = false
    open fun hiltInternalInject() {
        val joinPoint = Factory.makeJP(injectPart, this, this) as ProceedingJoinPoint
        injectAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint)
    }

    final override fun generatedComponent(): Any {
        val joinPoint = Factory.makeJP(generatedComponentPart, this, this) as ProceedingJoinPoint
        return generatedComponentAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint)
    }

    companion object {
        /**
         * The four static parts are built once when the companion initializes, which happens
         * before any instance method can pass them to Factory.makeJP.
         */
        private var componentManagerPart: JoinPoint.StaticPart
        private var generatedComponentPart: JoinPoint.StaticPart
        private var onCreatePart: JoinPoint.StaticPart
        private var injectPart: JoinPoint.StaticPart

        init {
            val factory = Factory("Hilt_McDMarketApplication.java", Hilt_McDMarketApplication::class.java)
            componentManagerPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "componentManager", "com.ralnotra.app.application.Hilt_McDMarketApplication", "", "", "", "dagger.hilt.android.internal.managers.ApplicationComponentManager"), 32)
            generatedComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "generatedComponent", "com.ralnotra.app.application.Hilt_McDMarketApplication", "", "", "", "java.lang.Object"), 37)
            onCreatePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.ralnotra.app.application.Hilt_McDMarketApplication", "", "", "", "void"), 43)
            injectPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "hiltInternalInject", "com.ralnotra.app.application.Hilt_McDMarketApplication", "", "", "", "void"), 48)
        }

        // Each join point has a body and an advice that runs the body and reports it to telemetry.
        @JvmStatic
        fun getComponentManager(application: Hilt_McDMarketApplication, joinPoint: JoinPoint): ApplicationComponentManager {
            return application.componentManager
        }

        @JvmStatic
        fun componentManagerAdvice(application: Hilt_McDMarketApplication, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            // Reads the field directly; calling componentManager() here would go back into this
            // advice and recurse without end.
            val returnVal = getComponentManager(application, proceedingJoinPoint)

            val gtelManager = McDTelemetryManager.INSTANCE.gtManager
            // With no telemetry manager the report is skipped but the result is still returned;
            // both long arguments are always zero here.
            gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, returnVal)

            return returnVal
        }

        @JvmStatic
        fun generatedComponentAdvice(application: Hilt_McDMarketApplication, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val returnVal = generatedComponentBody(application, proceedingJoinPoint)

            val gtelManager = McDTelemetryManager.INSTANCE.gtManager
            gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, returnVal)

            return returnVal
        }

        @JvmStatic
        fun injectAdvice(application: Hilt_McDMarketApplication, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            injectBody(application, proceedingJoinPoint)

            val gtelManager = McDTelemetryManager.INSTANCE.gtManager
            gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, null)

            return null
        }

        @JvmStatic
        fun generatedComponentBody(application: Hilt_McDMarketApplication, joinPoint: JoinPoint): Any {
            // This goes through componentManager(), so each generatedComponent call also produces
            // a componentManager report before its own.
            return application.componentManager().generatedComponent()
        }

        @JvmStatic
        fun injectBody(application: Hilt_McDMarketApplication, joinPoint: JoinPoint) {
            if (!application.injected) {
                application.injected = true
                (application.generatedComponent() as McDMarketApplication_GeneratedInjector).injectMcDMarketApplication(UnsafeCasts.unsafeCast<McDMarketApplication>(application))
            }
        }

        @JvmStatic
        fun onCreateAdvice(application: Hilt_McDMarketApplication, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The report is sent only after injection and super.onCreate() finish; an exception in
            // either one skips it.
            application.onCreateBody(proceedingJoinPoint)

            val gtelManager = McDTelemetryManager.INSTANCE.gtManager
            gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, null)

            return null
        }
    }
}
