/*
 * Adds Hilt dependency injection and call tracing to a table-number hero fragment. Every public
 * hook builds an AspectJ join point and hands it to a static advice method in the companion
 * object. That advice runs the matching body, then reports the call and its result to the
 * telemetry manager if one is available. Attaching wraps the host context once, in
 * componentContext, and then injects. Injection reaches the component through componentManager,
 * which creates the FragmentComponentManager on first use. The injected flag keeps the injector
 * from running more than once per instance.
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
 * Abstract base that TableNumberHeroFragmentV2 is meant to extend, because injectBody casts this
 * instance to that type. It implements GeneratedComponentManagerHolder, so Hilt reaches its
 * component through componentManager and generatedComponent.
 */
abstract class Hilt_TableNumberHeroFragmentV2 : HomeDashBoardOrderHeroFragmentV2(), GeneratedComponentManagerHolder {
    /**
     * Wrapper around the superclass context, built on first attach by
     * initializeComponentContextBody and never replaced afterwards. getContext hands this out in
     * place of the plain host context.
     */
    @JvmField
    var componentContext: ContextWrapper? = null

    /**
     * Set in the same step as componentContext, from FragmentGetContextFix on the host context.
     * When it is true, getContextBody keeps returning componentContext even after the superclass
     * context has gone null.
     */
    @JvmField
    var contextFixApplied = false

    /**
     * Volatile so the unlocked first check in componentManagerBody sees a manager that another
     * thread has fully assigned.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * Monitor that serialises creation of componentManager. It is held only around the second null
     * check and the createComponentManager call.
     */
    @JvmField
    val componentLock = Any()

    /**
     * Both onAttach overloads call inject, and the platform can deliver both for one attach. This
     * flag keeps the injector call to the first of them.
     */
    @JvmField
    var injected = false

    /**
     * Final, so subclasses cannot bypass the lazy single creation done in componentManagerBody.
     * The result goes through the telemetry advice on every call, not just the first.
     */
    final override fun componentManager(): FragmentComponentManager {
        val point = Factory.makeJP(componentManagerJoinPoint, this, this)
        return componentManagerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FragmentComponentManager
    }

    /**
     * Called only from componentManagerBody while componentLock is held. A subclass may override
     * it, but the override runs at most once per instance.
     */
    open fun createComponentManager(): FragmentComponentManager {
        val point = Factory.makeJP(createComponentManagerJoinPoint, this, this)
        return createComponentManagerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FragmentComponentManager
    }

    /**
     * Safe to call repeatedly: the body does nothing once componentContext is set. Both attach
     * paths and getContext rely on that.
     */
    fun initializeComponentContext() {
        val point = Factory.makeJP(initializeComponentContextJoinPoint, this, this)
        initializeComponentContextAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Open hook, but injectBody keeps the first successful pass as the only one, whichever
     * overload triggers it.
     */
    open fun inject() {
        val point = Factory.makeJP(injectJoinPoint, this, this)
        injectAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns null before attach unless contextFixApplied is already true. Otherwise it makes sure
     * the wrapper exists and returns componentContext rather than the raw superclass context.
     */
    override fun getContext(): Context? {
        val point = Factory.makeJP(getContextJoinPoint, this, this)
        return getContextAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Context?
    }

    /**
     * Each read wraps the superclass factory through DefaultViewModelFactories, so view models
     * created for this fragment can be supplied by Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
        val point = Factory.makeJP(getDefaultViewModelProviderFactoryJoinPoint, this, this)
        return getDefaultViewModelProviderFactoryAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ViewModelProvider.Factory
    }

    /**
     * Activity overload of attach. It additionally checks that a wrapper built earlier belongs to
     * this same activity.
     */
    @CallSuper
    @MainThread
    override fun onAttach(activity: Activity) {
        val point = Factory.makeJP(onAttachActivityJoinPoint, this, this, activity)
        onAttachActivityAdvice(this, activity, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Views inflated by this fragment get an inflater whose context is a Hilt wrapper, so they can
     * reach the fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val point = Factory.makeJP(onGetLayoutInflaterJoinPoint, this, this, savedInstanceState)
        return onGetLayoutInflaterAdvice(this, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LayoutInflater
    }

    /**
     * Delegates to the component manager's component. Because it calls the public
     * componentManager(), the manager lookup is traced as its own execution.
     */
    final override fun generatedComponent(): Any? {
        val point = Factory.makeJP(generatedComponentJoinPoint, this, this)
        return generatedComponentAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Context overload of attach: superclass attach, then wrapper setup, then injection, in that
     * order.
     */
    @CallSuper
    override fun onAttach(context: Context) {
        val point = Factory.makeJP(onAttachContextJoinPoint, this, this, context)
        onAttachContextAdvice(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Direct access to the superclass implementations for the static method bodies below
    private fun superGetContext(): Context? {
        return super.getContext()
    }

    /**
     * Like superGetContext, these helpers let the static bodies below reach superclass behaviour
     * that the overrides above replace.
     */
    private fun superGetDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return super.defaultViewModelProviderFactory
    }

    private fun superOnAttach(context: Context) {
        super.onAttach(context)
    }

    private fun superOnAttach(activity: Activity) {
        super.onAttach(activity)
    }

    private fun superOnGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState)
    }

    /**
     * Holds one static join point part per traced method, plus a body/advice pair for each. The
     * advice runs the body, logs, and returns the body's result, or null for void methods.
     */
    companion object {
        // Static parts of the traced method executions
        lateinit var onAttachContextJoinPoint: JoinPoint.StaticPart
        lateinit var onAttachActivityJoinPoint: JoinPoint.StaticPart
        lateinit var initializeComponentContextJoinPoint: JoinPoint.StaticPart
        lateinit var getContextJoinPoint: JoinPoint.StaticPart
        lateinit var onGetLayoutInflaterJoinPoint: JoinPoint.StaticPart
        lateinit var generatedComponentJoinPoint: JoinPoint.StaticPart
        lateinit var createComponentManagerJoinPoint: JoinPoint.StaticPart
        lateinit var componentManagerJoinPoint: JoinPoint.StaticPart
        lateinit var injectJoinPoint: JoinPoint.StaticPart
        lateinit var getDefaultViewModelProviderFactoryJoinPoint: JoinPoint.StaticPart

        /**
         * Runs when the companion is first initialised, so every lateinit static part is set
         * before any instance method calls Factory.makeJP. Without it, the first call would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initJoinPoints()
        }

        /**
         * Double-checked locking. For example, if two threads call this on a fresh fragment, both
         * may see null outside the lock. Only the first to enter creates the manager, and the
         * second re-checks inside the lock and reuses it.
         */
        @JvmStatic
        fun componentManagerBody(v: Hilt_TableNumberHeroFragmentV2, point: JoinPoint): FragmentComponentManager? {
            if (v.componentManager == null) {
                synchronized(v.componentLock) {
                    if (v.componentManager == null) {
                        v.componentManager = v.createComponentManager()
                    }
                }
            }
            return v.componentManager
        }

        // Runs the method body, then reports the execution and its result to telemetry
        @JvmStatic
        fun componentManagerAdvice(
            v: Hilt_TableNumberHeroFragmentV2,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val manager = componentManagerBody(v, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Logging is skipped when no telemetry manager is available. The computed value is
            // returned either way, so tracing never changes the result.
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, manager)
            }
            return manager
        }

        @JvmStatic
        fun createComponentManagerBody(v: Hilt_TableNumberHeroFragmentV2, point: JoinPoint): FragmentComponentManager {
            // A new manager bound to this fragment instance. componentManagerBody keeps it, so it
            // is built only once.
            return FragmentComponentManager(v)
        }

        @JvmStatic
        fun createComponentManagerAdvice(
            v: Hilt_TableNumberHeroFragmentV2,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val manager = createComponentManagerBody(v, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, manager)
            }
            return manager
        }

        @JvmStatic
        fun generatedComponentBody(v: Hilt_TableNumberHeroFragmentV2, point: JoinPoint): Any? {
            // Goes through v.componentManager() rather than the field, so a missing manager is
            // created lazily here too.
            return v.componentManager().generatedComponent()
        }

        @JvmStatic
        fun generatedComponentAdvice(
            v: Hilt_TableNumberHeroFragmentV2,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val component = generatedComponentBody(v, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, component)
            }
            return component
        }

        @JvmStatic
        fun getContextBody(v: Hilt_TableNumberHeroFragmentV2, point: JoinPoint): Context? {
            // Before attach the superclass context is null and the flag is false, so this returns
            // null instead of building a wrapper around a null context.
            if (v.superGetContext() == null && !v.contextFixApplied) {
                return null
            }
            // This reaches the same initialisation as attach. If getContext is called first after
            // the host context exists, the wrapper is created here.
            v.initializeComponentContext()
            return v.componentContext
        }

        @JvmStatic
        fun getContextAdvice(
            v: Hilt_TableNumberHeroFragmentV2,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val context = getContextBody(v, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, context)
            }
            return context
        }

        @JvmStatic
        fun getDefaultViewModelProviderFactoryBody(v: Hilt_TableNumberHeroFragmentV2, point: JoinPoint): ViewModelProvider.Factory {
            // Builds on the superclass factory, passed as the fallback, rather than replacing it.
            return DefaultViewModelFactories.getFragmentFactory(v, v.superGetDefaultViewModelProviderFactory())
        }

        @JvmStatic
        fun getDefaultViewModelProviderFactoryAdvice(
            v: Hilt_TableNumberHeroFragmentV2,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val factory = getDefaultViewModelProviderFactoryBody(v, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, factory)
            }
            return factory
        }

        @JvmStatic
        fun initializeComponentContextBody(v: Hilt_TableNumberHeroFragmentV2, point: JoinPoint) {
            // Only the first call builds the wrapper and sets the flag. Later calls leave both
            // untouched, even if the superclass context has changed since.
            if (v.componentContext == null) {
                v.componentContext = FragmentComponentManager.createContextWrapper(v.superGetContext(), v)
                v.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(v.superGetContext())
            }
        }

        @JvmStatic
        fun initializeComponentContextAdvice(
            v: Hilt_TableNumberHeroFragmentV2,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            initializeComponentContextBody(v, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                // Void bodies are logged with a null result, and the advice returns null to match.
                gtManager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun initJoinPoints() {
            // One Factory scoped to this class builds every static part below. Each part records
            // the method name, declaring type, parameter types and names, and return type that
            // telemetry receives through the join point.
            val factory = Factory("Hilt_TableNumberHeroFragmentV2.java", Hilt_TableNumberHeroFragmentV2::class.java)
            onAttachContextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttach",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_TableNumberHeroFragmentV2",
                    "android.content.Context", "context", "", "void"), 40)
            onAttachActivityJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttach",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_TableNumberHeroFragmentV2", "android.app.Activity",
                    "activity", "", "void"), 50)
            initializeComponentContextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initializeComponentContext",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_TableNumberHeroFragmentV2", "", "", "", "void"), 57)
            getContextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getContext",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_TableNumberHeroFragmentV2", "", "", "",
                    "android.content.Context"), 66)
            onGetLayoutInflaterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onGetLayoutInflater",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_TableNumberHeroFragmentV2", "android.os.Bundle",
                    "savedInstanceState", "", "android.view.LayoutInflater"), 75)
            generatedComponentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "generatedComponent",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_TableNumberHeroFragmentV2", "", "", "",
                    "java.lang.Object"), 81)
            createComponentManagerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "createComponentManager",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_TableNumberHeroFragmentV2", "", "", "",
                    "dagger.hilt.android.internal.managers.FragmentComponentManager"), 85)
            componentManagerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "componentManager",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_TableNumberHeroFragmentV2", "", "", "",
                    "dagger.hilt.android.internal.managers.FragmentComponentManager"), 90)
            injectJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "inject", "com.ralnotra.homedashboard.fragment.order2_0.Hilt_TableNumberHeroFragmentV2",
                    "", "", "", "void"), 101)
            getDefaultViewModelProviderFactoryJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDefaultViewModelProviderFactory",
                    "com.ralnotra.homedashboard.fragment.order2_0.Hilt_TableNumberHeroFragmentV2", "", "", "",
                    "androidx.lifecycle.ViewModelProvider\$Factory"), 109)
        }

        @JvmStatic
        fun injectBody(v: Hilt_TableNumberHeroFragmentV2, point: JoinPoint) {
            // The flag is set before the injector runs, so a nested inject call during injection
            // returns at once instead of injecting twice. The cast assumes generatedComponent
            // returns a TableNumberHeroFragmentV2_GeneratedInjector and that this instance is a
            // TableNumberHeroFragmentV2.
            if (!v.injected) {
                v.injected = true
                (v.generatedComponent() as TableNumberHeroFragmentV2_GeneratedInjector)
                    .injectTableNumberHeroFragmentV2(UnsafeCasts.unsafeCast<TableNumberHeroFragmentV2>(v))
            }
        }

        @JvmStatic
        fun injectAdvice(
            v: Hilt_TableNumberHeroFragmentV2,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            injectBody(v, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onAttachContextBody(v: Hilt_TableNumberHeroFragmentV2, context: Context, point: JoinPoint) {
            // The superclass attach runs first so that superGetContext is non-null when the
            // wrapper is built. Injection runs last, once the wrapper exists.
            v.superOnAttach(context)
            v.initializeComponentContext()
            v.inject()
        }

        @JvmStatic
        fun onAttachContextAdvice(
            v: Hilt_TableNumberHeroFragmentV2,
            context: Context,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onAttachContextBody(v, context, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onAttachActivityBody(v: Hilt_TableNumberHeroFragmentV2, activity: Activity, point: JoinPoint) {
            // After the superclass attach, an existing wrapper must resolve through findActivity
            // to this same activity; otherwise checkState fails with the message below. On a first
            // attach the wrapper is null, so the check passes.
            v.superOnAttach(activity)
            val componentContext = v.componentContext
            Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
            v.initializeComponentContext()
            v.inject()
        }

        @JvmStatic
        fun onAttachActivityAdvice(
            v: Hilt_TableNumberHeroFragmentV2,
            activity: Activity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onAttachActivityBody(v, activity, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onGetLayoutInflaterBody(v: Hilt_TableNumberHeroFragmentV2, bundle: Bundle?, point: JoinPoint): LayoutInflater {
            val inflater = v.superOnGetLayoutInflater(bundle)
            // The wrapper is built around the inflater itself and then cloned into, so the
            // superclass inflater is left unchanged.
            return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, v))
        }

        @JvmStatic
        fun onGetLayoutInflaterAdvice(
            v: Hilt_TableNumberHeroFragmentV2,
            bundle: Bundle?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val inflater = onGetLayoutInflaterBody(v, bundle, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, inflater)
            }
            return inflater
        }
    }
}
