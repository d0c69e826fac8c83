/*
 * Gives OfferRewardBonusDetailActivity its Hilt base class. Construction registers a listener, the
 * listener's context callback calls inject, and inject reaches the component through
 * generatedComponent, componentManager and a lazily created, cached ActivityComponentManager. Each
 * instance method only builds a join point and hands the activity to an advice function in the
 * companion. That advice runs the matching body function, then logs the call to telemetry if a
 * manager is available. Companion code has no super or implicit receiver, so bodies take the
 * activity as a parameter and read its private fields directly. For the same reason,
 * superDefaultViewModelProviderFactory exposes the inherited factory to them.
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

abstract class Hilt_OfferRewardBonusDetailActivity : McDBaseActivity(), GeneratedComponentManagerHolder {

    /**
     * Volatile, so a manager set by one thread inside the lock is visible to another thread's
     * unlocked first read in componentManagerBody.
     */
    @Volatile
    private var cachedComponentManager: ActivityComponentManager? = null
    /**
     * Monitor used only by componentManagerBody while it creates the manager.
     */
    private val componentManagerLock = Any()
    /**
     * Read and set by injectBody in the companion. Once true it stays true for the life of the
     * instance.
     */
    private var injected = false

    /**
     * Runs at construction. Reading initHiltInternalJoinPoint first initializes the companion,
     * whose init block assigns it.
     */
    init {
        _initHiltInternal()
    }

    /**
     * Each call adds one more listener. Repeated injection is still stopped by the injected flag.
     */
    fun _initHiltInternal() {

        val joinPoint: JoinPoint = Factory.makeJP(initHiltInternalJoinPoint, this, this)
        initHiltInternalAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Open. The listener calls it, and every call reaches injectBody's once-only guard.
     */
    open fun inject() {

        val joinPoint: JoinPoint = Factory.makeJP(injectJoinPoint, this, this)
        injectAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Each read makes a new join point and logs one telemetry entry before the factory is
     * returned.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {

        val joinPoint: JoinPoint = Factory.makeJP(getDefaultViewModelProviderFactoryJoinPoint, this, this)
        return getDefaultViewModelProviderFactoryAdvice(
            this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as ViewModelProvider.Factory
    }

    /**
     * Lets the companion's body reach the factory inherited from McDBaseActivity, since super can
     * only be used inside the class.
     */
    private fun superDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return super.defaultViewModelProviderFactory
    }

    /**
     * Casts the nullable advice result. It is non-null whenever createComponentManager returned
     * normally.
     */
    override fun componentManager(): ActivityComponentManager {

        val joinPoint: JoinPoint = Factory.makeJP(componentManagerJoinPoint, this, this)
        return componentManagerAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as ActivityComponentManager
    }

    /**
     * Final, so subclasses cannot change the component lookup, only how the manager is made.
     */
    final override fun generatedComponent(): Any {

        val joinPoint: JoinPoint = Factory.makeJP(generatedComponentJoinPoint, this, this)
        return generatedComponentAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Reached only from componentManagerBody, under the lock, while no manager is cached.
     */
    open fun createComponentManager(): ActivityComponentManager {

        val joinPoint: JoinPoint = Factory.makeJP(createComponentManagerJoinPoint, this, this)
        return createComponentManagerAdvice(this, joinPoint,
            AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as ActivityComponentManager
    }

    // Injects the activity once a context is available.
    private class ContextAvailableListener(val activity: Hilt_OfferRewardBonusDetailActivity) : OnContextAvailableListener {

        /**
         * Androidx passes the available context. It is recorded on the join point but not used for
         * injection.
         */
        override fun onContextAvailable(context: Context) {

            val joinPoint: JoinPoint = Factory.makeJP(onContextAvailableJoinPoint, this, this, context)
            onContextAvailableAdvice(this, context, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        /**
         * Body and advice live in this companion and receive the listener explicitly, which is why
         * activity is a non-private property.
         */
        companion object {
            private lateinit var onContextAvailableJoinPoint: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            fun initJoinPoints() {
                val _AjcFactory = Factory("Hilt_OfferRewardBonusDetailActivity.java", ContextAvailableListener::class.java)
                onContextAvailableJoinPoint = _AjcFactory.makeSJP("method-execution", _AjcFactory.makeMethodSig("1", "onContextAvailable", "com.ralnotra.offer.activity.Hilt_OfferRewardBonusDetailActivity\$1", "android.content.Context", "context", "", "void"), 35)
            }

            fun onContextAvailableBody(listener: ContextAvailableListener, context: Context, joinPoint: JoinPoint) {
                // Goes through inject, so the once-only guard and inject's own telemetry apply
                // before this callback's entry is logged.
                listener.activity.inject()
            }

            fun onContextAvailableAdvice(listener: ContextAvailableListener, context: Context, joinPoint: JoinPoint, aspectOf: AspectLogging, joinPoint1: ProceedingJoinPoint): Any? {
                onContextAvailableBody(listener, context, joinPoint1)
                // With no manager, logging is skipped and the callback still returns normally.
                val gtManager = McDTelemetryManager.instance.getGTManager()
                gtManager?.let { it.logExecution(
                    joinPoint1,
                    0L, 0L, null
                ) }
                return null
            }
        }
    }

    /**
     * All six fields are lateinit and are assigned by preClinit from this companion's init block.
     * Reading one before then would throw.
     */
    companion object {
        private lateinit var getDefaultViewModelProviderFactoryJoinPoint: JoinPoint.StaticPart

        private lateinit var createComponentManagerJoinPoint: JoinPoint.StaticPart

        private lateinit var componentManagerJoinPoint: JoinPoint.StaticPart

        private lateinit var initHiltInternalJoinPoint: JoinPoint.StaticPart

        private lateinit var generatedComponentJoinPoint: JoinPoint.StaticPart

        private lateinit var injectJoinPoint: JoinPoint.StaticPart

        // Static join points describing the woven methods.
        fun preClinit() {
            // One Factory tied to this class builds all six method-execution descriptors.
            val _AjcFactory = Factory("Hilt_OfferRewardBonusDetailActivity.java", Hilt_OfferRewardBonusDetailActivity::class.java)
            initHiltInternalJoinPoint = _AjcFactory.makeSJP("method-execution", _AjcFactory.makeMethodSig("2", "_initHiltInternal", "com.ralnotra.offer.activity.Hilt_OfferRewardBonusDetailActivity", "", "", "", "void"), 32)
            generatedComponentJoinPoint = _AjcFactory.makeSJP("method-execution", _AjcFactory.makeMethodSig("11", "generatedComponent", "com.ralnotra.offer.activity.Hilt_OfferRewardBonusDetailActivity", "", "", "", "java.lang.Object"), 42)
            createComponentManagerJoinPoint = _AjcFactory.makeSJP("method-execution", _AjcFactory.makeMethodSig("4", "createComponentManager", "com.ralnotra.offer.activity.Hilt_OfferRewardBonusDetailActivity", "", "", "", "dagger.hilt.android.internal.managers.ActivityComponentManager"), 46)
            componentManagerJoinPoint = _AjcFactory.makeSJP("method-execution", _AjcFactory.makeMethodSig("11", "componentManager", "com.ralnotra.offer.activity.Hilt_OfferRewardBonusDetailActivity", "", "", "", "dagger.hilt.android.internal.managers.ActivityComponentManager"), 51)
            injectJoinPoint = _AjcFactory.makeSJP("method-execution", _AjcFactory.makeMethodSig("4", "inject", "com.ralnotra.offer.activity.Hilt_OfferRewardBonusDetailActivity", "", "", "", "void"), 62)
            getDefaultViewModelProviderFactoryJoinPoint = _AjcFactory.makeSJP("method-execution", _AjcFactory.makeMethodSig("1", "getDefaultViewModelProviderFactory", "com.ralnotra.offer.activity.Hilt_OfferRewardBonusDetailActivity", "", "", "", "androidx.lifecycle.ViewModelProvider\$Factory"), 70)
        }

        init {
            preClinit()
        }

        // Each advice runs the method body and then reports the execution to telemetry.
        fun getDefaultViewModelProviderFactoryAdvice(thisJoinPoint: Hilt_OfferRewardBonusDetailActivity, joinPoint: JoinPoint, aspectOf: AspectLogging, joinPoint1: ProceedingJoinPoint): Any {
            // The body runs first, so telemetry records its result. Both numeric arguments passed
            // to logExecution are zero, and a null manager skips logging.
            val result = getDefaultViewModelProviderFactoryBody(thisJoinPoint, joinPoint1)
            val gtManager = McDTelemetryManager.instance.getGTManager()
            gtManager?.let {
                it.logExecution(joinPoint1,
                    0L, 0L, result
                )
            }
            return result
        }

        fun createComponentManagerAdvice(thisJoinPoint: Hilt_OfferRewardBonusDetailActivity, joinPoint: JoinPoint, aspectOf: AspectLogging, joinPoint1: ProceedingJoinPoint): Any {
            val result = createComponentManagerBody(thisJoinPoint, joinPoint1)
            val gtManager = McDTelemetryManager.instance.getGTManager()
            gtManager?.let { it.logExecution(
                joinPoint1, 0L, 0L, result) }
            return result
        }

        fun initHiltInternalBody(thisJoinPoint: Hilt_OfferRewardBonusDetailActivity, joinPoint: JoinPoint) {
            // The listener holds the activity. Androidx calls it when the context becomes
            // available, which starts injection.
            thisJoinPoint.addOnContextAvailableListener(ContextAvailableListener(thisJoinPoint))
        }

        fun initHiltInternalAdvice(thisJoinPoint: Hilt_OfferRewardBonusDetailActivity, joinPoint: JoinPoint, aspectOf: AspectLogging, joinPoint1: ProceedingJoinPoint): Any? {
            initHiltInternalBody(thisJoinPoint, joinPoint1)
            val gtManager = McDTelemetryManager.instance.getGTManager()
            gtManager?.let { it.logExecution(
                joinPoint1,
                0L, 0L, null
            ) }
            return null
        }

        fun componentManagerBody(thisJoinPoint: Hilt_OfferRewardBonusDetailActivity, joinPoint: JoinPoint): ActivityComponentManager? {
            // Unlocked check, so callers skip the lock once a manager is cached.
            if (thisJoinPoint.cachedComponentManager == null) {
                synchronized(thisJoinPoint.componentManagerLock) {
                    // Rechecked under the lock, so two threads that both saw null create only one
                    // manager. If creation throws, the field stays null and a later call retries.
                    if (thisJoinPoint.cachedComponentManager == null) {
                        thisJoinPoint.cachedComponentManager = thisJoinPoint.createComponentManager()
                    }
                }
            }
            return thisJoinPoint.cachedComponentManager
        }

        fun componentManagerAdvice(thisJoinPoint: Hilt_OfferRewardBonusDetailActivity, joinPoint: JoinPoint, aspectOf: AspectLogging, joinPoint1: ProceedingJoinPoint): Any? {
            val result = componentManagerBody(thisJoinPoint, joinPoint1)
            val gtManager = McDTelemetryManager.instance.getGTManager()
            gtManager?.let { it.logExecution(
                joinPoint1,
                0L, 0L, result
            ) }
            return result
        }

        fun injectBody(thisJoinPoint: Hilt_OfferRewardBonusDetailActivity, joinPoint: JoinPoint) {
            // A second context event or a later explicit call returns here without touching the
            // component.
            if (!thisJoinPoint.injected) {
                // Set before the injector runs, so a nested inject call during injection does
                // nothing.
                thisJoinPoint.injected = true
                (thisJoinPoint.generatedComponent() as OfferRewardBonusDetailActivity_GeneratedInjector)
                    .injectOfferRewardBonusDetailActivity(UnsafeCasts.unsafeCast<OfferRewardBonusDetailActivity>(thisJoinPoint))
            }
        }

        fun injectAdvice(thisJoinPoint: Hilt_OfferRewardBonusDetailActivity, joinPoint: JoinPoint, aspectOf: AspectLogging, joinPoint1: ProceedingJoinPoint): Any? {
            // Example: on a new activity the first inject logs createComponentManager,
            // componentManager, generatedComponent, inject and then onContextAvailable, in that
            // order, since each advice logs after its body returns.
            injectBody(thisJoinPoint, joinPoint1)
            val gtManager = McDTelemetryManager.instance.getGTManager()
            gtManager?.let { it.logExecution(
                joinPoint1,
                0L, 0L, null
            ) }
            return null
        }

        fun generatedComponentAdvice(thisJoinPoint: Hilt_OfferRewardBonusDetailActivity, joinPoint: JoinPoint, aspectOf: AspectLogging, joinPoint1: ProceedingJoinPoint): Any {
            // Goes through componentManager's own advice, so every call here logs componentManager
            // first and then generatedComponent.
            val result = thisJoinPoint.componentManager().generatedComponent()
            val gtManager = McDTelemetryManager.instance.getGTManager()
            gtManager?.let { it.logExecution(
                joinPoint1,
                0L, 0L, result
            ) }
            return result
        }

        /**
         * Hands the inherited factory to Hilt's DefaultViewModelFactories, which returns the
         * factory used for this activity's view models.
         */
        fun getDefaultViewModelProviderFactoryBody(thisJoinPoint: Hilt_OfferRewardBonusDetailActivity, joinPoint: JoinPoint) : ViewModelProvider.Factory =
            DefaultViewModelFactories.getActivityFactory(thisJoinPoint, thisJoinPoint.superDefaultViewModelProviderFactory())

        /**
         * Builds one manager bound to this activity. componentManagerBody caches it and reuses it
         * for every later lookup.
         */
        fun createComponentManagerBody(thisJoinPoint: Hilt_OfferRewardBonusDetailActivity, joinPoint: JoinPoint) : ActivityComponentManager = ActivityComponentManager(thisJoinPoint)
    }
}
