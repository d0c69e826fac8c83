/*
 * Hooks Hilt field injection into a store-selection activity and sends every Hilt entry point
 * through a logging wrapper. Construction registers a context listener. When the context becomes
 * available, the listener calls inject. inject asks generatedComponent for the component, which
 * comes from a lazily created ActivityComponentManager, and hands the activity to that component's
 * injector. Each public method builds an AspectJ join point from a static part and passes it to a
 * companion "Aspect" function. That function runs the matching "Body" function, then reports the
 * call and its result to the shared gtManager when one is set.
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
 * Abstract base meant for StoreSelectionActivity, which injectBody casts the instance to.
 * Implementing GeneratedComponentManagerHolder is how Hilt reaches componentManager() and
 * generatedComponent() from the activity.
 */
abstract class Hilt_StoreSelectionActivity : FilterBaseActivity(), GeneratedComponentManagerHolder {
    /**
     * Null until the first componentManager() call. Volatile, so a manager written inside the lock
     * is visible to threads that do the first unlocked check in lazyComponentManager.
     */
    @Volatile
    @JvmField
    var componentManagerInstance: ActivityComponentManager? = null

    /**
     * Monitor for the double-checked creation in lazyComponentManager; each activity instance has
     * its own.
     */
    @JvmField
    val lock = Object()

    /**
     * Set to true before the injector runs, so later inject calls do nothing, and an injection
     * that throws is not tried again.
     */
    @JvmField
    var injected: Boolean = false

    /**
     * Runs during construction, so the listener is registered before the activity's context can
     * become available.
     */
    init {
        initHiltInternal()
    }

    private fun initHiltInternal() {
        val thisJoinPoint = Factory.makeJP(initHiltInternalPart, this, this)
        // addContextListenerAspect registers the listener and then logs under the
        // initHiltInternalPart signature.
        addContextListenerAspect(this, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Final, so subclasses cannot change how the manager is reached. The result is the cached
     * manager from lazyComponentManager, logged on each call.
     */
    final override fun componentManager(): ActivityComponentManager? {
        val thisJoinPoint = Factory.makeJP(componentManagerPart, this, this)
        return componentManagerAspect(this, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint) as ActivityComponentManager?
    }

    /**
     * Open hook for building the manager. In this class it is called only from
     * lazyComponentManager inside the lock, so with the base body it runs once per activity.
     */
    open fun createComponentManager(): ActivityComponentManager? {
        val thisJoinPoint = Factory.makeJP(createComponentManagerPart, this, this)
        return createComponentManagerAspect(this, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint) as ActivityComponentManager?
    }

    /**
     * The object Hilt injects from. Reading it also creates the manager on first use, via
     * componentManager().
     */
    final override fun generatedComponent(): Any? {
        val thisJoinPoint = Factory.makeJP(generatedComponentPart, this, this)
        return generatedComponentAspect(this, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Recomputed on every read: a fresh join point, then a fresh call to
     * DefaultViewModelFactories.getActivityFactory wrapping the inherited factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val thisJoinPoint = Factory.makeJP(defaultViewModelProviderFactoryPart, this, this)
            return defaultViewModelProviderFactoryAspect(this, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint) as ViewModelProvider.Factory
        }

    /**
     * Reached from the context listener. After the first call, the injected flag turns repeats
     * into no-ops apart from logging.
     */
    open fun inject() {
        val thisJoinPoint = Factory.makeJP(injectPart, this, this)
        injectAspect(this, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    // Gives the static body access to the inherited factory.
    private fun superGetDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return super.defaultViewModelProviderFactory
    }

    companion object {
        /** Join point for _initHiltInternal */
        lateinit var initHiltInternalPart: JoinPoint.StaticPart

        /** Join point for generatedComponent */
        lateinit var generatedComponentPart: JoinPoint.StaticPart

        /** Join point for createComponentManager */
        lateinit var createComponentManagerPart: JoinPoint.StaticPart

        /** Join point for componentManager */
        lateinit var componentManagerPart: JoinPoint.StaticPart

        /** Join point for inject */
        lateinit var injectPart: JoinPoint.StaticPart

        /** Join point for getDefaultViewModelProviderFactory */
        lateinit var defaultViewModelProviderFactoryPart: JoinPoint.StaticPart

        /** Define Join Points */
        @JvmStatic
        fun initJoinPoints() {

            // One factory serves all six static parts below, each a method-execution part carrying
            // a method signature for this class.
            val factory = Factory("Hilt_StoreSelectionActivity.java", Hilt_StoreSelectionActivity::class.java)
            initHiltInternalPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("2", "_initHiltInternal", "com.ralnotra.restaurant.activity.Hilt_StoreSelectionActivity", "", "", "", "void"), 31)
            generatedComponentPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("11", "generatedComponent", "com.ralnotra.restaurant.activity.Hilt_StoreSelectionActivity", "", "", "", "java.lang.Object"), 41)
            createComponentManagerPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("4", "createComponentManager", "com.ralnotra.restaurant.activity.Hilt_StoreSelectionActivity", "", "", "", "dagger.hilt.android.internal.managers.ActivityComponentManager"), 45)
            componentManagerPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("11", "componentManager", "com.ralnotra.restaurant.activity.Hilt_StoreSelectionActivity", "", "", "", "dagger.hilt.android.internal.managers.ActivityComponentManager"), 50)
            injectPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("4", "inject", "com.ralnotra.restaurant.activity.Hilt_StoreSelectionActivity", "", "", "", "void"), 61)
            defaultViewModelProviderFactoryPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultViewModelProviderFactory", "com.ralnotra.restaurant.activity.Hilt_StoreSelectionActivity", "", "","", "androidx.lifecycle.ViewModelProvider\$Factory"), 69)
        }

        /**
         * The companion init runs when the outer class initializes, before any instance's init
         * block reads initHiltInternalPart. Reading a lateinit part earlier would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun defaultViewModelProviderFactoryAspect(
            activity: Hilt_StoreSelectionActivity, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, linkClosureAndJoinPoint: ProceedingJoinPoint
        ): Any? {
            // The body runs before logging, so the logged value is exactly the factory the getter
            // returns.
            var returnThisType = defaultViewModelProviderFactoryBody(activity, linkClosureAndJoinPoint)

            // With no gtManager set, the call goes unlogged, but the result is still returned.
            val gtManager = McDTelemetryManager.Companion.gtManager
            gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, returnThisType)
            return returnThisType
        }

        @JvmStatic
        fun injectAspect(activity: Hilt_StoreSelectionActivity, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, linkClosureAndJoinPoint: ProceedingJoinPoint): Any? {
            // inject returns nothing, so this wrapper logs null and returns null to keep the same
            // Any? shape as the other wrappers.
            injectBody(activity, linkClosureAndJoinPoint)

            val gtManager = McDTelemetryManager.Companion.gtManager
            gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, null)

            return null
        }

        @JvmStatic
        fun componentManagerAspect(activity: Hilt_StoreSelectionActivity, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, linkClosureAndJoinPoint: ProceedingJoinPoint): Any? {
            // Uses lazyComponentManager as its body, so the cached manager, not a new one, is
            // returned and logged.
            var returnThisType = lazyComponentManager(activity ,linkClosureAndJoinPoint)

            val gtManager = McDTelemetryManager.Companion.gtManager
            gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, returnThisType)
            return returnThisType
        }

        @JvmStatic
        fun createComponentManagerAspect(activity: Hilt_StoreSelectionActivity, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, linkClosureAndJoinPoint: ProceedingJoinPoint): Any? {
            var returnThisType = createComponentManagerBody(activity ,linkClosureAndJoinPoint)

            val gtManager = McDTelemetryManager.Companion.gtManager
            gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, returnThisType)
            return returnThisType
        }

        @JvmStatic
        fun generatedComponentAspect(activity: Hilt_StoreSelectionActivity, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, linkClosureAndJoinPoint: ProceedingJoinPoint): Any? {
            var returnThisType = generatedComponentBody(activity ,linkClosureAndJoinPoint)

            val gtManager = McDTelemetryManager.Companion.gtManager
            gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, returnThisType)
            return returnThisType
        }

        @JvmStatic
        fun addContextListenerAspect(activity: Hilt_StoreSelectionActivity, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, linkClosureAndJoinPoint: ProceedingJoinPoint): Any? {
            addContextListenerBody(activity ,linkClosureAndJoinPoint)

            val gtManager = McDTelemetryManager.Companion.gtManager
            gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun injectBody(activity: Hilt_StoreSelectionActivity, linkClosureAndJoinPoint: JoinPoint) {
            // Check and set happen on the activity without a lock; a second call after the first
            // sees true and skips the injector.
            if (!activity.injected) {
                activity.injected = true
                (activity.generatedComponent() as StoreSelectionActivity_GeneratedInjector).injectStoreSelectionActivity(
                    UnsafeCasts.unsafeCast<StoreSelectionActivity>(activity))
            }
        }

        @JvmStatic
        fun lazyComponentManager(activity: Hilt_StoreSelectionActivity, linkClosureAndJoinPoint: JoinPoint) : ActivityComponentManager? {
            // The first check skips the lock once a manager exists, so most calls do no locking.
            if (activity.componentManagerInstance == null) {
                synchronized(activity.lock) {
                    // The second check stops two threads that both saw null outside the lock from
                    // each creating a manager.
                    if (activity.componentManagerInstance == null) {
                        // Goes through createComponentManager and its wrapper, so an override is
                        // used and the creation is logged.
                        activity.componentManagerInstance = activity.createComponentManager()
                    }
                }
            }
            return activity.componentManagerInstance
        }

        @JvmStatic
        fun createComponentManagerBody(activity: Hilt_StoreSelectionActivity, linkClosureAndJoinPoint: JoinPoint): ActivityComponentManager? {
            // A new manager bound to this activity; lazyComponentManager stores it so it is not
            // rebuilt.
            return ActivityComponentManager(activity)
        }

        @JvmStatic
        fun generatedComponentBody(activity: Hilt_StoreSelectionActivity, linkClosureAndJoinPoint: JoinPoint) : Any? {
            // The !! throws NullPointerException only if the manager is null, which the base
            // createComponentManagerBody never returns.
            return activity.componentManager()!!.generatedComponent()
        }

        @JvmStatic
        fun defaultViewModelProviderFactoryBody(activity: Hilt_StoreSelectionActivity, linkClosureAndJoinPoint: JoinPoint): ViewModelProvider.Factory {
            // The inherited factory comes through superGetDefaultViewModelProviderFactory, because
            // this static function cannot call super itself.
            return DefaultViewModelFactories.getActivityFactory(activity, activity.superGetDefaultViewModelProviderFactory())
        }

        @JvmStatic
        fun addContextListenerBody(activity: Hilt_StoreSelectionActivity, linkClosureAndJoinPoint: JoinPoint) {
            // ComponentActivity dispatches this listener at the start of its onCreate, so
            // injection has happened before code after a super.onCreate call.
            activity.addOnContextAvailableListener(Hilt_StoreSelectionActivity.ContextListener(activity))
        }
    }


    /**
     * Holds the activity so the callback can reach inject; its own companion builds the static
     * part for onContextAvailable.
     */
    private class ContextListener(activity: Hilt_StoreSelectionActivity) : OnContextAvailableListener {
        @JvmField
        val activity : Hilt_StoreSelectionActivity

        init {
            this.activity = activity
        }

        companion object {
            /** Join point for onContextAvailable */
            lateinit var  onContextAvailablePart : JoinPoint.StaticPart
            /** Define Join Points */
            @JvmStatic
            fun initJoinPoints() {
                // A separate factory tied to ContextListener, so its join point is reported under
                // the listener type rather than the activity.
                val factory = Factory(
                    "Hilt_StoreSelectionActivity.java",
                    ContextListener::class.java
                )
                onContextAvailablePart = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1",
                        "onContextAvailable",
                        "com.ralnotra.restaurant.activity.Hilt_StoreSelectionActivity\$1",
                        "android.content.Context",
                        "context",
                        "",
                        "void"
                    ),
                    34
                )
            }

            /**
             * Fills onContextAvailablePart when ContextListener initializes, before any
             * onContextAvailable call reads it.
             */
            init {
                initJoinPoints()
            }


            @JvmStatic
            fun onContextAvailableAspect(
                listener: Hilt_StoreSelectionActivity.ContextListener,
                context: Context,
                thisJoinPoint: JoinPoint,
                aspectLogging: AspectLogging,
                linkClosureAndJoinPoint: ProceedingJoinPoint
            ): Any? {
                onContextAvailableBody(listener, context, linkClosureAndJoinPoint)

                val gtManager = McDTelemetryManager.Companion.gtManager
                gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, null)

                return null
            }

            @JvmStatic
            fun onContextAvailableBody(listener: Hilt_StoreSelectionActivity.ContextListener, context: Context, linkClosureAndJoinPoint: JoinPoint) {
                // inject has its own wrapper, so one context dispatch gives two log calls: inject
                // first, then onContextAvailable after this body returns.
                listener.activity.inject()
            }

        }



        override fun onContextAvailable(
            context: Context
        ) {
            // The context is the join point's only argument, so it is carried with the logged
            // call.
            val thisJoinPoint =
                Factory.makeJP(
                    onContextAvailablePart,
                    this,
                    this,
                    context
                )
            onContextAvailableAspect(
                this, context, thisJoinPoint, AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        }
    }

}
