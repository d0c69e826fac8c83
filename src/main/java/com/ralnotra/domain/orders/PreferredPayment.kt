/*
 * Sealed set of preferred payment choices: Account and Card wrap the matching model, while
 * GooglePay, Cash and None carry no data.
 */
package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard

/**
 * Available options for preferred payment type
 */
sealed class PreferredPayment {
    class Account(val account: PaymentAccount) : PreferredPayment()

    class Card(val card: PaymentCard) : PreferredPayment()

    class GooglePay : PreferredPayment()

    class Cash : PreferredPayment()

    class None : PreferredPayment()
}
