// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.card;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

/** The card form's logic; here the form takes no card, so it never reports a state. */
public final class CardComponent {

    private static final Provider PROVIDER = new Provider();

    private CardComponent() {
    }

    public static Provider Q() {
        return PROVIDER;
    }

    public void observe(LifecycleOwner owner, Observer<CardComponentState> observer) {
    }

    public static final class Provider {

        private Provider() {
        }

        public CardComponent a(LifecycleOwner owner, PaymentMethod paymentMethod,
                CardConfiguration configuration) {
            return new CardComponent();
        }
    }
}
