package com.ralnotra.payments.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.ralnotra.androidsdk.account.network.model.AccountRedirectResult
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.payment.model.PaymentMethod
import com.ralnotra.mcdcoreapp.payment.paypal.PayPalHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerformanceAnalyticsHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.payments.PaymentHelper
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.R
import com.ralnotra.payments.aop.AspectLogging
import com.ralnotra.payments.ui.activity.PaymentSelectorActivity
import com.ralnotra.payments.ui.adapter.PaymentCardListAdapter
import com.ralnotra.payments.ui.presenter.PaymentMethodsPresenterImpl
import com.ralnotra.payments.ui.view.PaymentMethodsView

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

open class PaymentMethodsFragment :

    McDBaseFragment(),

    View.OnClickListener,

    AdapterView.OnItemClickListener,

    PaymentMethodsView,

    PaymentCardListAdapter.ListViewClickListener,

    LinkedPaymentBottomSheetDialog.OnLinkedPaymentSelectListener {

    /**
     * Must be assigned before any tracking or dismissal path runs, or the lateinit access throws.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Read by trackPaymentSelection and getSelectedPaymentCard; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedPaymentId: String

    @JvmField
    var isLoading = false

    @JvmField
    var paymentCards: List<PaymentCard>? = null

    @JvmField
    var paymentAccounts: List<PaymentAccount>? = null

    /**
     * Cards come first, then accounts, so an index below paymentCards.size is also a valid index
     * into paymentCards. selectPaymentItem and onRemovePaymentMethod rely on this.
     */
    lateinit var paymentItems: List<Any>

    @JvmField
    var fromBasket = false

    @JvmField
    var isCashRestricted = false

    @JvmField
    var foundationalCheckInSplitError = false

    @JvmField
    var cashPaymentMode = 0

    lateinit var presenter: PaymentMethodsPresenterImpl

    /**
     * When null or empty, selectPaymentItem skips the disabled-card check and every card is
     * selectable.
     */
    @JvmField
    var cardIds: List<Int>? = null

    private fun onDeleteCardConfirm(position: Int, dialog: DialogInterface, id: Int) {
        // Boxes the int arguments into a join point so the traced body and the telemetry log see
        // the same arguments as this call.
        val point = Factory.makeJP(deleteConfirmStaticPart, this, this, arrayOf<Any?>(Conversions.intObject(position), dialog, Conversions.intObject(id)))
        traceDeleteConfirm(this, position, dialog, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        /**
         * These stay null until assigned, and Factory.makeJP reads them when building join points.
         */
        @JvmField
        var traceStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var deleteConfirmStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun onPaymentItemSelectedTraced(fragment: PaymentMethodsFragment, position: Int, data: Intent, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onPaymentItemSelected(fragment, position, data, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun deletePaymentItemTraced(fragment: PaymentMethodsFragment, position: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            deletePaymentItem(fragment, position, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun trackPaymentSelection(fragment: PaymentMethodsFragment, paymentCards: List<PaymentCard>, point: JoinPoint) {
            // Both sentinel ids bypass the card loop and report "Payment Disabled" instead.
            if (fragment.selectedPaymentId != (-999).toString() && fragment.selectedPaymentId != (-997).toString()) {
                // Report the schema of the card preferred for linked payment, if there is one
                for (card in paymentCards) {
                    if (fragment.selectedPaymentId == card.getStoredPaymentId() && card.isPreferredForLinkedPayment()) {
                        fragment.analyticsHelper.setDataLayerValue("transaction.paymentMethod", card.getSchema())
                        break
                    }
                }
            } else {
                fragment.analyticsHelper.setDataLayerValue("transaction.paymentMethod", "Payment Disabled")
            }
            fragment.analyticsHelper.setDataLayerValue("page.pageName", "Account > Payment Method")
            fragment.analyticsHelper.trackEvent("Linked Payment Selection", "Account Settings", "Loyalty > Linked Payment", "999")
            fragment.analyticsHelper.trackView("Account > Payment Method > Change Linked Payment", "Account > Payment Method",
                "Loyalty > Linked Payment", "996")
        }

        @JvmStatic
        fun trackPayPalContent(fragment: PaymentMethodsFragment, point: JoinPoint) {
            AnalyticsHelper.getInstance().setDataLayerValue("content.name", "PayPal")
            fragment.updateRemovedAccountsUi()
        }

        @JvmStatic
        fun getKlarnaPaymentAccountsTraced(fragment: PaymentMethodsFragment, result: KlarnaRedirectResult?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val accounts = getKlarnaPaymentAccounts(fragment, result, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, accounts)
            return accounts
        }

        @JvmStatic
        fun isCashPaymentAvailable(fragment: PaymentMethodsFragment, point: JoinPoint): Boolean {
            // The int is widened to Double because contains() uses equals(), and a boxed Integer
            // never equals a Double. This only matches if the configured list holds Doubles.
            val contains = (AppConfigurationManager.getInstance().getValueForKey("supportedPaymentMethods.paymentMethodIDs") as List<Any?>)
                .contains(AppConfigurationManager.getInstance().getIntForKey("supportedPaymentMethods.cash.expectedPaymentMethodID").toDouble())
            val cashRestricted = fragment.isCashRestricted
            var available = false
            // Every condition must hold: not cash-restricted, opened from the basket, no split
            // check-in error, cash listed in config, a non-ROA restaurant, not delivery, and a
            // registered cash method.
            if (!cashRestricted && fragment.fromBasket && !fragment.foundationalCheckInSplitError && contains
                && !RoaConfigHelper.isRoaEnabledRestaurant(StoreHelper.getCurrentRestaurant())
                && !DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()
                && PaymentHelper.getPaymentMethod(PaymentMethod.PaymentMode.CASH) != null) {
                val mode = fragment.cashPaymentMode
                // Mode 2 never makes cash available, whatever the other flags say.
                if (mode != 2 && (mode != 1 || RoaConfigHelper.isRoaEnabledRestaurant(StoreHelper.getCurrentRestaurant()))) {
                    available = true
                }
            }
            return available
        }

        @JvmStatic
        fun handleActivityResultDispatch(fragment: PaymentMethodsFragment, requestCode: Int, resultCode: Int, data: Intent?, point: JoinPoint) {
            // The superclass handler runs first, before the liveness check, so it always sees the
            // result even when the activity is gone.
            fragment.`super$onActivityResult`(requestCode, resultCode, data)
            if (!fragment.isActivityAlive()) {
                return
            }
            // Request codes other than these five are ignored.
            when (requestCode) {
                1001 -> fragment.handleIntentCode(resultCode, data)
                1002 -> fragment.handleResult(resultCode, data)
                1003 -> fragment.handleActivityResult(resultCode, data)
                1004 -> fragment.handleIntentResult(resultCode, data)
                1005 -> fragment.handleRequestResult(resultCode, data)
            }
        }

        @JvmStatic
        fun trackPaymentSelectionTraced(fragment: PaymentMethodsFragment, paymentCards: List<PaymentCard>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            trackPaymentSelection(fragment, paymentCards, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun trackPayPalContentTraced(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            trackPayPalContent(fragment, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun selectPaymentItem(fragment: PaymentMethodsFragment, index: Int, data: Intent, point: JoinPoint) {
            // Indexes map as cards, then accounts, then cash. With 2 cards and 1 account, 0–1 are
            // cards, 2 is the account, and 3 or more picks cash.
            if (index < fragment.paymentItems.size) {
                if (index < fragment.paymentCards!!.size) {
                    // A disabled card is announced for accessibility and not returned. The cached
                    // cash flag below is still cleared.
                    if (AppCoreUtils.isNotEmpty(fragment.cardIds) && PaymentUtils.isPaymentMethodDisabled(fragment.paymentCards!![index].getCustomerPaymentMethodId(), fragment.foundationalCheckInSplitError, fragment.cardIds)) {
                        AccessibilityUtil.say(fragment.getString(R.string.acs_card_disabled))
                    } else {
                        data.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
                        fragment.handleResultWithFlag(index, data, false)
                    }
                } else {
                    data.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
                    fragment.handleBankAccountResult(index, data)
                }
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("CURRENT_PAYMENT_TYPE_CASH", false)
            } else {
                // Picking cash also clears the Google Pay preference, so only one preferred method
                // stays flagged.
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isGooglePayPreferredPaymentMethod", false)
                data.putExtra("CURRENT_PAYMENT_TYPE_CASH", true)
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("CURRENT_PAYMENT_TYPE_CASH", true)
                // -1 is Activity.RESULT_OK, and the activity closes right away with cash chosen.
                fragment.requireActivity().setResult(-1, data)
                fragment.requireActivity().finish()
            }
        }

        @JvmStatic
        fun isCashPaymentAvailableTraced(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(isCashPaymentAvailable(fragment, joinPoint))
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun handleActivityResultDispatchTraced(fragment: PaymentMethodsFragment, requestCode: Int, resultCode: Int, data: Intent?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleActivityResultDispatch(fragment, requestCode, resultCode, data, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun expireAccount(fragment: PaymentMethodsFragment, index: Int, point: JoinPoint) {
            if (fragment.isViewAlive()) {
                fragment.setup()
                val expired: MutableList<Any> = ArrayList()
                // The index must point at a PaymentAccount, or the cast throws ClassCastException.
                val account = fragment.paymentItems[index] as PaymentAccount
                account.setExpired(true)
                expired.add(account)
                fragment.deleteCard(index)
                // Unlike expireCard, this also drops the cached selected payment method.
                DataSourceHelper.getLocalCacheManagerDataSource().remove("SELECTED_PAYMENT_METHOD")
            }
        }

        @JvmStatic
        fun getPaymentCardsFromResult(fragment: PaymentMethodsFragment, result: CardResult?, point: JoinPoint): List<PaymentCard>? {
            // A null result gives null rather than an empty list.
            return result?.getPaymentCards()
        }

        @JvmStatic
        fun selectPaymentItemTraced(fragment: PaymentMethodsFragment, index: Int, data: Intent, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            selectPaymentItem(fragment, index, data, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun expireAccountTraced(fragment: PaymentMethodsFragment, index: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            expireAccount(fragment, index, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun dismissLoadingState(fragment: PaymentMethodsFragment, point: JoinPoint) {
            if (fragment.isLoading) {
                AnalyticsHelper.getInstance().trackExit()
                (fragment.requireActivity() as PaymentSelectorActivity).onPaymentMethodsUpdated(true)
            }
        }

        @JvmStatic
        fun getPaymentCardsTraced(fragment: PaymentMethodsFragment, result: CardResult?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val cards = getPaymentCardsFromResult(fragment, result, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, cards)
            return cards
        }

        @JvmStatic
        fun canShowPaymentOptions(fragment: PaymentMethodsFragment, point: JoinPoint): Boolean {
            // Options show only outside the basket flow, when cash is not restricted and the user
            // has no payment methods.
            return !fragment.fromBasket && !fragment.isCashRestricted && fragment.presenter.hasNoPaymentMethods()
        }

        @JvmStatic
        fun openWebFragment(fragment: PaymentMethodsFragment, transactionId: String, point: JoinPoint) {
            if (fragment.isViewAlive()) {
                val webFragment = McDWebFragment.newInstance(transactionId, false, true, false)
                (fragment.requireActivity() as McDBaseActivity)
                    .replaceFragment(webFragment, PaymentMethodsFragment::class.java.simpleName,
                        com.ralnotra.order.R.anim.slide_in_right, com.ralnotra.order.R.anim.slide_out_left,
                        com.ralnotra.order.R.anim.slide_in_left, com.ralnotra.order.R.anim.slide_out_right)
            }
        }

        @JvmStatic
        fun dismissLoadingStateTraced(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dismissLoadingState(fragment, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleRedirectResult(fragment: PaymentMethodsFragment, result: String, resultCode: Int, data: Intent, point: JoinPoint) {
            var accounts: List<PaymentAccount>? = null
            // If the stored data has a different type than the branch expects, the
            // ClassCastException is logged and the list update is skipped. A result string that
            // matches no branch leaves accounts null.
            try {
                when {
                    "paypalRedirectResult" === result -> {
                        accounts = fragment.getAccountsFromRedirect(DataPassUtils.getInstance().getData(resultCode) as AccountRedirectResult?)
                        // The success flag is set only after the accounts were read without a cast
                        // failure.
                        data.putExtra("PAYPAL_ACCOUNT_ADDED_SUCCESSFULLY", true)
                    }
                    "klarnaRedirectResult" === result -> {
                        accounts = fragment.getKlarnaAccounts(DataPassUtils.getInstance().getData(resultCode) as KlarnaRedirectResult?)
                    }
                    "venmoRedirectResult" === result -> {
                        accounts = fragment.getAccountsFromRedirect(DataPassUtils.getInstance().getData(resultCode) as AccountRedirectResult?)
                        data.putExtra("VENMO_ACCOUNT_ADDED_SUCCESSFULLY", true)
                    }
                }
                if (accounts != null) {
                    fragment.updateAccountsFromIntent(accounts, data)
                }
            } catch (e: ClassCastException) {
                PerformanceAnalyticsHelper.getInstance().logException(e, null)
            }
            // This runs even when updateAccountsFromIntent threw after accounts was set. A null or
            // empty list leaves the loading state unchanged.
            if (AppCoreUtils.isNotEmpty(accounts)) {
                fragment.setLoadingVisible(false)
                fragment.paymentAccounts = accounts
                fragment.isLoading = false
                fragment.handleDeleteAccount()
            }
        }

        @JvmStatic
        fun fetchPayPalWallet(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet?, point: JoinPoint) {
            PayPalHelper.getInstance().fetchWallet(paymentWallet, PayPalWalletCallback(fragment, paymentWallet))
        }

        @JvmStatic
        fun isPresenterReadyTraced(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(canShowPaymentOptions(fragment, joinPoint))
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun openWebFragmentTraced(fragment: PaymentMethodsFragment, transactionId: String, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            openWebFragment(fragment, transactionId, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun expireCard(fragment: PaymentMethodsFragment, index: Int, point: JoinPoint) {
            if (fragment.isViewAlive()) {
                fragment.setup()
                val expired: MutableList<Any> = ArrayList()
                // The index must point at a PaymentCard, or the cast throws ClassCastException.
                val card = fragment.paymentItems[index] as PaymentCard
                card.setExpired(true)
                expired.add(card)
                fragment.deleteCard(index)
            }
        }

        @JvmStatic
        fun handleRedirectResultTraced(fragment: PaymentMethodsFragment, result: String, resultCode: Int, data: Intent, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleRedirectResult(fragment, result, resultCode, data, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getSelectedPaymentCard(fragment: PaymentMethodsFragment, point: JoinPoint): PaymentCard? {
            // Returns null when no item matches; it throws if selectedPaymentId was never set.
            return PaymentHelper.getPaymentCardById(fragment.paymentItems, fragment.selectedPaymentId)
        }

        @JvmStatic
        fun fetchPayPalWalletTraced(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            fetchPayPalWallet(fragment, paymentWallet, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onRemovePaymentMethod(fragment: PaymentMethodsFragment, view: View, position: Int, point: JoinPoint) {
            // content.name is set before the event is tracked, so the Delete event carries the
            // removed item's type or schema.
            if (fragment.paymentItems[position] is PaymentAccount) {
                val account = fragment.paymentItems[position] as PaymentAccount
                fragment.analyticsHelper.setDataLayerValue("content.name", account.getPaymentMethodVariant())
            } else if (fragment.paymentItems[position] is PaymentCard) {
                val card = fragment.paymentItems[position] as PaymentCard
                fragment.analyticsHelper.setDataLayerValue("content.name", card.getSchema())
            }
            fragment.analyticsHelper.trackEvent("Delete", "Account Settings", "Ordering > Payments", "318")
            fragment.analyticsHelper.setDataLayerValue("page.pageName", "Account > Payment Method")
            fragment.analyticsHelper.setDataLayerValue("page.pageType", "Account > Payment Method")
            AppCoreUtils.recordBreadCrumbForPaymentCard("Remove Credit Card", null)
            // Only the remove button opens a confirmation dialog. Other views just record the
            // analytics.
            if (view.id == R.id.paymentMethodRemoveButton) {
                if (fragment.paymentItems[position] is PaymentCard) {
                    // Indexes paymentCards with a paymentItems position, which is valid only
                    // because cards lead paymentItems.
                    val card = fragment.paymentCards!![position]
                    var message = fragment.getString(R.string.payment_remove_card_body, PaymentHelper.getCardDisplayName(card))
                    if (AppConfigurationManager.getInstance().getBooleanForKey("user_interface.finalPaymentCardRemove")) {
                        // When the config flag is on, a null card list or one with a single card
                        // swaps in the last-card warning text.
                        val cards = fragment.paymentCards
                        // Warn when the last remaining card is about to be removed
                        if (cards == null || cards.size <= 1) {
                            message = fragment.getString(R.string.payment_last_card_delete_warn_msg)
                        }
                    }
                    AppDialogUtils.showDialog(fragment.requireActivity(), fragment.getResourceText(R.string.payment_remove_card_title), message,
                        fragment.getString(R.string.payment_remove_card_delete_card),
                        { dialog, which -> fragment.onDeleteCardConfirm(position, dialog, which) }, fragment.getString(R.string.payment_remove_card_keep_card),
                        { dialog, which -> onCancelDialogClick(dialog, which) })
                } else if (fragment.paymentItems[position] is PaymentAccount) {
                    val message = fragment.getString(R.string.payment_remove_account_body)
                    AppDialogUtils.showDialog(fragment.requireActivity(), fragment.getResourceText(R.string.payment_remove_account_title), message,
                        fragment.getString(R.string.payment_remove_account_delete_button_title),
                        { dialog, which -> fragment.onSelectDialogItem(position, dialog, which) },
                        fragment.getString(R.string.payment_remove_account_keep_button_title), { dialog, which -> onCancelDialogClick2(dialog, which) })
                }
            }
            // The Delete Confirm view is tracked for every call, including when no dialog was
            // shown.
            AnalyticsHelper.getInstance().trackPageType(null, "Modal", null, null)
            AnalyticsHelper.getInstance()
                .trackView("Account > Payment Method > Delete Confirm", "Account > Payment Method", "Ordering > Payments",
                    "319")
        }

        @JvmStatic
        fun expireCardTraced(fragment: PaymentMethodsFragment, index: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            expireCard(fragment, index, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

    }

}
