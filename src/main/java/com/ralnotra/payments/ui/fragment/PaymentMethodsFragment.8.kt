package com.ralnotra.payments.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RelativeLayout

import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.payment.venmo.VenmoHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.PerformanceAnalyticsHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.R
import com.ralnotra.payments.aop.AspectLogging
import com.ralnotra.payments.ui.adapter.PaymentCardListAdapter
import com.ralnotra.payments.ui.presenter.PaymentMethodsPresenterImpl
import com.ralnotra.payments.ui.view.PaymentMethodsView

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Shows the payment methods
 * @see McDBaseFragment
 */
open class PaymentMethodsFragment : McDBaseFragment(), View.OnClickListener, AdapterView.OnItemClickListener,
    PaymentMethodsView, PaymentCardListAdapter.ListViewClickListener, LinkedPaymentBottomSheetDialog.OnLinkedPaymentSelectListener {

    /**
     * lateinit: reading any of these before it is assigned throws
     * UninitializedPropertyAccessException, and the companion bodies read them directly.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    /* List Layout */
    lateinit var mCardListLayout: RelativeLayout
    lateinit var mCashLayout: RelativeLayout

    /**
     * Changed only when markPreferredLinkedCardBody finds a card with a matching stored payment
     * id; otherwise it keeps its previous value.
     */
    var mCurrentPaymentId: String? = null

    var isLoading: Boolean = false

    /**
     * Cards from a handled add result are appended here, and currentCardCount then follows the
     * size of the whole list.
     */
    lateinit var paymentCardsList: MutableList<PaymentCard>

    private lateinit var mCashRestricted: McDTextView
    private lateinit var mSavedCardsHeader: McDTextView

    var mIsFromBasket = false

    var mIsCashRestricted = false

    /**
     * After a handled add result both counts hold the same value. For example, 2 cards plus 1
     * added gives 3 and 3.
     */
    var currentCardCount: Int = 0
    var mPreviousCardCount: Int = 0

    lateinit var mPresenter: PaymentMethodsPresenterImpl

    /**
     * Used only as debug log text for result codes that handleVenmoResultBody has no branch for.
     */
    var defaultErrorMessage = "Handle default Error if any"

    /**
     * Makes the Cash Layout accessible
     */
    private fun makeContentAccessible() {
        // Each wrapper builds a join point for this instance and hands it to the matching advice,
        // which runs the body and then records it.
        val point: JoinPoint = Factory.makeJP(makeContentAccessibleStaticPart, this, this)
        makeContentAccessibleAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun invokeAdvisedAction() {
        val point: JoinPoint = Factory.makeJP(advisedActionStaticPart, this, this)
        invokeAdvisedActionAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * These static parts start as null. Join points built from them carry whatever has been
     * assigned here at that moment.
     */
    companion object {

        @JvmField
        var cancelDialogClickStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var makeContentAccessibleStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var advisedActionStaticPart: JoinPoint.StaticPart? = null

        // Each advice runs the woven body, then reports the join point to the telemetry manager if one is available.

        @JvmStatic
        fun start3DSFlowAdvice(
            fragment: PaymentMethodsFragment, card: PaymentCard?, paymentData: String?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            start3DSFlowBody(fragment, card, paymentData, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both timing arguments are always 0L in these advices.
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            // Advices always return null, so the advised methods yield no value.
            return null
        }

        @JvmStatic
        fun onVenmoSelectedBody(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            AnalyticsHelper.getInstance().setProperty("content.name", "Venmo")
            fragment.launchVenmoFlow()
        }

        @JvmStatic
        fun deliverResultAdvice(
            fragment: PaymentMethodsFragment, resultCode: Int, data: Intent?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            deliverResultBody(fragment, resultCode, data, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onDeleteConfirmedBody(
            fragment: PaymentMethodsFragment, position: Int, dialog: DialogInterface, which: Int,
            point: JoinPoint?
        ) {
            // The dialog closes before removal starts, and prepareCardRemoval must stay ahead of
            // removeCard for the same position.
            dialog.dismiss()
            fragment.prepareCardRemoval()
            fragment.removeCard(position)
        }

        @JvmStatic
        fun performAdvisedTaskAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            performAdvisedTaskBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onVenmoSelectedAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onVenmoSelectedBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showPaymentWalletBody(fragment: PaymentMethodsFragment, wallet: PaymentWallet, point: JoinPoint?) {
            // With no providers nothing is bound, so the Venmo listener and wallet list keep their
            // earlier state.
            if (AppCoreUtils.isNotEmpty(wallet.paymentProviders)) {
                fragment.bindWallet(wallet)
                fragment.setupVenmoWallet(wallet)
                fragment.updateWalletList(wallet)
                fragment.refreshWalletState(wallet)
            }
        }

        @JvmStatic
        fun onDeleteConfirmedAdvice(
            fragment: PaymentMethodsFragment, position: Int, dialog: DialogInterface, which: Int,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            onDeleteConfirmedBody(fragment, position, dialog, which, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onCardsLoadFailedBody(
            fragment: PaymentMethodsFragment, exception: McDException?, errorInfo: PerfHttpErrorInfo?,
            point: JoinPoint?
        ) {
            // Once the activity is gone nothing runs, not even the loading flag or UI updates.
            if (fragment.isActivityAlive()) {
                fragment.isLoading = true
                fragment.handleDeleteAccount()
                fragment.updateRemovedAccountsUi()
                // A null exception still refreshes the removed-accounts UI but shows no error.
                if (exception != null) {
                    fragment.showPaymentError(exception, errorInfo)
                }
            }
        }

        @JvmStatic
        fun setCardIconBody(fragment: PaymentMethodsFragment, view: ImageView, cardType: String?, point: JoinPoint?) {
            view.setImageDrawable(
                fragment.mContext.getDrawable(
                    DataSourceHelper.getPaymentModuleInteractor().getCardIconResource(cardType, fragment.mContext)
                )
            )
        }

        /**
         * Mark the selected card as preferred for payment.
         * @param paymentId - stored payment id of the card
         */
        @JvmStatic
        fun markPreferredLinkedCardBody(fragment: PaymentMethodsFragment, paymentId: String?, point: JoinPoint?) {
            for (card: PaymentCard in fragment.paymentCardsList) {
                // !! throws NullPointerException for a null paymentId as soon as the list holds a
                // card. An empty list returns without reading it.
                if (paymentId!! == card.storedPaymentId) {
                    // Only the first matching card is marked, and flags on other cards are not
                    // cleared here.
                    card.setPreferredForLinkedPayment(true)
                    fragment.mCurrentPaymentId = paymentId
                    break
                }
            }
        }

        /*
        Handle AddNewCardFragment onActivity result.
         */
        @JvmStatic
        fun handleCardAddResultBody(
            fragment: PaymentMethodsFragment, cards: List<PaymentCard>?, result: CardResult?,
            aData: Intent?, point: JoinPoint?
        ) {
            // When isNotEmpty rejects cards, nothing below runs, so isLoading and the host's
            // add-success flag are left as they were.
            if (AppCoreUtils.isNotEmpty(cards)) {
                fragment.setLoadingVisible(false)
                // Result code 31082 shows only a success notice. The cards are not appended and
                // the counts are not changed.
                if (result != null && result.resultCode == 31082) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(R.string.payment_card_updated, false, false, AlertType.SUCCESS)
                } else {
                    fragment.paymentCardsList.addAll(cards!!)
                    // This counts the whole list after appending, not just the new cards.
                    fragment.currentCardCount = fragment.paymentCardsList.size
                    fragment.handleCardsIntent(cards, aData)
                    fragment.refreshPaymentState()
                }
                (fragment.getHostActivity() as McDBaseActivity).resetAddNewCardSuccess()
                fragment.isLoading = false
                fragment.handleDeleteAccount()
                // The list layout is only ever made visible here, never hidden.
                if (fragment.isEnabled) {
                    fragment.mCardListLayout.setVisibility(View.VISIBLE)
                }
                // Set last so it equals the count just computed. In the 31082 branch it copies the
                // unchanged count.
                fragment.mPreviousCardCount = fragment.currentCardCount
            }
        }

        @JvmStatic
        fun showPaymentWalletAdvice(
            fragment: PaymentMethodsFragment, wallet: PaymentWallet, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            showPaymentWalletBody(fragment, wallet, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onCancelDialogClick(dialog: DialogInterface, id: Int) {
            // This is a static handler, so the join point has no this or target, only the dialog
            // and the boxed id.
            val point: JoinPoint = Factory.makeJP(cancelDialogClickStaticPart, null, null, dialog, Conversions.intObject(id))
            onCancelDialogClickAdvice(dialog, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun onCardsLoadFailedAdvice(
            fragment: PaymentMethodsFragment, exception: McDException?, errorInfo: PerfHttpErrorInfo?,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            onCardsLoadFailedBody(fragment, exception, errorInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setCardIconAdvice(
            fragment: PaymentMethodsFragment, view: ImageView, cardType: String?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            setCardIconBody(fragment, view, cardType, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun markPreferredLinkedCardAdvice(
            fragment: PaymentMethodsFragment, paymentId: String?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            markPreferredLinkedCardBody(fragment, paymentId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleCardAddResultAdvice(
            fragment: PaymentMethodsFragment, cards: List<PaymentCard>?, result: CardResult?, aData: Intent?,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            handleCardAddResultBody(fragment, cards, result, aData, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onCancelDialogClickBody(dialog: DialogInterface, id: Int, point: JoinPoint?) {
            // cancel rather than dismiss, so any cancel listener on the dialog fires.
            dialog.cancel()
        }

        @JvmStatic
        fun showCardErrorNotificationBody(fragment: PaymentMethodsFragment, exception: McDException?, point: JoinPoint?) {
            // With a dead activity there is no notification and no UI refresh.
            if (fragment.isActivityAlive()) {
                if (exception != null) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(
                            AccountDataSourceConnector.getInstance().getLocalizedMessage(exception), false, true,
                            exception, AlertType.WARNING
                        )
                } else {
                    PerfAnalyticsInteractor.getInstance().logException(exception, "")
                }
                fragment.updateRemovedAccountsUi()
            }
        }

        @JvmStatic
        fun trackBackEndErrorBody(fragment: PaymentMethodsFragment, sourceForErrorTracking: String?, point: JoinPoint?) {
            AnalyticsHelper.getInstance().trackPageAlert("none", sourceForErrorTracking, "Back-End")
        }

        @JvmStatic
        fun setupVenmoWalletBody(fragment: PaymentMethodsFragment, wallet: PaymentWallet?, point: JoinPoint?) {
            // The listener captures this fragment and this wallet and is set on the shared helper
            // instance.
            VenmoHelper.getInstance().setListener(VenmoWalletCallback(fragment, wallet))
        }

        @JvmStatic
        fun onCancelDialogClickAdvice(
            dialog: DialogInterface, id: Int, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onCancelDialogClickBody(dialog, id, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showCardErrorNotificationAdvice(
            fragment: PaymentMethodsFragment, exception: McDException?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            showCardErrorNotificationBody(fragment, exception, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun finishWithResultBody(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            val intent = Intent()
            // From the basket only the method id is returned. Otherwise the cash flag and the
            // curbside card id are returned. Both ids are -1.
            if (fragment.mIsFromBasket) {
                intent.putExtra("CUSTOMER_PAYMENT_METHOD_ID", -1)
            } else {
                intent.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
                intent.putExtra("CURBSIDE_PAYMENT_CARD_ID", -1)
            }
            // -1 is Activity.RESULT_OK, and the host finishes right after.
            fragment.getHostActivity().setResult(-1, intent)
            fragment.getHostActivity().finish()
        }

        @JvmStatic
        fun trackBackEndErrorAdvice(
            fragment: PaymentMethodsFragment, sourceForErrorTracking: String?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            trackBackEndErrorBody(fragment, sourceForErrorTracking, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleActivityResultBody(fragment: PaymentMethodsFragment, aRequestCode: Int, aData: Intent?, point: JoinPoint?) {
            // Only -1 and -2 with non-null data are handled. Anything else, or null data, clears
            // the selection.
            if (aRequestCode == -1 && aData != null) {
                // The extra is a key into DataPassUtils, not the card list itself. It is -1 when
                // absent.
                val intExtra: Int = aData.getIntExtra("EXTRAS_PAYMENT_CARD_LIST", -1)
                var cards: List<PaymentCard>? = null
                var result: CardResult? = null
                try {
                    result = DataPassUtils.getInstance().getData(intExtra) as CardResult?
                    cards = fragment.getCardsFromResult(result)
                } catch (e: ClassCastException) {
                    PerformanceAnalyticsHelper.getInstance().trackException(e, null)
                }
                // Order: handle the add result, run setup, reset state, then reload methods
                // through the presenter.
                fragment.handleCardAddResult(cards, result, aData)
                fragment.setup()
                fragment.resetState()
                fragment.mPresenter.loadPaymentMethods()
            } else if (aRequestCode == -2 && aData != null) {
                // ERROR_CODE defaults to -1 when it is missing.
                fragment.handleCardIntent(aData.getIntExtra("ERROR_CODE", -1), aData)
            } else {
                fragment.clearSelection()
            }
        }

        @JvmStatic
        fun setupVenmoWalletAdvice(
            fragment: PaymentMethodsFragment, wallet: PaymentWallet?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            setupVenmoWalletBody(fragment, wallet, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onItemClickBody(
            fragment: PaymentMethodsFragment, aAdapterView: AdapterView<*>, aView: View?, aPosition: Int,
            aId: Long, point: JoinPoint?
        ) {
            // Clicks from any other adapter view are ignored.
            if (aAdapterView.getId() == R.id.paymentMethodSavedCardsDisplay) {
                // For a disabled item the click is announced for accessibility and handling stops,
                // with no breadcrumb, result or removal.
                if (fragment.isItemAtPosition(aPosition)) {
                    //Disabled Card, it ignores the click.
                    AccessibilityUtil.say(fragment.getString(R.string.acs_card_disabled))
                    return
                }
                AppCoreUtils.recordBreadCrumbForPaymentCard("Selected Credit Card", null)
                val resultIntent = Intent()
                // Cash-restricted mode picks handleActivityResult. Otherwise handleWalletResult
                // fills the intent.
                if (fragment.mIsCashRestricted) {
                    fragment.handleActivityResult(aPosition, resultIntent)
                } else {
                    fragment.handleWalletResult(aPosition, resultIntent)
                }
                // removeItem runs after the result handler for the same position.
                fragment.removeItem(aPosition)
            }
        }

        @JvmStatic
        fun finishWithResultAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            finishWithResultBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackLinkedPaymentUpdateErrorBody(fragment: PaymentMethodsFragment, exception: McDException?, point: JoinPoint?) {
            // Page name and context are set before the alert so it is tracked under this page.
            fragment.analyticsHelper.setProperty("page.pageName", "Account > Payment Method")
            fragment.analyticsHelper.setPageContext("Account > Payment Method", null)
            fragment.analyticsHelper.setProperty("event.name", "Account > Payment Method > Alert ")
            // A null exception gives an empty alert code. Otherwise the alert code is errorCode as
            // text.
            fragment.analyticsHelper.trackPageAlert(
                (if (exception != null) exception.errorCode else "").toString(),
                fragment.getStringSafely(R.string.linked_payment_update_error_msg), "Back-End"
            )
        }

        @JvmStatic
        fun handleActivityResultAdvice(
            fragment: PaymentMethodsFragment, aRequestCode: Int, aData: Intent?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            handleActivityResultBody(fragment, aRequestCode, aData, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun makeContentAccessibleBody(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.mCashLayout)
        }

        @JvmStatic
        fun onItemClickAdvice(
            fragment: PaymentMethodsFragment, aAdapterView: AdapterView<*>, aView: View?, aPosition: Int,
            aId: Long, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            onItemClickBody(fragment, aAdapterView, aView, aPosition, aId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Item clicks are recorded as clicks, while every other advice records an
                // execution.
                manager.recordClick(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackLinkedPaymentUpdateErrorAdvice(
            fragment: PaymentMethodsFragment, exception: McDException?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            trackLinkedPaymentUpdateErrorBody(fragment, exception, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleVenmoResultBody(fragment: PaymentMethodsFragment, resultCode: Int, aData: Intent?, point: JoinPoint?) {
            // The cash layout is taken out of accessibility before any result code is checked,
            // even for code 0 or null data.
            if (AccessibilityUtil.isAccessibilityEnabled()) {
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.mCashLayout)
            }
            // Result code 0 or null data ends handling here.
            if (resultCode != 0 && aData != null) {
                // Codes 5002, 5003, 7002 and 8002 each have a branch. Any other code only logs.
                if (resultCode != 5002) {
                    if (resultCode != 5003) {
                        if (resultCode != 7002) {
                            if (resultCode != 8002) {
                                McDLog.debug("PaymentMethodsFragment", fragment.defaultErrorMessage)
                            } else {
                                fragment.handleStringIntent("venmoRedirectResult", aData)
                            }
                        } else {
                            val intExtra: Int = aData.getIntExtra("addVenmoError", -1)
                            // For 7002 the stored exception's errorCode decides. Only fraud
                            // declines get a notification, and other codes pass silently.
                            if (PaymentUtils.isFraudDecline((DataPassUtils.getInstance().getData(intExtra) as McDException).errorCode)) {
                                (fragment.getHostActivity() as BaseActivity)
                                    .showErrorNotification(
                                        R.string.fraud_card_registration_decline, false, true, null,
                                        AlertType.ERROR
                                    )
                            }
                        }
                    } else {
                        (fragment.getHostActivity() as BaseActivity)
                            .showErrorNotification(
                                R.string.venmo_app_not_installed, false, true, null,
                                AlertType.WARNING
                            )
                    }
                } else {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(R.string.payment_venmo_sdk_error, false, true, AlertType.WARNING)
                }
            }
        }

        @JvmStatic
        fun makeContentAccessibleAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            makeContentAccessibleBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onPauseBody(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            // superOnPause runs before the two screen timers are ended.
            fragment.superOnPause()
            PerfAnalyticsInteractor.getInstance().endScreen("Payment Methods Screen")
            PerfAnalyticsInteractor.getInstance().endScreen("newCreditCard")
        }

        @JvmStatic
        fun updateHeaderVisibilityBody(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            // Exactly one of the cash-restricted notice and the saved-cards header is visible.
            fragment.mCashRestricted.setVisibility(if (fragment.mIsCashRestricted) View.VISIBLE else View.GONE)
            fragment.mSavedCardsHeader.setVisibility(if (fragment.mIsCashRestricted) View.GONE else View.VISIBLE)
            if (fragment.mIsFromBasket) {
                (fragment.getHostActivity() as McDBaseActivity).hideBasketLayout()
            }
            // The header text is set whether or not the header is visible.
            fragment.mSavedCardsHeader.setText(fragment.getString(R.string.account_payment_method))
        }

        @JvmStatic
        fun showPaymentErrorBody(
            fragment: PaymentMethodsFragment, mcdException: McDException, errorInfo: PerfHttpErrorInfo?,
            point: JoinPoint?
        ) {
            // serviceErrorCode 50062 is checked first, ahead of every errorCode test, and only
            // when errorInfo is non-null.
            if (mcdException.errorInfo != null && mcdException.errorInfo.serviceErrorCode == 50062) {
                (fragment.getHostActivity() as BaseActivity)
                    .showErrorNotification(R.string.payment_connect_error, false, true, errorInfo, AlertType.WARNING)
            } else if (mcdException.errorCode != 30967 && mcdException.errorCode != 30968) {
                // Codes 30967 and 30968 skip this and fall to the authentication-failure notice,
                // so the fraud check never sees them.
                if (PaymentUtils.isFraudDecline(mcdException.errorCode)) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(
                            R.string.fraud_card_registration_decline, false, true, errorInfo,
                            AlertType.ERROR
                        )
                } else if (mcdException.errorCode != -14009 && mcdException.errorCode != -14010) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(
                            AccountDataSourceConnector.getInstance().getLocalizedMessage(mcdException), false, true,
                            mcdException, AlertType.WARNING
                        )
                    // Only the generic warning path logs to performance analytics. Codes -14009
                    // and -14010 show nothing and log nothing.
                    PerfAnalyticsInteractor.getInstance().logException(mcdException, "")
                }
            } else {
                (fragment.getHostActivity() as BaseActivity)
                    .showErrorNotification(
                        R.string.payment_card_not_added_authentication_failure, false, true, errorInfo,
                        AlertType.WARNING
                    )
            }
        }

        @JvmStatic
        fun handleVenmoResultAdvice(
            fragment: PaymentMethodsFragment, resultCode: Int, aData: Intent?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            handleVenmoResultBody(fragment, resultCode, aData, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
