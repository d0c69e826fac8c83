// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.googlepay;

import android.app.Activity;
import android.content.Intent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.adyen.checkout.components.ComponentError;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

/** Pays with Google Pay; here Google Pay is not available, so every step ends in an error. */
public final class GooglePayComponent {

    public static final Provider PROVIDER = new Provider();

    private final MutableLiveData<GooglePayComponentState> states = new MutableLiveData<>();
    private final MutableLiveData<ComponentError> errors = new MutableLiveData<>();

    private GooglePayComponent() {
    }

    /** Would open the Google Pay sheet; opens nothing and reports an error. */
    public void startGooglePayScreen(Activity activity, int requestCode) {
        fail();
    }

    /** Would read the Google Pay answer; there is none, so it reports an error. */
    public void handleActivityResult(int resultCode, Intent data) {
        fail();
    }

    /** No state ever arrives. */
    public void observe(LifecycleOwner owner, Observer<GooglePayComponentState> observer) {
        states.observe(owner, observer);
    }

    public void observeErrors(LifecycleOwner owner, Observer<ComponentError> observer) {
        errors.observe(owner, observer);
    }

    private void fail() {
        errors.postValue(new ComponentError(
                new IllegalStateException("Google Pay is not available: the payment is declined")));
    }

    public static final class Provider {

        private Provider() {
        }

        public GooglePayComponent get(Activity activity, PaymentMethod paymentMethod,
                GooglePayConfiguration configuration) {
            return new GooglePayComponent();
        }
    }
}
