/*
 * Drives an account privacy-settings screen: onCreateView picks one of two layouts from two
 * SubscriptionHelper flags, wires link text, a submit-request row and, in the newer layout, a
 * marketing toggle, and taps open web pages. The public and overridden methods build a join point
 * from a companion static part and pass it to a matching around-advice function, which runs the
 * real body and then reports the join point to the GTManager when one exists. baseActivity lives
 * from onAttach to onDetach, and views and marketLayout are bound in onCreateView. So onAttach
 * must precede onCreateView, which must precede setSubscriptionData, clicks and toggle changes.
 */
package com.ralnotra.account.fragment

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.listener.AccountCommunicationPreferenceListener
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsUtils
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.interfaces.ScreenWithHeaderCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.subscriptions.model.SubscriptionModel
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType

import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Registers itself as the click listener on the submit row and links and as the checked-change
 * listener on the marketing switch, so the onClick and onCheckedChanged overrides below serve
 * every one of those views.
 */
open class PrivacySettingsFragment : PrivacySettingsBaseFragment(), View.OnClickListener, ScreenWithHeaderCallback,
        CompoundButton.OnCheckedChangeListener, AccountCommunicationPreferenceListener {
    /**
     * Bound in onCreateView, but configured and made clickable only when
     * AppCoreUtils.isCalforniaPolicyEnabled() returns true; otherwise it keeps whatever the layout
     * defines.
     */
    private lateinit var mCaliforniaNoticePolicyLink: McDTextView
    /**
     * Bound in onCreateView and later given the spanned privacy text; as a lateinit property,
     * reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var mPrivacySettingsLinkDescription: TextView
    @JvmField
    var baseActivity: BaseActivity? = null
    @JvmField
    var marketLayout: LinearLayout? = null
    @JvmField
    var isTextAllowProfiling: Boolean = false
    @JvmField
    var privacyLinkSpan: ClickableSpan = ClickableLinkSpan(this)

    /**
     * Holds one join-point static part for each of the fourteen wrapped fragment methods, plus
     * static body and advice functions that receive the fragment as an explicit argument.
     */
    companion object {
        @JvmField
        var onDetachStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onCreateViewStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setAccessibilityToHeaderStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var handlePrivacyStatementStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onClickStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var launchVisitRightsCenterStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var launchWebFragmentStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var shouldHideSubmitRequestButtonStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setSubscriptionDataStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onCheckedChangedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onResponseStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var captureFmiStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var headerFocusStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onAttachStaticPart: JoinPoint.StaticPart? = null

        // Runs during class initialisation, before any instance exists, so every static part is
        // set before a wrapper builds a join point from it.
        init {
            initJoinPoints()
        }

        // Runs the method body, then reports the execution to telemetry.
        @JvmStatic
        fun onCheckedChangedAroundAdvice(fragment: PrivacySettingsFragment, button: CompoundButton, isChecked: Boolean,
                point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The caller passes the same join point twice, once as JoinPoint and once cast to
            // ProceedingJoinPoint; the body and the telemetry call both receive the latter.
            onCheckedChangedAroundBody(fragment, button, isChecked, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // When getGtManager returns null, the body has still run and only the report is
            // skipped.
            if (manager != null) {
                // The two long arguments are passed as zero and the result as null, matching a
                // wrapped method with no return value.
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Dispatches on the clicked view's id; an id that matches none of the three branches
        // leaves only the click report made by the advice.
        @JvmStatic
        fun onClickAroundBody(fragment: PrivacySettingsFragment, view: View, point: JoinPoint) {
            // Submit row: sends a view and an event to analytics, then opens the configured
            // submit-request URL, or shows a generic error notification when AppCoreUtils.isEmpty
            // accepts the configured value.
            if (view.id == R.id.submit_request_ll) {
                AnalyticsHelper.getInstance().trackView("Account > Privacy Settings", "Account > Privacy Settings")
                AnalyticsHelper.getInstance().trackEvent("Submit Request", "Account Settings", "Accounts > Profile", "298")
                // The cast is to String?, so a non-string value stored under this key throws
                // ClassCastException here.
                val submitRequestUrl = AppConfigurationManager.getConfiguration().getValueForKey("user_interface.gdprSubmitRequestUrl") as String?
                if (!AppCoreUtils.isEmpty(submitRequestUrl)) {
                    fragment.launchVisitRightsCenter(submitRequestUrl)
                } else {
                    fragment.baseActivity!!.showErrorNotification(R.string.error_generic, false, true, AlertType.ERROR)
                }
            } else if (view.id == R.id.profilePrivacySettingsLinkDescriptionLabel
                    && AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                // Taken only when AccessibilityUtil reports accessibility settings enabled, the
                // same condition under which onCreateView registers this listener on the label;
                // otherwise taps on the label reach privacyLinkSpan, which opens the same policy
                // URL.
                fragment.launchWebFragment(AppConfigurationManager.getConfiguration().getStringForKey("urls.privacy_policy"))
            } else if (view.id == R.id.profilePrivacyCaliforniaPrivacyLink) {
                // The URL comes from a string resource read through the application context; the
                // link-view report is sent after the navigation call returns.
                fragment.launchWebFragment(ApplicationContext.getAppContext().getString(R.string.california_notice_loyalty_url))
                AnalyticsHelper.trackLinkView("Account > Privacy Settings", "Account > Privacy Settings")
            }
        }

        // Runs the click body, then reports the click to telemetry.
        @JvmStatic
        fun onClickAroundAdvice(fragment: PrivacySettingsFragment, view: View, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            onClickAroundBody(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackClickExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Builds the screen in a fixed order: inflate and set toolbar behaviour, bind and decorate
        // the header, set up the links and the submit row, optionally wire communication
        // preferences, then apply the privacy span and clear isLoading.
        @JvmStatic
        fun onCreateViewAroundBody(fragment: PrivacySettingsFragment, inflater: LayoutInflater, group: ViewGroup?,
                bundle: Bundle?, point: JoinPoint): View {
            val view: View
            // The older layout is used only when both flags are off; if either is on, the newer
            // layout with the market section is used. Example: opt-in off and pilot mode on gives
            // the newer layout.
            if (!SubscriptionHelper.isGDPROptInFeatureEnabled() && !SubscriptionHelper.isGDPRLoyalty1836FeaturePilotModeOn()) {
                // attachToRoot is false: the container only supplies layout params and the
                // fragment framework adds the returned view itself.
                view = inflater.inflate(R.layout.fragment_privacy_settings, group, false)
                (fragment.requireActivity() as McDBaseActivity).setPopOverProperty(R.drawable.back_chevron, false)
            } else {
                view = inflater.inflate(R.layout.new_fragment_privacy_settings, group, false)
                // The only place marketLayout is assigned, and setSubscriptionDataAroundBody reads
                // it later.
                fragment.marketLayout = view.findViewById<LinearLayout>(R.id.profile_market_layout)
                (fragment.requireActivity() as McDBaseActivity).setNonPopOverProperty(R.drawable.back_chevron, false, false, true)
            }
            (fragment.requireActivity() as McDBaseActivity).showToolbarSeperator(false)
            // baseActivity is assigned in onAttach, which the fragment lifecycle runs before
            // onCreateView, so the !! relies on that order.
            fragment.baseActivity!!.showToolBarBackBtn()
            // mHeader must be bound before setAccessibilityToHeader, which posts its delayed focus
            // task through this view.
            fragment.mHeader = view.findViewById<McDTextView>(R.id.profilePrivacyHeadingLabel)
            fragment.applyHeadingAccessibility(fragment.mHeader)
            fragment.applyHeadingAccessibility(view.findViewById<View>(R.id.profilePrivacySubHeadingLabel))
            // The focus task only fires after the one second delay, so the rest of this method and
            // the attach of the returned view finish first.
            fragment.setAccessibilityToHeader()
            fragment.mPrivacySettingsLinkDescription = view.findViewById<TextView>(R.id.profilePrivacySettingsLinkDescriptionLabel)
            fragment.mCaliforniaNoticePolicyLink = view.findViewById<McDTextView>(R.id.profilePrivacyCaliforniaPrivacyLink)
            // Visibility 0 is View.VISIBLE and paint flag 8 is Paint.UNDERLINE_TEXT_FLAG; the
            // content description joins the notice text and the accessibility link string with a
            // space.
            if (AppCoreUtils.isCalforniaPolicyEnabled()) {
                fragment.mCaliforniaNoticePolicyLink.setVisibility(0)
                fragment.mCaliforniaNoticePolicyLink.setPaintFlags(8)
                fragment.mCaliforniaNoticePolicyLink.setOnClickListener(fragment)
                fragment.mCaliforniaNoticePolicyLink.setContentDescription(fragment.getString(R.string.loyalty_opt_in_notice)
                        + " " + fragment.getString(R.string.accessibility_link_text))
            }
            // The rights-center link is underlined and described as opening a new window on every
            // layout, but this method gives it no click listener.
            val rightsCenterLink = view.findViewById<McDTextView>(R.id.profilePrivacyVisitRightsCenterLink)
            rightsCenterLink.setPaintFlags(8)
            rightsCenterLink.setContentDescription("${rightsCenterLink.text}" + " " + fragment.getString(R.string.liinks_open_new_window))
            // The submit row gets this fragment as listener first, then is set to visibility 8
            // (View.GONE) when the configuration flag asks to hide it.
            val submitRequestLayout = view.findViewById<LinearLayout>(R.id.submit_request_ll)
            submitRequestLayout.setOnClickListener(fragment)
            if (fragment.shouldHideSubmitRequestButton()) {
                submitRequestLayout.setVisibility(8)
            }
            if (SubscriptionHelper.isGDPROptInFeatureEnabled() || SubscriptionHelper.isGDPRLoyalty1836FeaturePilotModeOn()) {
                // Runs under the same either-flag condition that chose the newer layout, so with
                // unchanged flag values it receives a view that contains the market section.
                fragment.initCommunicationPreferences(view, fragment)
            }
            if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                fragment.mPrivacySettingsLinkDescription.setOnClickListener(fragment)
            }
            // Hands the description string resource to handlePrivacyStatement, which wraps the
            // privacy link text inside it in privacyLinkSpan.
            fragment.handlePrivacyStatement(fragment.getString(R.string.gdpr_privacy_settings_link_description))
            // Cleared as the last step, after every binding above has completed.
            fragment.isLoading = false
            return view
        }

        // Runs the method body, then reports the execution and the created view to telemetry.
        @JvmStatic
        fun onCreateViewAroundAdvice(fragment: PrivacySettingsFragment, inflater: LayoutInflater, group: ViewGroup?,
                bundle: Bundle?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val view = onCreateViewAroundBody(fragment, inflater, group, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Unlike the other advice functions, this one passes the created view as the
                // result argument.
                manager.trackMethodExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

        // Drops the activity reference before delegating to the superclass, so bodies that read
        // baseActivity with !! depend on running between onAttach and this call.
        @JvmStatic
        fun onDetachAroundBody(fragment: PrivacySettingsFragment, point: JoinPoint) {
            if (fragment.baseActivity != null) {
                fragment.baseActivity = null
            }
            // A companion function cannot call super on the fragment, so the private superOnDetach
            // makes that call for it.
            fragment.superOnDetach()
        }

        @JvmStatic
        fun onDetachAroundAdvice(fragment: PrivacySettingsFragment, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            onDetachAroundBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onResponseAroundBody(fragment: PrivacySettingsFragment, view: View, point: JoinPoint) {
            // Reloads the marketing toggle from the customer's subscriptions, whatever view the
            // callback supplies.
            fragment.setSubscriptionData()
        }

        @JvmStatic
        fun onResponseAroundAdvice(fragment: PrivacySettingsFragment, view: View, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            onResponseAroundBody(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Moves accessibility focus to the header after a one second delay.
        @JvmStatic
        fun setAccessibilityToHeaderAroundBody(fragment: PrivacySettingsFragment, point: JoinPoint) {
            // runAccessibilityFocus is wrapped separately, so the delayed focus is reported to
            // telemetry as an execution of its own, apart from this scheduling call.
            val runnable = Runnable { fragment.runAccessibilityFocus() }
            // The task runs 1000 ms later on the main thread, posted through the header view.
            fragment.mHeader.postDelayed(runnable, 1000L)
        }

        @JvmStatic
        fun setAccessibilityToHeaderAroundAdvice(fragment: PrivacySettingsFragment, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            setAccessibilityToHeaderAroundBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Fills the market section from the profile marketing model and the customer's
        // subscription with id "21", sets the switch, attaches the listener and only then shows
        // the section.
        @JvmStatic
        fun setSubscriptionDataAroundBody(fragment: PrivacySettingsFragment, point: JoinPoint) {
            // Requires the newer layout, because marketLayout is assigned only there, and all four
            // lookups go through it with !!.
            fragment.marketingToggleView = fragment.marketLayout!!.findViewById<LinearLayout>(R.id.profilePrivacyAllowProfileMarkettingToggleView)
            val marketingToggle = fragment.marketLayout!!.findViewById<SwitchCompat>(R.id.profilePrivacyAllowProfileMarketingToggle)
            val subHeadingLabel = fragment.marketLayout!!.findViewById<TextView>(R.id.profilePrivacyAllowProfileMarketingToggleSubHeadingLabel)
            val descriptionLabel = fragment.marketLayout!!.findViewById<TextView>(R.id.profilePrivacyAllowProfileMarketingToggleDescriptionLabel)
            val model: SubscriptionModel = SubscriptionHelper.getSubscriptionViewModelBuilder().getProfileMarketingModel()
            subHeadingLabel.setText(model.title)
            descriptionLabel.setText(model.description)
            fragment.isTextAllowProfiling = model.isTextAllowProfiling
            // customerProfile is asserted non-null; the nullable lookup result goes straight into
            // isSubscriptionOptedIn.
            val customerSubscriptionForId: CustomerSubscription? = DataSourceHelper.getAccountProfileInteractor()
                    .getCustomerSubscriptionForId(fragment.customerProfile!!.getSubscriptions(), "21")
            val isOptedIn: Boolean
            // Opted in only when at least one flag is on and the builder reports the subscription
            // opted in. Example: both flags off gives false without asking about the subscription;
            // one flag on with isSubscriptionOptedIn false also gives false.
            if (!SubscriptionHelper.isGDPROptInFeatureEnabled() && !SubscriptionHelper.isGDPRLoyalty1836FeaturePilotModeOn()
                    || !SubscriptionHelper.getSubscriptionViewModelBuilder().isSubscriptionOptedIn(customerSubscriptionForId)) {
                isOptedIn = false
            } else {
                isOptedIn = true
            }
            // Keeps the fragment's copy of the state equal to the switch before any change can
            // arrive.
            fragment.isMarketingToggleChecked = isOptedIn
            // On the first call the listener is attached only afterwards, so the initial state
            // does not reach onCheckedChanged; on later calls from onResponse the earlier listener
            // is still set, so a changed state does.
            marketingToggle.setChecked(isOptedIn)
            marketingToggle.setOnCheckedChangeListener(fragment)
            // Visibility 0 (View.VISIBLE) reveals the section only after its labels and switch are
            // filled.
            fragment.marketLayout!!.setVisibility(0)
            // The switch was just set to isOptedIn, so this description matches it;
            // onCheckedChangedAroundBody rewrites it on each later change.
            fragment.marketingToggleView.setContentDescription(if (marketingToggle.isChecked)
                fragment.getString(R.string.email) + " " + fragment.getString(R.string.acs_toggle_switch_on)
            else
                fragment.getString(R.string.email) + " " + fragment.getString(R.string.acs_toggle_switch_off))
            fragment.setToggleAccessibility(fragment.marketingToggleView, marketingToggle)
        }

        @JvmStatic
        fun setSubscriptionDataAroundAdvice(fragment: PrivacySettingsFragment, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            setSubscriptionDataAroundBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun shouldHideSubmitRequestButtonAroundBody(fragment: PrivacySettingsFragment, point: JoinPoint): Boolean {
            // Reads the flag from app configuration on every call; nothing is cached between
            // calls.
            return AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.shouldHideSubmitRequestButton")
        }

        @JvmStatic
        fun shouldHideSubmitRequestButtonAroundAdvice(fragment: PrivacySettingsFragment, point: JoinPoint,
                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed so it fits the Any? result and the telemetry report, and
            // shouldHideSubmitRequestButton unboxes it again.
            val result: Any? = Conversions.booleanObject(shouldHideSubmitRequestButtonAroundBody(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        // Creates one static part per wrapped method, each with the method's name, declaring type,
        // parameter types and names, and return type; the wrappers pair a part with this and the
        // call's arguments to make each join point.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("PrivacySettingsFragment.java", PrivacySettingsFragment::class.java)
            onAttachStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onAttach", "com.ralnotra.account.fragment.PrivacySettingsFragment",
                    "android.content.Context", "context", "", "void"), 69)
            onDetachStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onDetach", "com.ralnotra.account.fragment.PrivacySettingsFragment", "", "", "", "void"),
                    77)
            onCheckedChangedStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onCheckedChanged", "com.ralnotra.account.fragment.PrivacySettingsFragment",
                    "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 285)
            onResponseStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onResponse", "com.ralnotra.account.fragment.PrivacySettingsFragment",
                    "android.view.View", "view", "", "void"), 318)
            captureFmiStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "captureFMI", "com.ralnotra.account.fragment.PrivacySettingsFragment", "", "", "",
                    "void"), 324)
            // runAccessibilityFocus reports under this part, named
            // lambda$setAccessibilityToHeader$0, not under a name of its own.
            headerFocusStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setAccessibilityToHeader\$0",
                    "com.ralnotra.account.fragment.PrivacySettingsFragment", "", "", "", "void"), 141)
            onCreateViewStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onCreateView", "com.ralnotra.account.fragment.PrivacySettingsFragment",
                    "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                    "inflater:container:savedInstanceState", "", "android.view.View"), 87)
            setAccessibilityToHeaderStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "setAccessibilityToHeader", "com.ralnotra.account.fragment.PrivacySettingsFragment", "",
                    "", "", "void"), 140)
            handlePrivacyStatementStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handlePrivacyStatement", "com.ralnotra.account.fragment.PrivacySettingsFragment",
                    "java.lang.String", "linkDescription", "", "void"), 149)
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.PrivacySettingsFragment", "android.view.View",
                    "view", "", "void"), 182)
            launchVisitRightsCenterStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "launchVisitRightsCenter", "com.ralnotra.account.fragment.PrivacySettingsFragment",
                    "java.lang.String", "submitRequestWebURL", "", "void"), 216)
            launchWebFragmentStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchWebFragment", "com.ralnotra.account.fragment.PrivacySettingsFragment",
                    "java.lang.String", "keyPrivacyUrl", "", "void"), 231)
            shouldHideSubmitRequestButtonStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "shouldHideSubmitRequestButton",
                    "com.ralnotra.account.fragment.PrivacySettingsFragment", "", "", "", "boolean"), 249)
            setSubscriptionDataStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "setSubscriptionData", "com.ralnotra.account.fragment.PrivacySettingsFragment", "", "",
                    "", "void"), 256)
        }

        @JvmStatic
        fun captureFmiAroundAdvice(fragment: PrivacySettingsFragment, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            // Follows the same run-then-report route as the other advice functions, with a null
            // result.
            captureFmiAroundBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Makes the privacy link text inside the description clickable.
        @JvmStatic
        fun handlePrivacyStatementAroundBody(fragment: PrivacySettingsFragment, linkDescription: String, point: JoinPoint) {
            // The span goes onto the original text, so what the user sees keeps its case; only the
            // search works on lowercased copies.
            val spannableDescription = SpannableString(linkDescription)
            val linkText = fragment.getString(R.string.gdpr_privacy_settings_link_text)
            // Matching is case-insensitive in the default locale. Example: description "See our
            // Privacy Policy" and link text "privacy policy" match at index 8, so the span covers
            // 8 to 22. An empty description, or one without the link text, leaves the label
            // unchanged.
            if (AppCoreUtils.isNotEmpty(linkDescription) && linkDescription.lowercase(Locale.getDefault())
                    .contains(linkText.lowercase(Locale.getDefault()))) {
                val linkStart = linkDescription.lowercase(Locale.getDefault()).indexOf(linkText.lowercase(Locale.getDefault()))
                // Any match, including one at index 0, gets the span, and the text, movement
                // method and content description are applied.
                if (linkStart >= 0) {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                    // does not extend the span.
                    spannableDescription.setSpan(fragment.privacyLinkSpan, linkStart, linkText.length + linkStart, 33)
                }
                fragment.mPrivacySettingsLinkDescription.setText(spannableDescription)
                // LinkMovementMethod routes taps on the text to privacyLinkSpan.onClick; without
                // it the span would draw but not respond to touch.
                fragment.mPrivacySettingsLinkDescription.setMovementMethod(LinkMovementMethod.getInstance())
                // The spoken description is the plain description plus the accessibility_link_text
                // string, not the spanned text.
                fragment.mPrivacySettingsLinkDescription.setContentDescription(linkDescription + " "
                        + fragment.getString(R.string.accessibility_link_text))
            }
        }

        @JvmStatic
        fun handlePrivacyStatementAroundAdvice(fragment: PrivacySettingsFragment, linkDescription: String, point: JoinPoint,
                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handlePrivacyStatementAroundBody(fragment, linkDescription, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun headerFocusAroundBody(fragment: PrivacySettingsFragment, point: JoinPoint) {
            // Type 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED; the focus request that follows goes
            // through AccessibilityUtil with null as its second argument.
            fragment.mHeader.sendAccessibilityEvent(8)
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(fragment.mHeader, null)
        }

        @JvmStatic
        fun headerFocusAroundAdvice(fragment: PrivacySettingsFragment, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            headerFocusAroundBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun launchVisitRightsCenterAroundBody(fragment: PrivacySettingsFragment, submitRequestWebURL: String?, point: JoinPoint) {
            // Navigates only while isActivityAlive() is true and otherwise drops the request; the
            // URL is asserted non-null and the web fragment is added under the tag
            // PRIVACY_FRAGMENT through AppCoreUtils, not through baseActivity.
            if (fragment.isActivityAlive()) {
                val webFragment = McDWebFragment.newInstanceWithBackButton(submitRequestWebURL!!, true, false, true)
                AppCoreUtils.navigateToFragmentWithAnimation(fragment.requireActivity(), webFragment, "PRIVACY_FRAGMENT")
            }
        }

        @JvmStatic
        fun launchVisitRightsCenterAroundAdvice(fragment: PrivacySettingsFragment, submitRequestWebURL: String?,
                point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            launchVisitRightsCenterAroundBody(fragment, submitRequestWebURL, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun launchWebFragmentAroundBody(fragment: PrivacySettingsFragment, keyPrivacyUrl: String?, point: JoinPoint) {
            // Uses the same alive check, but replaces the fragment through baseActivity with four
            // slide animations; this path serves the privacy description, the California link and
            // the span click.
            if (fragment.isActivityAlive()) {
                val webFragment = McDWebFragmentHideHeaderFooter.newInstance(keyPrivacyUrl, true, true)
                fragment.baseActivity!!.replaceFragment(webFragment, "PRIVACY_FRAGMENT", R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }

        @JvmStatic
        fun launchWebFragmentAroundAdvice(fragment: PrivacySettingsFragment, keyPrivacyUrl: String?, point: JoinPoint,
                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            launchWebFragmentAroundBody(fragment, keyPrivacyUrl, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onAttachAroundBody(fragment: PrivacySettingsFragment, context: Context, point: JoinPoint) {
            // The superclass onAttach runs first; the cast to BaseActivity throws
            // ClassCastException when the host activity is of another type.
            fragment.superOnAttach(context)
            fragment.baseActivity = fragment.requireActivity() as BaseActivity
            // Both messages are read from the incoming context and stored in inherited fields.
            fragment.profileUpdateErrorMessage = context.getString(R.string.profile_update_error)
            fragment.analyticsOptMessage = context.getString(R.string.msg_analytic_opt_in_out)
        }

        @JvmStatic
        fun onAttachAroundAdvice(fragment: PrivacySettingsFragment, context: Context, point: JoinPoint,
                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onAttachAroundBody(fragment, context, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onCheckedChangedAroundBody(fragment: PrivacySettingsFragment, button: CompoundButton, isChecked: Boolean, point: JoinPoint) {
            // analyticsOptIn starts as the inverse of the switch and equals it only when the
            // button has text and isTextAllowProfiling is set. Example: checked with
            // isTextAllowProfiling false reports opt-in false; checked with it true reports opt-in
            // true.
            var analyticsOptIn = !isChecked
            if (button.text != null && fragment.isTextAllowProfiling) {
                analyticsOptIn = isChecked
            }
            // Updated on every change, whether or not the analytics data layer is written below.
            fragment.isMarketingToggleChecked = isChecked
            // The data layer is written only when the account profile interactor reports
            // isGDPREnabled.
            if (DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
                AnalyticsHelper.getInstance().setDataLayer("user.data", AnalyticsUtils.getInstance().getOptInValue(analyticsOptIn))
            }
            // Both branches send the same category, action and label under a different event name,
            // and rewrite the container's description to match the new state.
            if (isChecked) {
                AnalyticsHelper.getInstance().trackEvent("Toggle On", "Account Settings", "Accounts > Profile", "339")
                fragment.marketingToggleView.setContentDescription(fragment.getString(R.string.email) + " "
                        + fragment.getString(R.string.acs_toggle_switch_on))
            } else {
                AnalyticsHelper.getInstance().trackEvent("Toggle Off", "Account Settings", "Accounts > Profile", "339")
                fragment.marketingToggleView.setContentDescription(fragment.getString(R.string.email) + " "
                        + fragment.getString(R.string.acs_toggle_switch_off))
            }
        }

        @JvmStatic
        fun captureFmiAroundBody(fragment: PrivacySettingsFragment, point: JoinPoint) {}
    }

    private fun runAccessibilityFocus() {
        // Called from the delayed task posted on the header view, so this runs on the main thread.
        val point = Factory.makeJP(headerFocusStaticPart, this, this)
        // Gives the delayed focus step its own join point, so its telemetry report comes when the
        // task runs, not when it was scheduled.
        headerFocusAroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Needs mHeader already bound, because the body posts through it; onCreateViewAroundBody calls
     * this right after binding the header.
     */
    fun setAccessibilityToHeader() {
        val point = Factory.makeJP(setAccessibilityToHeaderStaticPart, this, this)
        setAccessibilityToHeaderAroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Needs the newer layout's marketLayout and a non-null customerProfile; onResponseAroundBody
     * calls this.
     */
    fun setSubscriptionData() {
        val point = Factory.makeJP(setSubscriptionDataStaticPart, this, this)
        setSubscriptionDataAroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun shouldHideSubmitRequestButton(): Boolean {
        val point = Factory.makeJP(shouldHideSubmitRequestButtonStaticPart, this, this)
        // The advice always returns the boxed Boolean, never null, so unboxing here cannot fail on
        // a null.
        return Conversions.booleanValue(shouldHideSubmitRequestButtonAroundAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    /**
     * Reloads the toggle each time this callback fires; the view is passed into the join point and
     * on to the body.
     */
    override fun onResponse(view: View) {
        val point = Factory.makeJP(onResponseStaticPart, this, this, view)
        onResponseAroundAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Open: an override replaces this wrapper, so the span setup and its telemetry report happen
     * only if the override calls super.
     */
    open fun handlePrivacyStatement(linkDescription: String) {
        val point = Factory.makeJP(handlePrivacyStatementStaticPart, this, this, linkDescription)
        handlePrivacyStatementAroundAdvice(this, linkDescription, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAttach(context: Context) {
        val point = Factory.makeJP(onAttachStaticPart, this, this, context)
        // The body reaches the superclass onAttach through superOnAttach, so the framework attach
        // still happens inside the wrapped call.
        onAttachAroundAdvice(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // isChecked is boxed into the join point's argument list but reaches the advice as a plain
        // Boolean.
        val point = Factory.makeJP(onCheckedChangedStaticPart, this, this, button, Conversions.booleanObject(isChecked))
        onCheckedChangedAroundAdvice(this, button, isChecked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onClick(view: View) {
        // Serves every view this fragment registered on; the body tells them apart by id.
        val point = Factory.makeJP(onClickStaticPart, this, this, view)
        onClickAroundAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // The three arguments go into the join point as an array; the Any? result is cast back to
        // View and is the inflated view returned by the body.
        val point = Factory.makeJP(onCreateViewStaticPart, this, this, arrayOf<Any?>(inflater, group, bundle))
        return onCreateViewAroundAdvice(this, inflater, group, bundle, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as View
    }

    override fun onDetach() {
        val point = Factory.makeJP(onDetachStaticPart, this, this)
        // The body clears baseActivity and then calls the superclass onDetach through
        // superOnDetach.
        onDetachAroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun captureFMI() {
        val point = Factory.makeJP(captureFmiStaticPart, this, this)
        // Routes the call through the same join point and advice path as the other overrides, so
        // it is reported to telemetry.
        captureFmiAroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Called from the submit-row branch of onClickAroundBody only after the configured URL passes
     * the AppCoreUtils.isEmpty check.
     */
    fun launchVisitRightsCenter(submitRequestWebURL: String?) {
        val point = Factory.makeJP(launchVisitRightsCenterStaticPart, this, this, submitRequestWebURL)
        launchVisitRightsCenterAroundAdvice(this, submitRequestWebURL, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Open, and shared by the span, the California link and the accessibility click on the
     * description, so an override changes all three.
     */
    open fun launchWebFragment(keyPrivacyUrl: String?) {
        val point = Factory.makeJP(launchWebFragmentStaticPart, this, this, keyPrivacyUrl)
        launchWebFragmentAroundAdvice(this, keyPrivacyUrl, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun superOnDetach() {
        super.onDetach()
    }

    /**
     * Lets onAttachAroundBody, a companion function, reach the superclass onAttach of this
     * instance.
     */
    private fun superOnAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Holds the fragment strongly, so the fragment stays reachable for as long as the span sits in
     * the label's text; both overrides use the same join point and advice route as the fragment.
     */
    private class ClickableLinkSpan(@JvmField val fragment: PrivacySettingsFragment) : ClickableSpan() {

        companion object {
            @JvmField
            var onClickStaticPart: JoinPoint.StaticPart? = null
            @JvmField
            var updateDrawStateStaticPart: JoinPoint.StaticPart? = null

            /**
             * Runs when the span class is initialised, so both static parts exist before the first
             * click or draw.
             */
            init {
                initJoinPoints()
            }

            @JvmStatic
            fun initJoinPoints() {
                // Both signatures record the declaring type as PrivacySettingsFragment$1, so
                // telemetry reports span calls under that name, not ClickableLinkSpan.
                val factory = Factory("PrivacySettingsFragment.java", ClickableLinkSpan::class.java)
                onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.PrivacySettingsFragment\$1",
                        "android.view.View", "textView", "", "void"), 169)
                updateDrawStateStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "updateDrawState", "com.ralnotra.account.fragment.PrivacySettingsFragment\$1",
                        "android.text.TextPaint", "paint", "", "void"), 174)
            }

            @JvmStatic
            fun onClickAroundBody(span: ClickableLinkSpan, view: View, point: JoinPoint) {
                // Opens the privacy policy URL from configuration, whatever view was tapped;
                // launchWebFragment then checks isActivityAlive before navigating.
                span.fragment.launchWebFragment(AppConfigurationManager.getConfiguration().getStringForKey("urls.privacy_policy"))
            }

            @JvmStatic
            fun onClickAroundAdvice(span: ClickableLinkSpan, view: View, point: JoinPoint, logging: AspectLogging,
                    joinPoint: ProceedingJoinPoint): Any? {
                onClickAroundBody(span, view, joinPoint)
                val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    // Span clicks go to trackClickExecution, as the fragment's onClick does, while
                    // draws use trackMethodExecution.
                    manager.trackClickExecution(joinPoint, 0L, 0L, null)
                }
                return null
            }

            // Draws the link text blue and underlined.
            @JvmStatic
            fun updateDrawStateAroundBody(span: ClickableLinkSpan, paint: TextPaint, point: JoinPoint) {
                // The superclass call applies the default link colour and underline; the lines
                // below then replace the colour and set the underline again.
                span.superUpdateDrawState(paint)
                // Reads a colour through the fragment's requireActivity(). This call happens whenever the span
                // is drawn.
                paint.setColor(ContextCompat.getColor(span.fragment.requireActivity(), R.color.mcd_color_text_blue))
                paint.setUnderlineText(true)
            }

            @JvmStatic
            fun updateDrawStateAroundAdvice(span: ClickableLinkSpan, paint: TextPaint, point: JoinPoint, logging: AspectLogging,
                    joinPoint: ProceedingJoinPoint): Any? {
                updateDrawStateAroundBody(span, paint, joinPoint)
                val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.trackMethodExecution(joinPoint, 0L, 0L, null)
                }
                return null
            }
        }

        override fun onClick(view: View) {
            val point = Factory.makeJP(onClickStaticPart, this, this, view)
            onClickAroundAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        override fun updateDrawState(paint: TextPaint) {
            // Each draw of the span builds a fresh join point and, when a GTManager exists, sends
            // another telemetry report.
            val point = Factory.makeJP(updateDrawStateStaticPart, this, this, paint)
            updateDrawStateAroundAdvice(this, paint, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Lets the static draw body reach ClickableSpan.updateDrawState for this span.
         */
        private fun superUpdateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
        }
    }
}
