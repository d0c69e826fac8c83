// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.components.model.payments.request;

/** What a payment form collected; the stand-in never produces one. */
public final class PaymentComponentData<T extends PaymentMethodDetails> {

    private PaymentComponentData() {
    }

    public T getPaymentMethod() {
        return null;
    }

    public Address getBillingAddress() {
        return null;
    }
}
