package com.ralnotra.payments.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.account.network.model.request.DefaultPaymentInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.payment.model.PaymentProviderConfig
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.util.CheckInFlowHelper
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.R
import com.ralnotra.payments.aop.AspectLogging
import com.ralnotra.payments.core.PaymentCardOperationImpl
import com.ralnotra.payments.ui.adapter.PaymentCardListAdapter
import com.ralnotra.payments.ui.presenter.PaymentMethodsPresenterImpl
import com.ralnotra.payments.ui.view.PaymentMethodsView

import java.util.ArrayList

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Screen that lists saved cards and wallet accounts. Each handler body lives in the companion as a
 * static function, and a matching "Advice" function runs that body and then reports it to
 * GTManager when one is present.
 */
open class PaymentMethodsFragment : McDBaseFragment(), View.OnClickListener, AdapterView.OnItemClickListener, PaymentMethodsView, PaymentCardListAdapter.ListViewClickListener, LinkedPaymentBottomSheetDialog.OnLinkedPaymentSelectListener {
    lateinit var analyticsHelper: AnalyticsHelper
    /**
     * This is read by applySelectedPayment and must be assigned before that runs. Otherwise the
     * lateinit access throws.
     */
    lateinit var selectedPaymentId: String
    var requestCode = 0
    var isCashAvailable = false
    var isDefaultPaymentSet = false
    /**
     * The three lists are created empty in createView. Reading them earlier throws an
     * uninitialized-property error.
     */
    lateinit var paymentCards: MutableList<PaymentCard>
    lateinit var paymentAccounts: MutableList<PaymentAccount>
    lateinit var paymentItems: MutableList<Any>
    var cardListAdapter: PaymentCardListAdapter? = null
    private var mPaymentEdit: McDTextView? = null
    var emptyStateView: View? = null
    var fromBasket = false
    var isCashRestricted = false
    var previousCardCount = 0
    lateinit var cardOperation: PaymentCardOperationImpl
    lateinit var presenter: PaymentMethodsPresenterImpl
    var newCardProviderConfig: PaymentProviderConfig? = null
    /**
     * Logged as-is for PayPal result codes with no specific handling.
     */
    var defaultErrorMessage = "Handle default Error if any"

    private fun onDeleteDialogClick(i: Int, di: DialogInterface, i1: Int) {
        // The two ints are boxed so the join point carries all three arguments for the advice to
        // report.
        val point = Factory.makeJP(deleteDialogStaticPart, this, this, arrayOf<Any?>(Conversions.intObject(i), di, Conversions.intObject(i1)))
        onDeleteDialogClickAdvice(this, i, di, i1, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        @JvmField
        var deleteDialogStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var cancelDialogStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun trackPaymentMethodSelection(fragment: PaymentMethodsFragment, i: Int, point: JoinPoint) {
            // Nothing is tracked unless the screen was opened from the basket.
            if (fragment.fromBasket) {
                // The index only has to fall inside one of the two lists. For example, with 2
                // cards and 5 items, i = 3 still sets the value. The value stored does not depend
                // on i.
                if (AppCoreUtils.isNotEmpty(fragment.paymentCards) && i < fragment.paymentCards.size
                    || AppCoreUtils.isNotEmpty(fragment.paymentItems) && i < fragment.paymentItems.size
                ) {
                    AnalyticsHelper.getInstance().setAnalyticsValue("transaction.paymentMethod", AnalyticsHelper.getInstance().getPaymentMethodType())
                }
                AnalyticsHelper.getInstance().setAnalyticsValue("page.pageName", "Account > Payment Method")
                AnalyticsHelper.getInstance().setAnalyticsValue("page.pageType", "Account > Payment Method")
                AnalyticsHelper.getInstance().trackView("Account > Payment Method", null)
                AnalyticsHelper.getInstance().trackBeacon("Select Method", "Account Settings", "Ordering > Payments", "214")
            }
        }

        // PayPal and Venmo accounts are only listed when their flags allow it.
        @JvmStatic
        fun addWalletAccounts(fragment: PaymentMethodsFragment, wallet: PaymentWallet, point: JoinPoint) {
            // Accounts keep the wallet's order. PayPal is matched against a string resource and
            // Venmo against a literal, both ignoring case. The continue statements stop a gated
            // account from reaching the unconditional add below, even when its flag is false.
            for (account in wallet.paymentAccounts) {
                if (account.paymentMethodVariant
                        .equals(fragment.getString(com.ralnotra.order.R.string.PAYPAL), ignoreCase = true)
                ) {
                    if (fragment.isCashAvailable) {
                        fragment.paymentItems.add(account)
                    }
                    continue
                }
                if (account.paymentMethodVariant.equals("Venmo", ignoreCase = true)) {
                    if (fragment.isDefaultPaymentSet) {
                        fragment.paymentItems.add(account)
                    }
                    continue
                }
                fragment.paymentItems.add(account)
            }
        }

        @JvmStatic
        fun fetchCardAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The fetched card is returned unchanged. Telemetry is logged only after fetchCard
            // returns, with both time values passed as 0.
            val card = fetchCard(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, card)
            }
            return card
        }

        @JvmStatic
        fun onDeleteConfirmed(fragment: PaymentMethodsFragment, i: Int, di: DialogInterface, i1: Int, point: JoinPoint) {
            // The dialog is dismissed and the list refreshed before index i is selected, so i
            // applies to the refreshed list.
            di.dismiss()
            fragment.refreshView()
            fragment.selectCard(i)
        }

        @JvmStatic
        fun handleItemClickAdvice(
            fragment: PaymentMethodsFragment, view: View, i: Int, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Clicks are reported with logClick, while the other handlers use logMethod.
            handleItemClick(fragment, view, i, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logClick(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackPaymentMethodSelectionAdvice(
            fragment: PaymentMethodsFragment, i: Int, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            trackPaymentMethodSelection(fragment, i, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun addWalletAccountsAdvice(
            fragment: PaymentMethodsFragment, wallet: PaymentWallet, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            addWalletAccounts(fragment, wallet, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Handles the result codes of the PayPal flow.
        @JvmStatic
        fun handlePayPalResult(fragment: PaymentMethodsFragment, i: Int, intent: Intent?, point: JoinPoint) {
            // A result code of 0 or a null intent is ignored entirely. The 5001 warning and the
            // 6001 log also need a non-null intent.
            if (i != 0 && intent != null) {
                if (i != 5001) {
                    if (i != 6001) {
                        if (i != 7001) {
                            // Codes other than 5001, 6001, 7001 and 8001 only log
                            // defaultErrorMessage.
                            if (i != 8001) {
                                McDLog.debug("PaymentMethodsFragment", fragment.defaultErrorMessage)
                            } else {
                                // Code 8001 is passed on as a redirect result under the PayPal
                                // redirect key.
                                fragment.handleStringIntent("paypalRedirectResult", intent)
                            }
                        } else {
                            // The extra is a key into DataPassUtils, defaulting to -1. The stored
                            // object is cast to McDException. Only fraud error codes show a
                            // notice, and any other error code shows nothing.
                            val intExtra = intent.getIntExtra("addPayPalError", -1)
                            if (PaymentUtils.isFraudErrorCode((DataPassUtils.getInstance().getData(intExtra) as McDException).errorCode)) {
                                (fragment.getHostActivity() as BaseActivity)
                                    .showErrorNotification(
                                        R.string.fraud_card_registration_decline, false, true, null,
                                        AlertType.ERROR
                                    )
                            }
                        }
                    } else {
                        McDLog.debug("PaymentMethodsFragment", "Handle PayPal Cancel Code = 6001")
                    }
                } else {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(R.string.payment_paypal_sdk_error, false, true, AlertType.WARNING)
                }
            }
        }

        @JvmStatic
        fun onDeleteConfirmedAdvice(
            fragment: PaymentMethodsFragment, i: Int, di: DialogInterface, i1: Int, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            onDeleteConfirmed(fragment, i, di, i1, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleClick(fragment: PaymentMethodsFragment, view: View, point: JoinPoint) {
            // Ids are checked in order and the first match wins. A tap on the add-payment view
            // does nothing while offline.
            if (view.id == R.id.paymentMethodAddPaymentViewTap) {
                if (fragment.isNetworkAvailable()) {
                    fragment.onCreateSetup()
                }
            } else if (view.id == R.id.paymentMethodEditButton) {
                fragment.updateState()
            } else if (view.id == R.id.paymentMethodAddKlarnaViewTap) {
                fragment.finishScreen()
                fragment.setup()
                fragment.presenter.startKlarnaFlow(fragment.getHostActivity(), fragment.fromBasket, fragment.isCashRestricted)
            } else if (view.id == R.id.paymentMethodAddPaypalViewTap) {
                fragment.clearCards()
                fragment.showLoading()
                fragment.reloadPaymentMethods()
            } else if (view.id == R.id.paymentMethodAddVenmoViewTap) {
                fragment.initialize()
                fragment.showLoading()
                fragment.loadPaymentAccounts()
            } else if (view.id == R.id.paymentMethodLPMethodCellView) {
                fragment.hideLoadingState()
            } else if (view.id == R.id.paymentMethodNativeCellView && (fragment.fromBasket || fragment.isCashRestricted)) {
                // The preference is written before reloadCards runs.
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isGooglePayPreferredPaymentMethod", true)
                fragment.reloadCards()
            } else if (view.id == R.id.paymentMethodPrivacyStatementLink) {
                // The privacy link comes from the app configuration key, and the California notice
                // link comes from a string resource. Only the California link also sends a
                // tracking beacon.
                fragment.selectItem(AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy"))
            } else if (view.id == R.id.paymentMethodCaliforniaPrivacyNoticeLink) {
                fragment.selectItem(ApplicationContext.getContext().getString(R.string.california_notice_loyalty_url))
                AppCoreUtils.trackCCPABeaconForPayments("Account > Payment Method", "Account > Payment Method")
            }
        }

        @JvmStatic
        fun applySelectedPayment(fragment: PaymentMethodsFragment, point: JoinPoint) {
            // The id is compared as text with "-996". That value reloads the payment methods; any
            // other id is looked up in paymentItems and applied with the flag set.
            if (!fragment.selectedPaymentId.equals((-996).toString())) {
                fragment.handleResultWithFlag(PaymentUtils.getPaymentIndex(fragment.paymentItems, fragment.selectedPaymentId), Intent(), true)
            } else {
                fragment.presenter.loadPaymentMethods()
            }
        }

        @JvmStatic
        fun addNewCard(fragment: PaymentMethodsFragment, point: JoinPoint) {
            // While isGooglePayAvailable() returns true, only the limit alert is shown, and no
            // beacon, launch or breadcrumb follows. The alert text depends on fromBasket.
            if (fragment.isGooglePayAvailable()) {
                AppDialogUtils.showAlert(
                    fragment.getHostActivity(), "",
                    if (fragment.fromBasket) fragment.getHostActivity().getString(R.string.ordering_payment_card_limit)
                    else fragment.getHostActivity().getString(R.string.account_payment_card_limit)
                )
                return
            }
            AnalyticsHelper.getInstance().trackBeacon("Add Credit Card", "Account Settings", "Ordering > Payments", "215")
            fragment.presenter.launchAddCard(
                fragment.newCardProviderConfig, fragment.getHostActivity(), fragment.fromBasket,
                fragment.isCashRestricted, fragment.previousCardCount, false
            )
            AppCoreUtils.recordBreadCrumbForPaymentCard("Add New Credit Card", null)
        }

        @JvmStatic
        fun handlePayPalResultAdvice(
            fragment: PaymentMethodsFragment, i: Int, intent: Intent?, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            handlePayPalResult(fragment, i, intent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onCancelDialogClick(di: DialogInterface, i: Int) {
            // There is no this or target here, because the handler is static.
            val point = Factory.makeJP(cancelDialogStaticPart, null, null, di, Conversions.intObject(i))
            cancelDialogAdvice(di, i, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun handleClickAdvice(
            fragment: PaymentMethodsFragment, view: View, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleClick(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logClick(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun applySelectedPaymentAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            applySelectedPayment(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Without a card the native payment method becomes the default.
        @JvmStatic
        fun saveDefaultPayment(fragment: PaymentMethodsFragment, card: PaymentCard?, s: String?, z: Boolean, point: JoinPoint) {
            // When offline nothing happens and no message is shown. setup() runs before both
            // branches.
            if (fragment.isNetworkAvailable()) {
                fragment.setup()
                if (card != null) {
                    val info = DefaultPaymentInfo()
                    info.setNickName(card.nickName)
                    info.setCustomerPaymentMethodId(card.customerPaymentMethodId)
                    // z sets only the linked-payment preference. isPreferred is copied from the
                    // card unchanged, and s goes to the listener, not into the request.
                    info.setPreferredForLinkedPayment(z)
                    info.setPreferred(card.isPreferred)
                    info.setStoredPaymentId(card.storedPaymentId)
                    fragment.cardOperation.setDefaultPayment(info, DefaultPaymentListener(fragment, s))
                } else {
                    fragment.resetLinkedPayment()
                    PaymentUtils.setNativePaymentPreferred(true)
                    PaymentUtils.setNativePaymentSelected(true)
                    fragment.showGooglePayInfo()
                }
            }
        }

        @JvmStatic
        fun handleRedirectResult(fragment: PaymentMethodsFragment, s: String, intent: Intent?, point: JoinPoint) {
            // The intent extra is read under the result key s itself, with -1 when it is absent.
            // The else branch also runs when the screen came from the basket but the intent is
            // null.
            if (fragment.fromBasket && intent != null) {
                fragment.handleKeyedResult(s, intent.getIntExtra(s, -1), intent)
                fragment.setup()
                fragment.resetState()
                fragment.presenter.loadPaymentMethods()
            } else {
                fragment.updateCashOption(false)
                // Keys other than the Klarna, PayPal and Venmo redirect keys turn the cash option
                // off and show no notice.
                if ("klarnaRedirectResult" == s) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(R.string.Klarna_added, false, false, AlertType.SUCCESS)
                } else if ("paypalRedirectResult" == s) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(R.string.paypal_account_added, false, false, AlertType.SUCCESS)
                } else if ("venmoRedirectResult" == s) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(R.string.venmo_account_added, false, false, AlertType.SUCCESS)
                }
            }
        }

        @JvmStatic
        fun addNewCardAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            addNewCard(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun cancelDialog(di: DialogInterface, i: Int, point: JoinPoint) {
            di.cancel()
        }

        @JvmStatic
        fun createView(
            fragment: PaymentMethodsFragment, inflater: LayoutInflater, group: ViewGroup?,
            bundle: Bundle?, point: JoinPoint
        ): View {
            fragment.disableAddCardButton()
            PerfAnalyticsInteractor.trackScreenLoad(
                "Payment Methods Screen",
                true,
                "firstMeaningfulDisplay",
                "firstMeaningfulInteraction"
            )
            // The operation, presenter, helper and lists are assigned before the listener setup
            // and refreshCards below. This way the lateinit fields are set before those calls run.
            fragment.cardOperation = PaymentCardOperationImpl()
            fragment.presenter = PaymentMethodsPresenterImpl(fragment)
            fragment.analyticsHelper = AnalyticsHelper.getInstance()
            // Every instance gets request code 1000 here, replacing the initial 0.
            fragment.requestCode = 1000
            // attachToRoot is false because the returned view is attached by the container.
            val view: View = inflater.inflate(R.layout.fragment_payment_methods, group, false)
            (fragment.getHostActivity() as BaseActivity).showToolBarBackBtn()
            (fragment.getHostActivity() as BaseActivity).showHideArchusIcon(true)
            fragment.paymentCards = ArrayList()
            fragment.paymentAccounts = ArrayList()
            fragment.paymentItems = ArrayList()
            fragment.onCardRowClick(view)
            fragment.onCardViewClick(view)
            fragment.onDeleteClick(view)
            fragment.onAddNewCardClick(view)
            fragment.onLinkedPaymentClick(view)
            fragment.onLinkedCardSelected(view)
            fragment.refreshCards()
            return view
        }

        @JvmStatic
        fun saveDefaultPaymentAdvice(
            fragment: PaymentMethodsFragment, card: PaymentCard?, s: String?, z: Boolean,
            point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            saveDefaultPayment(fragment, card, s, z, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleRedirectResultAdvice(
            fragment: PaymentMethodsFragment, s: String, intent: Intent?, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            handleRedirectResult(fragment, s, intent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Switches the edit button between "edit" and "done" and updates the list accordingly.
        @JvmStatic
        fun toggleEditMode(fragment: PaymentMethodsFragment, point: JoinPoint) {
            // The mode is chosen by comparing the button's current text with the localized "edit"
            // string. Any other text, "done" included, switches back to edit mode.
            val s = fragment.mPaymentEdit!!.text.toString()
            val edit = R.string.edit
            if (s == fragment.getString(edit)) {
                val mPaymentEdit: TextView = fragment.mPaymentEdit!!
                val commonDone = R.string.common_done
                mPaymentEdit.text = fragment.getString(commonDone)
                fragment.mPaymentEdit!!.contentDescription = fragment.getString(commonDone)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.mPaymentEdit)
                AccessibilityUtil.changeAccessibilityDoubleTapAction(
                    fragment.mPaymentEdit,
                    fragment.getString(com.ralnotra.order.R.string.acs_menu_wall_activate)
                )
                fragment.presenter.setPaymentEditing(true)
                fragment.analyticsHelper.trackBeacon("Edit", "Account Settings", "Ordering > Payments", "317")
            } else {
                fragment.mPaymentEdit!!.text = fragment.getString(edit)
                fragment.mPaymentEdit!!.contentDescription = fragment.getString(edit)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.mPaymentEdit)
                AccessibilityUtil.changeAccessibilityDoubleTapAction(
                    fragment.mPaymentEdit,
                    fragment.getString(com.ralnotra.order.R.string.acs_menu_wall_activate)
                )
                fragment.presenter.setPaymentEditing(false)
            }
            val adapter = fragment.cardListAdapter
            if (adapter != null) {
                // Edit mode is read back from the presenter after the toggle. Without an adapter,
                // only the button and presenter change.
                adapter.setEditMode(fragment.presenter.isPaymentEditing())
                fragment.cardListAdapter!!.notifyDataSetChanged()
            }
        }

        @JvmStatic
        fun cancelDialogAdvice(
            di: DialogInterface, i: Int, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            cancelDialog(di, i, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun createViewAdvice(
            fragment: PaymentMethodsFragment, inflater: LayoutInflater, group: ViewGroup?,
            bundle: Bundle?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val view = createView(fragment, inflater, group, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, view)
            }
            return view
        }

        @JvmStatic
        fun showPaymentView(fragment: PaymentMethodsFragment, point: JoinPoint) {
            // The empty-state view is shown only when isEnabled() is false, and emptyStateView
            // must be non-null by then.
            if (!fragment.isEnabled()) {
                fragment.emptyStateView!!.visibility = View.VISIBLE
                PaymentUtils.setPaymentScreenState(PaymentUtils.PaymentScreenState.WITH_PAYMENT)
            }
        }

        // The id -999 stands for the currently selected card, which is then not marked as primary.
        @JvmStatic
        fun onDefaultPaymentChange(fragment: PaymentMethodsFragment, card: PaymentCard?, s: String, point: JoinPoint) {
            var paymentCard = card
            val isPrimaryPayment: Boolean
            // The match is on the string "-999", so a numeric id equal to -999 in another form
            // will not match. In that case the passed card is ignored and replaced by
            // getSelectedCard().
            if (s == (-999).toString()) {
                val selectedCard = fragment.getSelectedCard()
                isPrimaryPayment = false
                paymentCard = selectedCard
            } else {
                isPrimaryPayment = true
            }
            fragment.updateCard(paymentCard, s, isPrimaryPayment)
        }

        @JvmStatic
        fun showErrorResult(fragment: PaymentMethodsFragment, i: Int, intent: Intent?, point: JoinPoint) {
            val type = AlertType.ERROR
            // Code 11002 shows nothing. For other codes the intent must be non-null, because its
            // "ERROR_MESSAGE" extra is read unconditionally.
            if (i != 11002) {
                // Codes found in PAYMENT_WARNING_ERROR_CODES show a warning, and all other codes
                // show an error.
                val alertType = if (CheckInFlowHelper.isPaymentFailureErrorCodes(i, AppCoreConstants.PAYMENT_WARNING_ERROR_CODES)) AlertType.WARNING
                else type
                fragment.setItemSelected(i, true)
                val errorMessage = intent!!.getStringExtra("ERROR_MESSAGE")
                (fragment.getHostActivity() as BaseActivity).showErrorNotification(errorMessage, false, true, alertType)
            }
        }

        @JvmStatic
        fun toggleEditModeAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            toggleEditMode(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun destroyView(fragment: PaymentMethodsFragment, point: JoinPoint) {
            // showEmptyState() runs before the superclass teardown.
            fragment.showEmptyState()
            fragment.superOnDestroyView()
        }

        @JvmStatic
        fun showPaymentViewAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showPaymentView(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
