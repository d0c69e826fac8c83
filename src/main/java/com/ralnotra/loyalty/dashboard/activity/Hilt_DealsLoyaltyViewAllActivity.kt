/*
 * Gives DealsLoyaltyViewAllActivity its Hilt setup. Construction registers a context listener, and
 * that listener injects the activity once androidx reports a context. Injection uses the generated
 * component of an ActivityComponentManager that is built lazily under a lock and cached in
 * componentManagerInstance. Each public member creates an AspectJ join point from a static part
 * held by the companion and calls the matching Advice function. That function runs the Body and
 * then, if a GTManager exists, logs the join point with the result. The static parts are set at
 * class load, so they exist before any instance uses them.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdglobaltelemetry.GTManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Subclasses must be DealsLoyaltyViewAllActivity, because injectBody unchecked-casts this instance
 * to that type and hands it to an injector typed for it.
 */
abstract class Hilt_DealsLoyaltyViewAllActivity : McDBaseActivity(), GeneratedComponentManagerHolder {
    @Volatile
    @JvmField
    var componentManagerInstance: ActivityComponentManager? = null

    /**
     * Lock object for componentManagerBody, so that racing threads still create only one manager
     * per activity.
     */
    @JvmField
    val lock: Any = Any()

    // - Fields -------------------------------------------------------------------------------

    @JvmField
    var injected: Boolean = false

    // - Generated component management -------------------------------------------------------

    init {
        // The fields above are initialised before this block because they are declared first.
        // Since the activity has no context during construction, injection is deferred to the
        // listener.
        initHiltInternal()
    }

    /**
     * Sends listener registration through initHiltInternalAdvice, so that it is reported to
     * telemetry once per activity.
     */
    private fun initHiltInternal() {
        val point = Factory.makeJP(initHiltInternalPart, this, this)
        initHiltInternalAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns the generated component of [DealsLoyaltyViewAllActivity]. The first call creates
     * the component manager, later calls reuse it.
     */
    final override fun generatedComponent(): Any? {
        // makeJP builds the join point for this call. The ProceedingJoinPoint cast works because
        // AspectJ's runtime join point implements that interface, the same as in every wrapper
        // here.
        val point = Factory.makeJP(generatedComponentPart, this, this)
        return generatedComponentAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * No factory is stored. Every read builds a new join point, asks DefaultViewModelFactories
     * through the body, and logs once.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val point = Factory.makeJP(defaultViewModelProviderFactoryPart, this, this)
            return defaultViewModelProviderFactoryAdvice(
                this,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            ) as ViewModelProvider.Factory
        }

    /**
     * Creates the component manager returned by [componentManager].
     */
    open fun createComponentManager(): ActivityComponentManager {
        // Runs inside componentManagerBody's lock at most once per activity. An override must not
        // call componentManager(), because the field is still null there and the call would
        // recurse.
        val point = Factory.makeJP(createComponentManagerPart, this, this)
        return createComponentManagerAdvice(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as ActivityComponentManager
    }

    /**
     * Injects the [DealsLoyaltyViewAllActivity]
     */
    open fun inject() {
        // The listener calls this. Repeat calls inject nothing because of the injected flag, yet
        // injectAdvice still logs each one.
        val point = Factory.makeJP(injectPart, this, this)
        injectAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns the [ActivityComponentManager] for this activity, creating it on first use.
     */
    final override fun componentManager(): ActivityComponentManager {
        // After the first call the same stored manager is returned every time;
        // componentManagerBody never replaces it.
        val point = Factory.makeJP(componentManagerPart, this, this)
        return componentManagerAdvice(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as ActivityComponentManager
    }

    // Lets the static factory body reach the superclass factory.
    private fun superDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Reading the property without super would call this class's own getter again and never
        // end.
        return super.defaultViewModelProviderFactory
    }


    /**
     * initHiltInternalBody adds exactly one instance per activity. The activity reference is what
     * the callback injects.
     */
    internal class ContextListener(@JvmField val activity: Hilt_DealsLoyaltyViewAllActivity) :
        OnContextAvailableListener {
        /**
         * Context goes only into the join point's arguments. The body does nothing with it beyond
         * calling inject().
         */
        override fun onContextAvailable(context: Context) {
            val point = Factory.makeJP(onContextAvailablePart, this, this, context)
            onContextAvailableAdvice(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Initialised when ContextListener loads, before any listener exists, so
         * onContextAvailablePart is ready for the first callback.
         */
        companion object {
            lateinit var onContextAvailablePart: JoinPoint.StaticPart

            init {
                initStaticParts()
            }

            @JvmStatic
            fun initStaticParts() {
                val factory = Factory(
                    "Hilt_DealsLoyaltyViewAllActivity.java",
                    ContextListener::class.java
                )
                onContextAvailablePart = factory.makeSJP(
                    "method-execution", factory.makeMethodSig(
                        "1",
                        "onContextAvailable",
                        "com.ralnotra.loyalty.dashboard.activity.Hilt_DealsLoyaltyViewAllActivity\$1",
                        "android.content.Context",
                        "context",
                        "",
                        "void"
                    ),
                    35
                )
            }

            @JvmStatic
            fun onContextAvailableBody(listener: ContextListener, context: Context, point: JoinPoint) {
                // inject() creates and logs its own join point. For one callback, telemetry
                // therefore receives inject's report first and this listener's second.
                listener.activity.inject()
            }

            // Runs the body, then reports the join point to the global telemetry manager.
            @JvmStatic
            fun onContextAvailableAdvice(
                listener: ContextListener,
                context: Context,
                point: JoinPoint,
                logging: AspectLogging,
                joinPoint: ProceedingJoinPoint
            ): Any? {
                // Logging comes after the body. An exception from injection propagates, and this
                // call is not reported.
                onContextAvailableBody(listener, context, joinPoint)
                // A missing GTManager only skips the report; the call still completes normally.
                val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
                if (gtManager != null) {
                    gtManager.logExecution(joinPoint, 0L, 0L, null)
                }
                return null
            }
        }
    }

    /**
     * Runs during the class's static initialisation, ahead of any constructor, so
     * initHiltInternalPart and the other five parts are set before the init block needs them.
     */
    companion object {
        lateinit var initHiltInternalPart: JoinPoint.StaticPart
        lateinit var generatedComponentPart: JoinPoint.StaticPart
        lateinit var createComponentManagerPart: JoinPoint.StaticPart
        lateinit var componentManagerPart: JoinPoint.StaticPart
        lateinit var injectPart: JoinPoint.StaticPart
        lateinit var defaultViewModelProviderFactoryPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            // One Factory for this class. Each makeSJP below fixes the signature that join points
            // from that part report.
            val factory = Factory(
                "Hilt_DealsLoyaltyViewAllActivity.java",
                Hilt_DealsLoyaltyViewAllActivity::class.java
            )
            initHiltInternalPart = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2",
                    "_initHiltInternal",
                    "com.ralnotra.loyalty.dashboard.activity.Hilt_DealsLoyaltyViewAllActivity",
                    "",
                    "",
                    "",
                    "void"
                ),
                32
            )
            generatedComponentPart = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "11",
                    "generatedComponent",
                    "com.ralnotra.loyalty.dashboard.activity.Hilt_DealsLoyaltyViewAllActivity",
                    "",
                    "",
                    "",
                    "java.lang.Object"
                ),
                42
            )
            createComponentManagerPart = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "4",
                    "createComponentManager",
                    "com.ralnotra.loyalty.dashboard.activity.Hilt_DealsLoyaltyViewAllActivity",
                    "",
                    "",
                    "",
                    "dagger.hilt.android.internal.managers.ActivityComponentManager"
                ),
                46
            )
            componentManagerPart = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "11",
                    "componentManager",
                    "com.ralnotra.loyalty.dashboard.activity.Hilt_DealsLoyaltyViewAllActivity",
                    "",
                    "",
                    "",
                    "dagger.hilt.android.internal.managers.ActivityComponentManager"
                ),
                51
            )
            injectPart = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "4",
                    "inject",
                    "com.ralnotra.loyalty.dashboard.activity.Hilt_DealsLoyaltyViewAllActivity",
                    "",
                    "",
                    "",
                    "void"
                ),
                62
            )
            defaultViewModelProviderFactoryPart = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDefaultViewModelProviderFactory",
                    "com.ralnotra.loyalty.dashboard.activity.Hilt_DealsLoyaltyViewAllActivity",
                    "",
                    "",
                    "",
                    "androidx.lifecycle.ViewModelProvider\$Factory"
                ),
                70
            )
        }

        @JvmStatic
        fun createComponentManagerBody(
            activity: Hilt_DealsLoyaltyViewAllActivity,
            point: JoinPoint
        ): ActivityComponentManager {
            // Builds a fresh manager each time. componentManagerBody ensures that only the first
            // one is kept.
            return ActivityComponentManager(activity)
        }

        @JvmStatic
        fun createComponentManagerAdvice(
            activity: Hilt_DealsLoyaltyViewAllActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The manager is logged as the result and then returned unchanged.
            val manager = createComponentManagerBody(activity, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, manager)
            }
            return manager
        }

        @JvmStatic
        fun generatedComponentBody(activity: Hilt_DealsLoyaltyViewAllActivity, point: JoinPoint): Any? {
            // Uses the componentManager() wrapper. On the first call telemetry sees
            // createComponentManager, then componentManager, then generatedComponent; after that,
            // only the last two.
            return activity.componentManager().generatedComponent()
        }

        @JvmStatic
        fun generatedComponentAdvice(
            activity: Hilt_DealsLoyaltyViewAllActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val component = generatedComponentBody(activity, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, component)
            }
            return component
        }

        @JvmStatic
        fun defaultViewModelProviderFactoryBody(
            activity: Hilt_DealsLoyaltyViewAllActivity,
            point: JoinPoint
        ): ViewModelProvider.Factory {
            // The superclass factory becomes the delegate that Hilt's activity factory wraps.
            return DefaultViewModelFactories.getActivityFactory(
                activity,
                activity.superDefaultViewModelProviderFactory()
            )
        }

        @JvmStatic
        fun defaultViewModelProviderFactoryAdvice(
            activity: Hilt_DealsLoyaltyViewAllActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val factory = defaultViewModelProviderFactoryBody(activity, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, factory)
            }
            return factory
        }

        @JvmStatic
        fun injectBody(activity: Hilt_DealsLoyaltyViewAllActivity, point: JoinPoint) {
            // The flag is set before injecting, so repeat or nested calls return at once. If the
            // injector throws, the flag remains true and no retry occurs.
            if (!activity.injected) {
                // Reading generatedComponent() here runs its wrapper, so the first injection also
                // triggers creation of the component manager.
                activity.injected = true
                (activity.generatedComponent() as DealsLoyaltyViewAllActivity_GeneratedInjector)
                    .injectDealsLoyaltyViewAllActivity(
                        UnsafeCasts.unsafeCast<DealsLoyaltyViewAllActivity>(activity)
                    )
            }
        }

        @JvmStatic
        fun injectAdvice(
            activity: Hilt_DealsLoyaltyViewAllActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            injectBody(activity, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun initHiltInternalBody(activity: Hilt_DealsLoyaltyViewAllActivity, point: JoinPoint) {
            // Registration only. inject runs later, once androidx reports that the context is
            // available.
            activity.addOnContextAvailableListener(ContextListener(activity))
        }

        @JvmStatic
        fun initHiltInternalAdvice(
            activity: Hilt_DealsLoyaltyViewAllActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            initHiltInternalBody(activity, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Double-checked lazy creation of the component manager.
        @JvmStatic
        fun componentManagerBody(
            activity: Hilt_DealsLoyaltyViewAllActivity,
            point: JoinPoint
        ): ActivityComponentManager {
            // The unlocked check lets later calls avoid synchronizing. The locked recheck keeps a
            // thread that waited on lock from overwriting a manager already stored.
            if (activity.componentManagerInstance == null) {
                synchronized(activity.lock) {
                    if (activity.componentManagerInstance == null) {
                        activity.componentManagerInstance = activity.createComponentManager()
                    }
                }
            }
            // Cannot be null: the first check found a manager or the locked block just stored one,
            // and nothing here clears the field.
            return activity.componentManagerInstance!!
        }

        @JvmStatic
        fun componentManagerAdvice(
            activity: Hilt_DealsLoyaltyViewAllActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Since the body returns the cached manager, every report after the first carries the
            // same object.
            val manager = componentManagerBody(activity, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, manager)
            }
            return manager
        }
    }
}
