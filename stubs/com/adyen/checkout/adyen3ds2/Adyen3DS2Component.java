// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.adyen3ds2;

import android.app.Activity;
import android.app.Application;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.ComponentError;
import com.adyen.checkout.components.model.payments.response.Action;

/** Runs 3-D Secure 2; here it cannot, so every action ends in an error and none in a result. */
public final class Adyen3DS2Component {

    public static final Provider PROVIDER = new Provider();

    private final MutableLiveData<ActionComponentData> results = new MutableLiveData<>();
    private final MutableLiveData<ComponentError> errors = new MutableLiveData<>();

    private Adyen3DS2Component() {
    }

    /** Reports an error to the error observers, also to those that observe later. */
    public void handleAction(Activity activity, Action action) {
        errors.postValue(new ComponentError(
                new IllegalStateException("3-D Secure 2 is not available: the payment is declined")));
    }

    /** No result ever arrives. */
    public void observe(LifecycleOwner owner, Observer<ActionComponentData> observer) {
        results.observe(owner, observer);
    }

    public void observeErrors(LifecycleOwner owner, Observer<ComponentError> observer) {
        errors.observe(owner, observer);
    }

    public static final class Provider {

        private Provider() {
        }

        public Adyen3DS2Component get(Activity activity, Application application,
                Adyen3DS2Configuration configuration) {
            return new Adyen3DS2Component();
        }
    }
}
