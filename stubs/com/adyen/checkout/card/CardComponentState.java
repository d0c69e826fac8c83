// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.card;

import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;

/** What the card form holds; the stand-in never produces one. */
public final class CardComponentState {

    private CardComponentState() {
    }

    public PaymentComponentData<CardPaymentMethod> getData() {
        return null;
    }
}
