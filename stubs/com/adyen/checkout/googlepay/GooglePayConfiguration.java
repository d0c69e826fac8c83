// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.googlepay;

/** Google Pay settings; the stand-in uses none. */
public final class GooglePayConfiguration {
}
