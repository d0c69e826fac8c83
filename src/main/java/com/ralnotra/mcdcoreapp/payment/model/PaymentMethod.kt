package com.ralnotra.mcdcoreapp.payment.model

/** A kind of order payment, by the way the customer pays. */
class PaymentMethod {
    enum class PaymentMode {
        CASH,
        CREDIT_CARD
    }
}
