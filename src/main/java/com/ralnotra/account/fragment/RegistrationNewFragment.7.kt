package com.ralnotra.account.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import com.ralnotra.account.R
import com.ralnotra.account.activity.LoginRegistrationActivity
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.listener.LoginRegistrationListener
import com.ralnotra.account.subscriptions.GDPRPresenter
import com.ralnotra.account.subscriptions.GDPRView
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.account.util.CCPAAccountHelper
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.android.schedulers.AndroidSchedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory
import org.json.JSONArray

/**
 * Registration form for name, phone and zip code, with GDPR and CCPA consent handling. Lifecycle
 * and validation bodies are static functions in the companion object, and each is paired with a
 * "WithTelemetry" variant that runs the body and then reports the AspectJ join point.
 */
@Instrumented
open class RegistrationNewFragment : AccountBaseFragment(), View.OnClickListener,
        GDPRView, CompoundButton.OnCheckedChangeListener,
        IBottomSheetNotificationDismiss, TermsAndConditionsHelper.OnSpanClickListener {

    private var mPhoneEditText: McDEditText? = null
    private var mFirstName: McDEditText? = null
    private var mLastName: McDEditText? = null
    private var mRegister: McDTextView? = null
    private var mZipCode: McDEditText? = null
    var emailOptInCheckBox: CheckBox? = null
    var communicationPreferencesLayout: LinearLayout? = null
    var phoneLayout2: LinearLayout? = null
    var firstNameLayout: LinearLayout? = null
    var lastNameLayout: LinearLayout? = null
    var zipCodeLayout: LinearLayout? = null

    /**
     * Expected phone length. validateFields compares the entered length against it and formats it
     * into both phone error messages.
     */
    var phoneLength: Int = 0
    var phoneCountry: String? = null

    /**
     * Besides its own meaning, this gates the phone check in validateFields: the phone is
     * validated only while it is true.
     */
    var lastNameOptional: Boolean = false
    var zipCodeRequired: Boolean = false
    var zipCodeInputLayout: McDTextInputLayout? = null

    /**
     * Entries are read by index in bindGdprOption, which expects each one to be a JSON object with
     * "name" and "description" keys.
     */
    var communicationPreferences: JSONArray? = null

    var loginActivity: LoginRegistrationActivity? = null
    var registrationListener: LoginRegistrationListener? = null
    var gdprPresenter: GDPRPresenter? = null

    private fun callResumeListener() {
        // The join point is built from the static part here because the telemetry variant needs it
        // twice: as the argument passed to the body and as the object it logs.
        val point = Factory.makeJP(resumeListenerStaticPart, this, this)
        resumeListenerWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun callUpdateBackDescription() {
        val point = Factory.makeJP(updateBackDescriptionStaticPart, this, this)
        updateBackDescriptionWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        @JvmField
        var resumeListenerStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var updateBackDescriptionStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun resumeListener(fragment: RegistrationNewFragment, point: JoinPoint) {
            fragment.registrationListener!!.resetToolbar()
        }

        /**
         * Runs [resumeListener] and then reports the join point to the telemetry manager.
         */
        @JvmStatic
        fun resumeListenerWithTelemetry(fragment: RegistrationNewFragment, point: JoinPoint, logging: AspectLogging,
                                        joinPoint: ProceedingJoinPoint): Any? {
            // The body runs first, so if it throws, the join point is never logged. Logging is
            // skipped when no telemetry manager is available, and the zero timings and null are
            // passed through unchanged.
            resumeListener(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleStop(fragment: RegistrationNewFragment, point: JoinPoint) {
            // The base onStop runs first. The toolbar and back-button label held by the listener
            // are reset after it.
            fragment.`super$onStop`()
            fragment.registrationListener!!.resetToolbar()
            fragment.registrationListener!!.setBackButtonContentDescription(fragment.getString(R.string.acs_back).toString())
            // The bottom sheet is hidden only when one is currently alive.
            if (fragment.loginActivity!!.isBottomSheetNotificationAlive()) {
                fragment.registrationListener!!.showBottomSheetNotification(false)
            }
        }

        @JvmStatic
        fun handleStopWithTelemetry(fragment: RegistrationNewFragment, point: JoinPoint, logging: AspectLogging,
                                    joinPoint: ProceedingJoinPoint): Any? {
            handleStop(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onCheckedChangedWithTelemetry(fragment: RegistrationNewFragment, buttonView: CompoundButton, isChecked: Boolean,
                                          point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onCheckedChangedBody(fragment, buttonView, isChecked, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleFragmentEventWithTelemetry(fragment: RegistrationNewFragment, point: JoinPoint, logging: AspectLogging,
                                             joinPoint: ProceedingJoinPoint): Any? {
            handleFragmentEvent(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Shows an error on the phone, last name or first name field when the edited field is invalid.
         */
        @JvmStatic
        fun validateFields(fragment: RegistrationNewFragment, editText: McDEditText, point: JoinPoint) {
            // The phone is checked only when it is the edited field, the last name is optional and
            // there is no valid email. An invalid prefix at exactly phoneLength digits gets the
            // specific message. Every other case gets the general one, and both messages are
            // formatted with phoneLength.
            if (fragment.fieldsMatch(editText, fragment.mPhoneEditText) && fragment.lastNameOptional) {
                if (!fragment.hasValidEmail()) {
                    if (fragment.mPhoneEditText!!.length() == fragment.phoneLength && !AccountHelper.isPhoneNoPrefixValid(fragment.mPhoneEditText!!.text!!.toString(), fragment.phoneCountry)) {
                        fragment.showFieldError(fragment.mPhoneEditText, fragment.phoneLayout2, String.format(fragment.getString(R.string.invalid_phone_number), fragment.phoneLength), true)
                    } else {
                        fragment.showFieldError(fragment.mPhoneEditText, fragment.phoneLayout2, String.format(fragment.getString(R.string.invalid_phone), fragment.phoneLength), true)
                    }
                    fragment.verifyFieldsMatch(fragment.mPhoneEditText, editText)
                }
            }
            // Each check below applies only when the edited field is that field. It sets both the
            // visible error and the accessibility label.
            if (fragment.fieldsMatch(editText, fragment.mLastName) && !fragment.isFieldValid(fragment.mLastName, 1)) {
                fragment.showFieldError(fragment.mLastName, fragment.lastNameLayout, fragment.getString(R.string.error_registration_invalid_last_name), true)
                fragment.setAccessibilityLabel(fragment.getString(R.string.error_registration_invalid_last_name))
                fragment.verifyFieldsMatch(fragment.mLastName, editText)
            }
            if (fragment.fieldsMatch(editText, fragment.mFirstName) && !fragment.isFieldValid(fragment.mFirstName, 1)) {
                fragment.showFieldError(fragment.mFirstName, fragment.firstNameLayout, fragment.getString(R.string.error_registration_invalid_first_name), true)
                fragment.setAccessibilityLabel(fragment.getString(R.string.error_registration_invalid_first_name))
                fragment.verifyFieldsMatch(fragment.mFirstName, editText)
            }

        }

        @JvmStatic
        fun validateFieldsWithTelemetry(fragment: RegistrationNewFragment, editText: McDEditText, point: JoinPoint,
                                        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            validateFields(fragment, editText, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Shows an error on the zip code field when it is required and invalid, and updates its content description.
         */
        @JvmStatic
        fun validateZipCode(fragment: RegistrationNewFragment, editText: McDEditText, point: JoinPoint) {
            // The error text and the spoken error description are set only when the zip code is
            // required and invalid.
            if (fragment.fieldsMatch(editText, fragment.mZipCode) && fragment.zipCodeRequired && !fragment.isZipCodeValid()) {
                fragment.showFieldError(fragment.mZipCode, fragment.zipCodeLayout, fragment.getString(R.string.registration_error_zipcode), true)
                fragment.verifyFieldsMatch(fragment.mZipCode, editText)
                fragment.setAccessibilityLabel(fragment.getString(R.string.registration_error_zipcode))
                fragment.mZipCode!!.contentDescription = "${fragment.zipCodeInputLayout!!.hint} ${fragment.getString(R.string.accessibility_invalid)} ${fragment.getString(R.string.accessibility_error)} ${fragment.getString(R.string.registration_error_zipcode)}"
            }
            // This is not limited to edits of the zip field. Whenever the zip is valid, its
            // description is rewritten to the hint plus the current text, whichever field was
            // edited.
            if (fragment.isZipCodeValid()) {
                fragment.mZipCode!!.contentDescription = "${fragment.zipCodeInputLayout!!.hint} ${fragment.mZipCode!!.text.toString()}${fragment.getString(R.string.acs_textfield_hint)}"
            }
            // This runs for every edited field, whether or not an error was shown above.
            fragment.validateInput(editText)
        }

        @JvmStatic
        fun validateZipCodeWithTelemetry(fragment: RegistrationNewFragment, editText: McDEditText, point: JoinPoint,
                                         logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            validateZipCode(fragment, editText, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Listens for check changes on the preference option at the given position.
         */
        @JvmStatic
        fun bindGdprCheckBox(fragment: RegistrationNewFragment, checkboxIndex: Int, infoIndex: Int, point: JoinPoint) {
            // checkboxIndex selects the child view in the layout, while infoIndex is what the
            // handler receives, so the two may differ. A CompoundButton keeps a single
            // checked-change listener, so this replaces any listener set earlier, such as the
            // fragment set by bindGdprOption.
            fragment.communicationPreferencesLayout!!
                    .getChildAt(checkboxIndex)
                    .findViewById<CheckBox>(R.id.registrationRRRecieveEmailLabel)
                    .setOnCheckedChangeListener { buttonView, isChecked ->
                        fragment.handleCheckedChange(infoIndex, buttonView, isChecked)
                    }
        }

        @JvmStatic
        fun bindGdprCheckBoxWithTelemetry(fragment: RegistrationNewFragment, checkboxIndex: Int, infoIndex: Int, point: JoinPoint,
                                          logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindGdprCheckBox(fragment, checkboxIndex, infoIndex, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Sets the label, info icon and listeners of a preference option from the communication preferences.
         *
         * @param index      Position in the communication preferences
         * @param optionView The option's view
         * @param tagIndex   Tag set on the option's check box
         */
        @JvmStatic
        fun bindGdprOption(fragment: RegistrationNewFragment, index: Int, optionView: View, tagIndex: Int, point: JoinPoint) {
            val checkbox = optionView.findViewById<CheckBox>(R.id.registrationRRRecieveEmailLabel)
            val info = optionView.findViewById<ImageView>(R.id.registrationRRRecieveEmailInfoIconButton)
            // getJSONObject throws JSONException when index is out of range or the entry is not an
            // object.
            val linkText = AppCoreUtils.getResourceString(ApplicationContext.getContext(), fragment.communicationPreferences!!.getJSONObject(index), "name")
            val labelText = AppCoreUtils.getResourceString(ApplicationContext.getContext(), fragment.communicationPreferences!!.getJSONObject(index), "description")
            checkbox.text = linkText
            // The spoken text joins name, description and tooltip hint with no separator between
            // them.
            info.contentDescription = "$linkText$labelText${fragment.getString(R.string.gdpr_tooltip_accessibility)}"
            // The click listener receives the whole preference object through this tag.
            info.tag = fragment.communicationPreferences!!.getJSONObject(index)
            info.setOnClickListener(fragment)

            // The tooltip icon is applied only when GDPR opt-in or its pilot mode is on. Otherwise
            // the default background stays.
            if (SubscriptionHelper.isGDPROptInFeatureEnabled() || SubscriptionHelper.isGDPRLoyalty1836FeaturePilotModeOn()) {
                info.setBackgroundResource(R.drawable.tooltip_icon)
            }
            val opt = optionView.findViewById<CheckBox>(R.id.registrationRRRecieveEmailLabel)
            // The fragment is the listener for every option, so this tag is what tells which
            // option changed.
            opt.tag = tagIndex
            opt.setOnCheckedChangeListener(fragment)
        }

        @JvmStatic
        fun bindGdprOptionWithTelemetry(fragment: RegistrationNewFragment, index: Int, optionView: View, tagIndex: Int,
                                        point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindGdprOption(fragment, index, optionView, tagIndex, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Sets the register button text and content description depending on the GDPR and CCPA state.
         */
        @JvmStatic
        fun updateRegisterButton(fragment: RegistrationNewFragment, point: JoinPoint) {
            // Pending GDPR consent is checked before CCPA here, while submitRegistration checks
            // CCPA first.
            if (fragment.gdprPresenter!!.isGDPREnabled() && !fragment.gdprPresenter!!.isGDPRConsentGiven()) {
                fragment.resetTermsLayout()
                fragment.mRegister!!.text = fragment.getString(R.string.common_continue)
            } else if (CCPAAccountHelper.isCCPARRLoyaltyEnabled()) {
                fragment.mRegister!!.text = fragment.getString(R.string.common_continue)
            } else {
                // Unlike the other branches, this one also moves the flow on. Calling
                // updateRegisterButton is therefore more than a label update.
                fragment.mRegister!!.text = fragment.getString(R.string.registration_finish_signup)
                if (SubscriptionHelper.isGDPROptInFeatureEnabled() || SubscriptionHelper.isGDPRLoyalty1836FeaturePilotModeOn()) {
                    fragment.goToNextStep()
                } else {
                    fragment.showDatePicker()
                }
            }
            // This is set after the text so the description always matches the chosen label.
            fragment.mRegister!!.contentDescription = "${fragment.mRegister!!.text} ${fragment.getString(R.string.acs_button)}"
        }

        @JvmStatic
        fun updateRegisterButtonWithTelemetry(fragment: RegistrationNewFragment, point: JoinPoint, logging: AspectLogging,
                                              joinPoint: ProceedingJoinPoint): Any? {
            updateRegisterButton(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun logTag(fragment: RegistrationNewFragment, message: String, point: JoinPoint) {
            McDLog.debug("RegistrationNewFragment")
        }

        @JvmStatic
        fun logTagWithTelemetry(fragment: RegistrationNewFragment, message: String, point: JoinPoint, logging: AspectLogging,
                                joinPoint: ProceedingJoinPoint): Any? {
            logTag(fragment, message, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Copies the entered values into the arguments and a new [RegistrationInfo] and saves it.
         */
        @JvmStatic
        fun buildRegistrationInfo(fragment: RegistrationNewFragment, point: JoinPoint) {
            val bundle = fragment.arguments
            val registrationInfo = RegistrationInfo()
            // With no arguments, an empty RegistrationInfo is still saved.
            bundle?.let {
                it.putBoolean("FROM_EMAIL_REGISTRATION", true)
                it.putString("email", it.getString("email"))
                // The arguments keep the raw field text, while RegistrationInfo gets the trimmed
                // text.
                it.putString("FIRST_NAME", fragment.mFirstName!!.text.toString())
                it.putString("LAST_NAME", fragment.mLastName!!.text.toString())
                registrationInfo.email = it.getString("email")
                registrationInfo.firstName = AppCoreUtils.getTrimmedText(fragment.mFirstName!!)
                registrationInfo.lastName = AppCoreUtils.getTrimmedText(fragment.mLastName!!)

                // An empty phone leaves no "phone" key in the arguments and no phone number in
                // RegistrationInfo.
                if (AppCoreUtils.isNotEmpty(fragment.mPhoneEditText!!.text.toString())) {
                    it.putString("phone", fragment.mPhoneEditText!!.text.toString())
                    registrationInfo.phoneNumber = AppCoreUtils.getTrimmedText(fragment.mPhoneEditText!!)
                }
                // The opt-in is always written to the arguments. It is copied into
                // RegistrationInfo, together with zip and country, only when a zip code is
                // required.
                it.putBoolean("SUBSCRIBE_EMAIL", fragment.emailOptInCheckBox!!.isChecked)
                if (fragment.zipCodeRequired) {
                    it.putString("ZIP_CODE", fragment.mZipCode!!.text.toString())
                    registrationInfo.zipCode = AppCoreUtils.getTrimmedText(fragment.mZipCode!!)
                    registrationInfo.country = AppCoreUtils.getCountryCode()
                    registrationInfo.setOptInForMarketing(fragment.emailOptInCheckBox!!.isChecked)
                }
            }
            fragment.saveRegistrationInfo(registrationInfo)
        }

        @JvmStatic
        fun buildRegistrationInfoWithTelemetry(fragment: RegistrationNewFragment, point: JoinPoint, logging: AspectLogging,
                                               joinPoint: ProceedingJoinPoint): Any? {
            buildRegistrationInfo(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Moves on to the CCPA or GDPR consent screen when needed, otherwise updates the customer
         * preferences and registers the user.
         */
        @JvmStatic
        fun submitRegistration(fragment: RegistrationNewFragment, point: JoinPoint) {
            val bundle = fragment.arguments
            // CCPA takes precedence over pending GDPR consent. In both cases restoreState runs
            // before the consent screen is shown, and no registration is sent.
            if (CCPAAccountHelper.isCCPARRLoyaltyEnabled()) {
                fragment.restoreState()
                fragment.registrationListener!!.showCCPAConsentScreen(fragment.arguments, null)
            } else if (fragment.gdprPresenter!!.isGDPREnabled() && !fragment.gdprPresenter!!.isGDPRConsentGiven()) {
                fragment.restoreState()
                fragment.registrationListener!!.showGDPRConsentScreen(fragment.arguments, null)
            } else {
                // The indicator is shown before the asynchronous preference update starts.
                AppDialogUtilsExtended.startActivityIndicator(fragment.loginActivity, R.string.registering)
                val registrationInfo = RegistrationInfo()
                if (bundle != null) {
                    registrationInfo.email = (bundle.getString("email"))
                }
                registrationInfo.firstName = (AppCoreUtils.getTrimmedText(fragment.mFirstName!!))
                registrationInfo.lastName = (AppCoreUtils.getTrimmedText(fragment.mLastName!!))
                if (AppCoreUtils.isNotEmpty(fragment.mPhoneEditText!!.text.toString())) {
                    registrationInfo.phoneNumber = (AppCoreUtils.getTrimmedText(fragment.mPhoneEditText!!))
                }
                // This stays null when the password-less key is unavailable. Otherwise it carries
                // whether password-less registration is enabled.
                registrationInfo.setSendMagicLink(
                        if (AccountHelper.isPasswordLessRegistrationKeyAvailable()) AccountHelper.isPasswordLessRegistrationEnabled() else null)
                AccountHelperExtended.updatePrivacyPolicies(registrationInfo)
                registrationInfo.setOptInForMarketing(fragment.emailOptInCheckBox!!.isChecked)
                // Zip and country are set only when required. The marketing opt-in above is set
                // regardless.
                if (fragment.zipCodeRequired) {
                    registrationInfo.zipCode = (AppCoreUtils.getTrimmedText(fragment.mZipCode!!))
                    registrationInfo.country = (AppCoreUtils.getCountryCode())
                }
                // doFinally runs after success or error, so registration proceeds even when the
                // preference update fails. Subscription and observation both happen on the main
                // thread. The call inside is the fragment's own submitRegistration taking a
                // RegistrationInfo, not this function.
                AccountHelperExtended.updateCustomerPreferences(fragment.emailOptInCheckBox!!.isChecked).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).doFinally { fragment.submitRegistration(registrationInfo) }.subscribe(RegistrationNewFragmentSubscriber(fragment, registrationInfo))
            }
        }

        @JvmStatic
        fun updateBackDescription(fragment: RegistrationNewFragment, point: JoinPoint) {
            fragment.registrationListener!!.setBackButtonContentDescription(fragment.getString(R.string.acs_back))
        }

        /**
         * Sets up the form once the view is created.
         */
        @JvmStatic
        fun initView(fragment: RegistrationNewFragment, view: View, bundle: Bundle?, point: JoinPoint) {
            // The base onViewCreated runs before the deeplink handling, focus setup and form
            // initialisation, which follow in that order.
            fragment.`super$onViewCreated`(view, bundle)
            AccountHelper.handleDeeplinkAction()
            fragment.onViewFocus(view)
            fragment.initializeForm()
            fragment.registrationListener!!.showToolbar()
            fragment.loginActivity!!.showHideArchusIcon(false)
        }
    }
}
