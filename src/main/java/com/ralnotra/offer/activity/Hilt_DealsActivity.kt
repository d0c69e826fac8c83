/*
 * Builds a Hilt activity base class where each step goes through an advice method that runs the
 * step's body and then reports the call to telemetry. Construction registers a context listener.
 * When a context becomes available, that listener calls inject. Inject reaches the component
 * through generatedComponent, componentManager and, on first use, createComponentManager, then
 * injects the concrete DealsActivity. The component manager is created lazily, once, and cached
 * under a private lock. The injected flag lets injection run only once per instance. Static join
 * points held in the companion objects describe each method to the telemetry call.
 */
package com.ralnotra.offer.activity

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

abstract class Hilt_DealsActivity : McDBaseActivity(), GeneratedComponentManagerHolder {

    /**
     * Volatile, so a manager written by one thread inside the lock is seen by another thread's
     * unlocked first check in componentManagerBody.
     */
    @Volatile
    private var cachedComponentManager: ActivityComponentManager? = null
    /**
     * A private monitor used only while creating the manager, so this locking never contends with
     * other code that synchronizes on the activity itself.
     */
    private val componentManagerLock = Any()
    /**
     * Once true it is never reset, so every later inject call skips the component lookup.
     */
    private var injected = false

    /**
     * Runs during construction, so the listener is registered before the activity can receive its
     * context. Reading a join point field first initializes the companion, whose init block
     * assigns that field.
     */
    init {
        _initHiltInternal()
    }

    private fun _initHiltInternal() {
        // Pairs the static descriptor with this instance as both this and target. The same
        // JoinPoint object is then passed in both the plain and the proceeding slot of the advice.
        val joinPoint = Factory.makeJP(initHiltInternalJoinPoint, this, this)
        initHiltInternalAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Open to subclasses. Calls from the listener and from anywhere else all reach injectBody's
     * once-only guard.
     */
    open fun inject() {
        val joinPoint = Factory.makeJP(injectJoinPoint, this, this)
        injectAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Each read builds a new join point, logs one telemetry entry and returns the factory made by
     * getDefaultViewModelProviderFactoryBody.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        val joinPoint = Factory.makeJP(getDefaultViewModelProviderFactoryJoinPoint, this, this)
        return getDefaultViewModelProviderFactoryAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        ) as ViewModelProvider.Factory
    }

    private fun getDefaultViewModelProviderFactoryBody(joinPoint: JoinPoint): ViewModelProvider.Factory {
        // Hands the factory inherited from McDBaseActivity to Hilt's DefaultViewModelFactories,
        // which returns the factory used for this activity's view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    // Each advice runs the method body and then reports the execution to telemetry.
    private fun getDefaultViewModelProviderFactoryAdvice(
        thisJoinPoint: Hilt_DealsActivity,
        joinPoint: JoinPoint,
        aspectOf: AspectLogging,
        joinPoint1: ProceedingJoinPoint
    ): Any {
        // The body runs first, so telemetry records its result. If getGTManager returns null,
        // nothing is logged and the factory is still returned. Both numeric arguments passed to
        // logExecution are zero.
        val result = getDefaultViewModelProviderFactoryBody(joinPoint1)
        McDTelemetryManager.instance.getGTManager()?.let { manager ->
            manager.logExecution(
                joinPoint1,
                0L,
                0L,
                result
            )
        }
        return result
    }

    /**
     * Casts the advice's nullable result. It is non-null whenever createComponentManager returned
     * normally.
     */
    override fun componentManager(): ActivityComponentManager {
        val joinPoint = Factory.makeJP(componentManagerJoinPoint, this, this)
        return componentManagerAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        ) as ActivityComponentManager
    }

    /**
     * Final, so subclasses cannot change how the component is looked up, only how the manager is
     * made, through createComponentManager.
     */
    final override fun generatedComponent(): Any {
        val joinPoint = Factory.makeJP(generatedComponentJoinPoint, this, this)
        val result = generatedComponentAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        )
        return result
    }

    private fun generatedComponentBody(joinPoint: JoinPoint): Any {
        // This call passes through componentManager's own advice, so one generatedComponent call
        // logs componentManager first and then generatedComponent.
        return componentManager().generatedComponent()
    }

    private fun generatedComponentAdvice(
        thisJoinPoint: Hilt_DealsActivity,
        joinPoint: JoinPoint,
        aspectOf: AspectLogging,
        joinPoint1: ProceedingJoinPoint
    ): Any {
        val result = generatedComponentBody(joinPoint1)
        McDTelemetryManager.instance.getGTManager()?.let { manager ->
            manager.logExecution(
                joinPoint1,
                0L,
                0L,
                result
            )
        }
        return result
    }

    /**
     * Called only from componentManagerBody, inside the lock, while no manager is cached. An
     * override therefore runs once per activity unless it throws.
     */
    open fun createComponentManager(): ActivityComponentManager {
        val joinPoint = Factory.makeJP(createComponentManagerJoinPoint, this, this)
        return createComponentManagerAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        ) as ActivityComponentManager
    }

    private fun createComponentManagerBody(joinPoint: JoinPoint): ActivityComponentManager {
        // The manager is bound to this activity instance and reused for every later lookup.
        return ActivityComponentManager(this)
    }

    private fun createComponentManagerAdvice(
        thisJoinPoint: Hilt_DealsActivity,
        joinPoint: JoinPoint,
        aspectOf: AspectLogging,
        joinPoint1: ProceedingJoinPoint
    ): Any {
        val result = createComponentManagerBody(joinPoint1)
        McDTelemetryManager.instance.getGTManager()?.let { manager ->
            manager.logExecution(
                joinPoint1,
                0L,
                0L,
                result
            )
        }
        return result
    }

    private fun componentManagerBody(joinPoint: JoinPoint): ActivityComponentManager? {
        // First, unlocked check: once a manager is cached, callers return it without taking the
        // lock.
        if (cachedComponentManager == null) {
            synchronized(this.componentManagerLock) {
                // Second check under the lock. If two threads both saw null, only the first to
                // lock creates a manager, and the other reuses it.
                if (cachedComponentManager == null) {
                    // If createComponentManager throws, the field stays null and the next call
                    // tries again.
                    cachedComponentManager = createComponentManager()
                }
            }
        }
        return cachedComponentManager
    }

    private fun componentManagerAdvice(
        thisJoinPoint: Hilt_DealsActivity,
        joinPoint: JoinPoint,
        aspectOf: AspectLogging,
        joinPoint1: ProceedingJoinPoint
    ): Any? {
        val result = componentManagerBody(joinPoint1)
        McDTelemetryManager.instance.getGTManager()?.let { manager ->
            manager.logExecution(
                joinPoint1,
                0L,
                0L,
                result
            )
        }
        return result
    }

    private fun injectBody(joinPoint: JoinPoint) {
        // A second context event or an explicit later call returns here without touching the
        // component.
        if (!injected) {
            // Set before the injector runs, so an inject call made during injection returns at
            // once.
            injected = true
            (generatedComponent() as DealsActivity_GeneratedInjector)
                .injectDealsActivity(UnsafeCasts.unsafeCast<DealsActivity>(this))
        }
    }

    private fun injectAdvice(
        thisJoinPoint: Hilt_DealsActivity,
        joinPoint: JoinPoint,
        aspectOf: AspectLogging,
        joinPoint1: ProceedingJoinPoint
    ): Any? {
        // Example: on a new activity the first inject logs createComponentManager,
        // componentManager, generatedComponent, inject and then onContextAvailable, in that order,
        // because each advice logs only after its body returns.
        injectBody(joinPoint1)
        McDTelemetryManager.instance.getGTManager()?.let { manager ->
            manager.logExecution(
                joinPoint1,
                0L,
                0L,
                null
            )
        }
        // Always null, since inject yields no value and its caller discards the result.
        return null
    }

    private fun initHiltInternalBody(joinPoint: JoinPoint) {
        // The listener keeps a reference to this activity. Androidx calls it once the activity's
        // context is available, and that call starts injection.
        addOnContextAvailableListener(ContextAvailableListener(this))
    }

    private fun initHiltInternalAdvice(
        thisJoinPoint: Hilt_DealsActivity,
        joinPoint: JoinPoint,
        aspectOf: AspectLogging,
        joinPoint1: ProceedingJoinPoint
    ): Any? {
        initHiltInternalBody(joinPoint1)
        McDTelemetryManager.instance.getGTManager()?.let { manager ->
            manager.logExecution(
                joinPoint1,
                0L,
                0L,
                null
            )
        }
        return null
    }

    // Injects the activity once a context is available.
    private class ContextAvailableListener(
        private val activity: Hilt_DealsActivity
    ) : OnContextAvailableListener {

        /**
         * Androidx passes the now-available context. It is recorded as the join point's argument,
         * but the body does not use it.
         */
        override fun onContextAvailable(context: Context) {
            val joinPoint = Factory.makeJP(onContextAvailableJoinPoint, this, this, context)
            onContextAvailableAdvice(
                this,
                context,
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            )
        }

        private fun onContextAvailableBody(context: Context, joinPoint: JoinPoint) {
            // Goes through the activity's inject, so the once-only guard and inject's own
            // telemetry apply. Inject's entry is logged before this callback's entry.
            activity.inject()
        }

        private fun onContextAvailableAdvice(
            listener: ContextAvailableListener,
            context: Context,
            joinPoint: JoinPoint,
            aspectOf: AspectLogging,
            joinPoint1: ProceedingJoinPoint
        ): Any? {
            onContextAvailableBody(context, joinPoint1)
            McDTelemetryManager.instance.getGTManager()?.let { manager ->
                manager.logExecution(
                    joinPoint1,
                    0L,
                    0L,
                    null
                )
            }
            return null
        }

        /**
         * Its init builds the listener's join point when this companion is first used, which is no
         * later than the first onContextAvailable call.
         */
        companion object {
            private lateinit var onContextAvailableJoinPoint: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            private fun initJoinPoints() {
                val factory =
                    Factory("Hilt_DealsActivity.java", ContextAvailableListener::class.java)
                onContextAvailableJoinPoint = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1",
                        "onContextAvailable",
                        "com.ralnotra.offer.activity.Hilt_DealsActivity\$1",
                        "android.content.Context",
                        "context",
                        "",
                        "void"
                    ),
                    35
                )
            }
        }
    }

    /**
     * All six fields are lateinit and are assigned by preClinit from this companion's init block.
     * Reading one before then would throw.
     */
    companion object {
        private lateinit var generatedComponentJoinPoint: JoinPoint.StaticPart
        private lateinit var createComponentManagerJoinPoint: JoinPoint.StaticPart
        private lateinit var componentManagerJoinPoint: JoinPoint.StaticPart
        private lateinit var injectJoinPoint: JoinPoint.StaticPart
        private lateinit var getDefaultViewModelProviderFactoryJoinPoint: JoinPoint.StaticPart
        private lateinit var initHiltInternalJoinPoint: JoinPoint.StaticPart

        // Static join points describing the woven methods.
        private fun preClinit() {
            // One Factory tied to Hilt_DealsActivity builds all six descriptors. Each makeSJP call
            // pairs the method-execution kind with a method signature.
            val factory = Factory("Hilt_DealsActivity.java", Hilt_DealsActivity::class.java)
            initHiltInternalJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2",
                    "_initHiltInternal",
                    "com.ralnotra.offer.activity.Hilt_DealsActivity",
                    "",
                    "",
                    "",
                    "void"
                ),
                32
            )
            generatedComponentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "generatedComponent",
                    "com.ralnotra.offer.activity.Hilt_DealsActivity",
                    "",
                    "",
                    "",
                    "java.lang.Object"
                ),
                42
            )
            createComponentManagerJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "4",
                    "createComponentManager",
                    "com.ralnotra.offer.activity.Hilt_DealsActivity",
                    "",
                    "",
                    "",
                    "dagger.hilt.android.internal.managers.ActivityComponentManager"
                ),
                46
            )
            componentManagerJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "componentManager",
                    "com.ralnotra.offer.activity.Hilt_DealsActivity",
                    "",
                    "",
                    "",
                    "dagger.hilt.android.internal.managers.ActivityComponentManager"
                ),
                51
            )
            injectJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "4",
                    "inject",
                    "com.ralnotra.offer.activity.Hilt_DealsActivity",
                    "",
                    "",
                    "",
                    "void"
                ),
                62
            )
            getDefaultViewModelProviderFactoryJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "getDefaultViewModelProviderFactory",
                    "com.ralnotra.offer.activity.Hilt_DealsActivity",
                    "",
                    "",
                    "",
                    "androidx.lifecycle.ViewModelProvider\$Factory"
                ),
                70
            )
        }

        init {
            preClinit()
        }
    }
}
