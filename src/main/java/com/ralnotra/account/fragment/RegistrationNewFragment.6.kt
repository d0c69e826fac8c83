package com.ralnotra.account.fragment

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.text.InputFilter
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.ralnotra.account.R
import com.ralnotra.account.activity.LoginRegistrationActivity
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.listener.LoginRegistrationListener
import com.ralnotra.account.subscriptions.GDPRPresenter
import com.ralnotra.account.subscriptions.GDPRView
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import com.newrelic.agent.android.instrumentation.Instrumented

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Registration form screen. Lifecycle and click handlers go through AspectJ join points, so each
 * tracked call is reported to global telemetry after its body runs.
 */
@Instrumented
open class RegistrationNewFragment : AccountBaseFragment(), View.OnClickListener, GDPRView,
    CompoundButton.OnCheckedChangeListener, IBottomSheetNotificationDismiss,
    TermsAndConditionsHelper.OnSpanClickListener {

    //region view elements
    lateinit var scrollView: ScrollView
    private lateinit var mHeaderSignUp: McDTextView
    private lateinit var mRegister: McDTextView
    private lateinit var mFirstName: McDEditText
    private lateinit var mLastName: McDEditText
    private lateinit var mPhoneEditText: McDEditText
    private lateinit var mZipCode: McDEditText
    private lateinit var mCommunicationPreferences: McDTextView
    lateinit var emailOptInCheckBox: CheckBox
    lateinit var driveConditionsCheckBox: CheckBox
    lateinit var phoneLayout: LinearLayout
    private lateinit var mTermsConditionsText: McDTextView
    lateinit var agreeCheckBox: CheckBox
    private lateinit var mTermsConditionsLink: McDTextView
    private lateinit var mPrivacyPolicyLink: McDTextView
    private lateinit var mCaliforniaPrivacyNoticeLink: McDTextView
    private lateinit var mAnd: McDTextView
    private lateinit var mPrefAndTerms: McDTextView
    private lateinit var mAllFields: McDEditText
    lateinit var alertContainer: RelativeLayout
    lateinit var firstNameLayout:LinearLayout
    lateinit var lastNameLayout:LinearLayout
    lateinit var phoneLayout2:LinearLayout
    lateinit var zipCodeLayout:LinearLayout
    lateinit var communicationPreferencesLayout: LinearLayout
    /**
     * Maximum phone length, applied only when lastNameOptional is true. At the default 0, the
     * LengthFilter would accept no characters at all.
     */
    var phoneLength = 0
    /**
     * Despite its name, this decides whether the phone field is shown and length-limited (true) or
     * hidden (false).
     */
    var lastNameOptional = false
    /**
     * When true, zip input is capped at maxFieldLength and filtered for blocked characters. When
     * false, the zip label view is hidden.
     */
    var zipCodeRequired = false
    /**
     * Despite its name, this picks the zip input type: false gives InputType 2 (number), true
     * gives 1 (text).
     */
    var firstNameOptional = false
    var maxFieldLength = 0
    //endregion
    //region objects
    lateinit var loginActivity: LoginRegistrationActivity
    /**
     * Must be assigned before initViews runs, because initViews calls fetchSubscriptions on it.
     */
    lateinit var gdprPresenter: GDPRPresenter
    lateinit var registrationListener: LoginRegistrationListener
    /**
     * Set to true on every continue click, whatever the checkbox state.
     */
    var agreedToTerms = false
    /**
     * Passed to validateOptIn on every resume.
     */
    var agreeInitialState = true
    //endregion
    //region layout
    lateinit var firstNameInputLayout:McDTextInputLayout
    lateinit var lastNameInputLayout2:McDTextInputLayout
    lateinit var zipCodeInputLayout:McDTextInputLayout
    lateinit var lastNameInputLayout:McDTextInputLayout
    //endregion

    private fun applyAgreeChecked(z: Boolean) {
        // Goes through the join point so that trackAgreeChecked sets the checkbox and also logs
        // the call.
        val point: JoinPoint = Factory.makeJP(agreeCheckedPart, this, this, Conversions.booleanObject(z))
        trackAgreeChecked(this, z, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun handleCheckedChanged(button: CompoundButton, z: Boolean) {
        val point: JoinPoint = Factory.makeJP(checkedChangePart, this, this, button, Conversions.booleanObject(z))
        trackCheckedChanged(this, button, z, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        @JvmField
        var agreeCheckedPart: JoinPoint.StaticPart? = null

        @JvmField
        var checkedChangePart: JoinPoint.StaticPart? = null

        //region woven bodies and their around advice
        // Each advice runs the method body, then reports the join point to telemetry.
        @JvmStatic
        fun trackSetupInputs(
            fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Runs the body first; logging happens only after the body returns without throwing.
            setupInputs(fragment, joinPoint)
            // With no telemetry manager available, logging is skipped and the body's effects still
            // stand.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Times are passed as 0 and no return value is recorded.
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleResume(fragment: RegistrationNewFragment, point: JoinPoint?) {
            // The superclass resume must run before any view work here.
            fragment.`super$onResume`()
            fragment.mHeaderSignUp.isFocusableInTouchMode = true
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(fragment.mHeaderSignUp, null)
            fragment.updateCheckboxes()
            // This runs while isFragmentResumed is still unchanged; the flag is set only after it.
            fragment.validateOptIn(fragment.agreeInitialState)
            fragment.isFragmentResumed = true
            // Re-validates after the checkboxes and opt-in are refreshed, so it sees their current
            // state.
            fragment.validateForm()
        }

        @JvmStatic
        fun trackBindFocusListener(
            fragment: RegistrationNewFragment, text: McDEditText?, layout1: LinearLayout?,
            layout2: McDTextInputLayout?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            bindFocusListener(fragment, text, layout1, layout2, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun checkOptIn(fragment: RegistrationNewFragment, z: Boolean, point: JoinPoint?): Boolean {
            // Short-circuits: isInputValid is not evaluated when isFormValid is false. Exactly one
            // of onValidationPassed or onValidationFailed runs.
            if (fragment.isFormValid() && fragment.isInputValid()) {
                fragment.onValidationPassed(z)
                return true
            }
            fragment.onValidationFailed()
            return false
        }

        @JvmStatic
        fun setAgreeChecked(fragment: RegistrationNewFragment, z: Boolean, point: JoinPoint?) {
            fragment.agreeCheckBox.isChecked = z
        }

        @JvmStatic
        fun trackResume(
            fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleResume(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackValidateOptIn(
            fragment: RegistrationNewFragment, z: Boolean, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Unlike the other advice, this keeps the body's Boolean, logs it as the result and
            // returns it to the caller.
            val o: Any? = Conversions.booleanObject(checkOptIn(fragment, z, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, o)
            }
            return o
        }

        @JvmStatic
        fun initViews(fragment: RegistrationNewFragment, view: View, point: JoinPoint?) {
            fragment.alertContainer = view.findViewById<RelativeLayout>(R.id.parent_layout)
            fragment.scrollView = view.findViewById<ScrollView>(R.id.scroll_view)
            fragment.mHeaderSignUp = view.findViewById<McDTextView>(R.id.registrationRRHeadingLabel)
            val subHeading = view.findViewById<McDTextView>(R.id.registrationRRSubHeadingLabel)
            fragment.mFirstName = view.findViewById<McDEditText>(R.id.registrationRRFirstNameTextField)
            fragment.mLastName = view.findViewById<McDEditText>(R.id.registrationRRLastNameTextField)
            fragment.mPhoneEditText = view.findViewById<McDEditText>(R.id.phone_number)
            fragment.mZipCode = view.findViewById<McDEditText>(R.id.zip_code)
            fragment.firstNameLayout = view.findViewById<LinearLayout>(R.id.error_first_name)
            fragment.lastNameLayout = view.findViewById<LinearLayout>(R.id.error_last_name)
            fragment.zipCodeLayout = view.findViewById<LinearLayout>(R.id.registrationRRZipCodeInlineErrorLabel)
            fragment.phoneLayout2 = view.findViewById<LinearLayout>(R.id.error_phone_number)
            fragment.mCommunicationPreferences =
                view.findViewById<McDTextView>(R.id.registrationRRCommunicationPreferenceHeadingLabel)
            fragment.communicationPreferencesLayout =
                view.findViewById<LinearLayout>(R.id.communication_preferences_ll)
            fragment.emailOptInCheckBox = view.findViewById<CheckBox>(R.id.registrationRRRecieveEmailLabel)
            fragment.driveConditionsCheckBox = view.findViewById<CheckBox>(R.id.drive_conditions)
            fragment.phoneLayout = view.findViewById<LinearLayout>(R.id.terms_privacy_layout_new)
            fragment.mTermsConditionsText =
                view.findViewById<McDTextView>(R.id.registrationRRTermsConditionsRequiredHeadingLabel)
            fragment.agreeCheckBox = view.findViewById<CheckBox>(R.id.registrationRRAgreeMcDCheckBoxButton)
            fragment.mTermsConditionsLink = view.findViewById<McDTextView>(R.id.terms_conditions_link_new)
            fragment.mPrivacyPolicyLink = view.findViewById<McDTextView>(R.id.registrationRRPrivacyStatementLink)
            fragment.mCaliforniaPrivacyNoticeLink =
                view.findViewById<McDTextView>(R.id.registrationRRCaliforniaPrivacyLink)
            fragment.mAnd = view.findViewById<McDTextView>(R.id.and_separator)
            fragment.mPrefAndTerms = view.findViewById<McDTextView>(R.id.registrationRRTermsConditionsHeadingLabel)
            fragment.mRegister = view.findViewById<McDTextView>(R.id.registrationRRContinueOrSignUpButton)
            fragment.firstNameInputLayout = view.findViewById<McDTextInputLayout>(R.id.registrationRRFirstNameLabel)
            // The input-layout wrappers are made non-focusable so that focus lands on the edit
            // text inside. The same applies to the other three layouts below.
            fragment.firstNameInputLayout.isFocusable = false
            fragment.firstNameInputLayout.isFocusableInTouchMode = false
            val context: Context? = fragment.context
            val mFirstName = fragment.mFirstName
            val hint = "${fragment.firstNameInputLayout.hint}"
            val editBoxAcs = R.string.edit_box_acs
            val string1 = fragment.getString(editBoxAcs)
            val acsTextfieldHint = R.string.acs_textfield_hint
            // The spoken description is "hint", then the edit-box text, then the text-field hint,
            // separated by single spaces.
            AccessibilityUtil.setAccessibilityDelegateForEditText(
                context, mFirstName,
                hint + " " + string1 + " " + fragment.getString(acsTextfieldHint)
            )
            fragment.lastNameInputLayout2 = view.findViewById<McDTextInputLayout>(R.id.registrationRRLastNameLabel)
            fragment.lastNameInputLayout2.isFocusable = false
            fragment.lastNameInputLayout2.isFocusableInTouchMode = false
            AccessibilityUtil.setAccessibilityDelegateForEditText(
                fragment.context, fragment.mLastName,
                "${fragment.lastNameInputLayout2.hint}" + " " + fragment.getString(editBoxAcs) + " "
                        + fragment.getString(acsTextfieldHint)
            )
            fragment.zipCodeInputLayout = view.findViewById<McDTextInputLayout>(R.id.registrationRRZipCodeLabel)
            fragment.zipCodeInputLayout.isFocusable = false
            fragment.zipCodeInputLayout.isFocusableInTouchMode = false
            AccessibilityUtil.setAccessibilityDelegateForEditText(
                fragment.context, fragment.mZipCode,
                "${fragment.zipCodeInputLayout.hint}" + " " + fragment.getString(editBoxAcs) + " "
                        + fragment.getString(acsTextfieldHint)
            )
            // This field holds the phone holder layout despite its name. It is the layout hidden
            // when lastNameOptional is false.
            fragment.lastNameInputLayout = view.findViewById<McDTextInputLayout>(R.id.phone_number_holder)
            fragment.lastNameInputLayout.isFocusable = false
            fragment.lastNameInputLayout.isFocusableInTouchMode = false
            AccessibilityUtil.setAccessibilityDelegateForEditText(
                fragment.context, fragment.mPhoneEditText,
                "${fragment.lastNameInputLayout.hint}" + " " + fragment.getString(editBoxAcs) + " "
                        + fragment.getString(acsTextfieldHint)
            )
            // Created in code, not found in the layout, so it is never attached to this view tree.
            fragment.mAllFields = McDEditText(fragment.context)
            val z = fragment.lastNameOptional
            val i = 1
            if (z) {
                fragment.mPhoneEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(fragment.phoneLength))
            } else {
                fragment.lastNameInputLayout.visibility = View.GONE
            }
            var date: Date? = null
            // The configured string must be in MM/dd/yyyy form.
            val format = SimpleDateFormat("MM/dd/yyyy")
            val date1 = Date()
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("appParams.isEmailOptIn")) {
                try {
                    date = format.parse(
                        AppConfigurationManager.getConfiguration().getStringForKey("user_interface.isEmailOptText")
                    )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // On or after the configured date, the _us opt-in text is used; before it, the
                // generic text.
                if (date1.compareTo(date) >= 0) {
                    fragment.emailOptInCheckBox.text = fragment.getString(R.string.text_signupform_receivemails_us)
                } else {
                    fragment.emailOptInCheckBox.text = fragment.getString(R.string.text_signupform_receivemails)
                }
            }
            if (fragment.zipCodeRequired) {
                // Length cap first, then the blocked-character filter. Both apply to every edit.
                fragment.mZipCode.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(fragment.maxFieldLength),
                    AccountHelperExtended.nameBlockedCharactersFilter
                )
            } else {
                // Hides the zip input layout by id, which hides the field along with its label.
                view.findViewById<View>(R.id.registrationRRZipCodeLabel).visibility = View.GONE
            }
            fragment.mZipCode.inputType = if (!fragment.firstNameOptional) 2 else i
            if (DataSourceHelper.getHomeHelper().showDriveConditions()) {
                fragment.driveConditionsCheckBox.visibility = View.VISIBLE
            } else {
                fragment.driveConditionsCheckBox.visibility = View.GONE
            }
            fragment.zipCodeInputLayout.setOnClickListener(fragment)
            // Subscriptions are requested before the fields are set up and before the opt-in box
            // is forced unchecked below.
            fragment.gdprPresenter.fetchSubscriptions()
            fragment.setTermsConditionsLinkText(
                fragment.mTermsConditionsLink,
                fragment.getString(R.string.terms_condition_login)
            )
            // Sets the default privacy label. When the California policy is enabled, it is
            // replaced further down.
            fragment.setPrivacyPolicyLinkText(fragment.mPrivacyPolicyLink, fragment.getString(R.string.new_privacy_policy))
            fragment.setupRegistrationFields()
            // Runs after setupRegistrationFields, so it overrides any checked state set there.
            // GDPR alone is enough to force the box unchecked.
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.uncheckEmailSubscribe")
                || DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()
            ) {
                fragment.emailOptInCheckBox.isChecked = false
            }
            if (DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
                subHeading.text = fragment.getString(R.string.registration_subtitle_gdpr)
            } else {
                subHeading.text = fragment.getString(R.string.registration_subtitle_non_gdpr)
            }
            subHeading.contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(subHeading.text)
            fragment.refreshFormState()
            // Needs loginActivity to be assigned before this runs. requestLayout applies the new
            // minimum height.
            fragment.alertContainer.minimumHeight = AccountHelper.getPeakLayoutHeight(fragment.loginActivity)
            fragment.alertContainer.requestLayout()
            fragment.clearErrorState()
            if (AppCoreUtils.isCalforniaPolicyEnabled()) {
                fragment.mCaliforniaPrivacyNoticeLink.visibility = View.VISIBLE
                // INVISIBLE rather than GONE, so the separator still takes up its space in the
                // layout.
                fragment.mAnd.visibility = View.INVISIBLE
                // Assignment replaces all existing paint flags rather than adding underline to
                // them.
                fragment.mCaliforniaPrivacyNoticeLink.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                fragment.mCaliforniaPrivacyNoticeLink.contentDescription =
                    "${fragment.mCaliforniaPrivacyNoticeLink.text}" + " " +
                            fragment.getString(R.string.accessibility_link_text)
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                val margin32 = fragment.resources.getDimensionPixelSize(R.dimen.dim_32)
                val margin6 = fragment.resources.getDimensionPixelSize(R.dimen.dim_6)
                // Moves the privacy link onto its own line below the terms link, with dim_32 left
                // and dim_6 top margins. This replaces its previous layout params entirely.
                params.addRule(RelativeLayout.BELOW, R.id.terms_conditions_link_new)
                params.setMargins(margin32, margin6, 0, 0)
                fragment.mPrivacyPolicyLink.layoutParams = params
                fragment.setPrivacyPolicyLinkText(
                    fragment.mPrivacyPolicyLink,
                    fragment.getString(R.string.registration_privacy_policy)
                )
            }
        }

        @JvmStatic
        fun trackAgreeChecked(
            fragment: RegistrationNewFragment, z: Boolean, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Direct setter used by the posted runnable; logging follows the same pattern as the
            // other advice.
            setAgreeChecked(fragment, z, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleContinueClick(fragment: RegistrationNewFragment, point: JoinPoint?) {
            fragment.agreedToTerms = true
            // The state is read now, before the terms screen opens, and applied again on the next
            // main-thread pass.
            val checked = fragment.agreeCheckBox.isChecked
            // re-apply the current checkbox state once the click has been handled
            fragment.agreeCheckBox.post { fragment.applyAgreeChecked(checked) }
            // Requires registrationListener to be assigned before the first click.
            fragment.registrationListener.showTermsAndConditions()
        }

        @JvmStatic
        fun setLabelText(fragment: RegistrationNewFragment, view: McDTextView, s: String?, point: JoinPoint?) {
            // The label is wrapped in <u> and parsed as HTML, so any markup in s is interpreted as
            // well.
            view.text = Html.fromHtml("<u>$s</u>")
            // The content description is the displayed text followed by the accessibility link
            // suffix.
            view.contentDescription = "${view.text}" + " " + fragment.getString(R.string.accessibility_link_text)
        }

        @JvmStatic
        fun trackBindViews(
            fragment: RegistrationNewFragment, view: View, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            initViews(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackContinueClick(
            fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleContinueClick(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackUnderlinedLink(
            fragment: RegistrationNewFragment, view: McDTextView, s: String?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            setLabelText(fragment, view, s, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun announceCheckedChange(
            fragment: RegistrationNewFragment, button: CompoundButton?, z: Boolean, point: JoinPoint?
        ) {
            // The form state is refreshed before the checked or not-checked announcement is made.
            fragment.refreshFormState()
            if (z) {
                AccessibilityUtil.announceAccessibilityText(fragment.hostActivity.getString(R.string.acs_checked), 50)
            } else {
                AccessibilityUtil.announceAccessibilityText(
                    fragment.hostActivity.getString(R.string.acs_not_checked),
                    50
                )
            }
        }

        @JvmStatic
        fun handleStart(fragment: RegistrationNewFragment, point: JoinPoint?) {
            fragment.`super$onStart`()
            // The screen view is reported only after the superclass start has run.
            AnalyticsHelper.getInstance().trackView("Email Registration", null, null, null)
        }
        //endregion
    }
}
