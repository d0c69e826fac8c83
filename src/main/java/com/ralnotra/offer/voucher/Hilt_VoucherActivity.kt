/*
 * Wires Hilt injection into the voucher activity and routes each of its hooks through a
 * telemetry-logging wrapper. Construction registers a ContextAvailableListener whose callback
 * calls injectActivity; that fetches the generated component through componentManager, which
 * lazily creates one ActivityComponentManager per activity, and injects the activity through it
 * once. The view-model factory getter wraps the superclass factory with Hilt's activity factory.
 * Each hook builds a join point from a companion static part, calls a static around helper that
 * runs the matching body, logs the execution with its result to the GTManager if present, and
 * returns that result.
 */
package com.ralnotra.offer.voucher

import androidx.lifecycle.ViewModelProvider
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

abstract class Hilt_VoucherActivity : McDBaseActivity(), GeneratedComponentManagerHolder {
    /**
     * Private monitor used only by componentManagerBody to serialize creation of componentManager.
     */
    private val componentLock = Any()

    /**
     * Set to true just before the injector call in injectBody, so any later injectActivity call
     * does nothing, even if the first injection threw.
     */
    private var injected = false

    /**
     * Volatile so the unlocked first null check in componentManagerBody sees a manager published
     * by another thread; null until the first componentManager call.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    /**
     * Runs during construction, before the activity's context becomes available, so the listener
     * is in place for that callback; the companion's static parts are already set because class
     * initialization precedes construction.
     */
    init {
        _initHiltInternal()
    }

    private fun _initHiltInternal() {
        val point = Factory.makeJP(initHiltInternalStaticPart, this, this)
        initHiltInternalAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun injectActivity() {
        val point = Factory.makeJP(injectStaticPart, this, this)
        injectAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Builds a new Hilt activity factory around the superclass default on every access; the cast
     * holds because the around helper returns the body's result unchanged.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        val point = Factory.makeJP(defaultViewModelProviderFactoryStaticPart, this, this)
        return defaultViewModelProviderFactoryAroundBody(this, point, AspectLogging.aspectOf(),
            point as ProceedingJoinPoint) as ViewModelProvider.Factory
    }

    /**
     * The cast to a non-null type relies on componentManagerBody returning the created manager,
     * which is never null once assigned.
     */
    final override fun componentManager(): ActivityComponentManager {
        val point = Factory.makeJP(componentManagerStaticPart, this, this)
        return componentManagerAroundBody(this, point, AspectLogging.aspectOf(),
            point as ProceedingJoinPoint) as ActivityComponentManager
    }

    /**
     * Delegates to the component manager's generatedComponent; injectBody casts this result to
     * VoucherActivity_GeneratedInjector.
     */
    final override fun generatedComponent(): Any? {
        val point = Factory.makeJP(generatedComponentStaticPart, this, this)
        return generatedComponentAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Open so a subclass can supply its own manager; in this class it is called only from
     * componentManagerBody under componentLock, so that path creates at most one per activity.
     */
    open fun createComponentManager(): ActivityComponentManager {
        val point = Factory.makeJP(createComponentManagerStaticPart, this, this)
        return createComponentManagerAroundBody(this, point, AspectLogging.aspectOf(),
            point as ProceedingJoinPoint) as ActivityComponentManager
    }

    // Gives the static helpers access to the superclass factory
    private fun superGetDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // super is usable only inside a member, so the companion's
        // defaultViewModelProviderFactoryBody cannot reach the superclass getter itself, and
        // reading activity.defaultViewModelProviderFactory there would recurse into the override.
        return super.defaultViewModelProviderFactory
    }

    companion object {
        lateinit var initHiltInternalStaticPart: JoinPoint.StaticPart
        lateinit var generatedComponentStaticPart: JoinPoint.StaticPart
        lateinit var createComponentManagerStaticPart: JoinPoint.StaticPart
        lateinit var componentManagerStaticPart: JoinPoint.StaticPart
        lateinit var injectStaticPart: JoinPoint.StaticPart
        /**
         * All six are assigned by initStaticParts during companion initialization; each hook reads
         * only its own static part when building a join point.
         */
        lateinit var defaultViewModelProviderFactoryStaticPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("Hilt_VoucherActivity.java", Hilt_VoucherActivity::class.java)
            initHiltInternalStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "_initHiltInternal", "com.ralnotra.offer.voucher.Hilt_VoucherActivity", "", "", "",
                    "void"), 32)
            generatedComponentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "generatedComponent", "com.ralnotra.offer.voucher.Hilt_VoucherActivity", "", "", "",
                    "java.lang.Object"), 42)
            createComponentManagerStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "createComponentManager", "com.ralnotra.offer.voucher.Hilt_VoucherActivity", "", "", "",
                    "dagger.hilt.android.internal.managers.ActivityComponentManager"), 46)
            componentManagerStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "componentManager", "com.ralnotra.offer.voucher.Hilt_VoucherActivity", "", "", "",
                    "dagger.hilt.android.internal.managers.ActivityComponentManager"), 51)
            // The signature name here is inject while the calling method is injectActivity, so
            // telemetry reports that call under the name inject.
            injectStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "inject", "com.ralnotra.offer.voucher.Hilt_VoucherActivity", "", "", "", "void"), 62)
            defaultViewModelProviderFactoryStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDefaultViewModelProviderFactory", "com.ralnotra.offer.voucher.Hilt_VoucherActivity",
                    "", "", "", "androidx.lifecycle.ViewModelProvider\$Factory"), 70)
        }

        @JvmStatic
        fun createComponentManagerBody(activity: Hilt_VoucherActivity, point: JoinPoint): ActivityComponentManager {
            // Creates a new manager on every call; componentManagerBody is what limits it to one
            // per activity.
            return ActivityComponentManager(activity)
        }

        @JvmStatic
        fun createComponentManagerAroundBody(activity: Hilt_VoucherActivity, point: JoinPoint, logging: AspectLogging,
                                             joinPoint: ProceedingJoinPoint): Any? {
            val manager = createComponentManagerBody(activity, joinPoint)
            val telemetryManager: GTManager? = McDTelemetryManager.getGTManager()
            // The created manager is passed to telemetry as the logged result and then returned as
            // is.
            telemetryManager?.logMethodExecution(joinPoint, 0L, 0L, manager)
            return manager
        }

        @JvmStatic
        fun generatedComponentBody(activity: Hilt_VoucherActivity, point: JoinPoint): Any? {
            // Goes through componentManager, so the first call here also creates the manager.
            return activity.componentManager().generatedComponent()
        }

        @JvmStatic
        fun generatedComponentAroundBody(activity: Hilt_VoucherActivity, point: JoinPoint, logging: AspectLogging,
                                         joinPoint: ProceedingJoinPoint): Any? {
            val component = generatedComponentBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, component)
            return component
        }

        @JvmStatic
        fun defaultViewModelProviderFactoryBody(activity: Hilt_VoucherActivity, point: JoinPoint): ViewModelProvider.Factory {
            // The superclass factory is passed to Hilt as the delegate for view models that Hilt
            // does not provide.
            return DefaultViewModelFactories.getActivityFactory(activity, activity.superGetDefaultViewModelProviderFactory())
        }

        @JvmStatic
        fun defaultViewModelProviderFactoryAroundBody(activity: Hilt_VoucherActivity, point: JoinPoint,
                                                      logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val factory = defaultViewModelProviderFactoryBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, factory)
            return factory
        }

        @JvmStatic
        fun injectBody(activity: Hilt_VoucherActivity, point: JoinPoint) {
            // The flag is set before the injector call, so a re-entrant or repeated call skips
            // injection; UnsafeCasts.unsafeCast converts the activity to the parameter type of
            // injectVoucherActivity without a checked cast.
            if (!activity.injected) {
                activity.injected = true
                (activity.generatedComponent() as VoucherActivity_GeneratedInjector).injectVoucherActivity(
                    UnsafeCasts.unsafeCast(activity))
            }
        }

        @JvmStatic
        fun injectAroundBody(activity: Hilt_VoucherActivity, point: JoinPoint, logging: AspectLogging,
                             joinPoint: ProceedingJoinPoint): Any? {
            injectBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun initHiltInternalBody(activity: Hilt_VoucherActivity, point: JoinPoint) {
            // Each construction adds one listener holding this activity; its callback calls
            // injectActivity.
            activity.addOnContextAvailableListener(ContextAvailableListener(activity))
        }

        @JvmStatic
        fun initHiltInternalAroundBody(activity: Hilt_VoucherActivity, point: JoinPoint, logging: AspectLogging,
                                       joinPoint: ProceedingJoinPoint): Any? {
            initHiltInternalBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            // Returns null; the listener is already registered when telemetry is called.
            return null
        }

        // Lazily creates the component manager with double-checked locking
        @JvmStatic
        fun componentManagerBody(activity: Hilt_VoucherActivity, point: JoinPoint): ActivityComponentManager? {
            // The unlocked check avoids synchronizing on every call after creation; the check
            // inside the lock stops two threads that both saw null from each creating a manager.
            // Example: threads A and B pass the outer check, A takes the lock and creates the
            // manager, then B takes it, sees the field set and skips creation.
            if (activity.componentManager == null) {
                synchronized(activity.componentLock) {
                    if (activity.componentManager == null) {
                        activity.componentManager = activity.createComponentManager()
                    }
                }
            }
            // Non-null in practice, since createComponentManager returns a non-null type and
            // nothing resets the field to null.
            return activity.componentManager
        }

        @JvmStatic
        fun componentManagerAroundBody(activity: Hilt_VoucherActivity, point: JoinPoint, logging: AspectLogging,
                                       joinPoint: ProceedingJoinPoint): Any? {
            val manager = componentManagerBody(activity, joinPoint)
            val telemetryManager: GTManager? = McDTelemetryManager.getGTManager()
            telemetryManager?.logMethodExecution(joinPoint, 0L, 0L, manager)
            // Returns the same instance on every call after the first.
            return manager
        }
    }
}
