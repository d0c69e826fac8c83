package com.ralnotra.payments.core

import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.account.network.model.request.DefaultPaymentInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.payment.interfaces.CardDetailsProvider
import com.ralnotra.mcdcoreapp.payment.interfaces.PaymentCardManagerInterface
import com.ralnotra.mcdcoreapp.payment.interfaces.PaymentOperationCallback
import com.ralnotra.mcdcoreapp.payment.interfaces.PaymentServiceProviderInterface
import com.ralnotra.mcdcoreapp.payment.model.PaymentCardDetails
import com.ralnotra.payments.PaymentUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The customer's stored card operations (wallet, linked/default card, cache) through the account
 * data source, and adding a card through the chosen payment provider. Other modules reach it by
 * name (AppCoreUtils.getPaymentOperationsImplementer) for the display details of a card.
 */
class PaymentCardOperationImpl : PaymentCardManagerInterface {

    private var accountDataSource: AccountDataSourceConnector? = null
    private var paymentServiceProvider: PaymentServiceProviderInterface? = null
    private val disposables = CompositeDisposable()

    fun initialize() {
        accountDataSource = AccountDataSourceConnector.getInstance()
    }

    fun fetchPaymentWallet(callback: PaymentOperationCallback<PaymentWallet?>) {
        subscribe(dataSource().getPaymentWallet(), callback)
    }

    fun updateDefaultPayment(defaultPaymentInfo: DefaultPaymentInfo, callback: PaymentOperationCallback<Boolean?>) {
        subscribe(dataSource().updateDefaultPaymentMethod(defaultPaymentInfo), callback)
    }

    fun invalidateCache(callback: PaymentOperationCallback<Boolean?>) {
        subscribe(dataSource().invalidatePaymentCache(), callback)
    }

    fun withPaymentServiceProvider(provider: PaymentServiceProviderInterface): PaymentCardOperationImpl {
        paymentServiceProvider = provider
        return this
    }

    /** The card is added by the provider set with withPaymentServiceProvider; without one nothing is added. */
    fun addCard(inputModel: PaymentInputModel, callback: PaymentOperationCallback<Any?>) {
        paymentServiceProvider?.addCard(inputModel, callback)
    }

    /** Stops the requests still running (the screen that asked is gone). */
    fun release() {
        disposables.clear()
    }

    /** The market's card settings for the payment methods screen. */
    fun getPaymentConfig(): PaymentConfig = PaymentConfig()

    /** The market's card settings: whether adding a card is turned off ("payment.disableAddCard"). */
    class PaymentConfig {
        fun isAddCardDisabled(): Boolean = AppConfigurationManager.getInstance().getBooleanForKey("payment.disableAddCard")
    }

    /** A card is shown by its nickname. */
    override fun getCardDetailsProvider(): CardDetailsProvider = object : CardDetailsProvider {
        override fun getCardDetails(paymentCard: PaymentCard?): PaymentCardDetails? =
            paymentCard?.let { PaymentCardDetails().apply { nickName = it.nickName } }
    }

    private fun dataSource(): AccountDataSourceConnector {
        if (accountDataSource == null) {
            initialize()
        }
        return accountDataSource!!
    }

    private fun <T : Any> subscribe(request: Single<T>, callback: PaymentOperationCallback<T?>) {
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback.onSuccess(it) }, { error ->
                    callback.onError(error as? McDException ?: PaymentUtils.getGenericError(), PerfHttpErrorInfo())
                })
        )
    }
}
