// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.components.model.paymentmethods;

import org.json.JSONObject;

/** A payment method offered by the server. */
public final class PaymentMethod {

    public static final Serializer SERIALIZER = new Serializer();

    private PaymentMethod() {
    }

    public static final class Serializer {

        private Serializer() {
        }

        public PaymentMethod deserialize(JSONObject json) {
            return new PaymentMethod();
        }
    }
}
