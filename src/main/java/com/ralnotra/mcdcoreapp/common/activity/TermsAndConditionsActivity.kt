/*
 * Shows a terms and conditions web page. Every lifecycle hook and getter goes through a companion
 * around method that runs the real body and then reports the execution to telemetry. onCreate
 * calls the superclass, hides bottom navigation, loads the URL from the intent extras into a web
 * fragment, and registers a back callback; onStart hides the close button. A back press ends in
 * finish(), whether it comes from the dispatcher callback or from onBackPressed. initJoinPoints
 * must assign the static parts before any override runs, and the callSuper helpers let the static
 * bodies reach the superclass versions.
 */
package com.ralnotra.mcdcoreapp.common.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Activity that shows the loyalty terms and conditions page in a web fragment.
 */
open class TermsAndConditionsActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // savedInstanceState is stored as the join point's argument so telemetry sees it. The
        // around method returns null, and this void override discards it.
        val point: JoinPoint = Factory.makeJP(onCreatePoint, this, this, savedInstanceState)
        aroundOnCreate(this, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStart() {
        val point: JoinPoint = Factory.makeJP(onStartPoint, this, this)
        aroundOnStart(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getContentPageLayoutId(): Int {
        val point: JoinPoint = Factory.makeJP(contentPageLayoutIdPoint, this, this)
        return Conversions.intValue(aroundContentPageLayoutId(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun getFragmentContainerId(): Int {
        val point: JoinPoint = Factory.makeJP(fragmentContainerIdPoint, this, this)
        return Conversions.intValue(aroundFragmentContainerId(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Declared nullable, but the result is cast to non-null String; this holds because
     * resolveNavigationActivity always supplies a literal.
     */
    override fun getNavigationActivity(): String? {
        val point: JoinPoint = Factory.makeJP(navigationActivityPoint, this, this)
        return aroundNavigationActivity(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
    }

    /**
     * Never calls super.onBackPressed, so a back press finishes the activity instead of being
     * handed back to the dispatcher, whose callback would call this method again.
     */
    override fun onBackPressed() {
        val point: JoinPoint = Factory.makeJP(onBackPressedPoint, this, this)
        aroundOnBackPressed(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The int is boxed so it fits the join point's Object argument array.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        val point: JoinPoint = Factory.makeJP(setAccessibilityModePoint, this, this, Conversions.intObject(importantForAccessibility))
        aroundSetAccessibilityMode(this, importantForAccessibility, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Called from initOnCreate with the intent extras; a null bundle makes replaceWithWebFragment
     * throw NullPointerException.
     */
    fun launchFragment(bundle: Bundle?) {
        val point: JoinPoint = Factory.makeJP(launchFragmentPoint, this, this, bundle)
        aroundLaunchFragment(this, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Lets the static method bodies in the companion reach the superclass implementations
    private fun callSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun callSuperOnStart() {
        super.onStart()
    }

    /**
     * Every override reads one of these lateinit static parts, so initJoinPoints must run first or
     * the access throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var onCreatePoint: JoinPoint.StaticPart
        lateinit var launchFragmentPoint: JoinPoint.StaticPart
        lateinit var onStartPoint: JoinPoint.StaticPart
        lateinit var contentPageLayoutIdPoint: JoinPoint.StaticPart
        lateinit var fragmentContainerIdPoint: JoinPoint.StaticPart
        lateinit var navigationActivityPoint: JoinPoint.StaticPart
        lateinit var onBackPressedPoint: JoinPoint.StaticPart
        lateinit var setAccessibilityModePoint: JoinPoint.StaticPart
        lateinit var handleOnBackPressedPoint: JoinPoint.StaticPart

        @JvmStatic
        fun initJoinPoints() {
            // One factory tied to this class creates all nine static parts. Each signature gives
            // the method name, declaring type, parameter type and name, and return type.
            val factory: Factory = Factory("TermsAndConditionsActivity.java", TermsAndConditionsActivity::class.java)
            onCreatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ralnotra.mcdcoreapp.common.activity.TermsAndConditionsActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 19)
            launchFragmentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchFragment", "com.ralnotra.mcdcoreapp.common.activity.TermsAndConditionsActivity", "android.os.Bundle", "bundle", "", "void"), 39)
            onStartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.ralnotra.mcdcoreapp.common.activity.TermsAndConditionsActivity", "", "", "", "void"), 51)
            contentPageLayoutIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getContentPageLayoutId", "com.ralnotra.mcdcoreapp.common.activity.TermsAndConditionsActivity", "", "", "", "int"), 57)
            fragmentContainerIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getFragmentContainerId", "com.ralnotra.mcdcoreapp.common.activity.TermsAndConditionsActivity", "", "", "", "int"), 62)
            navigationActivityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNavigationActivity", "com.ralnotra.mcdcoreapp.common.activity.TermsAndConditionsActivity", "", "", "", "java.lang.String"), 67)
            onBackPressedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.ralnotra.mcdcoreapp.common.activity.TermsAndConditionsActivity", "", "", "", "void"), 71)
            setAccessibilityModePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setAccessibilityModeForFragments", "com.ralnotra.mcdcoreapp.common.activity.TermsAndConditionsActivity", "int", "importantForAccessibility", "", "void"), 77)
            // Describes the anonymous back callback's method, so its declaring type is the nested
            // class name rather than the activity.
            handleOnBackPressedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleOnBackPressed", "com.ralnotra.mcdcoreapp.common.activity.TermsAndConditionsActivity\$1", "", "", "", "void"), 27)
        }

        @JvmStatic
        fun initOnCreate(activity: TermsAndConditionsActivity, savedInstanceState: Bundle?, joinPoint: JoinPoint) {
            // The superclass onCreate runs first so the steps below act on a created activity;
            // Android throws SuperNotCalledException if an Activity's onCreate never reaches it.
            activity.callSuperOnCreate(savedInstanceState)
            activity.showBottomNavigation(false)
            // Goes through the launchFragment override, so the launch is reported too. Its
            // telemetry entry is recorded before onCreate's, because each around method reports
            // only after its body returns.
            activity.launchFragment(activity.intent.extras)
            // Enabled from creation, so it takes system back presses for as long as it stays
            // registered and active.
            val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Here this is the callback object, not the activity, so the callback is both
                    // the executing object and the target of the join point.
                    val point: JoinPoint = Factory.makeJP(handleOnBackPressedPoint, this, this)
                    aroundHandleOnBackPressed(activity, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
                }
            }
            // Passing the activity as lifecycle owner ties the callback to it: the callback is
            // active only while the activity is started and is removed when the activity is
            // destroyed.
            activity.onBackPressedDispatcher.addCallback(activity, callback)
        }

        @JvmStatic
        fun aroundOnCreate(activity: TermsAndConditionsActivity, savedInstanceState: Bundle?, joinPoint: JoinPoint, logging: AspectLogging, point: ProceedingJoinPoint): Any? {
            // The body runs in full before reporting, and null is recorded as the result because
            // onCreate returns nothing.
            initOnCreate(activity, savedInstanceState, point)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(point, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun aroundLaunchFragment(activity: TermsAndConditionsActivity, bundle: Bundle?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            replaceWithWebFragment(activity, bundle, joinPoint)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic fun replaceWithWebFragment(activity: TermsAndConditionsActivity, bundle: Bundle?, joinPoint: JoinPoint?) {
            // bundle!! throws NullPointerException when the intent had no extras. A missing
            // TERMS_LOYALTY_URL key passes a null URL on to the fragment. The simple class name
            // fills both string arguments, and the four slide animations follow in order.
            activity.replaceFragment(McDWebFragment.newInstanceWithBackButton(bundle!!.getString("TERMS_LOYALTY_URL"), true, true, true), McDWebFragment::class.java.getSimpleName(), McDWebFragment::class.java.getSimpleName(), R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        }

        @JvmStatic
        fun initOnStart(activity: TermsAndConditionsActivity, joinPoint: JoinPoint) {
            // hideCloseButton follows super.onStart, so it runs each time the screen becomes
            // visible again.
            activity.callSuperOnStart()
            activity.hideCloseButton()
        }

        @JvmStatic
        fun aroundOnStart(activity: TermsAndConditionsActivity, joinPoint: JoinPoint, logging: AspectLogging, point: ProceedingJoinPoint): Any? {
            initOnStart(activity, point)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(point, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun aroundContentPageLayoutId(activity: TermsAndConditionsActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Example: R.layout.activity_container is boxed here, recorded, and unboxed by
            // getContentPageLayoutId. The proceeding join point is never proceeded, so only the
            // resolve method supplies the value.
            val contentPageLayoutId = Conversions.intObject(resolveContentPageLayoutId(activity, joinPoint))
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint, 0L, 0L, contentPageLayoutId)
            return contentPageLayoutId
        }

        @JvmStatic
        fun resolveContentPageLayoutId(activity: TermsAndConditionsActivity, point: JoinPoint): Int {
            return R.layout.activity_container
        }

        @JvmStatic
        fun aroundFragmentContainerId(activity: TermsAndConditionsActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val fragmentContainerId = Conversions.intObject(resolveFragmentContainerId(activity, joinPoint))
            // When getGtManager returns null, tracking is skipped and the container id is still
            // returned.
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint, 0L, 0L, fragmentContainerId)
            return fragmentContainerId
        }

        @JvmStatic
        fun resolveFragmentContainerId(termsAndConditionsActivity: TermsAndConditionsActivity, joinPoint: JoinPoint): Int {
            return R.id.container
        }

        @JvmStatic
        fun aroundNavigationActivity(termsAndConditionsActivity: TermsAndConditionsActivity, joinPoint: JoinPoint, logging: AspectLogging, point: ProceedingJoinPoint): Any? {
            val navigationActivity = resolveNavigationActivity(termsAndConditionsActivity, point)
            // The navigation name is reported as the method's result, so telemetry records
            // "TERMS_AND_CONDITIONS" for each call.
            McDTelemetryManager.getGtManager()?.trackMethodExecution(point, 0L, 0L, navigationActivity)
            return navigationActivity
        }

        @JvmStatic
        fun resolveNavigationActivity(activity: TermsAndConditionsActivity, point: JoinPoint): String {
            return "TERMS_AND_CONDITIONS"
        }

        @JvmStatic
        fun aroundOnBackPressed(activity: TermsAndConditionsActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Closes the activity directly and does not pop any fragment first.
            finishActivity(activity, joinPoint)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun finishActivity(activity: TermsAndConditionsActivity, point: JoinPoint) {
            activity.finish()
        }

        @JvmStatic
        fun aroundSetAccessibilityMode(activity: TermsAndConditionsActivity, importantForAccessibility: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // setAccessibilityModeBody is empty, so this call only produces a telemetry entry and
            // the mode is not applied here.
            setAccessibilityModeBody(activity, importantForAccessibility, joinPoint)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setAccessibilityModeBody(activity: TermsAndConditionsActivity, importantForAccessibility: Int, joinPoint: JoinPoint) {
        }

        @JvmStatic
        fun callActivityOnBackPressed(privateActivity: TermsAndConditionsActivity, joinPoint: JoinPoint?) {
            // This reaches the overridden onBackPressed, so a dispatcher back press passes through
            // aroundOnBackPressed and finishes the activity. It produces two telemetry entries:
            // onBackPressed first, then handleOnBackPressed.
            privateActivity.onBackPressed()
        }

        @JvmStatic
        fun aroundHandleOnBackPressed(privateActivity: TermsAndConditionsActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            callActivityOnBackPressed(privateActivity, joinPoint)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Assigns the static parts when the companion initializes; it sits after the property
         * declarations so they exist first.
         */
        init {
            initJoinPoints()
        }
    }
}
