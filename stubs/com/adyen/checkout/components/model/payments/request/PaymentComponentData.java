// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.components.model.payments.request;

/** What a payment form collected: the card form's details (no billing address). */
public final class PaymentComponentData<T extends PaymentMethodDetails> {

    private final T paymentMethod;

    public PaymentComponentData(T paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public T getPaymentMethod() {
        return paymentMethod;
    }

    public Address getBillingAddress() {
        return null;
    }
}
