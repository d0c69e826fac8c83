package com.ralnotra.payments.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ralnotra.androidsdk.account.network.model.AccountRedirectResult
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.util.CheckInFlowHelper
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.R
import com.ralnotra.payments.ui.adapter.PaymentCardListAdapter
import com.ralnotra.payments.ui.presenter.PaymentMethodsPresenterImpl
import com.ralnotra.payments.ui.view.PaymentMethodsView

/**
 * This is Payment Method fragment
 */
class PaymentMethodsFragment : McDBaseFragment(), View.OnClickListener, AdapterView.OnItemClickListener, PaymentMethodsView,
    PaymentCardListAdapter.ListViewClickListener, LinkedPaymentBottomSheetDialog.OnLinkedPaymentSelectListener {
    lateinit var presenter: PaymentMethodsPresenterImpl
    var paymentCards: List<PaymentCard>? = null
    lateinit var paymentItems: MutableList<Any>
    lateinit var selectedPaymentId: String
    var notificationResId: Int = 0
    var fromReviewAndPay: Boolean = false
    var fromBasket: Boolean = false
    var isCashRestricted: Boolean = false
    var currentCardCount: Int = 0
    var previousCardCount: Int = 0
    var defaultErrorMessage = "Handle default Error if any"

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (isActivityAlive()) {
            // The linked-payment choice is cleared before a card or account from the list is
            // returned.
            this.resetLinkedPayment()
            val result = Intent()
            // Cards and bank accounts share paymentItems, so the row type decides the result path.
            // An item of any other type produces no result and the activity stays open.
            if (paymentItems[position] is PaymentCard) {
                handleResultWithFlag(position, result, false)
            } else {
                    if (paymentItems[position] is PaymentAccount) {
                            handleBankAccountResult(position, result)
                    }
                }
            }
        }

    private fun handleResultWithFlag(id: Int, result: Intent, paymentMethodChanged: Boolean) {
        val cardType = resources.getStringArray(R.array.booleanOptions)
        // The primary flag chooses the analytics label: index 0 of booleanOptions for the default
        // card and index 1 otherwise.
        val primaryCard = AppCoreUtils.checkStringEquality((paymentItems[id] as PaymentCard).getIsPrimaryCard())
        AnalyticsHelper.getInstance().trackEvent("checklist " + "Default Credit Card Used : " + cardType[if (primaryCard) 0 else 1],
            AppCoreConstants.EVENT_ACTION, AppCoreConstants.MCORDER_CATEGORY, AppCoreConstants.LABEL_ECOMMERCE_BEACONS)
        result.putExtra(AppCoreConstants.CUSTOMER_PAYMENT_METHOD_ID, (paymentItems[id] as PaymentCard).getCustomerPaymentMethodId())
        result.putExtra(AppCoreConstants.PAYMENT_METHOD_CHANGED, paymentMethodChanged)
        // The result is set before finish so that the calling activity receives the chosen payment
        // method id.
        activity!!.setResult(Activity.RESULT_OK, result)
        activity!!.finish()
    }


    @PerformanceTelemetry
    override fun onPaymentCardSelected(position: Int, intent: Intent) {
        if (isActivityAlive()) {
            this.resetLinkedPayment()
            // The item at position must be a PaymentCard, because the cast fails otherwise.
            // Cash-restricted flows hand the card to handleCardSelection instead of returning its
            // id directly.
            if (isCashRestricted) {
                handleCardSelection(paymentItems[position] as PaymentCard, intent)
            } else {
                intent.putExtra("CUSTOMER_PAYMENT_METHOD_ID", (paymentItems[position] as PaymentCard).getCustomerPaymentMethodId())
                activity!!.setResult(Activity.RESULT_OK, intent)
                activity!!.finish()
            }
        }
    }

    @PerformanceTelemetry
    override fun onPaymentItemSelected(position: Int, intent: Intent) {
        if (paymentItems[position] is PaymentCard) {
            handleResultWithFlag(position, intent, false)
        } else if (paymentItems[position] is PaymentAccount) {
            handleBankAccountResult(position, intent)
        }
    }

    override fun onRefreshPayments() {
        this.getAllPaymentCards()
    }

    @PerformanceTelemetry
    override fun deletePaymentItem(position: Int) {
        presenter.deletePaymentMethod(position, paymentItems)
    }

    @PerformanceTelemetry
    override fun onKlarnaPayNow() {
        AnalyticsHelper.getInstance().setAnalyticsData("content.name", "KlarnaPayNow")
        this.updateRemovedAccountsUi()
    }

    @PerformanceTelemetry
    override fun onBnplSelected(accountCode: String, pendingToken: String?) {
        this.openPaymentMethodSheet()
    }

    @PerformanceTelemetry
    override fun getPaymentAccounts(item: AccountRedirectResult?): List<PaymentAccount>? = item?.paymentAccounts

    @PerformanceTelemetry
    override fun getKlarnaPaymentAccounts(item: KlarnaRedirectResult?): List<PaymentAccount>? {
        return item?.paymentAccounts
    }

    @PerformanceTelemetry
    override fun refreshIfSelected(accountCode: String) {
        // selectedPaymentId is lateinit, so it must be assigned before this runs, or reading it
        // throws.
        if (this.isEnabled && selectedPaymentId.equals(accountCode)) {
            this.openPaymentMethodSheet()
        }
    }

    @PerformanceTelemetry
    override fun updateBasketTotal() {
        // Nothing to update here
    }

    @PerformanceTelemetry
    override fun showPaymentError(e: McDException?) {
        if (isActivityAlive()) {
            if (e != null) {
                // A pending linked-payment choice is cleared before the error is shown, so it does
                // not outlive the failed request.
                this.resetLinkedPayment()
                (activity as BaseActivity).showErrorNotification(McDMiddlewareError.getLocalizedMessage(e), false, true, e, AlertType.ERROR)
            } else {
                PerfAnalyticsInteractor.getInstance().recordError(e, "")
            }
        }
    }

    @PerformanceTelemetry
    override fun showPaymentCardSaved() {
        // A higher card count than before means a card was added. An equal or lower count is
        // treated as an update of an existing card.
        if (this.currentCardCount > this.previousCardCount) {
            AnalyticsHelper.getInstance().setAnalyticsData("page.pageName", "Account > Payment Method")
            AnalyticsHelper.getInstance().setAnalyticsData("page.pageType", "Account > Payment Method")
            AnalyticsHelper.getInstance().setContentData("Account > Add Card", null, null, null)
            AnalyticsHelper.getInstance().setPageContext("Account > Payment Method", null)
            AnalyticsHelper.getInstance().trackBeacon("Form Success", "Account Settings", "Ordering > Payments", "219")
            val appConfigurationManager = AppConfigurationManager.getInstance()
            val activity = this.activity as BaseActivity
            // When the card-added popup is enabled in configuration, the message is shown with
            // notificationResId. Otherwise it uses the plain resource-id notification.
            if (appConfigurationManager.getBooleanForKey("user_interface.card_added_popup.enabled")) {
                activity.showErrorNotification(this.getString(com.ralnotra.payments.R.string.payment_card_added), false, false, notificationResId, 0, AlertType.SUCCESS)
            } else {
                activity.showErrorNotification(com.ralnotra.payments.R.string.payment_card_added, false, false, AlertType.SUCCESS)
            }
        } else {
            // handle the card update use case
            (this.activity as BaseActivity).showErrorNotification(com.ralnotra.payments.R.string.payment_card_updated, false, false, AlertType.SUCCESS)
        }
    }

    /**
     * Returns -1 when errorCode is null or not a whole number. For example, "402" gives 402, while
     * "card declined" or null gives -1.
     */
    private fun getErrorCodeInt(errorCode: String?): Int {
        val errCodeInt: Int
        try {
            errCodeInt = errorCode!!.toInt()
        } catch (e: Exception) {
            return  -1
        }
        return errCodeInt
    }

    @PerformanceTelemetry
    private fun trackAddCardError(errorCode: Int, fromWallet: Boolean) {
        if (SiftHelper.getInstance().isSiftEnabled() && fromWallet) {
            if (CheckInFlowHelper.isPaymentFailureErrorCodes(errorCode, AppCoreConstants.PAYMENT_FAILURE_ERROR_CODES)) {
               AnalyticsHelper.getSiftInstance().trackSiftResult("Fail")
            } else {
                AnalyticsHelper.getSiftInstance().trackSiftResult("Pass")
            }
        }
        AnalyticsHelper.getInstance().setAnalyticsData("page.pageName", "Account > Payment Method")
        AnalyticsHelper.getInstance().setAnalyticsData("page.pageType", "Account > Payment Method")
        AnalyticsHelper.getInstance().setPageContext("Account > Payment Method", null)
        AnalyticsHelper.getInstance().setContentData("Account > Add Card", null, null, null)
        AnalyticsHelper.getInstance().trackBeacon("Form Error", "Account Settings", "Ordering > Payments", "218")
    }

    /**
     * A null or empty error returns early. Nothing is tracked, the linked payment is not reset and
     * no notification is shown.
     */
    override fun showAddCardError(error: String?, isFromAddCardWallet: Boolean) {
        if (error.isNullOrEmpty()) return
        // The error text itself is parsed as a numeric code for analytics. A message that is not a
        // number is tracked as -1.
        this.trackAddCardError(getErrorCodeInt(error), isFromAddCardWallet)
        resetLinkedPayment()
        (activity as? BaseActivity?)?.showErrorNotification(error, false, true, AlertType.ERROR)
    }

    /**
     * Launches a bottom dialog with values of the card accepted by the runtime(OEMPay).
     */
    override fun openPaymentMethodSheet() {
        // The sheet is always opened with an empty card list.
        val dialog = LinkedPaymentBottomSheetDialog.newInstance(ArrayList<OemPayCard>())
        dialog.show(fragmentManager, TAG)
    }

    override fun selectLinkedPayment(selectedPosition: Int) {
    }

    @PerformanceTelemetry
    override fun showActivityIndicator() {
        toggleProgress(true)
    }

    @PerformanceTelemetry
    override fun hideActivityIndicator() {
        toggleProgress(false)
    }

    override fun onClick(v: View) {
      if (v.id == R.id.btn_add_payment) {
            val paymentType = AppCoreUtils.getPaymentMethodTypes()
            presenter.launchAddPaymentMethod(paymentType, activity!!.applicationContext)
     }
    }

    @PerformanceTelemetry
    private fun returnNewCardResult(paymentList: List<PaymentCard>, resultIntent: Intent) {
        try {
            // A new card is returned only when the list is non-empty, the screen was opened from
            // the basket, and the card count has grown since the previous load. A refresh that
            // only updates an existing card leaves the screen open.
            if ((AppCoreUtils.isNotEmpty(paymentList) && fromBasket) && currentCardCount > previousCardCount) {
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isGooglePayPreferredPaymentMethod", false)
                paymentItems.clear()
                paymentItems.addAll(paymentList)
                // The last entry of paymentList is taken as the newly added card. With three cards
                // it is paymentList[2], and paymentItems is rebuilt so that the same index points
                // to it.
                val paymentCard = paymentList[paymentList.size - 1]
                resultIntent.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
                resultIntent.putExtra("NEW_CARD_ADDED_SUCCESSFULLY", true)
                resultIntent.putExtra("CUSTOMER_PAYMENT_METHOD_ID", paymentCard.getCustomerPaymentMethodId())
                handleResultWithFlag(paymentItems.size - 1, resultIntent, false)
                activity!!.setResult(Activity.RESULT_OK, resultIntent)
                activity!!.finish()
            }
        } catch (e: Exception) {
            McDLog.error(TAG, defaultErrorMessage)
        }
    }

    @PerformanceTelemetry
    override fun showErrorNotification(error: String?) {
        resetLinkedPayment()
        (activity as? BaseActivity?)?.showErrorNotification(error, false, true, AlertType.ERROR)
    }

    @PerformanceTelemetry
    override fun showErrorNotification(error: McDException?) {
        resetLinkedPayment()
        (activity as? BaseActivity?)?.showErrorNotification(error, false, AlertType.ERROR)
    }

    @PerformanceTelemetry
    override fun getAddCardIntent(): Intent {
        return editCardInstance(true)
    }

    @PerformanceTelemetry
    override fun getEditCardIntent(): Intent {
        return editCardInstance(false)
    }

    @PerformanceTelemetry
    override fun setMaxBankAccountMessage() {
        catchNotification.text(com.ralnotra.payments.R.string.number_bank_account_message)
    }

    @PerformanceTelemetry
    override fun setMaxPaymentCardsMessage() {
        catchNotification.text(com.ralnotra.payments.R.string.number_card_message)
    }

    @PerformanceTelemetry
    override fun setMessage(message: String) {
        catchNotification.text(message)
    }

    @PerformanceTelemetry
    override fun isPaymentCardLimitReached(): Boolean {
        // The limit applies only when the config flag is on. A null card list never counts as
        // reaching it, and a list exactly at the maximum does.
        if (AppConfigurationManager.getInstance().getBooleanForKey("payment.maxPaymentCardsLimitationEnabled")) {
            val cards = paymentCards
            if (cards != null && cards.size >= PaymentUtils.getMaxPaymentCardsLimit()) {
                return true
            }
        }
        return false
    }

    @PerformanceTelemetry
    override fun showErrorNotification(stringId: Int) {
        this.showErrorNotification(getStringValue(stringId))
    }

    override fun onBankAccountIntent(paymentAccount: PaymentAccount, intent: Intent) {
        if (isActivityAlive()) {
            presenter.handleBankAccountIntent(paymentAccount, intent)
        }
    }

    @PerformanceTelemetry
    private fun updateRemovedAccountsUi() {
        // Accounts are first copied into a separate list, so the deletions run over a fixed set
        // even if paymentItems changes while onDeleteBankAccount runs.
        val paymentAccountsList = ArrayList<PaymentAccount>()
        if (AppCoreUtils.isNotEmpty(paymentItems)) {
            for (i in paymentItems.indices) {
                if (paymentItems[i] is PaymentAccount) {
                    paymentAccountsList.add((paymentItems[i] as PaymentAccount))
                }
            }
            for (paymentAccount in paymentAccountsList) {
                onDeleteBankAccount(paymentAccount.getBankId())
            }
        }
    }

    @PerformanceTelemetry
    override fun hasCard(cardList: MutableList<Any>): Boolean {
        var hasPaymentCard = false
        for (i in cardList.indices) {
            if (cardList[i] is PaymentCard) {
                hasPaymentCard = true
                break
            }
        }
        // Besides returning the result, this shows the no-card message whenever cardList holds no
        // PaymentCard, including when the list is empty.
        if (!hasPaymentCard) {
            setMessage(getString(com.ralnotra.payments.R.string.no_card_message))
        }
        return hasPaymentCard
    }

    @PerformanceTelemetry
    override fun deleteBankAccount(customerId: String, bankId: String) {
        AccountDataSourceFactory.getAccountDataSource().removeBankAccount(customerId, bankId)
    }

    @PerformanceTelemetry
    override fun getBankAccount(bankId: String) {
        AccountDataSourceFactory.getAccountDataSource().getBankAccount(AppCoreConstants.ME, bankId)
    }

    override fun onLaunchAddBankAccount(intent: Intent?, paymentAccount: PaymentAccount, isVerifyAccount: Boolean) {
        if (isActivityAlive()) {
            presenter.onLaunchAddBankAccount(intent, paymentAccount, isVerifyAccount)
        }
    }

    @PerformanceTelemetry
    override fun setNotes(notes: List<TextView>?) {
        this.notes = notes
    }

    @PerformanceTelemetry
    override fun sendEvents(adpiEventDispatcherBuilder: ADPIEventDispatcherBuilder) {
        adpiEventDispatcherBuilder.send(activity as BaseActivity)
    }

    @PerformanceTelemetry
    override fun updateRegisteredUserBeacons() {
        updateTrackingBeaconData()
    }

    @PerformanceTelemetry
    override fun showExistingCcVaultErrorToast(displayMessage: String?) {
        val paymentMethodErrorToast = Toast.makeText(activity, displayMessage, Toast.LENGTH_SHORT)
        val toastView = paymentMethodErrorToast.view
        toastView.background.setColorFilter(ContextCompat.getColor(context!!, R.color.ds_color_ui_red), PorterDuff.Mode.SRC_IN)
        val text = toastView.findViewById<TextView>(android.R.id.message)
        text.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        paymentMethodErrorToast.show()
    }

    @PerformanceTelemetry
    override fun showAddPaymentMethod() {
        mAddPayButtonLayout.setVisibility(View.VISIBLE)
    }

    @PerformanceTelemetry
    override fun setFromReviewAndPayFlagTrue(fromOrderPayment: Boolean) {
        fromReviewAndPay = fromOrderPayment
    }

    @PerformanceTelemetry
    override fun setFromBasketFlagTrue(fromBasket: Boolean) {
        this.fromBasket = fromBasket
    }

    @PerformanceTelemetry
    override fun showErrorMessage() {
        mAddPayButtonLayout.setVisibility(View.VISIBLE)
    }

    @PerformanceTelemetry
    fun isAddCardPosition(position: Int): Boolean {
        // The row one past the last payment item (position == paymentItems.size) is the add-card
        // row. It exists only on the review-and-pay path while cards are visible.
        return fromReviewAndPay && isCardsVisible && position == paymentItems.size
    }

    companion object {
        private const val TAG = "PaymentMethodsFragment"
    }
}
