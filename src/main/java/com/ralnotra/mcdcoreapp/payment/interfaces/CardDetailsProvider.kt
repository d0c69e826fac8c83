package com.ralnotra.mcdcoreapp.payment.interfaces

import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.mcdcoreapp.payment.model.PaymentCardDetails

/**
 * Gives the details a stored payment card is shown with.
 */
interface CardDetailsProvider {

    /** The display details of the card, or null when there are none. */
    fun getCardDetails(paymentCard: PaymentCard?): PaymentCardDetails?
}
