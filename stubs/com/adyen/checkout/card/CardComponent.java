// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.card;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import java.util.ArrayList;
import java.util.List;

/** The card form's logic: it reports a state to its observers each time a field changes. */
public final class CardComponent {

    public static final Provider PROVIDER = new Provider();

    private final List<Observer<CardComponentState>> observers = new ArrayList<>();

    private CardComponent() {
    }

    public void observe(LifecycleOwner owner, Observer<CardComponentState> observer) {
        observers.add(observer);
    }

    /** The form's fields changed. */
    void onInput(String holderName, String number, String expiry, String securityCode) {
        CardComponentState state = new CardComponentState(holderName, number, expiry, securityCode);
        for (Observer<CardComponentState> observer : new ArrayList<>(observers)) {
            observer.onChanged(state);
        }
    }

    public static final class Provider {

        private Provider() {
        }

        public CardComponent get(LifecycleOwner owner, PaymentMethod paymentMethod,
                CardConfiguration configuration) {
            return new CardComponent();
        }
    }
}
