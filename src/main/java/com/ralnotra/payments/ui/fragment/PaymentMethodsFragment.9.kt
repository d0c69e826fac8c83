package com.ralnotra.payments.ui.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.payments.R
import com.ralnotra.payments.aop.AspectLogging
import com.ralnotra.payments.ui.adapter.PaymentCardListAdapter
import com.ralnotra.payments.ui.view.PaymentMethodsView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

// Each public entry point builds a join point and hands it to its advice wrapper,
// which runs the method body and then reports the call to telemetry.
open class PaymentMethodsFragment : McDBaseFragment(), View.OnClickListener, AdapterView.OnItemClickListener, PaymentMethodsView, PaymentCardListAdapter.ListViewClickListener, LinkedPaymentBottomSheetDialog.OnLinkedPaymentSelectListener {
    /**
     * Both linked payment headers must be bound before showLinkedPaymentEmptyState runs, or the
     * lateinit access throws.
     */
    private lateinit var mLinkedPaymentHeader: McDTextView
    private lateinit var mLinkedPaymentSubHeader: McDTextView
    /**
     * When true, a successful add-card result with a payment method id goes back to the caller and
     * the screen finishes.
     */
    var fromBasket: Boolean = false
    /**
     * The linked payment empty state is shown only when this holds no items.
     */
    var paymentItems: List<Any>? = null
    /**
     * Read by refreshIfNotLoaded to decide whether to hide loading and clear the selection.
     */
    var cardsLoaded = false
    lateinit var linkedPaymentContainer: LinearLayout
    lateinit var cardListLayout: RelativeLayout
    /**
     * Must be assigned before trackDeleteConfirm runs.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Every static part must be assigned before its entry method is first called. Reading an
     * unassigned lateinit throws UninitializedPropertyAccessException. These parts are shared by
     * all instances.
     */
    companion object {
        lateinit var checkKlarnaAccountExistsPoint: JoinPoint.StaticPart
        lateinit var removePaymentItemPoint: JoinPoint.StaticPart
        lateinit var showLinkedPaymentLayoutPoint: JoinPoint.StaticPart
        lateinit var clearAccountsPoint: JoinPoint.StaticPart
        lateinit var goBackPoint: JoinPoint.StaticPart
        lateinit var resolveSelectedPaymentPoint: JoinPoint.StaticPart
        lateinit var setLoadingVisiblePoint: JoinPoint.StaticPart
        lateinit var showLinkedPaymentUpdateErrorPoint: JoinPoint.StaticPart
        lateinit var launchPaypalAccountHandlerPoint: JoinPoint.StaticPart
        lateinit var commonAnalyticsFieldsForBeaconPoint: JoinPoint.StaticPart
        lateinit var disableAddPoint: JoinPoint.StaticPart
        lateinit var refreshPaymentMethodsPoint: JoinPoint.StaticPart
        lateinit var cardClickPoint: JoinPoint.StaticPart
        lateinit var deleteClickPoint: JoinPoint.StaticPart
        lateinit var showAddPaymentDisclaimerPoint: JoinPoint.StaticPart
        lateinit var addCardClickPoint: JoinPoint.StaticPart
        lateinit var initAddVenmoViewsPoint: JoinPoint.StaticPart
        lateinit var cardRowPoint: JoinPoint.StaticPart
        lateinit var initPrivacyLinkPoint: JoinPoint.StaticPart
        lateinit var activityResultPoint: JoinPoint.StaticPart
        lateinit var cashOptionPoint: JoinPoint.StaticPart
        lateinit var accountPart: JoinPoint.StaticPart
        lateinit var addFlowPoint: JoinPoint.StaticPart
        lateinit var deleteAccountPoint: JoinPoint.StaticPart
        lateinit var googlePayInfoPoint: JoinPoint.StaticPart
        lateinit var addPaymentAccountsPoint: JoinPoint.StaticPart
        lateinit var handleLpTurnOffUIPoint: JoinPoint.StaticPart
        lateinit var addCardResultNotificationPoint: JoinPoint.StaticPart
        lateinit var checkCardAndShowLPPoint: JoinPoint.StaticPart
        lateinit var shouldShowCashOptionPoint: JoinPoint.StaticPart
        lateinit var cleanUpPoint: JoinPoint.StaticPart
        lateinit var eligibilityPoint: JoinPoint.StaticPart
        lateinit var setDefaultPaymentMethodPoint: JoinPoint.StaticPart
        lateinit var bankResultPoint: JoinPoint.StaticPart
        lateinit var handleKlarnaProviderPoint: JoinPoint.StaticPart
        lateinit var googlePayResultPoint: JoinPoint.StaticPart
        lateinit var handleMarkCardPreferredErrorPoint: JoinPoint.StaticPart
        lateinit var markCardPreferredPoint: JoinPoint.StaticPart
        lateinit var onPaymentErrorPoint: JoinPoint.StaticPart
        lateinit var markAccountPreferredPoint: JoinPoint.StaticPart
        lateinit var hideLoadingPoint: JoinPoint.StaticPart
        lateinit var googlePayAvailablePoint: JoinPoint.StaticPart

        /**
         * Cleanup advice: runs onPauseAnalytics on the fragment, then ends the trace for this join
         * point. The sibling trace* helpers all follow this order: body first, trace end second.
         */
        @JvmStatic
        fun traceCleanup(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onPauseAnalytics(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Zeros and null are passed for every trace value. If the body throws, this line
                // is not reached and the trace is not ended here.
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            // Always returns null. The wrapped methods return Unit, so nothing reads the value.
            return null
        }

        @JvmStatic
        fun traceReset(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            updateHeaderVisibility(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackDeleteConfirm(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            // The content type is set to Modal before the beacon fires and the page values are
            // written.
            AnalyticsHelper.getInstance().setContentData(null, "Modal", null, null)
            fragment.analyticsHelper.trackBeacon("Delete", "Account Settings", "Ordering > Payments", "321")
            fragment.analyticsHelper.setPageValue("page.pageName", "Account > Payment Method > Delete Confirm")
            fragment.analyticsHelper.setPageValue("page.pageType", "Account > Payment Method")
        }

        @JvmStatic
        fun traceHttpError(fragment: PaymentMethodsFragment, e: McDException?, paymentErrorInfo: PerfHttpErrorInfo?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showPaymentError(fragment, e, paymentErrorInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun refreshIfNotLoaded(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            // Acts only while cards are not yet loaded. Once cardsLoaded is true this does
            // nothing.
            if (!fragment.cardsLoaded) {
                fragment.setLoadingVisible(false)
                // The selection is cleared only when the fragment is also not enabled.
                if (!fragment.isEnabled()) {
                    fragment.clearSelection()
                }
            }
        }

        @JvmStatic
        fun resumeScreen(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            fragment.superOnResume()
            if (AccessibilityUtil.isAccessibilityEnabled()) {
                // Fires 7000 ms (7 s) after resume, on the main thread, and only when
                // accessibility is on.
                Handler(Looper.getMainLooper()).postDelayed({ fragment.invokeMakeContentAccessible() }, 7000L)
            }
            // This only guards against a missing activity. The host must still be a BaseActivity
            // or the cast throws.
            if (fragment.activity != null) {
                (fragment.activity as BaseActivity).setToolBarLeftIcon(com.ralnotra.mcdcoreapp.R.drawable.back)
            }
        }

        @JvmStatic
        fun traceDeleteConfirm(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            trackDeleteConfirm(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleAddCardResult(fragment: PaymentMethodsFragment, resultCode: Int, returnIntent: Intent?, point: JoinPoint?) {
            // -1 is Activity.RESULT_OK. Success also needs the EXTRAS_IS_PAYMENT_SUCCESS extra to
            // be true; an absent extra counts as false.
            if (resultCode == -1 && returnIntent != null && returnIntent.getBooleanExtra("EXTRAS_IS_PAYMENT_SUCCESS", false)) {
                (fragment.activity as McDBaseActivity).setAddNewCardSuccess(true)
                // From the basket with a new method id, the result intent is forwarded to the
                // caller and the screen closes. Otherwise the screen stays and the cash option is
                // refreshed.
                if (fragment.fromBasket && returnIntent.hasExtra("CUSTOMER_PAYMENT_METHOD_ID")) {
                    returnIntent.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
                    returnIntent.putExtra("NEW_CARD_ADDED_SUCCESSFULLY", true)
                    // activity!! throws if the fragment is detached when the result arrives.
                    fragment.activity!!.setResult(-1, returnIntent)
                    fragment.activity!!.finish()
                } else {
                    fragment.updateCashOption(true)
                }
            } else if (resultCode == 0 && returnIntent != null) {
                val paymentError: String? = returnIntent.getStringExtra("EXTRAS_PAYMENT_ERROR_MESSAGE")
                // A non-empty error message from the extra is shown as INFO. When it is absent or
                // empty, the generic message is shown as WARNING.
                if (AppCoreUtils.isNotEmpty(paymentError)) {
                    (fragment.activity as BaseActivity).showErrorNotification(paymentError, false, true, AlertType.INFO)
                } else {
                    (fragment.activity as BaseActivity).showErrorNotification(fragment.getString(R.string.generic_error_message), false, true, AlertType.WARNING)
                }
            }
        }

        @JvmStatic
        fun traceRefreshIfNotLoaded(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            refreshIfNotLoaded(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun traceResumeScreen(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            resumeScreen(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun returnSelectedAccount(fragment: PaymentMethodsFragment, payload: PaymentAccount, returnIntent: Intent, point: JoinPoint?) {
            // Marks the choice as not cash and returns the account's customer payment method id.
            // Then it finishes with RESULT_OK.
            returnIntent.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
            returnIntent.putExtra("CURBSIDE_PAYMENT_CARD_ID", payload.getCustomerPaymentMethodId())
            fragment.activity!!.setResult(-1, returnIntent)
            fragment.activity!!.finish()
        }

        @JvmStatic
        fun submitGooglePayWallet(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet?, point: JoinPoint?) {
            // The application context is passed, not the activity. The callback keeps the fragment
            // for the response.
            GooglePayHelper.getInstance().submitWallet(paymentWallet, fragment.activity!!.getApplicationContext(), true, GooglePayWalletCallback(fragment))
        }

        @JvmStatic
        fun traceAddCardResult(fragment: PaymentMethodsFragment, resultCode: Int, returnIntent: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleAddCardResult(fragment, resultCode, returnIntent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun startKlarnaAccount(fragment: PaymentMethodsFragment, intent: Intent?, point: JoinPoint?) {
            // 1003 is the request code handed to the account handler, with this fragment as the
            // launcher.
            DataSourceHelper.getPaymentModuleInteractor().launchAccountHandler("KLARNA_ACCOUNT_HANDLER", intent, fragment, 1003, true)
        }

        @JvmStatic
        fun startScreen(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            fragment.superOnStart()
            // The metric is recorded on every start, after super.onStart has run.
            PerfAnalyticsInteractor.getInstance().recordMetric("Payment Methods Screen", "firstMeaningfulDisplay")
        }

        @JvmStatic
        fun traceReturnSelectedAccount(fragment: PaymentMethodsFragment, payload: PaymentAccount, returnIntent: Intent, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            returnSelectedAccount(fragment, payload, returnIntent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showLinkedPaymentEmptyState(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            // Needs both an empty item list and an enabled fragment. Otherwise the current layout
            // is left as is.
            if (AppCoreUtils.isEmpty(fragment.paymentItems) && fragment.isEnabled()) {
                fragment.setLoadingVisible(false)
                // 8 is View.GONE and 0 is View.VISIBLE. The card list is swapped out for the
                // linked payment panel.
                fragment.cardListLayout.setVisibility(8)
                fragment.linkedPaymentContainer.setVisibility(0)
                fragment.mLinkedPaymentHeader.setText(fragment.getString(R.string.linked_payment_heading))
                // The sub header wording depends on whether the loyalty pass is shown.
                fragment.mLinkedPaymentSubHeader.setText(if (ArchPassUtil.shouldShowLoyaltyPass()) fragment.getString(R.string.googlepay_cant_used_loyalty) else fragment.getString(R.string.googlepay_cant_used))
            }
        }

        @JvmStatic
        fun traceSubmitGooglePayWallet(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            submitGooglePayWallet(fragment, paymentWallet, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun traceStartKlarnaAccount(fragment: PaymentMethodsFragment, intent: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            startKlarnaAccount(fragment, intent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun traceStartScreen(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            startScreen(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    /**
     * Each entry builds a join point from the static part it passes and reports under that part,
     * whatever the part is named. Its arguments are kept in the same order as the parameters.
     */
    fun updateKlarnaVisibility(wallet: PaymentWallet?) {
        val point: JoinPoint = Factory.makeJP(handleKlarnaProviderPoint, this, this, wallet)
        // The cast holds because the AspectJ runtime's join point implementation is also a
        // ProceedingJoinPoint.
        aroundUpdateKlarnaVisibility(this, wallet, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun launchPaypalAccountHandler() {
        val point: JoinPoint = Factory.makeJP(launchPaypalAccountHandlerPoint, this, this)
        aroundLaunchPaypalAccountHandler(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateLinkedPaymentCard() {
        val point: JoinPoint = Factory.makeJP(checkCardAndShowLPPoint, this, this)
        aroundUpdateLinkedPaymentCard(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onPaymentError(e: McDException?, info: PerfHttpErrorInfo?) {
        val point: JoinPoint = Factory.makeJP(onPaymentErrorPoint, this, this, e, info)
        aroundOnPaymentError(this, e, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setupAddCardView(view: View?) {
        val point: JoinPoint = Factory.makeJP(cardClickPoint, this, this, view)
        aroundSetupAddCardView(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun shouldShowCashOption(): Boolean {
        val point: JoinPoint = Factory.makeJP(shouldShowCashOptionPoint, this, this)
        // The advice returns a boxed value, which is unboxed here.
        return Conversions.booleanValue(aroundShouldShowCashOption(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun handleActivityResult(resultCode: Int, intent: Intent?) {
        // Primitive arguments are boxed through Conversions before being stored on the join point.
        val point: JoinPoint = Factory.makeJP(activityResultPoint, this, this, Conversions.intObject(resultCode), intent)
        aroundHandleActivityResult(this, resultCode, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshPaymentMethods() {
        val point: JoinPoint = Factory.makeJP(refreshPaymentMethodsPoint, this, this)
        aroundRefreshPaymentMethods(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun checkPaymentAccounts(list: List<PaymentAccount>?): Boolean {
        val point: JoinPoint = Factory.makeJP(checkKlarnaAccountExistsPoint, this, this, list)
        return Conversions.booleanValue(aroundCheckPaymentAccounts(this, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun bindKlarnaTap(view: View?) {
        val point: JoinPoint = Factory.makeJP(deleteClickPoint, this, this, view)
        aroundBindKlarnaTap(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleAddNewCardResult() {
        val point: JoinPoint = Factory.makeJP(addFlowPoint, this, this)
        aroundHandleAddNewCardResult(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showSavedCardsSection() {
        val point: JoinPoint = Factory.makeJP(hideLoadingPoint, this, this)
        aroundShowSavedCardsSection(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun markAccountPreferred(position: Int) {
        val point: JoinPoint = Factory.makeJP(markAccountPreferredPoint, this, this, Conversions.intObject(position))
        aroundMarkAccountPreferred(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun populateCardList() {
        val point: JoinPoint = Factory.makeJP(deleteAccountPoint, this, this)
        aroundPopulateCardList(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun releaseViews() {
        val point: JoinPoint = Factory.makeJP(cleanUpPoint, this, this)
        aroundReleaseViews(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun bindPaypalTap(view: View?) {
        val point: JoinPoint = Factory.makeJP(addCardClickPoint, this, this, view)
        aroundBindPaypalTap(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showLinkedPaymentUpdateError(e: McDException?) {
        val point: JoinPoint = Factory.makeJP(showLinkedPaymentUpdateErrorPoint, this, this, e)
        aroundShowLinkedPaymentUpdateError(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showLinkedPaymentDialog() {
        val point: JoinPoint = Factory.makeJP(clearAccountsPoint, this, this)
        aroundShowLinkedPaymentDialog(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun markCardPreferred(position: Int) {
        val point: JoinPoint = Factory.makeJP(markCardPreferredPoint, this, this, Conversions.intObject(position))
        aroundMarkCardPreferred(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateSavedCardsVisibility() {
        val point: JoinPoint = Factory.makeJP(goBackPoint, this, this)
        aroundUpdateSavedCardsVisibility(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun trackAddPaymentMethodAnalytics() {
        val point: JoinPoint = Factory.makeJP(commonAnalyticsFieldsForBeaconPoint, this, this)
        aroundTrackAddPaymentMethodAnalytics(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun bindVenmoTap(view: View?) {
        val point: JoinPoint = Factory.makeJP(initAddVenmoViewsPoint, this, this, view)
        aroundBindVenmoTap(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshLinkedPaymentSection() {
        val point: JoinPoint = Factory.makeJP(googlePayInfoPoint, this, this)
        aroundRefreshLinkedPaymentSection(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun applyDefaultPayment(resultCode: Int, intent: Intent?) {
        val point: JoinPoint = Factory.makeJP(bankResultPoint, this, this, Conversions.intObject(resultCode), intent)
        aroundApplyDefaultPayment(this, resultCode, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun resolveSelectedPayment() {
        val point: JoinPoint = Factory.makeJP(resolveSelectedPaymentPoint, this, this)
        aroundResolveSelectedPayment(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun checkEligibility() {
        val point: JoinPoint = Factory.makeJP(eligibilityPoint, this, this)
        aroundCheckEligibility(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setLoadingVisible(visible: Boolean) {
        val point: JoinPoint = Factory.makeJP(setLoadingVisiblePoint, this, this, Conversions.booleanObject(visible))
        aroundSetLoadingVisible(this, visible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setupPrivacyLinks(view: View?) {
        val point: JoinPoint = Factory.makeJP(initPrivacyLinkPoint, this, this, view)
        aroundSetupPrivacyLinks(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showPaymentTurnedOff() {
        val point: JoinPoint = Factory.makeJP(handleLpTurnOffUIPoint, this, this)
        aroundShowPaymentTurnedOff(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setDefaultPaymentMethod(resultCode: Int, intent: Intent?, enabled: Boolean) {
        // With more than two arguments, they go in as one array, since the two-argument form of
        // makeJP cannot take them.
        val point: JoinPoint = Factory.makeJP(setDefaultPaymentMethodPoint, this, this, arrayOf<Any?>(Conversions.intObject(resultCode), intent, Conversions.booleanObject(enabled)))
        aroundSetDefaultPaymentMethod(this, resultCode, intent, enabled, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun removePaymentItem(position: Int) {
        val point: JoinPoint = Factory.makeJP(removePaymentItemPoint, this, this, Conversions.intObject(position))
        aroundRemovePaymentItem(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun readArguments() {
        val point: JoinPoint = Factory.makeJP(disableAddPoint, this, this)
        aroundReadArguments(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showAddPaymentDisclaimer() {
        val point: JoinPoint = Factory.makeJP(showAddPaymentDisclaimerPoint, this, this)
        aroundShowAddPaymentDisclaimer(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun bindViews(view: View?) {
        val point: JoinPoint = Factory.makeJP(cardRowPoint, this, this, view)
        aroundBindViews(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun selectPaymentAccount(resultCode: Int, intent: Intent?) {
        val point: JoinPoint = Factory.makeJP(googlePayResultPoint, this, this, Conversions.intObject(resultCode), intent)
        aroundSelectPaymentAccount(this, resultCode, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun addPaymentAccounts(list: List<PaymentAccount>?, intent: Intent?) {
        val point: JoinPoint = Factory.makeJP(addPaymentAccountsPoint, this, this, list, intent)
        aroundAddPaymentAccounts(this, list, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showLinkedPaymentLayout(mode: Int, showHeader: Boolean, showSubHeader: Boolean, showButton: Boolean) {
        val point: JoinPoint = Factory.makeJP(showLinkedPaymentLayoutPoint, this, this, arrayOf<Any?>(Conversions.intObject(mode), Conversions.booleanObject(showHeader), Conversions.booleanObject(showSubHeader), Conversions.booleanObject(showButton)))
        aroundShowLinkedPaymentLayout(this, mode, showHeader, showSubHeader, showButton, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateCashOption(enabled: Boolean) {
        val point: JoinPoint = Factory.makeJP(cashOptionPoint, this, this, Conversions.booleanObject(enabled))
        trackUpdateWrapper(this, enabled, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshAccountSection() {
        val point: JoinPoint = Factory.makeJP(accountPart, this, this)
        trackSecondaryWrapper(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showPaymentCardSaved() {
        val point: JoinPoint = Factory.makeJP(addCardResultNotificationPoint, this, this)
        trackShowPaymentCardSaved(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isPaymentCardLimitReached(): Boolean {
        val point: JoinPoint = Factory.makeJP(googlePayAvailablePoint, this, this)
        return Conversions.booleanValue(trackIsPaymentCardLimitReached(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun handlePaymentFailure(e: McDException?) {
        val point: JoinPoint = Factory.makeJP(handleMarkCardPreferredErrorPoint, this, this, e)
        trackShowPaymentError(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
