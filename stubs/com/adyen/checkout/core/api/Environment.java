// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.core.api;

/** Which Adyen environment to use; the stand-in talks to none. */
public final class Environment {
    public static final Environment TEST = new Environment();
    public static final Environment EUROPE = new Environment();
}
