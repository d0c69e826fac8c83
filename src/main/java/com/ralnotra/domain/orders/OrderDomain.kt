/*
 * Contract for the order summary state, a Flow of payment wallets, and picking a preferred payment
 * method from a wallet.
 */
package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import kotlinx.coroutines.flow.Flow

interface OrderDomain {
    fun getOrderSummaryState(): OrderSummaryComponentState
    fun getPaymentWallets(): Flow<PaymentWallet>
    fun PaymentWallet.getPreferredPaymentMethod(paymentMethodId: String? = null): PreferredPayment
}
