/*
 * Performs Hilt field injection for OrderMultiStoreListSelectionActivity on top of
 * RestaurantSearchActivity, with a telemetry report after each step. During construction a
 * ContextAvailableListener is registered. Its callback invokes inject, which fetches the component
 * through generatedComponent, which reads it from componentManager. componentManager creates an
 * ActivityComponentManager lazily under a lock and caches it. The component, cast to
 * OrderMultiStoreListSelectionActivity_GeneratedInjector, fills this instance's fields once,
 * guarded by the injected flag. Every wrapped method makes a join point from a companion static
 * part, runs its static body, then hands the join point and result to trackMethodExecution if
 * getGTManager yields a manager.
 */
package com.ralnotra.restaurant.activity

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.restaurant.aop.AspectLogging
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Hilt base class of [OrderMultiStoreListSelectionActivity]. Every method runs through the
 * logging aspect, which reports its execution to telemetry.
 */
public abstract class Hilt_OrderMultiStoreListSelectionActivity : RestaurantSearchActivity(), GeneratedComponentManagerHolder {

    @Volatile
    @JvmField
    var cachedComponentManager: ActivityComponentManager? = null

    /**
     * Lock object used only by componentManager_aroundBody8, so concurrent first calls create and
     * store one manager between them.
     */
    @JvmField
    val componentManagerLock = Any()

    /**
     * Flipped to true before the injector runs. Any later inject call leaves the fields alone,
     * even if the earlier injection threw.
     */
    @JvmField
    var injected = false

    /**
     * Executes during construction, when no context exists yet, so it only registers the listener
     * that performs injection later.
     */
    init {
        initHiltInternal()
    }

    private fun initHiltInternal() {
        // The lateinit read here succeeds because touching the companion runs its init block,
        // which assigns every static part first.
        val point = Factory.makeJP(initHiltInternalPart, this, this)
        // The wrapper calls the body and only then looks up telemetry, so a failure in the body
        // leaves the call unreported.
        initHiltInternal_aroundBody1(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Each read of the property goes through the wrapper and produces a telemetry report before
     * the value is cast back to ViewModelProvider.Factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val point = Factory.makeJP(defaultViewModelProviderFactoryPart, this, this)
            return defaultViewModelFactoryBody_aroundBody13(
                this,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            ) as ViewModelProvider.Factory
        }

    /**
     * Final, so all callers share the cached manager; after the first successful call the same
     * ActivityComponentManager is returned every time.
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
     * Open for subclasses that need a different manager. Through componentManager it runs only
     * inside the lock while no manager is cached.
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
     * Reaches the component through componentManager, so the first call here also triggers
     * creation of the manager.
     */
    final override fun generatedComponent(): Any? {
        val point = Factory.makeJP(generatedComponentPart, this, this)
        return generatedComponent_aroundBody5(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The injection itself happens at most once because of the injected flag, but every call still
     * sends a report.
     */
    open fun inject() {
        val point = Factory.makeJP(injectPart, this, this)
        inject_aroundBody11(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Lets the static factory body reach the superclass implementation, since super is only usable
     * inside an instance member.
     */
    private fun superDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return super.defaultViewModelProviderFactory
    }

    /**
     * Listener that injects the activity once its context is available.
     */
    class ContextAvailableListener(@JvmField val activity: Hilt_OrderMultiStoreListSelectionActivity) :
        OnContextAvailableListener {

        /**
         * Invoked once the activity's context is available; it builds the join point with the
         * context as its argument and delegates to the wrapper.
         */
        override fun onContextAvailable(context: Context) {
            val point = Factory.makeJP(onContextAvailablePart, this, this, context)
            onContextAvailable_aroundBody1(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        companion object {
            /**
             * Static part for every onContextAvailable join point; assigned by initJoinPoints when
             * the listener's companion initializes.
             */
            lateinit var onContextAvailablePart: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            /**
             * Must run before any listener callback reads onContextAvailablePart, which the
             * companion's init block ensures.
             */
            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory(
                    "Hilt_OrderMultiStoreListSelectionActivity.java",
                    ContextAvailableListener::class.java
                )
                onContextAvailablePart = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onContextAvailable",
                        "com.ralnotra.restaurant.activity.Hilt_OrderMultiStoreListSelectionActivity$1",
                        "android.content.Context", "context", "", "void"
                    ), 34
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
                // Runs inject only after construction has completed and a context exists; repeated
                // callbacks are absorbed by the injected flag.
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
                // If inject throws, the exception leaves this method before the telemetry lookup,
                // so no report is sent.
                onContextAvailable_aroundBody0(listener, context, joinPoint)
                val manager = McDTelemetryManager.Companion.getGTManager()
                // A null result from getGTManager only skips the report; the injection has already
                // happened by this point.
                if (manager != null) {
                    manager.trackMethodExecution(joinPoint, 0L, 0L, null)
                }
                return null
            }
        }
    }

    companion object {
        /**
         * Static parts for each wrapped method, shared by all instances and assigned together by
         * initJoinPoints; reading one before that throws, because they are lateinit.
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
         * Creates one static part per wrapped method via Factory.makeSJP; any method that is newly
         * wrapped needs an entry here as well.
         */
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory(
                "Hilt_OrderMultiStoreListSelectionActivity.java",
                Hilt_OrderMultiStoreListSelectionActivity::class.java
            )
            initHiltInternalPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2", "_initHiltInternal",
                    "com.ralnotra.restaurant.activity.Hilt_OrderMultiStoreListSelectionActivity", "", "", "", "void"
                ), 31
            )
            generatedComponentPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "generatedComponent",
                    "com.ralnotra.restaurant.activity.Hilt_OrderMultiStoreListSelectionActivity", "", "", "",
                    "java.lang.Object"
                ), 41
            )
            createComponentManagerPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "4", "createComponentManager",
                    "com.ralnotra.restaurant.activity.Hilt_OrderMultiStoreListSelectionActivity", "", "", "",
                    "dagger.hilt.android.internal.managers.ActivityComponentManager"
                ), 45
            )
            componentManagerPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "componentManager",
                    "com.ralnotra.restaurant.activity.Hilt_OrderMultiStoreListSelectionActivity", "", "", "",
                    "dagger.hilt.android.internal.managers.ActivityComponentManager"
                ), 50
            )
            injectPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "4", "inject", "com.ralnotra.restaurant.activity.Hilt_OrderMultiStoreListSelectionActivity",
                    "", "", "", "void"
                ), 61
            )
            defaultViewModelProviderFactoryPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "getDefaultViewModelProviderFactory",
                    "com.ralnotra.restaurant.activity.Hilt_OrderMultiStoreListSelectionActivity", "", "", "",
                    "androidx.lifecycle.ViewModelProvider\$Factory"
                ), 69
            )
        }

        /**
         * Original body of initHiltInternal.
         */
        @JvmStatic
        fun initHiltInternal_aroundBody0(
            activity: Hilt_OrderMultiStoreListSelectionActivity,
            point: JoinPoint
        ) {
            // The listener stores a strong reference to this activity in its activity field for
            // use in its callback.
            activity.addOnContextAvailableListener(ContextAvailableListener(activity))
        }

        /**
         * Runs the initHiltInternal body and reports its execution to telemetry.
         */
        @JvmStatic
        fun initHiltInternal_aroundBody1(
            activity: Hilt_OrderMultiStoreListSelectionActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            initHiltInternal_aroundBody0(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // The result argument is null because initHiltInternal produces no value.
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Original body of getDefaultViewModelProviderFactory.
         */
        @JvmStatic
        fun defaultViewModelFactoryBody_aroundBody12(
            activity: Hilt_OrderMultiStoreListSelectionActivity,
            point: JoinPoint
        ): ViewModelProvider.Factory {
            // Wraps the superclass default factory so that view models Hilt does not provide fall
            // back to it.
            return DefaultViewModelFactories.getActivityFactory(
                activity,
                activity.superDefaultViewModelProviderFactory()
            )
        }

        /**
         * Runs the getDefaultViewModelProviderFactory body and reports its execution to telemetry.
         */
        @JvmStatic
        fun defaultViewModelFactoryBody_aroundBody13(
            activity: Hilt_OrderMultiStoreListSelectionActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val factory = defaultViewModelFactoryBody_aroundBody12(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // The new factory is reported as the result and then returned to the getter.
                manager.trackMethodExecution(joinPoint, 0L, 0L, factory)
            }
            return factory
        }

        /**
         * Original body of generatedComponent.
         */
        @JvmStatic
        fun generatedComponent_aroundBody4(
            activity: Hilt_OrderMultiStoreListSelectionActivity,
            point: JoinPoint
        ): Any? {
            // componentManager returns the same cached manager after its first call, so repeated
            // calls yield that manager's component.
            return activity.componentManager().generatedComponent()
        }

        /**
         * Runs the generatedComponent body and reports its execution to telemetry.
         */
        @JvmStatic
        fun generatedComponent_aroundBody5(
            activity: Hilt_OrderMultiStoreListSelectionActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val component = generatedComponent_aroundBody4(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Sends the component as the result argument, whereas wrappers for methods without
                // a return value send null.
                manager.trackMethodExecution(joinPoint, 0L, 0L, component)
            }
            return component
        }

        /**
         * Original body of createComponentManager.
         */
        @JvmStatic
        fun createComponentManager_aroundBody6(
            activity: Hilt_OrderMultiStoreListSelectionActivity,
            point: JoinPoint
        ): ActivityComponentManager {
            // A fresh manager bound to this activity is built on each call; caching is left to
            // componentManager_aroundBody8.
            return ActivityComponentManager(activity)
        }

        /**
         * Runs the createComponentManager body and reports its execution to telemetry.
         */
        @JvmStatic
        fun createComponentManager_aroundBody7(
            activity: Hilt_OrderMultiStoreListSelectionActivity,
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
            activity: Hilt_OrderMultiStoreListSelectionActivity,
            point: JoinPoint
        ): ActivityComponentManager? {
            // Example: two threads on a fresh activity both see null, and one takes the lock first
            // and stores a manager. The other then sees it set inside the lock and creates
            // nothing.
            if (activity.cachedComponentManager == null) {
                synchronized(activity.componentManagerLock) {
                    // The second check under the lock is what stops the losing thread from
                    // creating a second manager.
                    if (activity.cachedComponentManager == null) {
                        activity.cachedComponentManager = activity.createComponentManager()
                    }
                }
            }
            // Read after the lock is released, so every caller gets the manager that was stored
            // first, which the caller casts to non-null.
            return activity.cachedComponentManager
        }

        /**
         * Runs the componentManager body and reports its execution to telemetry.
         */
        @JvmStatic
        fun componentManager_aroundBody9(
            activity: Hilt_OrderMultiStoreListSelectionActivity,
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
         * Original body of inject.
         */
        @JvmStatic
        fun inject_aroundBody10(
            activity: Hilt_OrderMultiStoreListSelectionActivity,
            point: JoinPoint
        ) {
            // The flag is flipped before the injector runs, so an inject call that re-enters
            // during injection returns straight away.
            if (!activity.injected) {
                // Requires the component to implement
                // OrderMultiStoreListSelectionActivity_GeneratedInjector; unsafeCast treats this
                // instance as OrderMultiStoreListSelectionActivity.
                activity.injected = true
                (activity.generatedComponent() as OrderMultiStoreListSelectionActivity_GeneratedInjector)
                    .injectOrderMultiStoreListSelectionActivity(
                        UnsafeCasts.unsafeCast<OrderMultiStoreListSelectionActivity>(activity)
                    )
            }
        }

        /**
         * Runs the inject body and reports its execution to telemetry.
         */
        @JvmStatic
        fun inject_aroundBody11(
            activity: Hilt_OrderMultiStoreListSelectionActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            inject_aroundBody10(activity, joinPoint)
            val manager = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Passes null as the result since inject returns nothing; this report is sent even
                // when the flag made the body skip injection.
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
