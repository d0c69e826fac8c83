// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.redirect;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.ComponentError;
import com.adyen.checkout.components.model.payments.response.Action;

/**
 * Sends the shopper to a payment page and reads the answer; here it opens nothing, so every step
 * ends in an error and none in a result.
 */
public final class RedirectComponent extends ViewModel {

    public static final Provider PROVIDER = new Provider();

    private final MutableLiveData<ActionComponentData> results = new MutableLiveData<>();
    private final MutableLiveData<ComponentError> errors = new MutableLiveData<>();

    private RedirectComponent() {
    }

    /** Opens no page; reports an error to the error observers, also to those that observe later. */
    public void handleAction(Activity activity, Action action) {
        fail("Payment redirects are not available: the payment is declined");
    }

    /** Reads no answer from the returning intent; reports an error. */
    public void handleIntent(Intent intent) {
        fail("Payment redirects are not available: the payment is declined");
    }

    /** No result ever arrives. */
    public void observe(LifecycleOwner owner, Observer<ActionComponentData> observer) {
        results.observe(owner, observer);
    }

    public void observeErrors(LifecycleOwner owner, Observer<ComponentError> observer) {
        errors.observe(owner, observer);
    }

    private void fail(String message) {
        errors.postValue(new ComponentError(new IllegalStateException(message)));
    }

    public static final class Provider {

        private Provider() {
        }

        /** The activity's component: one for each activity (kept with its view models), as the library gives it. */
        public RedirectComponent get(Activity activity, Application application,
                RedirectConfiguration configuration) {
            return new ViewModelProvider((ViewModelStoreOwner) activity, new ViewModelProvider.Factory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(Class<T> type) {
                    return (T) new RedirectComponent();
                }
            }).get(RedirectComponent.class);
        }
    }
}
