// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.components.model.payments.request;

import org.json.JSONObject;

/** The details of a payment method, as JSON fields. */
public abstract class PaymentMethodDetails {

    public static final Serializer SERIALIZER = new Serializer();

    final JSONObject json;

    PaymentMethodDetails(JSONObject json) {
        this.json = json;
    }

    public static final class Serializer {

        private Serializer() {
        }

        public JSONObject serialize(PaymentMethodDetails details) {
            return details.json;
        }
    }
}
