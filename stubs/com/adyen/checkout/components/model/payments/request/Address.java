// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.components.model.payments.request;

/** A billing address; the stand-in never produces one. */
public final class Address {

    private Address() {
    }

    public String getPostalCode() {
        return null;
    }
}
