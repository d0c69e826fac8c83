/*
 * Base activity that lazily creates a Hilt ActivityComponentManager, injects the subclass once a
 * context is available, and wraps the default ViewModel factory. Each of these members is reported
 * to McDTelemetryManager's GTManager. Each public member builds a JoinPoint from a static part
 * prepared in preClinit and passes it to a static Traced helper. That helper runs the matching
 * body, hands the result to trackMethodExecution and returns it. Construction registers a listener
 * whose callback calls inject. inject reaches generatedComponent, which goes through
 * componentManager and its locked one-time creation. While the GTManager is null, the bodies still
 * run and only the tracking is skipped.
 */
package com.ralnotra.homedashboard.activity

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory
import androidx.activity.contextaware.OnContextAvailableListener

abstract class Hilt_HomeDashboardActivity : McDBaseActivity(), GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager stored inside the lock is seen by threads that read it without
     * the lock in componentManagerBody.
     */
    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null
    @JvmField
    val lock = Any()
    /**
     * Not guarded by lock; only injectBody reads and sets it.
     */
    @JvmField
    var injected = false

    // AspectJ join points and woven advice bodies for the generated Hilt members
    companion object {
        lateinit var initHiltInternalPoint: JoinPoint.StaticPart
        lateinit var generatedComponentPoint: JoinPoint.StaticPart
        lateinit var createComponentManagerPoint: JoinPoint.StaticPart
        lateinit var componentManagerPoint: JoinPoint.StaticPart
        lateinit var injectPoint: JoinPoint.StaticPart
        lateinit var defaultViewModelFactoryPoint: JoinPoint.StaticPart

        /**
         * Runs when the companion is initialized, before any instance init block reads a static
         * part. Reading a lateinit part before it is set would throw.
         */
        init {
            preClinit()
        }

        @JvmStatic
        fun preClinit() {
            // Each static part names one member of this class with its declaring type, parameters
            // and return type. The instance members below each pick their matching part when
            // building a join point.
            val factory = Factory("Hilt_HomeDashboardActivity.java", Hilt_HomeDashboardActivity::class.java)


            initHiltInternalPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("2", "_initHiltInternal", "com.ralnotra.homedashboard.activity.Hilt_HomeDashboardActivity", "", "", "", "void"),
                32
            )


            generatedComponentPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("11", "generatedComponent", "com.ralnotra.homedashboard.activity.Hilt_HomeDashboardActivity", "", "", "", "java.lang.Object"),
                42
            )


            createComponentManagerPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("4", "createComponentManager", "com.ralnotra.homedashboard.activity.Hilt_HomeDashboardActivity", "", "", "", "dagger.hilt.android.internal.managers.ActivityComponentManager"),
                46
            )


            componentManagerPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("11", "componentManager", "com.ralnotra.homedashboard.activity.Hilt_HomeDashboardActivity", "", "", "", "dagger.hilt.android.internal.managers.ActivityComponentManager"),
                51
            )


            injectPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("4", "inject", "com.ralnotra.homedashboard.activity.Hilt_HomeDashboardActivity", "", "", "", "void"),
                62
            )


            defaultViewModelFactoryPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "getDefaultViewModelProviderFactory", "com.ralnotra.homedashboard.activity.Hilt_HomeDashboardActivity", "", "", "", "androidx.lifecycle.ViewModelProvider\$Factory"),
                70
            )
        }

        @JvmStatic
        fun newComponentManager(activity: Hilt_HomeDashboardActivity): ActivityComponentManager {
            return ActivityComponentManager(activity)
        }

        /**
         * Returns Any? so the caller casts it back. Tracking receives the new manager as the
         * result, with zero for both long arguments.
         */
        @JvmStatic
        fun createComponentManagerTraced(activity: Hilt_HomeDashboardActivity, joinPoint: JoinPoint, aspectoPostProcessor: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            val manager = newComponentManager(activity)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(pjp, 0L, 0L, manager)
            return manager
        }

        @JvmStatic
        fun generatedComponentBody(activity: Hilt_HomeDashboardActivity): Any {
            // Calls componentManager() rather than reading the field, so the first call creates
            // the manager.
            return activity.componentManager().generatedComponent()
        }

        @JvmStatic
        fun generatedComponentTraced(activity: Hilt_HomeDashboardActivity, joinPoint: JoinPoint, aspectoPostProcessor: AspectLogging, pjp: ProceedingJoinPoint): Any {
            val component = generatedComponentBody(activity)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(pjp, 0L, 0L, component)
            return component
        }

        @JvmStatic
        fun defaultViewModelFactoryTraced(activity: Hilt_HomeDashboardActivity, joinPoint: JoinPoint, aspectoPostProcessor: AspectLogging, pjp: ProceedingJoinPoint): Any {
            val factory = activity.defaultViewModelFactoryBody()
            McDTelemetryManager.getGtManager()?.trackMethodExecution(pjp, 0L, 0L, factory)
            return factory
        }

        @JvmStatic
        fun injectBody(activity: Hilt_HomeDashboardActivity) {
            // The flag is set before the injector runs, so a repeated or reentrant inject call
            // does nothing. The unsafeCast requires this instance to actually be a
            // HomeDashboardActivity.
            if (!activity.injected) {
                activity.injected = true
                (activity.generatedComponent() as HomeDashboardActivity_GeneratedInjector).injectHomeDashboardActivity(UnsafeCasts.unsafeCast<HomeDashboardActivity>(activity))
            }
        }

        @JvmStatic
        fun injectTraced(activity: Hilt_HomeDashboardActivity, joinPoint: JoinPoint, aspectoPostProcessor: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            injectBody(activity)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(pjp, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun registerContextListener(activity: Hilt_HomeDashboardActivity) {
            // Called from the instance init block, so the listener exists before the activity's
            // context becomes available.
            activity.addOnContextAvailableListener(ContextAvailableListener(activity))
        }

        @JvmStatic
        fun registerContextListenerTraced(activity: Hilt_HomeDashboardActivity, joinPoint: JoinPoint, aspectoPostProcessor: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            registerContextListener(activity)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(pjp, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun componentManagerBody(activity: Hilt_HomeDashboardActivity): ActivityComponentManager? {
            // The unlocked check avoids the lock once a manager exists. The second check under the
            // lock stops two threads from each creating one. createComponentManager is open, so a
            // subclass override decides what gets stored.
            if (activity.componentManager == null) {
                synchronized(activity.lock) {
                    if (activity.componentManager == null) {
                        activity.componentManager = activity.createComponentManager()
                    }
                }
            }
            return activity.componentManager
        }

        @JvmStatic
        fun componentManagerTraced(activity: Hilt_HomeDashboardActivity, joinPoint: JoinPoint, aspectoPostProcessor: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            // componentManager() casts this result to a non-null type, so an override of
            // createComponentManager that returns null makes that cast throw.
            val manager = componentManagerBody(activity)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(pjp, 0L, 0L, manager)
            return manager
        }
    }

    /**
     * Keeps the activity it was registered for so that the callback injects that instance.
     */
    private class ContextAvailableListener(val activity: Hilt_HomeDashboardActivity) : OnContextAvailableListener {
        companion object {
            lateinit var onContextAvailablePoint: JoinPoint.StaticPart

            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory("Hilt_HomeDashboardActivity.java", ContextAvailableListener::class.java)

                onContextAvailablePoint = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig("1", "onContextAvailable", "com.ralnotra.homedashboard.activity.Hilt_HomeDashboardActivity$1", "android.content.Context", "context", "", "void"),
                    35
                )
            }

            @JvmStatic
            fun onContextAvailableBody(listener: ContextAvailableListener, context: Context) {
                listener.activity.inject()
            }

            @JvmStatic
            fun onContextAvailableTraced(listener: ContextAvailableListener, context: Context, joinPoint: JoinPoint, aspectoPostProcessor: AspectLogging, pjp: ProceedingJoinPoint): Any? {
                onContextAvailableBody(listener, context)
                McDTelemetryManager.getGtManager()?.trackMethodExecution(pjp, 0L, 0L, null)
                return null
            }

            /**
             * Sets onContextAvailablePoint when the companion initializes, before the first
             * callback needs it.
             */
            init {
                initJoinPoints()
            }
        }

        override fun onContextAvailable(context: Context) {
            // The join point records this listener as both this and target, with the context as
            // its only argument.
            val eventPair = Factory.makeJP(onContextAvailablePoint, this, this, context)
            onContextAvailableTraced(this, context, eventPair, AspectLogging.aspectOf(), eventPair as ProceedingJoinPoint)
        }

    }

    init {
        val eventPair = Factory.makeJP(initHiltInternalPoint, this, this)
        registerContextListenerTraced(this, eventPair, AspectLogging.aspectOf(), eventPair as ProceedingJoinPoint)
    }

    /**
     * Final, so subclasses cannot bypass the component manager. The returned component is what
     * injectBody casts to the injector.
     */
    final override fun generatedComponent(): Any? {
        val eventPair = Factory.makeJP(generatedComponentPoint, this, this)
        return generatedComponentTraced(this, eventPair, AspectLogging.aspectOf(), eventPair as ProceedingJoinPoint)
    }

    /**
     * Open for subclasses, but its result must be non-null because componentManager() casts it to
     * a non-null type.
     */
    open fun createComponentManager(): ActivityComponentManager? {
        val eventPair = Factory.makeJP(createComponentManagerPoint, this, this)
        return createComponentManagerTraced(this, eventPair, AspectLogging.aspectOf(), eventPair as ProceedingJoinPoint) as ActivityComponentManager?
    }

    open fun inject() {
        val eventPair = Factory.makeJP(injectPoint, this, this)
        injectTraced(this, eventPair, AspectLogging.aspectOf(), eventPair as ProceedingJoinPoint)
    }

    /**
     * Each access builds a new join point and a new wrapped factory; nothing is cached here.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
        val eventPair = Factory.makeJP(defaultViewModelFactoryPoint, this, this)
        return defaultViewModelFactoryTraced(this, eventPair, AspectLogging.aspectOf(), eventPair as ProceedingJoinPoint) as ViewModelProvider.Factory
    }

    final override fun componentManager(): ActivityComponentManager {
        val eventPair = Factory.makeJP(componentManagerPoint, this, this)
        return componentManagerTraced(this, eventPair, AspectLogging.aspectOf(), eventPair as ProceedingJoinPoint) as ActivityComponentManager
    }

    private fun defaultViewModelFactoryBody(): ViewModelProvider.Factory {
        // Wraps the factory supplied by the superclass through DefaultViewModelFactories, reading
        // super's value on every call.
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }
}
