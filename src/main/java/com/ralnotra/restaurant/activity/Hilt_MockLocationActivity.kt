/*
 * Runs Hilt field injection for MockLocationActivity and sends a telemetry report around each
 * step. The constructor's init block registers a ContextAvailableListener. When the context
 * becomes available, the listener calls inject, which gets the component from generatedComponent.
 * generatedComponent takes it from componentManager, a lazily created ActivityComponentManager
 * guarded by a lock. The component is cast to MockLocationActivity_GeneratedInjector and fills
 * this instance's fields once, as tracked by the injected flag. Apart from
 * superDefaultViewModelProviderFactory, each instance method builds a join point from a static
 * part prepared in a companion, runs the body, then passes the join point and result to
 * trackMethodExecution when getGTManager returns a manager.
 */
package com.ralnotra.restaurant.activity

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.restaurant.aop.AspectLogging
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Hilt base class of [MockLocationActivity]. Every method runs through the logging aspect,
 * which reports its execution to telemetry.
 */
public abstract class Hilt_MockLocationActivity : McDBaseActivity(), GeneratedComponentManagerHolder {

    @Volatile
    @JvmField
    var cachedComponentManager: ActivityComponentManager? = null

    /**
     * Monitor for the double-checked creation of cachedComponentManager, so threads that race on a
     * null field still end up sharing one manager.
     */
    @JvmField
    val componentManagerLock = Any()

    /**
     * Becomes true at the start of inject_aroundBody2, so later inject calls do nothing. It is set
     * before the injector runs, so an injection that throws is not attempted again.
     */
    @JvmField
    var injected = false

    /**
     * Runs in the constructor, before the activity has a context, so injection is only scheduled
     * here and is carried out later by ContextAvailableListener.
     */
    init {
        initHiltInternal()
    }

    private fun initHiltInternal() {
        // Reading initHiltInternalPart loads the companion, whose init block fills every static
        // part, so this lateinit read finds a value.
        val point = Factory.makeJP(initHiltInternalPart, this, this)
        // The same join point is passed as both the plain and the proceeding join point. The
        // wrapper runs the body first and reports afterwards, so nothing is reported if the body
        // throws.
        initHiltInternal_aroundBody1(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * This method generates the component and injects the dagger services.
     */
    open fun inject() {
        // The body skips the injection after the first call, but the telemetry report is still
        // sent on every call.
        val point = Factory.makeJP(injectPart, this, this)
        inject_aroundBody3(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Every read of this property runs the wrapped body and sends a report, and the returned value
     * is cast back from Any? to ViewModelProvider.Factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val point = Factory.makeJP(defaultViewModelProviderFactoryPart, this, this)
            return defaultViewModelFactoryBody_aroundBody11(
                this,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            ) as ViewModelProvider.Factory
        }

    /**
     * Final, so each caller goes through the same cache. Once a manager is stored, every later
     * call returns that same instance.
     */
    final override fun componentManager(): ActivityComponentManager {
        val point = Factory.makeJP(componentManagerPart, this, this)
        return componentManager_aroundBody9(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as ActivityComponentManager
    }

    /**
     * This method generates the Dagger Component.
     */
    final override fun generatedComponent(): Any? {
        // Goes through componentManager, so the first call here also creates the manager through
        // createComponentManager.
        val point = Factory.makeJP(generatedComponentPart, this, this)
        return generatedComponent_aroundBody5(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Open so a subclass can supply its own manager. When reached through componentManager, it
     * runs inside the lock and only while the cache is still null.
     */
    open fun createComponentManager(): ActivityComponentManager {
        val point = Factory.makeJP(createComponentManagerPart, this, this)
        return createComponentManager_aroundBody7(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as ActivityComponentManager
    }

    /**
     * Exposes the superclass getter to the companion's static body, which cannot use super on the
     * activity it receives as a parameter.
     */
    private fun superDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return super.defaultViewModelProviderFactory
    }

    /**
     * Listener that injects the activity once its context is available.
     */
    class ContextAvailableListener(@JvmField val activity: Hilt_MockLocationActivity) :
        OnContextAvailableListener {

        /**
         * Called once the activity reports its context available; it only builds the join point
         * and forwards the call through the logging wrapper.
         */
        override fun onContextAvailable(context: Context) {
            val point = Factory.makeJP(onContextAvailablePart, this, this, context)
            onContextAvailable_aroundBody1(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        companion object {
            /**
             * Static description of onContextAvailable, shared by every join point the listener
             * creates and filled by initJoinPoints from the init block below.
             */
            lateinit var onContextAvailablePart: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory("Hilt_MockLocationActivity.java", ContextAvailableListener::class.java)
                onContextAvailablePart = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onContextAvailable", "com.ralnotra.restaurant.activity.Hilt_MockLocationActivity$1",
                        "android.content.Context", "context", "", "void"
                    ), 35
                )
            }

            /**
             * Original body of onContextAvailable.
             */
            @JvmStatic
            fun onContextAvailable_aroundBody0(
                listener: ContextAvailableListener,
                context: Context,
                point: JoinPoint
            ) {
                // Runs inject after the constructor has finished and the context exists; inject's
                // own flag makes repeated calls harmless.
                listener.activity.inject()
            }

            /**
             * Runs the onContextAvailable body and reports its execution to telemetry.
             */
            @JvmStatic
            fun onContextAvailable_aroundBody1(
                listener: ContextAvailableListener,
                context: Context,
                point: JoinPoint,
                logging: AspectLogging,
                joinPoint: ProceedingJoinPoint
            ): Any? {
                // The body runs before the telemetry lookup, so an exception from inject
                // propagates and skips the report.
                onContextAvailable_aroundBody0(listener, context, joinPoint)
                val manager = McDTelemetryManager.Companion.getGTManager()
                // With no manager from getGTManager the call still completes and is simply not
                // reported.
                if (manager != null) {
                    manager.trackMethodExecution(joinPoint, 0L, 0L, null)
                }
                return null
            }
        }
    }

    companion object {
        /**
         * Static parts for each wrapped method, shared by all instances. Each is lateinit and
         * filled once by initJoinPoints when the companion initializes.
         */
        lateinit var initHiltInternalPart: JoinPoint.StaticPart
        lateinit var generatedComponentPart: JoinPoint.StaticPart
        lateinit var createComponentManagerPart: JoinPoint.StaticPart
        lateinit var componentManagerPart: JoinPoint.StaticPart
        lateinit var injectPart: JoinPoint.StaticPart
        lateinit var defaultViewModelProviderFactoryPart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        /**
         * Builds one static part per wrapped method with Factory.makeSJP. A method that is newly
         * wrapped needs its own part here, or reading its lateinit field throws.
         */
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("Hilt_MockLocationActivity.java", Hilt_MockLocationActivity::class.java)
            initHiltInternalPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2", "_initHiltInternal", "com.ralnotra.restaurant.activity.Hilt_MockLocationActivity", "",
                    "", "", "void"
                ), 32
            )
            generatedComponentPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "generatedComponent", "com.ralnotra.restaurant.activity.Hilt_MockLocationActivity", "",
                    "", "", "java.lang.Object"
                ), 42
            )
            createComponentManagerPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "4", "createComponentManager", "com.ralnotra.restaurant.activity.Hilt_MockLocationActivity",
                    "", "", "", "dagger.hilt.android.internal.managers.ActivityComponentManager"
                ), 46
            )
            componentManagerPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "componentManager", "com.ralnotra.restaurant.activity.Hilt_MockLocationActivity", "",
                    "", "", "dagger.hilt.android.internal.managers.ActivityComponentManager"
                ), 51
            )
            injectPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "4", "inject", "com.ralnotra.restaurant.activity.Hilt_MockLocationActivity", "", "", "",
                    "void"
                ), 62
            )
            defaultViewModelProviderFactoryPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "getDefaultViewModelProviderFactory",
                    "com.ralnotra.restaurant.activity.Hilt_MockLocationActivity", "", "", "",
                    "androidx.lifecycle.ViewModelProvider\$Factory"
                ), 70
            )
        }

        /**
         * Original body of initHiltInternal.
         */
        @JvmStatic
        fun initHiltInternal_aroundBody0(
            activity: Hilt_MockLocationActivity,
            point: JoinPoint
        ) {
            // Registers a listener that keeps a strong reference to this activity in its activity
            // field.
            activity.addOnContextAvailableListener(ContextAvailableListener(activity))
        }

        /**
         * Runs the initHiltInternal body and reports its execution to telemetry.
         */
        @JvmStatic
        fun initHiltInternal_aroundBody1(
            activity: Hilt_MockLocationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            initHiltInternal_aroundBody0(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Passes null as the result because initHiltInternal returns nothing.
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Original body of inject.
         */
        @JvmStatic
        fun inject_aroundBody2(
            activity: Hilt_MockLocationActivity,
            point: JoinPoint
        ) {
            // On the first call the flag is flipped before injecting, so a call that re-enters
            // inject during injection returns at once.
            if (!activity.injected) {
                // The component must implement MockLocationActivity_GeneratedInjector, and
                // unsafeCast treats this instance as a MockLocationActivity, so only that subclass
                // is expected here.
                activity.injected = true
                (activity.generatedComponent() as MockLocationActivity_GeneratedInjector)
                    .injectMockLocationActivity(UnsafeCasts.unsafeCast<MockLocationActivity>(activity))
            }
        }

        /**
         * Runs the inject body and reports its execution to telemetry.
         */
        @JvmStatic
        fun inject_aroundBody3(
            activity: Hilt_MockLocationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            inject_aroundBody2(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Original body of generatedComponent.
         */
        @JvmStatic
        fun generatedComponent_aroundBody4(
            activity: Hilt_MockLocationActivity,
            point: JoinPoint
        ): Any? {
            // The cached manager is reused after the first call, so every call returns the
            // component held by that single manager.
            return activity.componentManager().generatedComponent()
        }

        /**
         * Runs the generatedComponent body and reports its execution to telemetry.
         */
        @JvmStatic
        fun generatedComponent_aroundBody5(
            activity: Hilt_MockLocationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val component = generatedComponent_aroundBody4(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // The component itself is passed as the result argument, unlike the wrappers for
                // methods that return nothing, which pass null.
                manager.trackMethodExecution(joinPoint, 0L, 0L, component)
            }
            return component
        }

        /**
         * Original body of createComponentManager.
         */
        @JvmStatic
        fun createComponentManager_aroundBody6(
            activity: Hilt_MockLocationActivity,
            point: JoinPoint
        ): ActivityComponentManager {
            // Builds a new manager bound to this activity each time it is called; caching happens
            // only in componentManager_aroundBody8.
            return ActivityComponentManager(activity)
        }

        /**
         * Runs the createComponentManager body and reports its execution to telemetry.
         */
        @JvmStatic
        fun createComponentManager_aroundBody7(
            activity: Hilt_MockLocationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val componentManager = createComponentManager_aroundBody6(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, componentManager)
            }
            return componentManager
        }

        /**
         * Original body of componentManager; creates the manager once with double-checked locking.
         */
        @JvmStatic
        fun componentManager_aroundBody8(
            activity: Hilt_MockLocationActivity,
            point: JoinPoint
        ): ActivityComponentManager? {
            // Example: on a fresh activity, the first call finds null, takes the lock, finds null
            // again and stores the new manager. A second call finds the field set and returns
            // without locking.
            if (activity.cachedComponentManager == null) {
                synchronized(activity.componentManagerLock) {
                    // Checked again under the lock because another thread may have stored a
                    // manager between the first check and taking the lock.
                    if (activity.cachedComponentManager == null) {
                        activity.cachedComponentManager = activity.createComponentManager()
                    }
                }
            }
            // Read after the block, so it returns whichever manager was stored first; the caller
            // casts it to a non-null ActivityComponentManager.
            return activity.cachedComponentManager
        }

        /**
         * Runs the componentManager body and reports its execution to telemetry.
         */
        @JvmStatic
        fun componentManager_aroundBody9(
            activity: Hilt_MockLocationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val componentManager = componentManager_aroundBody8(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, componentManager)
            }
            return componentManager
        }

        /**
         * Original body of getDefaultViewModelProviderFactory.
         */
        @JvmStatic
        fun defaultViewModelFactoryBody_aroundBody10(
            activity: Hilt_MockLocationActivity,
            point: JoinPoint
        ): ViewModelProvider.Factory {
            // Passes the superclass default factory in as the delegate, so Hilt's factory can fall
            // back to it for view models it does not provide itself.
            return DefaultViewModelFactories.getActivityFactory(
                activity,
                activity.superDefaultViewModelProviderFactory()
            )
        }

        /**
         * Runs the getDefaultViewModelProviderFactory body and reports its execution to telemetry.
         */
        @JvmStatic
        fun defaultViewModelFactoryBody_aroundBody11(
            activity: Hilt_MockLocationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val factory = defaultViewModelFactoryBody_aroundBody10(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Reports the built factory as the result before handing it back to the getter.
                manager.trackMethodExecution(joinPoint, 0L, 0L, factory)
            }
            return factory
        }
    }
}
