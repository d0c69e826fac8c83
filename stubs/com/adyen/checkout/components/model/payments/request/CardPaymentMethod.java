// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.components.model.payments.request;

import org.json.JSONObject;

/** Card details, read from their JSON fields. */
public final class CardPaymentMethod extends PaymentMethodDetails {

    public static final Serializer SERIALIZER = new Serializer();

    private CardPaymentMethod(JSONObject json) {
        super(json);
    }

    public String getHolderName() {
        return json.optString("holderName", null);
    }

    public String getEncryptedCardNumber() {
        return json.optString("encryptedCardNumber", null);
    }

    public String getEncryptedExpiryMonth() {
        return json.optString("encryptedExpiryMonth", null);
    }

    public String getEncryptedExpiryYear() {
        return json.optString("encryptedExpiryYear", null);
    }

    public String getEncryptedSecurityCode() {
        return json.optString("encryptedSecurityCode", null);
    }

    public static final class Serializer {

        private Serializer() {
        }

        public CardPaymentMethod deserialize(JSONObject json) {
            return new CardPaymentMethod(json);
        }
    }
}
