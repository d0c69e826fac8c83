package com.ralnotra.mcdcoreapp.payment.interfaces

/**
 * The payments module's card operations as the other modules reach them (AppCoreUtils.getPaymentOperationsImplementer).
 */
interface PaymentCardManagerInterface {

    /** Gives the display details of the customer's stored payment cards. */
    fun getCardDetailsProvider(): CardDetailsProvider
}
