package com.ralnotra.account.fragment

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ScrollView
import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.subscriptions.GDPRView
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.android.schedulers.AndroidSchedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Instrumented
open class RegistrationNewFragment : AccountBaseFragment(), View.OnClickListener, GDPRView,
        CompoundButton.OnCheckedChangeListener, IBottomSheetNotificationDismiss,
        TermsAndConditionsHelper.OnSpanClickListener {

    private lateinit var mTermsConditionsText: McDTextView
    private lateinit var mPrefAndTerms: McDTextView
    private lateinit var mRegister: McDTextView
    lateinit var communicationPreferencesLayout: LinearLayout
    lateinit var emailOptInCheckBox: CheckBox
    lateinit var driveConditionsCheckBox: CheckBox
    lateinit var agreeCheckBox: CheckBox
    private lateinit var mAllFields: McDEditText
    lateinit var scrollView: ScrollView
    private lateinit var mCommunicationPreferences: McDTextView
    private lateinit var mZipCode: McDEditText

    /**
     * This value is passed as-is by the register click and the terms tap, and negated when a
     * filled field loses focus.
     */
    @JvmField
    var agreeInitialState = true

    // AspectJ join point parts and the around-advice bodies that run each call and report it to telemetry.
    companion object {
        @JvmField
        var showErrorMessageJoinPoint: JoinPoint.StaticPart? = null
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
            registerUserBody(fragment, joinPoint)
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
                zipCode.setSelection(zipCode.text.length)
            } else if (id == R.id.terms_privacy_layout_new && AccessibilityUtil.isAccessibilityEnabled()) {
                // Tapping the terms row flips the agree box. The opt-in is then checked again with
                // agreeInitialState, the same value the register click passes.
                val box = fragment.agreeCheckBox
                box.isChecked = !box.isChecked
                fragment.validateOptIn(fragment.agreeInitialState)
            }
        }

        @JvmStatic
        fun updateLayoutStateAdvice(
            fragment: RegistrationNewFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            updateLayoutStateBody(fragment, joinPoint)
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
            onViewCreatedBody(fragment, view, bundle, joinPoint)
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
            fragment.mRegister.visibility = View.VISIBLE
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
                        fragment.clearFieldError(argInputField, it)
                    }
                    argInputField.contentDescription =
                        argHintTextView.hint.toString() + " " + argInputField.text.toString() + " " + fragment.getString(
                            R.string.edit_box_acs
                        ) + " " + fragment.getString(R.string.acs_textfield_hint)
                    fragment.applyTextFilter(argInputField)
                    // This call passes the opposite of agreeInitialState. The register click and
                    // the terms tap pass it unchanged.
                    fragment.validateOptIn(!fragment.agreeInitialState)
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
                return fragment.agreeCheckBox.isChecked && fragment.driveConditionsCheckBox.isChecked
            }
            if (AppCoreUtils.isCheckBoxEnabledForSubscribeToEmails()) {
                return fragment.agreeCheckBox.isChecked && fragment.emailOptInCheckBox.isChecked
            }
            return fragment.agreeCheckBox.isChecked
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
            val observer = RegistrationObserver(fragment, info)
            // The observer is handed to compositeDisposable.c before subscribing. This ties the
            // request to the fragment's disposables before any result can arrive.
            fragment.compositeDisposable.add(observer)
            // Results are observed on the main thread, so the observer may touch views.
            AccountDataSourceConnector.getInstance().register(info).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

        @JvmStatic
        fun showCommunicationPreferencesBody(fragment: RegistrationNewFragment, point: JoinPoint?) {
            fragment.mCommunicationPreferences.visibility = View.VISIBLE
            fragment.communicationPreferencesLayout.visibility = View.VISIBLE
            fragment.mTermsConditionsText.visibility = View.VISIBLE
            // The combined preferences-and-terms line is hidden while its two parts are shown
            // separately.
            fragment.mPrefAndTerms.visibility = View.GONE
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
            // The checks short-circuit left to right. Checkbox state and canSubmit are read only
            // when the fields are valid, and registerUser runs only if all three pass.
            if (fragment.areFieldsValid() && fragment.areRequiredCheckBoxesChecked() && fragment.canSubmit()) {
                fragment.registerUser()
            } else if (!fragment.validateOptIn(fragment.agreeInitialState)) {
                fragment.applyTextFilter(fragment.mAllFields)
            }
        }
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
        return Conversions.intValue(getMaxInputLengthAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun refreshRegisterState() {
        val point = Factory.makeJP(refreshRegisterStateJoinPoint, this, this)
        refreshRegisterStateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isFormComplete(): Boolean {
        val point = Factory.makeJP(isFormCompleteJoinPoint, this, this)
        return Conversions.booleanValue(isFormCompleteAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun getIntFromJson(jsonObject: JSONObject): Int {
        val point = Factory.makeJP(getIntFromJsonJoinPoint, this, this, jsonObject)
        return Conversions.intValue(getIntFromJsonAdvice(this, jsonObject, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun updateTermsLayout() {
        val point = Factory.makeJP(updateTermsLayoutJoinPoint, this, this)
        updateTermsLayoutAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun fieldsMatch(firstField: McDEditText, secondField: McDEditText): Boolean {
        val point = Factory.makeJP(fieldsMatchJoinPoint, this, this, firstField, secondField)
        return Conversions.booleanValue(
            fieldsMatchAdvice(this, firstField, secondField, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    fun updateCheckboxes() {
        val point = Factory.makeJP(updateCheckboxesJoinPoint, this, this)
        updateCheckboxesAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The annotation declares JSONException to Java callers. Kotlin callers are not forced to
     * catch it.
     */
    @Throws(JSONException::class)
    open fun getArrayItemCode(array: JSONArray, index: Int): Int {
        val point = Factory.makeJP(getArrayItemCodeJoinPoint, this, this, array, Conversions.intObject(index))
        return Conversions.intValue(
            getArrayItemCodeAdvice(this, array, index, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    fun applyViewAccessibility(view: View) {
        val point = Factory.makeJP(applyViewAccessibilityJoinPoint, this, this, view)
        applyViewAccessibilityAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun enableRegisterButton() {
        val point = Factory.makeJP(enableRegisterButtonJoinPoint, this, this)
        enableRegisterButtonAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun resetViews() {
        val point = Factory.makeJP(resetViewsJoinPoint, this, this)
        resetViewsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setupTermsLink(textView: McDTextView) {
        val point = Factory.makeJP(setupTermsLinkJoinPoint, this, this, textView)
        setupTermsLinkAdvice(this, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun applyLinkStyle(textView: McDTextView) {
        val point = Factory.makeJP(applyLinkStyleJoinPoint, this, this, textView)
        applyLinkStyleAdvice(this, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun focusFirstError() {
        val point = Factory.makeJP(focusFirstErrorJoinPoint, this, this)
        focusFirstErrorAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showFieldError(editText: McDEditText, layout: LinearLayout, errorMessage: String) {
        val point = Factory.makeJP(showFieldErrorJoinPoint, this, this, arrayOf<Any?>(editText, layout, errorMessage))
        showFieldErrorAdvice(this, editText, layout, errorMessage, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showErrorMessage(title: String, message: String) {
        val point = Factory.makeJP(showErrorMessageJoinPoint, this, this, title, message)
        showErrorMessageAdvice(this, title, message, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun resetValidationState() {
        val point = Factory.makeJP(resetValidationStateJoinPoint, this, this)
        resetValidationStateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isIndexValid(index: Int): Boolean {
        val point = Factory.makeJP(isIndexValidJoinPoint, this, this, Conversions.intObject(index))
        return Conversions.booleanValue(isIndexValidAdvice(this, index, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun setupCloseButton(view: View) {
        val point = Factory.makeJP(setupCloseButtonJoinPoint, this, this, view)
        setupCloseButtonAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setAccessibilityLabel(label: String) {
        val point = Factory.makeJP(setAccessibilityLabelJoinPoint, this, this, label)
        setAccessibilityLabelAdvice(this, label, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun scrollToTop() {
        val point = Factory.makeJP(scrollToTopJoinPoint, this, this)
        scrollToTopAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setLinkTextWithUrl(text: String, url: String, textView: McDTextView) {
        val point = Factory.makeJP(setLinkTextWithUrlJoinPoint, this, this, arrayOf<Any?>(text, url, textView))
        setLinkTextWithUrlAdvice(this, text, url, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The info reaches the advice unchanged. It is also recorded as the join point's only
     * argument.
     */
    fun bindRegistrationInfo(registrationInfo: RegistrationInfo) {
        val point = Factory.makeJP(bindRegistrationInfoJoinPoint, this, this, registrationInfo)
        bindRegistrationInfoAdvice(this, registrationInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun logRegistrationEvent(category: String, action: String, label: String) {
        val point = Factory.makeJP(logRegistrationEventJoinPoint, this, this, arrayOf<Any?>(category, action, label))
        logRegistrationEventAdvice(this, category, action, label, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshFormState() {
        val point = Factory.makeJP(refreshFormStateJoinPoint, this, this)
        refreshFormStateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
