package com.ralnotra.account.fragment;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.ralnotra.account.R;
import com.ralnotra.account.activity.LoginRegistrationActivity;
import com.ralnotra.account.aop.AspectLogging;
import com.ralnotra.account.listener.LoginRegistrationListener;
import com.ralnotra.account.model.RegistrationConfig;
import com.ralnotra.account.subscriptions.GDPRPresenter;
import com.ralnotra.account.subscriptions.GDPRPresenterImpl;
import com.ralnotra.account.subscriptions.GDPRView;
import com.ralnotra.account.util.SubscriptionHelper;
import com.ralnotra.account.util.TermsAndConditionsHelper;
import com.ralnotra.account.util.Tooltip;
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo;
import com.ralnotra.gtel.McDTelemetryManager;
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper;
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelperExtended;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;
import com.ralnotra.mcdglobaltelemetry.GTManager;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
open class RegistrationNewFragment : AccountBaseFragment(), View.OnClickListener, GDPRView,
    CompoundButton.OnCheckedChangeListener, IBottomSheetNotificationDismiss, TermsAndConditionsHelper.OnSpanClickListener {
    /**
     * Both checkboxes are lateinit, so reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var driveConditionsCheckBox: CheckBox
    lateinit var agreeCheckBox: CheckBox
    @JvmField
    var phoneLength: Int = 0
    @JvmField
    var phoneCountry: String? = null
    @JvmField
    var phoneOptional: Boolean = false
    @JvmField
    var lastNameOptional: Boolean = false
    @JvmField
    var zipCodeRequired: Boolean = false
    @JvmField
    var zipOptional: Boolean = false
    @JvmField
    var firstNameOptional: Boolean = false
    @JvmField
    var maxFieldLength: Int = 0
    @JvmField
    var zipPattern: String? = null
    lateinit var loginActivity: LoginRegistrationActivity
    lateinit var gdprPresenter: GDPRPresenter
    @JvmField
    var emailOptIn: Boolean = false
    @JvmField
    var loyaltyOptIn: Boolean = false
    lateinit var registrationListener: LoginRegistrationListener
    @JvmField
    var agreedToTerms: Boolean = false
    /**
     * validateOptIn receives this value on every checked change.
     */
    @JvmField
    var agreeInitialState: Boolean = true
    /**
     * One span instance is reused for every link built by applyTermsLink. Each tap opens the terms
     * page.
     */
    @JvmField
    var termsClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            openTermsPage()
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

    companion object {
        @JvmField
        var editorActionStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var joinPointStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun showRegistrationTooltip(fragment: RegistrationNewFragment, view: View, point: JoinPoint?) {
            AppCoreUtilsExtended.hideKeyboard(fragment.getBaseActivity())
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
                    val  dialog = BottomSheetDialog(fragment.getBaseActivity(), com.ralnotra.order.R.style.Theme_McD_Transparent_Change_Menu)
                    val tooltipView = fragment.layoutInflater.inflate(R.layout.view_registration_tooltip, null)

                    tooltipView.findViewById<View>(R.id.communicationPreferencesInfoGotItButton).setOnClickListener { v -> fragment.dismissSheet(view, dialog, v) }
                    tooltipView.findViewById<View>(R.id.communicationPreferencesInfoCloseButton).setOnClickListener { v -> fragment.validateZip(view, dialog, v) }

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
            val result = Conversions.booleanObject(isIndexValidBody(fragment, i, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Timings are reported as 0. Only the join point and its result are logged.
            manager?.logJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun setAgreeChecked(fragment: RegistrationNewFragment, isChecked: Boolean, point: JoinPoint?) {
            fragment.agreeCheckBox.isChecked = isChecked
        }

        @JvmStatic
        fun handleCheckedChanged(fragment: RegistrationNewFragment, checkView: CompoundButton, isChecked: Boolean, point: JoinPoint?) {
            // Opt-in validation runs on every change, before any analytics label is chosen.
            fragment.validateOptIn(fragment.agreeInitialState)
            // The terms box is logged here only while agreedToTerms is false. The label reads, for
            // example, "Terms & Conditions > Checked".
            if (checkView.id == R.id.registrationRRAgreeMcDCheckBoxButton && !fragment.agreedToTerms) {
                fragment.saveCredentials("Terms & Conditions" + (if (isChecked) " > Checked" else " > Unchecked"), "1158")
            } else if (checkView.id == R.id.registrationRRRecieveEmailLabel) {
                fragment.saveCredentials("Email Marketing" + (if (isChecked) " > Checked" else " > Unchecked"), "1158")
            } else if (checkView.id == R.id.drive_conditions) {
                fragment.saveCredentials("No Use While Driving" + (if (isChecked) " > Checked" else " > Unchecked"), "1158")
            } else {
                if (checkView.id == R.id.registrationRRRecieveEmailLabel) {
                    if (checkView.tag != null && checkView.tag is Int) {
                        val optInLabelIndex = checkView.tag as Int
                        if (1 == optInLabelIndex) {
                            fragment.saveCredentials("Email Marketing" + (if (isChecked) " > Checked" else " > Unchecked"), "1158")
                        }else if (2 == optInLabelIndex) {
                            fragment.saveCredentials("Personalized Offers" + (if (isChecked) " > Checked" else " > Unchecked"), "1158")
                        }
                    }
                }
            }
            fragment.openTermsPage()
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
            Handler().postDelayed({ fragment.runRegistrationSetup() }, 800)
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
                fragment.registrationListener.openPrivacyStatement()
            } else if (v.id == R.id.registrationRRAgreeMcDCheckBoxButton) {
                // The checkbox state is read after the click has already toggled it, so the label
                // reports the new state.
                fragment.onCleanup()
                val isChecked: Boolean = fragment.agreeCheckBox.isChecked
                fragment.saveCredentials("Terms & Conditions" + if (isChecked) " > Checked" else " > Unchecked", "1158")
            } else if (v.id == R.id.drive_conditions) {
                fragment.onCleanup()
                val isChecked: Boolean = fragment.driveConditionsCheckBox.isChecked
                fragment.saveCredentials("No Use While Driving" + if (isChecked) " > Checked" else " > Unchecked", "1158")
            } else if (v.id == R.id.terms_conditions_link_new) {
                fragment.registrationListener.openTermsAndConditions()
                fragment.buildAddressString("Terms & Conditions", "Sign Up", "1159")
            } else if (v.id == R.id.registrationRRCaliforniaPrivacyLink) {
                fragment.registrationListener.openCaliforniaPrivacyNotice()
                AnalyticsHelper.trackCaliforniaNotice("Register > Log In or Sign Up > Start With Your Email > Registration Form", "Register > Form")
            } else if (v.id == R.id.registrationRRContinueOrSignUpButton) {
                fragment.submitForm()
            } else if (v.id == R.id.registrationRRRecieveEmailInfoIconButton) {
                fragment.setupCloseButton(v)
            } else {
                // Every id not listed above falls through to changeStep.
                fragment.changeStep(v.id)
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
            fragment.fillRegistrationInfo(info)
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
            fragment.loginActivity = fragment.getBaseActivity() as LoginRegistrationActivity
            // registrationListener is lateinit and must already be assigned when the view is
            // created.
            fragment.registrationListener.setToolbarIcon(R.drawable.back_chevron)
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
    }
}
