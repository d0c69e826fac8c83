package com.ralnotra.account.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.ralnotra.account.R
import com.ralnotra.account.activity.LoginRegistrationActivity
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.account.listener.LoginRegistrationListener
import com.ralnotra.account.subscriptions.GDPRView
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.model.RegistrationConfig
import com.ralnotra.account.subscriptions.GDPRPresenter
import com.ralnotra.account.subscriptions.GDPRPresenterImpl
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.account.util.Tooltip
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelperExtended
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.util.Locale
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.json.JSONException
import org.json.JSONObject
import android.text.TextWatcher
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.handler.RegistrationErrorHandling
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.aet.kochava.Analytics
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import java.util.HashMap
import com.ralnotra.account.util.AccountHelperExtended
import android.graphics.Paint
import android.text.Html
import android.text.InputFilter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import android.widget.ImageView
import com.ralnotra.account.util.CCPAAccountHelper
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import io.reactivex.android.schedulers.AndroidSchedulers
import android.text.TextUtils
import android.annotation.SuppressLint
import androidx.annotation.StringRes

/**
 * The parent fragment must implement LoginRegistrationListener, or onAttach throws; this class is
 * its own click, check-change, GDPR, notification-dismiss and span-click listener.
 */
/**
 * Open fragment that is its own click, checked-change, span-click, GDPR and notification-dismiss
 * listener. Every static part built below names this class as the declaring type, so renaming or
 * moving it leaves every recorded signature stale.
 */
/**
 * Registration form fragment that serves as its own click, checked-change, GDPR view and
 * span-click listener. Its view references are valid only after the views are bound and until
 * cleanUpOnDestroyView sets them to null.
 */
/**
 * Registration form screen. Lifecycle and click handlers go through AspectJ join points, so each
 * tracked call is reported to global telemetry after its body runs.
 */
/**
 * Registration form for name, phone and zip code, with GDPR and CCPA consent handling. Lifecycle
 * and validation bodies are static functions in the companion object, and each is paired with a
 * "WithTelemetry" variant that runs the body and then reports the AspectJ join point.
 */
@Instrumented
open class RegistrationNewFragment : AccountBaseFragment(), View.OnClickListener, GDPRView, CompoundButton.OnCheckedChangeListener,
        IBottomSheetNotificationDismiss, TermsAndConditionsHelper.OnSpanClickListener {

    //region view elements
    lateinit var scrollView: ScrollView

    @JvmField
    var phoneLayout: LinearLayout? = null
    @JvmField
    var communicationPreferencesLayout: LinearLayout? = null
    private var mCommunicationPreferences: McDTextView? = null
    private var mPrefAndTerms: McDTextView? = null
    private var mTermsConditionsLink: McDTextView? = null
    private var mPrivacyPolicyLink: McDTextView? = null
    private var mTermsConditionsText: McDTextView? = null
    private var mZipCode: McDEditText? = null
    @JvmField
    var zipCodeLayout: LinearLayout? = null
    @JvmField
    var registrationListener: LoginRegistrationListener? = null

    /**
     * This value is passed as-is by the register click and the terms tap, and negated when a
     * filled field loses focus.
     */
    @JvmField
    var agreeInitialState = true

    @JvmField
    var emailOptInCheckBox: CheckBox? = null
    @JvmField
    var agreeCheckBox: CheckBox? = null
    private var mAllFields: McDEditText? = null
    lateinit var alertContainer: RelativeLayout

    @JvmField
    var loginActivity: LoginRegistrationActivity? = null

    // Returns the position of the last entry whose "id" matches, or 0 when none does.
    private fun findIndex(array: JSONArray, value: Int): Int {
        var index = 0
        for (i in 0 until array.length()) {
            if (value == array.getJSONObject(i).getInt("id")) {
                index = i
            }
        }
        return index
    }

    private fun isSameField(text: McDEditText, field: McDEditText): Boolean {
        // Passing mAllFields as text matches every field, so one call can act on all fields at
        // once.
        return text === field || text === mAllFields
    }

    private fun setOptIn() {
        mPrefAndTerms!!.visibility = View.VISIBLE
        emailOptInCheckBox!!.visibility = View.VISIBLE
        mCommunicationPreferences!!.visibility = View.GONE
        communicationPreferencesLayout!!.visibility = View.GONE
        mTermsConditionsText!!.visibility = View.GONE
    }

    private fun setupCheckbox() {
        phoneLayout!!.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        val termsConditionsLink: CharSequence = mPrivacyPolicyLink!!.text

        // Built once from the checked state at setup time, then spoken as state, checkbox
        // description, terms text, "&", the privacy policy text (held in termsConditionsLink),
        // "CheckBox" and the toggle hint.
        val agreeWithTermsCS = (if (agreeCheckBox!!.isChecked) mContext.getString(R.string.acs_checked) else mContext.getString(R.string.acs_not_checked)) +
                agreeCheckBox!!.contentDescription + " " + mTermsConditionsLink!!.text + " " +
                "&" + " " + termsConditionsLink + " " +
                CheckBox::class.java.simpleName + " " + mContext.getString(R.string.acs_toggle_msg)

        // The whole row is marked important for accessibility and carries this text, so a screen
        // reader announces it as one item.
        phoneLayout!!.contentDescription = agreeWithTermsCS
        agreeCheckBox!!.setOnCheckedChangeListener { checkbox: CompoundButton, checked: Boolean ->
            announceCheckedChange(this, checkbox, checked, null)
        }
    }

    private fun showLoyaltyError() {
        val bundle: Bundle? = this.arguments
        // The error sheet appears only when the fragment arguments carry this key.
        if (bundle != null && bundle.containsKey("ACCOUNT_LOYALTY_OPT_IN_ERROR")) {
            val certonaErrorMessage = bundle.getString("ACCOUNT_LOYALTY_OPT_IN_ERROR")
            loginActivity!!.showBottomsheetErrorNotifiation(certonaErrorMessage, getHostActivity(), alertContainer, this, AlertType.WARNING)
        }
    }

    private fun revalidateOptIn() {
        // Validates against agreeInitialState, not the checkbox's current state.
        toggleAgreement(agreeInitialState)
    }

    private fun completeRegistration(info: RegistrationInfo) {
        // The subscriptions must be filled in before submitRegistration sends the request.
        routeRegistration(info)
        submitRegistration(info)
    }

    private fun focusViewDelayed(view: View) {
        // Handler() binds to the calling thread's Looper, so this must run on a Looper thread such
        // as the main thread; focus moves after 500 ms.
        Handler().postDelayed({ requestAccessibilityFocus(view) }, 500L)
    }

    private fun focusAndAnnounce(view: McDTextView) {
        AccessibilityUtil.sendFocusChangeEvent(view)
        requestAccessibilityFocus(view)
    }

    private fun enableAccessibilityClick(view: McDTextView) {
        // The listener is attached only if accessibility is on when this runs; turning it on later
        // adds nothing.
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            view.isClickable = true
            view.setOnClickListener { clicked -> handleAgreeLabelClick(this, clicked, null) }
        }
    }

    private fun scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun launchFallbackRegistration() {
        // Both fallback flags are set before the tab activity starts, and this activity finishes
        // only after that launch.
        AccountHelper.setRegistrationRedesignFallBackError(true)
        AccountHelper.setIsFallBackEnabled(true)
        DataSourceHelper.getAccountProfileInteractor()
                .launchActivity(getHostActivity(), Intent(), -1, LoginRegistrationTabActivity::class.java,
                        AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        loginActivity!!.finish()
    }

    // Either tooltip button moves accessibility focus back to the info icon and closes the sheet.
    private fun dismissTooltip(view: View, dialog: BottomSheetDialog) {
        focusViewDelayed(view)
        dialog.dismiss()
    }

    // A name holds at least minLength characters and passes the profile's name rule.
    private fun isFieldValid(text: McDEditText?, minLength: Int): Boolean {
        val name = AppCoreUtils.getTrimmedText(text!!.text.toString())
        return name.length >= minLength && DataSourceHelper.getAccountProfileInteractor().isNameValid(name)
    }

    private fun showFieldError(text: McDEditText, layout: LinearLayout, message: String) {
        showError(text, layout, message, true)
    }

    private fun trackRegistrationEvent(action: String, label: String) {
        AnalyticsHelper.getInstance().trackView("Email Registration", null, null, null)
        AnalyticsHelper.getInstance()
                .setData("page.pageName", "Register > Log In or Sign Up > Start With Your Email > Registration Form")
        AnalyticsHelper.getInstance().setData("page.pageType", "Register > Form")
        AnalyticsHelper.getInstance().trackEvent(action, "Sign Up", "Accounts > Registration", label)
    }

    // 6 is EditorInfo.IME_ACTION_DONE
    private fun onZipCodeEditorAction(actionId: Int): Boolean {
        if (actionId == 6) {
            resetErrorLayout(mZipCode, zipCodeLayout)
            validateZipCode(mZipCode)
            toggleAgreement(agreeInitialState)
        }
        // Returning false leaves the action unconsumed, so the keyboard's default Done handling
        // still runs.
        return false
    }

    private fun announceBack() {
        registrationListener!!.announce(getString(R.string.acs_back))
        val mExecutor = Executors.newSingleThreadScheduledExecutor()
        // The back button becomes important for accessibility again on the executor's background
        // thread one second after the announcement, not on the main thread.
        val mTask = Runnable { registrationListener!!.enableBackButtonAccessibility() }
        mExecutor.schedule(mTask, 1, TimeUnit.SECONDS)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent yields null here instead of an exception.
            registrationListener = parentFragment as LoginRegistrationListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement BottomSheetListener")
        }

    }
    @JvmField
    var driveConditionsCheckBox: CheckBox? = null

    /** Set by the name watchers, on every change of their text, to whether the required fields are valid. */
    @JvmField
    var isNextEnabled = false
    /**
     * Maximum phone length, applied only when lastNameOptional is true. At the default 0, the
     * LengthFilter would accept no characters at all.
     */
    @JvmField
    var phoneLength = 0
    @JvmField
    var phoneCountry: String? = null
    @JvmField
    var phoneOptional: Boolean = false

    /**
     * Besides its own meaning, this gates the phone check in validateFields: the phone is
     * validated only while it is true.
     */
    var lastNameOptional: Boolean = false
    /**
     * When true, zip input is capped at maxFieldLength and filtered for blocked characters. When
     * false, the zip label view is hidden.
     */
    var zipCodeRequired = false
    @JvmField
    var zipOptional: Boolean = false
    /**
     * Despite its name, this picks the zip input type: false gives InputType 2 (number), true
     * gives 1 (text).
     */
    var firstNameOptional = false
    @JvmField
    var maxFieldLength: Int = 0
    @JvmField
    var zipPattern: String? = null
    @JvmField
    var gdprPresenter: GDPRPresenter? = null
    /**
     * Recomputed by applyOptIns from the checkbox states on each call.
     */
    @JvmField
    var emailOptIn = false
    @JvmField
    var loyaltyOptIn: Boolean = false
    /**
     * Raised by onTermsClicked. It is cleared on the second resetTermsClickState pass after that
     * click.
     */
    @JvmField
    var agreedToTerms = false
    /**
     * One span instance is reused for every link built by applyTermsLink. Each tap opens the terms
     * page.
     */
    @JvmField
    var termsClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onFirstSpanClicked()
        }
    }

    private fun handleEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
        // The arguments are boxed into a join point, routed through the logging advice, and the
        // Boolean result is unboxed on return.
        val point = Factory.makeJP(editorActionStaticPart, this, this, arrayOf(view, Conversions.intObject(i), event))
        return Conversions.booleanValue(
            handleEditorActionAdvice(this, view, i, event, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    private var mFirstName: McDEditText? = null
    private var mLastName: McDEditText? = null
    private var mRegister: McDTextView? = null

    private var mPhoneEditText: McDEditText? = null

    @JvmField
    var firstNameInputLayout: McDTextInputLayout? = null
    @JvmField
    var lastNameInputLayout: McDTextInputLayout? = null

    @JvmField
    var zipCodeInputLayout: McDTextInputLayout? = null

    @JvmField
    var firstNameLayout: LinearLayout? = null

    @JvmField
    var lastNameLayout: LinearLayout? = null
    @JvmField
    var phoneLayout2: LinearLayout? = null
    @JvmField
    var textWatcher: TextWatcher? = null

    /**
     * This must be assigned before setUpInputWatchers runs, or the read throws.
     */
    lateinit var lastNameInputLayout2: McDTextInputLayout

    /**
     * Entries are read by index in bindGdprOption, which expects each one to be a JSON object with
     * "name" and "description" keys.
     */
    var communicationPreferences: JSONArray? = null
    private var mCaliforniaPrivacyNoticeLink: McDTextView? = null
    lateinit var authenticator: AccountAuthenticatorImplementation

    private fun showFirstNameLengthError() {
        // The join point is built with the shared static part, so the AspectLogging advice can run
        // the body and report it.
        val point: JoinPoint = Factory.makeJP(firstNameErrorStaticPart, this, this)
        showFirstNameLengthErrorAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun showLastNameLengthError() {
        val point: JoinPoint = Factory.makeJP(lastNameErrorStaticPart, this, this)
        showLastNameLengthErrorAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun handleCheckedChange(index: Int, button: CompoundButton?, isChecked: Boolean) {
        // The join point args array holds Objects, so index and isChecked are boxed to match the
        // wrapped method's signature.
        val point: JoinPoint = Factory.makeJP(checkedChangeStaticPart, this, this, arrayOf<Any?>(Conversions.intObject(index), button, Conversions.booleanObject(isChecked)))
        onPreferenceCheckedChangedAdvice(this, index, button, isChecked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
    @JvmField
    var phoneInputLayout: McDTextInputLayout? = null
    /**
     * Serves as the pass counter for resetTermsClickState and holds only 0 or 1 there.
     */
    @JvmField
    var selectedPreferenceIndex: Int = 0

    /** Set once the screen has resumed. */
    @JvmField
    var isFragmentResumed = false

    private fun setTermsChecked(checked: Boolean) {
        // The checked value is boxed into the join point's arguments. The same join point is then
        // passed both as a plain and as a proceeding join point.
        val point = Factory.makeJP(setTermsCheckedStaticPart, this, this, Conversions.booleanObject(checked))
        setTermsCheckedAdvice(this, checked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
    private lateinit var mHeaderSignUp: McDTextView
    private lateinit var mAnd: McDTextView
    //endregion

    private fun applyAgreeChecked(isChecked: Boolean) {
        // Goes through the join point so that trackAgreeChecked sets the checkbox and also logs
        // the call.
        val point: JoinPoint = Factory.makeJP(agreeCheckedPart, this, this, Conversions.booleanObject(isChecked))
        trackAgreeChecked(this, isChecked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun handleCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val point: JoinPoint = Factory.makeJP(checkedChangePart, this, this, button, Conversions.booleanObject(isChecked))
        handleCheckedChangedAdvice(this, button, isChecked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun callResumeListener() {
        // The join point is built from the static part here because the telemetry variant needs it
        // twice: as the argument passed to the body and as the object it logs.
        val point = Factory.makeJP(resumeListenerStaticPart, this, this)
        resumeListenerWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun callUpdateBackDescription() {
        val point = Factory.makeJP(updateBackDescriptionStaticPart, this, this)
        updateBackDescriptionAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Every wrapper from here on follows the same pattern. It builds a join point for itself, then
     * calls its advice with the aspect instance, and the advice runs the real body. To change
     * behaviour, edit the matching body, not the wrapper.
     */
    private fun onFieldFocusChanged(
        argInputField: McDEditText,
        argPasswordField: LinearLayout?,
        argHintTextView: McDTextInputLayout
        , argVisibilityIcon: View, hasFocus: Boolean
    ) {
        // The join point records every argument, with hasFocus boxed. This lets the logged call
        // show the values it ran with.
        val point = Factory.makeJP(
            onFieldFocusChangedJoinPoint, this, this,
            arrayOf<Any?>(argInputField, argPasswordField, argHintTextView, argVisibilityIcon, Conversions.booleanObject(hasFocus))
        )
        onFieldFocusChangedAdvice(
            this, argInputField, argPasswordField, argHintTextView, argVisibilityIcon, hasFocus,
            point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        )
    }

    private fun setupCommunicationInfoAccessibility(view: View) {
        val point = Factory.makeJP(setupCommunicationInfoAccessibilityJoinPoint, this, this, view)
        setupCommunicationInfoAccessibilityAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getMaxInputLength(): Int {
        val point = Factory.makeJP(getMaxInputLengthJoinPoint, this, this)
        // The advice returns Any?, so the result is unboxed back to Int here. Other wrappers do
        // the same for their Int and Boolean results.
        return Conversions.intValue(getFirstNameMaxLengthBody(this, point))
    }

    fun refreshRegisterState() {
        val point = Factory.makeJP(refreshRegisterStateJoinPoint, this, this)
        updateRegisterButtonWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isFormComplete(): Boolean {
        val point = Factory.makeJP(isFormCompleteJoinPoint, this, this)
        // The zip code, when the form asks for one, matches the configured pattern (an optional one may stay empty).
        val zip = AppCoreUtils.getTrimmedText(mZipCode!!.text.toString())
        return !zipCodeRequired || (!zipOptional && zip.isEmpty()) || zipPattern.isNullOrEmpty() || zip.matches(Regex(zipPattern!!))
    }

    fun getIntFromJson(jsonObject: JSONObject): Int {
        val point = Factory.makeJP(getIntFromJsonJoinPoint, this, this, jsonObject)
        return jsonObject.getInt("id")
    }

    fun updateTermsLayout() {
        val point = Factory.makeJP(updateTermsLayoutJoinPoint, this, this)
        setupCheckbox()
    }

    fun fieldsMatch(firstField: McDEditText, secondField: McDEditText): Boolean {
        val point = Factory.makeJP(fieldsMatchJoinPoint, this, this, firstField, secondField)
        return Conversions.booleanValue(
            fieldsMatchAdvice(this, firstField, secondField, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    fun updateCheckboxes() {
        val point = Factory.makeJP(updateCheckboxesJoinPoint, this, this)
        resumeListenerWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The annotation declares JSONException to Java callers. Kotlin callers are not forced to
     * catch it.
     */
    @Throws(JSONException::class)
    open fun getArrayItemCode(array: JSONArray, index: Int): Int {
        val point = Factory.makeJP(getArrayItemCodeJoinPoint, this, this, array, Conversions.intObject(index))
        return Conversions.intValue(
            findIndex(array, index)
        )
    }

    fun applyViewAccessibility(view: View) {
        val point = Factory.makeJP(applyViewAccessibilityJoinPoint, this, this, view)
        setupCommunicationInfoAccessibilityAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun enableRegisterButton() {
        val point = Factory.makeJP(enableRegisterButtonJoinPoint, this, this)
        enableRegisterButtonAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun resetViews() {
        val point = Factory.makeJP(resetViewsJoinPoint, this, this)
        clearListenersAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setupTermsLink(textView: McDTextView) {
        val point = Factory.makeJP(setupTermsLinkJoinPoint, this, this, textView)
        enableAccessibilityClick(textView)
    }

    fun applyLinkStyle(textView: McDTextView) {
        val point = Factory.makeJP(applyLinkStyleJoinPoint, this, this, textView)
        enableAccessibilityClick(textView)
    }

    fun focusFirstError() {
        val point = Factory.makeJP(focusFirstErrorJoinPoint, this, this)
        launchFallbackRegistration()
    }

    fun showFieldErrorImpl(editText: McDEditText, layout: LinearLayout, errorMessage: String) {
        val point = Factory.makeJP(showFieldErrorJoinPoint, this, this, arrayOf<Any?>(editText, layout, errorMessage))
        showFieldError(editText, layout, errorMessage)
    }

    fun showErrorMessage(title: String, message: String) {
        val point = Factory.makeJP(showErrorMessageJoinPoint, this, this, title, message)
        trackRegistrationEvent(title, message)
    }

    fun resetValidationState() {
        val point = Factory.makeJP(resetValidationStateJoinPoint, this, this)
        resetTermsClickStateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isIndexValid(index: Int): Boolean {
        val point = Factory.makeJP(isIndexValidJoinPoint, this, this, Conversions.intObject(index))
        return Conversions.booleanValue(isIndexValidAdvice(this, index, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun setupCloseButton(view: View) {
        val point = Factory.makeJP(setupCloseButtonJoinPoint, this, this, view)
        showRegistrationTooltipAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setAccessibilityLabel(label: String) {
        val point = Factory.makeJP(setAccessibilityLabelJoinPoint, this, this, label)
        trackInlineErrorAdvice(this, label, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun scrollToTop() {
        val point = Factory.makeJP(scrollToTopJoinPoint, this, this)
        scrollToTopAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setLinkTextWithUrl(text: String, url: String, textView: McDTextView) {
        val point = Factory.makeJP(setLinkTextWithUrlJoinPoint, this, this, arrayOf<Any?>(text, url, textView))
        applyTermsLinkAdvice(this, text, url, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The info reaches the advice unchanged. It is also recorded as the join point's only
     * argument.
     */
    fun bindRegistrationInfo(registrationInfo: RegistrationInfo) {
        val point = Factory.makeJP(bindRegistrationInfoJoinPoint, this, this, registrationInfo)
        setLoyaltySubscriptionsAdvice(this, registrationInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun logRegistrationEvent(category: String, action: String, label: String) {
        val point = Factory.makeJP(logRegistrationEventJoinPoint, this, this, arrayOf<Any?>(category, action, label))
        eventLogOnEmailRegistrationErrorAdvice(this, category, action, label, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshFormState() {
        val point = Factory.makeJP(refreshFormStateJoinPoint, this, this)
        setupCheckbox()
    }

    // Each method below builds its join point and hands its work to the logging advice.
    @Throws(JSONException::class)
    open fun applyEnableNextId(id: Int) {
        val point = Factory.makeJP(applyEnableNextIdPart, this, this, Conversions.intObject(id))
        handleEnableNextAdvice(this, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateSubscriptions(info: RegistrationInfo?) {
        val point = Factory.makeJP(updateSubscriptionsPart, this, this, info)
        updateSubscriptionsAdvice(this, info!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun sendRegistrationAnalytics(info: RegistrationInfo?) {
        val point = Factory.makeJP(sendRegistrationAnalyticsPart, this, this, info)
        trackRegistrationSuccessAdvice(this, info!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setChildViewState(first: Int, second: Int, enabled: Boolean, weight: Float) {
        val point = Factory.makeJP(setChildViewStatePart, this, this,
            arrayOf<Any?>(Conversions.intObject(first), Conversions.intObject(second), Conversions.booleanObject(enabled), Conversions.floatObject(weight)))
        trackSetChildViewState(this, first, second, enabled, weight, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleRegistrationError(e: McDException) {
        val point = Factory.makeJP(handleRegistrationErrorPart, this, this, e)
        handleRegistrationErrorAdvice(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun routeRegistration(info: RegistrationInfo?) {
        val point = Factory.makeJP(routeRegistrationPart, this, this, info)
        applySubscriptionsAdvice(this, info!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun logRegistrationPageView() {
        val point = Factory.makeJP(logRegistrationPageViewPart, this, this)
        trackRegistrationFormViewAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun validateForm() {
        val point = Factory.makeJP(validateFormPart, this, this)
        trackRegistrationFormViewAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleView(view: View?) {
        val point = Factory.makeJP(handleViewPart, this, this, view)
        focusViewDelayed(view!!)
    }

    fun applyOptIns(info: RegistrationInfo?) {
        val point = Factory.makeJP(applyOptInsPart, this, this, info)
        applyOptInsAdvice(this, info!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun clearListeners() {
        val point = Factory.makeJP(clearListenersPart, this, this)
        clearListenersAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun focusNextIfNotAccessible(text: McDEditText?, nextText: McDEditText?) {
        val point = Factory.makeJP(focusNextIfNotAccessiblePart, this, this, text, nextText)
        focusNextFieldAdvice(this, text!!, nextText, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateTermsClickCount() {
        val point = Factory.makeJP(updateTermsClickCountPart, this, this)
        resetTermsClickStateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun areRequiredFieldsValid(): Boolean {
        val point = Factory.makeJP(areRequiredFieldsValidPart, this, this)
        return Conversions.booleanValue(allRequiredFieldChecksAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun releaseViews() {
        val point = Factory.makeJP(releaseViewsPart, this, this)
        cleanUpOnDestroyViewAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun addZipCodeWatcher() {
        val point = Factory.makeJP(addZipCodeWatcherPart, this, this)
        addZipCodeWatcherAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showOptInSection() {
        val point = Factory.makeJP(showOptInSectionPart, this, this)
        showOptInSectionAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun hideRegisterButton() {
        val point = Factory.makeJP(hideRegisterButtonPart, this, this)
        hideRegisterButtonAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setupFieldLayout(text: McDEditText?, layout: LinearLayout?, textInputLayout: McDTextInputLayout?) {
        val point = Factory.makeJP(setupFieldLayoutPart, this, this, arrayOf<Any?>(text, layout, textInputLayout))
        trackBindFocusListener(this, text, layout, textInputLayout, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateRegisterView() {
        val point = Factory.makeJP(updateRegisterViewPart, this, this)
        updateRegisterViewAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun toggleAgreement(checked: Boolean): Boolean {
        val point = Factory.makeJP(toggleAgreementPart, this, this, Conversions.booleanObject(checked))
        return Conversions.booleanValue(trackValidateOptIn(this, checked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun bindViews(view: View) {
        val point = Factory.makeJP(bindViewsPart, this, this, view)
        trackBindViews(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setUnderlinedLink(view: McDTextView?, link: String?) {
        val point = Factory.makeJP(setUnderlinedLinkPart, this, this, view, link)
        trackUnderlinedLink(this, view!!, link, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showGDPRPreferences(array: JSONArray?) {
        val point = Factory.makeJP(onPreferencesReceivedPart, this, this, array)
        bindCommunicationPreferencesLogged(this, array, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun validateZipCode(text: McDEditText?) {
        val point = Factory.makeJP(validateZipCodePart, this, this, text)
        validateZipCodeWithTelemetry(this, text!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun reportTelemetry() {
        val point = Factory.makeJP(reportTelemetryPart, this, this)
        logTagWithTelemetry(this, "RegistrationNewFragment", point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @SuppressLint("StringFormatInvalid")
    fun validateFields(text: McDEditText?) {
        val point = Factory.makeJP(validateFieldsPart, this, this, text)
        validateFieldsWithTelemetry(this, text!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun bindGdprCheckBox(first: Int, second: Int) {
        val point = Factory.makeJP(bindGdprCheckBoxPart, this, this, Conversions.intObject(first), Conversions.intObject(second))
        bindGdprCheckBoxWithTelemetry(this, first, second, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateRegisterButton() {
        val point = Factory.makeJP(updateRegisterButtonPart, this, this)
        updateRegisterButtonWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun onAttachImpl(context: Context) {
        val point = Factory.makeJP(onAttachPart, this, this, context)
        onAttach(context)
    }

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val point = Factory.makeJP(onCheckedChangedPart, this, this, button, Conversions.booleanObject(checked))
        handleCheckedChangedAdvice(this, button, checked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onClick(view: View?) {
        val point = Factory.makeJP(onClickPart, this, this, view)
        onClickAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCreate(bundle: Bundle?) {
        val point = Factory.makeJP(onCreatePart, this, this, bundle)
        onCreateAdvice(this, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val point = Factory.makeJP(onCreateViewPart, this, this, arrayOf<Any?>(inflater, group, bundle))
        return onCreateViewAdvice(this, inflater, group, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View?
    }

    override fun onDeliveryProgramTermsSpanClicked() {
        val point = Factory.makeJP(onDeliveryProgramTermsSpanClickedPart, this, this)
        logUnusedMethodAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onDestroyView() {
        val point = Factory.makeJP(onDestroyViewPart, this, this)
        cleanUpOnDestroyViewAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onFirstSpanClicked() {
        val point = Factory.makeJP(onFirstSpanClickedPart, this, this)
        onTermsClickedAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onFourthSpanClicked(s: String) {
        val point = Factory.makeJP(onFourthSpanClickedPart, this, this, s)
        logClassNameAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onMobileOrderAndPayTermsSpanClicked() {
        val point = Factory.makeJP(onMobileOrderAndPayTermsSpanClickedPart, this, this)
        unusedCallbackAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResume() {
        val point = Factory.makeJP(onResumePart, this, this)
        trackResume(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onSecondSpanClicked() {
        val point = Factory.makeJP(onSecondSpanClickedPart, this, this)
        trackContinueClick(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStart() {
        val point = Factory.makeJP(onStartPart, this, this)
        handleStartAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStop() {
        val point = Factory.makeJP(onStopPart, this, this)
        handleStopWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onThirdSpanClicked(s: String) {
        val point = Factory.makeJP(onThirdSpanClickedPart, this, this, s)
        logClassNameAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val point = Factory.makeJP(onViewCreatedPart, this, this, view, bundle)
        onViewCreatedAdvice(this, view, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @Throws(JSONException::class)
    fun bindGdprOption(position: Int, view: View?, index: Int) {
        val point = Factory.makeJP(bindGdprOptionPart, this, this, arrayOf<Any?>(Conversions.intObject(position), view, Conversions.intObject(index)))
        bindGdprOptionWithTelemetry(this, position, view!!, index, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun buildRegistrationInfo() {
        val point = Factory.makeJP(buildRegistrationInfoPart, this, this)
        buildRegistrationInfoWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleAction() {
        val point = Factory.makeJP(handleActionPart, this, this)
        onRegisterClickBody(this, point)
    }

    fun performAccessibilityClick(id: Int) {
        val point = Factory.makeJP(performAccessibilityClickPart, this, this, Conversions.intObject(id))
        handleAccessibilityClickAdvice(this, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setLinkText(view: McDTextView?, text: String?) {
        val point = Factory.makeJP(setLinkTextPart, this, this, view, text)
        setUnderlinedLinkTextAdvice(this, view!!, text!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun resetErrorLayout(text: McDEditText?, layout: LinearLayout?) {
        val point = Factory.makeJP(onFieldEventPart, this, this, text, layout)
        super.resetErrorLayout(text, layout)
    }

    fun showRegisterButton(show: Boolean) {
        val point = Factory.makeJP(showRegisterButtonPart, this, this, Conversions.booleanObject(show))
        showRegisterButtonAdvice(this, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun removeTextWatcher() {
        val point = Factory.makeJP(removeTextWatcherPart, this, this)
        removeTextWatcherLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun areRequiredCheckboxesChecked(): Boolean {
        val point = Factory.makeJP(areRequiredCheckboxesCheckedPart, this, this)
        return Conversions.booleanValue(areRequiredCheckBoxesCheckedAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun submitRegistration(info: RegistrationInfo?) {
        val point = Factory.makeJP(submitRegistrationPart, this, this, info)
        submitRegistrationAdvice(this, info!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showCommunicationPreferences() {
        val point = Factory.makeJP(showCommunicationPreferencesPart, this, this)
        showCommunicationPreferencesAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getPhoneLength(): Int {
        val point = Factory.makeJP(getPhoneLengthPart, this, this)
        return phoneLength
    }

    fun isPhoneValid(): Boolean {
        val point = Factory.makeJP(isPhoneValidPart, this, this)
        // A phone number, when the form shows the field, has the configured length and a valid prefix (an optional one may stay empty).
        val phone = AppCoreUtils.getTrimmedText(mPhoneEditText!!.text.toString())
        return !lastNameOptional || (!phoneOptional && phone.isEmpty()) ||
            (phone.length == phoneLength && AccountHelper.isPhoneNoPrefixValid(phone, phoneCountry))
    }

    override fun onNotificationDismiss() {
        val point = Factory.makeJP(onNotificationDismissJoinPoint, this, this)
        handleFragmentEventWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun registerUser() {
        val point = Factory.makeJP(registerUserPart, this, this)
        registerUserAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showAlert(@StringRes messageId: Int, type: AlertType?) {
        val point = Factory.makeJP(showAlertPart, this, this, Conversions.intObject(messageId), type)
        loginActivity!!.showBottomsheetErrorNotifiation(getString(messageId), getHostActivity(), alertContainer, this, type)
    }

    // Direct calls to the parent lifecycle methods, used from the advised bodies.
    private fun `super$onAttach`(context: Context) {
        super.onAttach(context)
    }

    private fun `super$onCreate`(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun `super$onDestroyView`() {
        super.onDestroyView()
    }

    private fun `super$onResume`() {
        super.onResume()
    }

    private fun `super$onStart`() {
        super.onStart()
    }

    private fun `super$onStop`() {
        super.onStop()
    }

    private fun `super$onViewCreated`(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    companion object {
        @JvmField
        var editorActionStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var joinPointStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun showRegistrationTooltip(fragment: RegistrationNewFragment, view: View, point: JoinPoint?) {
            AppCoreUtilsExtended.hideKeyboard(fragment.baseActivity)
            try {
                // The tag must hold a JSONObject or null. Any other type throws
                // ClassCastException, which the JSONException handler below does not catch.
                val jsonObject = view.tag as JSONObject?
                val headerLabel = AppCoreUtils.getResourceString(ApplicationContext.getContext(), jsonObject, "name")
                val descriptionLabel = AppCoreUtils.getResourceString(ApplicationContext.getContext(), jsonObject, "description")
                // The bottom sheet is used when either the opt-in feature flag is on or an opt-in
                // builder implementation is configured. Otherwise an anchored Tooltip opens above
                // the tapped view.
                if (AppConfigurationManager.getInstance().getBooleanForKey("GDPR.optIn1836Feature.enable") || AppConfigurationManager.getInstance().getValueForKey(
                    "GDPR.optInLoyalty1836Feature.optInBuilderImplementation") != null)
                {
                    val  dialog = BottomSheetDialog(fragment.baseActivity, com.ralnotra.order.R.style.Theme_McD_Transparent_Change_Menu)
                    val tooltipView = fragment.layoutInflater.inflate(R.layout.view_registration_tooltip, null)

                    tooltipView.findViewById<View>(R.id.communicationPreferencesInfoGotItButton).setOnClickListener { v -> fragment.dismissTooltip(view, dialog) }
                    tooltipView.findViewById<View>(R.id.communicationPreferencesInfoCloseButton).setOnClickListener { v -> fragment.dismissTooltip(view, dialog) }

                    val headerTextView = tooltipView.findViewById<TextView>(R.id.communicationPreferencesInfoHeaderLabel)
                    headerTextView.text = headerLabel
                    val descriptionTextView = tooltipView.findViewById<TextView>(R.id.communicationPreferencesInfoDescriptionLabel)
                    descriptionTextView.text = descriptionLabel
                    // Setting the content descriptions to the same labels makes screen readers
                    // announce the shown text.
                    headerTextView.contentDescription = headerLabel
                    descriptionTextView.contentDescription = descriptionLabel

                    dialog.setContentView(tooltipView)
                    // A touch outside the sheet cancels it, as well as the two buttons.
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                    // Handler() binds to the calling thread's looper. The accessibility pass runs
                    // once, 800 ms after show() has returned.
                    Handler().postDelayed({
                        fragment.applyViewAccessibility(tooltipView)
                    }, 800)
                } else {
                    Tooltip.Builder(view)
                        .setCancelable(true)
                        .setDismissOnClick(false)
                        .setGravity(Gravity.TOP)
                        .setTitleText(headerLabel)
                        .setDescriptionText(descriptionLabel)
                        .show()
                }
            } catch (e: JSONException) {
                // A malformed tooltip entry is only recorded, and no tooltip is shown.
                PerfAnalyticsInteractor.getInstance().recordException(e, null)
            }
        }

        @JvmStatic
        fun trackInlineError(fragment: RegistrationNewFragment, error: String?, point: JoinPoint?) {
            val helper: AnalyticsHelperExtended = AnalyticsHelper.getInstance()
            // These values go onto the shared analytics singleton, so they must be set before
            // trackBeacon for the beacon to carry them.
            helper.setTrackingData("content.formName", "Email Registration")
            helper.setTrackingData("content.type", "Error")
            helper.setTrackingData("error.message", error)
            helper.setTrackingData("page.pageName", "Register > Log In or Sign Up > Start With Your Email > Registration Form")
            helper.setTrackingData("page.pageType", "Register > Form")
            AnalyticsHelper.getInstance().trackBeacon("Inline Error", "Sign Up", "Accounts > Registration", "1162")
        }

        // Around advice: runs the body, then reports the join point and its result to telemetry.
        @JvmStatic
        fun isIndexValidAdvice(fragment: RegistrationNewFragment, i: Int, point: JoinPoint?, logging: AspectLogging?,
                               joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed because the advice returns Any?. handleEditorAction unboxes it
            // again.
            val result = Conversions.booleanObject(fragment.onZipCodeEditorAction(i))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Timings are reported as 0. Only the join point and its result are logged.
            manager?.logJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun setAgreeChecked(fragment: RegistrationNewFragment, isChecked: Boolean, point: JoinPoint?) {
            fragment.agreeCheckBox!!.isChecked = isChecked
        }

        @JvmStatic
        fun handleCheckedChanged(fragment: RegistrationNewFragment, checkView: CompoundButton, isChecked: Boolean, point: JoinPoint?) {
            // Opt-in validation runs on every change, before any analytics label is chosen.
            fragment.toggleAgreement(fragment.agreeInitialState)
            // The terms box is logged here only while agreedToTerms is false. The label reads, for
            // example, "Terms & Conditions > Checked".
            if (checkView.id == R.id.registrationRRAgreeMcDCheckBoxButton && !fragment.agreedToTerms) {
                fragment.trackRegistrationEvent("Terms & Conditions" + (if (isChecked) " > Checked" else " > Unchecked"), "1158")
            } else if (checkView.id == R.id.registrationRRRecieveEmailLabel && checkView.tag !is Int) {
                fragment.trackRegistrationEvent("Email Marketing" + (if (isChecked) " > Checked" else " > Unchecked"), "1158")
            } else if (checkView.id == R.id.drive_conditions) {
                fragment.trackRegistrationEvent("No Use While Driving" + (if (isChecked) " > Checked" else " > Unchecked"), "1158")
            } else {
                if (checkView.id == R.id.registrationRRRecieveEmailLabel) {
                    if (checkView.tag != null && checkView.tag is Int) {
                        val optInLabelIndex = checkView.tag as Int
                        if (1 == optInLabelIndex) {
                            fragment.trackRegistrationEvent("Email Marketing" + (if (isChecked) " > Checked" else " > Unchecked"), "1158")
                        }else if (2 == optInLabelIndex) {
                            fragment.trackRegistrationEvent("Personalized Offers" + (if (isChecked) " > Checked" else " > Unchecked"), "1158")
                        }
                    }
                }
            }
            fragment.updateTermsClickCount()
        }

        @JvmStatic
        fun showRegistrationTooltipAdvice(fragment: RegistrationNewFragment, view: View, point: JoinPoint?, logging: AspectLogging?,
                                          joinPoint: ProceedingJoinPoint): Any? {
            showRegistrationTooltip(fragment, view, joinPoint)
            // The tooltip body runs first. Telemetry then logs the join point with zero timings
            // and no result.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun trackInlineErrorAdvice(fragment: RegistrationNewFragment, error: String?, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            trackInlineError(fragment, error, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setAgreeCheckedAdvice(fragment: RegistrationNewFragment, isChecked: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                  joinPoint: ProceedingJoinPoint): Any? {
            setAgreeChecked(fragment, isChecked, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleCheckedChangedAdvice(fragment: RegistrationNewFragment, checkView: CompoundButton, isChecked: Boolean, point: JoinPoint?,
                                       logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleCheckedChanged(fragment, checkView, isChecked, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setupContentViews(fragment: RegistrationNewFragment, point: JoinPoint?) {
            // Setup runs once, 800 ms later, on the calling thread's looper rather than inside
            // this call.
            Handler().postDelayed({ fragment.registrationListener!!.enableBackButtonAccessibility() }, 800)
        }

        @JvmStatic
        fun applyTermsLink(
            fragment: RegistrationNewFragment,
            preText: String,
            clickableText: String,
            textView: McDTextView,
            point: JoinPoint?
        ) {
            val text = "$preText $clickableText"
            val spannableString = SpannableString(text)
            // Both sides are lowercased so the match ignores case. indexOf takes the first
            // occurrence, so if preText already contains clickableText, the span lands there
            // instead of on the appended copy.
            val startPos = text.lowercase(Locale.getDefault()).indexOf(clickableText.lowercase(Locale.getDefault()))
            // With exclusive bounds, text typed at either edge does not grow the link.
            spannableString.setSpan(fragment.termsClickableSpan, startPos, startPos + clickableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = spannableString
            // A transparent highlight stops a coloured background from showing on the link while
            // it is pressed.
            textView.highlightColor = fragment.resources.getColor(android.R.color.transparent)
            fragment.applyLinkStyle(textView)
        }

        @JvmStatic
        fun handleViewClick(fragment: RegistrationNewFragment, v: View, point: JoinPoint?) {
            if (v.id == R.id.registrationRRPrivacyStatementLink) {
                fragment.registrationListener!!.openPrivacyStatement()
            } else if (v.id == R.id.registrationRRAgreeMcDCheckBoxButton) {
                // The checkbox state is read after the click has already toggled it, so the label
                // reports the new state.
                fragment.revalidateOptIn()
                val isChecked: Boolean = fragment.agreeCheckBox!!.isChecked
                fragment.trackRegistrationEvent("Terms & Conditions" + if (isChecked) " > Checked" else " > Unchecked", "1158")
            } else if (v.id == R.id.drive_conditions) {
                fragment.revalidateOptIn()
                val isChecked: Boolean = fragment.driveConditionsCheckBox!!.isChecked
                fragment.trackRegistrationEvent("No Use While Driving" + if (isChecked) " > Checked" else " > Unchecked", "1158")
            } else if (v.id == R.id.terms_conditions_link_new) {
                fragment.registrationListener!!.openTermsAndConditions()
                fragment.logRegistrationEvent("Terms & Conditions", "Sign Up", "1159")
            } else if (v.id == R.id.registrationRRCaliforniaPrivacyLink) {
                fragment.registrationListener!!.openCaliforniaPrivacyNotice()
                AnalyticsHelper.trackCaliforniaNotice("Register > Log In or Sign Up > Start With Your Email > Registration Form", "Register > Form")
            } else if (v.id == R.id.registrationRRContinueOrSignUpButton) {
                onRegisterClickBody(fragment, point)
            } else if (v.id == R.id.registrationRRRecieveEmailInfoIconButton) {
                fragment.setupCloseButton(v)
            } else {
                // Every id not listed above falls through to changeStep.
                fragment.performAccessibilityClick(v.id)
            }
        }

        @JvmStatic
        fun setupContentViewsAdvice(fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any? {
            setupContentViews(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateSubscriptions(fragment: RegistrationNewFragment, info: RegistrationInfo, point: JoinPoint?) {
            // The info is filled first so the subscription update works on the completed request.
            fragment.applyOptIns(info)
            SubscriptionHelper.updateCustomerSubscriptions(info, fragment.emailOptIn, fragment.loyaltyOptIn)
        }

        @JvmStatic
        fun eventLogOnEmailRegistrationError(fragment: RegistrationNewFragment, eventAction: String?, pageName: String?, pageType: String?,
                                             point: JoinPoint?) {
            val helper: AnalyticsHelper = AnalyticsHelper.getInstance()
            helper.setTrackingData("content.formName", "Email Registration")
            helper.setTrackingData("page.pageName", "Register > Log In or Sign Up > Start With Your Email > Registration Form")
            helper.setTrackingData("page.pageType", "Register > Form")
            helper.trackBeacon(eventAction, pageName, "Accounts > Registration", pageType)
        }

        @JvmStatic
        fun applyTermsLinkAdvice(fragment: RegistrationNewFragment, preText: String, clickableText: String, textView: McDTextView,
                                 point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            applyTermsLink(fragment, preText, clickableText, textView, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleEditorActionBody(fragment: RegistrationNewFragment, view: TextView?, actionId: Int, event: KeyEvent?,
                                   point: JoinPoint?): Boolean {
            // The editor action result is whatever isIndexValid returns for the action id.
            // Returning true consumes the action.
            return fragment.isIndexValid(actionId)
        }

        // Click handlers are reported through the click-specific telemetry call.
        @JvmStatic
        fun handleViewClickAdvice(fragment: RegistrationNewFragment, v: View, point: JoinPoint?, logging: AspectLogging?,
                                  joinPoint: ProceedingJoinPoint): Any? {
            handleViewClick(fragment, v, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logClickJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateSubscriptionsAdvice(fragment: RegistrationNewFragment, info: RegistrationInfo, point: JoinPoint?,
                                      logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            updateSubscriptions(fragment, info, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun eventLogOnEmailRegistrationErrorAdvice(fragment: RegistrationNewFragment, eventAction: String?, pageName: String?,
                                                   pageType: String?, point: JoinPoint?, logging: AspectLogging?,
                                                   joinPoint: ProceedingJoinPoint): Any? {
            eventLogOnEmailRegistrationError(fragment, eventAction, pageName, pageType, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleEditorActionAdvice(fragment: RegistrationNewFragment, view: TextView?, actionId: Int, event: KeyEvent?,
                                     point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The body result is boxed for the advice signature and also handed to telemetry.
            val result = Conversions.booleanObject(handleEditorActionBody(fragment, view, actionId, event, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun createView(fragment: RegistrationNewFragment, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
                       point: JoinPoint?): View {
            // The host must be a LoginRegistrationActivity, otherwise this cast throws.
            fragment.loginActivity = fragment.baseActivity as LoginRegistrationActivity
            // registrationListener is lateinit and must already be assigned when the view is
            // created.
            fragment.registrationListener!!.setToolbarIcon(R.drawable.back_chevron)
            // The registration UI config must exist as a map. A missing key fails the cast.
            val conf = AppConfigurationManager.getInstance().getObjectForKey("user_interface_build.registration") as LinkedTreeMap<*, *>
            val registrationConfig = GsonInstrumentation.fromJson(Gson(), conf.toString(), RegistrationConfig::class.java)
            // Only fields with show set change the flags. Absent or hidden fields leave the
            // defaults (false, 0, null). A later entry with the same name overwrites an earlier
            // one.
            for (fields in registrationConfig.fields) {
                if (fields.name == "phoneNumber" && fields.show) {
                    fragment.lastNameOptional = true
                    fragment.phoneLength = fields.maxLength
                    fragment.phoneOptional = fields.required
                    fragment.phoneCountry = fields.validationRule
                } else if (fields.name == "zipCode" && fields.show) {
                    fragment.zipCodeRequired = true
                    fragment.zipOptional = fields.required
                    fragment.maxFieldLength = fields.maxLength
                    fragment.firstNameOptional = fields.allowCharacters
                    fragment.zipPattern = fields.validationRule
                }
            }
            // The presenter is built before inflation and keeps this fragment as its GDPRView.
            fragment.gdprPresenter = GDPRPresenterImpl(fragment)
            // attachToRoot is false because the fragment manager attaches the returned view.
            return inflater.inflate(R.layout.fragment_registration_new, container, false)
        }
        // Join point descriptors used by the woven wrapper methods.
        @JvmField
        var lastNameErrorStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var firstNameErrorStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var checkedChangeStaticPart: JoinPoint.StaticPart? = null

        /**
         * This needs onCreateView to have bound all eight views; any that is still null throws at
         * the !!. The agree checkbox gets a click listener, not a checked-change one, so its
         * changes reach onClick.
         */
        @JvmStatic
        fun attachListeners(fragment: RegistrationNewFragment, point: JoinPoint?) {
            fragment.mRegister!!.setOnClickListener(fragment)
            fragment.agreeCheckBox!!.setOnClickListener(fragment)
            fragment.driveConditionsCheckBox!!.setOnCheckedChangeListener(fragment)
            fragment.emailOptInCheckBox!!.setOnCheckedChangeListener(fragment)
            fragment.mTermsConditionsLink!!.setOnClickListener(fragment)
            fragment.mPrivacyPolicyLink!!.setOnClickListener(fragment)
            fragment.phoneLayout!!.setOnClickListener(fragment)
            fragment.mCaliforniaPrivacyNoticeLink!!.setOnClickListener(fragment)
        }

        // Disables the email label and info icon of a preference row and enables the row it points to.
        @JvmStatic
        fun handleEnableNext(fragment: RegistrationNewFragment, index: Int, point: JoinPoint?) {
            // When enable_next_id is 0, this row's email label and info icon are disabled and
            // dimmed to alpha 0.5. The lookup below still runs with id 0.
            if (fragment.communicationPreferences!!.getJSONObject(index).getInt("enable_next_id") == 0) {
                fragment.setChildViewState(index, R.id.registrationRRRecieveEmailLabel, false, 0.5f)
                fragment.setChildViewState(index, R.id.registrationRRRecieveEmailInfoIconButton, false, 0.5f)
            }
            val array = fragment.communicationPreferences
            // indexOfPreference turns the id into a position in communicationPreferences. A result
            // of 0 is treated as no next row, so position 0 can never be enabled from here.
            val nextIndex = fragment.findIndex(array!!, array!!.getJSONObject(index).getInt("enable_next_id"))
            if (nextIndex != 0) {
                fragment.bindGdprCheckBox(index, nextIndex)
            }
        }

        // Runs the original onCreateView and reports the call to telemetry.
        @JvmStatic
        fun onCreateViewAdvice(fragment: RegistrationNewFragment, inflater: LayoutInflater?, group: ViewGroup?, bundle: Bundle?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The inflated view goes to logExecution as the logged result and is returned
            // unchanged. Null is passed through as well.
            val view: View? = createView(fragment, inflater!!, group, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

        /**
         * Each *Advice wrapper runs its body first and logs only afterwards, and only if a GT
         * manager exists. An exception from the body skips the log. Both timing arguments are
         * always 0.
         */
        @JvmStatic
        fun attachListenersAdvice(fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            attachListeners(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setLoyaltySubscriptionsBody(fragment: RegistrationNewFragment, info: RegistrationInfo, point: JoinPoint?) {
            val map = HashMap<String, Boolean>()
            // Opt-in counts only when the checkbox is both visible and checked, so a hidden but
            // checked box gives false.
            fragment.emailOptIn = fragment.emailOptInCheckBox!!.getVisibility() == View.VISIBLE && fragment.emailOptInCheckBox!!.isChecked()
            // In the shown code loyalty opt-in is always false when the subscriptions map is
            // built.
            fragment.loyaltyOptIn = false
            // This runs before the map is filled and merged into info. The map starts empty on
            // every call, so only the two flags set here feed the final merge.
            fragment.applyOptIns(info)
            SubscriptionHelper.setLoyalty1836Subscriptions(map, fragment.loyaltyOptIn, fragment.emailOptIn)
            SubscriptionHelper.updateCustomerSubscriptions(info, map)
        }

        @JvmStatic
        fun trackRegistrationSuccess(fragment: RegistrationNewFragment, info: RegistrationInfo, point: JoinPoint?) {
            val helper = AnalyticsHelper.getInstance()
            helper.setContentData("Email Registration", null, null, null)
            helper.setDataLayerValue("user.postalCode", info.getZipCode())
            // This reports the checked state alone and ignores visibility, unlike
            // setLoyaltySubscriptionsBody.
            if (fragment.emailOptInCheckBox!!.isChecked()) {
                helper.setDataLayerValue("user.email", "Opted In")
            } else {
                helper.setDataLayerValue("user.email", "Opted Out")
            }
            val customerSubscriptionForId: CustomerSubscription? = DataSourceHelper.getAccountProfileInteractor()
                    .getCustomerSubscriptionForId(info.getSubscriptions(), "23")
            if (DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
                // A missing subscription counts as opted out. The status compare ignores case, so
                // "y" also counts as opted in.
                if (customerSubscriptionForId != null && customerSubscriptionForId.getOptInStatus().equals("Y", ignoreCase = true)) {
                    helper.setDataLayerValue("user.offers", "Opted In")
                } else {
                    helper.setDataLayerValue("user.offers", "Opted Out")
                }
            }
            // This is the exact opposite of the check above, so each path sets either user.offers
            // or loyalty.member, never both.
            if (!DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
                helper.setDataLayerValue("loyalty.member", "Anonymous")
            }
            helper.setDataLayerValue("content.formName", "Email Registration")
            helper.setDataLayerValue("page.pageName", "Register > Log In or Sign Up > Start With Your Email > Registration Form")
            helper.setDataLayerValue("page.pageType", "Register > Form")
            helper.trackEvent("Form Success", "Sign Up", "Accounts > Registration Complete", "1161")
            // The event name depends only on the loyalty flag, not on GDPR.
            Analytics.logEvent(if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) "GMA Loyalty Enrollment" else "GMA Registration")
        }

        @JvmStatic
        fun handleEnableNextAdvice(fragment: RegistrationNewFragment, index: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleEnableNext(fragment, index, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showFirstNameLengthErrorBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            fragment.showFieldError(fragment.mFirstName!!, fragment.firstNameLayout!!,
                    fragment.getString(com.ralnotra.mcdcoreapp.R.string.error_first_name_max_length))
        }

        @JvmStatic
        fun onCreateBody(fragment: RegistrationNewFragment, bundle: Bundle?, point: JoinPoint?) {
            // The super call must come first. authenticator is lateinit, so reading it before this
            // point throws UninitializedPropertyAccessException.
            fragment.`super$onCreate`(bundle)
            fragment.authenticator = AccountAuthenticatorImplementation()
            // The host activity must be a BaseActivity, or the cast throws ClassCastException.
            val view = AccountAuthenticationView(fragment.requireActivity() as BaseActivity, fragment.authenticator)
            fragment.authenticator.init(fragment.baseActivity, view, null)
        }

        @JvmStatic
        fun setLoyaltySubscriptionsAdvice(fragment: RegistrationNewFragment, info: RegistrationInfo, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setLoyaltySubscriptionsBody(fragment, info, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackRegistrationSuccessAdvice(fragment: RegistrationNewFragment, info: RegistrationInfo, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            trackRegistrationSuccess(fragment, info, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showFirstNameLengthErrorAdvice(fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showFirstNameLengthErrorBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onCreateAdvice(fragment: RegistrationNewFragment, bundle: Bundle?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onCreateBody(fragment, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setChildViewState(fragment: RegistrationNewFragment, index: Int, childId: Int, state: Boolean, alpha: Float, point: JoinPoint?) {
            // index must be a valid child position of communicationPreferencesLayout and line up
            // with the same entry in communicationPreferences. A missing child or childId makes
            // the calls throw.
            fragment.communicationPreferencesLayout!!.getChildAt(index).findViewById<View>(childId).setEnabled(state)
            fragment.communicationPreferencesLayout!!.getChildAt(index).findViewById<View>(childId).setAlpha(alpha)
        }

        @JvmStatic
        fun handleRegistrationError(fragment: RegistrationNewFragment, exception: McDException, point: JoinPoint?) {
            val errorMessage = AccountDataSourceConnector.getInstance().getLocalizedMessage(exception)
            val errorCode = exception.errorCode
            val message = RegistrationErrorHandling.getInstance().getErrorMessageResId(exception.errorCode)
            val alertType: AlertType = RegistrationErrorHandling.getInstance().getAlertType()

            // Error 41411 falls back to the sign-in and registration tabs and returns. Like the next
            // two branches, it returns before the fallback, so hideProgress is not called on this
            // path.
            if (errorCode == 41411) {
                fragment.focusFirstError()
                return
            }
            // Error 41490 is shown through the listener's inline message. It is checked before the
            // resource lookup result, so any alert mapped to this code is never shown.
            if (errorCode == 41490) {
                fragment.registrationListener!!.showErrorMessage(errorMessage)
                return
            }
            // A non-zero resource id means RegistrationErrorHandling maps this code to a local
            // alert. Zero falls through to the localized message in a dialog.
            if (message != 0) {
                fragment.showAlert(message, alertType)
                return
            }
            // Only this fallback path hides progress. The three earlier returns skip it.
            fragment.registrationListener!!.showErrorDialog(errorMessage, fragment.baseActivity, fragment)
            fragment.registrationListener!!.hideProgress()
        }

        @JvmStatic
        fun logUnusedMethod(fragment: RegistrationNewFragment, point: JoinPoint?) {
            McDLog.debug("RegistrationNewFragment", "Un-used Method")
        }

        @JvmStatic
        fun trackSetChildViewState(fragment: RegistrationNewFragment, index: Int, childId: Int, state: Boolean, alpha: Float, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setChildViewState(fragment, index, childId, state, alpha, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun applySubscriptions(fragment: RegistrationNewFragment, info: RegistrationInfo, point: JoinPoint?) {
            // With GDPR applicable, subscriptions are written only in loyalty pilot mode.
            // Otherwise info is left as it is. Without GDPR, defaults are always applied.
            if (fragment.gdprPresenter!!.isGDPRRegistrationEnabled()) {
                if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()) {
                    setLoyaltySubscriptionsBody(fragment, info, point)
                }
            } else {
                fragment.updateSubscriptions(info)
            }
        }

        @JvmStatic
        fun trackRegistrationFormView(fragment: RegistrationNewFragment, point: JoinPoint?) {
            val helper = AnalyticsHelper.getInstance()
            helper.setDataLayerValue("content.formName", "Email Registration")
            helper.trackPageEventLabel("Register > Log In or Sign Up > Start With Your Email > Registration Form", "Register > Form",
                    "Accounts > Registration", "1157")
        }

        @JvmStatic
        fun handleRegistrationErrorAdvice(fragment: RegistrationNewFragment, exception: McDException, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleRegistrationError(fragment, exception, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showLastNameLengthErrorBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            fragment.showFieldError(fragment.mLastName!!, fragment.lastNameLayout!!,
                    fragment.getString(com.ralnotra.mcdcoreapp.R.string.error_first_name_max_length))
        }

        @JvmStatic
        fun logUnusedMethodAdvice(fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedMethod(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun applySubscriptionsAdvice(fragment: RegistrationNewFragment, info: RegistrationInfo, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            applySubscriptions(fragment, info, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackRegistrationFormViewAdvice(fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            trackRegistrationFormView(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showLastNameLengthErrorAdvice(fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showLastNameLengthErrorBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun cleanUpOnDestroyView(fragment: RegistrationNewFragment, point: JoinPoint?) {
            // The submit button is re-enabled and the watcher and activity references are dropped
            // before super tears down the view.
            fragment.enableRegisterButton()
            fragment.textWatcher = null
            fragment.loginActivity = null
            fragment.`super$onDestroyView`()
        }

        @JvmStatic
        fun setUpInputWatchers(fragment: RegistrationNewFragment, point: JoinPoint?) {
            fragment.setupFieldLayout(fragment.mFirstName, fragment.firstNameLayout, fragment.firstNameInputLayout)
            fragment.setupFieldLayout(fragment.mLastName, fragment.lastNameLayout, fragment.lastNameInputLayout2)
            fragment.setupFieldLayout(fragment.mPhoneEditText, fragment.phoneLayout2, fragment.lastNameInputLayout)
            fragment.setupFieldLayout(fragment.mZipCode, fragment.zipCodeLayout, fragment.zipCodeInputLayout)
        }

        @JvmStatic
        fun handleAgreeLabelClick(fragment: RegistrationNewFragment, view: View, point: JoinPoint?) {
            // Clicks from any other view id are ignored here.
            if (view.getId() == R.id.registrationRRAgreeMcDLabel) {
                val checked = fragment.agreeCheckBox!!.isChecked()
                // The checked state is read now, but it is handled in a later message-queue pass
                // through post, after this click has been dispatched.
                fragment.agreeCheckBox!!.post { fragment.applyAgreeChecked(checked) }
                fragment.registrationListener!!.onTermsLabelClicked()
                fragment.logRegistrationEvent("Terms & Conditions", "Sign Up", "1159")
                // This is set to true on every label click, whether the box ends up checked or
                // not.
                fragment.agreedToTerms = true
            }
        }
        // Static join points for the method-execution advice, one per member
        @JvmField var captureAnalyticsCheckBoxClickJoinPoint: JoinPoint.StaticPart? = null
        /**
         * Fields are declared in a different order than they are assigned. Order does not matter,
         * but each field must be assigned exactly once or its advice reports nothing.
         */
        @JvmField var onFirstSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var captureAnalyticsOnContinueClickJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onSecondSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var initializeListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onThirdSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setEnableViewJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onFourthSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var getPreferenceIndexJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onDeliveryProgramTermsSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var initListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onMobileOrderAndPayTermsSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var showMaxLengthErrorJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var showLoyaltyOptInErrorNotificationJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var getConfigFirstNameMaxLengthJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onNotificationDismissJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var getConfigLastNameMaxLengthJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setRegistrationInfoSetJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaOnSecondSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var registerJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaOnFirstSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var isTermsConditionsCheckedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaHandleTncOrPrivacyClicksJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var doRegistrationJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaEnableRegisterJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var updateLoyaltyGDPRSubscriptionsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaSetOnFocusChangeListenerJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var updateLoyalty1836GdprSubscriptionsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaMoveFocusToViewJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var registerOnServerJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaShowTooltip10JoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handleRegistrationErrorJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaShowTooltip9JoinPoint: JoinPoint.StaticPart? = null
        @JvmField var navigateBackToLoginRegisterTabJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaShowTooltip8JoinPoint: JoinPoint.StaticPart? = null
        @JvmField var showErrorMessageJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaDoRegistrationJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setAccessibilityFocusToCTAJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaInitListeners6JoinPoint: JoinPoint.StaticPart? = null
        @JvmField var captureAnalyticsDataOnInlineErrorJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaInitListeners5JoinPoint: JoinPoint.StaticPart? = null
        @JvmField var doFieldValidationJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaInitListeners4JoinPoint: JoinPoint.StaticPart? = null
        @JvmField var doFieldValidationExtraJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaInitializeListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onClickJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaSetAccessabilityForPrivacyLayoutContentDescriptionJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var isInputLayoutValidJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaSetBackButtonAccessibilityYesAfterDelayJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var showTooltipJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaSetBackButtonAnnouncementAfterDelayJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var moveFocusToViewJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var agreeTermsNConditionsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onAttachJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setOnFocusChangeListenerJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onStopJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var resetErrorLayoutJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onDestroyViewJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var resetErrorLayoutWithErrorViewJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var removeAllWatchersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var doEnablingCheckJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var cleanUpViewsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var enableRegisterJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var cleanUpListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var disableRegisterJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onCreateJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var validateAllFieldsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onCreateViewJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var isValidZipCodeJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onViewCreatedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var isValidPhoneJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onResumeJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setFocusRegistrationErrorJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var captureAnalyticsOnPageLoadJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var isViewValidJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var captureAnalyticsOnClickEventJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setClickListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onStartJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setFocusChangeListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var initViewsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handleEditActionJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setPrivacyStringJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var showGDPRPreferencesJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setTermsConditionsStringJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handleGDPRTnCAcknowledgementsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setBackButtonAnnouncementAfterDelayJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handleAccessibilityForTermsAndPrivacyJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setBackButtonAccessibilityYesAfterDelayJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handleTncOrPrivacyClicksJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setRegisterButtonBasedOnConfigJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var getPreferenceIdJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setAccessabilityForPrivacyLayoutContentDescriptionJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handlePreferenceArrayJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var showLoyaltyGdprFieldsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var updateSubscriptionJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var hideLoyaltyGdprFieldsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var updateGDPRSubscriptionsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var show1836GdprFieldsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onCheckedChangedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var initializeViewsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handlingCheckboxStateOfSpanJoinPoint: JoinPoint.StaticPart? = null

        /**
         * Builds the static join point of every advised method and lambda.
         */
        @JvmStatic
        fun initJoinPoints() {
            // The factory stamps every static part with this source file name and declaring class.
            // Only the reported location uses the name, so it never affects which method runs.
            val factory = Factory("RegistrationNewFragment.java", RegistrationNewFragment::class.java)
            // Builds one static part per advised member. The first makeMethodSig argument is a hex
            // modifier mask in java.lang.reflect.Modifier terms, so "1" is public. Parameter types
            // and names are colon-separated lists that must pair up one to one. The empty fifth
            // argument means no declared exceptions. The trailing int passed to makeSJP is the
            // position the join point reports, not an identifier.
            onAttachJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttach", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.content.Context", "context", "", "void"), 192)
            // A signature with no parameters uses empty strings for types, names and exceptions
            // alike, not nulls.
            onStopJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStop", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"),
                203)
            // "2" is Modifier.PRIVATE, so the reported signature marks captureAnalyticsOnPageLoad
            // as private. Changing the method's visibility without changing this string makes the
            // two disagree.
            captureAnalyticsOnPageLoadJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsOnPageLoad", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "void"), 336)
            // "1002" is the synthetic flag 0x1000 plus private. The numeric suffix is part of the
            // recorded name, so the label only matches the lambda as long as its index stays the
            // same.
            lambdaSetBackButtonAccessibilityYesAfterDelayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setBackButtonAccessibilityYesAfterDelay\$1",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 565)
            // This lambda has suffix $0 while the previous one has $1. Suffixes follow the
            // lambdas' order in the class, not the order these static parts are built.
            lambdaSetBackButtonAnnouncementAfterDelayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setBackButtonAnnouncementAfterDelay\$0",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 554)
            // Three String parameters need three colon-separated type entries and three names in
            // the same order. Here that is eventName, eventType and id.
            captureAnalyticsOnClickEventJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsOnClickEvent", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "java.lang.String:java.lang.String:java.lang.String", "eventName:eventType:id", "", "void"), 351)
            onStartJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStart", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"),
                364)
            initViewsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initViews", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View", "v", "", "void"), 376)
            setPrivacyStringJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setPrivacyString", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDTextView:java.lang.String", "textView:privacyPolicy", "", "void"),
                533)
            setTermsConditionsStringJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setTermsConditionsString", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDTextView:java.lang.String", "textView:termsAndConditions", "", "void"),
                544)
            setBackButtonAnnouncementAfterDelayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setBackButtonAnnouncementAfterDelay",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 553)
            setBackButtonAccessibilityYesAfterDelayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setBackButtonAccessibilityYesAfterDelay",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 563)
            setRegisterButtonBasedOnConfigJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setRegisterButtonBasedOnConfig",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 574)
            setAccessabilityForPrivacyLayoutContentDescriptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessabilityForPrivacyLayoutContentDescription",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 595)
            onDestroyViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroyView", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 214)
            showLoyaltyGdprFieldsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showLoyaltyGdprFields", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "void"), 624)
            hideLoyaltyGdprFieldsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "hideLoyaltyGdprFields", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "void"), 637)
            show1836GdprFieldsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "show1836GdprFields", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "",
                    "", "void"), 646)
            // The fifth argument lists declared exceptions. initializeViews is recorded as
            // throwing org.json.JSONException and taking index, child and id, in that order.
            initializeViewsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initializeViews", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "int:android.view.View:int", "index:child:id", "org.json.JSONException", "void"), 660)
            captureAnalyticsCheckBoxClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsCheckBoxClick",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "java.lang.String:java.lang.String",
                    "eventName:beaconId", "", "void"), 689)
            captureAnalyticsOnContinueClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsOnContinueClick",
                    "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "", "void"), 710)
            initializeListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initializeListeners", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "int:int", "index:enableIdIndex", "", "void"), 762)
            // setEnableView is recorded as public with four parameters (int, int, boolean, float).
            // Changing any of them means updating both lists here together.
            setEnableViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setEnableView", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "int:int:boolean:float", "childAt:viewId:isEnable:alpha", "", "void"), 791)
            // Recorded with a JSONException in its throws list and an int return type. The return
            // type is the last string, after the exceptions.
            getPreferenceIndexJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPreferenceIndex", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "org.json.JSONArray:int", "jsonArray:enableId", "org.json.JSONException", "int"), 803)
            initListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initListeners", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 816)
            removeAllWatchersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "removeAllWatchers", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "",
                    "", "void"), 224)
            // Types that come from other modules are written out fully qualified here. A short
            // name would not match the method's real parameter types.
            showMaxLengthErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showMaxLengthError", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText:android.widget.LinearLayout:java.lang.String",
                    "name:nameError:errorMessage", "", "void"), 872)
            getConfigFirstNameMaxLengthJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getConfigFirstNameMaxLength", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "int"), 881)
            getConfigLastNameMaxLengthJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getConfigLastNameMaxLength", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "int"), 891)
            setListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setListeners", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 899)
            registerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "register", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"),
                928)
            isTermsConditionsCheckedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isTermsConditionsChecked", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "boolean"), 942)
            doRegistrationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doRegistration", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 957)
            updateLoyaltyGDPRSubscriptionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateLoyaltyGDPRSubscriptions",
                    "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "", "void"), 1014)
            updateLoyalty1836GdprSubscriptionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateLoyalty1836GdprSubscriptions",
                    "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "", "void"), 1029)
            registerOnServerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "registerOnServer", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "", "void"), 1039)
            cleanUpViewsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "cleanUpViews", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 231)
            handleRegistrationErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleRegistrationError", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 1074)
            navigateBackToLoginRegisterTabJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "navigateBackToLoginRegisterTab",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 1095)
            showErrorMessageJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showErrorMessage", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "int:com.ralnotra.mcduikit.widget.util.AlertType", "stringResID:type", "", "void"), 1105)
            setAccessibilityFocusToCTAJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessibilityFocusToCTA", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDTextView", "registerCTA", "", "void"), 1122)
            captureAnalyticsDataOnInlineErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsDataOnInlineError",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "java.lang.String", "errorMessage", "",
                    "void"), 1132)
            doFieldValidationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doFieldValidation", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText", "view", "", "void"), 1155)
            doFieldValidationExtraJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doFieldValidationExtra", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText", "view", "", "void"), 1183)
            onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.RegistrationNewFragment", "android.view.View",
                    "view", "", "void"), 1213)
            isInputLayoutValidJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isInputLayoutValid", "com.ralnotra.account.fragment.RegistrationNewFragment", "int",
                    "id", "", "void"), 1258)
            showTooltipJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showTooltip", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View", "view", "", "void"), 1271)
            cleanUpListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "cleanUpListeners", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 260)
            moveFocusToViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "moveFocusToView", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View", "view", "", "void"), 1348)
            agreeTermsNConditionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "agreeTermsNConditions", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "void"), 1358)
            setOnFocusChangeListenerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setOnFocusChangeListener", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText:android.widget.LinearLayout:com.ralnotra.mcduikit.widget.McDTextInputLayout",
                    "textView:errorView:textLayout", "", "void"), 1370)
            // Two overloads of resetErrorLayout share one name. This one takes a single
            // McDEditText, and they are told apart only by their parameter lists. "4" is
            // Modifier.PROTECTED.
            resetErrorLayoutJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "resetErrorLayout", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText", "inputField", "", "void"), 1401)
            // Second resetErrorLayout overload, with an extra LinearLayout. It needs its own
            // field, because reusing the one above would report the wrong parameter list.
            resetErrorLayoutWithErrorViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "resetErrorLayout", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText:android.widget.LinearLayout", "view:errorView", "", "void"),
                1417)
            // doEnablingCheck and enableRegister take the same shouldScrollScreen flag but return
            // boolean and void respectively. Only the last string tells them apart.
            doEnablingCheckJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doEnablingCheck", "com.ralnotra.account.fragment.RegistrationNewFragment", "boolean",
                    "shouldScrollScreen", "", "boolean"), 1430)
            enableRegisterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "enableRegister", "com.ralnotra.account.fragment.RegistrationNewFragment", "boolean",
                    "shouldScrollScreen", "", "void"), 1443)
            disableRegisterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "disableRegister", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 1453)
            validateAllFieldsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateAllFields", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "",
                    "", "boolean"), 1462)
            isValidZipCodeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isValidZipCode", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "boolean"), 1472)
            onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.os.Bundle", "savedInstanceState", "", "void"), 276)
            isValidPhoneJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isValidPhone", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "boolean"), 1485)
            setFocusRegistrationErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setFocusRegistrationError", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText:com.ralnotra.mcduikit.widget.McDEditText",
                    "viewToFocus:view", "", "void"), 1501)
            isViewValidJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isViewValid", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText:com.ralnotra.mcduikit.widget.McDEditText",
                    "view:assignedView", "", "boolean"), 1514)
            setClickListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setClickListeners", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "",
                    "", "void"), 1521)
            setFocusChangeListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setFocusChangeListeners", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "void"), 1535)
            handleEditActionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleEditAction", "com.ralnotra.account.fragment.RegistrationNewFragment", "int",
                    "actionId", "", "boolean"), 1548)
            showGDPRPreferencesJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showGDPRPreferences", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "org.json.JSONArray", "jsonArray", "", "void"), 1559)
            handleGDPRTnCAcknowledgementsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleGDPRTnCAcknowledgements",
                    "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "java.lang.String:java.lang.String:com.ralnotra.mcduikit.widget.McDTextView",
                    "acknowledgment:termsOrPrivacyStatement:textView", "", "void"), 1605)
            handleAccessibilityForTermsAndPrivacyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleAccessibilityForTermsAndPrivacy",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "com.ralnotra.mcduikit.widget.McDTextView",
                    "textView", "", "void"), 1624)
            handleTncOrPrivacyClicksJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleTncOrPrivacyClicks", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View", "textView", "", "void"), 1654)
            // onCreateView is the only signature here that returns a non-void object type. Its
            // three parameters follow the framework callback order: inflater, container,
            // savedInstanceState.
            onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                    "inflater:container:savedInstanceState", "", "android.view.View"), 285)
            getPreferenceIdJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getPreferenceId", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "org.json.JSONObject", "jsonObject", "", "int"), 1673)
            // "0" is package-private with no flags set, unlike the private or public members
            // around it. Its throws list names org.json.JSONException.
            handlePreferenceArrayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "handlePreferenceArray", "com.ralnotra.account.fragment.RegistrationNewFragment", "int",
                    "index", "org.json.JSONException", "void"), 1687)
            updateSubscriptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateSubscription", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "", "void"), 1706)
            updateGDPRSubscriptionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateGDPRSubscriptions", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "", "void"), 1735)
            // onCheckedChanged matches the CompoundButton.OnCheckedChangeListener callback that
            // the class implements. The parameter names here are for reporting only.
            onCheckedChangedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 1742)
            handlingCheckboxStateOfSpanJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handlingCheckboxStateOfSpan", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "void"), 1784)
            onFirstSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFirstSpanClicked", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "",
                    "", "void"), 1798)
            onSecondSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSecondSpanClicked", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "",
                    "", "void"), 1809)
            // onThirdSpanClicked and onFourthSpanClicked take a String, while the first two span
            // callbacks take none. Each list has to follow its own callback.
            onThirdSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onThirdSpanClicked", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "java.lang.String", "string", "", "void"), 1817)
            onFourthSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFourthSpanClicked", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "java.lang.String", "string", "", "void"), 1822)
            onViewCreatedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 313)
            onDeliveryProgramTermsSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDeliveryProgramTermsSpanClicked",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 1827)
            onMobileOrderAndPayTermsSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onMobileOrderAndPayTermsSpanClicked",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 1832)
            showLoyaltyOptInErrorNotificationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showLoyaltyOptInErrorNotification",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 1839)
            onNotificationDismissJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onNotificationDismiss", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "void"), 1851)
            setRegistrationInfoSetJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setRegistrationInfoSet", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "void"), 1855)
            // Both span-click lambdas take a single boolean named state. They are told apart only
            // by their index suffixes, $16 and $15.
            lambdaOnSecondSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$onSecondSpanClicked\$16",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "boolean", "state", "", "void"), 1811)
            lambdaOnFirstSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$onFirstSpanClicked\$15",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "boolean", "state", "", "void"), 1800)
            lambdaHandleTncOrPrivacyClicksJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$handleTncOrPrivacyClicks\$14",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "boolean", "state", "", "void"), 1656)
            lambdaEnableRegisterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$enableRegister\$13", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "void"), 1445)
            // Five parameters. The first three repeat setOnFocusChangeListener's own parameters,
            // and the last two are the focus listener's v and hasFocus. Dropping a captured value
            // from the lambda shortens this list.
            lambdaSetOnFocusChangeListenerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setOnFocusChangeListener\$12",
                    "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText:android.widget.LinearLayout:com.ralnotra.mcduikit.widget.McDTextInputLayout:android.view.View:boolean",
                    "textView:errorView:textLayout:v:hasFocus", "", "void"), 1371)
            onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"),
                323)
            // "100a" is synthetic (0x1000) plus static (8) plus private (2). It is the only lambda
            // here recorded as static, because its body takes the view as a parameter instead of
            // using the fragment.
            lambdaMoveFocusToViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda\$moveFocusToView\$11", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View", "view", "", "void"), 1349)
            // lambda$showTooltip$10 takes a single sheetView, unlike the three-parameter tooltip
            // lambdas $9 and $8.
            lambdaShowTooltip10JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$showTooltip\$10", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View", "sheetView", "", "void"), 1316)
            // The tooltip lambdas take view and mBottomSheetDialog first, then a listener view
            // whose name differs between them (view12 here, view1 in $8). Their suffixes keep them
            // apart.
            lambdaShowTooltip9JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$showTooltip\$9", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View:com.google.android.material.bottomsheet.BottomSheetDialog:android.view.View",
                    "view:mBottomSheetDialog:view12", "", "void"), 1297)
            lambdaShowTooltip8JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$showTooltip\$8", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View:com.google.android.material.bottomsheet.BottomSheetDialog:android.view.View",
                    "view:mBottomSheetDialog:view1", "", "void"), 1289)
            // The doRegistration lambda is the only one whose throws list is the broad
            // java.lang.Exception. It takes the RegistrationInfo being sent.
            lambdaDoRegistrationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$doRegistration\$7", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "java.lang.Exception", "void"), 989)
            lambdaInitListeners6JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$initListeners\$6", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "void"), 826)
            lambdaInitListeners5JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$initListeners\$5", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "void"), 821)
            // This lambda matches a TextView editor-action callback (v, actionId, event) and
            // returns boolean. The two listener lambdas after it take nothing.
            lambdaInitListeners4JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$initListeners\$4", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.widget.TextView:int:android.view.KeyEvent", "v:actionId:event", "", "boolean"), 818)
            // enableIdIndex comes first, ahead of the checked-change arguments compoundButton and
            // isChecked, because it is a value the lambda captures from initializeListeners.
            lambdaInitializeListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$initializeListeners\$3",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "int:android.widget.CompoundButton:boolean",
                    "enableIdIndex:compoundButton:isChecked", "", "void"), 765)
            // Same checked-change pair as onCheckedChanged but with nothing captured, so only two
            // parameters are recorded.
            lambdaSetAccessabilityForPrivacyLayoutContentDescriptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setAccessabilityForPrivacyLayoutContentDescription\$2",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "android.widget.CompoundButton:boolean",
                    "buttonView:isChecked", "", "void"), 605)
        }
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
            initInputFieldsBody(fragment, joinPoint)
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
            setUpInputWatchers(fragment, joinPoint)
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
            if (fragment.communicationPreferences != null && fragment.gdprPresenter!!.isGDPREnabled()) {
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
            handleViewClick(fragment, view!!, joinPoint)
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
                fragment.setChildViewState(position, R.id.registrationRRRecieveEmailLabel, true, 1.0f)
                fragment.setChildViewState(position, R.id.registrationRRRecieveEmailInfoIconButton, true, 1.0f)
            } else {
                val labelId = R.id.registrationRRRecieveEmailLabel
                fragment.setChildViewState(position, labelId, false, 0.5f)
                fragment.setChildViewState(position, R.id.registrationRRRecieveEmailInfoIconButton, false, 0.5f)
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
            fragment.logRegistrationEvent("Terms & Conditions", "Sign Up", "1159")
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
            return fragment.isFieldValid(fragment.mFirstName, 1) &&
                fragment.isFieldValid(fragment.mLastName, 1) &&
                fragment.isFormComplete()
        }

        @JvmStatic
        fun cleanUpOnDestroyViewBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            // Listeners and watchers must be removed before the references are nulled.
            // clearListeners dereferences each view with !!, and would throw if the order were
            // reversed.
            fragment.clearListeners()
            fragment.removeTextWatcher()
            // Drops the callback so the fragment is not held after its view is gone.
            fragment.gdprPresenter = null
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
            fragment.`super$onDestroyView`()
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
            fragment.focusAndAnnounce(fragment.mRegister!!)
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
            attachListeners(fragment, point)
            setUpInputWatchers(fragment, point)
            fragment.mZipCode!!.setOnEditorActionListener { view, actionId, event ->
                fragment.onZipCodeEditorAction(actionId)
            }
            // Each limit is read once and shared by the input filter and the matching watcher, so
            // both always enforce the same length.
            val firstNameMaxLength = getFirstNameMaxLengthBody(fragment, point)
            AccountHelperExtended.setFilterForMaxLength(fragment.mFirstName!!, firstNameMaxLength, true) {
                fragment.showFirstNameLengthError()
            }
            val lastNameMaxLength = AppConfigurationManager.getInstance().getIntForKey("user_interface.lastNameMaxLength")
            AccountHelperExtended.setFilterForMaxLength(fragment.mLastName!!, lastNameMaxLength, true) {
                fragment.showLastNameLengthError()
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
                fragment.onFieldFocusChanged(field, fieldLayout, inputLayout!!, view, hasFocus)
            }
        }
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
            attachListeners(fragment, joinPoint)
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
            fragment.toggleAgreement(fragment.agreeInitialState)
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
            setFieldFocusListenerBody(fragment, text!!, layout1, layout2, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun checkOptIn(fragment: RegistrationNewFragment, scroll: Boolean, point: JoinPoint?): Boolean {
            // Short-circuits: the check boxes are not read when the fields are invalid. The register
            // button is either shown (scrolled to when asked) or hidden.
            if (fragment.areRequiredFieldsValid() && fragment.areRequiredCheckboxesChecked()) {
                fragment.showRegisterButton(scroll)
                return true
            }
            fragment.hideRegisterButton()
            return false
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
            fragment: RegistrationNewFragment, scroll: Boolean, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Unlike the other advice, this keeps the body's Boolean, logs it as the result and
            // returns it to the caller.
            val result: Any? = Conversions.booleanObject(checkOptIn(fragment, scroll, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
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
            fragment.firstNameInputLayout!!.isFocusable = false
            fragment.firstNameInputLayout!!.isFocusableInTouchMode = false
            val context: Context? = fragment.context
            val mFirstName = fragment.mFirstName
            val hint = "${fragment.firstNameInputLayout!!.hint}"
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
            fragment.zipCodeInputLayout!!.isFocusable = false
            fragment.zipCodeInputLayout!!.isFocusableInTouchMode = false
            AccessibilityUtil.setAccessibilityDelegateForEditText(
                fragment.context, fragment.mZipCode,
                "${fragment.zipCodeInputLayout!!.hint}" + " " + fragment.getString(editBoxAcs) + " "
                        + fragment.getString(acsTextfieldHint)
            )
            // This field holds the phone holder layout despite its name. It is the layout hidden
            // when lastNameOptional is false.
            fragment.lastNameInputLayout = view.findViewById<McDTextInputLayout>(R.id.phone_number_holder)
            fragment.lastNameInputLayout!!.isFocusable = false
            fragment.lastNameInputLayout!!.isFocusableInTouchMode = false
            AccessibilityUtil.setAccessibilityDelegateForEditText(
                fragment.context, fragment.mPhoneEditText,
                "${fragment.lastNameInputLayout!!.hint}" + " " + fragment.getString(editBoxAcs) + " "
                        + fragment.getString(acsTextfieldHint)
            )
            // Created in code, not found in the layout, so it is never attached to this view tree.
            fragment.mAllFields = McDEditText(fragment.context!!)
            val lastNameOptional = fragment.lastNameOptional
            val i = 1
            if (lastNameOptional) {
                fragment.mPhoneEditText!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(fragment.phoneLength))
            } else {
                fragment.lastNameInputLayout!!.visibility = View.GONE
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
                    fragment.emailOptInCheckBox!!.text = fragment.getString(R.string.text_signupform_receivemails_us)
                } else {
                    fragment.emailOptInCheckBox!!.text = fragment.getString(R.string.text_signupform_receivemails)
                }
            }
            if (fragment.zipCodeRequired) {
                // Length cap first, then the blocked-character filter. Both apply to every edit.
                fragment.mZipCode!!.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(fragment.maxFieldLength),
                    AccountHelperExtended.nameBlockedCharactersFilter
                )
            } else {
                // Hides the zip input layout by id, which hides the field along with its label.
                view.findViewById<View>(R.id.registrationRRZipCodeLabel).visibility = View.GONE
            }
            fragment.mZipCode!!.inputType = if (!fragment.firstNameOptional) 2 else i
            if (DataSourceHelper.getHomeHelper().showDriveConditions()) {
                fragment.driveConditionsCheckBox!!.visibility = View.VISIBLE
            } else {
                fragment.driveConditionsCheckBox!!.visibility = View.GONE
            }
            fragment.zipCodeInputLayout!!.setOnClickListener(fragment)
            // Subscriptions are requested before the fields are set up and before the opt-in box
            // is forced unchecked below.
            fragment.gdprPresenter!!.loadGDPRPreferences()
            fragment.setLinkText(
                fragment.mTermsConditionsLink,
                fragment.getString(R.string.terms_condition_login)
            )
            // Sets the default privacy label. When the California policy is enabled, it is
            // replaced further down.
            fragment.setUnderlinedLink(fragment.mPrivacyPolicyLink, fragment.getString(R.string.new_privacy_policy))
            fragment.updateRegisterButton()
            // Runs after setupRegistrationFields, so it overrides any checked state set there.
            // GDPR alone is enough to force the box unchecked.
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.uncheckEmailSubscribe")
                || DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()
            ) {
                fragment.emailOptInCheckBox!!.isChecked = false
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
            fragment.showLoyaltyError()
            if (AppCoreUtils.isCalforniaPolicyEnabled()) {
                fragment.mCaliforniaPrivacyNoticeLink!!.visibility = View.VISIBLE
                // INVISIBLE rather than GONE, so the separator still takes up its space in the
                // layout.
                fragment.mAnd.visibility = View.INVISIBLE
                // Assignment replaces all existing paint flags rather than adding underline to
                // them.
                fragment.mCaliforniaPrivacyNoticeLink!!.paintFlags = fragment.mCaliforniaPrivacyNoticeLink!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                fragment.mCaliforniaPrivacyNoticeLink!!.contentDescription =
                    "${fragment.mCaliforniaPrivacyNoticeLink!!.text}" + " " +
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
                fragment.mPrivacyPolicyLink!!.layoutParams = params
                fragment.setUnderlinedLink(
                    fragment.mPrivacyPolicyLink,
                    fragment.getString(R.string.registration_privacy_policy)
                )
            }
        }

        @JvmStatic
        fun trackAgreeChecked(
            fragment: RegistrationNewFragment, isChecked: Boolean, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Direct setter used by the posted runnable; logging follows the same pattern as the
            // other advice.
            setAgreeChecked(fragment, isChecked, joinPoint)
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
            val checked = fragment.agreeCheckBox!!.isChecked
            // re-apply the current checkbox state once the click has been handled
            fragment.agreeCheckBox!!.post { fragment.applyAgreeChecked(checked) }
            // Requires registrationListener to be assigned before the first click.
            fragment.registrationListener!!.showTermsAndConditions()
        }

        @JvmStatic
        fun setLabelText(fragment: RegistrationNewFragment, view: McDTextView, link: String?, point: JoinPoint?) {
            // The label is wrapped in <u> and parsed as HTML, so any markup in link is interpreted
            // as well.
            view.text = Html.fromHtml("<u>$link</u>")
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
            fragment: RegistrationNewFragment, view: McDTextView, link: String?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            setLabelText(fragment, view, link, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun announceCheckedChange(
            fragment: RegistrationNewFragment, button: CompoundButton?, isChecked: Boolean, point: JoinPoint?
        ) {
            // The form state is refreshed before the checked or not-checked announcement is made.
            fragment.refreshFormState()
            if (isChecked) {
                AccessibilityUtil.announceAccessibilityText(fragment.hostActivity.getString(R.string.acs_checked), 50)
            } else {
                AccessibilityUtil.announceAccessibilityText(
                    fragment.hostActivity.getString(R.string.acs_not_checked),
                    50
                )
            }
        }

        @JvmStatic
        fun updateBackDescriptionAdvice(fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
                                        joinPoint: ProceedingJoinPoint): Any? {
            updateBackDescription(fragment, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleStartAdvice(fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
                              joinPoint: ProceedingJoinPoint): Any? {
            handleStart(fragment, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setupCommunicationInfoAccessibilityAdvice(fragment: RegistrationNewFragment, view: View, point: JoinPoint?,
                                                      logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setupCommunicationInfoAccessibilityBody(fragment, view, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun fieldsMatchAdvice(fragment: RegistrationNewFragment, firstField: McDEditText, secondField: McDEditText, point: JoinPoint?,
                              logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(fragment.isSameField(firstField, secondField))
            McDTelemetryManager.Companion.getGtManager()?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /** The zip-code watcher kept in textWatcher comes off the zip field. */
        @JvmStatic
        fun removeTextWatcherLogged(fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any? {
            fragment.mZipCode?.removeTextChangedListener(fragment.textWatcher)
            McDTelemetryManager.Companion.getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /** The submit (register) button takes taps again. */
        @JvmStatic
        fun enableRegisterButtonAdvice(fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            fragment.mRegister?.isEnabled = true
            McDTelemetryManager.Companion.getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun scrollToTopAdvice(fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
                              joinPoint: ProceedingJoinPoint): Any? {
            fragment.scrollView.fullScroll(View.FOCUS_UP)
            McDTelemetryManager.Companion.getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * The preferences the presenter loaded: one row per entry, in array order, each bound by its
         * index (as the social sign-up screen lays them out).
         */
        @JvmStatic
        fun bindCommunicationPreferencesLogged(fragment: RegistrationNewFragment, array: JSONArray?, point: JoinPoint?,
                                               logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            fragment.communicationPreferences = array
            if (array != null) {
                fragment.showCommunicationPreferences()
                val layout = fragment.communicationPreferencesLayout!!
                layout.removeAllViews()
                for (i in 0 until array.length()) {
                    val child = fragment.layoutInflater.inflate(R.layout.view_communication_preferences, layout, false)
                    layout.addView(child)
                    fragment.bindGdprOption(i, child, i)
                }
            }
            McDTelemetryManager.Companion.getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleStart(fragment: RegistrationNewFragment, point: JoinPoint?) {
            fragment.`super$onStart`()
            // The screen view is reported only after the superclass start has run.
            AnalyticsHelper.getInstance().trackView("Email Registration", null, null, null)
        }
        //endregion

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
            handleCheckedChanged(fragment, buttonView, isChecked, joinPoint)
            val manager: GTManager? = McDTelemetryManager.gtManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleFragmentEventWithTelemetry(fragment: RegistrationNewFragment, point: JoinPoint, logging: AspectLogging,
                                             joinPoint: ProceedingJoinPoint): Any? {
            requestAccessibilityFocus(fragment.mRegister)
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
            if (fragment.fieldsMatch(editText, fragment.mPhoneEditText!!) && fragment.lastNameOptional) {
                if (!fragment.isPhoneValid()) {
                    if (fragment.mPhoneEditText!!.length() == fragment.phoneLength && !AccountHelper.isPhoneNoPrefixValid(fragment.mPhoneEditText!!.text!!.toString(), fragment.phoneCountry)) {
                        fragment.showError(fragment.mPhoneEditText!!, fragment.phoneLayout2!!, String.format(fragment.getString(R.string.invalid_phone_number), fragment.phoneLength), true)
                    } else {
                        fragment.showError(fragment.mPhoneEditText!!, fragment.phoneLayout2!!, String.format(fragment.getString(R.string.invalid_phone), fragment.phoneLength), true)
                    }
                    fragment.focusNextIfNotAccessible(fragment.mPhoneEditText, editText)
                }
            }
            // Each check below applies only when the edited field is that field. It sets both the
            // visible error and the accessibility label.
            if (fragment.fieldsMatch(editText, fragment.mLastName!!) && !fragment.isFieldValid(fragment.mLastName, 1)) {
                fragment.showError(fragment.mLastName!!, fragment.lastNameLayout!!, fragment.getString(R.string.error_registration_invalid_last_name), true)
                fragment.setAccessibilityLabel(fragment.getString(R.string.error_registration_invalid_last_name))
                fragment.focusNextIfNotAccessible(fragment.mLastName, editText)
            }
            if (fragment.fieldsMatch(editText, fragment.mFirstName!!) && !fragment.isFieldValid(fragment.mFirstName, 1)) {
                fragment.showError(fragment.mFirstName!!, fragment.firstNameLayout!!, fragment.getString(R.string.error_registration_invalid_first_name), true)
                fragment.setAccessibilityLabel(fragment.getString(R.string.error_registration_invalid_first_name))
                fragment.focusNextIfNotAccessible(fragment.mFirstName, editText)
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
            if (fragment.fieldsMatch(editText, fragment.mZipCode!!) && fragment.zipCodeRequired && !fragment.isFormComplete()) {
                fragment.showError(fragment.mZipCode!!, fragment.zipCodeLayout!!, fragment.getString(R.string.registration_error_zipcode), true)
                fragment.focusNextIfNotAccessible(fragment.mZipCode, editText)
                fragment.setAccessibilityLabel(fragment.getString(R.string.registration_error_zipcode))
                fragment.mZipCode!!.contentDescription = "${fragment.zipCodeInputLayout!!.hint} ${fragment.getString(R.string.accessibility_invalid)} ${fragment.getString(R.string.accessibility_error)} ${fragment.getString(R.string.registration_error_zipcode)}"
            }
            // This is not limited to edits of the zip field. Whenever the zip is valid, its
            // description is rewritten to the hint plus the current text, whichever field was
            // edited.
            if (fragment.isFormComplete()) {
                fragment.mZipCode!!.contentDescription = "${fragment.zipCodeInputLayout!!.hint} ${fragment.mZipCode!!.text.toString()}${fragment.getString(R.string.acs_textfield_hint)}"
            }
            // This runs for every edited field, whether or not an error was shown above.
            fragment.validateFields(editText)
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
                fragment.setOptIn()
                fragment.mRegister!!.text = fragment.getString(R.string.common_continue)
            } else if (CCPAAccountHelper.isCCPARRLoyaltyEnabled()) {
                fragment.mRegister!!.text = fragment.getString(R.string.common_continue)
            } else {
                // Unlike the other branches, this one also moves the flow on. Calling
                // updateRegisterButton is therefore more than a label update.
                fragment.mRegister!!.text = fragment.getString(R.string.registration_finish_signup)
                if (SubscriptionHelper.isGDPROptInFeatureEnabled() || SubscriptionHelper.isGDPRLoyalty1836FeaturePilotModeOn()) {
                    fragment.showOptInSection()
                } else {
                    fragment.showCommunicationPreferences()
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
            fragment.sendRegistrationAnalytics(registrationInfo)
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
                fragment.buildRegistrationInfo()
                fragment.registrationListener!!.showCCPAConsentScreen(fragment.arguments, null)
            } else if (fragment.gdprPresenter!!.isGDPREnabled() && !fragment.gdprPresenter!!.isGDPRConsentGiven()) {
                fragment.buildRegistrationInfo()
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
                AccountHelperExtended.updateCustomerPreferences(fragment.emailOptInCheckBox!!.isChecked).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).doFinally { fragment.completeRegistration(registrationInfo) }.subscribe(PreferenceObserver(fragment, registrationInfo))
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
            fragment.bindViews(view)
            initInputFieldsBody(fragment, point)
            fragment.registrationListener!!.showToolbar()
            fragment.loginActivity!!.showHideArchusIcon(false)
        }
        @JvmField
        var getArrayItemCodeJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var showFieldErrorJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var enableRegisterButtonJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMaxInputLengthJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onFieldFocusChangedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setupCommunicationInfoAccessibilityJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var focusFirstErrorJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setupTermsLinkJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setAccessibilityLabelJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setupCloseButtonJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var applyViewAccessibilityJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var resetViewsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var refreshRegisterStateJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isFormCompleteJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var fieldsMatchJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var logRegistrationEventJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var refreshFormStateJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isIndexValidJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setLinkTextWithUrlJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var scrollToTopJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var applyLinkStyleJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var resetValidationStateJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getIntFromJsonJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var updateCheckboxesJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var updateTermsLayoutJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var bindRegistrationInfoJoinPoint: JoinPoint.StaticPart? = null

        /**
         * Each advice runs its body first, then logs the call to telemetry with zero timings. If
         * no manager is available, only the logging is skipped. Advice without a result always
         * returns null.
         */
        @JvmStatic
        fun registerUserAdvice(
            fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            submitRegistration(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleAccessibilityClickBody(fragment: RegistrationNewFragment, id: Int, point: JoinPoint?) {
            // Both branches act only while accessibility is on. Otherwise a tap on these ids does
            // nothing here. Tapping the zip code label moves focus and the keyboard to the zip
            // field, then puts the cursor after the existing text.
            if (id == R.id.registrationRRZipCodeLabel && AccessibilityUtil.isAccessibilityEnabled()) {
                AppCoreUtilsExtended.showFocusWithKeyboardNoAccessibilityCheck(fragment.getHostActivity(), fragment.mZipCode)
                val zipCode = fragment.mZipCode
                zipCode!!.setSelection(zipCode!!.text!!.length)
            } else if (id == R.id.terms_privacy_layout_new && AccessibilityUtil.isAccessibilityEnabled()) {
                // Tapping the terms row flips the agree box. The opt-in is then checked again with
                // agreeInitialState, the same value the register click passes.
                val box = fragment.agreeCheckBox
                box!!.isChecked = !box!!.isChecked
                fragment.toggleAgreement(fragment.agreeInitialState)
            }
        }

        @JvmStatic
        fun updateLayoutStateAdvice(
            fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showOptInSectionBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onViewCreatedAdvice(
            fragment: RegistrationNewFragment, view: View, bundle: Bundle?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            initView(fragment, view, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setUnderlinedLinkTextBody(fragment: RegistrationNewFragment, view: McDTextView, text: String, point: JoinPoint?) {
            // The text goes inside the underline tags as markup, so any tags it already holds are
            // parsed too. The content description adds the link suffix so screen readers announce
            // it as a link.
            view.text = Html.fromHtml("<u>$text</u>")
            view.contentDescription = "${view.text} " + fragment.getString(R.string.accessibility_link_text)
        }

        @JvmStatic
        fun handleAccessibilityClickAdvice(
            fragment: RegistrationNewFragment, id: Int, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleAccessibilityClickBody(fragment, id, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setUnderlinedLinkTextAdvice(
            fragment: RegistrationNewFragment, view: McDTextView, text: String, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            setUnderlinedLinkTextBody(fragment, view, text, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showRegisterButtonBody(fragment: RegistrationNewFragment, scroll: Boolean, point: JoinPoint?) {
            fragment.mRegister!!.visibility = View.VISIBLE
            if (scroll) {
                // The scroll is posted rather than run now, so it happens after the layout pass
                // that gives the newly visible button its height. Without the post, the view could
                // stop short of the button.
                fragment.scrollView.post { fragment.scrollToBottom() }
            }
        }

        @JvmStatic
        fun onFieldFocusChangedBody(
            fragment: RegistrationNewFragment,
            argInputField: McDEditText,
            argPasswordField: LinearLayout?,
            argHintTextView: McDTextInputLayout,
            argVisibilityIcon: View,
            hasFocus: Boolean,
            point: JoinPoint?
        ) {
            // Losing focus with text clears the field error, rebuilds the spoken description,
            // filters the text and checks the opt-in again. Losing focus on an empty field only
            // restores the normal background. Gaining focus sets the focused background.
            if (!hasFocus) {
                if (!TextUtils.isEmpty(argInputField.text.toString())) {
                    // The error is cleared only when a container is passed. Callers that pass null
                    // keep any error shown.
                    argPasswordField?.let {
                        fragment.resetErrorLayout(argInputField, it)
                    }
                    argInputField.contentDescription =
                        argHintTextView.hint.toString() + " " + argInputField.text.toString() + " " + fragment.getString(
                            R.string.edit_box_acs
                        ) + " " + fragment.getString(R.string.acs_textfield_hint)
                    fragment.validateZipCode(argInputField)
                    // This call passes the opposite of agreeInitialState. The register click and
                    // the terms tap pass it unchanged.
                    fragment.toggleAgreement(!fragment.agreeInitialState)
                } else {
                    // This assumes the field sits exactly two levels below a ViewGroup. Any other
                    // layout makes the cast throw.
                    val parent = argInputField.parent.parent as ViewGroup
                    parent.setBackgroundResource(R.drawable.input_layout_background)
                }
            } else {
                val parent = argInputField.parent.parent as ViewGroup
                parent.setBackgroundResource(R.drawable.input_layout_focused_background)
            }
        }

        @JvmStatic
        fun showRegisterButtonAdvice(
            fragment: RegistrationNewFragment, scroll: Boolean, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showRegisterButtonBody(fragment, scroll, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun areRequiredCheckBoxesCheckedBody(fragment: RegistrationNewFragment, point: JoinPoint?): Boolean {
            // Drive conditions take precedence over the email box. When both flags are on, only
            // the agree and drive boxes are required and the email box is ignored. The agree box
            // is always required.
            val showDriveConditions = DataSourceHelper.getHomeHelper().showDriveConditions()
            if (showDriveConditions) {
                return fragment.agreeCheckBox!!.isChecked && fragment.driveConditionsCheckBox!!.isChecked
            }
            if (AppCoreUtils.isCheckBoxEnabledForSubscribeToEmails()) {
                return fragment.agreeCheckBox!!.isChecked && fragment.emailOptInCheckBox!!.isChecked
            }
            return fragment.agreeCheckBox!!.isChecked
        }

        @JvmStatic
        fun onFieldFocusChangedAdvice(
            fragment: RegistrationNewFragment,
            argInputField: McDEditText,
            argPasswordField: LinearLayout?,
            argHintTextView: McDTextInputLayout,
            argVisibilityIcon: View,
            hasFocus: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onFieldFocusChangedBody(fragment, argInputField, argPasswordField, argHintTextView, argVisibilityIcon, hasFocus, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // This advice reports through logEvent. Every other advice uses logExecution.
                manager.logEvent(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun submitRegistrationBody(fragment: RegistrationNewFragment, info: RegistrationInfo, point: JoinPoint?) {
            val observer = RegistrationTokenObserver(fragment, info)
            // The observer is handed to compositeDisposable.c before subscribing. This ties the
            // request to the fragment's disposables before any result can arrive.
            fragment.compositeDisposable.add(observer)
            // Results are observed on the main thread, so the observer may touch views.
            AccountDataSourceConnector.getInstance().register(info).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

        @JvmStatic
        fun showCommunicationPreferencesBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            fragment.mCommunicationPreferences!!.visibility = View.VISIBLE
            fragment.communicationPreferencesLayout!!.visibility = View.VISIBLE
            fragment.mTermsConditionsText!!.visibility = View.VISIBLE
            // The combined preferences-and-terms line is hidden while its two parts are shown
            // separately.
            fragment.mPrefAndTerms!!.visibility = View.GONE
        }

        @JvmStatic
        fun areRequiredCheckBoxesCheckedAdvice(
            fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The result is boxed so it fits the advice's Any? return and can be passed to
            // telemetry along with the call. Callers unbox it again.
            val result = Conversions.booleanObject(areRequiredCheckBoxesCheckedBody(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun submitRegistrationAdvice(
            fragment: RegistrationNewFragment, info: RegistrationInfo, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            submitRegistrationBody(fragment, info, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showCommunicationPreferencesAdvice(
            fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showCommunicationPreferencesBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getFirstNameMaxLengthBody(fragment: RegistrationNewFragment, point: JoinPoint?): Int {
            // The limit comes entirely from app configuration under this key. No local default or
            // bound is applied here.
            return AppConfigurationManager.getInstance().getIntForKey("user_interface.firstNameMaxLength")
        }

        @JvmStatic
        fun setupCommunicationInfoAccessibilityBody(fragment: RegistrationNewFragment, view: View, point: JoinPoint?) {
            // Screen-reader focus starts on the header label, so the dialog is announced from its
            // title. The close button gets a spoken label because it has no text of its own.
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                view.findViewById<View>(R.id.communicationPreferencesInfoHeaderLabel),
                null
            )
            val closeButtonId = R.id.communicationPreferencesInfoCloseButton
            view.findViewById<View>(closeButtonId).contentDescription = fragment.getString(R.string.close)
            AccessibilityUtil.setImportantForAccessibilityYes(view.findViewById<View>(closeButtonId))
            AccessibilityUtil.setImportantForAccessibilityYes(view.findViewById<View>(R.id.communicationPreferencesInfoDescriptionLabel))
            AccessibilityUtil.setImportantForAccessibilityYes(view.findViewById<View>(R.id.communicationPreferencesInfoGotItButton))
        }

        @JvmStatic
        fun onRegisterClickBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            // The checks short-circuit left to right. Checkbox state and the phone check are read only
            // when the fields are valid, and registerUser runs only if all three pass.
            if (fragment.areRequiredFieldsValid() && fragment.areRequiredCheckboxesChecked() && fragment.isPhoneValid()) {
                fragment.registerUser()
            } else if (!fragment.toggleAgreement(fragment.agreeInitialState) || !fragment.isPhoneValid()) {
                fragment.validateZipCode(fragment.mAllFields)
            }
        }
        @JvmField
        var onFirstSpanClickedPart: JoinPoint.StaticPart? = null
        @JvmField
        var sendRegistrationAnalyticsPart: JoinPoint.StaticPart? = null
        @JvmField
        var registerUserPart: JoinPoint.StaticPart? = null
        @JvmField
        var onSecondSpanClickedPart: JoinPoint.StaticPart? = null
        @JvmField
        var bindGdprCheckBoxPart: JoinPoint.StaticPart? = null
        @JvmField
        var onThirdSpanClickedPart: JoinPoint.StaticPart? = null
        @JvmField
        var setChildViewStatePart: JoinPoint.StaticPart? = null
        @JvmField
        var onFourthSpanClickedPart: JoinPoint.StaticPart? = null
        @JvmField
        var onDeliveryProgramTermsSpanClickedPart: JoinPoint.StaticPart? = null
        @JvmField
        var reportTelemetryPart: JoinPoint.StaticPart? = null
        @JvmField
        var onMobileOrderAndPayTermsSpanClickedPart: JoinPoint.StaticPart? = null
        @JvmField
        var getPhoneLengthPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateRegisterViewPart: JoinPoint.StaticPart? = null
        @JvmField
        var buildRegistrationInfoPart: JoinPoint.StaticPart? = null
        @JvmField
        var addZipCodeWatcherPart: JoinPoint.StaticPart? = null
        @JvmField
        var removeTextWatcherPart: JoinPoint.StaticPart? = null
        @JvmField
        var areRequiredCheckboxesCheckedPart: JoinPoint.StaticPart? = null
        @JvmField
        var handleActionPart: JoinPoint.StaticPart? = null
        @JvmField
        var routeRegistrationPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateSubscriptionsPart: JoinPoint.StaticPart? = null
        @JvmField
        var submitRegistrationPart: JoinPoint.StaticPart? = null
        @JvmField
        var handleRegistrationErrorPart: JoinPoint.StaticPart? = null
        @JvmField
        var showAlertPart: JoinPoint.StaticPart? = null
        @JvmField
        var validateZipCodePart: JoinPoint.StaticPart? = null
        @JvmField
        var validateFieldsPart: JoinPoint.StaticPart? = null
        @JvmField
        var onClickPart: JoinPoint.StaticPart? = null
        @JvmField
        var performAccessibilityClickPart: JoinPoint.StaticPart? = null
        @JvmField
        var onAttachPart: JoinPoint.StaticPart? = null
        @JvmField
        var setupFieldLayoutPart: JoinPoint.StaticPart? = null
        @JvmField
        var onStopPart: JoinPoint.StaticPart? = null
        @JvmField
        var onDestroyViewPart: JoinPoint.StaticPart? = null
        @JvmField
        var onFieldEventPart: JoinPoint.StaticPart? = null
        @JvmField
        var toggleAgreementPart: JoinPoint.StaticPart? = null
        @JvmField
        var releaseViewsPart: JoinPoint.StaticPart? = null
        @JvmField
        var showRegisterButtonPart: JoinPoint.StaticPart? = null
        @JvmField
        var clearListenersPart: JoinPoint.StaticPart? = null
        @JvmField
        var hideRegisterButtonPart: JoinPoint.StaticPart? = null
        @JvmField
        var onCreatePart: JoinPoint.StaticPart? = null
        @JvmField
        var areRequiredFieldsValidPart: JoinPoint.StaticPart? = null
        @JvmField
        var onCreateViewPart: JoinPoint.StaticPart? = null
        @JvmField
        var additionalJoinPointPart: JoinPoint.StaticPart? = null
        @JvmField
        var onViewCreatedPart: JoinPoint.StaticPart? = null
        @JvmField
        var isPhoneValidPart: JoinPoint.StaticPart? = null
        @JvmField
        var onResumePart: JoinPoint.StaticPart? = null
        @JvmField
        var focusNextIfNotAccessiblePart: JoinPoint.StaticPart? = null
        @JvmField
        var logRegistrationPageViewPart: JoinPoint.StaticPart? = null
        @JvmField
        var onStartPart: JoinPoint.StaticPart? = null
        @JvmField
        var validateFormPart: JoinPoint.StaticPart? = null
        @JvmField
        var bindViewsPart: JoinPoint.StaticPart? = null
        @JvmField
        var setUnderlinedLinkPart: JoinPoint.StaticPart? = null
        @JvmField
        var onPreferencesReceivedPart: JoinPoint.StaticPart? = null
        @JvmField
        var setLinkTextPart: JoinPoint.StaticPart? = null
        @JvmField
        var handleViewPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateRegisterButtonPart: JoinPoint.StaticPart? = null
        @JvmField
        var applyEnableNextIdPart: JoinPoint.StaticPart? = null
        @JvmField
        var applyOptInsPart: JoinPoint.StaticPart? = null
        @JvmField
        var showOptInSectionPart: JoinPoint.StaticPart? = null
        @JvmField
        var showCommunicationPreferencesPart: JoinPoint.StaticPart? = null
        @JvmField
        var onCheckedChangedPart: JoinPoint.StaticPart? = null
        @JvmField
        var bindGdprOptionPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateTermsClickCountPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun getLastLayout(fragment: RegistrationNewFragment): LinearLayout? {
            return fragment.lastNameLayout
        }

        @JvmStatic
        fun getListener(fragment: RegistrationNewFragment): LoginRegistrationListener? {
            return fragment.registrationListener
        }

        @JvmStatic
        fun getAgreeInitialState(fragment: RegistrationNewFragment): Boolean {
            return fragment.agreeInitialState
        }

        @JvmStatic
        fun getZipCodeEdit(fragment: RegistrationNewFragment): McDEditText? {
            return fragment.mZipCode
        }

        @JvmStatic
        fun getZipCodeInputLayout(fragment: RegistrationNewFragment): McDTextInputLayout? {
            return fragment.zipCodeInputLayout
        }

        @JvmStatic
        fun callToggleAgreement(fragment: RegistrationNewFragment, checked: Boolean): Boolean {
            return fragment.toggleAgreement(checked)
        }

        @JvmStatic
        fun callHandleRegistrationError(fragment: RegistrationNewFragment, e: McDException) {
            fragment.handleRegistrationError(e)
        }

        @JvmStatic
        fun callHandleView(fragment: RegistrationNewFragment, view: View?) {
            fragment.handleView(view)
        }

        @JvmStatic
        fun getFirstNameEdit(fragment: RegistrationNewFragment): McDEditText? {
            return fragment.mFirstName
        }

        @JvmStatic
        fun getFirstLayout(fragment: RegistrationNewFragment): LinearLayout? {
            return fragment.firstNameLayout
        }

        @JvmStatic
        fun getLastNameEdit(fragment: RegistrationNewFragment): McDEditText? {
            return fragment.mLastName
        }

        // Rethrows any throwable without declaring it.
        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> `rethrow$`(thrown: Throwable): RuntimeException {
            throw thrown as T
        }
    }
}
