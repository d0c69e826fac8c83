// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.components.model.payments.response;

/** Asks the app for a 3-D Secure 2 device fingerprint. */
public final class Threeds2FingerprintAction extends Action {

    public Threeds2FingerprintAction(String fingerprintToken) {
    }
}
