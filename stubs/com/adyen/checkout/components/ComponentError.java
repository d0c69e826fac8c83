// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.components;

/** Why a payment step failed. */
public final class ComponentError {

    private final Exception exception;

    public ComponentError(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }

    /** The error message. */
    public String getErrorMessage() {
        return exception.getMessage();
    }
}
