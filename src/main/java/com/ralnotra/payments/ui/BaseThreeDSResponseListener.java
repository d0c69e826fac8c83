/*
 * Shared 3DS callback contract, extended by the checkout and card result listeners: cancel and
 * error outcomes plus getters for the Adyen 3DS2 and redirect components.
 */
package com.ralnotra.payments.ui;

import com.adyen.checkout.adyen3ds2.Adyen3DS2Component;
import com.adyen.checkout.redirect.RedirectComponent;
import com.ralnotra.androidsdk.core.McDException;

public interface BaseThreeDSResponseListener {
    void onCancel();

    void onError(McDException error);

    Adyen3DS2Component getAdyen3DS2Component();

    RedirectComponent getRedirectComponent();
}
