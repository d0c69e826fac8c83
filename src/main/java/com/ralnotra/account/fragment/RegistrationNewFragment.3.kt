package com.ralnotra.account.fragment

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ScrollView
import com.ralnotra.account.R
import com.ralnotra.account.activity.LoginRegistrationActivity
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.handler.RegistrationErrorHandling
import com.ralnotra.account.listener.LoginRegistrationListener
import com.ralnotra.account.subscriptions.GDPRPresenter
import com.ralnotra.account.subscriptions.GDPRView
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.aet.kochava.Analytics
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.newrelic.agent.android.instrumentation.Instrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.json.JSONArray
import java.util.HashMap

@Instrumented
open class RegistrationNewFragment : AccountBaseFragment(), View.OnClickListener, GDPRView, CompoundButton.OnCheckedChangeListener, IBottomSheetNotificationDismiss, TermsAndConditionsHelper.OnSpanClickListener {
    private var mFirstName: McDEditText? = null
    private var mLastName: McDEditText? = null
    private var mRegister: McDTextView? = null
    private var mTermsConditionsLink: McDTextView? = null
    private var mPrivacyPolicyLink: McDTextView? = null
    private var mPhoneEditText: McDEditText? = null
    private var mZipCode: McDEditText? = null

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
    var phoneLayout: LinearLayout? = null
    @JvmField
    var phoneLayout2: LinearLayout? = null
    @JvmField
    var zipCodeLayout: LinearLayout? = null
    @JvmField
    var communicationPreferencesLayout: LinearLayout? = null

    @JvmField
    var emailOptInCheckBox: CheckBox? = null
    @JvmField
    var agreeCheckBox: CheckBox? = null
    @JvmField
    var driveConditionsCheckBox: CheckBox? = null

    @JvmField
    var loginActivity: LoginRegistrationActivity? = null
    @JvmField
    var textWatcher: TextWatcher? = null

    /**
     * This must be assigned before setUpInputWatchers runs, or the read throws.
     */
    lateinit var lastNameInputLayout2: McDTextInputLayout

    /**
     * Each entry must hold an int under enable_next_id, or getInt throws JSONException.
     */
    lateinit var communicationPreferences: JSONArray
    private var mCaliforniaPrivacyNoticeLink: McDTextView? = null

    /* Subscriptions */
    lateinit var gdprPresenter: GDPRPresenter
    @JvmField
    var emailOptIn: Boolean = false
    @JvmField
    var loyaltyOptIn: Boolean = false
    lateinit var registrationListener: LoginRegistrationListener
    lateinit var scrollView: ScrollView
    lateinit var authenticator: AccountAuthenticatorImplementation
    /**
     * Only the agree label click in the shown code sets this, and only to true.
     */
    @JvmField
    var agreedToTerms = false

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
        handleCheckedChangeAdvice(this, index, button, isChecked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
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
            if (fragment.communicationPreferences.getJSONObject(index).getInt("enable_next_id") == 0) {
                fragment.setChildViewStateWithTrace(index, R.id.registrationRRRecieveEmailLabel, false, 0.5f)
                fragment.setChildViewStateWithTrace(index, R.id.registrationRRRecieveEmailInfoIconButton, false, 0.5f)
            }
            val array = fragment.communicationPreferences
            // indexOfPreference turns the id into a position in communicationPreferences. A result
            // of 0 is treated as no next row, so position 0 can never be enabled from here.
            val nextIndex = fragment.indexOfPreference(array, array.getJSONObject(index).getInt("enable_next_id"))
            if (nextIndex != 0) {
                fragment.enableNextPreference(index, nextIndex)
            }
        }

        // Runs the original onCreateView and reports the call to telemetry.
        @JvmStatic
        fun onCreateViewAdvice(fragment: RegistrationNewFragment, inflater: LayoutInflater?, group: ViewGroup?, bundle: Bundle?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The inflated view goes to logExecution as the logged result and is returned
            // unchanged. Null is passed through as well.
            val view: View? = onCreateViewBody(fragment, inflater, group, bundle, joinPoint)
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
            fragment.updateRegistrationSubscriptions(info)
            SubscriptionHelper.setLoyalty1836Subscriptions(map, fragment.loyaltyOptIn, fragment.emailOptIn)
            SubscriptionHelper.updateCustomerSubscriptions(info, map)
        }

        @JvmStatic
        fun trackRegistrationSuccess(fragment: RegistrationNewFragment, info: RegistrationInfo, point: JoinPoint?) {
            val helper = AnalyticsHelper.getInstance()
            helper.setAnalyticsContext("Email Registration", null, null, null)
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
            fragment.showFieldError(fragment.mFirstName, fragment.firstNameLayout,
                    fragment.getString(com.ralnotra.mcdcoreapp.R.string.error_first_name_max_length))
        }

        @JvmStatic
        fun onCreateBody(fragment: RegistrationNewFragment, bundle: Bundle?, point: JoinPoint?) {
            // The super call must come first. authenticator is lateinit, so reading it before this
            // point throws UninitializedPropertyAccessException.
            fragment.superOnCreate(bundle)
            fragment.authenticator = AccountAuthenticatorImplementation()
            // The host activity must be a BaseActivity, or the cast throws ClassCastException.
            val view = AccountAuthenticationView(fragment.requireActivity() as BaseActivity, fragment.authenticator)
            fragment.authenticator.init(fragment.getBaseActivity(), view, null)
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

            // Error 41411 only moves focus to the first invalid field and returns. Like the next
            // two branches, it returns before the fallback, so hideProgress is not called on this
            // path.
            if (errorCode == 41411) {
                fragment.focusFirstError()
                return
            }
            // Error 41490 is shown through the listener's inline message. It is checked before the
            // resource lookup result, so any alert mapped to this code is never shown.
            if (errorCode == 41490) {
                fragment.registrationListener.showErrorMessage(errorMessage)
                return
            }
            // A non-zero resource id means RegistrationErrorHandling maps this code to a local
            // alert. Zero falls through to the localized message in a dialog.
            if (message != 0) {
                fragment.showAlert(message, alertType)
                return
            }
            // Only this fallback path hides progress. The three earlier returns skip it.
            fragment.registrationListener.showErrorDialog(errorMessage, fragment.getBaseActivity(), fragment)
            fragment.registrationListener.hideProgress()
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
            if (fragment.gdprPresenter.isGdprApplicable()) {
                if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()) {
                    fragment.setLoyaltySubscriptions(info)
                }
            } else {
                fragment.setDefaultSubscriptions(info)
            }
        }

        @JvmStatic
        fun trackRegistrationFormView(fragment: RegistrationNewFragment, point: JoinPoint?) {
            val helper = AnalyticsHelper.getInstance()
            helper.setDataLayerValue("content.formName", "Email Registration")
            helper.trackPageView("Register > Log In or Sign Up > Start With Your Email > Registration Form", "Register > Form",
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
            fragment.showFieldError(fragment.mLastName, fragment.lastNameLayout,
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
            fragment.enableSubmitButton()
            fragment.textWatcher = null
            fragment.loginActivity = null
            fragment.superOnDestroyView()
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
                fragment.agreeCheckBox!!.post { fragment.handleAgreeChecked(checked) }
                fragment.registrationListener.onTermsLabelClicked()
                fragment.buildAddressString("Terms & Conditions", "Sign Up", "1159")
                // This is set to true on every label click, whether the box ends up checked or
                // not.
                fragment.agreedToTerms = true
            }
        }
    }
}
