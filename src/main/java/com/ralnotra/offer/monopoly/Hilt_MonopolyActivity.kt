/*
 * Sets up Hilt dependency injection for the monopoly activity, and sends each method here through
 * an AspectJ join point so that the call is reported to telemetry. Construction registers a
 * context listener. When the context arrives, the listener calls inject, which asks
 * generatedComponent for the Hilt component. That component comes from componentManager, which
 * builds the ActivityComponentManager on first use. Each method builds a join point from a static
 * part and passes it to a static advice function, which runs the matching body and then logs the
 * result if a telemetry manager exists.
 */
package com.ralnotra.offer.monopoly

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.offer.aop.AspectLogging
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Subclasses inherit this injection path, and the injector receives this instance cast to
 * MonopolyActivity.
 */
abstract class Hilt_MonopolyActivity : McDBaseActivity(), GeneratedComponentManagerHolder {
    /**
     * Null until first requested. Volatile, so a thread that sees it non-null in the unlocked
     * check of componentManagerBody also sees the fully built manager.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    /**
     * Set to true before the injector runs, so a second inject call, such as a repeated context
     * callback, does nothing.
     */
    @JvmField
    var injected = false

    /**
     * Monitor that guards creation of componentManager. Each instance has its own, so separate
     * activities never block each other.
     */
    @JvmField
    val componentManagerLock = Any()

    /**
     * Runs during construction, after the three fields above are initialized, because Kotlin runs
     * property initializers and init blocks in declaration order. The listener it registers is
     * what later triggers injection.
     */
    init {
        _initHiltInternal()
    }

    private fun _initHiltInternal() {
        // The cast to ProceedingJoinPoint on the next line relies on the object from
        // Factory.makeJP also implementing that interface; otherwise it throws ClassCastException,
        // and every wrapper here makes the same cast.
        val point = Factory.makeJP(initHiltInternalPoint, this, this)
        initHiltInternalAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Final, so subclasses cannot bypass the lazy creation. It returns the same manager on every
     * call after the first.
     */
    final override fun componentManager(): ActivityComponentManager {
        val point = Factory.makeJP(componentManagerPoint, this, this)
        return componentManagerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ActivityComponentManager
    }

    /**
     * Delegates to the component manager, so calling this forces the manager to be created if it
     * does not yet exist.
     */
    final override fun generatedComponent(): Any {
        val point = Factory.makeJP(generatedComponentPoint, this, this)
        return generatedComponentAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Any
    }

    /**
     * Open, so a subclass can supply another manager. componentManagerBody calls it only inside
     * the lock and only while no manager is stored.
     */
    open fun createComponentManager(): ActivityComponentManager {
        val point = Factory.makeJP(createComponentManagerPoint, this, this)
        return createComponentManagerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ActivityComponentManager
    }

    /**
     * Repeated calls inject at most once, because injectBody checks and then sets the injected
     * flag.
     */
    open fun inject() {
        val point = Factory.makeJP(injectPoint, this, this)
        injectAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Each read calls DefaultViewModelFactories.getActivityFactory again with the inherited
     * factory as its delegate, and logs the result.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        val point = Factory.makeJP(defaultViewModelProviderFactoryPoint, this, this)
        return defaultViewModelProviderFactoryAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ViewModelProvider.Factory
    }

    // Lets the static bodies reach the inherited factory.
    private fun `super$getDefaultViewModelProviderFactory`(): ViewModelProvider.Factory {
        // Must use super directly, because reading the overridden property here would re-enter
        // defaultViewModelProviderFactoryBody and recurse without end.
        return super.defaultViewModelProviderFactory
    }

    // Injects the activity once its context becomes available.
    class ContextAvailableListener(@JvmField val activity: Hilt_MonopolyActivity) : OnContextAvailableListener {
        override fun onContextAvailable(context: Context) {
            // This listener is both this and target of the join point, and the context is its one
            // argument. The body never uses the context.
            val point = Factory.makeJP(onContextAvailablePoint, this, this, context)
            onContextAvailableAdvice(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        companion object {
            @JvmField
            var onContextAvailablePoint: JoinPoint.StaticPart? = null

            init {
                // Runs when the listener class is first used, so onContextAvailablePoint is set
                // before onContextAvailable builds a join point from it.
                initJoinPoints()
            }

            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory("Hilt_MonopolyActivity.java", ContextAvailableListener::class.java)
                onContextAvailablePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onContextAvailable", "com.ralnotra.offer.monopoly.Hilt_MonopolyActivity\$1", "android.content.Context", "context", "", "void"), 35)
            }

            @JvmStatic
            fun onContextAvailableBody(listener: ContextAvailableListener, context: Context, point: JoinPoint) {
                // Ignores both the context and the join point. The activity's injected flag keeps
                // this from injecting twice.
                listener.activity.inject()
            }

            // Runs the body and reports the execution to telemetry.
            @JvmStatic
            fun onContextAvailableAdvice(listener: ContextAvailableListener, context: Context, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
                onContextAvailableBody(listener, context, joinPoint)
                // getGtManager may return null, and then the safe call skips logging. The body has
                // already run either way.
                val manager = McDTelemetryManager.Companion.getGtManager()
                manager?.logMethodExecution(joinPoint, 0L, 0L, null)
                return null
            }
        }
    }

    /**
     * Its init runs when the class is first used, before any constructor needs
     * initHiltInternalPoint.
     */
    companion object {
        // Join point static parts, set up once per class.
        @JvmField
        var initHiltInternalPoint: JoinPoint.StaticPart? = null
        @JvmField
        var generatedComponentPoint: JoinPoint.StaticPart? = null
        @JvmField
        var createComponentManagerPoint: JoinPoint.StaticPart? = null
        @JvmField
        var componentManagerPoint: JoinPoint.StaticPart? = null
        @JvmField
        var injectPoint: JoinPoint.StaticPart? = null
        @JvmField
        var defaultViewModelProviderFactoryPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Each static part pairs one method's signature with the method-execution kind. makeJP
            // later combines it with the live this, target and arguments.
            val factory = Factory("Hilt_MonopolyActivity.java", Hilt_MonopolyActivity::class.java)
            initHiltInternalPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "_initHiltInternal", "com.ralnotra.offer.monopoly.Hilt_MonopolyActivity", "", "", "", "void"), 32)
            generatedComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "generatedComponent", "com.ralnotra.offer.monopoly.Hilt_MonopolyActivity", "", "", "", "java.lang.Object"), 42)
            createComponentManagerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "createComponentManager", "com.ralnotra.offer.monopoly.Hilt_MonopolyActivity", "", "", "", "dagger.hilt.android.internal.managers.ActivityComponentManager"), 46)
            componentManagerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "componentManager", "com.ralnotra.offer.monopoly.Hilt_MonopolyActivity", "", "", "", "dagger.hilt.android.internal.managers.ActivityComponentManager"), 51)
            injectPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "inject", "com.ralnotra.offer.monopoly.Hilt_MonopolyActivity", "", "", "", "void"), 62)
            defaultViewModelProviderFactoryPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultViewModelProviderFactory", "com.ralnotra.offer.monopoly.Hilt_MonopolyActivity", "", "", "", "androidx.lifecycle.ViewModelProvider\$Factory"), 70)
        }

        @JvmStatic
        fun createComponentManagerBody(activity: Hilt_MonopolyActivity, point: JoinPoint): ActivityComponentManager {
            // Receives the activity itself, so each manager belongs to one activity instance.
            return ActivityComponentManager(activity)
        }

        @JvmStatic
        fun createComponentManagerAdvice(activity: Hilt_MonopolyActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val manager = createComponentManagerBody(activity, joinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            // Reports the new manager as the call's result, with zero for both numeric arguments.
            gtManager?.logMethodExecution(joinPoint, 0L, 0L, manager)
            return manager
        }

        @JvmStatic
        fun generatedComponentBody(activity: Hilt_MonopolyActivity, point: JoinPoint): Any {
            // Goes through componentManager, so the first call here may create the manager under
            // its lock.
            return activity.componentManager().generatedComponent()
        }

        @JvmStatic
        fun generatedComponentAdvice(activity: Hilt_MonopolyActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val component = generatedComponentBody(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, component)
            return component
        }

        @JvmStatic
        fun defaultViewModelProviderFactoryBody(activity: Hilt_MonopolyActivity, point: JoinPoint): ViewModelProvider.Factory {
            // Passes the inherited factory, reached through the bridge method, for Hilt to wrap.
            return DefaultViewModelFactories.getActivityFactory(activity, activity.`super$getDefaultViewModelProviderFactory`())
        }

        @JvmStatic
        fun defaultViewModelProviderFactoryAdvice(activity: Hilt_MonopolyActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val factory = defaultViewModelProviderFactoryBody(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, factory)
            return factory
        }

        @JvmStatic
        fun injectBody(activity: Hilt_MonopolyActivity, point: JoinPoint) {
            // The flag is set before the injector runs, so if injection throws, later inject calls
            // do not retry it.
            if (!activity.injected) {
                activity.injected = true
                (activity.generatedComponent() as MonopolyActivity_GeneratedInjector).injectMonopolyActivity(
                    UnsafeCasts.unsafeCast<MonopolyActivity>(activity)
                )
            }
        }

        @JvmStatic
        fun injectAdvice(activity: Hilt_MonopolyActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            injectBody(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun initHiltInternalBody(activity: Hilt_MonopolyActivity, point: JoinPoint) {
            // Only registers the listener. Injection waits until the listener fires with a
            // context.
            activity.addOnContextAvailableListener(ContextAvailableListener(activity))
        }

        @JvmStatic
        fun initHiltInternalAdvice(activity: Hilt_MonopolyActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            initHiltInternalBody(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Creates the component manager lazily with double-checked locking.
        @JvmStatic
        fun componentManagerBody(activity: Hilt_MonopolyActivity, point: JoinPoint): ActivityComponentManager {
            // The unlocked first check keeps calls lock-free once the manager exists.
            if (activity.componentManager == null) {
                synchronized(activity.componentManagerLock) {
                    // The second check inside the lock stops two threads that both saw null from
                    // creating two managers.
                    if (activity.componentManager == null) {
                        activity.componentManager = activity.createComponentManager()
                    }
                }
            }
            // Non-null here, because every path above leaves a manager stored.
            return activity.componentManager!!
        }

        @JvmStatic
        fun componentManagerAdvice(activity: Hilt_MonopolyActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val manager = componentManagerBody(activity, joinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            // The logged result is the stored manager, whether it was just created or reused.
            gtManager?.logMethodExecution(joinPoint, 0L, 0L, manager)
            return manager
        }
    }
}
