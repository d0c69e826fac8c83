// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.adyen3ds2.exception;

/** The shopper cancelled the 3-D Secure 2 challenge; the stand-in never raises it. */
public final class Cancelled3DS2Exception extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
