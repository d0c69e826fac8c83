/*
 * Hosts the about screen: on create it hides the toolbar's right icon and the basket price, places
 * a retained AboutFragment, may show a feedback confirmation, and calls the basket error,
 * showHideArchusView(true) and bottom bag bar helpers. Each overridden or public method builds an
 * AspectJ join point from a static part kept in the companion. It then calls a matching Logged
 * function, which runs the Body function and hands the join point, plus any result, to the
 * GTManager from McDTelemetryManager when one exists. Body functions reach the base onCreate and
 * onResume through private helpers, because the companion cannot use super.
 */
package com.ralnotra.mcdcoreapp.about.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.about.fragment.AboutFragment
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.util.AlertType
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * About Activity that creates Fragments
 */
class AboutActivity : McDBaseActivity() {

    /**
     * The value comes from navigationActivityBody, which always returns "ABOUT". The Logged path
     * returns Any?, so the cast to String depends on that Body returning a String.
     */
    override fun getNavigationActivity(): String {
        val joinPoint = Factory.makeJP(navigationActivityPart, this, this)
        return navigationActivityLogged(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // savedInstanceState is stored among the join point's arguments so telemetry sees the
        // call's input. The Body still receives the Bundle directly.
        val joinPoint = Factory.makeJP(onCreatePart, this, this, savedInstanceState)
        onCreateLogged(this, savedInstanceState, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onResume() {
        val joinPoint = Factory.makeJP(onResumePart, this, this)
        onResumeLogged(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        // Join point arguments are objects, so the int is boxed with Conversions.intObject here.
        // The unboxed value is what the Body applies to the fragment views.
        val joinPoint = Factory.makeJP(accessibilityModePart, this, this, Conversions.intObject(importantForAccessibility))
        accessibilityModeLogged(this, importantForAccessibility, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Shows a confirmation when the intent asks for the feedback notification
     */
    fun shouldShowFeedbackNotification() {
        val joinPoint = Factory.makeJP(feedbackNotificationPart, this, this)
        feedbackNotificationLogged(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Track beacon view
     */
    override fun trackBeaconView() {
        val joinPoint = Factory.makeJP(trackBeaconViewPart, this, this)
        trackBeaconViewLogged(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun getContentPageLayoutId(): Int {
        val joinPoint = Factory.makeJP(contentPageLayoutIdPart, this, this)
        // The Logged function boxes the layout id so it can be reported as an object.
        // Conversions.intValue unboxes it back to the Int that the base class override must
        // return.
        return Conversions.intValue(contentPageLayoutIdLogged(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    override fun getFragmentContainerId(): Int {
        val joinPoint = Factory.makeJP(fragmentContainerIdPart, this, this)
        // The same box-then-unbox path as getContentPageLayoutId, giving R.id.aboutFragment as the
        // container id.
        return Conversions.intValue(fragmentContainerIdLogged(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    /**
     * Lets companion Body functions run Activity.onResume, which only code in the class body can
     * reach through super.
     */
    private fun superOnResume() {
        super.onResume()
    }

    /**
     * Lets onCreateBody run the base onCreate, which the companion cannot call through super
     * itself.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Holds one static part per intercepted method. Each is written once and then read by every
     * instance's calls.
     */
    companion object {
        lateinit var onCreatePart: JoinPoint.StaticPart
        lateinit var onResumePart: JoinPoint.StaticPart
        lateinit var feedbackNotificationPart: JoinPoint.StaticPart
        lateinit var contentPageLayoutIdPart: JoinPoint.StaticPart
        lateinit var fragmentContainerIdPart: JoinPoint.StaticPart
        lateinit var accessibilityModePart: JoinPoint.StaticPart
        lateinit var navigationActivityPart: JoinPoint.StaticPart
        lateinit var trackBeaconViewPart: JoinPoint.StaticPart

        /**
         * Runs on the first access to the companion. Reading any lateinit part before this point
         * would throw UninitializedPropertyAccessException.
         */
        init {
            initJoinPointParts()
        }

        @JvmStatic
        fun initJoinPointParts() {
            // The Factory records the source file name and the declaring class. Each makeSJP call
            // pairs the method-execution kind with a signature built from modifiers, name,
            // declaring type, parameter types, parameter names, exceptions and return type.
            val factory = Factory("AboutActivity.java", AboutActivity::class.java)
            // Parameter types and names are given as colon-separated strings. An empty string
            // means no parameters, or no declared exceptions.
            onCreatePart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onCreate", "com.ralnotra.mcdcoreapp.about.activity.AboutActivity", "android.os.Bundle",
                            "savedInstanceState", "", "void"), 23)
            onResumePart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onResume", "com.ralnotra.mcdcoreapp.about.activity.AboutActivity", "", "", "", "void"),
                    35)
            feedbackNotificationPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "shouldShowFeedbackNotification",
                            "com.ralnotra.mcdcoreapp.about.activity.AboutActivity", "", "", "", "void"), 40)
            contentPageLayoutIdPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getContentPageLayoutId", "com.ralnotra.mcdcoreapp.about.activity.AboutActivity", "",
                            "", "", "int"), 50)
            fragmentContainerIdPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFragmentContainerId", "com.ralnotra.mcdcoreapp.about.activity.AboutActivity", "",
                            "", "", "int"), 55)
            accessibilityModePart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setAccessibilityModeForFragments",
                            "com.ralnotra.mcdcoreapp.about.activity.AboutActivity", "int", "importantForAccessibility", "", "void"),
                    60)
            navigationActivityPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNavigationActivity", "com.ralnotra.mcdcoreapp.about.activity.AboutActivity", "", "",
                            "", "java.lang.String"), 72)
            trackBeaconViewPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "trackBeaconView", "com.ralnotra.mcdcoreapp.about.activity.AboutActivity", "", "", "",
                            "void"), 78)
        }

        @JvmStatic
        fun onCreateBody(activity: AboutActivity, savedInstanceState: Bundle?, point: JoinPoint) {
            // The base onCreate runs first, so Activity setup is done before any of the base class
            // helpers below are called.
            activity.superOnCreate(savedInstanceState)
            activity.hideToolBarRightIcon()
            activity.showBasketPrice(false)
            // replaceFragment receives the fragment returned by AppCoreUtils.setRetainInstance,
            // not the bare new AboutFragment.
            activity.replaceFragment(AppCoreUtils.setRetainInstance(AboutFragment()), null, 0, 0, 0, 0)
            // This goes through the public method rather than feedbackNotificationBody, so the
            // feedback check is logged as its own call, apart from the onCreate record.
            activity.shouldShowFeedbackNotification()
            activity.hideOnlyBasketError()
            activity.showHideArchusView(true)
            activity.showHideBottomBagBar(false)
        }

        /**
         * Runs the method body and reports its execution to telemetry
         */
        @JvmStatic
        fun onCreateLogged(activity: AboutActivity, savedInstanceState: Bundle?, point: JoinPoint, logging: AspectLogging,
                           joinPoint: ProceedingJoinPoint): Any? {
            // The Body runs before logging, so an exception thrown while creating skips the
            // telemetry call. The null return stands for a method with no result.
            onCreateBody(activity, savedInstanceState, joinPoint)
            // When getGtManager returns null, the safe call skips logging and the method still
            // completes normally.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onResumeBody(activity: AboutActivity, point: JoinPoint) {
            activity.superOnResume()
            activity.showSelector(7)
        }

        @JvmStatic
        fun onResumeLogged(activity: AboutActivity, point: JoinPoint, logging: AspectLogging,
                           joinPoint: ProceedingJoinPoint): Any? {
            onResumeBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun accessibilityModeBody(activity: AboutActivity, importantForAccessibility: Int, point: JoinPoint) {
            // A null fragment list is skipped by let. Fragments of another type, or with no view
            // yet, are left unchanged, so only the root view of each AboutFragment that has a view
            // gets the new mode.
            val fragments: List<Fragment>? = activity.supportFragmentManager.fragments
            fragments?.let {
                for (fragment in it) {
                    if (fragment != null && fragment.view != null) {
                        if (fragment is AboutFragment) {
                            fragment.view!!.importantForAccessibility = importantForAccessibility
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun accessibilityModeLogged(activity: AboutActivity, importantForAccessibility: Int, point: JoinPoint,
                                    logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            accessibilityModeBody(activity, importantForAccessibility, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun feedbackNotificationBody(activity: AboutActivity, point: JoinPoint) {
            // All three checks must pass: extras are present, they are not empty, and the boolean
            // extra is true. An intent with SHOW_FEEDBACK_NOTIFICATION=true shows the INFO alert.
            // Nothing is shown when there are no extras, when the key is missing (the default is
            // false), or when it is set to false.
            if (activity.intent.extras != null
                    && !activity.intent.extras!!.isEmpty
                    && activity.intent.getBooleanExtra("SHOW_FEEDBACK_NOTIFICATION", false)) {
                activity.showErrorNotification(R.string.feedback_received_successfully, false, false, AlertType.INFO)
            }
        }

        @JvmStatic
        fun feedbackNotificationLogged(activity: AboutActivity, point: JoinPoint, logging: AspectLogging,
                                       joinPoint: ProceedingJoinPoint): Any? {
            feedbackNotificationBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun trackBeaconViewBody(activity: AboutActivity, point: JoinPoint) {
        }

        @JvmStatic
        fun trackBeaconViewLogged(activity: AboutActivity, point: JoinPoint, logging: AspectLogging,
                                  joinPoint: ProceedingJoinPoint): Any? {
            trackBeaconViewBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun contentPageLayoutIdBody(activity: AboutActivity, point: JoinPoint): Int {
            return R.layout.activity_about
        }

        @JvmStatic
        fun contentPageLayoutIdLogged(activity: AboutActivity, point: JoinPoint, logging: AspectLogging,
                                      joinPoint: ProceedingJoinPoint): Any? {
            // The layout id is boxed once, so the same object is both logged and returned.
            val result = Conversions.intObject(contentPageLayoutIdBody(activity, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun fragmentContainerIdBody(activity: AboutActivity, point: JoinPoint): Int {
            return R.id.aboutFragment
        }

        @JvmStatic
        fun fragmentContainerIdLogged(activity: AboutActivity, point: JoinPoint, logging: AspectLogging,
                                      joinPoint: ProceedingJoinPoint): Any? {
            // The boxed R.id.aboutFragment is logged here and then unboxed by
            // getFragmentContainerId.
            val result = Conversions.intObject(fragmentContainerIdBody(activity, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun navigationActivityBody(activity: AboutActivity, point: JoinPoint): String {
            // This is a fixed value and the only result getNavigationActivity can return.
            return "ABOUT"
        }

        @JvmStatic
        fun navigationActivityLogged(activity: AboutActivity, point: JoinPoint, logging: AspectLogging,
                                     joinPoint: ProceedingJoinPoint): Any? {
            // The String is logged as it is, without boxing, and returned as Any? to the caller's
            // cast.
            val result = navigationActivityBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }
}
