// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.components;

import org.json.JSONObject;

/** The result of a payment action (3-D Secure, redirect); the stand-in never gives one. */
public final class ActionComponentData {

    private ActionComponentData() {
    }

    public JSONObject getDetails() {
        return null;
    }

    public String getPaymentData() {
        return null;
    }
}
