/*
 * Connects PointModuleFragment to Hilt injection and reports each of its lifecycle, context and
 * injection calls to telemetry. On attach, by context or by activity, it first calls the
 * superclass. It then wraps the fragment's context once in a component context and injects the
 * fragment once; getContext and the layout inflater hand out that wrapped context from then on.
 * The component manager is created lazily under a lock and yields the component whose injector
 * fills the fragment. Each override builds an AspectJ join point from a static part prepared in
 * the companion object and calls its Advice method. The Advice runs the Body, then passes the join
 * point and the result to the telemetry manager when one exists.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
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
 * Hilt base for PointModuleFragment. It wraps the fragment context in a component context, injects
 * once on attach, and supplies the Hilt view model factory. Every override calls an Advice method
 * that runs the Body and then reports the call to telemetry when a telemetry manager exists.
 */
abstract class Hilt_PointModuleFragment : LoyaltyDashboardBaseFragment(), GeneratedComponentManagerHolder {

    /**
     * Wrapper made by FragmentComponentManager.createContextWrapper over the superclass context.
     * It is null until initializeComponentContextBody first runs, and after that it is never reset
     * for this instance.
     */
    var componentContext: ContextWrapper? = null

    /**
     * Taken from FragmentGetContextFix when the wrapper is made. When true, getContextBody still
     * returns the wrapper after super.getContext() has gone null, for example after detach.
     */
    var contextCreated = false

    /**
     * Volatile so that a thread reading it outside the lock sees a manager fully published by
     * lazyComponentManagerBody.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Monitor for the double-checked creation of componentManager in lazyComponentManagerBody.
     */
    val componentManagerLock = Any()

    /**
     * Set by injectBody so that both onAttach paths, and any repeat attach, inject this instance
     * only once.
     */
    var injected = false

    /**
     * The nullable Advice result is cast to non-null. This holds because lazyComponentManagerBody
     * assigns a manager before it returns.
     */
    final override fun componentManager(): FragmentComponentManager {
        val point = Factory.makeJP(componentManagerPart, this, this)
        return lazyComponentManagerAdvice(
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as FragmentComponentManager
    }

    @CallSuper
    override fun onAttach(context : Context) {
        val point = Factory.makeJP(onAttachContextPart, this, this, context)
        onAttachContextAdvice(context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onAttachContextAdvice(
        context: Context,
        point: JoinPoint,
        aspectLogging: AspectLogging,
        joinPoint: ProceedingJoinPoint
    ): Any? {
        // The Body runs before telemetry, so an exception from attaching or injecting propagates
        // and the call is not reported.
        onAttachContextBody(context, joinPoint)
        // getGtManager may return null; then reporting is skipped. Void methods report a null
        // result.
        val traceInfo = McDTelemetryManager.Companion.getGtManager()
        if (traceInfo != null) {
            traceInfo.trackMethodExecution(joinPoint, 0L, 0L, null)
        }
        return null
    }

    /**
     * The order matters. super.onAttach must run first so super.getContext() is non-null when the
     * wrapper is built. The wrapper must exist before inject, which reaches the component through
     * componentManager().
     */
    fun onAttachContextBody(context: Context, point: JoinPoint) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    @CallSuper
    @MainThread
    override fun onAttach(activity : Activity) {
        val point = Factory.makeJP(onAttachActivityPart, this, this, activity)
        onAttachActivityAdvice(activity, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onAttachActivityAdvice(activity: Activity, point: JoinPoint, aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        onAttachActivityBody(activity, joinPoint)
        val traceInfo = McDTelemetryManager.Companion.getGtManager()
        if (traceInfo != null) {
            traceInfo.trackMethodExecution(joinPoint, 0L, 0L, null)
        }
        return null
    }

    fun onAttachActivityBody(activity: Activity, point: JoinPoint) {
        super.onAttach(activity)
        val componentContext = componentContext
        // A first attach, with componentContext null, always passes. A later attach fails if its
        // activity differs from the one the kept wrapper was built on, because componentContext is
        // never cleared between attaches.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(
                componentContext
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // If onAttach(Context) already ran, this call leaves the existing wrapper in place and the
        // injected flag turns inject into a no-op.
        initializeComponentContext()
        inject()
    }

    /**
     * Gets a copy of the LayoutInflater whose context is wrapped by [FragmentComponentManager].
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val point = Factory.makeJP(
            onGetLayoutInflaterPart,
            this,
            this,
            savedInstanceState
        )
        return onGetLayoutInflaterAdvice(
            savedInstanceState,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    fun onGetLayoutInflaterAdvice(
        savedInstanceState: Bundle?,
        point: JoinPoint,
        aspectLogging: AspectLogging,
        joinPoint: ProceedingJoinPoint
    ): LayoutInflater {
        val result = onGetLayoutInflaterBody(
            savedInstanceState,
            joinPoint
        )
        val traceInfo = McDTelemetryManager.Companion.getGtManager()
        if (traceInfo != null) {
            traceInfo.trackMethodExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * Clones the superclass inflater with a context wrapped by FragmentComponentManager, so views
     * inflated through it can reach the fragment's component.
     */
    fun onGetLayoutInflaterBody(savedInstanceState: Bundle?, point: JoinPoint): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(
            savedInstanceState
        )
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                layoutInflater,
                this
            )
        )
    }

    final override fun generatedComponent(): Any? {
        val point = Factory.makeJP(generatedComponentPart, this, this)
        return generatedComponentAdvice(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun generatedComponentAdvice(point: JoinPoint, aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val result = generatedComponentBody(joinPoint)
        val traceInfo = McDTelemetryManager.Companion.getGtManager()
        if (traceInfo != null) {
            traceInfo.trackMethodExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * Goes through componentManager(), so the first request for the component also creates the
     * manager.
     */
    fun generatedComponentBody(point: JoinPoint): Any {
        return componentManager().generatedComponent()
    }

    fun lazyComponentManagerAdvice(point: JoinPoint, aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): FragmentComponentManager? {
        val result = lazyComponentManagerBody(joinPoint)
        val traceInfo = McDTelemetryManager.Companion.getGtManager()
        if (traceInfo != null) {
            traceInfo.trackMethodExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * Double-checked locking. The unlocked check skips the lock once a manager exists; the recheck
     * inside the lock stops two threads from each creating a manager.
     */
    fun lazyComponentManagerBody(point: JoinPoint): FragmentComponentManager? {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager
    }

    /**
     * Open, so a subclass can supply another manager. lazyComponentManagerBody calls it at most
     * once per instance, inside the lock.
     */
    open fun createComponentManager(): FragmentComponentManager {
        val point = Factory.makeJP(createComponentManagerPart, this, this)
        return createComponentManagerAdvice(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun createComponentManagerAdvice(point: JoinPoint, aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): FragmentComponentManager {
        val result = createComponentManagerBody(joinPoint)
        val traceInfo = McDTelemetryManager.Companion.getGtManager()
        if (traceInfo != null) {
            traceInfo.trackMethodExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * Returns a new [FragmentComponentManager] for this fragment.
     */
    fun createComponentManagerBody(point: JoinPoint): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    open fun inject() {
        val point = Factory.makeJP(injectPart, this, this)
        injectAdvice(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun injectAdvice(point: JoinPoint, aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        injectBody(joinPoint)
        val traceInfo = McDTelemetryManager.Companion.getGtManager()
        if (traceInfo != null) {
            traceInfo.trackMethodExecution(joinPoint, 0L, 0L, null)
        }
        return null
    }

    /**
     * The flag is set before the injector runs. A nested inject call made during injection then
     * does nothing, and if injection throws, later attaches do not try again.
     */
    fun injectBody(point: JoinPoint) {
        if (!injected) {
            // The cast assumes the generated component implements
            // PointModuleFragment_GeneratedInjector. unsafeCast performs no check.
            injected = true
            (generatedComponent() as PointModuleFragment_GeneratedInjector).injectPointModuleFragment(UnsafeCasts.unsafeCast<PointModuleFragment>(this))
        }
    }

    override fun getContext(): Context? {
        val point = Factory.makeJP(getContextPart, this, this)
        return getContextAdvice(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getContextAdvice(point: JoinPoint, aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): Context? {
        val result = getContextBody(joinPoint)
        val traceInfo = McDTelemetryManager.Companion.getGtManager()
        if (traceInfo != null) {
            traceInfo.trackMethodExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * Returns null only when the superclass has no context and contextCreated is false, as before
     * the first attach. Otherwise it makes sure the wrapper exists and returns it. After detach,
     * for example, super.getContext() is null: with contextCreated true the kept wrapper is still
     * returned, and with it false the result is null.
     */
    fun getContextBody(point: JoinPoint): Context? {
        if (super.getContext() == null && !contextCreated) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    private fun initializeComponentContext() {
        val point = Factory.makeJP(initializeComponentContextPart, this, this)
        initializeComponentContextAdvice(
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    fun initializeComponentContextAdvice(point: JoinPoint, aspectLogging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        initializeComponentContextBody(joinPoint)
        val traceInfo = McDTelemetryManager.Companion.getGtManager()
        if (traceInfo != null) {
            traceInfo.trackMethodExecution(joinPoint, 0L, 0L, null)
        }
        return null
    }

    /**
     * After the first call componentContext is non-null, so later calls change nothing. It reads
     * super.getContext() rather than getContext(), because the override would call back into
     * getContextBody and then here again while componentContext is still null.
     */
    fun initializeComponentContextBody(point: JoinPoint) {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            )
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Returns the Hilt view model factory that wraps the fragment's default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val point = Factory.makeJP(getDefaultViewModelProviderFactoryPart, this, this)
            return getDefaultViewModelProviderFactoryAdvice(
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            )
        }

    fun getDefaultViewModelProviderFactoryAdvice(
        point: JoinPoint,
        aspectLogging: AspectLogging,
        joinPoint: ProceedingJoinPoint
    ): ViewModelProvider.Factory {
        val result = getDefaultViewModelProviderFactoryBody(joinPoint)
        val traceInfo = McDTelemetryManager.Companion.getGtManager()
        if (traceInfo != null) {
            traceInfo.trackMethodExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * Wraps the superclass factory with Hilt's fragment factory, so view models the fragment
     * obtains can be built from its component, with the superclass factory as the delegate.
     */
    fun getDefaultViewModelProviderFactoryBody(point: JoinPoint): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    /**
     * One static part per overridden method, filled once when the companion initializes and before
     * any Factory.makeJP call reads them. They are lateinit, so reading one before initJoinPoints
     * has run throws.
     */
    companion object {
        lateinit var onAttachContextPart : JoinPoint.StaticPart

        lateinit var onAttachActivityPart : JoinPoint.StaticPart

        lateinit var initializeComponentContextPart : JoinPoint.StaticPart

        lateinit var getContextPart : JoinPoint.StaticPart

        lateinit var onGetLayoutInflaterPart : JoinPoint.StaticPart

        lateinit var generatedComponentPart : JoinPoint.StaticPart

        lateinit var createComponentManagerPart : JoinPoint.StaticPart

        lateinit var componentManagerPart : JoinPoint.StaticPart

        lateinit var injectPart : JoinPoint.StaticPart

        lateinit var getDefaultViewModelProviderFactoryPart : JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Each makeSJP records the kind "method-execution" and the method's signature:
            // modifiers, name, declaring type, parameter types and names, exceptions and return
            // type. It also records a number. Telemetry can then tell which method a join point
            // comes from. Both onAttach parts share the name and differ only in their parameter
            // type.
            val factory = Factory("Hilt_PointModuleFragment.java", Hilt_PointModuleFragment::class.java)
            onAttachContextPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttach", "com.ralnotra.loyalty.dashboard.fragments.Hilt_PointModuleFragment", "android.content.Context", "context", "", "void"), 40)
            onAttachActivityPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttach", "com.ralnotra.loyalty.dashboard.fragments.Hilt_PointModuleFragment", "android.app.Activity", "activity", "", "void"), 50)
            initializeComponentContextPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initializeComponentContext", "com.ralnotra.loyalty.dashboard.fragments.Hilt_PointModuleFragment", "", "", "", "void"), 57)
            getContextPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContext", "com.ralnotra.loyalty.dashboard.fragments.Hilt_PointModuleFragment", "", "", "", "android.content.Context"), 66)
            onGetLayoutInflaterPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGetLayoutInflater", "com.ralnotra.loyalty.dashboard.fragments.Hilt_PointModuleFragment", "android.os.Bundle", "savedInstanceState", "", "android.view.LayoutInflater"), 75)
            generatedComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "generatedComponent", "com.ralnotra.loyalty.dashboard.fragments.Hilt_PointModuleFragment", "", "", "", "java.lang.Object"), 81)
            createComponentManagerPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "createComponentManager", "com.ralnotra.loyalty.dashboard.fragments.Hilt_PointModuleFragment", "", "", "", "dagger.hilt.android.internal.managers.FragmentComponentManager"), 85)
            componentManagerPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "componentManager", "com.ralnotra.loyalty.dashboard.fragments.Hilt_PointModuleFragment", "", "", "", "dagger.hilt.android.internal.managers.FragmentComponentManager"), 90)
            injectPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "inject", "com.ralnotra.loyalty.dashboard.fragments.Hilt_PointModuleFragment", "", "", "", "void"), 101)
            getDefaultViewModelProviderFactoryPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultViewModelProviderFactory", "com.ralnotra.loyalty.dashboard.fragments.Hilt_PointModuleFragment", "", "", "", "androidx.lifecycle.ViewModelProvider\$Factory"), 109)
        }
    }
}
