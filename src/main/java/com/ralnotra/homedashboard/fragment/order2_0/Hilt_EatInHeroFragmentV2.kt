/*
 * Routes each Hilt fragment hook of this eat-in hero fragment through an AspectJ around-advice
 * pair in the companion, so every call also reports its result to the telemetry manager when one
 * exists. Each instance method builds a join point from a static part filled in by preClinit, then
 * calls a five-argument companion overload. That overload runs the actual body in a three-argument
 * overload and then records the result. Attaching calls the superclass, builds the context wrapper
 * once, and injects fields once; getContext, the inflater and the view-model factory read through
 * that wrapper or the component manager. The manager is created lazily under componentLock and
 * then shared by generatedComponent and injection.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Injection casts this to EatInHeroFragmentV2, so instances are expected to be of that subclass;
 * the per-instance fields below are read and written by the companion's advice bodies.
 */
public abstract class Hilt_EatInHeroFragmentV2 : HomeDashBoardOrderHeroFragmentV2(),
    GeneratedComponentManagerHolder {
    /**
     * Monitor guarding the one-time creation of componentManager in aroundComponentManager; it is
     * not used anywhere else here.
     */
    @JvmField
    val componentLock: Any = Any()

    /**
     * Volatile so that a thread reading a non-null value outside the lock in
     * aroundComponentManager sees a fully constructed manager; it stays null until
     * componentManager() is first called.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built.
     * When true, aroundResolveContext keeps returning componentContext even after the superclass
     * context becomes null.
     */
    @JvmField
    var contextFixApplied: Boolean = false

    /**
     * Wrapper around the host context, built on the first attach or the first non-null getContext.
     * It is never reset here, so a later attach reuses it.
     */
    @JvmField
    var componentContext: ContextWrapper? = null

    /**
     * Keeps the injector to at most one run per instance, even though both onAttach overloads call
     * inject().
     */
    @JvmField
    var injected: Boolean = false

    /**
     * Returns the cached manager through the advice pair, so each call is also reported to
     * telemetry, including calls made from generatedComponent.
     */
    final override fun componentManager(): FragmentComponentManager {
        val point: JoinPoint = Factory.makeJP(componentManagerPart, this, this)
        return aroundComponentManager(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as FragmentComponentManager
    }

    /**
     * @return The created [FragmentComponentManager] object.
     */
    public open fun createComponentManager(): FragmentComponentManager {
        // Only aroundComponentManager calls this, and it does so while holding componentLock. Each
        // call builds a new manager, so calling it directly bypasses the cached instance.
        val point: JoinPoint = Factory.makeJP(createComponentManagerPart, this, this)
        return aroundCreateComponentManager(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as FragmentComponentManager
    }

    /**
     * The first call sets componentContext and contextFixApplied; later calls leave both
     * untouched.
     */
    fun initializeComponentContext() {
        val point: JoinPoint = Factory.makeJP(initializeComponentContextPart, this, this)
        aroundSetupComponentContext(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * After the first run the injected flag turns this into a no-op, still reported to telemetry.
     */
    public open fun inject() {
        val point: JoinPoint = Factory.makeJP(injectPart, this, this)
        aroundPerformInjection(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Returns the Hilt wrapper instead of the raw host context, or null when the superclass
     * context is null and the flag is false.
     */
    override fun getContext(): Context? {
        val point: JoinPoint = Factory.makeJP(getContextPart, this, this)
        return aroundResolveContext(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as Context?
    }

    /**
     * Each read wraps the superclass factory in a new Hilt fragment factory; nothing is cached
     * here.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
        val point: JoinPoint = Factory.makeJP(defaultViewModelProviderFactoryPart, this, this)
        return aroundCreateDefaultViewModelFactory(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as ViewModelProvider.Factory
    }

    /**
     * Does the same work as the context overload, plus a check that any wrapper built earlier
     * belongs to this same activity.
     */
    @MainThread
    @CallSuper
    public override fun onAttach(activity: Activity) {
        val point: JoinPoint = Factory.makeJP(onAttachActivityPart, this, this, activity)
        aroundAttachActivity(
            this,
            activity,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Supplies an inflater whose context wraps the superclass inflater together with this
     * fragment, so inflated views see the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val point: JoinPoint = Factory.makeJP(onGetLayoutInflaterPart, this, this, savedInstanceState)
        return aroundCreateLayoutInflater(
            this,
            savedInstanceState,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as LayoutInflater
    }

    /**
     * Requires the manager, so the first call also creates it through componentManager().
     */
    public final override fun generatedComponent(): Any? {
        val point: JoinPoint = Factory.makeJP(generatedComponentPart, this, this)
        return aroundFetchGeneratedComponent(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * The attach entry point: superclass first, then the wrapper, then injection, each step in the
     * advice body below.
     */
    @CallSuper
    override fun onAttach(context: Context) {
        val point: JoinPoint = Factory.makeJP(onAttachContextPart, this, this, context)
        aroundAttachContext(
            this,
            context,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    // Let the companion's bodies reach the superclass implementations.
    private fun superGetContext(): Context? {
        // Calls the superclass directly, skipping the getContext override above, so
        // aroundResolveContext and aroundSetupComponentContext do not recurse into themselves.
        return super.getContext()
    }

    private fun superGetDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Superclass factory that Hilt's fragment factory uses as its delegate.
        return super.defaultViewModelProviderFactory
    }

    private fun superOnAttach(context: Context) {
        // Runs first in aroundAttachContext, so the framework attach finishes before the wrapper
        // is built.
        super.onAttach(context)
    }

    private fun superOnAttach(activity: Activity) {
        // Runs before the retained-fragment check, so the check sees the state left by any earlier
        // attach.
        super.onAttach(activity)
    }

    private fun superOnGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Raw inflater that aroundCreateLayoutInflater clones with a wrapped context.
        return super.onGetLayoutInflater(savedInstanceState)
    }

    /**
     * Holds the join point static parts, together with two overloads per advised method: a plain
     * body and an outer layer that records the result.
     */
    public companion object {
        /**
         * Every static part is null until preClinit runs from the init block; each makeJP call in
         * the instance methods reads one of them.
         */
        @JvmField
        var onAttachContextPart: JoinPoint.StaticPart? = null

        @JvmField
        var onAttachActivityPart: JoinPoint.StaticPart? = null

        @JvmField
        var initializeComponentContextPart: JoinPoint.StaticPart? = null

        @JvmField
        var getContextPart: JoinPoint.StaticPart? = null

        @JvmField
        var onGetLayoutInflaterPart: JoinPoint.StaticPart? = null

        @JvmField
        var generatedComponentPart: JoinPoint.StaticPart? = null

        @JvmField
        var createComponentManagerPart: JoinPoint.StaticPart? = null

        @JvmField
        var componentManagerPart: JoinPoint.StaticPart? = null

        @JvmField
        var injectPart: JoinPoint.StaticPart? = null

        @JvmField
        var defaultViewModelProviderFactoryPart: JoinPoint.StaticPart? = null

        init {
            // Runs during class initialization, before any instance method can build a join point
            // from these fields.
            preClinit()
        }

        // Builds the join point static parts for each advised method.
        @JvmStatic
        public fun preClinit() {
            val factory = Factory("Hilt_EatInHeroFragmentV2.java", Hilt_EatInHeroFragmentV2::class.java)
            // makeMethodSig takes modifiers, name, declaring type, parameter types, parameter
            // names, exception types and return type in that order; an empty string means none.
            // The trailing integer is passed through as given.
            onAttachContextPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onAttach", "com.ralnotra.homedashboard.fragment.order2_0.Hilt_EatInHeroFragmentV2",
                    "android.content.Context", "context", "", "void"
                ), 40
            )
            // Has the same method name as onAttachContextPart but a different parameter type, so
            // the two onAttach overloads get distinct signatures.
            onAttachActivityPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onAttach", "com.ralnotra.homedashboard.fragment.order2_0.Hilt_EatInHeroFragmentV2",
                    "android.app.Activity", "activity", "", "void"
                ), 50
            )
            initializeComponentContextPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2", "initializeComponentContext",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_EatInHeroFragmentV2", "", "", "", "void"
                ), 57
            )
            getContextPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "getContext", "com.ralnotra.homedashboard.fragment.order2_0.Hilt_EatInHeroFragmentV2",
                    "", "", "", "android.content.Context"
                ), 66
            )
            onGetLayoutInflaterPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onGetLayoutInflater",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_EatInHeroFragmentV2", "android.os.Bundle",
                    "savedInstanceState", "", "android.view.LayoutInflater"
                ), 75
            )
            generatedComponentPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "generatedComponent",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_EatInHeroFragmentV2", "", "", "",
                    "java.lang.Object"
                ), 81
            )
            createComponentManagerPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "4", "createComponentManager",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_EatInHeroFragmentV2", "", "", "",
                    "dagger.hilt.android.internal.managers.FragmentComponentManager"
                ), 85
            )
            componentManagerPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "componentManager",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_EatInHeroFragmentV2", "", "", "",
                    "dagger.hilt.android.internal.managers.FragmentComponentManager"
                ), 90
            )
            injectPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "4", "inject", "com.ralnotra.homedashboard.fragment.order2_0.Hilt_EatInHeroFragmentV2", "",
                    "", "", "void"
                ), 101
            )
            // Uses the JVM getter name of the Kotlin property, and writes the nested Factory in
            // binary form with a $ separator.
            defaultViewModelProviderFactoryPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "getDefaultViewModelProviderFactory",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_EatInHeroFragmentV2", "", "", "",
                    "androidx.lifecycle.ViewModelProvider\$Factory"
                ), 109
            )
        }

        @JvmStatic
        public fun aroundComponentManager(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint
        ): FragmentComponentManager? {
            // The first check skips the lock once the manager exists. The second check, inside the
            // lock, stops two threads that both saw null from creating two managers.
            if (`_this`.componentManager == null) {
                synchronized(`_this`.componentLock) {
                    if (`_this`.componentManager == null) {
                        `_this`.componentManager = `_this`.createComponentManager()
                    }
                }
            }
            // Nothing here clears the field, so every call after the first returns the same
            // manager.
            return `_this`.componentManager
        }

        @JvmStatic
        public fun aroundComponentManager(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint,
            aspectLogging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Every five-argument overload follows this shape: run the body, then record the join
            // point with zeros for both long arguments and the result, but only if a telemetry
            // manager exists.
            val returnValue: FragmentComponentManager? =
                aroundComponentManager(`_this`, joinPoint)
            // A null manager only skips recording; the result is still returned.
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.recordExecution(joinPoint, 0L, 0L, returnValue)
            }
            return returnValue
        }

        @JvmStatic
        public fun aroundCreateComponentManager(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint
        ): FragmentComponentManager {
            // Builds a fresh manager bound to this fragment; caching happens only in
            // aroundComponentManager.
            return FragmentComponentManager(`_this`)
        }

        @JvmStatic
        public fun aroundCreateComponentManager(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint,
            aspectLogging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The new manager is reported here, and then again by the componentManager advice that
            // requested it.
            val returnValue: FragmentComponentManager =
                aroundCreateComponentManager(`_this`, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.recordExecution(joinPoint, 0L, 0L, returnValue)
            }
            return returnValue
        }

        /**
         * Goes through componentManager(), so this call can also create the manager, and that step
         * is reported separately.
         */
        @JvmStatic
        public fun aroundFetchGeneratedComponent(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint
        ): Any? {
            // Generate the component on first request
            return `_this`.componentManager().generatedComponent()
        }

        @JvmStatic
        public fun aroundFetchGeneratedComponent(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint,
            aspectLogging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Recorded after the nested componentManager record, so one call produces two
            // telemetry entries.
            val returnValue: Any? =
                aroundFetchGeneratedComponent(`_this`, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.recordExecution(joinPoint, 0L, 0L, returnValue)
            }
            return returnValue
        }

        @JvmStatic
        public fun aroundResolveContext(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint
        ): Context? {
            // Before any attach, the superclass context is null and the flag is false, so this
            // returns null. Once the flag is true, the wrapper built earlier is returned even
            // after detach.
            if (`_this`.superGetContext() == null && !`_this`.contextFixApplied) {
                return null
            }
            // Builds the wrapper on the first non-null host context, so a getContext made during
            // super.onAttach already gets a wrapper.
            `_this`.initializeComponentContext()
            return `_this`.componentContext
        }

        @JvmStatic
        public fun aroundResolveContext(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint,
            aspectLogging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val returnValue: Context? =
                aroundResolveContext(`_this`, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.recordExecution(joinPoint, 0L, 0L, returnValue)
            }
            return returnValue
        }

        @JvmStatic
        public fun aroundCreateDefaultViewModelFactory(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint
        ): ViewModelProvider.Factory {
            // Each call builds a new factory that delegates to the superclass factory.
            return DefaultViewModelFactories.getFragmentFactory(
                `_this`,
                `_this`.superGetDefaultViewModelProviderFactory()
            )
        }

        @JvmStatic
        public fun aroundCreateDefaultViewModelFactory(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint,
            aspectLogging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val returnValue: ViewModelProvider.Factory =
                aroundCreateDefaultViewModelFactory(`_this`, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.recordExecution(joinPoint, 0L, 0L, returnValue)
            }
            return returnValue
        }

        @JvmStatic
        public fun aroundSetupComponentContext(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint
        ) {
            // The null check makes every call after the first a no-op. The wrapper and the flag
            // are both derived from the host context at the same moment.
            if (`_this`.componentContext == null) {
                `_this`.componentContext =
                    FragmentComponentManager.createContextWrapper(`_this`.superGetContext(), `_this`)
                `_this`.contextFixApplied =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(`_this`.superGetContext())
            }
        }

        @JvmStatic
        public fun aroundSetupComponentContext(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint,
            aspectLogging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body returns nothing, so null is both recorded and returned.
            aroundSetupComponentContext(`_this`, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun aroundPerformInjection(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint
        ) {
            // The flag is set before the injector runs, so a nested inject() does nothing. If the
            // injector throws, the flag stays true and later calls do not retry.
            if (!`_this`.injected) {
                // generatedComponent() must return an EatInHeroFragmentV2_GeneratedInjector or the
                // cast throws ClassCastException; unsafeCast hands this over as the subclass.
                `_this`.injected = true
                (`_this`.generatedComponent() as EatInHeroFragmentV2_GeneratedInjector).injectEatInHeroFragmentV2(
                    UnsafeCasts.unsafeCast<EatInHeroFragmentV2>(`_this`)
                )
            }
        }

        @JvmStatic
        public fun aroundPerformInjection(
            `_this`: Hilt_EatInHeroFragmentV2,
            point: JoinPoint,
            aspectLogging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            aroundPerformInjection(`_this`, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun aroundAttachContext(
            `_this`: Hilt_EatInHeroFragmentV2,
            aContext: Context,
            point: JoinPoint
        ) {
            // The order matters: the host context must exist before the wrapper is built, and
            // injection reads the component from a manager bound to this fragment.
            `_this`.superOnAttach(aContext)
            `_this`.initializeComponentContext()
            // When both onAttach overloads run for one attach, the injected flag and the wrapper's
            // null check make the second pass a no-op.
            `_this`.inject()
        }

        @JvmStatic
        public fun aroundAttachContext(
            `_this`: Hilt_EatInHeroFragmentV2,
            aContext: Context,
            point: JoinPoint,
            aspectLogging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Records null after the full attach sequence, including any nested records from
            // initializeComponentContext and inject.
            aroundAttachContext(`_this`, aContext, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun aroundAttachActivity(
            `_this`: Hilt_EatInHeroFragmentV2,
            aActivity: Activity,
            point: JoinPoint
        ) {
            `_this`.superOnAttach(aActivity)
            val contextWrapper: ContextWrapper? = `_this`.componentContext
            // A non-null wrapper means an earlier attach. The check passes only if that wrapper's
            // activity is the same instance: if the first attach was to activity A, reattaching to
            // A passes, while attaching to B throws IllegalStateException.
            Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(
                    contextWrapper
                ) === aActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            )
            // Runs after the check, so a wrapper built for a different activity is never silently
            // reused.
            `_this`.initializeComponentContext()
            `_this`.inject()
        }

        @JvmStatic
        public fun aroundAttachActivity(
            `_this`: Hilt_EatInHeroFragmentV2,
            aActivity: Activity,
            point: JoinPoint,
            aspectLogging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The Activity overload is recorded once, even though its body triggers nested records
            // for setup and injection.
            aroundAttachActivity(`_this`, aActivity, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun aroundCreateLayoutInflater(
            `_this`: Hilt_EatInHeroFragmentV2,
            aBundle: Bundle?,
            point: JoinPoint
        ): LayoutInflater {
            // cloneInContext keeps the original inflater's settings and swaps in a wrapper built
            // from that inflater and this fragment. A new wrapper is made on every call.
            val original: LayoutInflater = `_this`.superOnGetLayoutInflater(aBundle)
            return original.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                    original,
                    `_this`
                )
            )
        }

        @JvmStatic
        public fun aroundCreateLayoutInflater(
            `_this`: Hilt_EatInHeroFragmentV2,
            aBundle: Bundle?,
            point: JoinPoint,
            aspectLogging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The wrapped inflater is recorded and returned unchanged to the framework.
            val returnValue: LayoutInflater =
                aroundCreateLayoutInflater(`_this`, aBundle, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.recordExecution(joinPoint, 0L, 0L, returnValue)
            }
            return returnValue
        }
    }
}
