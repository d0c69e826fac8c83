/*
 * Shows a switch for analytics tracking and, when the fragment pauses, saves the choice only if it
 * differs from the value it started with. Each entry point builds an AspectJ join point and passes
 * it to a companion advice function, which runs the real body and then reports the execution to
 * telemetry. View setup runs onCreateView, then createView, initializeView and initializeViews.
 * That path reads the stored analytics flag into both tracking fields, attaches the switch
 * listener and sets up the accessibility description and click handling. Switch changes and
 * accessibility clicks update trackingEnabled. onPause compares trackingEnabled with
 * initialTrackingEnabled and, if they differ, stores the flag and posts a save notification before
 * the base onPause runs.
 */
package com.ralnotra.account.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

open class AnalyticsPreferenceFragment : McDBaseFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Baseline read from AppCoreUtils.isAnalyticsEnabled in initializeViews. hasPreferenceChanged
     * compares the current choice against it.
     */
    var initialTrackingEnabled: Boolean = false
    /**
     * Current choice. It is written by handleCheckedChanged and toggleSelectedSwitch, and read by
     * updateContentDescription, hasPreferenceChanged and saveAnalyticsPreference.
     */
    var trackingEnabled: Boolean = false
    /**
     * Assigned in initializeViews. Calling setAccessibilityContent before the view exists throws
     * UninitializedPropertyAccessException here.
     */
    lateinit var analyticsPrefLayout: LinearLayout

    /**
     * The advice boxes the comparison result with Conversions.booleanObject, and booleanValue
     * unboxes it here. Example: initial false and current true gives true.
     */
    fun isUpdateRequired(): Boolean {
        val proceedingJoinPoint = Factory.makeJP(isUpdateRequiredJoinPoint, this, this)
        return Conversions.booleanValue(isUpdateRequiredAdvice(this, proceedingJoinPoint, AspectLogging.aspectOf(), (proceedingJoinPoint as ProceedingJoinPoint)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The three arguments go in an array because makeJP's fixed-argument overloads take at
        // most two.
        val proceedingJoinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, arrayOf(inflater, container, savedInstanceState))
        val aspectLogging = AspectLogging.aspectOf()
        // The advice returns the inflated view as Any?, so it is cast back to View? here.
        return createViewAdvice(this, inflater, container, savedInstanceState, proceedingJoinPoint, aspectLogging, (proceedingJoinPoint as ProceedingJoinPoint)) as View?
    }

    fun initializeView(view: View) {
        val proceedingJoinPoint = Factory.makeJP(initializeViewJoinPoint, this, this, view)
        attachViewAdvice(this, view, proceedingJoinPoint, AspectLogging.aspectOf(), (proceedingJoinPoint as ProceedingJoinPoint))
    }

    /**
     * The base onPause is not called here. handlePause calls it through superOnPause after any
     * save.
     */
    public override fun onPause() {
        val proceedingJoinPoint = Factory.makeJP(onPauseJoinPoint, this, this)
        handlePauseAdvice(this, proceedingJoinPoint, AspectLogging.aspectOf(), (proceedingJoinPoint as ProceedingJoinPoint))
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // isChecked is boxed because join-point arguments are objects.
        val proceedingJoinPoint = Factory.makeJP(onCheckedChangedJoinPoint, this, this, buttonView, Conversions.booleanObject(isChecked))
        handleCheckedChangedAdvice(this, buttonView, isChecked, proceedingJoinPoint, AspectLogging.aspectOf(), (proceedingJoinPoint as ProceedingJoinPoint))
    }

    fun setAccessibilityContent() {
        val proceedingJoinPoint = Factory.makeJP(setAccessibilityContentJoinPoint, this, this)
        updateContentDescriptionAdvice(this, proceedingJoinPoint, AspectLogging.aspectOf(), (proceedingJoinPoint as ProceedingJoinPoint))
    }

    /**
     * Both arguments are nullable, but setAccessibilityClick dereferences the layout with !! when
     * accessibility is enabled.
     */
    fun toggleSwitchOnKeyPress(analyticsPrefLayout: LinearLayout?, selectedSwitch: SwitchCompat?) {
        val proceedingJoinPoint = Factory.makeJP(toggleSwitchOnKeyPressJoinPoint, this, this, analyticsPrefLayout, selectedSwitch)
        setupAccessibilityClickAdvice(this, analyticsPrefLayout, selectedSwitch, proceedingJoinPoint, AspectLogging.aspectOf(), (proceedingJoinPoint as ProceedingJoinPoint))
    }

    fun updateNotification() {
        val proceedingJoinPoint = Factory.makeJP(updateNotificationJoinPoint, this, this)
        saveAnalyticsPreferenceAdvice(this, proceedingJoinPoint, AspectLogging.aspectOf(), (proceedingJoinPoint as ProceedingJoinPoint))
    }

    /**
     * Body of the click listener set in setAccessibilityClick. Its join point uses the lambda name
     * recorded in lambdaToggleSwitchJoinPoint's signature.
     */
    private fun toggleSwitch(selectedSwitch: SwitchCompat?, v: View?) {
        val proceedingJoinPoint = Factory.makeJP(lambdaToggleSwitchJoinPoint, this, this, selectedSwitch, v)
        toggleSwitchAdvice(this, selectedSwitch, v, proceedingJoinPoint, AspectLogging.aspectOf(), (proceedingJoinPoint as ProceedingJoinPoint))
    }

    /**
     * Lets companion code run the base onPause, because the companion cannot call super on the
     * fragment.
     */
    private fun superOnPause() {
        super.onPause()
    }

    companion object {
        /**
         * The companion's init block fills these descriptors through initializeViewJoinPoint().
         * That function shares its name with this property, and the call in init refers to the
         * function.
         */
        lateinit var initializeViewJoinPoint: JoinPoint.StaticPart
        lateinit var onPauseJoinPoint: JoinPoint.StaticPart
        lateinit var onCreateViewJoinPoint: JoinPoint.StaticPart
        lateinit var onCheckedChangedJoinPoint: JoinPoint.StaticPart
        lateinit var setAccessibilityContentJoinPoint: JoinPoint.StaticPart
        lateinit var toggleSwitchOnKeyPressJoinPoint: JoinPoint.StaticPart
        lateinit var isUpdateRequiredJoinPoint: JoinPoint.StaticPart
        lateinit var updateNotificationJoinPoint: JoinPoint.StaticPart
        lateinit var lambdaToggleSwitchJoinPoint: JoinPoint.StaticPart

        init {
            initializeViewJoinPoint()
        }

        // The advice functions below are the around advice woven in by AspectLogging:
        // each runs the original body, then reports the execution to telemetry.

        fun attachViewAdvice(fragment: AnalyticsPreferenceFragment, view: View, point: JoinPoint,
                             logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Runs the whole view setup before reporting it. Any exception from a cast or
            // findViewById skips the telemetry call.
            initializeViews(fragment, view, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun hasPreferenceChanged(fragment: AnalyticsPreferenceFragment, point: JoinPoint): Boolean {
            // True only when the final value differs from the starting one. Example: starting
            // false, switched on and then off, leaves both false, so no save.
            return fragment.trackingEnabled != fragment.initialTrackingEnabled
        }

        fun isUpdateRequiredAdvice(fragment: AnalyticsPreferenceFragment, point: JoinPoint, logging: AspectLogging,
                                   joinPoint: ProceedingJoinPoint): Any? {
            // Boxed once, so the same object goes to trackExecution as the result and is returned
            // to isUpdateRequired.
            val result = Conversions.booleanObject(hasPreferenceChanged(fragment, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        fun toggleSelectedSwitch(fragment: AnalyticsPreferenceFragment, selectedSwitch: SwitchCompat?, v: View?,
                                 point: JoinPoint) {
            // setChecked with a changed state fires the OnCheckedChangeListener attached in
            // initializeViews. handleCheckedChanged therefore already updates trackingEnabled, the
            // description and the toggle beacon before the next line assigns the same value. The
            // !! throws NullPointerException if the switch is null.
            selectedSwitch!!.setChecked(!selectedSwitch.isChecked)
            fragment.trackingEnabled = selectedSwitch.isChecked
        }

        fun toggleSwitchAdvice(fragment: AnalyticsPreferenceFragment, selectedSwitch: SwitchCompat?, v: View?,
                               point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            toggleSelectedSwitch(fragment, selectedSwitch, v, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            if (manager != null) {
                // This is the only advice in the class that reports through trackInteraction
                // instead of trackExecution.
                manager.trackInteraction(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun handleCheckedChanged(fragment: AnalyticsPreferenceFragment, buttonView: CompoundButton?, isChecked: Boolean,
                                 point: JoinPoint) {
            // Must come before setAccessibilityContent, which reads trackingEnabled to choose the
            // hint.
            fragment.trackingEnabled = isChecked
            fragment.setAccessibilityContent()
            // One beacon for each change, named by the new state. Repeated changes send repeated
            // beacons, and saving happens only in onPause.
            if (isChecked) {
                AnalyticsHelper.getInstance().trackBeacon("Toggle On", null, null, null)
            } else {
                AnalyticsHelper.getInstance().trackBeacon("Toggle Off", null, null, null)
            }
        }

        fun handleCheckedChangedAdvice(fragment: AnalyticsPreferenceFragment, buttonView: CompoundButton?,
                                       isChecked: Boolean, point: JoinPoint, logging: AspectLogging,
                                       joinPoint: ProceedingJoinPoint): Any? {
            handleCheckedChanged(fragment, buttonView, isChecked, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun createView(fragment: AnalyticsPreferenceFragment, inflater: LayoutInflater, container: ViewGroup?,
                       savedInstanceState: Bundle?, point: JoinPoint): View {
            // attachToRoot is false because the returned view is added by the fragment machinery.
            // The result of requireActivity() must be both a BaseActivity and a McDBaseActivity, or the casts
            // throw ClassCastException.
            val view = inflater.inflate(R.layout.fragment_analytics_preference, container, false)
            (fragment.requireActivity() as BaseActivity).showToolBarBackBtn()
            // Receives the view directly because the fragment's own view is not set until
            // onCreateView returns.
            fragment.initializeView(view)
            (fragment.requireActivity() as McDBaseActivity).setPopOverProperty(R.drawable.close, true)
            return view
        }

        fun createViewAdvice(fragment: AnalyticsPreferenceFragment, inflater: LayoutInflater, container: ViewGroup?,
                             savedInstanceState: Bundle?, point: JoinPoint, logging: AspectLogging,
                             joinPoint: ProceedingJoinPoint): Any? {
            val view = createView(fragment, inflater, container, savedInstanceState, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            if (manager != null) {
                // The inflated view is passed as the reported result and then returned.
                manager.trackExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

        fun handlePause(fragment: AnalyticsPreferenceFragment, point: JoinPoint) {
            // isUpdateRequired goes back through its own advice, so the check is reported to
            // telemetry separately from onPause.
            if (fragment.isUpdateRequired()) {
                fragment.updateNotification()
                val aHelper = AnalyticsHelper.getInstance()
                aHelper.trackBeacon("Update Confirmed", null, null, null)
            }
            // Runs last and unconditionally, whether or not the preference was saved.
            fragment.superOnPause()
        }

        fun handlePauseAdvice(fragment: AnalyticsPreferenceFragment, point: JoinPoint, logging: AspectLogging,
                              joinPoint: ProceedingJoinPoint): Any? {
            handlePause(fragment, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun updateContentDescription(fragment: AnalyticsPreferenceFragment, point: JoinPoint) {
            // Chooses the deactivate hint when tracking is on and the activate hint when it is
            // off.
            val actionHint = if (fragment.trackingEnabled) fragment.getString(R.string.acs_double_tap_to_deactivate)
            else fragment.getString(R.string.double_tap_to_activate)
            // The description is the account_tracking label, a space, then the hint. Example: with
            // tracking on, it reads the label followed by the deactivate hint.
            fragment.analyticsPrefLayout.contentDescription = fragment.getString(R.string.account_tracking) + " " + actionHint
        }

        fun updateContentDescriptionAdvice(fragment: AnalyticsPreferenceFragment, point: JoinPoint,
                                           logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            updateContentDescription(fragment, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun setAccessibilityClick(fragment: AnalyticsPreferenceFragment, analyticsPrefLayout: LinearLayout?,
                                  selectedSwitch: SwitchCompat?, point: JoinPoint) {
            // Checked only when the view is set up. If accessibility is off at that point, this
            // method attaches no click listener to the layout.
            if (AccessibilityUtil.isAccessibilityEnabled()) {
                // The !! throws NullPointerException if the layout is null. The listener toggles
                // the same switch that was passed in.
                analyticsPrefLayout!!.setOnClickListener { view -> fragment.toggleSwitch(selectedSwitch, view) }
            }
        }

        fun setupAccessibilityClickAdvice(fragment: AnalyticsPreferenceFragment, analyticsPrefLayout: LinearLayout?,
                                          selectedSwitch: SwitchCompat?, point: JoinPoint, logging: AspectLogging,
                                          joinPoint: ProceedingJoinPoint): Any? {
            setAccessibilityClick(fragment, analyticsPrefLayout, selectedSwitch, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun saveAnalyticsPreference(fragment: AnalyticsPreferenceFragment, point: JoinPoint) {
            val message = fragment.getString(R.string.msg_analytic_opt_in_out)
            // The flag is stored before the intent is posted.
            AppCoreUtils.setAnalyticsFlag(fragment.trackingEnabled)
            // The intent carries the action and extra key exactly as written here, plus the
            // opt-in/out message from resources.
            val intent = Intent("ACTION_SAVE_PREFERENCES")
            intent.putExtra("MESSAGE_SAVE_PREFERENCES", message)
            DataSourceHelper.getNotificationCenterDataSource().postNotification(intent)
        }

        fun saveAnalyticsPreferenceAdvice(fragment: AnalyticsPreferenceFragment, point: JoinPoint,
                                          logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            saveAnalyticsPreference(fragment, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun initializeViewJoinPoint() {
            val factory = Factory("AnalyticsPreferenceFragment.java", AnalyticsPreferenceFragment::class.java)
            // Each descriptor records a method's modifiers, name, declaring class, colon-separated
            // parameter types and names, empty exception list and return type.
            onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.ralnotra.account.fragment.AnalyticsPreferenceFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 38)
            initializeViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initializeView", "com.ralnotra.account.fragment.AnalyticsPreferenceFragment", "android.view.View", "view", "", "void"), 46)
            toggleSwitchOnKeyPressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toggleSwitchOnKeyPress", "com.ralnotra.account.fragment.AnalyticsPreferenceFragment", "android.widget.LinearLayout:androidx.appcompat.widget.SwitchCompat", "analyticsPrefLayout:selectedSwitch", "", "void"), 59)
            onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.ralnotra.account.fragment.AnalyticsPreferenceFragment", "", "", "", "void"), 69)
            onCheckedChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.ralnotra.account.fragment.AnalyticsPreferenceFragment", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 80)
            isUpdateRequiredJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isUpdateRequired", "com.ralnotra.account.fragment.AnalyticsPreferenceFragment", "", "", "", "boolean"), 94)
            updateNotificationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateNotification", "com.ralnotra.account.fragment.AnalyticsPreferenceFragment", "", "", "", "void"), 98)
            setAccessibilityContentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAccessibilityContent", "com.ralnotra.account.fragment.AnalyticsPreferenceFragment", "", "", "", "void"), 110)
            // The dollar signs are escaped so the string keeps the literal lambda name instead of
            // being read as Kotlin templates.
            lambdaToggleSwitchJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$toggleSwitchOnKeyPress\$0", "com.ralnotra.account.fragment.AnalyticsPreferenceFragment", "androidx.appcompat.widget.SwitchCompat:android.view.View", "selectedSwitch:v", "", "void"), 61)
        }

        fun initializeViews(fragment: AnalyticsPreferenceFragment, view: View, point: JoinPoint) {
            // The stored flag is read once and reused for both fields and the switch.
            val analyticsEnabled = AppCoreUtils.isAnalyticsEnabled()
            fragment.analyticsPrefLayout = view.findViewById(R.id.preference_tracking_layout) as LinearLayout
            val trackingSwitch = view.findViewById(R.id.preference_tracking) as SwitchCompat
            // Both fields start equal, so hasPreferenceChanged stays false until the user changes
            // the switch.
            fragment.initialTrackingEnabled = analyticsEnabled
            fragment.trackingEnabled = analyticsEnabled
            // Set before the listener is attached on the next line, so the initial state fires no
            // onCheckedChanged and sends no toggle beacon.
            trackingSwitch.isChecked = analyticsEnabled
            trackingSwitch.setOnCheckedChangeListener(fragment)
            // Runs after trackingEnabled and analyticsPrefLayout are assigned, because
            // updateContentDescription reads both.
            fragment.setAccessibilityContent()
            // Passes the layout just assigned and the switch found above, so accessibility clicks
            // toggle this same switch.
            fragment.toggleSwitchOnKeyPress(fragment.analyticsPrefLayout, trackingSwitch)
        }
    }
}
