/*
 * Base class that gives a CurbSideHeroFragmentV2 its injection component, a wrapped context and a
 * view-model factory. Every lifecycle hook and accessor is routed through an around method that
 * reports to telemetry. Each instance method builds a join point from a static part set up in the
 * companion's init. It then calls an around function, which runs the matching Body function and,
 * if a GTManager exists, logs the join point with the result. Per-instance state (component
 * context, cached component manager, injected flag) lives in public fields so the companion's
 * static functions can read and write it. Private super* helpers let those functions reach the
 * Fragment superclass. On attach, the superclass runs first, then the context wrapper is built,
 * then members are injected once.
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

public abstract class Hilt_CurbSideHeroFragmentV2 public constructor() : HomeDashBoardOrderHeroFragmentV2(),
    GeneratedComponentManagerHolder {
  /**
   * Null until initializeComponentContext first runs. After that it is the value getContext
   * returns, and no code here resets it.
   */
  @JvmField
  var componentContext: ContextWrapper? = null

  /**
   * Assigned together with componentContext from
   * FragmentGetContextFix.isFragmentGetContextFixDisabled, so it can only be true once the wrapper
   * exists. While it is false, getContext returns null whenever the superclass context is null.
   */
  @JvmField
  var usesFragmentGetContextFix: Boolean = false

  /**
   * Volatile so that the unlocked first null check in componentManagerBody sees a manager
   * published by another thread under componentManagerLock.
   */
  @JvmField
  @Volatile
  var cachedComponentManager: FragmentComponentManager? = null

  /**
   * Guards only the creation of cachedComponentManager; no other field is read or written under
   * it.
   */
  @JvmField
  val componentManagerLock: Any = Any()

  /**
   * Set to true before injection starts, so a second or nested inject call does nothing. This
   * happens on a normal attach, where both onAttach overrides call inject. It is never set back to
   * false.
   */
  @JvmField
  var injected: Boolean = false

  final override fun componentManager(): FragmentComponentManager {
    // Builds a fresh dynamic join point with this fragment as both this and target on every call,
    // even when the manager is already cached.
    val joinPoint: JoinPoint = Factory.makeJP(componentManagerJoinPoint, this, this)
    val result: Any? = aroundComponentManager(this, joinPoint, AspectLogging.instance(), joinPoint as ProceedingJoinPoint)
    // The around function returns Any?, so the cast restores the manager type; the other wrappers
    // below follow the same pattern.
    return result as FragmentComponentManager
  }

  /**
   * In this class it is called only from componentManagerBody, under the lock and at most once per
   * fragment. An override changes which manager every later lookup uses.
   */
  open fun createComponentManager(): FragmentComponentManager {
    val joinPoint: JoinPoint = Factory.makeJP(createComponentManagerJoinPoint, this, this)
    val result: Any? = aroundCreateComponentManager(this, joinPoint, AspectLogging.instance(), joinPoint as ProceedingJoinPoint)
    return result as FragmentComponentManager
  }

  fun initializeComponentContext(): Unit {
    val joinPoint: JoinPoint = Factory.makeJP(initializeComponentContextJoinPoint, this, this)
    aroundInitializeComponentContext(this, joinPoint, AspectLogging.instance(), joinPoint as ProceedingJoinPoint)
  }

  /**
   * Both onAttach bodies call this after initializeComponentContext, so the component context
   * exists before injection reads generatedComponent.
   */
  open fun inject() {
    val joinPoint: JoinPoint = Factory.makeJP(injectJoinPoint, this, this)
    aroundInject(this, joinPoint, AspectLogging.instance(), joinPoint as ProceedingJoinPoint)
  }

  /**
   * Returns the component context wrapper, not the host context, or null in the case decided by
   * getContextBody.
   */
  public override fun getContext(): Context? {
    val joinPoint: JoinPoint = Factory.makeJP(getContextJoinPoint, this, this)
    return aroundGetContext(this, joinPoint, AspectLogging.instance(), joinPoint as ProceedingJoinPoint) as Context?
  }

  /**
   * Replaces the superclass factory with one that DefaultViewModelFactories.getFragmentFactory
   * builds from this fragment and the superclass factory.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
    val joinPoint: JoinPoint = Factory.makeJP(getDefaultViewModelProviderFactoryJoinPoint, this, this)
    val result: Any? = aroundGetDefaultViewModelProviderFactory(this, joinPoint, AspectLogging.instance(), joinPoint as ProceedingJoinPoint)
    return result as ViewModelProvider.Factory
  }

  /**
   * The framework's onAttach(Context) calls this overload when the fragment has a host activity.
   * On a normal attach both overrides therefore run, with this one nested inside the other.
   */
  @CallSuper
  @MainThread
  public override fun onAttach(activity: Activity): Unit {
    val joinPoint: JoinPoint = Factory.makeJP(onAttachActivityJoinPoint, this, this, activity)
    aroundAttachActivity(this, activity, joinPoint, AspectLogging.instance(), joinPoint as ProceedingJoinPoint)
  }

  /**
   * Views inflated through the returned inflater get a context wrapper tied to this fragment
   * instead of the plain host context.
   */
  public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val joinPoint: JoinPoint = Factory.makeJP(onGetLayoutInflaterJoinPoint, this, this, savedInstanceState)
    val result: Any? = aroundOnGetLayoutInflater(this, savedInstanceState, joinPoint, AspectLogging.instance(), joinPoint as ProceedingJoinPoint)
    return result as LayoutInflater
  }

  /**
   * Delegates to the component manager, so the first call also creates and caches the manager.
   */
  public final override fun generatedComponent(): Any? {
    val joinPoint: JoinPoint = Factory.makeJP(generatedComponentJoinPoint, this, this)
    return aroundGeneratedComponent(this, joinPoint, AspectLogging.instance(), joinPoint as ProceedingJoinPoint)
  }

  @CallSuper
  public override fun onAttach(context: Context): Unit {
    val joinPoint: JoinPoint = Factory.makeJP(onAttachContextJoinPoint, this, this, context)
    aroundAttachContext(this, context, joinPoint, AspectLogging.instance(), joinPoint as ProceedingJoinPoint)
  }

  /**
   * Companion functions cannot call super, so these private helpers expose the Fragment
   * implementations that the Body functions need.
   */
  private fun superGetContext(): Context? {
    return super.getContext()
  }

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
   * Holds one static part per wrapped method. All are assigned in initJoinPoints during static
   * initialization, before any instance method can build a join point.
   */
  companion object {
    @JvmStatic
    lateinit var onAttachContextJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    lateinit var onAttachActivityJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    lateinit var initializeComponentContextJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    lateinit var getContextJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    lateinit var onGetLayoutInflaterJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    lateinit var generatedComponentJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    lateinit var createComponentManagerJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    lateinit var componentManagerJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    lateinit var injectJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    lateinit var getDefaultViewModelProviderFactoryJoinPoint: JoinPoint.StaticPart

    init {
      initJoinPoints()
    }

    // Lazily creates the component manager with double-checked locking
    @JvmStatic
    fun componentManagerBody(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint): FragmentComponentManager {
      // Example: two threads both see null at this check. One takes the lock and creates the
      // manager. The other then finds it non-null at the second check and reuses it, so
      // createComponentManager runs only once.
      if (fragment.cachedComponentManager == null) {
        synchronized(fragment.componentManagerLock) {
          if (fragment.cachedComponentManager == null) {
            fragment.cachedComponentManager = fragment.createComponentManager()
          }
        }
      }
      // Non-null here because the branch above either found a manager or assigned one, and the
      // field is never cleared.
      return fragment.cachedComponentManager!!
    }

    // Runs the body, then reports the join point and its result to telemetry
    @JvmStatic
    fun aroundComponentManager(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint, logging: AspectLogging,
        joinPoint: ProceedingJoinPoint): Any? {
      // The body runs before logging, so the reported result is the same cached manager that is
      // returned.
      val manager = componentManagerBody(fragment, joinPoint)
      val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
      if (gtManager != null) {
        gtManager.logMethodExecution(joinPoint, 0L, 0L, manager)
      }
      return manager
    }

    @JvmStatic
    fun createComponentManagerBody(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint): FragmentComponentManager {
      // Creates a new manager on every call; code that needs the single per-fragment manager goes
      // through componentManager.
      return FragmentComponentManager(fragment)
    }

    @JvmStatic
    fun aroundCreateComponentManager(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint, logging: AspectLogging,
        joinPoint: ProceedingJoinPoint): Any? {
      val manager = createComponentManagerBody(fragment, joinPoint)
      val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
      if (gtManager != null) {
        gtManager.logMethodExecution(joinPoint, 0L, 0L, manager)
      }
      return manager
    }

    @JvmStatic
    fun generatedComponentBody(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint): Any? {
      // Goes through the public componentManager, so that lookup is logged as its own join point,
      // nested inside this one.
      return fragment.componentManager().generatedComponent()
    }

    @JvmStatic
    fun aroundGeneratedComponent(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint, logging: AspectLogging,
        joinPoint: ProceedingJoinPoint): Any? {
      val component = generatedComponentBody(fragment, joinPoint)
      val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, component)
      }
      return component
    }

    @JvmStatic
    fun getContextBody(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint): Context? {
      // Returns null only when the superclass has no context and the flag is false. Otherwise the
      // wrapper is built if needed and returned. A true flag with a null superclass context
      // returns the existing wrapper, because the flag is only set when the wrapper is built.
      if (fragment.superGetContext() == null && !fragment.usesFragmentGetContextFix) {
        return null
      }
      fragment.initializeComponentContext()
      return fragment.componentContext
    }

    @JvmStatic
    fun aroundGetContext(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint, logging: AspectLogging,
        joinPoint: ProceedingJoinPoint): Any? {
      val context = getContextBody(fragment, joinPoint)
      val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, context)
      }
      return context
    }

    @JvmStatic
    fun getDefaultViewModelProviderFactoryBody(fragment: Hilt_CurbSideHeroFragmentV2,
        point: JoinPoint): ViewModelProvider.Factory {
      return DefaultViewModelFactories.getFragmentFactory(fragment, fragment.superGetDefaultViewModelProviderFactory())
    }

    @JvmStatic
    fun aroundGetDefaultViewModelProviderFactory(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint,
        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      val factory = getDefaultViewModelProviderFactoryBody(fragment, joinPoint)
      val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, factory)
      }
      return factory
    }

    @JvmStatic
    fun initializeComponentContextBody(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint) {
      // Only the first call builds the wrapper and reads the flag, so both values reflect the
      // superclass context seen at that call. Later calls from getContext and from both onAttach
      // bodies change nothing.
      if (fragment.componentContext == null) {
        fragment.componentContext = FragmentComponentManager.createContextWrapper(fragment.superGetContext(), fragment)
        fragment.usesFragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(fragment.superGetContext())
      }
    }

    @JvmStatic
    fun aroundInitializeComponentContext(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint,
        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      initializeComponentContextBody(fragment, joinPoint)
      val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
      if (manager != null) {
        // Unit-returning methods report null as their result and return null; the public wrappers
        // discard it.
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    // AspectJ join point metadata, set up once when the class loads
    @JvmStatic
    fun initJoinPoints() {
      // Each static part records the execution kind, a signature and a line number. The two
      // onAttach overloads get separate parts, told apart by their parameter type strings.
      val factory = Factory("Hilt_CurbSideHeroFragmentV2.java", Hilt_CurbSideHeroFragmentV2::class.java)
      onAttachContextJoinPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "onAttach", "com.ralnotra.homedashboard.fragment.order2_0.Hilt_CurbSideHeroFragmentV2",
          "android.content.Context", "context", "", "void"), 40)
      onAttachActivityJoinPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "onAttach", "com.ralnotra.homedashboard.fragment.order2_0.Hilt_CurbSideHeroFragmentV2",
          "android.app.Activity", "activity", "", "void"), 50)
      initializeComponentContextJoinPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "initializeComponentContext",
          "com.ralnotra.homedashboard.fragment.order2_0.Hilt_CurbSideHeroFragmentV2", "", "", "", "void"), 57)
      getContextJoinPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getContext",
          "com.ralnotra.homedashboard.fragment.order2_0.Hilt_CurbSideHeroFragmentV2", "", "", "",
          "android.content.Context"), 66)
      onGetLayoutInflaterJoinPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "onGetLayoutInflater",
          "com.ralnotra.homedashboard.fragment.order2_0.Hilt_CurbSideHeroFragmentV2", "android.os.Bundle",
          "savedInstanceState", "", "android.view.LayoutInflater"), 75)
      generatedComponentJoinPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("11", "generatedComponent",
          "com.ralnotra.homedashboard.fragment.order2_0.Hilt_CurbSideHeroFragmentV2", "", "", "",
          "java.lang.Object"), 81)
      createComponentManagerJoinPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "createComponentManager",
          "com.ralnotra.homedashboard.fragment.order2_0.Hilt_CurbSideHeroFragmentV2", "", "", "",
          "dagger.hilt.android.internal.managers.FragmentComponentManager"), 85)
      componentManagerJoinPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("11", "componentManager",
          "com.ralnotra.homedashboard.fragment.order2_0.Hilt_CurbSideHeroFragmentV2", "", "", "",
          "dagger.hilt.android.internal.managers.FragmentComponentManager"), 90)
      injectJoinPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "inject", "com.ralnotra.homedashboard.fragment.order2_0.Hilt_CurbSideHeroFragmentV2",
          "", "", "", "void"), 101)
      getDefaultViewModelProviderFactoryJoinPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getDefaultViewModelProviderFactory",
          "com.ralnotra.homedashboard.fragment.order2_0.Hilt_CurbSideHeroFragmentV2", "", "", "",
          "androidx.lifecycle.ViewModelProvider\$Factory"), 109)
    }

    @JvmStatic
    fun injectBody(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint) {
      // The flag is set before the component is fetched, so an exception during injection still
      // leaves it true and later attach calls will not retry. The two casts assume the component
      // implements CurbSideHeroFragmentV2_GeneratedInjector and that this instance is a
      // CurbSideHeroFragmentV2.
      if (!fragment.injected) {
        fragment.injected = true
        (fragment.generatedComponent() as CurbSideHeroFragmentV2_GeneratedInjector)
            .injectCurbSideHeroFragmentV2(UnsafeCasts.unsafeCast<CurbSideHeroFragmentV2>(fragment))
      }
    }

    @JvmStatic
    fun aroundInject(fragment: Hilt_CurbSideHeroFragmentV2, point: JoinPoint, logging: AspectLogging,
        joinPoint: ProceedingJoinPoint): Any? {
      injectBody(fragment, joinPoint)
      val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    @JvmStatic
    fun onAttachContextBody(fragment: Hilt_CurbSideHeroFragmentV2, context: Context, point: JoinPoint) {
      // The superclass attach runs first. When there is a host activity, it calls
      // onAttach(Activity), which already builds the context and injects, so the two calls below
      // find componentContext set and injected true and do nothing. Without a host activity, these
      // two calls do the work.
      fragment.superOnAttach(context)
      fragment.initializeComponentContext()
      fragment.inject()
    }

    @JvmStatic
    fun aroundAttachContext(fragment: Hilt_CurbSideHeroFragmentV2, context: Context, point: JoinPoint,
        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      onAttachContextBody(fragment, context, joinPoint)
      val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    @JvmStatic
    fun onAttachActivityBody(fragment: Hilt_CurbSideHeroFragmentV2, activity: Activity, point: JoinPoint) {
      fragment.superOnAttach(activity)
      val componentContext = fragment.componentContext
      // Passes on the first attach because componentContext is still null. It fails with this
      // message if a context was already built for a different activity, for example when the same
      // fragment object is attached to a new activity.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
      fragment.initializeComponentContext()
      fragment.inject()
    }

    @JvmStatic
    fun aroundAttachActivity(fragment: Hilt_CurbSideHeroFragmentV2, activity: Activity, point: JoinPoint,
        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      onAttachActivityBody(fragment, activity, joinPoint)
      val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }

    @JvmStatic
    fun onGetLayoutInflaterBody(fragment: Hilt_CurbSideHeroFragmentV2, bundle: Bundle?, point: JoinPoint): LayoutInflater {
      val inflater = fragment.superOnGetLayoutInflater(bundle)
      // cloneInContext makes a copy of the superclass inflater that uses a wrapper built from that
      // inflater and this fragment as its context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, fragment))
    }

    @JvmStatic
    fun aroundOnGetLayoutInflater(fragment: Hilt_CurbSideHeroFragmentV2, bundle: Bundle?, point: JoinPoint,
        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      val inflater = onGetLayoutInflaterBody(fragment, bundle, joinPoint)
      val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
      if (manager != null) {
        // The wrapped inflater is logged as the result, after cloning, so the logged object is the
        // one handed back to the framework.
        manager.logMethodExecution(joinPoint, 0L, 0L, inflater)
      }
      return inflater
    }
  }
}
