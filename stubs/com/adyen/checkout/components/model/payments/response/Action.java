// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.components.model.payments.response;

/** A step the server asks the app to take before a payment completes. */
public abstract class Action {

    private String type;
    private String paymentData;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }
}
