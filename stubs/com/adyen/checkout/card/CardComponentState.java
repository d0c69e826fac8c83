// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.card;

import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the card form holds. The provider's encryption is not here: the "encrypted" fields carry
 * only a stand-in mark and the card number's last four digits, never the whole number.
 */
public final class CardComponentState {

    private final PaymentComponentData<CardPaymentMethod> data;
    private final boolean valid;

    CardComponentState(String holderName, String number, String expiry, String securityCode) {
        String digits = number.replaceAll("\\s", "");
        String[] monthYear = expiry.split("/");
        valid = problem(0, holderName) == null && problem(1, number) == null && problem(2, expiry) == null
                && problem(3, securityCode) == null;
        JSONObject json = new JSONObject();
        try {
            json.put("type", "scheme");
            json.put("holderName", holderName.trim());
            json.put("encryptedCardNumber", "standin:" + (digits.length() > 4 ? digits.substring(digits.length() - 4) : digits));
            json.put("encryptedExpiryMonth", "standin:" + monthYear[0]);
            json.put("encryptedExpiryYear", "standin:" + (monthYear.length > 1 ? monthYear[1] : ""));
            json.put("encryptedSecurityCode", "standin");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        data = new PaymentComponentData<>(CardPaymentMethod.SERIALIZER.deserialize(json));
    }

    /**
     * What is wrong with the form's field (0 name on card, 1 number, 2 expiry MM/YY, 3 security
     * code): "Required" when empty, the field's message when malformed; null when it is well formed.
     */
    static String problem(int field, String text) {
        if (text.trim().isEmpty()) {
            return "Required";
        }
        switch (field) {
            case 1:
                return text.replaceAll("\\s", "").matches("\\d{12,19}") ? null : "Invalid card number";
            case 2:
                return text.matches("(0[1-9]|1[0-2])/\\d{2}") ? null : "Invalid expiry date";
            case 3:
                return text.matches("\\d{3,4}") ? null : "Invalid security code";
            default:
                return null;
        }
    }

    public PaymentComponentData<CardPaymentMethod> getData() {
        return data;
    }

    /** Whether the form's fields are complete and well formed. */
    public boolean isValid() {
        return valid;
    }
}
