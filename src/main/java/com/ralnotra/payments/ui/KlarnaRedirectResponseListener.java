/*
 * Callback contract for a Klarna redirect: it delivers the redirect result, signals completion and
 * exposes the Adyen redirect component.
 */
package com.ralnotra.payments.ui;

import com.adyen.checkout.redirect.RedirectComponent;
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult;

public interface KlarnaRedirectResponseListener {
    void onRedirectResult(KlarnaRedirectResult result);

    void onRedirectCompleted();

    RedirectComponent getRedirectComponent();
}
