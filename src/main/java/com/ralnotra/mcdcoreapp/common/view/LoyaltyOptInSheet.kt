/*
 * Shows a bottom-sheet dialog that asks the signed-in user to join the loyalty program, with a
 * different layout, wording and set of links when the account profile interactor reports a CCPA
 * opt-out. The constructor binds the sheet to an activity-scoped LoyaltyOptInViewModel and
 * observes its loader, error and success streams. show() then inflates the layout, wires the click
 * handler and clickable description spans, and opens the sheet expanded. A join tap checks the
 * network and asks the view model to opt in; the result returns through those observers. Every
 * method body runs inside an AspectLogging join-point wrapper that reports to GTManager when one
 * exists.
 */
package com.ralnotra.mcdcoreapp.common.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.LoyaltyOptInSheetContract
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.LoyaltyTabState
import com.ralnotra.mcdcoreapp.common.viewmodel.LoyaltyOptInViewModel
import com.ralnotra.mcdcoreapp.databinding.LoyaltyOptInSheetBinding
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * The context must be a McDBaseActivity, because init casts it; any other context throws
 * ClassCastException during construction. The view model is set up in the constructor, but binding
 * is only created in show(). So anything that reads binding, such as setListners, the text helpers
 * or the click handler, can only run after show() has been called at least once.
 */
public open class LoyaltyOptInSheet(context: Context, lifecycleOwner: LifecycleOwner, contract: LoyaltyOptInSheetContract) : BottomSheetDialog(context, R.style.Theme_McD_Transparent_bottomSheet) {
    /**
     * Assigned from the constructor's context. It is used as the ViewModel scope, the source of
     * strings, colours and dimensions, the host of the error notification and its container, and
     * the owner of the loading indicator.
     */
    lateinit var activity: McDBaseActivity
    /**
     * Rebuilt on every show() call. Reading it earlier throws
     * UninitializedPropertyAccessException, since it is lateinit.
     */
    lateinit var binding: LoyaltyOptInSheetBinding
    /**
     * Receives every navigation and state callback the sheet makes: the four legal pages opened by
     * the spans, the offline case from the join flow, and the tab-state change after a successful
     * opt-in.
     */
    lateinit var contract: LoyaltyOptInSheetContract
    /**
     * Returned by getViewLifecycleOwner and used as the owner of the three LiveData observers. For
     * that reason init assigns it before calling initializeViewModel.
     */
    lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Shared with any other sheet built on the same activity, because it comes from the activity's
     * ViewModelProvider.
     */
    lateinit var viewModel: LoyaltyOptInViewModel
    /**
     * The dismiss listener calls clear on it, not dispose. The container therefore stays usable
     * and can accept new disposables if the same sheet is shown again.
     */
    var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Link style and action for the terms text. It is passed to all three description setups
     * except the plain one. Its draw state underlines the text only for CCPA opt-out users, so in
     * the clickable non-CCPA layout the link is coloured but not underlined.
     */
    val termsSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // Builds the runtime join point from the static termsOnClickPoint, this span and the
            // clicked view, then hands it to the around wrapper, which runs the real click body.
            val makeJP = Factory.makeJP(termsOnClickPoint, this, this, view)
            onClick_aroundBody0(view, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
        }

        // Dismisses the sheet first, then picks the destination. Opted-out users get the rewards
        // terms page plus an onboarding analytics event that carries the URL read from the app
        // configuration. Everyone else gets the general terms page, with no analytics event.
        private fun onClick_aroundBody1(view: View, joinPoint: JoinPoint) {
            this@LoyaltyOptInSheet.dismiss()
            if (DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut) {
                this@LoyaltyOptInSheet.contract.openRewardsTermsAndConditions()
                AnalyticsHelper.trackNtuOnboarding("Rewards Terms & Conditions", "Loyalty Onboarding", AppConfigurationManager.getInstance().getStringForKey("urls.rewards_terms_and_conditions"), "1475")
            } else {
                this@LoyaltyOptInSheet.contract.openTermsAndConditions()
            }
        }

        // Runs the body, then reports the click to GTManager through trackClickExecution when
        // telemetry has a manager. Both timing arguments are 0 and the result is null, because
        // onClick returns nothing. If the body throws, the report is skipped.
        private fun onClick_aroundBody0(view: View, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onClick_aroundBody1(view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackClickExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        // Android calls this each time the span's text is drawn, so the join point and telemetry
        // report are repeated on every redraw.
        override fun updateDrawState(paint: TextPaint) {
            val makeJP = Factory.makeJP(termsDrawStatePoint, this, this, paint)
            updateDrawState_aroundBody2(paint, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
        }

        // Calls super first so the default link styling is applied, then overrides only the colour
        // and underline. The colour is resolved against activity, which is assigned in init,
        // before any span can be drawn.
        private fun updateDrawState_aroundBody3(paint: TextPaint, joinPoint: JoinPoint) {
            super.updateDrawState(paint)
            paint.color = ContextCompat.getColor(this@LoyaltyOptInSheet.activity, R.color.mcd_color_text_blue)
            paint.isUnderlineText = DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut
        }

        // Reports through trackMethodExecution rather than trackClickExecution, since drawing is
        // not a user action.
        private fun updateDrawState_aroundBody2(paint: TextPaint, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            updateDrawState_aroundBody3(paint, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }
    /**
     * Declared var, unlike the other three spans, so it can be replaced. setListners reads
     * whichever instance is current when show() runs. It is the one span passed to all three
     * description setups.
     */
    var privacySpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            val makeJP = Factory.makeJP(privacyOnClickPoint, this, this, view)
            // The join point carries privacyOnClickPoint, so telemetry sees this as the privacy
            // span's onClick and not the terms span's.
            openPrivacyClick_aroundBody0(view, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
        }

        // Dismisses and opens the privacy statement for every user. The analytics event, with the
        // privacy URL read from the configuration at click time, is sent only when the user is
        // CCPA opted out.
        private fun openPrivacyClick_aroundBody1(view: View, joinPoint: JoinPoint) {
            this@LoyaltyOptInSheet.dismiss()
            this@LoyaltyOptInSheet.contract.openPrivacyStatement()
            if (DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut) {
                AnalyticsHelper.trackNtuOnboarding("Privacy Statement", "External Link Click", AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy"), "1474")
            }
        }

        // Same reporting pattern as the terms click: body first, then trackClickExecution only
        // when GTManager is present.
        private fun openPrivacyClick_aroundBody0(view: View, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            openPrivacyClick_aroundBody1(view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackClickExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        override fun updateDrawState(paint: TextPaint) {
            val makeJP = Factory.makeJP(privacyDrawStatePoint, this, this, paint)
            updateDrawState_aroundBody2(paint, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
        }

        // Always underlined and blue, whatever the CCPA state, because this span appears in every
        // description layout.
        private fun updateDrawState_aroundBody3(paint: TextPaint, joinPoint: JoinPoint) {
            super.updateDrawState(paint)
            paint.color = ContextCompat.getColor(this@LoyaltyOptInSheet.activity, R.color.mcd_color_text_blue)
            paint.isUnderlineText = true
        }

        private fun updateDrawState_aroundBody2(paint: TextPaint, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            updateDrawState_aroundBody3(paint, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }
    /**
     * Passed only to setCcpaDescriptionSpans, so it is drawn and clickable only in the CCPA
     * opt-out description.
     */
    val financialIncentiveSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            val makeJP = Factory.makeJP(financialOnClickPoint, this, this, view)
            openFinancialIncentiveClick_aroundBody0(view, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
        }

        // Unlike the terms and privacy spans, it sends its analytics event on every click. The URL
        // is looked up under the notice_of_financial_incentive configuration key when the click
        // happens.
        private fun openFinancialIncentiveClick_aroundBody1(view: View, joinPoint: JoinPoint) {
            this@LoyaltyOptInSheet.dismiss()
            this@LoyaltyOptInSheet.contract.openNoticeOfFinancialIncentive()
            AnalyticsHelper.trackNtuOnboarding("Notice of Financial Incentive", "External Link Click", AppConfigurationManager.getInstance().getStringForKey("urls.notice_of_financial_incentive"), "1466")
        }

        // Body first, then a click report to GTManager when present; nothing is returned to the
        // span.
        private fun openFinancialIncentiveClick_aroundBody0(view: View, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            openFinancialIncentiveClick_aroundBody1(view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackClickExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        override fun updateDrawState(paint: TextPaint) {
            val makeJP = Factory.makeJP(financialDrawStatePoint, this, this, paint)
            updateDrawState_aroundBody2(paint, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
        }

        // Forces underline and the shared link colour after the default styling.
        private fun updateDrawState_aroundBody3(paint: TextPaint, joinPoint: JoinPoint) {
            super.updateDrawState(paint)
            paint.color = ContextCompat.getColor(this@LoyaltyOptInSheet.activity, R.color.mcd_color_text_blue)
            paint.isUnderlineText = true
        }

        private fun updateDrawState_aroundBody2(paint: TextPaint, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            updateDrawState_aroundBody3(paint, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }
    /**
     * Also used only in the CCPA opt-out description. Its tracked URL comes from a string resource
     * read through the application context, not from the app configuration.
     */
    val californiaNoticeSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            val makeJP = Factory.makeJP(californiaOnClickPoint, this, this, view)
            openCaliforniaNoticeClick_aroundBody0(view, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
        }

        // Dismisses, asks the contract to open the California privacy notice, then records the
        // external-link event.
        private fun openCaliforniaNoticeClick_aroundBody1(view: View, joinPoint: JoinPoint) {
            this@LoyaltyOptInSheet.dismiss()
            this@LoyaltyOptInSheet.contract.openCaliforniaPrivacyNotice()
            AnalyticsHelper.trackNtuOnboarding("California Privacy Notice", "External Link Click", ApplicationContext.getAppContext().getString(R.string.california_notice_loyalty_url), "1464")
        }

        // Reports the click after the body has finished, using the californiaOnClickPoint
        // descriptor.
        private fun openCaliforniaNoticeClick_aroundBody0(view: View, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            openCaliforniaNoticeClick_aroundBody1(view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackClickExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        override fun updateDrawState(paint: TextPaint) {
            val makeJP = Factory.makeJP(californiaDrawStatePoint, this, this, paint)
            updateDrawState_aroundBody2(paint, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
        }

        // Same colour and underline rule as the privacy and financial spans.
        private fun updateDrawState_aroundBody3(paint: TextPaint, joinPoint: JoinPoint) {
            super.updateDrawState(paint)
            paint.color = ContextCompat.getColor(this@LoyaltyOptInSheet.activity, R.color.mcd_color_text_blue)
            paint.isUnderlineText = true
        }

        private fun updateDrawState_aroundBody2(paint: TextPaint, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            updateDrawState_aroundBody3(paint, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    /**
     * Holds the join-point static parts and the bodies of the intercepted methods. Each body takes
     * the sheet as an explicit parameter. Kotlin lets a companion reach the private members of its
     * class, which is how these bodies call private helpers such as setCloseButtonAccessibility
     * and callSuperShow.
     */
    companion object {
        // Join point descriptors used by the telemetry aspect
        lateinit var doNotAgreeClickPoint: JoinPoint.StaticPart
        lateinit var buttonClickPoint: JoinPoint.StaticPart
        lateinit var termsOnClickPoint: JoinPoint.StaticPart
        lateinit var termsDrawStatePoint: JoinPoint.StaticPart
        lateinit var privacyOnClickPoint: JoinPoint.StaticPart
        lateinit var privacyDrawStatePoint: JoinPoint.StaticPart
        lateinit var financialOnClickPoint: JoinPoint.StaticPart
        lateinit var financialDrawStatePoint: JoinPoint.StaticPart
        lateinit var californiaOnClickPoint: JoinPoint.StaticPart
        lateinit var californiaDrawStatePoint: JoinPoint.StaticPart
        lateinit var newLockedDashboardCtaPoint: JoinPoint.StaticPart
        lateinit var joinNowAnalyticsPoint: JoinPoint.StaticPart
        lateinit var doNotAgreeAnalyticsPoint: JoinPoint.StaticPart
        lateinit var errorDialogCancelPoint: JoinPoint.StaticPart
        lateinit var errorDialogRetryPoint: JoinPoint.StaticPart
        lateinit var notificationFocusPoint: JoinPoint.StaticPart
        lateinit var viewModelSuccessPoint: JoinPoint.StaticPart
        lateinit var closeButtonAccessibilityPoint: JoinPoint.StaticPart
        lateinit var dismissListenerPoint: JoinPoint.StaticPart
        lateinit var showPoint: JoinPoint.StaticPart
        lateinit var setListnersPoint: JoinPoint.StaticPart
        lateinit var displayCustomerNamePoint: JoinPoint.StaticPart
        lateinit var updateSheetTextPoint: JoinPoint.StaticPart
        lateinit var halfSheetAccessibilityPoint: JoinPoint.StaticPart
        lateinit var initializeViewModelPoint: JoinPoint.StaticPart
        lateinit var apiSuccessChangePoint: JoinPoint.StaticPart
        lateinit var viewLifecycleOwnerPoint: JoinPoint.StaticPart
        lateinit var joinNowClickPoint: JoinPoint.StaticPart
        lateinit var apiErrorDialogPoint: JoinPoint.StaticPart
        lateinit var showLoaderPoint: JoinPoint.StaticPart
        lateinit var halfSheetAnalyticsPoint: JoinPoint.StaticPart
        lateinit var newCtaEnabledPoint: JoinPoint.StaticPart

        /**
         * The success value is not read. Any emission, null included, leads to the loyalty-tab
         * update and then to dismissal of the sheet.
         */
        private fun onViewModelSuccess_aroundBody15(loyaltyOptInSheet: LoyaltyOptInSheet, success: String?, joinPoint: JoinPoint) {
            loyaltyOptInSheet.onApiSuccessChange()
        }

        /**
         * Wraps the success handler so each delivered success gets its own telemetry report.
         */
        private fun onViewModelSuccess_aroundBody14(loyaltyOptInSheet: LoyaltyOptInSheet, success: String?, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onViewModelSuccess_aroundBody15(loyaltyOptInSheet, success, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Runs two seconds after the CCPA half sheet opens. It gives the close button back its
         * spoken "close" label and makes it reachable by accessibility services again, undoing
         * what handleHalfSheetAccessibility set.
         */
        private fun setCloseButtonAccessibility_aroundBody28(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            loyaltyOptInSheet.binding.closeButton.contentDescription = ApplicationContext.getAppContext().getString(R.string.close)
            AccessibilityUtil.setImportantForAccessibilityYes(loyaltyOptInSheet.binding.closeButton)
        }

        /**
         * The report is sent from the main thread, because the caller reaches this method through
         * runOnUiThread.
         */
        private fun setCloseButtonAccessibility_aroundBody27(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            setCloseButtonAccessibility_aroundBody28(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Retry from the error dialog re-enters the full join flow. The join analytics event
         * therefore fires again, and the network check is repeated before a second opt-in request.
         */
        private fun onRetryButtonClicked_aroundBody1(loyaltyOptInSheet: LoyaltyOptInSheet, dialogInterface: DialogInterface, i: Int, joinPoint: JoinPoint) {
            loyaltyOptInSheet.handleJoinNowClick()
        }

        private fun onRetryButtonClicked_aroundBody0(loyaltyOptInSheet: LoyaltyOptInSheet, dialogInterface: DialogInterface, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onRetryButtonClicked_aroundBody1(loyaltyOptInSheet, dialogInterface, i, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Cancel only closes the opt-in sheet; no request is retried.
         */
        private fun onCancelButtonClicked_aroundBody3(loyaltyOptInSheet: LoyaltyOptInSheet, dialogInterface: DialogInterface, i: Int, joinPoint: JoinPoint) {
            loyaltyOptInSheet.dismiss()
        }

        private fun onCancelButtonClicked_aroundBody2(loyaltyOptInSheet: LoyaltyOptInSheet, dialogInterface: DialogInterface, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onCancelButtonClicked_aroundBody3(loyaltyOptInSheet, dialogInterface, i, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Drops every subscription held in the container when the sheet closes. This is the only
         * place in the file where disposables is cleared.
         */
        private fun onSheetDismiss_aroundBody5(loyaltyOptInSheet: LoyaltyOptInSheet, dialogInterface: DialogInterface, joinPoint: JoinPoint) {
            loyaltyOptInSheet.disposables.clear()
        }

        private fun onSheetDismiss_aroundBody4(loyaltyOptInSheet: LoyaltyOptInSheet, dialogInterface: DialogInterface, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onSheetDismiss_aroundBody5(loyaltyOptInSheet, dialogInterface, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Moves focus to the activity's notification container, marks it important for
         * accessibility, sends an accessibility event from it and removes its double-tap hint. A
         * screen reader then lands on the error notification instead of on the closed sheet.
         */
        private fun focusNotificationContainer_aroundBody7(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            loyaltyOptInSheet.activity.notificationContainer.requestFocus()
            AccessibilityUtil.setImportantForAccessibilityYes(loyaltyOptInSheet.activity.notificationContainer)
            loyaltyOptInSheet.activity.notificationContainer.sendAccessibilityEvent(8)
            AccessibilityUtil.removeDoubleTapToActivate(loyaltyOptInSheet.activity.notificationContainer)
        }

        private fun focusNotificationContainer_aroundBody6(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            focusNotificationContainer_aroundBody7(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Does nothing for a null or empty message. The literal "default" is a marker for a
         * generic failure: it is swapped for loyalty_opt_in_error_msg and shown in a
         * try-again/cancel dialog, and the sheet stays open behind it. Any other text is shown as
         * an activity error notification, and the sheet is dismissed.
         */
        private fun showAPIErrorDialog_aroundBody9(loyaltyOptInSheet: LoyaltyOptInSheet, message: String?, joinPoint: JoinPoint) {
            val errorMessage: String? = message
            if (!TextUtils.isEmpty(errorMessage)) {
                if ("default" == message) {
                    var dialogMessage: String? = errorMessage
                    if (dialogMessage == "default") {
                        dialogMessage = loyaltyOptInSheet.activity.getString(R.string.loyalty_opt_in_error_msg)
                    }
                    val mcDBaseActivity: Activity = loyaltyOptInSheet.activity
                    // Both buttons route through the sheet's private handlers rather than acting
                    // inline, so each press gets its own join point and telemetry report.
                    AppDialogUtils.showDialog(mcDBaseActivity, null as String?, dialogMessage, mcDBaseActivity.getString(R.string.delivery_try_again),
                        DialogInterface.OnClickListener { dialog, which -> loyaltyOptInSheet.onRetryButtonClicked(dialog, which) },
                        loyaltyOptInSheet.activity.getString(R.string.button_cancel),
                        DialogInterface.OnClickListener { dialog, which -> loyaltyOptInSheet.onCancelButtonClicked(dialog, which) })
                    return
                }
                // The error notification belongs to the activity, so it stays visible after the
                // sheet below is dismissed.
                loyaltyOptInSheet.activity.showErrorNotification(errorMessage, false, true, AlertType.ERROR, true)
                if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                    // Posted on the activity's container view, not on the sheet. The focus change
                    // therefore still runs 800 ms later, after the dismiss that follows has closed
                    // the sheet. It is only scheduled while accessibility settings are on.
                    loyaltyOptInSheet.activity.notificationContainer.postDelayed({ loyaltyOptInSheet.focusNotificationContainer() }, 800L)
                }
                loyaltyOptInSheet.dismiss()
            }
        }

        /**
         * Wraps the error body; the message itself is passed to telemetry through the join point's
         * arguments.
         */
        private fun showAPIErrorDialog_aroundBody8(loyaltyOptInSheet: LoyaltyOptInSheet, message: String?, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            showAPIErrorDialog_aroundBody9(loyaltyOptInSheet, message, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Returns the owner stored by init. No new owner is created here.
         */
        private fun getLifecycleOwner_aroundBody11(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint): LifecycleOwner {
            return loyaltyOptInSheet.lifecycleOwner
        }

        /**
         * Unlike the void wrappers, it passes the returned owner to GTManager as the method
         * result, and hands it back as Any? for getViewLifecycleOwner to cast.
         */
        private fun getLifecycleOwner_aroundBody10(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val returnValue: LifecycleOwner = getLifecycleOwner_aroundBody11(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, returnValue)
            }
            return returnValue
        }

        /**
         * true starts the activity indicator on the sheet's activity. false calls
         * AppDialogUtilsExtended.stopAllActivityIndicators, not a stop for this sheet's indicator
         * alone.
         */
        private fun showLoader_aroundBody13(loyaltyOptInSheet: LoyaltyOptInSheet, isShowProgress: Boolean, joinPoint: JoinPoint) {
            if (isShowProgress) {
                AppDialogUtilsExtended.startActivityIndicator(loyaltyOptInSheet.activity, "")
            } else {
                AppDialogUtilsExtended.stopAllActivityIndicators()
            }
        }

        /**
         * Called once for each value the view model's loader stream delivers to this sheet's
         * observer.
         */
        private fun showLoader_aroundBody12(loyaltyOptInSheet: LoyaltyOptInSheet, isShowProgress: Boolean, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            showLoader_aroundBody13(loyaltyOptInSheet, isShowProgress, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Uses the same event name, section, page and code as handleJoinNowAnalytics; only the
         * label changes. Opted-out users get the refusal label.
         */
        private fun handleDoNotAgreeAnalytics_aroundBody17(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            val label: String
            if (DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut) {
                label = "No, I do not agree"
            } else {
                label = "Join Now"
            }
            AnalyticsHelper.getInstance().trackPageEventWithDetails("Onboarding - NTU > Start Collecting Points Today", "Onboarding", label, "Loyalty Onboarding", "Loyalty > Onboarding", "723")
        }

        /**
         * Reports after the analytics call has been made, so a throwing analytics helper
         * suppresses the report.
         */
        private fun handleDoNotAgreeAnalytics_aroundBody16(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            handleDoNotAgreeAnalytics_aroundBody17(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Static check that show() uses to decide whether the do-not-agree button is visible. The
         * boolean is boxed for the telemetry report and unboxed here for the caller.
         */
        @JvmStatic
        fun isNewCTAEnabledForHalfSheet(): Boolean {
            val makeJP = Factory.makeJP(newCtaEnabledPoint, null, null)
            return Conversions.booleanValue(isNewCTAEnabledForHalfSheet_aroundBody20(makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint))
        }

        private fun isNewCTAEnabledForHalfSheet_aroundBody21(joinPoint: JoinPoint): Boolean {
            // Short-circuits: the interactor's CCPA check is consulted only when the configuration
            // flag is on. Example: flag false gives false without touching the profile.
            return isNewLockedLoyaltyDashboardCTAEnabled() && DataSourceHelper.getAccountProfileInteractor().isCCPAEnabledAndFlag30Present
        }

        private fun isNewCTAEnabledForHalfSheet_aroundBody20(joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Boxes the result so it can travel as the Object-typed return value that GTManager
            // receives.
            val valueOf = Conversions.booleanObject(isNewCTAEnabledForHalfSheet_aroundBody21(proceedingJoinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, valueOf)
            }
            return valueOf
        }

        /**
         * Reads the flag only when the key exists. A configuration without the key yields false,
         * and getBooleanForKey is never called for a missing key.
         */
        private fun isNewLockedLoyaltyDashboardCTAEnabled_aroundBody25(joinPoint: JoinPoint): Boolean {
            return if (AppConfigurationManager.getInstance().hasKey("user_interface.isNewLockedLoyaltyDashboardCTAEnabled")) {
                AppConfigurationManager.getInstance().getBooleanForKey("user_interface.isNewLockedLoyaltyDashboardCTAEnabled")
            } else {
                false
            }
        }

        /**
         * Reports the boxed flag value as the method result.
         */
        private fun isNewLockedLoyaltyDashboardCTAEnabled_aroundBody24(joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val valueOf = Conversions.booleanObject(isNewLockedLoyaltyDashboardCTAEnabled_aroundBody25(proceedingJoinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, valueOf)
            }
            return valueOf
        }

        /**
         * Opted-out users are labelled with the opt-in answer and everyone else with the join
         * label. All other event arguments are fixed.
         */
        private fun handleJoinNowAnalytics_aroundBody7(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            val label: String
            if (DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut) {
                label = "Yes, Opt in"
            } else {
                label = "Join Now"
            }
            AnalyticsHelper.getInstance().trackPageEventWithDetails("Onboarding - NTU > Start Collecting Points Today", "Onboarding", label, "Loyalty Onboarding", "Loyalty > Onboarding", "723")
        }

        /**
         * Wraps the analytics call so both the event and its telemetry report come from every join
         * attempt, retries included.
         */
        private fun handleJoinNowAnalytics_aroundBody6(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            handleJoinNowAnalytics_aroundBody7(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Analytics are sent before the network check, so they are recorded even when offline.
         * When online, optInToLoyalty starts the request, the sheet stays open, and the outcome
         * comes back through the observers set up in initializeViewModel. When offline, the sheet
         * closes first and the contract then handles the offline case.
         */
        private fun handleJoinNowClick_aroundBody9(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            loyaltyOptInSheet.handleJoinNowAnalytics()
            if (AppCoreUtils.isNetworkAvailable()) {
                loyaltyOptInSheet.viewModel.optInToLoyalty()
                return
            }
            loyaltyOptInSheet.dismiss()
            loyaltyOptInSheet.contract.onNetworkUnavailable()
        }

        /**
         * Shared by the join button and by the error dialog's retry, so telemetry cannot tell the
         * two apart from this report alone.
         */
        private fun handleJoinNowClick_aroundBody8(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            handleJoinNowClick_aroundBody9(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Takes the view model from the activity's ViewModelProvider, so every sheet created on
         * the same activity shares one instance and its state. initialize() runs on each
         * construction. This runs from init, before binding exists, and none of the three handlers
         * it registers reads binding.
         */
        private fun initializeViewModel_aroundBody11(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            loyaltyOptInSheet.viewModel = ViewModelProviders.of(loyaltyOptInSheet.activity).get(LoyaltyOptInViewModel::class.java)
            loyaltyOptInSheet.viewModel.initialize()
            // Each observer is tied to getViewLifecycleOwner(), so delivery follows that owner's
            // lifecycle, not whether the sheet is showing. A new sheet on the same activity adds
            // its own observers next to any earlier ones.
            loyaltyOptInSheet.viewModel.loaderLiveData().observe(loyaltyOptInSheet.getViewLifecycleOwner()) { isShowLoader ->
                loyaltyOptInSheet.showLoader(isShowLoader)
            }
            loyaltyOptInSheet.viewModel.errorLiveData().observe(loyaltyOptInSheet.getViewLifecycleOwner()) { errorMessage ->
                loyaltyOptInSheet.showAPIErrorDialog(errorMessage)
            }
            loyaltyOptInSheet.viewModel.successLiveData().observe(loyaltyOptInSheet.getViewLifecycleOwner()) { success ->
                loyaltyOptInSheet.onViewModelSuccess(success)
            }
        }

        /**
         * Reports after all three observers have been registered.
         */
        private fun initializeViewModel_aroundBody10(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            initializeViewModel_aroundBody11(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Installs a fresh click handler, then picks one of three description setups. Opted-out
         * users get four links: terms, financial incentive, privacy and the California notice.
         * With clickable loyalty strings enabled, they get privacy and terms. Otherwise only
         * privacy is linked. Every setup writes into the same description TextView of the current
         * binding.
         */
        private fun setListners_aroundBody13(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            // An inner class instance, so the handler reaches this sheet's binding, state and
            // methods directly.
            val loyaltyOptInClickHandler: LoyaltyOptInClickHandler = loyaltyOptInSheet.LoyaltyOptInClickHandler()
            loyaltyOptInSheet.binding.setClickHandler(loyaltyOptInClickHandler)
            if (DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut) {
                loyaltyOptInSheet.viewModel.setCcpaDescriptionSpans(loyaltyOptInSheet.termsSpan, loyaltyOptInSheet.financialIncentiveSpan, loyaltyOptInSheet.privacySpan, loyaltyOptInSheet.californiaNoticeSpan, loyaltyOptInSheet.activity.getString(R.string.ccpa_halfsheet_optin_desc), loyaltyOptInSheet.activity.getString(R.string.rewards_terms_and_conditions), loyaltyOptInSheet.activity.getString(R.string.notice_of_financial_incentive), loyaltyOptInSheet.activity.getString(R.string.loyalty_privacy_statement), loyaltyOptInSheet.activity.getString(R.string.loyalty_opt_in_notice), loyaltyOptInSheet.binding.loyaltyOptInHalfSheetDescriptionText)
            } else if (AppCoreUtils.isLoyaltyStringsClickableEnabled()) {
                loyaltyOptInSheet.viewModel.setClickableDescriptionSpans(loyaltyOptInSheet.privacySpan, loyaltyOptInSheet.termsSpan, loyaltyOptInSheet.activity.getString(R.string.splash_interrupter_desc), loyaltyOptInSheet.activity.getString(R.string.loyalty_data_protection_information), loyaltyOptInSheet.activity.getString(R.string.terms_and_conditions), loyaltyOptInSheet.binding.loyaltyOptInHalfSheetDescriptionText)
            } else {
                loyaltyOptInSheet.viewModel.setDescriptionSpan(loyaltyOptInSheet.privacySpan, loyaltyOptInSheet.activity.getString(R.string.splash_interrupter_desc), loyaltyOptInSheet.activity.getString(R.string.loyalty_privacy_statement), loyaltyOptInSheet.binding.loyaltyOptInHalfSheetDescriptionText)
                // Registers the listener that clears disposables when this sheet is dismissed.
                loyaltyOptInSheet.setOnDismissListener { dialog -> loyaltyOptInSheet.onSheetDismiss(dialog) }
            }
        }

        /**
         * Reports after the spans and handler are installed; show() calls this right after
         * setContentView.
         */
        private fun setListners_aroundBody12(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            setListners_aroundBody13(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Acts only for opted-out users. The close button is first hidden from accessibility so
         * focus starts on the header. Spoken labels are then set for the header, sub-header,
         * description and join button, and the close button's restoration is scheduled for two
         * seconds later.
         */
        private fun handleHalfSheetAccessibility_aroundBody15(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            if (DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut) {
                AccessibilityUtil.setImportantForAccessibilityNo(loyaltyOptInSheet.binding.closeButton)
                loyaltyOptInSheet.binding.closeButton.contentDescription = "\u00a0"
                AccessibilityUtil.setImportantForAccessibilityYes(loyaltyOptInSheet.binding.loyaltyOptInHalfSheetHeaderText)
                // The header is marked important before the focus event is sent, so the event
                // comes from a view that accessibility services will report.
                AccessibilityUtil.sendFocusChangeEvent(loyaltyOptInSheet.binding.loyaltyOptInHalfSheetHeaderText)
                loyaltyOptInSheet.binding.loyaltyOptInHalfSheetHeaderText.contentDescription = loyaltyOptInSheet.activity.getString(R.string.enjoy_ccpa_rewards_and_deals)
                loyaltyOptInSheet.binding.loyaltyOptInHalfSheetSubHeaderText.contentDescription = loyaltyOptInSheet.activity.getString(R.string.ccpa_optin_earn_redeem_reward_desc)
                loyaltyOptInSheet.binding.loyaltyOptInHalfSheetDescriptionText.contentDescription = loyaltyOptInSheet.activity.getString(R.string.ccpa_halfsheet_optin_desc)
                AccessibilityUtil.removeDoubleTapToActivate(loyaltyOptInSheet.binding.loyaltyOptInHalfSheetDescriptionText)
                // The join button's spoken label is the opt-in CTA text, a space, then the
                // localized word for "button".
                loyaltyOptInSheet.binding.halfsheetJoinNow.contentDescription = loyaltyOptInSheet.activity.getString(R.string.ccpa_cta_yes_opt_in) + " " + loyaltyOptInSheet.activity.getString(R.string.accessibility_button_text)
                // setCloseButtonAccessibility touches views, so it must run on the main thread;
                // the executor's own thread only waits out the delay.
                val runnable = Runnable { loyaltyOptInSheet.activity.runOnUiThread { loyaltyOptInSheet.setCloseButtonAccessibility() } }
                // A new single-thread executor is created on each call; after 2 seconds the runnable
                // changes the close button on the main thread, and the executor's thread then ends.
                val executor = Executors.newSingleThreadScheduledExecutor()
                executor.schedule(runnable, 2L, TimeUnit.SECONDS)
                executor.shutdown()
            }
        }

        /**
         * Called by show() after super.show(), so the focus event is sent while the sheet is on
         * screen.
         */
        private fun handleHalfSheetAccessibility_aroundBody14(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            handleHalfSheetAccessibility_aroundBody15(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reads the first name from the interactor's cached profile. If the profile or its info is
         * missing, an empty name is formatted into loyalty_opt_in_header instead.
         */
        private fun displayCustomerName_aroundBody17(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            val firstName: String?
            val profile: CustomerProfile? = DataSourceHelper.getAccountProfileInteractor().profile
            firstName = if (profile != null && profile.info != null) {
                profile.info.firstName
            } else {
                ""
            }
            // The name is a format argument of the header string resource, so the text around the
            // name comes from resources.
            val string = loyaltyOptInSheet.activity.getString(R.string.loyalty_opt_in_header, firstName)
            loyaltyOptInSheet.binding.loyaltyOptInHalfSheetHeaderText.text = string
        }

        private fun displayCustomerName_aroundBody16(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            displayCustomerName_aroundBody17(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Switches the sheet to the opt-out layout: the CCPA header and a black sub-header, the
         * CCPA content in place of the non-CCPA content, the close button in place of the dismiss
         * button, a fixed scroll height and the opt-in CTA label.
         */
        private fun updateSheetTextCCPAOptedOut_aroundBody19(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            loyaltyOptInSheet.binding.loyaltyOptInHalfSheetHeaderText.text = loyaltyOptInSheet.activity.getString(R.string.enjoy_ccpa_rewards_and_deals)
            loyaltyOptInSheet.binding.loyaltyOptInHalfSheetSubHeaderText.text = loyaltyOptInSheet.activity.getString(R.string.ccpa_optin_earn_redeem_reward_desc)
            loyaltyOptInSheet.binding.loyaltyOptInHalfSheetSubHeaderText.setTextColor(ContextCompat.getColor(loyaltyOptInSheet.activity, R.color.mcd_black))
            loyaltyOptInSheet.binding.nonCcpaContent.visibility = View.GONE
            loyaltyOptInSheet.binding.ccpaContent.visibility = View.VISIBLE
            loyaltyOptInSheet.binding.closeButton.visibility = View.VISIBLE
            loyaltyOptInSheet.binding.dismissButton.visibility = View.GONE
            // The cast needs the scroll view's parent to be a ConstraintLayout, or it throws
            // ClassCastException. getDimension returns pixels as a float that toInt truncates; for
            // example, 240.75 becomes 240.
            val layoutParams: ViewGroup.MarginLayoutParams = loyaltyOptInSheet.binding.descriptionScrollView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = loyaltyOptInSheet.activity.resources.getDimension(R.dimen.loyalty_ccpa_optin_scrollview_height).toInt()
            // Assigning layoutParams back is what makes the new height take effect, because the
            // view requests a new layout when it is set.
            loyaltyOptInSheet.binding.descriptionScrollView.layoutParams = layoutParams
            loyaltyOptInSheet.binding.halfsheetJoinNow.text = loyaltyOptInSheet.activity.getString(R.string.ccpa_cta_yes_opt_in)
        }

        private fun updateSheetTextCCPAOptedOut_aroundBody18(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            updateSheetTextCCPAOptedOut_aroundBody19(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Page-view event sent once per show() call, after the sheet is visible.
         */
        private fun handleHalfSheetAnalytics_aroundBody21(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            AnalyticsHelper.getInstance().trackPageEventLabel("Onboarding - NTU > Start Collecting Points Today", "Onboarding", "Loyalty > Onboarding", "722")
        }

        private fun handleHalfSheetAnalytics_aroundBody20(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            handleHalfSheetAnalytics_aroundBody21(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Order matters here. binding must exist before setListners and the text helpers read it.
         * setContentView must come before BottomSheetBehavior.from can reach the sheet's
         * container. Analytics and accessibility run only after the dialog is on screen. Outside
         * taps never close the sheet, and only opted-out users may cancel it with back.
         */
        private fun show_aroundBody1(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            loyaltyOptInSheet.setCancelable(false)
            loyaltyOptInSheet.setCanceledOnTouchOutside(false)
            // Inflated without a parent and attached through setContentView. A second show()
            // replaces the previous binding and content, along with the spans' target text.
            loyaltyOptInSheet.binding = DataBindingUtil.inflate(loyaltyOptInSheet.layoutInflater, R.layout.loyalty_opt_in_sheet, null, false)
            // The binding observes with the activity as its lifecycle owner, not with the
            // lifecycleOwner passed to the constructor.
            loyaltyOptInSheet.binding.setLifecycleOwner(loyaltyOptInSheet.activity)
            loyaltyOptInSheet.setContentView(loyaltyOptInSheet.binding.root)
            loyaltyOptInSheet.setListners()
            if (DataSourceHelper.getAccountProfileInteractor().isCCPAOptedOut) {
                // Set after the default false, so only the opted-out path ends up cancelable.
                loyaltyOptInSheet.setCancelable(true)
                loyaltyOptInSheet.updateSheetTextCCPAOptedOut()
            } else {
                loyaltyOptInSheet.displayCustomerName()
            }
            // Requires both the configuration flag and the interactor's CCPA check; otherwise the
            // button is removed from layout.
            if (isNewCTAEnabledForHalfSheet()) {
                loyaltyOptInSheet.binding.loyaltyOptInScreenHalfsheetDoNotAgreeButton.visibility = View.VISIBLE
            } else {
                loyaltyOptInSheet.binding.loyaltyOptInScreenHalfsheetDoNotAgreeButton.visibility = View.GONE
            }
            // root.parent is the container the dialog wraps the content in once setContentView has
            // run. Setting STATE_EXPANDED before showing opens the sheet at full height instead of
            // its peek height.
            BottomSheetBehavior.from(loyaltyOptInSheet.binding.root.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
            // Goes to Dialog's own show. Calling show() here would re-enter this override, run
            // this body again and never finish.
            loyaltyOptInSheet.callSuperShow()
            loyaltyOptInSheet.handleHalfSheetAnalytics()
            loyaltyOptInSheet.handleHalfSheetAccessibility()
        }

        /**
         * Reports only after the sheet is showing and its analytics and accessibility setup is
         * done.
         */
        private fun show_aroundBody0(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            show_aroundBody1(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Maps the opt-in state to LOYALTY or NON_LOYALTY and compares its integer value with the
         * stored tab state. && binds tighter than ||, so the update runs when the stored value
         * differs, or when both CCPA checks hold even though it matches. Example: stored
         * NON_LOYALTY and the user is now opted in, so LOYALTY is stored and the contract is told.
         */
        private fun updateLoyaltyTabUI_aroundBody39(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint) {
            val loyaltyTabState: LoyaltyTabState
            loyaltyTabState =
                if (!DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted) {
                    LoyaltyTabState.LOYALTY
                } else {
                    LoyaltyTabState.NON_LOYALTY
                }
            if (AppCoreUtils.getLoyaltyTabState() != loyaltyTabState.integerValue().toInt()
                || DataSourceHelper.getAccountProfileInteractor().isCCPALoyaltyEnabledAndGdprOff()
                && DataSourceHelper.getAccountProfileInteractor().isLoyaltyCCPASubscriptionId24N30OptedIn()
            ) {
                AppCoreUtils.setLoyaltyTabState(loyaltyTabState)
                loyaltyOptInSheet.contract.onLoyaltyTabStateChanged()
            }
            // Runs on every path, so a success always closes the sheet whether or not the tab
            // state changed.
            loyaltyOptInSheet.dismiss()
        }

        /**
         * Entered from onApiSuccessChange, so the report uses the apiSuccessChangePoint descriptor
         * even though the body is the tab update.
         */
        private fun updateLoyaltyTabUI_aroundBody38(loyaltyOptInSheet: LoyaltyOptInSheet, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            updateLoyaltyTabUI_aroundBody39(loyaltyOptInSheet, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Runs during class initialization, before any sheet instance exists, so every static part
         * is set before the first join point is built.
         */
        init {
            preClinit()
        }

        /**
         * Builds one static part for each intercepted method from its modifiers, name, declaring
         * type, parameter types and names, and return type. These values must keep matching the
         * methods they stand for, since the aspect reports them. All 32 descriptors declared above
         * are assigned here.
         */
        private fun preClinit() {
            val factory = Factory("LoyaltyOptInSheet.java", LoyaltyOptInSheet::class.java)
            showPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "show", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 74)
            setListnersPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setListners", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 105)
            showLoaderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showLoader", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "boolean", "showLoader", "", "void"), 349)
            halfSheetAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleHalfSheetAnalytics", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 434)
            newCtaEnabledPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isNewCTAEnabledForHalfSheet", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "boolean"), 449)
            newLockedDashboardCtaPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isNewLockedLoyaltyDashboardCTAEnabled", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "boolean"), 455)
            joinNowAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleJoinNowAnalytics", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 468)
            doNotAgreeAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleDoNotAgreeAnalytics", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 481)
            // The two error-dialog buttons use separate descriptors, so telemetry can tell retry
            // from cancel.
            errorDialogCancelPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$showAPIErrorDialog\$5", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "android.content.DialogInterface:int", "dialog:which", "", "void"), 338)
            errorDialogRetryPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$showAPIErrorDialog\$4", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "android.content.DialogInterface:int", "dialog:which", "", "void"), 337)
            notificationFocusPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$showAPIErrorDialog\$3", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 321)
            viewModelSuccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$initializeViewModel\$2", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "java.lang.String", "success", "", "void"), 213)
            displayCustomerNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "displayCustomerName", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 141)
            closeButtonAccessibilityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$handleHalfSheetAccessibility\$1", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 191)
            dismissListenerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setListners\$0", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "android.content.DialogInterface", "dialog", "", "void"), 132)
            updateSheetTextPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateSheetTextCCPAOptedOut", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 153)
            halfSheetAccessibilityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleHalfSheetAccessibility", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 170)
            initializeViewModelPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initializeViewModel", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 205)
            apiSuccessChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onApiSuccessChange", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 220)
            viewLifecycleOwnerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getViewLifecycleOwner", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "androidx.lifecycle.LifecycleOwner"), 237)
            joinNowClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleJoinNowClick", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "", "", "", "void"), 270)
            apiErrorDialogPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showAPIErrorDialog", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet", "java.lang.String", "errorMessage", "", "void"), 315)
            // The click-handler descriptors need a factory bound to LoyaltyOptInClickHandler,
            // because their declaring type is the inner class and not the sheet.
            val handlerFactory = Factory("LoyaltyOptInSheet.java", LoyaltyOptInClickHandler::class.java)
            doNotAgreeClickPoint = handlerFactory.makeSJP("method-execution", handlerFactory.makeMethodSig("1", "onDoNotAgreeButtonClick", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet\$LoyaltyOptInClickHandler", "android.view.View", "v", "", "void"), 246)
            buttonClickPoint = handlerFactory.makeSJP("method-execution", handlerFactory.makeMethodSig("1", "onButtonClick", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet\$LoyaltyOptInClickHandler", "android.view.View", "v", "", "void"), 255)
            // The span descriptors name anonymous classes $1 to $4 in the order terms, privacy,
            // financial incentive and California notice, which is the order the spans are declared
            // in above.
            termsOnClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet\$1", "android.view.View", "view", "", "void"), 287)
            termsDrawStatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateDrawState", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet\$1", "android.text.TextPaint", "paint", "", "void"), 303)
            privacyOnClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet\$2", "android.view.View", "view", "", "void"), 362)
            privacyDrawStatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateDrawState", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet\$2", "android.text.TextPaint", "paint", "", "void"), 376)
            financialOnClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet\$3", "android.view.View", "view", "", "void"), 388)
            financialDrawStatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateDrawState", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet\$3", "android.text.TextPaint", "paint", "", "void"), 400)
            californiaOnClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet\$4", "android.view.View", "view", "", "void"), 412)
            californiaDrawStatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateDrawState", "com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet\$4", "android.text.TextPaint", "paint", "", "void"), 423)
        }

        /**
         * Static, so other code can read the configuration flag without a sheet instance;
         * isNewCTAEnabledForHalfSheet builds on it.
         */
        @JvmStatic
        fun isNewLockedLoyaltyDashboardCTAEnabled(): Boolean {
            val makeJP: JoinPoint = Factory.makeJP(newLockedDashboardCtaPoint, null, null)
            return Conversions.booleanValue(isNewLockedLoyaltyDashboardCTAEnabled_aroundBody24(makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint))
        }
    }

    /**
     * Public entry point that replaces the dialog's show. As with any dialog, call it on the main
     * thread.
     */
    override fun show() {
        val makeJP = Factory.makeJP(showPoint, this, this)
        show_aroundBody0(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Public, but already called from init. Calling it again reruns viewModel.initialize() and
     * adds a second set of observers, so every emission would then be handled twice.
     */
    fun initializeViewModel() {
        val makeJP = Factory.makeJP(initializeViewModelPoint, this, this)
        initializeViewModel_aroundBody10(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Entry point for a successful opt-in; it runs the loyalty-tab update and then dismisses the
     * sheet.
     */
    fun onApiSuccessChange() {
        val makeJP = Factory.makeJP(apiSuccessChangePoint, this, this)
        updateLoyaltyTabUI_aroundBody38(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Needs binding, so it only works after show() has inflated the layout.
     */
    fun displayCustomerName() {
        val makeJP = Factory.makeJP(displayCustomerNamePoint, this, this)
        displayCustomerName_aroundBody16(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Entry point for the view model's error stream; a null message leads to no visible change.
     */
    fun showAPIErrorDialog(errorMessage: String?) {
        val makeJP = Factory.makeJP(apiErrorDialogPoint, this, this, errorMessage)
        showAPIErrorDialog_aroundBody8(this, errorMessage, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Entry point for the view model's loader stream; the boolean is boxed only for the join
     * point's argument list.
     */
    fun showLoader(isShowProgress: Boolean) {
        val makeJP = Factory.makeJP(showLoaderPoint, this, this, Conversions.booleanObject(isShowProgress))
        showLoader_aroundBody12(this, isShowProgress, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Public entry for the delayed accessibility setup; it is a no-op for users who are not CCPA
     * opted out.
     */
    fun handleHalfSheetAccessibility() {
        val makeJP = Factory.makeJP(halfSheetAccessibilityPoint, this, this)
        handleHalfSheetAccessibility_aroundBody14(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Needs binding and activity; show() calls it only for opted-out users.
     */
    fun updateSheetTextCCPAOptedOut() {
        val makeJP = Factory.makeJP(updateSheetTextPoint, this, this)
        updateSheetTextCCPAOptedOut_aroundBody18(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Sends one page event for each call.
     */
    fun handleHalfSheetAnalytics() {
        val makeJP = Factory.makeJP(halfSheetAnalyticsPoint, this, this)
        handleHalfSheetAnalytics_aroundBody20(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Called by the do-not-agree button before the sheet closes.
     */
    fun handleDoNotAgreeAnalytics() {
        val makeJP = Factory.makeJP(doNotAgreeAnalyticsPoint, this, this)
        handleDoNotAgreeAnalytics_aroundBody16(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Called at the start of every join attempt, before the network check.
     */
    fun handleJoinNowAnalytics() {
        val makeJP = Factory.makeJP(joinNowAnalyticsPoint, this, this)
        handleJoinNowAnalytics_aroundBody6(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Shared entry for the join button and the error dialog's retry.
     */
    fun handleJoinNowClick() {
        val makeJP = Factory.makeJP(joinNowClickPoint, this, this)
        handleJoinNowClick_aroundBody8(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Private, but reached from the companion's delayed runnable.
     */
    private fun setCloseButtonAccessibility() {
        val makeJP = Factory.makeJP(closeButtonAccessibilityPoint, this, this)
        setCloseButtonAccessibility_aroundBody27(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Observer target for the success stream; it passes the value along for telemetry only.
     */
    private fun onViewModelSuccess(success: String?) {
        val makeJP = Factory.makeJP(viewModelSuccessPoint, this, this, success)
        onViewModelSuccess_aroundBody14(this, success, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Target of the dismiss listener that setListners registers.
     */
    private fun onSheetDismiss(dialog: DialogInterface) {
        val makeJP = Factory.makeJP(dismissListenerPoint, this, this, dialog)
        onSheetDismiss_aroundBody4(this, dialog, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Posted with a delay by the error path; it reads activity and nothing from binding.
     */
    private fun focusNotificationContainer() {
        val makeJP = Factory.makeJP(notificationFocusPoint, this, this)
        focusNotificationContainer_aroundBody6(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Cancel button handler of the try-again dialog.
     */
    private fun onCancelButtonClicked(dialog: DialogInterface, which: Int) {
        val makeJP = Factory.makeJP(errorDialogCancelPoint, this, this, dialog, Conversions.intObject(which))
        onCancelButtonClicked_aroundBody2(this, dialog, which, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Retry button handler of the try-again dialog.
     */
    private fun onRetryButtonClicked(dialog: DialogInterface, which: Int) {
        val makeJP = Factory.makeJP(errorDialogRetryPoint, this, this, dialog, Conversions.intObject(which))
        onRetryButtonClicked_aroundBody0(this, dialog, which, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * Public, but it reads binding and viewModel, so it must follow both the constructor and the
     * inflation in show().
     */
    fun setListners() {
        val makeJP = Factory.makeJP(setListnersPoint, this, this)
        setListners_aroundBody12(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
    }

    /**
     * open, so a subclass can return another owner and change the scope of the observers. Because
     * init calls it from the constructor, an override runs before the subclass's own properties
     * are initialized.
     */
    open fun getViewLifecycleOwner(): LifecycleOwner {
        val makeJP = Factory.makeJP(viewLifecycleOwnerPoint, this, this)
        return getLifecycleOwner_aroundBody10(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint) as LifecycleOwner
    }

    // Lets the companion's show body reach the dialog's own show()
    private fun callSuperShow() {
        super.show()
    }

    /**
     * Runs after the property initializers above have created the spans and the disposable
     * container. contract and lifecycleOwner are assigned before initializeViewModel so its
     * observers have an owner, and activity before it so the ViewModel lookup has a scope.
     */
    init {
        this.contract = contract
        this.lifecycleOwner = lifecycleOwner
        this.activity = context as McDBaseActivity
        initializeViewModel()
    }

    /**
     * Set on the binding in setListners. It is an inner class, so it can reach this sheet's
     * binding and methods.
     */
    inner class LoyaltyOptInClickHandler {
        /**
         * Single entry for the sheet's buttons; the view id picks the action.
         */
        fun onButtonClick(v: View) {
            val makeJP = Factory.makeJP(buttonClickPoint, this, this, v)
            onButtonClick_aroundBody2(v, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
        }

        /**
         * Entry for the do-not-agree button, which is visible only when
         * isNewCTAEnabledForHalfSheet is true.
         */
        fun onDoNotAgreeButtonClick(v: View) {
            val makeJP = Factory.makeJP(doNotAgreeClickPoint, this, this, v)
            onDoNotAgreeButtonClick_aroundBody0(v, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint)
        }

        /**
         * Records the refusal event, then closes the sheet. No opt-in request is made.
         */
        private fun onDoNotAgreeButtonClick_aroundBody1(view: View, joinPoint: JoinPoint) {
            this@LoyaltyOptInSheet.handleDoNotAgreeAnalytics()
            this@LoyaltyOptInSheet.dismiss()
        }

        /**
         * Reports only after the sheet has been dismissed.
         */
        private fun onDoNotAgreeButtonClick_aroundBody0(view: View, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onDoNotAgreeButtonClick_aroundBody1(view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The dismiss and close buttons close the sheet only while it is showing. Every other view
         * id, or either of those buttons while the sheet is not showing, goes to
         * handleJoinNowClick.
         */
        private fun onButtonClick_aroundBody3(view: View, joinPoint: JoinPoint) {
            val i = view.id
            if ((i == this@LoyaltyOptInSheet.binding.dismissButton.id || i == this@LoyaltyOptInSheet.binding.closeButton.id) && this@LoyaltyOptInSheet.isShowing) {
                this@LoyaltyOptInSheet.dismiss()
            } else {
                this@LoyaltyOptInSheet.handleJoinNowClick()
            }
        }

        /**
         * Reports after the routing decision has run, with a null result.
         */
        private fun onButtonClick_aroundBody2(view: View, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onButtonClick_aroundBody3(view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
