/*
 * Supplies data for order screens: the user's payment wallets, the preferred payment for a wallet,
 * and an order summary. getPaymentWallets waits on the account request before it wraps the result
 * in a one-item flow. It blocks the calling thread when the function is called, not when the flow
 * is collected. To pick a preferred payment, the code checks in this order: the Google Pay
 * selection, then a cached cash flag (both only when no id is given), then a stored card, then a
 * stored account, then None.
 */
package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.account.network.factory.AccountRequest
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Singleton
class OrderDomainImpl @Inject constructor(
    private val accountRequest: AccountRequest,
    private val googlePayHelper: GooglePayHelper,
    private val localCacheManager: LocalCacheManager
) : OrderDomain {
    override fun getPaymentWallets(): Flow<PaymentWallet> {
        return flowOf(accountRequest.getPaymentWallet().blockingGet())
    }

    override fun PaymentWallet.getPreferredPaymentMethod(paymentMethodId: String?): PreferredPayment {
        // Copies the parameter into a var so the wallet's own preferred method can fill it in when
        // it is null.
        var paymentMethodId = paymentMethodId

        // An explicit id skips both the Google Pay and the cash checks. With no id, Google Pay
        // wins even when the cash flag is also set.
        if (null == paymentMethodId && googlePayHelper.isGooglePaySelected()) {
            return PreferredPayment.GooglePay()
        }

        if (null == paymentMethodId && localCacheManager.getBoolean("CURRENT_PAYMENT_TYPE_CASH", false)) {
            return PreferredPayment.Cash()
        }

        // Example: a null id and a wallet whose preferredPaymentMethods.mop is "abc" leads to a
        // search for "abc" in cards, then in accounts.
        paymentMethodId = paymentMethodId ?: preferredPaymentMethods?.mop

        // Cards are searched before accounts, so an id stored under both resolves to a Card.
        paymentCards.findCardPayment(paymentMethodId)?.let { return it }

        paymentAccounts.findAccountPayment(paymentMethodId)?.let { return it }

        return PreferredPayment.None()
    }

    /**
     * Returns the same fixed values on every call, whatever the order holds.
     */
    override fun getOrderSummaryState(): OrderSummaryComponentState {
        return OrderSummaryComponentState(
            subtotal = "$0",
            salesTax = "$0",
            total = "$0",
            pickupAddress = "100 Example Ave. Springfield, ST 00000"
        )
    }

    /**
     * Matches on storedPaymentId and returns the first card that matches.
     */
    fun List<PaymentCard>.findCardPayment(id: String?): PreferredPayment? =
        find { it.storedPaymentId == id }?.let(PreferredPayment::Card)

    fun List<PaymentAccount>.findAccountPayment(id: String?): PreferredPayment? =
        find { it.storedPaymentId == id }?.let(PreferredPayment::Account)
}
