package com.ralnotra.account.fragment

import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.listener.LoginRegistrationListener
import com.ralnotra.account.subscriptions.GDPRPresenter
import com.ralnotra.account.subscriptions.GDPRView
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import com.newrelic.agent.android.instrumentation.Instrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.json.JSONArray
import org.json.JSONException

/**
 * Registration form fragment that serves as its own click, checked-change, GDPR view and
 * span-click listener. Its view references are valid only after the views are bound and until
 * cleanUpOnDestroyView sets them to null.
 */
@Instrumented
open class RegistrationNewFragment : AccountBaseFragment(),
    View.OnClickListener,
    GDPRView,
    CompoundButton.OnCheckedChangeListener,
    IBottomSheetNotificationDismiss,
    TermsAndConditionsHelper.OnSpanClickListener {

    @JvmField
    var phoneLayout: LinearLayout? = null
    @JvmField
    var communicationPreferencesLayout: LinearLayout? = null
    @JvmField
    var emailOptInCheckBox: CheckBox? = null
    @JvmField
    var driveConditionsCheckBox: CheckBox? = null
    @JvmField
    var agreeCheckBox: CheckBox? = null
    @JvmField
    var textWatcher: TextWatcher? = null
    /**
     * JSON entries carrying "optin_name", matched by index to the rows of
     * communicationPreferencesLayout.
     */
    @JvmField
    var communicationPreferences: JSONArray? = null
    @JvmField
    var gdprPresenter: GDPRPresenter? = null
    /**
     * Recomputed by applyOptIns from the checkbox states on each call.
     */
    @JvmField
    var emailOptIn = false
    @JvmField
    var loyaltyOptIn = false
    @JvmField
    var registrationListener: LoginRegistrationListener? = null
    /**
     * Raised by onTermsClicked. It is cleared on the second resetTermsClickState pass after that
     * click.
     */
    @JvmField
    var agreedToTerms = false
    private var mAllFields: McDEditText? = null
    private var mCommunicationPreferences: McDTextView? = null
    private var mFirstName: McDEditText? = null
    private var mLastName: McDEditText? = null
    private var mPhoneEditText: McDEditText? = null
    private var mPrefAndTerms: McDTextView? = null
    private var mRegister: McDTextView? = null
    private var mTermsConditionsText: McDTextView? = null
    private var mZipCode: McDEditText? = null
    @JvmField
    var firstNameInputLayout: McDTextInputLayout? = null
    @JvmField
    var lastNameInputLayout: McDTextInputLayout? = null
    @JvmField
    var phoneInputLayout: McDTextInputLayout? = null
    @JvmField
    var zipCodeInputLayout: McDTextInputLayout? = null
    @JvmField
    var firstNameLayout: LinearLayout? = null
    @JvmField
    var lastNameLayout: LinearLayout? = null
    @JvmField
    var zipCodeLayout: LinearLayout? = null
    /**
     * Serves as the pass counter for resetTermsClickState and holds only 0 or 1 there.
     */
    @JvmField
    var selectedPreferenceIndex: Int = 0

    private fun setTermsChecked(checked: Boolean) {
        // The checked value is boxed into the join point's arguments. The same join point is then
        // passed both as a plain and as a proceeding join point.
        val point = Factory.makeJP(setTermsCheckedStaticPart, this, this, Conversions.booleanObject(checked))
        setTermsCheckedAdvice(this, checked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // The *Advice functions run the logging aspect around the matching *Body function
    // and report the join point to the telemetry manager.
    companion object {
        @JvmField
        var setTermsCheckedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var requestAccessibilityFocusStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun setUpViewsAdvice(
            fragment: RegistrationNewFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setUpViewsBody(fragment, joinPoint)
            // The body always runs first. The call is reported only when a GT manager exists, so
            // the body's effect does not depend on telemetry being available.
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setUpFocusListenersAdvice(
            fragment: RegistrationNewFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setUpFocusListenersBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun applyOptInsBody(fragment: RegistrationNewFragment, registrationInfo: RegistrationInfo, point: JoinPoint?) {
            // Default when GDPR handling is off or the preferences are null: a hidden checkbox
            // counts as not opted in, whatever its checked state.
            fragment.emailOptIn =
                fragment.emailOptInCheckBox!!.visibility == View.VISIBLE && fragment.emailOptInCheckBox!!.isChecked
            // Reset on every call so a previous run cannot leave it true.
            fragment.loyaltyOptIn = false
            // With GDPR on, the per-preference rows override the default emailOptIn taken from
            // emailOptInCheckBox.
            if (fragment.communicationPreferences != null && fragment.gdprPresenter!!.isGdprEnabled()) {
                try {
                    for (i in 0 until fragment.communicationPreferences!!.length()) {
                        val name: String = fragment.communicationPreferences!!.getJSONObject(i).getString("optin_name")
                        // Row i of communicationPreferencesLayout must belong to entry i of
                        // communicationPreferences. Too few rows makes getChildAt return null and
                        // the cast fail.
                        val checkBox = fragment.communicationPreferencesLayout!!.getChildAt(i)
                            .findViewById<View>(R.id.registrationRRRecieveEmailLabel) as CheckBox
                        // Only the general-marketing entry writes to registrationInfo. The
                        // personal-marketing entry only sets loyaltyOptIn, and any other name is
                        // ignored.
                        if ("OPT_IN_GENERAL_MARKETING" == name) {
                            fragment.emailOptIn = checkBox.isChecked
                            registrationInfo.setOptInForMarketing(fragment.emailOptIn)
                        } else if ("OPT_IN_PERSONAL_MARKETING" == name) {
                            fragment.loyaltyOptIn = checkBox.isChecked
                        }
                    }
                } catch (e: JSONException) {
                    McDLog.e("RegistrationNewFragment", e.getLocalizedMessage(), e)
                    PerfAnalyticsInteractor.getInstance().logException(e, null)
                }
            }
        }

        @JvmStatic
        fun clearListenersBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            // Every view here is dereferenced with !!, so this must run while the views are still
            // bound. Text watchers are not removed here; clearTextWatchers handles them.
            fragment.mRegister!!.setOnClickListener(null)
            fragment.agreeCheckBox!!.setOnClickListener(null)
            fragment.driveConditionsCheckBox!!.setOnClickListener(null)
            fragment.emailOptInCheckBox!!.setOnClickListener(null)
            fragment.mFirstName!!.setOnFocusChangeListener(null)
            fragment.firstNameLayout!!.setOnFocusChangeListener(null)
            fragment.mLastName!!.setOnFocusChangeListener(null)
            fragment.lastNameLayout!!.setOnFocusChangeListener(null)
            fragment.mPhoneEditText!!.setOnFocusChangeListener(null)
            fragment.mZipCode!!.setOnFocusChangeListener(null)
            fragment.zipCodeLayout!!.setOnFocusChangeListener(null)
            // Undoes the editor-action listener set in initInputFields.
            fragment.mZipCode!!.setOnEditorActionListener(null)
        }

        @JvmStatic
        fun onClickAdvice(
            fragment: RegistrationNewFragment,
            view: View?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onClickBody(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onPreferenceCheckedChangedBody(
            fragment: RegistrationNewFragment,
            position: Int,
            button: CompoundButton?,
            isChecked: Boolean,
            point: JoinPoint?
        ) {
            if (isChecked) {
                fragment.updateLayoutParams(position, R.id.registrationRRRecieveEmailLabel, true, 1.0f)
                fragment.updateLayoutParams(position, R.id.registrationRRRecieveEmailInfoIconButton, true, 1.0f)
            } else {
                val labelId = R.id.registrationRRRecieveEmailLabel
                fragment.updateLayoutParams(position, labelId, false, 0.5f)
                fragment.updateLayoutParams(position, R.id.registrationRRRecieveEmailInfoIconButton, false, 0.5f)
                (fragment.communicationPreferencesLayout!!.getChildAt(position)
                    .findViewById<View>(labelId) as CheckBox).isChecked = false
            }
        }

        @JvmStatic
        fun onTermsClickedBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            // The flag is raised before anything touches the checkbox, so it is already true when
            // the posted setTermsChecked runs.
            fragment.agreedToTerms = true
            // The state is read now and reapplied after the current event has been handled. Any
            // toggle the same tap causes in the meantime is overwritten with this value.
            val checked = fragment.agreeCheckBox!!.isChecked
            fragment.agreeCheckBox!!.post { fragment.setTermsChecked(checked) }
            fragment.registrationListener!!.openTermsAndConditions()
            fragment.buildAddressString("Terms & Conditions", "Sign Up", "1159")
        }

        @JvmStatic
        fun applyOptInsAdvice(
            fragment: RegistrationNewFragment,
            registrationInfo: RegistrationInfo,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            applyOptInsBody(fragment, registrationInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun clearListenersAdvice(
            fragment: RegistrationNewFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            clearListenersBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onPreferenceCheckedChangedAdvice(
            fragment: RegistrationNewFragment,
            position: Int,
            button: CompoundButton?,
            isChecked: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onPreferenceCheckedChangedBody(fragment, position, button, isChecked, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onTermsClickedAdvice(
            fragment: RegistrationNewFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onTermsClickedBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun focusNextFieldBody(
            fragment: RegistrationNewFragment,
            nextField: McDEditText,
            currentField: McDEditText?,
            point: JoinPoint?
        ) {
            // This is an identity check against mAllFields, not an equality check. With
            // accessibility settings on, focus is never moved, so the user or service keeps
            // control of it.
            if (currentField === fragment.mAllFields && !AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                nextField.requestFocus()
            }
        }

        // Keeps the terms-link flag for one extra pass before clearing it.
        @JvmStatic
        fun resetTermsClickStateBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            if (fragment.agreedToTerms) {
                // Worked sequence after a terms-link click: the first call sees 0, stores 1 and
                // leaves agreedToTerms true. The second call sees 1, stores 0 and clears the flag.
                // A third call takes the else branch.
                var count = fragment.selectedPreferenceIndex
                if (count == 0) {
                    count++
                    fragment.selectedPreferenceIndex = count
                } else {
                    fragment.selectedPreferenceIndex = 0
                    fragment.agreedToTerms = false
                }
            } else {
                fragment.agreedToTerms = false
            }
        }

        @JvmStatic
        fun requestAccessibilityFocus(view: View?) {
            val point = Factory.makeJP(requestAccessibilityFocusStaticPart, null, null, view)
            requestAccessibilityFocusAdvice(view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun logClassNameBody(fragment: RegistrationNewFragment, value: String?, point: JoinPoint?) {
            McDLog.trace("RegistrationNewFragment")
        }

        @JvmStatic
        fun focusNextFieldAdvice(
            fragment: RegistrationNewFragment,
            nextField: McDEditText,
            currentField: McDEditText?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            focusNextFieldBody(fragment, nextField, currentField, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun allRequiredFieldChecksBody(fragment: RegistrationNewFragment, point: JoinPoint?): Boolean {
            // Stops at the first false, so isSubscriptionEligible runs only when both names pass.
            return fragment.isValidInput(fragment.mFirstName, 1) &&
                fragment.isValidInput(fragment.mLastName, 1) &&
                fragment.isSubscriptionEligible()
        }

        @JvmStatic
        fun cleanUpOnDestroyViewBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            // Listeners and watchers must be removed before the references are nulled.
            // clearListeners dereferences each view with !!, and would throw if the order were
            // reversed.
            fragment.clearListeners()
            fragment.clearTextWatchers()
            // Drops the callback so the fragment is not held after its view is gone.
            fragment.setCallback(null)
            fragment.mFirstName = null
            fragment.mLastName = null
            fragment.mPhoneEditText = null
            fragment.mZipCode = null
            fragment.mAllFields = null
            fragment.firstNameLayout = null
            fragment.lastNameLayout = null
            fragment.zipCodeLayout = null
            fragment.communicationPreferencesLayout = null
            fragment.emailOptInCheckBox = null
            fragment.agreeCheckBox = null
            fragment.phoneLayout = null
            fragment.driveConditionsCheckBox = null
            fragment.mPrefAndTerms = null
            fragment.mRegister = null
            fragment.firstNameInputLayout = null
            fragment.lastNameInputLayout = null
            fragment.phoneInputLayout = null
            fragment.zipCodeInputLayout = null
        }

        @JvmStatic
        fun resetTermsClickStateAdvice(
            fragment: RegistrationNewFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            resetTermsClickStateBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun requestAccessibilityFocusBody(view: View?, point: JoinPoint?) {
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(view, null)
        }

        @JvmStatic
        fun logClassNameAdvice(
            fragment: RegistrationNewFragment,
            value: String?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            logClassNameBody(fragment, value, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun allRequiredFieldChecksAdvice(
            fragment: RegistrationNewFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The result is boxed once and used twice: it is reported to telemetry and returned to
            // the caller. The other advice functions return null.
            val result: Any? = Conversions.booleanObject(allRequiredFieldChecksBody(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun cleanUpOnDestroyViewAdvice(
            fragment: RegistrationNewFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            cleanUpOnDestroyViewBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun requestAccessibilityFocusAdvice(
            view: View?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            requestAccessibilityFocusBody(view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                // There is no fragment instance for this static entry point, so the static-method
                // variant of tracking is used.
                manager.trackStaticMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun unusedCallbackBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            McDLog.debug("RegistrationNewFragment", "Un-used Method")
        }

        @JvmStatic
        fun addZipCodeWatcherBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            val watcher = ZipCodeWatcher(fragment)
            // Kept so the watcher can be removed later. A second call adds another watcher and
            // replaces this reference, leaving the first one attached.
            fragment.textWatcher = watcher
            fragment.mZipCode!!.addTextChangedListener(watcher)
        }

        @JvmStatic
        fun showOptInSectionBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            // Shows the opt-in rows in place of the communication-preferences text and the terms
            // text.
            fragment.mCommunicationPreferences!!.visibility = View.GONE
            fragment.communicationPreferencesLayout!!.visibility = View.VISIBLE
            fragment.mTermsConditionsText!!.visibility = View.GONE
        }

        @JvmStatic
        fun unusedCallbackAdvice(
            fragment: RegistrationNewFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            unusedCallbackBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun addZipCodeWatcherAdvice(
            fragment: RegistrationNewFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            addZipCodeWatcherBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun hideRegisterButtonBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            fragment.mRegister!!.visibility = View.GONE
        }

        @JvmStatic
        fun showOptInSectionAdvice(
            fragment: RegistrationNewFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showOptInSectionBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setTermsCheckedBody(fragment: RegistrationNewFragment, checked: Boolean, point: JoinPoint?) {
            // Setting isChecked fires the checkbox's checked-change listener if one is attached.
            fragment.agreeCheckBox!!.isChecked = checked
        }

        @JvmStatic
        fun updateRegisterViewBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            fragment.refreshRegisterButton(fragment.mRegister)
        }

        @JvmStatic
        fun hideRegisterButtonAdvice(
            fragment: RegistrationNewFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            hideRegisterButtonBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun initInputFieldsBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            // Click and focus listeners are attached first, then the length filters, then the text
            // watchers. The zip-code watcher is added last and kept in textWatcher.
            fragment.setUpClickListeners()
            fragment.setUpFocusListeners()
            fragment.mZipCode!!.setOnEditorActionListener { view, actionId, event ->
                fragment.onZipCodeEditorAction(view, actionId, event)
            }
            // Each limit is read once and shared by the input filter and the matching watcher, so
            // both always enforce the same length.
            val firstNameMaxLength = fragment.getFirstNameMaxLength()
            AccountHelperExtended.setFilterForMaxLength(fragment.mFirstName, firstNameMaxLength, true) {
                fragment.onFirstNameMaxLengthReached()
            }
            val lastNameMaxLength = fragment.getLastNameMaxLength()
            AccountHelperExtended.setFilterForMaxLength(fragment.mLastName, lastNameMaxLength, true) {
                fragment.onLastNameMaxLengthReached()
            }
            fragment.mFirstName!!.addTextChangedListener(FirstNameWatcher(fragment, firstNameMaxLength))
            fragment.mLastName!!.addTextChangedListener(LastNameWatcher(fragment, lastNameMaxLength))
            fragment.addZipCodeWatcher()
        }

        @JvmStatic
        fun setTermsCheckedAdvice(
            fragment: RegistrationNewFragment,
            checked: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setTermsCheckedBody(fragment, checked, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun updateRegisterViewAdvice(
            fragment: RegistrationNewFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            updateRegisterViewBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setFieldFocusListenerBody(
            fragment: RegistrationNewFragment,
            field: McDEditText,
            fieldLayout: LinearLayout?,
            inputLayout: McDTextInputLayout?,
            point: JoinPoint?
        ) {
            // The lambda captures field and both layouts at registration time. Reassigning the
            // fragment's fields afterwards does not change what this listener reports.
            field.setOnFocusChangeListener { view, hasFocus ->
                fragment.onFieldFocusChanged(field, fieldLayout, inputLayout, view, hasFocus)
            }
        }
    }
}
