/*
 * Builds the intro screen of the loyalty tutorial: it inflates a fixed layout, shows a
 * take-the-tour button that starts the tutorial, sets the analytics customer state and resets the
 * toolbar on resume. Each instance or static entry point builds an AspectJ join point from a
 * static part set up in the companion, then calls a matching Advice function. That Advice function
 * runs the Body function holding the real logic and then reports the call to the global telemetry
 * manager if one is present. The static parts must exist before any entry point runs, which the
 * companion's init block ensures when the class loads.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Intro tutorial screen
 */
open class LoyaltyTutorialIntroFragment : LoyaltyTutorialBaseFragment() {

    /**
     * The layout id is boxed by the advice so that telemetry can log it, and it is unboxed again
     * here.
     */
    override fun getLayout(): Int {
            val point = Factory.makeJP(getLayoutPart, this, this)
            return Conversions.intValue(getLayoutAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
        }

    /**
     * Receives the root view from onCreateView and wires the take-the-tour button on it.
     */
    fun initializeView(view: View) {
        val point = Factory.makeJP(initializeViewPart, this, this, view)
        initializeViewAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The view returned is the fragment's rootView, not necessarily whatever the superclass call
     * produced.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val point = Factory.makeJP(onCreateViewPart, this, this, arrayOf<Any?>(inflater, container, savedInstanceState))
        return onCreateViewAdvice(this, inflater, container, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View?
    }

    /**
     * The superclass resume runs before the toolbar is updated.
     */
    override fun onResume() {
        val point = Factory.makeJP(onResumePart, this, this)
        onResumeAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Open so subclasses can change how the analytics customer state is set on screen creation.
     */
    open fun setUserAttribute() {
        val point = Factory.makeJP(setUserAttributePart, this, this)
        setUserAttributeAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Reached only from the click listener installed in initializeViewBody, and logged as a lambda
     * rather than as a method.
     */
    private fun onTakeTheTourClicked(view: View) {
        val point = Factory.makeJP(takeTheTourClickPart, this, this, view)
        onTakeTheTourClickedAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Lets companion functions reach the superclass implementation, which they cannot call with
     * super themselves.
     */
    private fun superOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Same role as superOnCreateView, for onResume.
     */
    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        // Static join point parts reported to telemetry for each method execution
        lateinit var onCreateViewPart: JoinPoint.StaticPart
        lateinit var setUserAttributePart: JoinPoint.StaticPart
        lateinit var onResumePart: JoinPoint.StaticPart
        lateinit var initializeViewPart: JoinPoint.StaticPart
        lateinit var getLayoutPart: JoinPoint.StaticPart
        lateinit var newInstancePart: JoinPoint.StaticPart
        lateinit var takeTheTourClickPart: JoinPoint.StaticPart

        /**
         * Fills every lateinit part at class load; reading one before this runs would throw
         * UninitializedPropertyAccessException.
         */
        init {
            preClinit()
        }

        @JvmStatic
        fun preClinit() {
            // Each part records a method's name, declaring type, parameter types and names, and
            // return type; these are the signatures telemetry receives.
            val factory = Factory("LoyaltyTutorialIntroFragment.java", LoyaltyTutorialIntroFragment::class.java)
            onCreateViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyTutorialIntroFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 28)
            setUserAttributePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUserAttribute", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyTutorialIntroFragment", "", "", "", "void"), 43)
            onResumePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyTutorialIntroFragment", "", "", "", "void"), 57)
            initializeViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initializeView", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyTutorialIntroFragment", "android.view.View", "view", "", "void"), 67)
            getLayoutPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getLayout", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyTutorialIntroFragment", "", "", "", "int"), 77)
            newInstancePart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newInstance", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyTutorialIntroFragment", "", "", "", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyTutorialIntroFragment"), 86)
            // Describes the click lambda rather than onTakeTheTourClicked, which is why its advice
            // calls logLambdaExecution.
            takeTheTourClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$initializeView\$0", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyTutorialIntroFragment", "android.view.View", "view1", "", "void"), 70)
        }

        @JvmStatic
        fun newInstance(): LoyaltyTutorialIntroFragment {
            // The this and target are null because newInstance is static and has no receiver.
            val point = Factory.makeJP(newInstancePart, null, null)
            return newInstanceAdvice(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LoyaltyTutorialIntroFragment
        }

        @JvmStatic
        fun getLayoutBody(fragment: LoyaltyTutorialIntroFragment, point: JoinPoint): Int {
            return R.layout.loyalty_tutorial_ftu_first_screen
        }

        @JvmStatic
        fun getLayoutAdvice(fragment: LoyaltyTutorialIntroFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The body runs first, so a layout-lookup failure propagates and no telemetry entry is
            // written; a null manager just skips logging.
            val result = Conversions.intObject(getLayoutBody(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.gtManager
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun initializeViewBody(fragment: LoyaltyTutorialIntroFragment, view: View, point: JoinPoint) {
            // If the view has no view with this id, the null result fails the non-null TextView
            // declaration with a NullPointerException here.
            val takeTourBtn: TextView = view.findViewById<McDTextView>(R.id.loyaltyLoggedOutTutorialTakeTheTourButton)
            takeTourBtn.visibility = View.VISIBLE
            // The listener keeps a reference to the fragment and forwards the clicked view, so
            // each click runs the full advice and telemetry path.
            takeTourBtn.setOnClickListener { clickedView ->
                fragment.onTakeTheTourClicked(clickedView)
            }
        }

        @JvmStatic
        fun initializeViewAdvice(fragment: LoyaltyTutorialIntroFragment, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            initializeViewBody(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onTakeTheTourClickedBody(fragment: LoyaltyTutorialIntroFragment, view: View, point: JoinPoint) {
            // The tutorial is started before the first screen is requested; showTutorialScreen
            // gets index 0 and a null second argument.
            fragment.presenter.startTutorial()
            fragment.presenter.showTutorialScreen(0, null)
        }

        @JvmStatic
        fun onTakeTheTourClickedAdvice(fragment: LoyaltyTutorialIntroFragment, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onTakeTheTourClickedBody(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager
            // Logged only after both presenter calls return; an exception from either one skips
            // the log.
            manager?.logLambdaExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun newInstanceBody(point: JoinPoint): LoyaltyTutorialIntroFragment {
            return LoyaltyTutorialIntroFragment()
        }

        @JvmStatic
        fun newInstanceAdvice(point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val fragment = newInstanceBody(joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager
            manager?.logMethodExecution(joinPoint, 0L, 0L, fragment)
            return fragment
        }

        @JvmStatic
        fun onCreateViewBody(fragment: LoyaltyTutorialIntroFragment, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, point: JoinPoint): View? {
            // The superclass result is discarded; rootView is used both for view setup and as the
            // return value, so both must refer to the same inflated view.
            fragment.superOnCreateView(inflater, container, savedInstanceState)
            // View wiring comes before the user attribute and the page event, so a missing button
            // stops creation before any analytics are sent.
            fragment.initializeView(fragment.rootView)
            fragment.setUserAttribute()
            // Sends a fixed page event each time the view is created, so recreating the fragment
            // reports it again.
            AnalyticsHelper.getInstance().trackPageEventLabel("First Install Unknown User", "First Install", "Global > First Install", "8")
            return fragment.rootView
        }

        @JvmStatic
        fun onCreateViewAdvice(fragment: LoyaltyTutorialIntroFragment, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val view = onCreateViewBody(fragment, inflater, container, savedInstanceState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager
            // The returned view, which may be null, is passed to telemetry as the call's result.
            manager?.logMethodExecution(joinPoint, 0L, 0L, view)
            return view
        }

        @JvmStatic
        fun onResumeBody(fragment: LoyaltyTutorialIntroFragment, point: JoinPoint) {
            fragment.superOnResume()
            // The toolbar is updated on every resume, so returning from another screen restores
            // this screen's toolbar state.
            fragment.presenter.updateToolbar(false, false, -1)
        }

        @JvmStatic
        fun onResumeAdvice(fragment: LoyaltyTutorialIntroFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onResumeBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setUserAttributeBody(fragment: LoyaltyTutorialIntroFragment, point: JoinPoint) {
            // Both checks must pass; a logged-in user with a null profile is reported as Anonymous
            // with a null profile. The interactor is fetched again for each use instead of once.
            if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn && DataSourceHelper.getAccountProfileInteractor().profile != null) {
                AnalyticsHelper.getInstance().updateCustomerPreferences(DataSourceHelper.getAccountProfileInteractor().profile, "Signed-In")
            } else {
                AnalyticsHelper.getInstance().updateCustomerPreferences(null, "Anonymous")
            }
        }

        @JvmStatic
        fun setUserAttributeAdvice(fragment: LoyaltyTutorialIntroFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setUserAttributeBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager
            // A null result is logged because setUserAttribute returns nothing; the other Unit
            // methods follow the same pattern.
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
