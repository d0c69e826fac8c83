// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.components.model.payments.request;

import org.json.JSONObject;

/** Google Pay details; the stand-in never produces them. */
public final class GooglePayPaymentMethod extends PaymentMethodDetails {

    private GooglePayPaymentMethod(JSONObject json) {
        super(json);
    }

    public String getGooglePayToken() {
        return json.optString("googlePayToken", null);
    }
}
