// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.googlepay;

import com.adyen.checkout.components.model.payments.request.GooglePayPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;

/** What Google Pay returned; the stand-in never produces one. */
public final class GooglePayComponentState {

    private GooglePayComponentState() {
    }

    /** The collected data. */
    public PaymentComponentData<GooglePayPaymentMethod> getData() {
        return null;
    }

    /** Whether the state is valid: never. */
    public boolean isValid() {
        return false;
    }
}
