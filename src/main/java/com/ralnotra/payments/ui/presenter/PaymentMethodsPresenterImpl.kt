package com.ralnotra.payments.ui.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.payment.interfaces.PaymentOperationCallback
import com.ralnotra.mcdcoreapp.payment.model.PaymentProviderConfig
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.core.PaymentCardOperationImpl
import com.ralnotra.payments.ui.activity.AdyenCardActivity
import com.ralnotra.payments.ui.view.PaymentMethodsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * The payment methods screen's presenter: loads the customer's wallet (stored cards and accounts)
 * and hands it to the view (onWalletSelected), deletes a stored method (onItemSelected with the
 * answer and its row), and starts the add-card and account screens (the add-card screen for a
 * result, the others through the view's startIntent).
 */
class PaymentMethodsPresenterImpl(private val view: PaymentMethodsView) {

    private val cardOperation = PaymentCardOperationImpl()
    private val disposables = CompositeDisposable()
    private var paymentWallet: PaymentWallet? = null
    private var loading = false
    private var paymentEditing = false

    fun setPaymentWallet(wallet: PaymentWallet?) {
        paymentWallet = wallet
    }

    fun isLoading(): Boolean = loading

    fun loadPaymentMethods() {
        loading = true
        cardOperation.fetchPaymentWallet(object : PaymentOperationCallback<PaymentWallet?> {
            override fun onSuccess(response: PaymentWallet?) {
                loading = false
                paymentWallet = response
                view.onWalletSelected(response ?: PaymentWallet())
            }

            override fun onError(exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                loading = false
                view.showHttpError(exception, telemetryData)
            }
        })
    }

    /** Asks the server again for the wallet. */
    fun refreshPaymentMethods() {
        loadPaymentMethods()
    }

    fun hasNoPaymentMethods(): Boolean =
        paymentWallet?.paymentCards.isNullOrEmpty() && paymentWallet?.paymentAccounts.isNullOrEmpty()

    /** Cash is offered where the market's order payment methods name it. */
    fun isCashEnabled(): Boolean =
        DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(CASH_ENABLED, false)

    /** The current order's payment is cash. */
    fun isCashSelected(): Boolean =
        DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("CURRENT_PAYMENT_TYPE_CASH", false)

    /** Another card may be added while the saved cards are below the market's limit (no limit when unset). */
    fun canAddCard(): Boolean {
        val limit = PaymentUtils.getMaxPaymentCardsLimit()
        return limit <= 0 || (paymentWallet?.paymentCards?.size ?: 0) < limit
    }

    fun setPaymentEditing(editing: Boolean) {
        paymentEditing = editing
    }

    fun isPaymentEditing(): Boolean = paymentEditing

    /**
     * Opens the add-card screen for a result (REQUEST_ADD_CARD), with the provider's client key and
     * card method as the card screen reads them.
     */
    fun launchAddCard(config: PaymentProviderConfig?, activity: Activity?, fromBasket: Boolean, isCashRestricted: Boolean,
                      previousCardCount: Int, fromLinkedPayment: Boolean) {
        if (activity == null) {
            return
        }
        val provider = Bundle()
        provider.putString("ADYEN_CLIENT_KEY", LocalCacheManager.getSharedInstance().getString("ADYEN_CLIENT_KEY", null))
        provider.putString("ADYEN_PAYMENT_PROVIDER", cardPaymentMethod())
        provider.putString("PAYMENT_PROVIDER_WRAPPER", config?.wrapper)
        val intent = Intent(activity, AdyenCardActivity::class.java)
        intent.putExtra("EXTRAS_PAYMENT_BUNDLE", provider)
        intent.putExtra("FROM_BASKET", fromBasket)
        intent.putExtra("IS_CASH_RESTRICTED", isCashRestricted)
        intent.putExtra("PREVIOUS_CARD_COUNT", previousCardCount)
        intent.putExtra("FROM_LINKED_PAYMENT", fromLinkedPayment)
        activity.startActivityForResult(intent, REQUEST_ADD_CARD)
    }

    /**
     * The provider's card payment method (its "scheme" method among the wallet's providers), as JSON of the
     * provider's PaymentMethod; the plain card method where the wallet names none.
     */
    private fun cardPaymentMethod(): String {
        val card = paymentWallet?.paymentProviders.orEmpty()
            .flatMap { it.components.orEmpty() }
            .flatMap { it.uiPaymentMethods.orEmpty() }
            .firstOrNull { "scheme".equals(it.type, ignoreCase = true) }
            ?: return CARD_PAYMENT_METHOD
        return JSONObject().put("type", card.type).put("name", card.name).toString()
    }

    /** The Klarna account screen (KLARNA_ACCOUNT_HANDLER), through the view. */
    fun startKlarnaFlow(activity: Activity?, fromBasket: Boolean, isCashRestricted: Boolean) {
        val intent = Intent()
        intent.putExtra("FROM_BASKET", fromBasket)
        intent.putExtra("IS_CASH_RESTRICTED", isCashRestricted)
        view.startIntent(intent)
    }

    /** Deletes the stored method at position; the view gets the server's answer with the row. */
    fun deletePaymentMethod(position: Int, paymentItems: List<Any?>?) {
        val item = paymentItems?.getOrNull(position)
        val storedPaymentId = when (item) {
            is PaymentCard -> item.storedPaymentId
            is PaymentAccount -> item.storedPaymentId
            else -> null
        } ?: return
        disposables.add(
            AccountDataSourceConnector.getInstance().deletePaymentMethod(storedPaymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ deleted -> view.onItemSelected(deleted, position) },
                    { error -> view.showErrorMessage(error as? McDException ?: PaymentUtils.getGenericError()) })
        )
    }

    fun launchAddPaymentMethod(paymentTypes: Any?, context: Context?) {
        view.startIntent(Intent().putExtra("PAYMENT_METHOD_TYPES", paymentTypes?.toString()))
    }

    fun handleBankAccountIntent(paymentAccount: PaymentAccount?, intent: Intent?) {
        view.startIntent(intent)
    }

    fun onLaunchAddBankAccount(intent: Intent?, paymentAccount: PaymentAccount?, isVerifyAccount: Boolean) {
        view.startIntent(intent)
    }

    companion object {
        /** The request code the add-card screen answers to the payment methods screen. */
        const val REQUEST_ADD_CARD = 1002
        private const val CASH_ENABLED = "CASH_PAYMENT_ENABLED"
        /** The plain card payment method (a provider's "scheme"). */
        private const val CARD_PAYMENT_METHOD = "{\"type\":\"scheme\",\"name\":\"Credit Card\"}"
    }
}
